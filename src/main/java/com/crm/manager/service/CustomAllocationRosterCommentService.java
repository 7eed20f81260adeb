/*
 * Declares adding roster comments and reading them back as a list with a matching count, where
 * both reads take the same search entity type.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.custom.allocation.roster.comment.CustomAllocationRosterCommentDto;
import com.crm.rely.backend.core.entity.custom.allocation.roster.comment.CustomAllocationRosterCommentAddEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.comment.CustomAllocationRosterCommentSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface CustomAllocationRosterCommentService {

    /**
     * Adds one comment described by the add entity and declares ServiceException.
     */
    void add(CustomAllocationRosterCommentAddEntity customAllocationRosterAddEntity) throws ServiceException;

    List<CustomAllocationRosterCommentDto> selectList(CustomAllocationRosterCommentSearchEntity commentSearch) throws ServiceException;

    /**
     * Takes the same search entity type as selectList, so a caller can pair rows with a total; it
     * declares no checked exception.
     */
    int selectCount(CustomAllocationRosterCommentSearchEntity customAllocationRosterCommentSearchEntity);

}
