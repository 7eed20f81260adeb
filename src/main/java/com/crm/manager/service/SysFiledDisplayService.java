/*
 * Declares two operations over one SysFiledDisplayEntity: update applies it, and getFiledList
 * returns a SysFiledDisplaydDto for it.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.system.display.SysFiledDisplaydDto;
import com.crm.rely.backend.core.entity.system.display.SysFiledDisplayEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * 显示修改接口
 */
public interface SysFiledDisplayService {
    void update(SysFiledDisplayEntity sysFiledDisplayEntity) throws ServiceException;

    SysFiledDisplaydDto getFiledList(SysFiledDisplayEntity sysFiledDisplayEntity) throws ServiceException;
}
