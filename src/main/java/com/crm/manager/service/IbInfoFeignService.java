/*
 * Administers IB data on IB-SERVICE, with methods grouped by route. The /search calls read single
 * records, pages and export lists. The /update calls switch hiding, frozen functions, automatic
 * commission approval, login type and group limits, hidden login types, and the two PAMM validity
 * flags. The /report calls return new-data pages, balance summaries with a totals object, and
 * withdrawal records. The /tree calls return the agent tree or search it, /point returns points
 * for one id, and /delete/single removes one record. Reads come back in typed wrappers, while
 * every update and delete returns BaseResultDto<Object>.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.balance.AgentBalanceRecordDto;
import com.crm.rely.backend.core.dto.ib.balance.AgentBalanceReportSumDto;
import com.crm.rely.backend.core.dto.ib.balance.AgentBalanceWithdrawalDto;
import com.crm.rely.backend.core.dto.ib.balance.AgentBalanceWithdrawalSumDto;
import com.crm.rely.backend.core.dto.ib.info.AgentInfoTreeDto;
import com.crm.rely.backend.core.dto.ib.info.IbInfoDto;
import com.crm.rely.backend.core.dto.ib.info.IbReportNewDto;
import com.crm.rely.backend.core.dto.ib.point.AgentPointDto;
import com.crm.rely.backend.core.dto.user.info.UserInfoIbNoDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.ib.info.AgentInfoTreeEntity;
import com.crm.rely.backend.core.entity.ib.info.IbInfoSearchListEntity;
import com.crm.rely.backend.core.entity.ib.info.IbReportNewEntity;
import com.crm.rely.backend.core.entity.ib.point.AgentPointSingleEntity;
import com.crm.rely.backend.core.entity.user.info.UserInfoIbSearchEntity;
import com.crm.rely.backend.core.entity.user.info.UserInfoUpdateCloseFunctionsEntity;
import com.crm.rely.backend.core.entity.user.info.UserInfoUpdateCommissionApprovalEntity;
import com.crm.rely.backend.core.entity.user.info.UserInfoUpdateExcludeShowLoginTypeEntity;
import com.crm.rely.backend.core.entity.user.info.UserInfoUpdateHideEntity;
import com.crm.rely.backend.core.entity.user.info.UserInfoUpdateLoginTypeAndGroupTypeEntity;
import com.crm.rely.backend.core.entity.user.info.UserInfoUpdatePammManagerValidEntity;
import com.crm.rely.backend.core.entity.user.info.UserInfoUpdatePammValidEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The path attribute prefixes every mapping with /manage/service/ib, so /tree resolves to
 * /manage/service/ib/tree. BaseReportResultDto carries two type arguments, the rows and a separate
 * sum object. So ibBalanceReport gives AgentBalanceRecordDto rows plus an
 * AgentBalanceReportSumDto, and ibWithdrawalReport gives withdrawal rows plus an
 * AgentBalanceWithdrawalSumDto. ibBalanceReportExport returns only the rows, with no sum.
 * managerSearchSingle and managerSearchIbSingle declare no checked exception, while all the other
 * methods declare Exception.
 */
@FeignClient(name = "IB-SERVICE", path = "/manage/service/ib")
public interface IbInfoFeignService {
    /**
     * 查询单个返佣
     *
     * @param idEntity
     * @return
     */
    @PostMapping("/search/single")
    BaseResultDto<IbInfoDto> managerSearchSingle(SingleLongEntity idEntity);

    /**
     * 根据IB编号查询详情
     *
     * @param searchEntity 参数
     * @return IB编号详情
     */
    @PostMapping("/search/ib/single")
    BaseResultDto<UserInfoIbNoDto> managerSearchIbSingle(UserInfoIbSearchEntity searchEntity);

    /**
     * 返佣分页记录
     *
     * @param searchEntity
     * @return
     */
    @PostMapping("/search/list")
    BaseResultWithPagerDto<List<IbInfoDto>> manageGetList(IbInfoSearchListEntity searchEntity) throws Exception;


    /**
     * 返佣导出记录
     *
     * @param searchEntity
     * @return
     */
    @PostMapping("/search/list/export")
    BaseResultDto<List<IbInfoDto>> manageGetListExport(IbInfoSearchListEntity searchEntity) throws Exception;

