/*
 * Reads SysLoginTypeTable rows by id, with or without a write lock, by id list, or by comPoint and
 * hide.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysLoginTypeTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SysLoginTypeRepository extends BaseRepository<SysLoginTypeTable> {

    /**
     * Holds the row lock until the transaction ends; null when the id is absent.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysLoginTypeTable findFirstById(Long id);

    List<SysLoginTypeTable> findAllByIdIn(List<Long> ids);

    SysLoginTypeTable getFirstById(Long id);

    /**
     * Single-result query, so it throws if more than one row has this comPoint and hide pair.
     */
    SysLoginTypeTable findByComPointAndHide(Integer comPoint, Integer hide);


}
