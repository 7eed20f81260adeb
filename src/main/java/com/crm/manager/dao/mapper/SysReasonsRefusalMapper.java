package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.reasons.refusal.SysReasonsRefusalSearchEntity;
import com.crm.rely.backend.core.entity.system.reasons.refusal.SysReasonsRefusalSearchPageEntity;
import com.crm.rely.backend.core.pojo.table.SysReasonsRefusalTable;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * countList and searchPageList share the paging entity, so the total matches the pages. searchList
 * takes a different entity and returns its rows unpaged.
 */
@Repository
public interface SysReasonsRefusalMapper {

    /**
     * 查询 退回原因列表 数量
     *
     * @param entity
     * @return
     */
    Integer countList(SysReasonsRefusalSearchPageEntity entity);

    /**
     * 查询 退回原因列表 分页
     *
     * @param entity
     * @return
     */
    List<SysReasonsRefusalTable> searchPageList(SysReasonsRefusalSearchPageEntity entity);

    /**
     * 查询 退回原因列表
     *
     * @param entity
     * @return
     */
    List<SysReasonsRefusalTable> searchList(SysReasonsRefusalSearchEntity entity);


}
