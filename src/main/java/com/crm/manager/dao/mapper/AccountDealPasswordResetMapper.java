/*
 * MyBatis mapper over deal password reset requests as view rows: countList and pageList share one
 * search entity for paging, and searchSingle loads a single view by its id.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.account.deal.reset.AccountDealPasswordResetSearchEntity;
import com.crm.rely.backend.core.pojo.view.AccountDealPasswordResetView;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface AccountDealPasswordResetMapper {

    public Integer countList(AccountDealPasswordResetSearchEntity searchEntity);

    public List<AccountDealPasswordResetView> pageList(AccountDealPasswordResetSearchEntity searchEntity);

    public AccountDealPasswordResetView searchSingle(Long id);
}
