/*
 * Lists SalesDwCommission rows for SalesDwCommissionListEntity criteria, either as a paged report
 * with an amount total or as a full list for export. Both paths read SalesDwCommissionView rows
 * through the same listSearch mapper call. Both convert those rows with convertViewToDto, which
 * copies matching properties and adds a TRADE or DW type label. The paged path counts first and
 * skips the sum and list queries when nothing matches. No exceptions are caught here, so mapper
 * errors reach the caller unchanged.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SalesDwCommissionMapper;
import com.crm.manager.service.SalesDwCommissionService;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.sales.SalesDwCommissionDto;
import com.crm.rely.backend.core.dto.sales.SalesDwCommissionSumDto;
import com.crm.rely.backend.core.entity.sales.SalesDwCommissionListEntity;
import com.crm.rely.backend.core.pojo.view.SalesDwCommissionView;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.FormatPage;
import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SalesDwCommissionServiceImpl implements SalesDwCommissionService {
    @Autowired
    private SalesDwCommissionMapper salesDwCommissionMapper;
    @Override
    public BaseReportResultDto<List<SalesDwCommissionDto>, SalesDwCommissionSumDto> dwCommissionList(SalesDwCommissionListEntity entity) throws ServiceException {
            // Counting first lets an empty search return page info without running the sum or list
            // queries.
            Integer count = salesDwCommissionMapper.countSearch(entity);
            PageDto pageDto = FormatPage.format(entity.getPage(),count);
            if(count == null || count == 0) {
                return new BaseReportResultDto(200,"search_success",pageDto);
            }
            SalesDwCommissionView sumView = salesDwCommissionMapper.sumSearch(entity);
            SalesDwCommissionSumDto sumDto = new SalesDwCommissionSumDto();
            // Only the amount total is carried into the sum DTO.
            sumDto.setAmount(sumView.getAmount());
            List<SalesDwCommissionView> views = salesDwCommissionMapper.listSearch(entity);
            List<SalesDwCommissionDto>  dtos = Lists.newArrayList();
            for (SalesDwCommissionView view: views) {
                dtos.add(convertViewToDto(view));
            }
            return new BaseReportResultDto(200,"search_success",dtos,sumDto,pageDto);
    }

    @Override
    public List<SalesDwCommissionDto> dwCommissionExportList(SalesDwCommissionListEntity entity) throws ServiceException {
        // Clearing the page on the caller's entity means listSearch receives no page value, and
        // the entity stays changed after this method returns.
        entity.setPage(null);
        List<SalesDwCommissionView> views = salesDwCommissionMapper.listSearch(entity);
        List<SalesDwCommissionDto>  dtos = Lists.newArrayList();
        // Produces one DTO per view, in mapper order, with no count or sum step on this path.
        for (SalesDwCommissionView view: views) {
            dtos.add(convertViewToDto(view));
        }
        return dtos;
    }

    private SalesDwCommissionDto convertViewToDto(SalesDwCommissionView view) {
        SalesDwCommissionDto dto = new SalesDwCommissionDto();
        BeanUtils.copyProperties(view,dto);
        // A dwType of 0 gives TRADE, and any other value, such as 1, gives DW.
        if(view.getDwType() == 0) {
            dto.setDwTypeName("TRADE");
        }else{
            dto.setDwTypeName("DW");
        }
        return dto;
    }
}
