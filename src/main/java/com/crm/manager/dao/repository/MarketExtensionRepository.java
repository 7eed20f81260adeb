package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.MarketExtensionTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/** 返佣模板表 */
@Repository
public interface MarketExtensionRepository extends BaseRepository<MarketExtensionTable> {

    /**
     * 查询（用于修改）
     *
     * @param id 主键
     * @return 对象
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    MarketExtensionTable findFirstById(Long id);

    /** 查询 */
    MarketExtensionTable getFirstById(Long id);

    /**
     * 查询批量（用于修改）
     *
     * @param ids 主键集合
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<MarketExtensionTable> findAllByIdIn(List<Long> ids);

    /** 查询批量 */
    List<MarketExtensionTable> getAllByIdNotIn(List<Long> ids);
}
