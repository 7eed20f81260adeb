/*
 * Finds the role-node rows for a role id, bound as roleId through @Param, and deletes a supplied
 * list of those rows.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.pojo.table.UserRoleNodeTable;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRoleNodeMapper {


    List<UserRoleNodeTable> findAllByRoleId(@Param("roleId") Long id);

    void delete(List<UserRoleNodeTable> userNodes);
}
