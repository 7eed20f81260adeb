/*
 * Declares create, delete, update and lookup operations for country records; the page search and
 * the single lookup both return SysCountrySearchListDto, so one row shape serves both the list and
 * the single record. Every method declares the broad Exception rather than ServiceException.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.country.SysCountrySearchListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.country.SysCountryAddEntity;
import com.crm.rely.backend.core.entity.country.SysCountryDeleteEntitys;
import com.crm.rely.backend.core.entity.country.SysCountrySearchListEntity;
import com.crm.rely.backend.core.entity.country.SysCountryUpdateEntity;

public interface SysCountryService {

    void add(SysCountryAddEntity pojo)  throws Exception ;

    void delete(SysCountryDeleteEntitys pojo)  throws Exception ;

    void update(SysCountryUpdateEntity pojo)  throws Exception ;

    ResultWithPagerDto<SysCountrySearchListDto> searchPageList(SysCountrySearchListEntity pojo)  throws Exception ;

    /**
     * The id arrives wrapped in a SingleLongEntity.
     */
    SysCountrySearchListDto searchSingle(SingleLongEntity pojo)  throws Exception ;

}
