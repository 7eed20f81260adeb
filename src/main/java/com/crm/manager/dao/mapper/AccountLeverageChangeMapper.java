/*
 * MyBatis mapper for leverage change requests as view rows: countList and pageList page through
 * one filtered set using a shared search entity, and getOne loads one request by id.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.account.leverage.AccountLeverageChangeSearchEntity;
import com.crm.rely.backend.core.pojo.view.AccountLeverageChangeView;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface AccountLeverageChangeMapper {

    public Integer countList(AccountLeverageChangeSearchEntity searchEntity);

    public List<AccountLeverageChangeView> pageList(AccountLeverageChangeSearchEntity searchEntity);

    public AccountLeverageChangeView getOne(Long id);
}
