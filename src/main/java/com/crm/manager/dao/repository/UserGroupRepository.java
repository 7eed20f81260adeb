/*
 * Reads user groups by id, or lists every group with a non-null id, extending JpaRepository
 * directly with Long keys.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.UserGroupTable;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface UserGroupRepository extends JpaRepository<UserGroupTable, Long> {

    /**
     * @Description 根据id获取
     **/
    UserGroupTable getFirstById(Long id);

    List<UserGroupTable> getAllByIdNotNull();
}
