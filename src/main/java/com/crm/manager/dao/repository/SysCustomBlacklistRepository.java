package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysCustomBlacklistTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/** 基础数据源：风险名单 */
@Repository
public interface SysCustomBlacklistRepository
        extends BaseRepository<SysCustomBlacklistTable> {

    /**
     * 批量查询（用于行级锁）
     *
     * @param ids 主键集合
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysCustomBlacklistTable> findAllByIdIn(List<Long> ids);

    /**
     * 查询（用于行级锁）
     *
     * @param id 主键
     * @return 对象
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysCustomBlacklistTable findFirstById(Long id);

    /** 查询 */
    SysCustomBlacklistTable getFirstById(Long id);

    /**
     * 根据主键批量删除（排除）
     *
     * @param ids 主键集合
     */
    void deleteByIdNotIn(List<Long> ids);
}
