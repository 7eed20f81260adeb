/*
 * Pairs a count with a page query over email configs. Both take the same search entity, so a
 * caller can fetch the total and one page with identical criteria.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.email.config.SysEmailConfigSearchEntity;
import com.crm.rely.backend.core.pojo.table.SysEmailConfigTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SysEmailConfigMapper {
    Integer countList(SysEmailConfigSearchEntity entity);

    List<SysEmailConfigTable> pageList(SysEmailConfigSearchEntity entity);
}
