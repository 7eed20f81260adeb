/*
 * Declares lookups over a user's per-system configuration. getAllList returns UserSystemConfigDto
 * rows, and chooseSystemToken takes the same entity plus a Long and returns a BaseResultDto.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.user.system.UserSystemConfigDto;
import com.crm.rely.backend.core.entity.user.system.UserSystemConfigEntity;

import java.util.List;

/**
 * 用户的多端数据
 */
public interface UserSystemConfigService {

    /**
     * 获取所有系统数据数据
     *
     * @param entity
     * @return
     */
    List<UserSystemConfigDto> getAllList(UserSystemConfigEntity entity) throws Exception;

    BaseResultDto chooseSystemToken(UserSystemConfigEntity entity, Long ids) throws Exception;
}
