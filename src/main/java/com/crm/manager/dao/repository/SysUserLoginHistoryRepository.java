/*
 * Gives CRUD, paging and Specification-based dynamic queries over login history rows keyed by
 * Long, from the standard Spring Data JPA interfaces alone.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysUserLoginHistoryTable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface SysUserLoginHistoryRepository extends JpaRepository<SysUserLoginHistoryTable, Long>,
                                  JpaSpecificationExecutor<SysUserLoginHistoryTable> {

}
