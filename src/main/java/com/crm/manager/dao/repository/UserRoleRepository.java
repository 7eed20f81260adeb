/*
 * Role queries: existence checks by name, by id, or by any of several department ids, plus locked
 * and unlocked loads by id and a locked load by id list.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.UserRoleTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import java.util.List;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRoleRepository extends BaseRepository<UserRoleTable> {

    /**
     * 根据名称查询是否存在
     * @param name 名称
     * @return 是否存在
     */
    boolean existsByName(String name);

    /**
     * Redeclares the inherited existsById with the same signature.
     */
    @Override
    boolean existsById(Long id);

    /**
     * True when at least one role belongs to any of the given departments.
     */
    boolean existsByDepartmentIdIn(Iterable<Long> departmentId);

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<UserRoleTable> findAllByIdIn(List<Long> idList);


    /**
     * @Description 悲观锁 查询一个角色
     **/
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    UserRoleTable findFirstById(Long id);

    UserRoleTable getFirstById(Long id);
}
