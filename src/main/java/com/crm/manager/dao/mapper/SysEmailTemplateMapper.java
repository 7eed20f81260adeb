/*
 * Reads email template views through a count and page pair that share one search entity, a lookup
 * by id, and a parameterless list.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateSearchEntity;
import com.crm.rely.backend.core.pojo.view.SysEmailTemplateView;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SysEmailTemplateMapper {
    Integer countList(SysEmailTemplateSearchEntity entity);

    List<SysEmailTemplateView> pageList(SysEmailTemplateSearchEntity entity);

    SysEmailTemplateView getOne(Long id);

    List<SysEmailTemplateView> list();
}
