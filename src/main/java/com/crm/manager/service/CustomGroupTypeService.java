/*
 * Declares add, update and delete of group types, each through its own entity. It also declares
 * three reads: a paged search, a single lookup keyed by SingleLongEntity, and an unfiltered list.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.group.type.CustomGroupTypeDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.group.type.CustomGroupTypeAddEntity;
import com.crm.rely.backend.core.entity.custom.group.type.CustomGroupTypeDeleteEntity;
import com.crm.rely.backend.core.entity.custom.group.type.CustomGroupTypeSearchEntity;
import com.crm.rely.backend.core.entity.custom.group.type.CustomGroupTypeUpdateEntity;

import java.util.List;

public interface CustomGroupTypeService {

    public void add(CustomGroupTypeAddEntity customGroupTypeAdd) throws Exception;

    public void update(CustomGroupTypeUpdateEntity customGroupTypeUpdate) throws Exception;

    public void delete(CustomGroupTypeDeleteEntity customGroupTypeDeleteEntity) throws Exception;

    /**
     * Uses ResultWithPagerDto of DTOs, while the single lookup and the full list wrap their
     * payloads in BaseResultDto.
     */
    public ResultWithPagerDto<CustomGroupTypeDto> searchPageList(CustomGroupTypeSearchEntity searchEntity) throws Exception;

    public BaseResultDto<CustomGroupTypeDto> searchSingle(SingleLongEntity searchEntity) throws Exception;

    /**
     * Takes no filter and returns every group type inside one BaseResultDto.
     */
    public BaseResultDto<List<CustomGroupTypeDto>> getList() throws Exception;

}
