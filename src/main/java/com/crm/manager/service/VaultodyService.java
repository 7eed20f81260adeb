/*
 * Contract for vault data: listing vaults, querying a vault's transactions as a wrapped result, a
 * single VaultTransaction or export items, saving transaction items in batch, reading stored items
 * by vault id, and a searchList by search entity.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.model.dto.vaultody.vaults.TransactionItemDto;
import com.crm.rely.backend.model.dto.vaultody.vaults.VaultTransaction;
import com.crm.rely.backend.model.dto.vaultody.vaults.VaultodyVaultsListDto;
import com.crm.rely.backend.model.entity.vaultody.vaults.VaultTransactionsEntity;
import com.crm.rely.backend.model.entity.vaultody.vaults.VaultTransactionsSearchEntity;
import com.crm.rely.backend.model.pojo.table.TransactionItemTable;

import java.util.List;

/**
 * 金库
 */
public interface VaultodyService {

    BaseResultDto<List<VaultodyVaultsListDto>> vaultsList() throws Exception;

    BaseResultDto vaultsTransactions(VaultTransactionsEntity vaultTransactionsEntity) throws Exception;

    List<TransactionItemDto> queryExportItems(VaultTransactionsEntity vaultTransactionsEntity) throws Exception;

    void batchSave(List<TransactionItemTable> TransactionItemTables);

    List<TransactionItemTable> finAllByVaultId(String vaultId);

    /**
     * Takes the same VaultTransactionsEntity as vaultsTransactions and queryExportItems, but
     * yields one VaultTransaction instead of a wrapped result or item list.
     */
    VaultTransaction vaultTransaction(VaultTransactionsEntity vaultTransactionsEntity) throws Exception;

    BaseResultDto searchList(VaultTransactionsSearchEntity searchEntity);

}
