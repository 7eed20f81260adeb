/*
 * Manages special-calculation records, keeping logins unique through count checks in add and
 * updateById, and offers create, update, delete, single lookup and paged search. Each method runs
 * inside a try block that logs any exception and rethrows it as a ServiceException carrying the
 * same message. Expected outcomes, such as a duplicate login or a missing id, are returned as
 * error results instead of being thrown. The write methods are transactional, so a thrown
 * exception rolls their changes back, and the early error returns all happen before any write.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomLoginSpecialCalcMapper;
import com.crm.manager.dao.repository.CustomLoginSpecialCalcRepository;
import com.crm.manager.service.CustomLoginSpecialCalcService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.custom.login.special.CustomLoginSpecialCalcDto;
import com.crm.rely.backend.core.entity.custom.login.special.CustomLoginSpecialCalcAddEntity;
import com.crm.rely.backend.core.entity.custom.login.special.CustomLoginSpecialCalcListEntity;
import com.crm.rely.backend.core.entity.custom.login.special.CustomLoginSpecialCalcUpdateEntity;
import com.crm.rely.backend.core.pojo.table.CustomLoginSpecialCalcTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.BeanUtilPlus;
import com.crm.rely.backend.util.FormatPage;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CustomLoginSpecialCalcServiceImpl implements CustomLoginSpecialCalcService {
    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private CustomLoginSpecialCalcMapper customLoginSpecialCalcMapper;

    @Autowired
    private CustomLoginSpecialCalcRepository customLoginSpecialCalcRepository;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResultDto<Object> add(CustomLoginSpecialCalcAddEntity entity) throws ServiceException {
        try {
            // A null count is treated as 0; any existing row with this login rejects the add with
            // record_exists and saves nothing.
            Integer eCount = customLoginSpecialCalcMapper.countByLogin(entity.getLogin());
            if (Optional.ofNullable(eCount).orElse(0) >= 1) {
                return BaseResultDto.error("record_exists");
            }
            CustomLoginSpecialCalcTable table = CustomLoginSpecialCalcTable.getInstance();
            BeanUtilPlus.copyPropertiesIgnoreNull(entity, table);
            customLoginSpecialCalcRepository.save(table);
            return BaseResultDto.success();
        } catch (Exception e) {
            logger.error("CustomLoginSpecialCalcService add error: {}", e.getMessage(), e);
            // Only the message is passed on to the caller, while the full stack trace is kept in
            // this log entry.
            throw ServiceException.exception(e.getMessage());
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResultDto<Object> updateById(CustomLoginSpecialCalcUpdateEntity entity) throws ServiceException {
        try {
            // Reads go through the mapper, while writes go through the repository.
            CustomLoginSpecialCalcTable table = customLoginSpecialCalcMapper.getOne(entity.getId());
            if (table == null) {
                return BaseResultDto.error("info_not_found");
            }
            // The duplicate check runs only when the login changes, because keeping the same login
            // would count the record itself and always fail. For example, record 5 with login 1001
            // updated to 1001 skips the check, but updated to 1002 it fails if another row already
            // has 1002.
            if (!table.getLogin().equals(entity.getLogin())) {
                Integer eCount = customLoginSpecialCalcMapper.countByLogin(entity.getLogin());
                if (Optional.ofNullable(eCount).orElse(0) >= 1) {
                    return BaseResultDto.error("record_exists");
                }
            }
            BeanUtilPlus.copyPropertiesIgnoreNull(entity, table);
            customLoginSpecialCalcRepository.save(table);
            return BaseResultDto.success();
        } catch (Exception e) {
            logger.error("CustomLoginSpecialCalcService updateById error: {}", e.getMessage(), e);
            throw ServiceException.exception(e.getMessage());
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResultDto<Object> deleteById(Long id) throws ServiceException {
        try {
            // Checking first lets a missing id return info_not_found without ever calling the
            // repository delete.
            CustomLoginSpecialCalcTable table = customLoginSpecialCalcMapper.getOne(id);
            if (table == null) {
                return BaseResultDto.error("info_not_found");
            }
            customLoginSpecialCalcRepository.deleteById(id);
            return BaseResultDto.success();
        } catch (Exception e) {
            logger.error("CustomLoginSpecialCalcService deleteById error: {}", e.getMessage(), e);
            throw ServiceException.exception(e.getMessage());
        }
    }

    @Override
    public BaseResultDto<CustomLoginSpecialCalcDto> searchSingle(Long id) throws ServiceException {
        try {
            CustomLoginSpecialCalcTable table = customLoginSpecialCalcMapper.getOne(id);
            if (table == null) {
                return BaseResultDto.error("info_not_found");
            }
            CustomLoginSpecialCalcDto dto = new CustomLoginSpecialCalcDto();
            // Spring's copyProperties copies each property whose name and type match between the
            // row and the DTO.
            BeanUtils.copyProperties(table, dto);
            return BaseResultDto.success(dto);
        } catch (Exception e) {
            logger.error("CustomLoginSpecialCalcService searchSingle error: {}", e.getMessage(), e);
            throw ServiceException.exception(e.getMessage());
        }
    }

    @Override
    public BaseResultWithPagerDto<List<CustomLoginSpecialCalcDto>> searchList(CustomLoginSpecialCalcListEntity entity) throws ServiceException {
        try {
            // The total is counted first so FormatPage can build the page info from the requested
            // page and the total, even when the total is zero.
            Integer count = customLoginSpecialCalcMapper.countSearch(entity);
            PageDto pageDto = FormatPage.format(entity.getPage(), count);
            // A null or zero total returns code 200 with only the page info and skips the list
            // query.
            if(Optional.ofNullable(count).orElse(0) <= 0) {
                return new BaseResultWithPagerDto<>(200, "search_success", pageDto);
            }
            // A null list from the mapper becomes an empty list, so a positive total with no rows
            // yields an empty page instead of an error.
            List<CustomLoginSpecialCalcDto> dtos = Optional.ofNullable(customLoginSpecialCalcMapper.listSearch(entity))
                    .orElse(new ArrayList<>())
                    .stream()
                    .map(k -> {
                        CustomLoginSpecialCalcDto dto = new CustomLoginSpecialCalcDto();
                        BeanUtils.copyProperties(k, dto);
                        return dto;
                    })
                    .collect(Collectors.toList());
            return new BaseResultWithPagerDto<>(200, "search_success", pageDto, dtos);
        } catch (Exception e) {
            logger.error("CustomLoginSpecialCalcService searchList error: {}", e.getMessage(), e);
            throw ServiceException.exception(e.getMessage());
        }
    }
}
