/*
 * Spring Data derives each query from its method name over revoke-credit groups. A group can be
 * read by id with or without a pessimistic write lock, read in batches by id under that lock, or
 * checked for an existing group code. The locked reads need an active transaction.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.RiskRevokeCreditRuleGroupTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/** 风控：组撤销垫款组 */
@Repository
public interface RiskRevokeCreditRuleGroupRepository extends BaseRepository<RiskRevokeCreditRuleGroupTable> {

    /**
     * Unlocked read of the first group with this id; null when absent.
     */
    RiskRevokeCreditRuleGroupTable getFirstById(Long id);

    /**
     * 查询（用于修改）
     *
     * @param id 主键
     * @return 对象
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    RiskRevokeCreditRuleGroupTable findFirstById(Long id);

    /**
     * 查询批量（用于修改）
     *
     * @param ids 主键集合
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<RiskRevokeCreditRuleGroupTable> findAllByIdIn(List<Long> ids);

    /**
     * 根据分组编码判断分组是否存在
     *
     * @param groupCode 分组编码
     * @return true存在，false不存在
     */
    boolean existsByGroupCode(String groupCode);
}
