package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysBankTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/** 基础数据源：银行 */
@Repository
public interface SysBankRepository extends BaseRepository<SysBankTable> {

    /**
     * 查询批量（用于行级锁）
     *
     * @param ids 主键集合
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysBankTable> findAllByIdIn(List<Long> ids);

    /**
     * 查询（用于行级锁）
     *
     * @param id 主键
     * @return 对象
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysBankTable findFirstById(Long id);

    /** 查询 */
    SysBankTable getFirstById(Long id);

    /**
     * 查询银行数据，按排序号升序
     *
     * @param valid 是否可用
     * @return 列表集合
     */
    List<SysBankTable> getAllByValidOrderBySubIndexAsc(Integer valid);

    /**
     * 根据主键批量删除（排除）
     *
     * @param ids 主键集合
     */
    void deleteByIdNotIn(List<Long> ids);
}
