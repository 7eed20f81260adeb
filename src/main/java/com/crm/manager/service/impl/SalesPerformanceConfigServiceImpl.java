/*
 * Manages per-salesperson performance config records: create, update, delete, fetch one, page
 * through a search, and list salespeople for a dropdown. Single-record writes and reads are
 * checked against the caller's stamp from InfoEntity. A salesperson's stamp must begin with the
 * caller's stamp, and for create, update and delete it must also differ from it, so only users
 * below the caller qualify. The code refuses a second config for a sales id, checking
 * existsBySalesId before saving. On save, the sales number, name and type are copied from the user
 * record, and the write methods roll back on any Exception.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SalesPerformanceConfigMapper;
import com.crm.manager.dao.repository.SalesPerformanceConfigRepository;
import com.crm.manager.service.SalesPerformanceConfigService;
import com.crm.manager.service.UserInfoService;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.sales.SalesPerformanceConfigDto;
import com.crm.rely.backend.core.dto.sales.SalesPerformanceSalesDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.sales.SalesPerformanceConfigAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesPerformanceConfigSearchEntity;
import com.crm.rely.backend.core.entity.sales.SalesPerformanceConfigUpdateEntity;
import com.crm.rely.backend.core.enums.SalesType;
import com.crm.rely.backend.core.pojo.table.SalesPerformanceConfigTable;
import com.crm.rely.backend.model.pojo.table.UserInfoTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.FormatPage;

import java.util.List;
import java.util.Objects;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SalesPerformanceConfigServiceImpl implements SalesPerformanceConfigService {
    private static final Logger log = LoggerFactory.getLogger(SalesPerformanceConfigServiceImpl.class);

    @Autowired
    private SalesPerformanceConfigRepository salesPerformanceConfigRepository;
    @Autowired
    private SalesPerformanceConfigMapper salesPerformanceConfigMapper;
    @Autowired
    private UserInfoService userInfoService;

    /**
     * rollbackFor = Exception.class makes the transaction roll back on checked exceptions too, not
     * only on runtime ones.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveByEntity(SalesPerformanceConfigAddEntity entity, InfoEntity infoEntity) throws ServiceException {
        UserInfoTable userInfoTable = userInfoService.getDataById(entity.getSalesId());
        if(userInfoTable == null) throw ServiceException.exception("info_not_found");
        // Example of the stamp check with caller stamp A1: a target A1B2 passes, A1 itself fails
        // the equality test, and A2 fails the prefix test, and both failures give not_permit.
        if(!userInfoTable.getStamp().startsWith(infoEntity.getIbInfo().getStamp()) || userInfoTable.getStamp().equals(infoEntity.getIbInfo().getStamp())) {
            throw ServiceException.exception("not_permit");
        }
        // The duplicate check runs after the permission check, so a caller without permission gets
        // not_permit rather than record_exists.
        if(salesPerformanceConfigRepository.existsBySalesId(entity.getSalesId())) {
            throw ServiceException.exception("record_exists");
        }
        SalesPerformanceConfigTable table = SalesPerformanceConfigTable.getInstance();
        // Request fields are copied by name first, and then the number, name and type below
        // overwrite any same-named values from the request with the user's values at save time.
        BeanUtils.copyProperties(entity,table);
        //信息截图
        table.setSalesNo(userInfoTable.getIbNo());
        table.setSalesName(userInfoTable.getName());
        table.setSalesType(userInfoTable.getSalesType());
        salesPerformanceConfigRepository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void modifyByEntity(SalesPerformanceConfigUpdateEntity entity, InfoEntity infoEntity) throws ServiceException {
        UserInfoTable userInfoTable = userInfoService.getDataById(entity.getSalesId());
        if(userInfoTable == null) throw ServiceException.exception("info_not_found");
        // The requested sales id must point to a user below the caller, the same test as on
        // create.
        if(!userInfoTable.getStamp().startsWith(infoEntity.getIbInfo().getStamp()) || userInfoTable.getStamp().equals(infoEntity.getIbInfo().getStamp())) {
            throw ServiceException.exception("not_permit");
        }
        SalesPerformanceConfigTable table = salesPerformanceConfigRepository.findById(entity.getId()).orElse(null);
        if(table == null) throw ServiceException.exception("info_not_found");
        // The record's current owner is checked too, so a config belonging to a user outside the
        // caller's scope cannot be taken over by pointing it at one of the caller's own users.
        UserInfoTable currentUserInfoTable = userInfoService.getDataById(table.getSalesId());
        if(currentUserInfoTable == null) throw ServiceException.exception("info_not_found");
        if(!currentUserInfoTable.getStamp().startsWith(infoEntity.getIbInfo().getStamp()) || currentUserInfoTable.getStamp().equals(infoEntity.getIbInfo().getStamp())) {
            throw ServiceException.exception("not_permit");
        }
        // The duplicate check runs only when the sales id changes; otherwise keeping the same id,
        // for example 5 to 5, would match this very record and fail.
        if(!Objects.equals(entity.getSalesId(), table.getSalesId()) && salesPerformanceConfigRepository.existsBySalesId(entity.getSalesId())) {
            throw ServiceException.exception("record_exists");
        }
        // Spring's copyProperties also copies null values, so request fields left null clear the
        // matching stored fields before the user-derived fields are set again.
        BeanUtils.copyProperties(entity,table);
        //信息截图
        table.setSalesNo(userInfoTable.getIbNo());
        table.setSalesName(userInfoTable.getName());
        table.setSalesType(userInfoTable.getSalesType());
        salesPerformanceConfigRepository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void removeById(Long id, InfoEntity infoEntity) throws ServiceException {
        SalesPerformanceConfigTable table = salesPerformanceConfigRepository.findById(id).orElse(null);
        if(table == null) throw ServiceException.exception("info_not_found");
        // Permission is judged by the user the stored record points at, since the request carries
        // only the id.
        UserInfoTable userInfoTable = userInfoService.getDataById(table.getSalesId());
        if(userInfoTable == null) throw ServiceException.exception("info_not_found");
        //不允许删除寻求同级代理
        if(!userInfoTable.getStamp().startsWith(infoEntity.getIbInfo().getStamp()) || userInfoTable.getStamp().equals(infoEntity.getIbInfo().getStamp())) {
            throw ServiceException.exception("not_permit");
        }
        salesPerformanceConfigRepository.deleteById(id);
    }

    @Override
    public SalesPerformanceConfigDto searchById(Long id, InfoEntity infoEntity) throws ServiceException {
        SalesPerformanceConfigTable table = salesPerformanceConfigRepository.findById(id).orElse(null);
        if(table == null) throw ServiceException.exception("info_not_found");
        // Unlike the write methods, the check below tests only the prefix, so a record whose user
        // has exactly the caller's stamp can be read but not changed.
        UserInfoTable userInfoTable = userInfoService.getDataById(table.getSalesId());
        if(userInfoTable == null) throw ServiceException.exception("info_not_found");
        //如果寻求子代理code验证出错
        if(!userInfoTable.getStamp().startsWith(infoEntity.getIbInfo().getStamp())) {
            throw ServiceException.exception("not_permit");
        }
      return  convertTableToDto(table);
    }

    @Override
    public BaseResultWithPagerDto<List<SalesPerformanceConfigDto>> searchList(SalesPerformanceConfigSearchEntity entity) throws ServiceException {
        // Counting first gives page info for an empty result without running the list query.
        Integer count = salesPerformanceConfigMapper.countSearch(entity);
        PageDto pageDto = FormatPage.format(entity.getPage(),count);
        if(count == null || count == 0) {
            return new BaseResultWithPagerDto<>(200,"search_success",pageDto);
        }
        List<SalesPerformanceConfigTable> tables = salesPerformanceConfigMapper.listSearch(entity);
        List<SalesPerformanceConfigDto> dtos = convertTablesToDtos(tables);
        return new BaseResultWithPagerDto<>(200,"search_success",pageDto,dtos);
    }

    @Override
    public List<SalesPerformanceSalesDto> getSalesDropdown(InfoEntity infoEntity) throws ServiceException {
        // Each user returned for the caller's stamp becomes one dropdown entry carrying id, name,
        // sales type and number, and an empty lookup gives an empty list.
        List<UserInfoTable> userInfoTables = userInfoService.getAllByStamp(infoEntity.getIbInfo().getStamp());
        // Lists here is the commons-compress helper, which returns a plain mutable ArrayList.
        List<SalesPerformanceSalesDto> dtos = Lists.newArrayList();
        for (UserInfoTable userInfoTable: userInfoTables) {
            SalesPerformanceSalesDto dto = new SalesPerformanceSalesDto();
            dto.setSalesId(userInfoTable.getId());
            dto.setSalesName(userInfoTable.getName());
            dto.setSalesType(userInfoTable.getSalesType());
            dto.setSaleNo(userInfoTable.getIbNo());
            dtos.add(dto);
        }
        return dtos;
    }

    private List<SalesPerformanceConfigDto> convertTablesToDtos(List<SalesPerformanceConfigTable> tables ) {
        // Produces one DTO per row, in mapper order.
        List<SalesPerformanceConfigDto> dtos = Lists.newArrayList();
        for (SalesPerformanceConfigTable table : tables) {
            dtos.add(convertTableToDto(table));
        }
        return dtos;
    }
    private SalesPerformanceConfigDto convertTableToDto(SalesPerformanceConfigTable table ) {
        SalesPerformanceConfigDto dto = SalesPerformanceConfigDto.getInstance();
        BeanUtils.copyProperties(table,dto);
        // The label comes from the SalesType entry matched by the salesType code already copied
        // onto the DTO.
        dto.setSalesTypeName(SalesType.matchCode(dto.getSalesType()).getDesc());
        return dto;
    }
}
