/*
 * Gives a customer-account deletion job its queries in three stages, grouped as its own comments
 * show: collecting logins and marking them deleted, handling marked entries for physical deletion,
 * and fetching and flagging logins for final deletion. Every method is scoped by a platform
 * string, and logins pass between calls as List<Long>.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.login.delete.record.CustomLoginDeleteRecordAddEntity;
import com.crm.rely.backend.core.pojo.table.CustomLoginMarkDeleteTable;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Component
public interface CustomLoginMarkDeleteMapper {
    // 客户账号标记删除

    List<Long> getNotActivateLoginList(@Param("platform") String platform);

    /**
     * The Java parameter rtList is bound as loginList, together with the del flag and the mark
     * time to write.
     */
    void batchUpdateCustomlogin(@Param("loginList") List<Long> rtList,@Param("del") boolean del, @Param("markDelTime") Date markDelTime,@Param("platform") String platform);

    List<Long> getPositionLoginList(@Param("platform") String platform);

    List<Long> getPendingLoginList(@Param("platform") String platform);

    /**
     * Takes seven month strings as separate parameters, month1 through month7, plus the platform.
     */
    List<Long> getHistoryLoginList(@Param("month1") String month1, @Param("month2") String month2, @Param("month3") String month3, @Param("month4") String month4, @Param("month5") String month5,
                                   @Param("month6") String month6, @Param("month7") String month7,@Param("platform") String platform);

    List<Long> getDwTradeLoginList(@Param("platform") String platform);

    /**
     * Takes a caller-supplied login list as loginList, so its result depends on the logins passed
     * in.
     */
    List<Long> getBalanceLoginList(@Param("loginList") List<Long> loginList,@Param("platform") String platform);

    /**
     * Returns full table rows, not bare logins, for the given list.
     */
    List<CustomLoginMarkDeleteTable> getNotTradeLoginList(@Param("loginList") List<Long> loginList,@Param("platform") String platform);

    // 客户账号物理删除

    List<Long> getCustomLoginMarkDeleteList(@Param("platform") String platform);

    /**
     * The entries to delete are bound as delMarkList.
     */
    void delCustomloginMarkDelete(@Param("delMarkList") List<Long> delMarkList,@Param("platform") String platform);

    // 客户账号彻底删除
    List<Long> getCustomLoginFormalDeleteList(@Param("platform") String platform);

    /**
     * Uses the same formalDelList binding name as getCustomloginList.
     */
    void batchUpdateCustomloginMarkFormalDel(@Param("formalDelList") List<Long> formalDelList,@Param("platform") String platform);

    /**
     * Returns record-add entities for the logins in formalDelList.
     */
    List<CustomLoginDeleteRecordAddEntity> getCustomloginList(@Param("formalDelList") List<Long> formalDelList,@Param("platform") String platform);

    /**
     * 根据登录名查询被标记删除的登录名详情信息
     * @param login
     * @param platform
     * @return {@link CustomLoginMarkDeleteTable }
     */
    CustomLoginMarkDeleteTable getCustomLoginMarkDeleteByLogin(@Param("login") Long login, @Param("platform") String platform);

    /**
     * Returns bare login numbers for the platform.
     */
    List<Long> getCustomLoginDeleteExclude(@Param("platform") String platform);


}
