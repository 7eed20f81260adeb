/*
 * Spring Data derives each query from its method name over the accounts excluded from a
 * revoke-credit rule. Rows are read by id or by rule without locking, or locked for writing by one
 * or several rule ids. The locked reads run in the caller's transaction and keep concurrent
 * editors of the same rule waiting until that transaction ends.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.RiskRevokeCreditRuleExcludeLoginTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/** 风控：组撤销垫款-排除账户 */
@Repository
public interface RiskRevokeCreditRuleExcludeLoginRepository
        extends BaseRepository<RiskRevokeCreditRuleExcludeLoginTable> {

    /**
     * Plain read of the first exclusion row with this id, or null when no row has it.
     */
    RiskRevokeCreditRuleExcludeLoginTable getFirstById(Long id);

    /**
     * 查询批量（用于修改）
     *
     * @param revokeCreditRuleIds revokeCreditRuleId集合
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<RiskRevokeCreditRuleExcludeLoginTable> findAllByRevokeCreditRuleIdIn(List<Long> revokeCreditRuleIds);

    /**
     * 查询批量（用于修改）
     *
     * @param revokeCreditRuleId revokeCreditRuleId
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<RiskRevokeCreditRuleExcludeLoginTable> findAllByRevokeCreditRuleId(Long revokeCreditRuleId);

    /** 查询批量 */
    List<RiskRevokeCreditRuleExcludeLoginTable> getAllByRevokeCreditRuleId(Long revokeCreditRuleId);
}
