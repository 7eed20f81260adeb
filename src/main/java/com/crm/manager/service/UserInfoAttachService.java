package com.crm.manager.service;

import com.crm.rely.backend.core.dto.user.info.UserAttachInfoDto;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * 用户信息附件关联
 */
public interface UserInfoAttachService {
    /**
     * 保存附件信息
     *
     * @param userId
     */
    void saveAttachInfo(Long userId, List<Long> attachIds) throws ServiceException;

    /**
     * 根据userId获取附件信息
     *
     * @param userId
     * @return
     * @throws ServiceException
     */

    List<UserAttachInfoDto> getAttachInfoByUserId(Long userId) throws ServiceException;
}
