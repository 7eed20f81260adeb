/*
 * Reads system nodes for a role id, either as SysNodeView entries or as SysNodeTable rows, and
 * deletes a supplied list of node rows; the id is bound as roleId.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.pojo.table.SysNodeTable;
import com.crm.rely.backend.core.pojo.view.SysNodeView;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SysNodeMapper {

    /**
     * 获取所有的节点信息，参照指定的角色判断是否被选中
     *
     * @param roleId 角色id
     * @return 节点信息views
     */
    List<SysNodeView> getSysNodesByRoleId(@Param("roleId") Long roleId);


    List<SysNodeTable> findAllByRoleId(@Param("roleId") Long roleId);

    void delete(List<SysNodeTable> sysNodes);
}
