/*
 * Repository for demo-group leverage rows; each find method has a get twin that derives the same
 * query, and only findFirstById locks.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomGroupDemoLeverageTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomGroupDemoLeverageRepository extends BaseRepository<CustomGroupDemoLeverageTable> {

    /**
     * Locks the row with PESSIMISTIC_WRITE until the transaction ends.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomGroupDemoLeverageTable findFirstById(Long id);

    List<CustomGroupDemoLeverageTable> findAllByGroupId(Long groupId);

    /**
     * Matches rows whose group id is any of the listed ids.
     */
    List<CustomGroupDemoLeverageTable> findAllByGroupIdIn(List<Long> groupIds);

    List<CustomGroupDemoLeverageTable> getAllByGroupId(Long groupId);

    /**
     * Derives the same query as findAllByGroupIdIn.
     */
    List<CustomGroupDemoLeverageTable> getAllByGroupIdIn(List<Long> groupIds);
}
