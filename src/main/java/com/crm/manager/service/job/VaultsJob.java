/*
 * Runs daily at 01:00 to pull transaction records for each vault listed by the Vaultody service
 * and store those not already saved. vaultsJob reads the vault list and asks queryWithFilter for
 * each vault's new items. It copies them into TransactionItemTable rows tagged with the vault id
 * and item id, then saves all rows in one batchSave call. queryWithFilter first loads the item ids
 * already stored for that vault through recordByVaultId. It then pages through the remote
 * transactions with a starting-after cursor, dropping known ids via filterExistingItems.
 */
package com.crm.manager.service.job;

import com.crm.manager.service.VaultodyService;
import com.crm.rely.backend.model.dto.vaultody.vaults.TransactionItemDto;
import com.crm.rely.backend.model.dto.vaultody.vaults.VaultTransaction;
import com.crm.rely.backend.model.dto.vaultody.vaults.VaultodyVaultsListDto;
import com.crm.rely.backend.model.entity.vaultody.vaults.VaultTransactionsEntity;
import com.crm.rely.backend.model.pojo.table.TransactionItemTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
@Slf4j
public class VaultsJob {

    @Autowired
    private VaultodyService vaultodyService;


    @Scheduled(cron = "0 0 1 * * ?")
    public void vaultsJob() throws Exception {
        List<VaultodyVaultsListDto> vaultsList = vaultodyService.vaultsList().getData();
        if (CollectionUtils.isEmpty(vaultsList)) {
            log.info("没有获取到保险箱列表");
            return;
        }
        // Rows from all vaults accumulate here and are saved together only after every vault has
        // been read, so an exception while querying any vault means nothing is saved in that run.
        List<TransactionItemTable> tables = new LinkedList<>();
        List<String> vaultIds = vaultsList.stream().map(VaultodyVaultsListDto::getId).toList();
        for (String vaultId : vaultIds) {
            // 查询分页，手动过滤已存在的itemId
            List<TransactionItemDto> list = queryWithFilter(vaultId);
            if (CollectionUtils.isEmpty(list)) {
                continue;
            }
            for (TransactionItemDto transactionItemDto : list) {
                TransactionItemTable table = new TransactionItemTable();
                // copyProperties only fills same-named properties, which is why the DTO's id is
                // copied into itemId separately below.
                BeanUtils.copyProperties(transactionItemDto, table);
                // 设置vaultId
                table.setVaultId(vaultId);
                table.setItemId(transactionItemDto.getId());
                tables.add(table);
            }
        }
        if (CollectionUtils.isEmpty(tables)) {
            log.info("没有获取到保险箱交易记录:{}，定时任务结束", tables);
            return;
        }
        // 保存交易记录
        vaultodyService.batchSave(tables);
    }


    /**
     * 通过vaultId查询交易记录，并手动过滤已存在的itemId
     *
     * @param vaultId 保险箱ID
     * @return 过滤后的交易记录列表
     */
    private List<TransactionItemDto> queryWithFilter(String vaultId) throws Exception {
        // 构建查询参数
        VaultTransactionsEntity entity = new VaultTransactionsEntity();
        entity.setVaultId(vaultId);
        List<TransactionItemDto> result = new ArrayList<>();
        // 查询已存在的itemId
        List<String> existingItemIds = recordByVaultId(vaultId);
        // The stored ids go into a HashSet so each item on every page is checked in constant time.
        Set<String> existingIdSet = new HashSet<>(existingItemIds);

        // 首次查询
        VaultTransaction vaultTransaction = vaultodyService.vaultTransaction(entity);
        // An empty first page ends the query at once with an empty result.
        if (vaultTransaction.getList() == null || vaultTransaction.getList().isEmpty()) {
            return result;
        }

        // 过滤第一页数据
        List<TransactionItemDto> filteredList = filterExistingItems(vaultTransaction.getList(), existingIdSet);
        result.addAll(filteredList);

        // 还有更多数据时继续分页查询
        while (Boolean.TRUE.equals(vaultTransaction.getHasMore()) && vaultTransaction.getList() != null && !vaultTransaction.getList().isEmpty()) {
            // 分页查询，使用最后一个元素的id作为下一页的起始参数
            String lastId = vaultTransaction.getList().get(vaultTransaction.getList().size() - 1).getId();
            // The cursor is the id of the last item on the unfiltered page, so paging still
            // advances when every item on that page was already stored. The loop goes on only
            // while hasMore is true and the last page had items.
            entity.setStartingAfter(lastId);
            vaultTransaction = vaultodyService.vaultTransaction(entity);
            if (vaultTransaction.getList() == null || vaultTransaction.getList().isEmpty()) {
                // An empty page stops paging even though the previous page reported more.
                break;
            }
            filteredList = filterExistingItems(vaultTransaction.getList(), existingIdSet);
            result.addAll(filteredList);
        }
        return result;
    }

    /**
     * 过滤掉已存在的itemId
     *
     * @param items         交易记录列表
     * @param existingIdSet 已存在的itemId集合
     * @return 过滤后的交易记录列表
     */
    private List<TransactionItemDto> filterExistingItems(List<TransactionItemDto> items, Set<String> existingIdSet) {
        // Null or empty input yields an immutable empty list.
        if (items == null || items.isEmpty()) {
            return Collections.emptyList();
        }
        // Null items and items without an id are dropped along with ids already stored.
        return items.stream()
                .filter(item -> item != null && item.getId() != null)
                .filter(item -> !existingIdSet.contains(item.getId()))
                .collect(Collectors.toList());
    }


    private List<String> recordByVaultId(String vaultId) {
        List<TransactionItemTable> list = vaultodyService.finAllByVaultId(vaultId);
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        // Only the itemId of each stored row is kept; this list seeds the lookup set in
        // queryWithFilter.
        return list.stream().map(TransactionItemTable::getItemId).toList();
    }

}
