package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.RiskLeverageGroupTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/** 风控：组杠杆 */
@Repository
public interface RiskLeverageGroupRepository extends BaseRepository<RiskLeverageGroupTable> {

    /**
     * Unlocked read by primary key, returning null if absent. Before modifying, use findFirstById
     * instead, which takes a write lock on the same row and must run inside a transaction.
     */
    RiskLeverageGroupTable getFirstById(Long id);

    /**
     * 查询（用于修改）
     *
     * @param id 主键
     * @return 对象
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    RiskLeverageGroupTable findFirstById(Long id);

    /**
     * 查询批量（用于修改）
     *
     * @param ids 主键集合
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<RiskLeverageGroupTable> findAllByIdIn(List<Long> ids);

    /**
     * 根据分组编码判断分组是否存在
     *
     * @param groupCode 分组编码
     * @return true存在，false不存在
     */
    boolean existsByGroupCode(String groupCode);
}
