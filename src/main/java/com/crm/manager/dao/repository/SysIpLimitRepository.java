/*
 * Queries IP limit rows through Spring Data JPA method-name derivation. The find variants take a
 * pessimistic write lock for read-then-update work, while the get variants and the IP existence
 * check read without locking.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysIpLimitTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import java.util.List;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SysIpLimitRepository extends BaseRepository<SysIpLimitTable> {

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysIpLimitTable findFirstById(Long id);

    /**
     * Same lookup as findFirstById but without a lock, for read-only use.
     */
    SysIpLimitTable getFirstById(Long id);

    /**
     * 批量更新
     * @param idList id集合
     * @return 系统ip限制集合
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysIpLimitTable> findAllByIdIn(List<Long> idList);

    /**
     * @Description 获取全部的ip数据
     **/
    List<SysIpLimitTable> getAllByIdIsNotNull();

    /**
     * @Description 根据ip地址获取是否存在
     **/
    boolean existsByIp(String ip);
}
