/*
 * MyBatis mapper for investor password change records; callers pass the same search entity to
 * countList for the total and to pageList for the rows of the current page.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.account.investor.AccountInvestorPasswordChangeSearchEntity;
import com.crm.rely.backend.core.pojo.table.AccountInvestorPasswordChangeTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface AccountInvestorPasswordChangeMapper {

    public Integer countList(AccountInvestorPasswordChangeSearchEntity searchEntity);

    public List<AccountInvestorPasswordChangeTable> pageList(AccountInvestorPasswordChangeSearchEntity searchEntity);
}
