/*
 * MyBatis mapper for custom login rows, which link a login number to its custom and agent ids. It
 * offers single and batch lookups, deletes by custom id and a batch update of login status.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.pojo.table.CustomLoginTable;
import com.crm.rely.backend.core.pojo.view.AccountBalanceView;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomLoginDao {

    public Long getAgentIdByLogin(Long login);

    public Long getCustomIdByLogin(Long login);

    public List<Long> getCustomIdsByLogins(List<Long> logins);

    public void deleteInBatchByCustomId(List<Long> ids);

    public List<CustomLoginTable> findAllLoginBySalesId(Long sId);

    public void batchUpdateLoginStatusByAgentId(List<CustomLoginTable> loginList);

    AccountBalanceView getCustomLoginByLoginAndPlatform(@Param("login") Long login, @Param("platform") String platform);

}
