/*
 * Spring Data derives each query from its method name over customer-information rows. A row can be
 * locked by id, rows can be locked in batches by id, or a user-and-website pair can be checked for
 * existence. The locks need an active transaction.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.UserInformationTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/** 客户信息 */
@Repository
public interface UserInformationRepository
        extends BaseRepository<UserInformationTable> {

    /** 查询（用于行级锁） */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    UserInformationTable findFirstById(Long id);

    /** 查询批量（用于行级锁） */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<UserInformationTable> findAllByIdIn(List<Long> ids);

    /**
     * True when at least one row matches both the user id and the web-information id.
     */
    boolean existsByUserIdAndWebInformationId(Long userId, Long webInformationId);
}
