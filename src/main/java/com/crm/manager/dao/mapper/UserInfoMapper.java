/*
 * Holds a single statement that updates a user record by its id.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.model.pojo.table.UserInfoTable;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserInfoMapper {


    void updateById(UserInfoTable userInfo);
}
