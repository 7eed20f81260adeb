/*
 * Serves a paged search over customer login group history records. searchPageList counts matching
 * rows through the mapper and builds the page info from that count. Only when the count is
 * positive does it load the page and turn each row into a DTO through transform.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomLoginGroupHistoryMapper;
import com.crm.manager.service.CustomLoginGroupHistoryService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.login.group.CustomLoginGroupHistoryDto;
import com.crm.rely.backend.core.entity.custom.login.group.CustomLoginGroupHistorySearchEntity;
import com.crm.rely.backend.core.pojo.table.CustomLoginGroupHistoryTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * CustomLoginGroupHistoryServiceImpl
 *
 */
@Service
public class CustomLoginGroupHistoryServiceImpl implements CustomLoginGroupHistoryService
{

    @Autowired
    private CustomLoginGroupHistoryMapper customLoginGroupHistoryMapper;

    @Override
    public ResultWithPagerDto<CustomLoginGroupHistoryDto> searchPageList(CustomLoginGroupHistorySearchEntity entity) throws ServiceException {
        // The count is taken first; a null or zero count returns only the page info and skips the
        // page query.
        Integer count = this.customLoginGroupHistoryMapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if (count != null && count > 0) {
            List<CustomLoginGroupHistoryTable> customLoginGroupHistoryTables = this.customLoginGroupHistoryMapper.pageList(entity);
            // A null or empty page, even after a positive count, also returns only the page info,
            // with no list.
            if (customLoginGroupHistoryTables != null && customLoginGroupHistoryTables.size() > 0) {
                List<CustomLoginGroupHistoryDto> customLoginGroupHistoryDtos = new ArrayList<>(customLoginGroupHistoryTables.size());
                for (CustomLoginGroupHistoryTable customLoginGroupHistoryTable : customLoginGroupHistoryTables) {
                    CustomLoginGroupHistoryDto customLoginGroupHistoryDto = this.transform(customLoginGroupHistoryTable);
                    customLoginGroupHistoryDtos.add(customLoginGroupHistoryDto);
                }
                return ResultWithPagerDto.success(pageDto, customLoginGroupHistoryDtos);
            }
            return ResultWithPagerDto.success(pageDto);
        }
        return ResultWithPagerDto.success(pageDto);
    }
    
    /**
     * Copies every same-named property from the table row into a new DTO; nothing is renamed or
     * converted.
     */
    private CustomLoginGroupHistoryDto transform(CustomLoginGroupHistoryTable customLoginGroupHistoryTable) {
        CustomLoginGroupHistoryDto customLoginGroupHistoryDto = new CustomLoginGroupHistoryDto();
        BeanUtils.copyProperties(customLoginGroupHistoryTable, customLoginGroupHistoryDto);
        return customLoginGroupHistoryDto;
    }
}