    /**
     * 删除
     *
     * @param idEntity
     * @return
     */
    @PostMapping("/delete/single")
    BaseResultDto<Object> deleteIbInSingle(SingleLongEntity idEntity) throws Exception;

    /**
     * 管理后台隐藏/不隐藏IB权限
     *
     * @param hideEntity 参数
     * @return 隐藏结果
     */
    @PostMapping("/update/hide")
    BaseResultDto<Object> updateHide(UserInfoUpdateHideEntity hideEntity) throws Exception;

    /**
     * 管理后台冻结/解冻IB权限
     *
     * @param updateEntity 参数
     * @return 修改结果
     */
    @PostMapping("/update/closeFunctions")
    BaseResultDto<Object> updateCloseFunctions(UserInfoUpdateCloseFunctionsEntity updateEntity) throws Exception;


    /**
     * ib修改返佣自动审核
     *
     * @param updateEntity
     * @return
     */
    @PostMapping("/update/commission/approval")
    BaseResultDto<Object> updateCommissionApproval(UserInfoUpdateCommissionApprovalEntity updateEntity) throws Exception;

    /**
     * 批量编辑IB的账号限制
     *
     * @param updateEntity 参数
     * @return 修改结果
     */
    @PostMapping("/update/login/group")
    BaseResultDto<Object> updateSelectLoginTypeAndGroupType(UserInfoUpdateLoginTypeAndGroupTypeEntity updateEntity) throws Exception;

    /**
     * 批量编辑IB隐藏的账号
     *
     * @param updateEntity 参数
     * @return 隐藏结果
     */
    @PostMapping("/update/show/login/type")
    BaseResultDto<Object> updateExcludeShowLoginType(UserInfoUpdateExcludeShowLoginTypeEntity updateEntity) throws Exception;

    /**
     * 代理商报表指定日期内新加数据
     *
     * @param reportEntity 参数
     * @return 新加数据
     */
    @PostMapping("/report/new")
    BaseResultWithPagerDto<List<IbReportNewDto>> ibReportNew(IbReportNewEntity reportEntity)throws Exception;

    /**
     * ib报备树获取
     *
     * @param treeEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/tree")
    BaseResultDto<List<AgentInfoTreeDto>> getTree(AgentInfoTreeEntity treeEntity) throws Exception;

    /**
     * 搜索时调用
     *
     * @param treeEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/tree/search")
    BaseResultDto<List<AgentInfoTreeDto>> agentTreeSearch(AgentInfoTreeEntity treeEntity) throws Exception;

    /**
     * 代理商返佣汇总
     * param reportEntity 参数
     * return 代理商返佣
     */
    @PostMapping("/report/balance")
    BaseReportResultDto<List<AgentBalanceRecordDto>,AgentBalanceReportSumDto> ibBalanceReport(BaseIbReportListEntity reportEntity) throws Exception;

    /**
     * 代理商返佣汇总导出
     * param reportEntity 参数
     * return 代理商返佣
     */
    @PostMapping("/report/balance/export")
    BaseResultDto<List<AgentBalanceRecordDto>> ibBalanceReportExport(BaseIbReportListEntity reportEntity) throws Exception;

    /**
     * 代理商提现记录
     * param reportEntity 参数
     * return 代理商提现
     */
    @PostMapping("/report/withdrawal")
    BaseReportResultDto<List<AgentBalanceWithdrawalDto>,AgentBalanceWithdrawalSumDto> ibWithdrawalReport(BaseIbReportListEntity reportEntity)throws Exception;

    /**
     * 积分
     * param pointEntity 参数；【id】
     * return
     */
    @PostMapping(value = "/point")
    BaseResultDto<AgentPointDto> ibPoint(AgentPointSingleEntity pointEntity) throws Exception;


    /**
     * 修改MT5PammManager
     *
     * @param updateEntity 参数
     * @return 修改结果
     */
    @PostMapping("/update/pammManagerValid")
    BaseResultDto<Object> updatePammManagerValid(UserInfoUpdatePammManagerValidEntity updateEntity) throws Exception;

    /**
     * 修改MT5Pamm
     *
     * @param updateEntity 参数
     * @return 修改结果
     */
    @PostMapping("/update/pammValid")
    BaseResultDto<Object> updatePammValid(UserInfoUpdatePammValidEntity updateEntity) throws Exception;
}
