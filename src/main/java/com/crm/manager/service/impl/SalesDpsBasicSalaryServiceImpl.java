/*
 * Gives read-only access to SalesDpsBasicSalaryTable rows: a lookup by id wrapped in a success
 * result, and a paged list. Rows become SalesDpsBasicSalaryDto by copying bean properties.
 * Failures are logged and rethrown as ServiceException with the original message.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SalesDpsBasicSalaryMapper;
import com.crm.manager.service.SalesDpsBasicSalaryService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsBasicSalaryDto;
import com.crm.rely.backend.core.entity.sales.SalesDpsBasicSalaryListEntity;
import com.crm.rely.backend.core.pojo.table.SalesDpsBasicSalaryTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.FormatPage;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SalesDpsBasicSalaryServiceImpl implements SalesDpsBasicSalaryService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private SalesDpsBasicSalaryMapper salesDpsBasicSalaryMapper;

    @Override
    public BaseResultDto<SalesDpsBasicSalaryDto> searchSingleById(Long id) throws ServiceException {
        try {
            // A missing id is not an error here: when findById returns null, convertTableToDto
            // returns null, so the result is a success wrapping null data.
            return BaseResultDto.success(convertTableToDto(salesDpsBasicSalaryMapper.findById(id)));
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new ServiceException(e.getMessage());
        }
    }

    @Override
    public BaseResultWithPagerDto<List<SalesDpsBasicSalaryDto>> searchList(SalesDpsBasicSalaryListEntity entity) throws ServiceException {
        try {
            Integer count = salesDpsBasicSalaryMapper.countList(entity);
            PageDto pageDto = FormatPage.format(entity.getPage(), count);
            // A null or zero count returns the pager alone and skips findList.
            if(count == null || count == 0)
                return new BaseResultWithPagerDto<>(200, "search_success", pageDto);
            List<SalesDpsBasicSalaryDto> dtos = convertTableToDtoList(salesDpsBasicSalaryMapper.findList(entity));
            return new BaseResultWithPagerDto<>(200, "search_success", pageDto, dtos);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new ServiceException(e.getMessage());
        }
    }

    private SalesDpsBasicSalaryDto convertTableToDto(SalesDpsBasicSalaryTable table) {
        // Null input gives null, so the single lookup passes a missing row straight through.
        if(table == null) return null;
        SalesDpsBasicSalaryDto result = new SalesDpsBasicSalaryDto();
        BeanUtils.copyProperties(table, result);
        return result;
    }

    private List<SalesDpsBasicSalaryDto> convertTableToDtoList(List<SalesDpsBasicSalaryTable> tables) {
        List<SalesDpsBasicSalaryDto> result = new ArrayList<>();
        // Each row maps to one DTO, in the order the mapper returned them.
        for(SalesDpsBasicSalaryTable table: tables) {
            SalesDpsBasicSalaryDto dto = convertTableToDto(table);
            result.add(dto);
        }
        return result;
    }
}
