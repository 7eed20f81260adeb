/*
 * Manages departments through the JPA repository alone. Add and update keep names unique, delete
 * removes the rows found for the given ids, and reads copy rows into search DTOs. Paged search
 * builds a Spring Data page request sorted by subIndex, with an optional name filter, and the full
 * list uses the same order. searchSingle returns null for a missing id instead of throwing.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.UserDepartmentRepository;
import com.crm.manager.service.UserDepartmentService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.department.UserDepartmentSearchDto;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.core.pojo.table.UserDepartmentTable;
import com.crm.rely.backend.model.entity.user.department.UserDepartmentAddEntity;
import com.crm.rely.backend.model.entity.user.department.UserDepartmentDeleteEntity;
import com.crm.rely.backend.model.entity.user.department.UserDepartmentSearchEntity;
import com.crm.rely.backend.model.entity.user.department.UserDepartmentUpdateEntity;
import com.crm.rely.backend.util.FormatPage;
import com.google.common.base.Strings;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Name uniqueness is checked before each save inside the write's transaction, which rolls back on
 * any exception.
 */
@Service
public class UserDepartmentServiceImpl implements UserDepartmentService {
    @Autowired
    private UserDepartmentRepository userDepartmentRepository;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void add(UserDepartmentAddEntity addEntity) throws ServiceException {
        // A name already used by any department blocks the add.
        if (userDepartmentRepository.existsByName(addEntity.getName())) {
            throw new ServiceException("name_exists");
        }
        UserDepartmentTable table = new UserDepartmentTable();
        BeanUtils.copyProperties(addEntity, table);
        userDepartmentRepository.save(table);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void update(UserDepartmentUpdateEntity updateEntity) throws ServiceException {
        UserDepartmentTable table = userDepartmentRepository.findFirstById(updateEntity.getId());
        if (table == null) {
            throw new ServiceException("info_not_found");
        }
        // Only a changed name is checked, so saving a department under its own name passes.
        // Changing it to another department's name fails with name_exists.
        if (!updateEntity.getName().equals(table.getName()) && userDepartmentRepository.existsByName(updateEntity.getName())) {
            throw new ServiceException("name_exists");
        }
        BeanUtils.copyProperties(updateEntity, table);
        userDepartmentRepository.save(table);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(UserDepartmentDeleteEntity deleteEntity) throws ServiceException {
        // Ids without a row are skipped, and no error is raised when none match.
        userDepartmentRepository.deleteAll(userDepartmentRepository.findByIdIn(deleteEntity.getIds()));
    }

    /**
     * Pages departments in their order, by a name that contains the one asked for.
     */
    @Override
    public BaseResultWithPagerDto searchPage(UserDepartmentSearchEntity searchEntity) throws ServiceException {
        // Only the page number and size from FormatPage are kept. The next line replaces any sort
        // with subIndex ascending.
        Pageable pageable = FormatPage.formatPageable(searchEntity.getPage());
        pageable = PageRequest.of(pageable.getPageNumber(), pageable.getPageSize(), Sort.by("subIndex"));
        // A Specification that returns null adds no condition, so a null or empty name matches all
        // departments. Otherwise the name must contain the text, as like %text% does: "ales" finds
        // "Sales".
        Specification<UserDepartmentTable> specification = (root, query, builder) ->
                Strings.isNullOrEmpty(searchEntity.getName()) ? null
                        : builder.like(root.get("name"), "%" + searchEntity.getName() + "%");
        // One query gives both the page rows and the total count across all pages.
        Page<UserDepartmentTable> page = userDepartmentRepository.findAll(specification, pageable);
        // The total is cast to int for the pager, while the content holds only the current page.
        return ResultWithPagerDto.success(FormatPage.format(searchEntity.getPage(), (int) page.getTotalElements()),
                transform(page.getContent()));
    }

    @Override
    public BaseResultDto searchList() throws ServiceException {
        // Every department in subIndex order, with no paging.
        return BaseResultDto.success(transform(userDepartmentRepository.getAllByOrderBySubIndex()));
    }

    /**
     * @return the department, or null when there is none with that id
     */
    @Override
    public UserDepartmentSearchDto searchSingle(Long id) throws ServiceException {
        // findById returns an Optional, and orElse(null) turns a missing row into null. Callers
        // must check for null because nothing is thrown.
        UserDepartmentTable table = userDepartmentRepository.findById(id).orElse(null);
        return table == null ? null : transform(table);
    }

    /**
     * Maps each row through the single-row copy and keeps the list order.
     */
    private List<UserDepartmentSearchDto> transform(List<UserDepartmentTable> tables) {
        return tables.stream().map(this::transform).collect(Collectors.toList());
    }

    private UserDepartmentSearchDto transform(UserDepartmentTable table) {
        UserDepartmentSearchDto dto = new UserDepartmentSearchDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }
}
