/*
 * Read-only Spring service that lists and fetches agent point union specific views through the
 * mapper and turns each view into a DTO by property copying. Listing runs a count query first,
 * builds the page from the request's page field and that count, and runs the list query only when
 * the count is non-zero. Both public methods log any exception with its stack trace and rethrow it
 * as a ServiceException that carries only the original message.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.AgentPointUnionSpecificMapper;
import com.crm.manager.service.AgentPointUnionSpecificService;
import com.crm.rely.backend.core.dto.agent.point.AgentPointUnionSpecificDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.entity.agent.point.AgentPointUnionSpecificListEntity;
import com.crm.rely.backend.core.pojo.view.AgentPointUnionSpecificView;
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
public class AgentPointUnionSpecificServiceImpl implements AgentPointUnionSpecificService {
    /**
     * Logger named after the runtime class, used only in the catch blocks.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private AgentPointUnionSpecificMapper agentPointUnionSpecificMapper;

    @Override
    public BaseResultWithPagerDto<List<AgentPointUnionSpecificDto>> searchList(AgentPointUnionSpecificListEntity entity) throws ServiceException {
        try {
            Integer count = agentPointUnionSpecificMapper.countSearch(entity);
            // Unlike services that pass the whole request, this one formats the page from
            // entity.getPage() alone.
            PageDto pageDto = FormatPage.format(entity.getPage(), count);
            // Only null or exactly zero skips the list query and returns a success result with
            // page data only.
            if (count == null || count == 0) {
                return new BaseResultWithPagerDto<>(200, "search_success", pageDto);
            }
            List<AgentPointUnionSpecificView> views = agentPointUnionSpecificMapper.listSearch(entity);
            // A null views list makes the loop in convertViewsToDtos throw, and that failure
            // leaves through the catch below as a ServiceException.
            List<AgentPointUnionSpecificDto> dtos = this.convertViewsToDtos(views);
            return new BaseResultWithPagerDto<>(200, "search_success", pageDto, dtos);
        } catch (Exception e) {
            this.logger.error(e.getMessage(), e);
            throw new ServiceException(e.getMessage());
        }
    }

    @Override
    public AgentPointUnionSpecificDto searchSingle(Long id) throws ServiceException {
        try {
            AgentPointUnionSpecificView view = agentPointUnionSpecificMapper.getViewById(id);
            if (view == null) {
                // The message survives because the catch block rebuilds the exception from
                // getMessage.
                throw new ServiceException("info_not_found");
            }
            AgentPointUnionSpecificDto detail = this.convertViewToDto(view);
            return detail;
        } catch (Exception e) {
            this.logger.error(e.getMessage(), e);
            throw new ServiceException(e.getMessage());
        }
    }

    private AgentPointUnionSpecificDto convertViewToDto(AgentPointUnionSpecificView view) throws ServiceException {
        AgentPointUnionSpecificDto dto = new AgentPointUnionSpecificDto();
        BeanUtils.copyProperties(view, dto);
        return dto;
    }

    /**
     * Keeps the mapper's row order; each element is copied independently through convertViewToDto.
     */
    private List<AgentPointUnionSpecificDto> convertViewsToDtos(List<AgentPointUnionSpecificView> views) throws ServiceException {
        List<AgentPointUnionSpecificDto> dtos = new ArrayList<>();
        for (AgentPointUnionSpecificView view : views) {
            AgentPointUnionSpecificDto dto = this.convertViewToDto(view);
            dtos.add(dto);
        }
        return dtos;
    }
}
