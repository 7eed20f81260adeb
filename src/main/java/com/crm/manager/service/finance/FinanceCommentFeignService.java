/*
 * Feign client for PAY-SERVICE with two POST calls. add sends a FinanceCommentAddEntity marked
 * @Validated as the request body, and searchList sends a search entity. Both return an untyped
 * BaseResultDto and declare Exception.
 */
package com.crm.manager.service.finance;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.finance.comment.FinanceCommentAddEntity;
import com.crm.rely.backend.core.entity.finance.comment.FinanceCommentSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Each mapping is appended to this path, so add posts to /finance/comment/manager/add on the
 * service registered as PAY-SERVICE.
 */
@FeignClient(name = "PAY-SERVICE", path = "/finance/comment/manager")
public interface FinanceCommentFeignService {

    /**
     * manager add
     */
    @PostMapping("/add")
    BaseResultDto add(@RequestBody @Validated FinanceCommentAddEntity addEntity) throws Exception;

    /**
     * list
     */
    @PostMapping("/list")
    BaseResultDto searchList(@RequestBody FinanceCommentSearchEntity entity) throws Exception;
}
