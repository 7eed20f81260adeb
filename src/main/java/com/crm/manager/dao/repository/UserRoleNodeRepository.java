/*
 * Reads role-node link rows for one role: all of them, those whose own row ids are in a given
 * list, or those whose ids fall outside it.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.UserRoleNodeTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface UserRoleNodeRepository extends BaseRepository<UserRoleNodeTable> {

    /**
     * @Description 查询不在id集合中且属于该角色的数据
     **/
    List<UserRoleNodeTable> findAllByIdNotInAndRoleId(List<Long> ids, Long roleId);

    /**
     * 根据权限id集合和角色查询角色关联的权限信息
     * @param ids 权限id集合
     * @param roleId 角色id
     * @return 角色关联的权限信息
     */
    List<UserRoleNodeTable> findAllByIdInAndRoleId(List<Long> ids, Long roleId);

    List<UserRoleNodeTable> findAllByRoleId(Long roleId);
}
