/*
 * Spring Data derives every query here from its method name, over the rows that exclude an account
 * from a leverage group. Rows can be read plainly, by id or by group, or read under a pessimistic
 * write lock by one or several group ids. The locked reads hold those rows until the caller's
 * transaction ends, so concurrent edits to the same group's exclusions wait.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.RiskLeverageGroupExcludeLoginTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/** 风控：组杠杆-排除账户 */
@Repository
public interface RiskLeverageGroupExcludeLoginRepository
        extends BaseRepository<RiskLeverageGroupExcludeLoginTable> {

    /**
     * Unlocked single-row read that returns the first row whose id matches, or null when none
     * does.
     */
    RiskLeverageGroupExcludeLoginTable getFirstById(Long id);

    /**
     * 查询批量（用于修改）
     *
     * @param leverageGroupIds leverageGroupId集合
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<RiskLeverageGroupExcludeLoginTable> findAllByLeverageGroupIdIn(List<Long> leverageGroupIds);

    /**
     * 查询批量（用于修改）
     *
     * @param leverageGroupId leverageGroupId
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<RiskLeverageGroupExcludeLoginTable> findAllByLeverageGroupId(Long leverageGroupId);

    /** 查询批量 */
    List<RiskLeverageGroupExcludeLoginTable> getAllByLeverageGroupId(Long leverageGroupId);
}
