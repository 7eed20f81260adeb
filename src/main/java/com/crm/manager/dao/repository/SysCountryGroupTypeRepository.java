package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysCountryGroupTypeTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/** 基础数据源：国籍分组 */
@Repository
public interface SysCountryGroupTypeRepository
        extends BaseRepository<SysCountryGroupTypeTable> {

    /**
     * 批量查询（用于行级锁）
     *
     * @param ids 主键集合
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysCountryGroupTypeTable> findAllByIdIn(List<Long> ids);

    /**
     * 查询（用于行级锁）
     *
     * @param id 主键
     * @return 对象
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysCountryGroupTypeTable findFirstById(Long id);

    /** 查询 */
    SysCountryGroupTypeTable getFirstById(Long id);

    /**
     * 根据国籍判断是否存在
     *
     * @param country 国籍
     * @return 是否存在
     */
    boolean existsByCountry(String country);
}
