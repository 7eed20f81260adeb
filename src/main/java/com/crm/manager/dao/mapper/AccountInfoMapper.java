package com.crm.manager.dao.mapper;

import com.crm.rely.backend.model.pojo.view.AccountInfoView;

import java.util.List;

import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface AccountInfoMapper {

    @Select("SELECT login, 'MT4' platform, balance, equity, credit FROM mt4_users"
            + " UNION ALL SELECT login, 'MT5' platform, balance, equity, credit FROM mt5_accounts")
    List<AccountInfoView> findAll();
}
