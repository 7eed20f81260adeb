/*
 * MyBatis mapper for links between users and attachments: it counts and deletes links from either
 * side, inserts many at once and reads a user's links as views.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.pojo.table.UserInfoAttachTable;
import com.crm.rely.backend.core.pojo.view.UserInfoAttachView;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Component;

@Component
@Mapper
public interface UserInfoAttachMapper {

    /**
     * count(id) yields 0, not null, when the user has no links, so callers can compare it
     * directly.
     */
    @Select("select count(id) from user_info_attach where user_id=#{userId}")
    Integer countByUserId(@Param("userId") Long userId);

    @Select("select count(id) from user_info_attach where attach_id=#{attachId}")
    Integer countByAttachId(@Param("attachId") Long attachId);

    /**
     * Returns nothing, so the caller cannot tell how many links were removed; deleting for a user
     * with no links is not an error.
     */
    @Delete("delete from user_info_attach where user_id=#{userId}")
    void removeByUserId(@Param("userId") Long userId);

    @Delete("delete from user_info_attach where attach_id=#{attachId}")
    void removeByAttachId(@Param("attachId") Long attachId);

    void batchSave(@Param("list") List<UserInfoAttachTable> userInfoAttachTableList);

    List<UserInfoAttachView> getViewByUserId(@Param("userId") Long userId);

}
