/*
 * Spring Data derives each query from its method name over push-channel rows. They can be read by
 * id with or without a pessimistic write lock, or locked in batches by id. The locked forms need
 * an active transaction.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysPushMassageTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/** 基础数据源：推送渠道 */
@Repository
public interface SysPushMassageRepository extends BaseRepository<SysPushMassageTable> {

    /**
     * 查询（用于行级锁）
     *
     * @param id 主键ID
     * @return 对象
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysPushMassageTable findFirstById(Long id);

    /** 查询 */
    SysPushMassageTable getFirstById(Long id);

    /**
     * Batch read by ids under a pessimistic write lock, so the rows stay locked until the
     * transaction ends.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysPushMassageTable> findAllByIdIn(List<Long> ids);
}
