/*
 * Declares point settings keyed by group id: single and batch reads, save, and single and batch
 * deletes, all declaring ServiceException.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.custom.group.print.CustomGroupPointDto;
import com.crm.rely.backend.core.entity.custom.group.point.CustomGroupPointSaveEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface CustomGroupPointService {

    public CustomGroupPointDto getByGroupId(Long groupId) throws ServiceException;

    public void save(CustomGroupPointSaveEntity saveEntity) throws ServiceException;

    /**
     * Batch form of delete that takes several group ids in one call.
     */
    public void deleteIn(List<Long> groupIds) throws ServiceException;

    public void delete(Long groupId) throws ServiceException;

    public List<CustomGroupPointDto> getByGroupIdIn(List<Long> groupIds) throws ServiceException;
}
