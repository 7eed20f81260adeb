/*
 * Spring Data derives each query from its method name over the rule rows of a leverage group.
 * Rules are read by id or group without locking, or by one or several group ids under a
 * pessimistic write lock. The locked reads need an active transaction and keep the rows locked
 * until it ends.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.RiskLeverageGroupRuleTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/** 风控：组杠杆-规则 */
@Repository
public interface RiskLeverageGroupRuleRepository
        extends BaseRepository<RiskLeverageGroupRuleTable> {

    /**
     * Unlocked read of the first rule with this id; the result is null when no row matches.
     */
    RiskLeverageGroupRuleTable getFirstById(Long id);

    /**
     * 查询批量（用于修改）
     *
     * @param leverageGroupIds leverageGroupId集合
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<RiskLeverageGroupRuleTable> findAllByLeverageGroupIdIn(List<Long> leverageGroupIds);

    /**
     * 查询批量（用于修改）
     *
     * @param leverageGroupId leverageGroupId
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<RiskLeverageGroupRuleTable> findAllByLeverageGroupId(Long leverageGroupId);

    /** 查询批量 */
    List<RiskLeverageGroupRuleTable> getAllByLeverageGroupId(Long leverageGroupId);
}
