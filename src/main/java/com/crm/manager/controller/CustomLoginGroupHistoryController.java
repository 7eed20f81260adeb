/*
 * Handles the paged search for CustomLoginGroupHistoryDto records at
 * /custom/login/group/history/search/list. It adjusts the date bounds and hands the request to
 * CustomLoginGroupHistoryService. No caller info is read, so nothing is narrowed by stamp or group
 * here.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomLoginGroupHistoryService;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.login.group.CustomLoginGroupHistoryDto;
import com.crm.rely.backend.core.entity.custom.login.group.CustomLoginGroupHistorySearchEntity;
import com.crm.rely.backend.util.DateUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/login/group/history")
public class CustomLoginGroupHistoryController {

    @Autowired
    private CustomLoginGroupHistoryService customLoginGroupHistoryService;

    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<CustomLoginGroupHistoryDto>> searchList(@RequestBody CustomLoginGroupHistorySearchEntity entity) throws Exception {
        // Each bound is only rewritten when present, so a null date reaches the service as an open
        // end of the range.
        if (entity.getStartDate() != null) {
            entity.setStartDate(DateUtil.parseDate(entity.getStartDate()));
        }
        if (entity.getEndDate() != null) {
            // The end date is offset by one day through operationDay before parseDate, the same
            // treatment the demo and news searches apply.
            Date endDate = DateUtil.operationDay(entity.getEndDate(), 1);
            entity.setEndDate(DateUtil.parseDate(endDate));
        }
        return customLoginGroupHistoryService.searchPageList(entity);
    }
}
