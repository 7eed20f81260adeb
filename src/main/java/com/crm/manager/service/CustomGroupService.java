/*
 * Declares create, update, delete and fetch of customer groups by id, two list reads, a static
 * data read and a group search, all declaring Exception. getList is overloaded on its entity type:
 * a CustomGroupListEntity yields a paged list of group DTOs, while a CustomGroupPlatformListEntity
 * yields a list of strings wrapped in BaseResultDto.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.group.CustomGroupDto;
import com.crm.rely.backend.core.dto.custom.group.CustomGroupStaticDto;
import com.crm.rely.backend.core.entity.custom.group.CustomGroupAddEntity;
import com.crm.rely.backend.core.entity.custom.group.CustomGroupListEntity;
import com.crm.rely.backend.core.entity.custom.group.CustomGroupPlatformListEntity;
import com.crm.rely.backend.core.entity.custom.group.CustomGroupUpdateEntity;

import java.util.List;

public interface CustomGroupService {

    public void add(CustomGroupAddEntity addEntity) throws Exception;

    public void updateById(CustomGroupUpdateEntity updateEntity) throws Exception;

    public void deleteById(Long id) throws Exception;

    public CustomGroupDto getById(Long id) throws Exception;

    public BaseResultWithPagerDto<List<CustomGroupDto>> getList(CustomGroupListEntity listEntity) throws Exception;

    /**
     * Overload chosen by the platform list entity; its payload is group strings rather than DTOs.
     */
    public BaseResultDto<List<String>> getList(CustomGroupPlatformListEntity listEntity) throws Exception;

    public CustomGroupStaticDto getStaticData() throws Exception;

    /**
     * Takes a group string and returns a bare list of strings with no result wrapper.
     */
    public List<String> searchGroupList(String group) throws Exception;
}
