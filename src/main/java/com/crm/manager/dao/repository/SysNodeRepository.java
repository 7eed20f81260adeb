/*
 * Loads permission node rows under a pessimistic write lock, by one id, by an id list, or by a
 * parent id list so a node's direct children can be updated together.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysNodeTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import java.util.List;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SysNodeRepository extends BaseRepository<SysNodeTable> {

    /**
     * Returns null when no row has this id.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysNodeTable findFirstById(Long id);

    /**
     * @Description 批量更新权限节点信息
     **/
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysNodeTable> findAllByIdIn(List<Long> idList);

    /**
     * @Description 批量更新子集权限节点
     **/
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysNodeTable> findAllByPidIn(List<Long> pidList);
}
