/*
 * Read-only Spring service that runs the mapper's pageList query for custom approve views and
 * copies each view into a DTO by matching property names, returning a plain list with no count or
 * page wrapper.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomApproveMapper;
import com.crm.manager.service.CustomApproveService;
import com.crm.rely.backend.core.dto.custom.approve.CustomApproveDto;
import com.crm.rely.backend.core.entity.custom.approve.CustomApproveSearchEntity;
import com.crm.rely.backend.core.pojo.view.CustomApproveView;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomApproveServiceImpl implements CustomApproveService {
    @Autowired
    private CustomApproveMapper mapper;

    @Override
    public List<CustomApproveDto> searchList(CustomApproveSearchEntity entity) throws ServiceException {
        // The search entity goes to the mapper unchanged; a null result would throw
        // NullPointerException at size().
        List<CustomApproveView> result = mapper.pageList(entity);
        List<CustomApproveDto> dataDtoList = new ArrayList<>(result.size());
        for (CustomApproveView  dataTable : result) {
            CustomApproveDto dataDto = transformSearchListDto(dataTable);
            dataDtoList.add(dataDto);
        }
        return dataDtoList;
    }

    /**
     * Spring BeanUtils copies only properties whose names and types match between the view and the
     * DTO.
     */
    private CustomApproveDto transformSearchListDto(CustomApproveView result) {
        CustomApproveDto dto = new CustomApproveDto();
        BeanUtils.copyProperties(result, dto);
        return dto;
    }

}
