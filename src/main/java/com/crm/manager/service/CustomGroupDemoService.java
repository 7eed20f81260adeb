/*
 * Declares create, update, delete and fetch of demo groups by id, plus a paged list and a static
 * data read. Every method declares the broad Exception.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.group.demo.CustomGroupDemoDto;
import com.crm.rely.backend.core.dto.custom.group.demo.CustomGroupDemoStaticDto;
import com.crm.rely.backend.core.entity.custom.group.demo.CustomGroupDemoAddEntity;
import com.crm.rely.backend.core.entity.custom.group.demo.CustomGroupDemoListEntity;
import com.crm.rely.backend.core.entity.custom.group.demo.CustomGroupDemoUpdateEntity;

import java.util.List;

public interface CustomGroupDemoService {

    public void add(CustomGroupDemoAddEntity addEntity) throws Exception;

    public void updateById(CustomGroupDemoUpdateEntity updateEntity) throws Exception;

    public void deleteById(Long id) throws Exception;

    public CustomGroupDemoDto getById(Long id) throws Exception;

    /**
     * Wraps a List of DTOs in BaseResultWithPagerDto, unlike the ResultWithPagerDto used by other
     * services here.
     */
    public BaseResultWithPagerDto<List<CustomGroupDemoDto>> getList(CustomGroupDemoListEntity listEntity) throws Exception;

    public CustomGroupDemoStaticDto getStaticData() throws Exception;
}
