/*
 * Saves and loads each user's display-column settings for a display type as a JSON string. update
 * is an upsert keyed on (userId, displayType) that replaces the whole content. getFiledList reads
 * the row back and parses the JSON into content entities.
 */
package com.crm.manager.service.impl;

import com.alibaba.fastjson.JSON;
import com.crm.manager.dao.repository.SysFiledDisplayRepository;
import com.crm.manager.service.SysFiledDisplayService;
import com.crm.rely.backend.core.dto.system.display.SysFiledDisplaydDto;
import com.crm.rely.backend.core.entity.system.display.SysFiledDisplayContentEntity;
import com.crm.rely.backend.core.entity.system.display.SysFiledDisplayEntity;
import com.crm.rely.backend.core.pojo.table.SysFiledDisplayTable;
import com.crm.rely.backend.exception.ServiceException;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 列表显示接口实现
 *
 */
@Service
public class SysFiledDisplayServiceImpl implements SysFiledDisplayService {

    @Autowired
    private SysFiledDisplayRepository sysFiledDisplayRepository;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysFiledDisplayEntity entity) throws ServiceException {
        // When no row exists a new one is created with the key fields, so this call both inserts
        // and updates.
        SysFiledDisplayTable table = sysFiledDisplayRepository.findFirstByUserIdAndDisplayType(entity.getUserId(),entity.getDisplayType());
        if (table == null) {
            table=new SysFiledDisplayTable();
            table.setUserId(entity.getUserId());
            table.setDisplayType(entity.getDisplayType());
        }
        // The content is serialized with fastjson. getFiledList parses it with parseArray, so it
        // has to serialize as a JSON array of SysFiledDisplayContentEntity.
        table.setDisplayContent(JSON.toJSONString(entity.getDisplayContent()));
        sysFiledDisplayRepository.save(table);
    }

    @Override
    public SysFiledDisplaydDto getFiledList(SysFiledDisplayEntity entity) throws ServiceException {
        SysFiledDisplaydDto dto = new SysFiledDisplaydDto();
        SysFiledDisplayTable table = sysFiledDisplayRepository.getFirstByUserIdAndDisplayType(entity.getUserId(), entity.getDisplayType());
        // If the user has no saved settings, an empty dto is returned rather than an error.
        if(table!=null){
            BeanUtils.copyProperties(table, dto);
            dto.setDisplayContent(JSON.parseArray(table.getDisplayContent(), SysFiledDisplayContentEntity.class));
        }
        return dto;
    }

}
