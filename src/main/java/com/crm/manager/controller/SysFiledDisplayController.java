package com.crm.manager.controller;

import com.crm.manager.service.SysFiledDisplayService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.system.display.SysFiledDisplayEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Field display settings are always read and written for the logged-in user only.
 */
@RestController
@RequestMapping("/filed/display")
public class SysFiledDisplayController {

    @Autowired
    private SysFiledDisplayService sysFiledDisplayService;

    /**
     * 编辑字段展示配置。
     * @param entity 编辑参数
     * @return BaseResultDto
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody SysFiledDisplayEntity entity, InfoEntity infoEntity) throws Exception {
        // Any userId in the body is replaced with the logged-in user's id.
        entity.setUserId(infoEntity.getId());
        sysFiledDisplayService.update(entity);
        return BaseResultDto.success();
    }

    /**
     * 获取字段展示配置列表。
     * @param entity 查询参数
     * @return BaseResultDto
     */
    @PostMapping("/get/list")
    public BaseResultDto getFiledList(@RequestBody SysFiledDisplayEntity entity, InfoEntity infoEntity) throws Exception {
        // The list is scoped the same way, to the logged-in user's id.
        entity.setUserId(infoEntity.getId());
        return BaseResultDto.success(sysFiledDisplayService.getFiledList(entity));
    }
}
