/*
 * Repository for TransactionItemTable rows; findAllByVaultId returns the rows whose vaultId
 * matches the given string.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.dao.repository.BaseRepository;
import com.crm.rely.backend.model.pojo.table.TransactionItemTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface TransactionItemRepository extends BaseRepository<TransactionItemTable> {
    List<TransactionItemTable> findAllByVaultId(String vaultId);
}
