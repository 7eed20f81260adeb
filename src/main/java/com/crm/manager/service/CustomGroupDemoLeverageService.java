/*
 * Declares leverage settings for demo groups keyed by group id: single and batch reads, save, and
 * single and batch deletes. It reuses the same DTO and save entity types as
 * CustomGroupLeverageService.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.custom.group.leverage.CustomGroupLeverageDto;
import com.crm.rely.backend.core.entity.custom.group.leverage.CustomGroupLeverageSaveEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface CustomGroupDemoLeverageService {

    public CustomGroupLeverageDto getByGroupId(Long groupId) throws ServiceException;

    public void save(CustomGroupLeverageSaveEntity saveEntity) throws ServiceException;

    /**
     * Batch form of delete that takes several group ids in one call.
     */
    public void deleteIn(List<Long> groupIds) throws ServiceException;

    public void delete(Long groupId) throws ServiceException;

    public List<CustomGroupLeverageDto> getByGroupIdIn(List<Long> groupIds) throws ServiceException;
}
