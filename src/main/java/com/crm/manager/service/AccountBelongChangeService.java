package com.crm.manager.service;

import com.crm.rely.backend.core.dto.account.belong.AccountBelongChangeDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.belong.AccountBelongChangeAddEntity;
import com.crm.rely.backend.core.entity.account.belong.AccountBelongChangeListEntity;
import com.crm.rely.backend.core.entity.base.BaseApproveEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * account belong change service
 *
 */
@FeignClient(
        name = "IB-SERVICE",
        path = "/manage/service/account/belong/change/"
)
public interface AccountBelongChangeService {

    /**
     * 获取单个账户转移申请
     *
     * @param singleLongEntity LongEntity  实体
     */
    @PostMapping("/search/single")
    BaseResultDto<AccountBelongChangeDto> searchSingle(SingleLongEntity singleLongEntity) throws Exception;

    /**
     * 获取全部账户转移申请
     *
     * @param accountBelongChangeListEntity AccountBelongChangeListEntity  实体
     */
    @PostMapping("/search/list")
    BaseResultWithPagerDto<List<AccountBelongChangeDto>> searchList(AccountBelongChangeListEntity accountBelongChangeListEntity) throws Exception;

    /**
     * 审核账号转移申请
     *
     * @param baseApproveEntity BaseApproveEntity   实体
     */
    @PostMapping("/approve")
    BaseResultDto<Object> approve(BaseApproveEntity baseApproveEntity) throws Exception;

    /**
     * 新增数据
     *
     * @param accountBelongChangeAddEntity AccountBelongChangeAddEntity   实体
     */
    @PostMapping("/add")
    BaseResultDto<Object> add(AccountBelongChangeAddEntity accountBelongChangeAddEntity) throws Exception;
}
