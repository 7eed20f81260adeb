/*
 * Reads SysApproveEmailTable rows by id, one under a write lock, one as a plain read, or many by
 * id list.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysApproveEmailTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SysApproveEmailRepository extends BaseRepository<SysApproveEmailTable> {

    /**
     * Holds the row lock until the transaction ends, so it needs an active transaction; null when
     * nothing matches.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysApproveEmailTable findFirstById(Long id);

    SysApproveEmailTable getFirstById(Long id);

    List<SysApproveEmailTable> findAllByIdIn(List<Long> ids);

}
