/*
 * Defines the area operations used by the manager layer: save, update by id, a paged list, lookup
 * and delete by a Long id, and a dropdown list. Every method declares the checked Exception, so
 * each caller must catch it or rethrow it.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseDropDownDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.area.SysAreaDto;
import com.crm.rely.backend.core.entity.system.area.SysAreaAddEntity;
import com.crm.rely.backend.core.entity.system.area.SysAreaSearchEntity;
import com.crm.rely.backend.core.entity.system.area.SysAreaUpdateEntity;

import java.util.List;

public interface SysAreaService {
    /**
     * 保存
     * @param sysAreaAddEntity
     */
    void save(SysAreaAddEntity sysAreaAddEntity) throws Exception;

    /**
     * 更新
     * @param sysAreaUpdateEntity
     */
    void updateById(SysAreaUpdateEntity sysAreaUpdateEntity) throws Exception;

    /**
     * 列表
     * @param sysAreaSearchEntity
     * @return
     */
    BaseResultWithPagerDto<List<SysAreaDto>> getList(SysAreaSearchEntity sysAreaSearchEntity) throws Exception;

    /**
     * 单个查询
     * @param companyId
     * @return
     */
    SysAreaDto getById(Long companyId) throws Exception;

    /**
     * 删除
     * @param companyId
     */
    void deleteById(Long companyId) throws Exception;

    /**
     * 下拉列表.
     * @return areaDds
     * @throws Exception
     */
    List<BaseDropDownDto> getDd() throws Exception;
}
