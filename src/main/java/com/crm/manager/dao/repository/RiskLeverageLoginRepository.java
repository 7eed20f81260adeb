package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.RiskLeverageLoginTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/** 风控：账户杠杆 */
@Repository
public interface RiskLeverageLoginRepository extends BaseRepository<RiskLeverageLoginTable> {

    /**
     * Unlocked read by primary key; null when no row matches. Before an update, use findFirstById,
     * which holds a write lock on the row until the transaction ends.
     */
    RiskLeverageLoginTable getFirstById(Long id);

    /**
     * 查询（用于修改）
     *
     * @param id 主键
     * @return 对象
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    RiskLeverageLoginTable findFirstById(Long id);

    /**
     * 查询批量（用于修改）
     *
     * @param ids 主键集合
     * @return 列表集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<RiskLeverageLoginTable> findAllByIdIn(List<Long> ids);

    /**
     * 根据账户判断是否存在
     *
     * @param login 账户
     * @return true存在，false不存在
     */
    boolean existsByLogin(Long login);
}
