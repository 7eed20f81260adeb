/*
 * Handles same-level transfer requests in PAY-SERVICE from the manager side through a Spring Cloud
 * OpenFeign client. Two calls create requests: save takes one entity, and saves takes a list that
 * is written as a JSON array in one POST, so a whole batch needs a single round trip. approve and
 * delete act on a request through their own entities. searcherList and searcherSingle read
 * FinanceSynonymTransferSearchDto back, as a page or as one record by id. The write calls return
 * the untyped BaseResultDto.
 */
package com.crm.manager.service.finance;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.synonym.transfer.FinanceSynonymTransferSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.synonym.transfer.FinanceSynonymTransferAddEntity;
import com.crm.rely.backend.core.entity.finance.synonym.transfer.FinanceSynonymTransferApproveEntity;
import com.crm.rely.backend.core.entity.finance.synonym.transfer.FinanceSynonymTransferDeleteEntity;
import com.crm.rely.backend.core.entity.finance.synonym.transfer.FinanceSynonymTransferSearchEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Each mapping is added to this prefix, so save goes to /synonym/transfer/manager/save and saves
 * goes to /synonym/transfer/manager/saves. The two paths differ by one letter and take different
 * body shapes: a single object for save and an array for saves.
 */
@FeignClient(name = "PAY-SERVICE", path = "/synonym/transfer/manager")
public interface FinanceSynonymTransferFeignService {

    /**
     * 保存同等级转账申请
     * @param financeSynonymTransferAddEntity 同等级转账添加实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/save")
    BaseResultDto save(@RequestBody @Validated FinanceSynonymTransferAddEntity financeSynonymTransferAddEntity) throws Exception;

    /**
     * 批量保存同等级转账申请
     * @param financeSynonymTransferAddEntity 同等级转账添加实体列表
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/saves")
    BaseResultDto saves(@RequestBody @Validated List<FinanceSynonymTransferAddEntity> financeSynonymTransferAddEntity) throws Exception;

    /**
     * 审批同等级转账申请
     * @param financeSynonymTransferApproveEntity 同等级转账审批实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/approve")
    BaseResultDto approve(@RequestBody @Validated FinanceSynonymTransferApproveEntity financeSynonymTransferApproveEntity) throws Exception;

    /**
     * 删除同等级转账申请
     * @param financeSynonymTransferDeleteEntity 同等级转账删除实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated FinanceSynonymTransferDeleteEntity financeSynonymTransferDeleteEntity) throws Exception;

    /**
     * 查询同等级转账申请列表
     * @param financeSynonymTransferSearchEntity 同等级转账查询实体
     * @return ResultWithPagerDto
     * @throws Exception 异常
     */
    @PostMapping("/list")
    ResultWithPagerDto<FinanceSynonymTransferSearchDto> searcherList(@RequestBody @Validated FinanceSynonymTransferSearchEntity financeSynonymTransferSearchEntity) throws Exception;

    /**
     * 查询单个同等级转账申请
     * @param singleLongEntity 单个实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/single")
    BaseResultDto<FinanceSynonymTransferSearchDto> searcherSingle(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception;

}
