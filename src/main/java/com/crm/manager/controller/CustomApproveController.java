/*
 * Exposes one POST endpoint that passes an unvalidated approval search body to
 * CustomApproveService.searchList and wraps its result in a success response. No paging or
 * role-based stamp is applied here, so whatever searchList returns goes back unchanged.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomApproveService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.approve.CustomApproveSearchEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/approve")
public class CustomApproveController {

    @Autowired
    private CustomApproveService customApproveService;


    @PostMapping("/search/list")
    public BaseResultDto getList(@RequestBody CustomApproveSearchEntity entity) throws Exception {

        return BaseResultDto.success(customApproveService.searchList(entity));
    }
}
