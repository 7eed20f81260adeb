package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.deposit.raffle.CustomActivityDepositRaffleDto;
import com.crm.rely.backend.core.dto.custom.activity.deposit.raffle.CustomActivityDepositRaffleNumberRecordDto;
import com.crm.rely.backend.core.dto.custom.activity.deposit.raffle.CustomActivityDepositRaffleRecordDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.CustomActivityDepositRaffleSearchEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.CustomActivityDepositRaffleUpdateConfigWeekRaffleEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.CustomActivityDepositRaffleUpdateNumberEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.raffle.CustomActivityDepositRaffleRecordSearchEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.raffle.number.CustomActivityDepositRaffleNumberRecordSearchEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.raffle.week.CustomActivityDepositRaffleWeekApproveEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.raffle.week.CustomActivityDepositRaffleWeekSearchEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 存款抽奖客户活动
 **/
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/deposit/raffle/manager")
public interface CustomActivityDepositRaffleFeignService {

    /**
     * 修改抽奖次数
     * @param updateNumberEntity 请求对象
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping("/update/number")
    BaseResultDto updateNumber(CustomActivityDepositRaffleUpdateNumberEntity updateNumberEntity) throws Exception;

    /**
     * 搜索配置
     * @param searchEntity 请求对象
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<CustomActivityDepositRaffleDto> searcherList(@RequestBody @Validated CustomActivityDepositRaffleSearchEntity searchEntity) throws Exception;

    /**
     * 根据 id 查询
     * @param singleEntity 请求对象
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping("/search/single")
    BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity singleEntity) throws Exception;

    /**
     * 导出报表
     * @param searchEntity 请求对象
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping("/export")
    BaseResultDto<List<CustomActivityDepositRaffleDto>> export(@RequestBody @Validated CustomActivityDepositRaffleSearchEntity searchEntity) throws Exception;

    /**
     * 搜索记录
     * @param recordSearchEntity 请求对象
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping("/record/search/list")
    ResultWithPagerDto<CustomActivityDepositRaffleRecordDto> searcherRecordList(@RequestBody @Validated CustomActivityDepositRaffleRecordSearchEntity recordSearchEntity) throws Exception;

    /**
     * 根据 id 查询记录
     * @param singleEntity 请求对象
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping("/record/search/single")
    BaseResultDto searcherRecordSingle(@RequestBody @Validated SingleLongEntity singleEntity) throws Exception;

    /**
     * 导出报表
     * @param recordSearchEntity 请求对象
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping("/record/export")
    BaseResultDto<List<CustomActivityDepositRaffleRecordDto>> exportRecord(@RequestBody @Validated CustomActivityDepositRaffleRecordSearchEntity recordSearchEntity) throws Exception;

    /**
     * 搜索次数记录
     * @param numberRecordSearchEntity 请求对象
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping("/number/record/search/list")
    ResultWithPagerDto<CustomActivityDepositRaffleNumberRecordDto> searcherNumberRecordList(@RequestBody @Validated CustomActivityDepositRaffleNumberRecordSearchEntity numberRecordSearchEntity) throws Exception;

    /**
     * 根据 id 查询次数记录
     * @param singleEntity 请求对象
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping("/number/record/search/single")
    BaseResultDto searcherNumberRecordSingle(@RequestBody @Validated SingleLongEntity singleEntity) throws Exception;

    /**
     * 导出报表
     * @param numberRecordSearchEntity 请求对象
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping("/number/record/export")
    BaseResultDto<List<CustomActivityDepositRaffleNumberRecordDto>> exportNumberRecord(@RequestBody @Validated CustomActivityDepositRaffleNumberRecordSearchEntity numberRecordSearchEntity) throws Exception;

    /**
     * 更新每周抽奖配置
     * @param updateConfigWeekRaffleEntity 实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping("/update/config/week/raffle")
    BaseResultDto updateConfigWeekRaffle(CustomActivityDepositRaffleUpdateConfigWeekRaffleEntity updateConfigWeekRaffleEntity) throws Exception;

    /**
     * 查询每周抽奖配置
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping("/get/config/week/raffle")
    BaseResultDto getConfigWeekRaffle() throws Exception;

    /**
     * 获取最近一周
     * @return 最近的一周
     * @throws Exception 异常
     */
    @PostMapping("/week")
    BaseResultDto managerWeek() throws Exception;

    /**
     * 查询每周审核列表
     * @param weekSearchEntity CustomActivityDepositRaffleWeekSearchEntity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/week/search/list")
    BaseResultDto managerWeekSearchList(CustomActivityDepositRaffleWeekSearchEntity weekSearchEntity) throws Exception;

    /**
     * 根据id查询每周审核
     * @param singleEntity SingleLongEntity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/week/search/single")
    BaseResultDto managerWeekSearchSingle(SingleLongEntity singleEntity) throws Exception;

    /**
     * 市场审核
     * @param weekApproveEntity CustomActivityDepositRaffleWeekApproveEntity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/markets/week/approve")
    BaseResultDto marketsApprove(@RequestBody @Validated CustomActivityDepositRaffleWeekApproveEntity weekApproveEntity) throws Exception;

    /**
     * 审核
     * @param weekApproveEntity CustomActivityDepositRaffleWeekApproveEntity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/week/approve")
    BaseResultDto managerApprove(@RequestBody @Validated CustomActivityDepositRaffleWeekApproveEntity weekApproveEntity) throws Exception;
}
