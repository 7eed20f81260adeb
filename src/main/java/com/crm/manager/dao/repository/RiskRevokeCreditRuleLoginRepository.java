/*
 * Spring Data derives each query from its method name over the revoke-credit entries kept per
 * account. Entries are read by id, either plainly or under a pessimistic write lock, locked in
 * batches by id, or checked for an existing account number. The locks last until the calling
 * transaction ends.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.RiskRevokeCreditRuleLoginTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/** 风控：账户撤销垫款 */
@Repository
public interface RiskRevokeCreditRuleLoginRepository
        extends BaseRepository<RiskRevokeCreditRuleLoginTable> {

    /**
     * Unlocked read of the first entry with this id, which is null if no row matches.
     */
    RiskRevokeCreditRuleLoginTable getFirstById(Long id);

    /**
     * 查询（用于修改）
     *
     * @param id 主键
     * @return 对象
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    RiskRevokeCreditRuleLoginTable findFirstById(Long id);

    /**
     * 查询批量（用于修改）
     *
     * @param ids 主键集合
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<RiskRevokeCreditRuleLoginTable> findAllByIdIn(List<Long> ids);

    /**
     * 根据账户判断是否存在
     *
     * @param login 账户
     * @return true存在，false不存在
     */
    boolean existsByLogin(Long login);
}
