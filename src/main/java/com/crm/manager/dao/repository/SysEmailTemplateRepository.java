/*
 * Spring Data JPA repository for email templates. It offers unlocked lookup and existence checks
 * by code, plus locked reads by id, by id list and by notification object.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysEmailTemplateTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/**
 * @description: 邮件模板数据访问层
 */
@Repository
public interface SysEmailTemplateRepository extends BaseRepository<SysEmailTemplateTable> {

    SysEmailTemplateTable getByCode(String code);

    /**
     * Lets callers test whether a code is taken without loading the row.
     */
    boolean existsByCode(String code);

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysEmailTemplateTable findFirstById(Long id);

    /**
     * All templates returned stay write-locked for the rest of the calling transaction.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysEmailTemplateTable> findByIdIn(List<Long> ids);

    /**
     * Locks every template that matches the notification object, not only the first.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysEmailTemplateTable> findAllByNotificationObject(Integer notificationObject);

}
