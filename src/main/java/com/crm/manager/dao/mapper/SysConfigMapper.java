/*
 * Declares the two queries a paged system-config listing needs: a total count for the search
 * criteria, and the SysConfigTable rows of one page under the same criteria.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.config.SysConfigSearchEntity;
import com.crm.rely.backend.core.pojo.table.SysConfigTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SysConfigMapper {

    /**
     * 加载系统配置信息 数量
     *
     * @param searchEntity
     * @return
     */
    Integer countList(SysConfigSearchEntity searchEntity);

    /**
     * 加载系统配置信息 分页
     *
     * @param searchEntity
     * @return
     */
    List<SysConfigTable> pageList(SysConfigSearchEntity searchEntity);

}
