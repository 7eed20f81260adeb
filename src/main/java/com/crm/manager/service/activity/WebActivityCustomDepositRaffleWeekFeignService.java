package com.crm.manager.service.activity;

import com.crm.manager.configuration.FeignMultipartSupportConfig;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.custom.deposit.raffle.WebActivityCustomDepositRaffleWeekSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.custom.deposit.raffle.WebActivityCustomDepositRaffleAddEntity;
import com.crm.rely.backend.core.entity.web.activity.custom.deposit.raffle.WebActivityCustomDepositRaffleDeleteEntity;
import com.crm.rely.backend.core.entity.web.activity.custom.deposit.raffle.WebActivityCustomDepositRaffleUpdateEntity;
import com.crm.rely.backend.core.entity.web.activity.custom.deposit.raffle.WebActivityCustomDepositRaffleWeekSearchListEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.multipart.MultipartFile;

/**
 * 存款礼金
 */
@FeignClient(name = "ACTIVITY-SERVICE", configuration = {FeignMultipartSupportConfig.class}, path = "/web/activity/custom/deposit/raffle/manager")
public interface WebActivityCustomDepositRaffleWeekFeignService {

    /**
     * 添加存款礼金
     *
     * @param entity entity
     * @return 受影响的行数
     * @throws Exception Exception
     */
    @PostMapping("/add")
    BaseResultDto add(WebActivityCustomDepositRaffleAddEntity entity) throws Exception;

    /**
     * 删除存款礼金
     *
     * @param entity entity
     * @return 受影响的行数
     * @throws Exception Exception
     */
    @PostMapping("/delete")
    BaseResultDto delete(WebActivityCustomDepositRaffleDeleteEntity entity) throws Exception;

    /**
     * 编辑存款礼金
     *
     * @param entity entity
     * @return 受影响的行数
     * @throws Exception Exception
     */
    @PostMapping("/update")
    BaseResultDto update(WebActivityCustomDepositRaffleUpdateEntity entity) throws Exception;

    /**
     * 查询存款礼金分页列表
     *
     * @param entity entity
     * @return ResultWithPagerDto
     * @throws Exception Exception
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<WebActivityCustomDepositRaffleWeekSearchDto> pageSearchList(WebActivityCustomDepositRaffleWeekSearchListEntity entity) throws Exception;

    /**
     * 查询存款礼金单体数据
     *
     * @param entity entity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/search/single")
    BaseResultDto<WebActivityCustomDepositRaffleWeekSearchDto> single(SingleLongEntity entity) throws Exception;

    /**
     * 图片上传接口
     *
     * @param multipartFile 图片
     * @return 图片地址
     * @throws Exception 抛错信息
     */
    @PostMapping(value = "/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    BaseResultDto upload(MultipartFile multipartFile) throws Exception;
}
