/*
 * Offers a count and a page query that both take SysEmailTemplateSearchEntity; the page query
 * returns SysEmailTemplateTable rows.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateSearchEntity;
import com.crm.rely.backend.core.pojo.table.SysEmailTemplateTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SysEmailRecordMapper {
    Integer countList(SysEmailTemplateSearchEntity entity);

    List<SysEmailTemplateTable> pageList(SysEmailTemplateSearchEntity entity);
}
