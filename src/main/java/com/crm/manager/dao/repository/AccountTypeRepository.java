/*
 * Repository for AccountTypeTable that declares no queries beyond those of BaseRepository.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.AccountTypeTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface AccountTypeRepository extends BaseRepository<AccountTypeTable> {
}
