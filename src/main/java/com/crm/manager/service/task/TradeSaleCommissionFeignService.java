package com.crm.manager.service.task;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.user.info.UserShareUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 销售提成
 */
@FeignClient(value = "TASK-SERVICE", path = "/manage/service/trade/sales/commission")
public interface TradeSaleCommissionFeignService {

    /**
     * 重新计算分成提成
     *
     * @param entity 参数
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/reCalc")
    BaseResultDto reCalc(UserShareUpdateEntity entity) throws Exception;
}
