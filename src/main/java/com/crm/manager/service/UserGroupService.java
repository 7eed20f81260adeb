/*
 * Contract returning all user groups as a UserGroupDto list inside a BaseResultDto.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.user.group.UserGroupDto;

import java.util.List;

public interface UserGroupService {

    BaseResultDto<List<UserGroupDto>> getAllGroup();


}
