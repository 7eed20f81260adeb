/*
 * Repository for TransactionItemTable records that adds one lookup, fetching the items tied to a
 * given vault id.
 */
package com.crm.manager.repository;

import com.crm.rely.backend.dao.repository.BaseRepository;
import com.crm.rely.backend.model.pojo.table.TransactionItemTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface TransactionItemRepository extends BaseRepository<TransactionItemTable> {

    List<TransactionItemTable> findAllByVaultId(String vaultId);

}
