/*
 * Spring Data derives each query from its method name over the rule rows attached to an account
 * leverage entry. Rules are read by id or owner without locking, or by one or several owner ids
 * under a pessimistic write lock. The locked reads must run in a transaction, which holds the rows
 * until it commits or rolls back.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.RiskLeverageLoginRuleTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/** 风控：账户杠杆-规则 */
@Repository
public interface RiskLeverageLoginRuleRepository
        extends BaseRepository<RiskLeverageLoginRuleTable> {

    /**
     * Unlocked lookup of the first rule with this id; the result is null when nothing matches.
     */
    RiskLeverageLoginRuleTable getFirstById(Long id);

    /**
     * 查询批量（用于修改）
     *
     * @param leverageLoginIds leverageLoginId集合
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<RiskLeverageLoginRuleTable> findAllByLeverageLoginIdIn(List<Long> leverageLoginIds);

    /**
     * 查询批量（用于修改）
     *
     * @param leverageLoginId leverageLoginId
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<RiskLeverageLoginRuleTable> findAllByLeverageLoginId(Long leverageLoginId);

    /** 查询批量 */
    List<RiskLeverageLoginRuleTable> getAllByLeverageLoginId(Long leverageLoginId);
}
