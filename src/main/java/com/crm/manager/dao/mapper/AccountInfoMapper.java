/*
 * Reads login, equity, balance and credit for every account of one platform from that platform's
 * account view.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.model.pojo.view.AccountInfoView;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Component;

@Component
@Mapper
public interface AccountInfoMapper {
    /**
     * The bind doubles any backticks in platform, which keeps the ${} text inside the quoted table
     * name.
     */
    @Select("<script><bind name=\"platformName\" value='platform.replace(\"`\", \"``\")'/>" +
            "select login,equity,balance,credit from  `account_view_${platformName}`</script>")
    List<AccountInfoView> findAllFinanceInfoByPlatform(@Param("platform") String platform);
}
