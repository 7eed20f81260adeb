package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.MarketExtensionLinkTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

/** 返佣模板-作业关联表 */
@Repository
public interface MarketExtensionLinkRepository
        extends BaseRepository<MarketExtensionLinkTable> {

    /** 查询批量 */
    List<MarketExtensionLinkTable> getAllByExtensionId(Long extensionId);

    /**
     * 查询批量
     *
     * @param extensionId 所属ID
     * @return 列表集合
     */
    List<MarketExtensionLinkTable> findAllByExtensionId(Long extensionId);

    /**
     * 查询批量
     *
     * @param extensionIds 所属ID集合
     * @return 列表集合
     */
    List<MarketExtensionLinkTable> findAllByExtensionIdIn(List<Long> extensionIds);

    /** 查询批量 */
    List<MarketExtensionLinkTable> getAllByExtensionIdIn(List<Long> extensionIds);
}
