/*
 * Spring Data JPA derives every query here from its method name, reading action rows in code
 * order, or by id, id list or node id list.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysActionTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import java.util.List;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SysActionRepository extends BaseRepository<SysActionTable> {

    /**
     * @Description 获取系统功能操作
     **/
    List<SysActionTable> getAllByOrderByCode();
    
    /**
     * The pessimistic write lock blocks other lockers of the row until the calling transaction
     * ends, so callers must run inside a transaction.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysActionTable findFirstById(Long id);

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysActionTable> findAllByIdIn(List<Long> idIds);

    /**
     * @Description 根据节点id集合获取功能操作对象
     **/
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysActionTable> findAllByNodeIdIn(List<Long> nodeIds);
}
