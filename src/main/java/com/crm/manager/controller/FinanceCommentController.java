/*
 * Adds finance comments and lists them through FinanceCommentFeignService. The add path relies on
 * bean validation of the body before delegating. The list path first fills in a default serial
 * filter, then delegates.
 */
package com.crm.manager.controller;

import com.crm.manager.service.finance.FinanceCommentFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.finance.comment.FinanceCommentAddEntity;
import com.crm.rely.backend.core.entity.finance.comment.FinanceCommentSearchEntity;
import com.google.common.base.Strings;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/finance/comment")
public class FinanceCommentController {

    @Autowired
    private FinanceCommentFeignService financeCommentFeignService;

    @PostMapping(value = "/add")
    public BaseResultDto add(@RequestBody @Validated FinanceCommentAddEntity entity) throws Exception {
        // If @Validated fails, Spring rejects the request before this call, so the service only
        // sees bodies that passed validation.
        return financeCommentFeignService.add(entity);
    }

    @PostMapping(value = "/list")
    public BaseResultDto getList(@RequestBody FinanceCommentSearchEntity entity) throws Exception {
        // Strings.isNullOrEmpty covers both a missing and an empty serial. Either case is replaced
        // with the literal "-1", so the search service always receives a non-empty serial.
        if (Strings.isNullOrEmpty(entity.getSerial())) {
            entity.setSerial("-1");
        }
        return financeCommentFeignService.searchList(entity);
    }
}
