/*
 * Reads role detail rows belonging to one role: all of them, those whose ids are in a given list,
 * or those whose ids are not.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.UserRoleDetailTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface UserRoleDetailRepository extends BaseRepository<UserRoleDetailTable> {

    List<UserRoleDetailTable> findAllByIdNotInAndRoleId(List<Long> ids, Long roleId);

    /**
     * 根据id集合和角色id查询详情
     * @param ids id集合
     * @param roleId 角色id
     * @return 详情
     */
    List<UserRoleDetailTable> findAllByIdInAndRoleId(List<Long> ids, Long roleId);

    List<UserRoleDetailTable> findAllByRoleId(Long roleId);
}
