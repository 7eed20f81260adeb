/*
 * Declares sales commission rule management: save, update and delete by id, fetch by id, a paged
 * list, a dropdown list and a map of all rules. mapAllData returns SalesCommissionRuleDto values
 * keyed by Long, so callers can look rules up by key. The dropdown list returns its own
 * SalesCommissionRuleDropdownDto type rather than the full rule DTO. All seven methods declare
 * ServiceException.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesCommissionRuleDropdownDto;
import com.crm.rely.backend.core.dto.sales.SalesCommissionRuleDto;
import com.crm.rely.backend.core.entity.sales.SalesCommissionRuleAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionRuleSearchEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionRuleUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;
import java.util.Map;

public interface SalesCommissionRuleService {

    /**
     * 获取所有数据
     *
     * @return
     */
    Map<Long, SalesCommissionRuleDto> mapAllData() throws ServiceException;


    /**
     * 新增
     *
     * @param salesCommissionRuleAddEntity
     * @throws ServiceException
     */
    void save(SalesCommissionRuleAddEntity salesCommissionRuleAddEntity) throws ServiceException;

    /**
     * 修改
     *
     * @param salesCommissionRuleUpdateEntity
     * @throws ServiceException
     */
    void updateById(SalesCommissionRuleUpdateEntity salesCommissionRuleUpdateEntity) throws ServiceException;

    /**
     * 删除
     *
     * @param id
     * @throws ServiceException
     */
    void deleteById(Long id) throws ServiceException;

    /**
     * 根据id查询
     *
     * @param id
     * @return
     * @throws ServiceException
     */
    SalesCommissionRuleDto getById(Long id) throws ServiceException;

    /**
     * 获取列表
     *
     * @param salesCommissionRuleSearchEntity
     * @return
     * @throws ServiceException
     */
    BaseResultWithPagerDto<List<SalesCommissionRuleDto>> searchList(SalesCommissionRuleSearchEntity salesCommissionRuleSearchEntity) throws ServiceException;

    /**
     * 查询下拉列表
     *
     * @return
     * @throws ServiceException
     */
    List<SalesCommissionRuleDropdownDto> searchDropdownList() throws ServiceException;
}
