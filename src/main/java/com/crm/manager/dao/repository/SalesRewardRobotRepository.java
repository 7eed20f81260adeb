/*
 * Reads SalesRewardRobotTable rows by id, one under a write lock, one as a plain read, or many by
 * id list.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SalesRewardRobotTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SalesRewardRobotRepository extends BaseRepository<SalesRewardRobotTable> {

    /**
     * Holds the row lock until the transaction ends, so it needs an active transaction; null when
     * nothing matches.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SalesRewardRobotTable findFirstById(Long id);

    SalesRewardRobotTable getFirstById(Long id);

    List<SalesRewardRobotTable> findAllByIdIn(List<Long> ids);
}
