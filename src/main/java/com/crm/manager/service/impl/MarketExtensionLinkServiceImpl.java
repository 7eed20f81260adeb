/*
 * Keeps the per-source tracking links of one marketing extension in step with the list of sources
 * submitted for it. save reconciles the two sets by id. A stored link with a matching entity is
 * updated, a stored link with no match is deleted, and any entity left over becomes a new row.
 * Each link is the extension's base link plus an ex parameter that carries the source code. A null
 * or empty list deletes all of the extension's links. Reads convert rows to DTOs or return null
 * when nothing is found.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.MarketExtensionLinkRepository;
import com.crm.manager.service.MarketExtensionLinkService;
import com.crm.rely.backend.core.dto.market.extension.link.MarketExtensionLinkDto;
import com.crm.rely.backend.core.entity.market.extension.link.MarketExtensionLinkSaveEntity;
import com.crm.rely.backend.core.pojo.table.MarketExtensionLinkTable;
import com.crm.rely.backend.core.pojo.table.MarketExtensionTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 活动推广链接接口实现
 *
 */
@Service
public class MarketExtensionLinkServiceImpl implements MarketExtensionLinkService {
    @Autowired
    private MarketExtensionLinkRepository repository;

    @Override
    public List<MarketExtensionLinkDto> getByExtensionId(Long informationId) throws ServiceException {
        // Returns null, not an empty list, when the extension has no links. Fields are copied one
        // by one into each DTO.
        List<MarketExtensionLinkTable> tables = repository.getAllByExtensionId(informationId);
        if (tables != null && tables.size() > 0) {
            List<MarketExtensionLinkDto> linkDtos = new ArrayList<MarketExtensionLinkDto>(tables.size());
            for (MarketExtensionLinkTable linkTable : tables) {
                MarketExtensionLinkDto linkDto = new MarketExtensionLinkDto();
                linkDto.setExtensionId(linkTable.getExtensionId());
                linkDto.setLink(linkTable.getLink());
                linkDto.setSourceCode(linkTable.getSourceCode());
                linkDto.setSourceName(linkTable.getSourceName());
                linkDto.setSourceNameEn(linkTable.getSourceNameEn());
                linkDto.setId(linkTable.getId());
                linkDtos.add(linkDto);
            }
            return linkDtos;
        }
        return null;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(List<MarketExtensionLinkSaveEntity> entities, MarketExtensionTable table) throws ServiceException {
        if (entities != null && entities.size() > 0) {
            List<MarketExtensionLinkTable> saveTables = new ArrayList<MarketExtensionLinkTable>(entities.size());
            // The extension's stored links are compared by id against the incoming entities.
            List<MarketExtensionLinkTable> linkTables = this.repository.findAllByExtensionId(table.getId());
            List<MarketExtensionLinkTable> deleteTables = null;
            if (linkTables != null && linkTables.size() > 0) {
                deleteTables = new ArrayList<MarketExtensionLinkTable>(linkTables.size());
                // For each stored link, the incoming entities are scanned for the same id. The
                // first match updates that link; with no match, the link is marked for deletion.
                for (MarketExtensionLinkTable linkTable : linkTables) {
                    boolean isDelete = true;
                    p:
                    for (int i = 0, size = entities.size(); i < size; i++) {
                        MarketExtensionLinkSaveEntity entity = entities.get(i);
                        if (entity != null) {
                            if (linkTable.getId().equals(entity.getId())) {
                                // This copies every same-named field from the entity, and then the
                                // modify audit fields are set from the entity's ip, time and user.
                                BeanUtils.copyProperties(entity, linkTable);
                                linkTable.setModifyIp(entity.getIp());
                                linkTable.setModifyTime(entity.getTime());
                                linkTable.setModifyUser(entity.getUserId());
                                saveTables.add(linkTable);
                                isDelete = false;
                                // Removing the matched entity changes the caller's list. A later
                                // stored link cannot match the same entity again, and the loop
                                // below sees only unmatched entities. The break right after the
                                // removal keeps the scan from reading a shifted index.
                                entities.remove(i);
                                // The link is rebuilt from the extension's base link after the
                                // copy, so any link the entity carried is replaced. For example,
                                // base "page?a=1" with source code S1 gives "page?a=1&ex=S1",
                                // while base "page" gives "page?ex=S1".
                                if (table.getLink().contains("?")) {
                                    linkTable.setLink(table.getLink() + "&ex=" + entity.getSourceCode());
                                } else {
                                    linkTable.setLink(table.getLink() + "?ex=" + entity.getSourceCode());
                                }
                                break p;
                            }
                        }
                    }
                    if (isDelete) {
                        deleteTables.add(linkTable);
                    }
                }

            }
            // These entities had no stored counterpart. Their id is cleared before copying, so a
            // new row carries no client-supplied id and is tied to this extension's id.
            for (MarketExtensionLinkSaveEntity entity : entities) {
                entity.setId(null);
                MarketExtensionLinkTable marketExtensionLinkTable = new MarketExtensionLinkTable();
                BeanUtils.copyProperties(entity, marketExtensionLinkTable);
                marketExtensionLinkTable.setExtensionId(table.getId());
                if (table.getLink().contains("?")) {
                    marketExtensionLinkTable.setLink(table.getLink() + "&ex=" + entity.getSourceCode());
                } else {
                    marketExtensionLinkTable.setLink(table.getLink() + "?ex=" + entity.getSourceCode());
                }
                marketExtensionLinkTable.setAddIp(entity.getIp());
                marketExtensionLinkTable.setAddTime(entity.getTime());
                marketExtensionLinkTable.setAddUser(entity.getUserId());
                saveTables.add(marketExtensionLinkTable);
            }
            // Saves run before deletes, and both run inside the one transaction.
            if (saveTables != null && saveTables.size() > 0) {
                repository.saveAll(saveTables);
            }
            if (deleteTables != null && deleteTables.size() > 0) {
                repository.deleteAll(deleteTables);
            }
        } else {
            // With no incoming entities, every stored link of the extension is removed.
            List<MarketExtensionLinkTable> linkTables = this.repository.findAllByExtensionId(table.getId());
            if (linkTables != null && linkTables.size() > 0) {
                this.repository.deleteAll(linkTables);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(List<Long> extensionIds) throws ServiceException {
        // A null or empty id list does nothing.
        if (extensionIds != null && extensionIds.size() > 0) {
            List<MarketExtensionLinkTable> linkTables = repository.findAllByExtensionIdIn(extensionIds);
            if (linkTables != null && linkTables.size() > 0) {
                repository.deleteAll(linkTables);
            }
        }
    }

    @Override
    public List<MarketExtensionLinkTable> getByExtensionIdIn(List<Long> extensionIds) throws ServiceException {
        // Returns null instead of an empty list; setLinks in the extension service checks for
        // both.
        List<MarketExtensionLinkTable> tables = this.repository.getAllByExtensionIdIn(extensionIds);
        if (tables != null && tables.size() > 0) {
            return tables;
        } else {
            return null;
        }
    }
}
