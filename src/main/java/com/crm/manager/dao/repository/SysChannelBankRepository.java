/*
 * Spring Data derives each query from its method name over the bank-to-channel rows. Rows are
 * found by bank code or by channel code, either plainly or under a pessimistic write lock. The
 * delete removes every row whose id is outside the given list, so it must run inside a
 * transaction.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysChannelBankTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/** 基础数据源：银行通道 */
@Repository
public interface SysChannelBankRepository extends BaseRepository<SysChannelBankTable> {

    /**
     * Returns every row whose code equals the argument, and an empty list when none do.
     */
    List<SysChannelBankTable> getAllByCode(String code);

    /**
     * Unlocked read of all rows belonging to one channel code.
     */
    List<SysChannelBankTable> getAllByChannelCode(String channelCode);

    /**
     * Unlocked batch read over several channel codes in one query.
     */
    List<SysChannelBankTable> getAllByChannelCodeIn(List<String> channelCodes);

    /**
     * Locked form of the single-channel read; the rows stay locked until the transaction ends.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysChannelBankTable> findAllByChannelCode(String channelCode);

    /**
     * 批量查询（用于行级锁）
     *
     * @param ids 主键集合
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysChannelBankTable> findAllByIdIn(List<Long> ids);

    /**
     * Locked form of the batch read by channel codes; it needs an active transaction.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysChannelBankTable> findAllByChannelCodeIn(List<String> channelCodes);

    /**
     * 根据主键批量删除（排除）
     *
     * @param ids 主键集合
     */
    void deleteByIdNotIn(List<Long> ids);
}
