/*
 * Runs the customer news search. It narrows the request by the caller's stamp and date range, then
 * builds the list of news types from the caller's department id before calling CustomNewsService.
 * Department 5, and system callers outside departments 1 to 5, send a null types list. Any other
 * caller outside departments 1 to 5 sends a list holding only -1.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomNewsService;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.custom.news.CustomNewsSearchEntity;
import com.crm.rely.backend.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/news")
public class CustomNewsController {

    @Autowired
    private CustomNewsService customNewsService;

    @PostMapping("/search/list")
    public BaseResultDto customDynamic(@RequestBody @Validated CustomNewsSearchEntity entity, InfoEntity infoEntity) throws Exception {
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        } else {
            entity.setStamp(null);
        }
        if (entity.getStartDate() != null) {
            entity.setStartDate(DateUtil.parseDate(entity.getStartDate()));
        }
        // The end date is offset by one day with operationDay before parsing, as in the other
        // searches.
        if (entity.getEndDate() != null) {
            Date endDate = DateUtil.operationDay(entity.getEndDate(), 1);
            entity.setEndDate(DateUtil.parseDate(endDate));
        }
        // A missing department id becomes -1, which matches no case and falls to the default
        // branch.
        long dId = infoEntity.getIbInfo().getDepartmentId() == null ? -1L : infoEntity.getIbInfo().getDepartmentId();
        List<Integer> types = new ArrayList<>(7);
        // Example: department 2 yields types [6, 3, 4], departments 1 and 4 share one six-entry
        // list, and department 3 gets only [7].
        switch ((int) dId) {
            case 1:
            case 4: {
                types.add(1);
                types.add(4);
                types.add(3);
                types.add(5);
                types.add(7);
                types.add(6);
                break;
            }
            case 2: {
                types.add(6);
                types.add(3);
                types.add(4);
                break;
            }
            case 3: {
                types.add(7);
                break;
            }
            // Department 5 sends null types whatever the caller's prefix is.
            case 5:
                types = null;
                break;
            default:
                // Without a listed department, system callers get null like department 5, and all
                // other callers get the single value -1.
                if (PrefixEnum.PREFIX_SYSTEM.equals(infoEntity.getPrefix())) {
                    types = null;
                } else {
                    types.add(-1);
                }
        }

        entity.setTypes(types);
        return customNewsService.searchPageList(entity);
    }

}
