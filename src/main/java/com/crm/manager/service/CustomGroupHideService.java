/*
 * Declares hide settings keyed by group id: single and batch reads, save, and single and batch
 * deletes, all declaring ServiceException.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.custom.group.hide.CustomGroupHideDto;
import com.crm.rely.backend.core.entity.custom.group.hide.CustomGroupHideSaveEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface CustomGroupHideService {

    public CustomGroupHideDto getByGroupId(Long groupId) throws ServiceException;

    public void save(CustomGroupHideSaveEntity saveEntity) throws ServiceException;

    /**
     * Batch form of delete that takes several group ids in one call.
     */
    public void deleteIn(List<Long> groupIds) throws ServiceException;

    public void delete(Long groupId) throws ServiceException;

    public List<CustomGroupHideDto> getByGroupIdIn(List<Long> groupIds) throws ServiceException;
}
