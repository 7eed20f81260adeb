package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.MarketAgentLinkTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/** 代理商-作业关联表 */
@Repository
public interface MarketAgentLinkRepository extends BaseRepository<MarketAgentLinkTable> {

    /**
     * 查询（用于修改）
     *
     * @param id 主键
     * @return 对象
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    MarketAgentLinkTable findFirstById(Long id);

    /** 查询 */
    MarketAgentLinkTable getFirstById(Long id);

    /**
     * 查询批量（用于修改）
     *
     * @param ids 主键集合
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<MarketAgentLinkTable> findAllByIdIn(List<Long> ids);

    /** 查询批量 */
    List<MarketAgentLinkTable> getAllByIdNotIn(List<Long> ids);
}
