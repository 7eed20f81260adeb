/*
 * Lists UserRoleQaTable rows for one qaId or a set of qaIds, each offered under both get and find
 * names.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.UserRoleQaTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface UserRoleQaRepository extends BaseRepository<UserRoleQaTable> {

    /**
     * The get and find prefixes build the same query, so this matches findAllByQaId.
     */
    List<UserRoleQaTable> getAllByQaId(Long qaId);

    List<UserRoleQaTable> findAllByQaId(Long qaId);

    List<UserRoleQaTable> findAllByQaIdIn(List<Long> qaIds);

    List<UserRoleQaTable> getAllByQaIdIn(List<Long> qaIds);

}
