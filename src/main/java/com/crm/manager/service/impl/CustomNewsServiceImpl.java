/*
 * Pages through customer news from mapper queries: the count comes first and sets the pager, then
 * the page's views are fetched and each is copied onto a search DTO.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomerNewsMapper;
import com.crm.manager.service.CustomNewsService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.news.CustomNewsSearchDto;
import com.crm.rely.backend.core.entity.custom.news.CustomNewsSearchEntity;
import com.crm.rely.backend.core.pojo.view.CustomNewsView;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The customs' news (what they did: registered, deposited, ...), of the types and sales tree asked for.
 */
@Service
public class CustomNewsServiceImpl implements CustomNewsService {
    @Autowired
    private CustomerNewsMapper mapper;

    @Override
    public ResultWithPagerDto<CustomNewsSearchDto> searchPageList(CustomNewsSearchEntity entity) throws ServiceException {
        Integer count = mapper.searchPageCount(entity);
        PageDto page = PageDto.format(entity, count);
        // A null or non-positive count returns the pager without a list and skips the list query.
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(page);
        }
        List<CustomNewsSearchDto> dtos = new ArrayList<>();
        for (CustomNewsView view : mapper.searchPageList(entity)) {
            CustomNewsSearchDto dto = new CustomNewsSearchDto();
            // Properties are copied by matching name and type, so view fields the DTO lacks are
            // dropped.
            BeanUtils.copyProperties(view, dto);
            dtos.add(dto);
        }
        return ResultWithPagerDto.success(page, dtos);
    }
}
