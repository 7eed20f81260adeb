/*
 * Forwards an operate-record search entity to CustomOperateRecordFeignService and returns its
 * paged result without defaulting or filtering anything here.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomOperateRecordFeignService;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.custom.operate.CustomOperateRecordSearcherEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/operate")
public class CustomOperateRecordController {

    @Autowired
    private CustomOperateRecordFeignService feignService;

    @PostMapping(value = "/search/list")
    public ResultWithPagerDto pageList(@RequestBody CustomOperateRecordSearcherEntity entity) throws Exception {
        // The response shape is whatever the feign service's raw ResultWithPagerDto holds.
        return feignService.pageList(entity);
    }
}
