/*
 * Exposes POST endpoints under /risk/copy/trade/array that validate each JSON body and relay it to
 * one injected service. The endpoints cover two levels. The array itself can be added, deleted and
 * paged through. Its order records can be paged through, added and closed under the record paths.
 * The service's result is returned unchanged in every case, and constraint failures on any entity
 * stop the request before the service is called.
 */
package com.crm.manager.controller;

import com.crm.manager.service.RiskCopyTradeArrayFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.copy.trade.array.RiskCopyTradeArrayDto;
import com.crm.rely.backend.core.dto.risk.copy.trade.array.record.RiskCopyTradeArrayMtRecordDto;
import com.crm.rely.backend.core.entity.risk.copy.trade.array.RiskCopyTradeArrayAddEntity;
import com.crm.rely.backend.core.entity.risk.copy.trade.array.RiskCopyTradeArrayDeleteEntity;
import com.crm.rely.backend.core.entity.risk.copy.trade.array.RiskCopyTradeArraySearchPageEntity;
import com.crm.rely.backend.core.entity.risk.copy.trade.array.record.RiskCopyTradeArrayRecordAddEntity;
import com.crm.rely.backend.core.entity.risk.copy.trade.array.record.RiskCopyTradeArrayRecordCloseEntity;
import com.crm.rely.backend.core.entity.risk.copy.trade.array.record.RiskCopyTradeArrayRecordSearchPageEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/risk/copy/trade/array")
public class RiskCopyTradeArrayController {

    /**
     * The single dependency behind every endpoint, injected by Spring through the field.
     */
    @Autowired
    private RiskCopyTradeArrayFeignService feignService;

    /**
     * 新增跟单阵列
     *
     * @param entity 新增实体
     * @return 新增返回
     * @throws Exception 抛出异常
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated final RiskCopyTradeArrayAddEntity entity) throws Exception {
        // Creates an array once the add entity passes validation. The service's base result
        // reports success or failure.
        return feignService.add(entity);
    }

    /**
     * 删除跟单阵列
     *
     * @param entity 删除实体
     * @return 删除返回
     * @throws Exception 抛出异常
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated final RiskCopyTradeArrayDeleteEntity entity) throws Exception {
        // Deletes the array described by the validated entity. Any effect on its records is
        // decided by the service.
        return feignService.delete(entity);
    }

    /**
     * 搜索跟单阵列
     *
     * @param entity 搜索实体
     * @return 阵列信息
     * @throws Exception 抛出异常
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskCopyTradeArrayDto> searchPage(@RequestBody @Validated final RiskCopyTradeArraySearchPageEntity entity) throws Exception {
        // Returns a page of arrays. Paging fields are validated here and applied by the service.
        return feignService.searchPage(entity);
    }

    /**
     * 搜索已下单阵列
     *
     * @param entity 搜索实体
     * @return 阵列下单信息
     * @throws Exception 异常
     */
    @PostMapping("/search/record/list")
    public ResultWithPagerDto<RiskCopyTradeArrayMtRecordDto> searchRecordList(@RequestBody @Validated final RiskCopyTradeArrayRecordSearchPageEntity entity) throws Exception {
        // Pages through order records, served under /search/record/list rather than the array
        // search path, with their own search entity and DTO type.
        return feignService.searchRecordList(entity);
    }

    /**
     * 新增下单阵列账户
     *
     * @param entity 新增实体
     * @return 新增返回成功失败消息
     * @throws Exception 异常
     */
    @PostMapping("/record/add")
    public BaseResultDto searchRecordAdd(@RequestBody @Validated final RiskCopyTradeArrayRecordAddEntity entity) throws Exception {
        // Although the Java method name begins with search, this is mapped to /record/add and
        // forwards an add entity to the matching service method.
        return feignService.searchRecordAdd(entity);
    }

    /**
     * 关闭阵列记录单
     *
     * @param entity 关闭实体
     * @return 关闭结果
     * @throws Exception 抛出异常
     */
    @PostMapping("/record/close")
    public BaseResultDto searchRecordClose(@RequestBody @Validated final RiskCopyTradeArrayRecordCloseEntity entity) throws Exception {
        // Mapped to /record/close, where the validated close entity is forwarded. The service's
        // base result carries the outcome of the close.
        return feignService.searchRecordClose(entity);
    }

}
