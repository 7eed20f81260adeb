/*
 * Lists every user group. Each row from the repository's getAllByIdNotNull query is copied into a
 * UserGroupDto by matching property names, and all of them are returned in one success result,
 * with no paging or filtering.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.UserGroupRepository;
import com.crm.manager.service.UserGroupService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.user.group.UserGroupDto;
import com.crm.rely.backend.core.pojo.table.UserGroupTable;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserGroupServiceImpl implements UserGroupService {
    @Autowired
    private UserGroupRepository userGroupRepository;

    @Override
    public BaseResultDto<List<UserGroupDto>> getAllGroup() {
        List<UserGroupDto> dtos = new ArrayList<>();
        // When the query returns no rows, the result is a success that wraps an empty list.
        for (UserGroupTable table : userGroupRepository.getAllByIdNotNull()) {
            UserGroupDto dto = new UserGroupDto();
            BeanUtils.copyProperties(table, dto);
            dtos.add(dto);
        }
        return BaseResultDto.success(dtos);
    }
}
