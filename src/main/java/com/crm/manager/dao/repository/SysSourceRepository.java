/*
 * Spring Data derives each query from its method name over customer-acquisition source rows.
 * Besides a full listing, rows can be read by id with or without a pessimistic write lock, locked
 * in batches by id, or fetched as every row whose id is outside a given list.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysSourceTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/** 基础数据源：获客来源 */
@Repository
public interface SysSourceRepository extends BaseRepository<SysSourceTable> {

    /**
     * Lists every row whose id is not null, with no lock.
     */
    List<SysSourceTable> getAllByIdIsNotNull();

    /**
     * 查询（用于行级锁）
     *
     * @param id 主键
     * @return 对象
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysSourceTable findFirstById(Long id);

    /** 查询 */
    SysSourceTable getFirstById(Long id);

    /**
     * 查询批量（用于行级锁）
     *
     * @param ids 主键集合
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysSourceTable> findAllByIdIn(List<Long> ids);

    /** 查询批量 */
    List<SysSourceTable> getAllByIdNotIn(List<Long> ids);
}
