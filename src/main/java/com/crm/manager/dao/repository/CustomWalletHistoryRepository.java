/*
 * Gives CustomWalletHistoryTable persistence through BaseRepository alone, declaring no queries of
 * its own.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomWalletHistoryTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomWalletHistoryRepository extends BaseRepository<CustomWalletHistoryTable> {


}
