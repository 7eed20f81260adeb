/*
 * Loads the role-detail rows for one role id, which is bound to the statement as roleId, and
 * deletes a supplied list of such rows.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.pojo.table.UserRoleDetailTable;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRoleDetailMapper {


    List<UserRoleDetailTable> findAllByRoleId(@Param("roleId") Long id);


    void delete(List<UserRoleDetailTable> userRoleDetails);
}
