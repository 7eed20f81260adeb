/*
 * Serves vault data under /vaultody by delegating to VaultodyService and returning its results.
 * The transactions and search endpoints reject a blank vault id with a ServiceException before any
 * service call. Export fetches the transaction items, copies each into a TransactionItemExport,
 * and streams them to the HTTP response through ExportUtil under a generated name.
 */
package com.crm.manager.controller;

import com.crm.manager.service.VaultodyService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.model.dto.export.TransactionItemExport;
import com.crm.rely.backend.model.dto.vaultody.vaults.TransactionItemDto;
import com.crm.rely.backend.model.entity.vaultody.vaults.VaultTransactionsEntity;
import com.crm.rely.backend.model.entity.vaultody.vaults.VaultTransactionsSearchEntity;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;
import com.google.common.collect.Lists;

import javax.servlet.http.HttpServletResponse;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import com.crm.rely.backend.exception.ServiceException;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/vaultody")
public class VaultodyController {

    @Autowired
    private VaultodyService vaultodyService;


    /**
     * Takes no body; the service builds the whole response.
     */
    @PostMapping("/vaults/list")
    public BaseResultDto vaultsList() throws Exception {
        return vaultodyService.vaultsList();
    }

    @PostMapping("/vaults/transactions")
    public BaseResultDto vaultsTransactions(@RequestBody VaultTransactionsEntity entity) throws Exception {
        // Blank covers null, empty and whitespace-only ids, and each is rejected before the
        // service is called.
        if (StringUtils.isBlank(entity.getVaultId())) {
            throw new ServiceException("vault_id_not_null_error");
        }
        return vaultodyService.vaultsTransactions(entity);
    }


    /**
     * Applies the same vault id check as vaultsTransactions, here to the search entity type.
     */
    @PostMapping("/transaction/search/list")
    public BaseResultDto searchList(@RequestBody VaultTransactionsSearchEntity entity) throws Exception {
        if (StringUtils.isBlank(entity.getVaultId())) {
            throw new ServiceException("vault_id_not_null_error");
        }
        return vaultodyService.searchList(entity);
    }


    @PostMapping(value = "/export")
    public void export(@RequestBody VaultTransactionsEntity entity, HttpServletResponse response) throws Exception {
        // 查询业务数据
        List<TransactionItemDto> items = vaultodyService.queryExportItems(entity);
        // Each item becomes a fresh export object, so the export list keeps the service's order
        // and size.
        List<TransactionItemExport> exportDtos = Lists.newArrayList();
        for (TransactionItemDto item : items) {
            TransactionItemExport exportDto = new TransactionItemExport();
            // copyProperties copies each readable property that the target has under the same name
            // with a compatible type; all others stay at the export class's defaults.
            BeanUtils.copyProperties(item, exportDto);
            exportDtos.add(exportDto);
        }

        // The name is generated from the export prefix, and ExportUtil writes the rows into the
        // response, which is why the method returns nothing.
        String sheetName = FileProcessUtil.genExportFileName("VAULTODY_VAULT_TRANSACTIONS");
        ExportUtil.transferToResponse(sheetName, exportDtos, TransactionItemExport.class, response);
    }


}
