/*
 * MyBatis mapper for deal password change records, read only: one search entity drives both
 * countList for the total and pageList for the matching page of table rows.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.account.deal.change.AccountDealPasswordChangeSearchEntity;
import com.crm.rely.backend.core.pojo.table.AccountDealPasswordChangeTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface AccountDealPasswordChangeMapper {

    public Integer countList(AccountDealPasswordChangeSearchEntity searchEntity);

    public List<AccountDealPasswordChangeTable> pageList(AccountDealPasswordChangeSearchEntity searchEntity);
}
