/*
 * Calls the Vaultody REST API using the configured base url and key, and reads stored transaction
 * rows back from the local repository. Every remote call goes through get, which adds the key
 * header and returns the data object of the JSON reply. vaultTransaction fetches one page of a
 * vault's transactions, and queryExportItems repeats it with a cursor until the API reports no
 * more. batchSave, finAllByVaultId and searchList work only on stored rows.
 */
package com.crm.manager.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.dao.repository.TransactionItemRepository;
import com.crm.manager.service.VaultodyService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.model.dto.vaultody.vaults.TransactionItemDto;
import com.crm.rely.backend.model.dto.vaultody.vaults.VaultTransaction;
import com.crm.rely.backend.model.dto.vaultody.vaults.VaultodyVaultsListDto;
import com.crm.rely.backend.model.entity.vaultody.vaults.VaultTransactionsEntity;
import com.crm.rely.backend.model.entity.vaultody.vaults.VaultTransactionsSearchEntity;
import com.crm.rely.backend.model.pojo.table.TransactionItemTable;
import com.crm.rely.backend.util.FormatPage;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * The vaults of the Vaultody custody API (vaultody.url, key vaultody.apiKey) and their transactions, which the
 * daily VaultsJob copies into vaultody_transaction_item for the local search.
 */
@Service
public class VaultodyServiceImpl implements VaultodyService {
    /**
     * Page size sent to the API when the request gives no limit.
     */
    private static final int LIMIT = 50;

    @Value("${vaultody.url}")
    private String url;
    @Value("${vaultody.apiKey:}")
    private String apiKey;
    @Autowired
    private TransactionItemRepository transactionItemRepository;

    /**
     * Built here with default settings instead of being injected, and shared by every call this
     * service makes.
     */
    private final RestTemplate restTemplate = new RestTemplate();

    private JSONObject get(UriComponentsBuilder uri) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("x-api-key", apiKey);
        String body = restTemplate.exchange(uri.toUriString(), HttpMethod.GET, new HttpEntity<>(headers), String.class).getBody();
        // Only the data member of the reply is returned; callers read items from it and, for
        // transactions, hasMore.
        return JSON.parseObject(body).getJSONObject("data");
    }

    @Override
    public BaseResultDto<List<VaultodyVaultsListDto>> vaultsList() {
        JSONObject data = get(UriComponentsBuilder.fromHttpUrl(url).path("/vaults"));
        return BaseResultDto.success(data.getJSONArray("items").toJavaList(VaultodyVaultsListDto.class));
    }

    @Override
    public BaseResultDto vaultsTransactions(VaultTransactionsEntity entity) {
        return BaseResultDto.success(vaultTransaction(entity));
    }

    @Override
    public VaultTransaction vaultTransaction(VaultTransactionsEntity entity) {
        // The path keeps {vaultId} as a template variable, and the limit falls back to LIMIT, so a
        // null limit sends limit=50.
        UriComponentsBuilder uri = UriComponentsBuilder.fromHttpUrl(url).path("/vaults/{vaultId}/transactions")
                .queryParam("limit", entity.getLimit() == null ? LIMIT : entity.getLimit());
        // The cursor is sent only when it is set, so the first call asks for the first page.
        if (entity.getStartingAfter() != null) {
            uri.queryParam("startingAfter", entity.getStartingAfter());
        }
        // buildAndExpand fills in and encodes the vault id; the result is wrapped back into a
        // builder because get takes a builder.
        JSONObject data = get(UriComponentsBuilder.fromUriString(uri.buildAndExpand(entity.getVaultId()).toUriString()));
        VaultTransaction transaction = new VaultTransaction();
        transaction.setList(data.getJSONArray("items").toJavaList(TransactionItemDto.class));
        transaction.setHasMore(data.getBoolean("hasMore"));
        return transaction;
    }

    /**
     * Every transaction of the vault, page after page.
     */
    @Override
    public List<TransactionItemDto> queryExportItems(VaultTransactionsEntity entity) {
        List<TransactionItemDto> items = new ArrayList<>();
        VaultTransaction page = vaultTransaction(entity);
        items.addAll(page.getList());
        // The loop stops when hasMore is false or null, or when a page is empty, since an empty
        // page has no last id to continue from. With limit 50 and 120 transactions, it makes three
        // calls that return 50, 50 and 20 items.
        while (Boolean.TRUE.equals(page.getHasMore()) && !page.getList().isEmpty()) {
            // The last item id of each page becomes startingAfter for the next call. This changes
            // the caller's entity, which ends up holding the last cursor used.
            entity.setStartingAfter(page.getList().get(page.getList().size() - 1).getId());
            page = vaultTransaction(entity);
            items.addAll(page.getList());
        }
        return items;
    }

    @Override
    public void batchSave(List<TransactionItemTable> tables) {
        transactionItemRepository.saveAll(tables);
    }

    @Override
    public List<TransactionItemTable> finAllByVaultId(String vaultId) {
        return transactionItemRepository.findAllByVaultId(vaultId);
    }

    /**
     * The kept transactions of a vault, newest first, narrowed by status.
     */
    @Override
    public BaseResultDto searchList(VaultTransactionsSearchEntity entity) {
        Pageable page = FormatPage.formatPageable(entity.getPage());
        // Without a status the filter is the vault id alone; with a status, both must match. The
        // sort by id after createdTimestamp breaks ties, so rows with the same timestamp keep a
        // fixed order across pages.
        Page<TransactionItemTable> tables = transactionItemRepository.findAll((root, query, cb) -> entity.getStatus() == null
                        ? cb.equal(root.get("vaultId"), entity.getVaultId())
                        : cb.and(cb.equal(root.get("vaultId"), entity.getVaultId()), cb.equal(root.get("status"), entity.getStatus())),
                PageRequest.of(page.getPageNumber(), page.getPageSize(), Sort.by(Sort.Direction.DESC, "createdTimestamp", "id")));
        List<TransactionItemDto> dtos = new ArrayList<>();
        for (TransactionItemTable table : tables) {
            TransactionItemDto dto = new TransactionItemDto();
            BeanUtils.copyProperties(table, dto);
            // The DTO id becomes the API's item id, replacing the local row id copied above.
            dto.setId(table.getItemId());
            dtos.add(dto);
        }
        // The total element count is cast to int for the pager.
        return ResultWithPagerDto.success(PageDto.format(entity, (int) tables.getTotalElements()), dtos);
    }
}
