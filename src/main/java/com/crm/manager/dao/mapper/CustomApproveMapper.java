/*
 * Lists custom approval views for a search entity; no count method is declared here, so callers
 * get only the list.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.approve.CustomApproveSearchEntity;
import com.crm.rely.backend.core.pojo.view.CustomApproveView;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomApproveMapper {
    List<CustomApproveView> pageList(CustomApproveSearchEntity entity);
}
