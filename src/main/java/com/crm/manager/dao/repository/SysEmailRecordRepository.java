/*
 * Spring Data JPA repository for email send records; it adds only a locked single-row lookup by
 * id.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysEmailRecordTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/**
 * 邮件发送记录数据访问层
 */
@Repository
public interface SysEmailRecordRepository extends BaseRepository<SysEmailRecordTable> {

    /**
     * A pessimistic lock needs an active transaction; the row stays locked until that transaction
     * ends.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysEmailRecordTable findFirstById(Long id);

}
