package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.account.belong.AccountReportChangeListEntity;
import com.crm.rely.backend.core.pojo.table.AccountReportChangeTable;
import com.crm.rely.backend.core.pojo.view.AccountReportChangeView;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * 实盘账户信息变更申请记录 数据层
 */
@Repository
@Mapper
public interface AccountReportChangeMapper {

    /**
     * 保存
     */
    void save(AccountReportChangeTable accountReportChangeTable);

    /**
     *获取实盘账户信息变更申请记录详情
     */
    AccountReportChangeTable findOne(Long id);

    /**
     * 分页查询数据总数
     */
    Integer countSearch(AccountReportChangeListEntity accountReportChangeListEntity);

    /**
     * 分页查询数据内容
     */
    List<AccountReportChangeView> listSearch(AccountReportChangeListEntity accountReportChangeListEntity);

    /**
     *获取实盘账户信息变更申请记录详情
     */
    AccountReportChangeView findOneView(Long id);

}
