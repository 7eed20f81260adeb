/*
 * Keeps the tag rows of one information record in step with a tag list sent from the web layer,
 * and reads them back. save loads the stored rows and updates those whose ID appears in the
 * request. It deletes stored rows the request no longer names and inserts the leftover entries as
 * new rows, in one transaction. A null or empty request deletes all stored tags. Lookups return
 * null instead of an empty list, and getByInformationIdIn returns the repository's list unwrapped
 * for WebInformationServiceImpl.setTags to take rows out of.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.WebInformationTagRepository;
import com.crm.manager.service.WebInformationTagService;
import com.crm.rely.backend.core.dto.web.information.tag.WebInformationTagDto;
import com.crm.rely.backend.core.entity.web.information.tag.WebInformationTagSaveEntity;
import com.crm.rely.backend.core.pojo.table.WebInformationTagTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 基础信息-标签 Service实现
 */
@Service
public class WebInformationTagServiceImpl implements WebInformationTagService {

    /**
     * Every read and write in this class goes through this repository.
     */
    @Autowired
    private WebInformationTagRepository webInformationTagRepository;

    /**
     * 查询某个信息下面的所有标签
     *
     * @param informationId 信息ID
     * @return 信息-标签信息
     * @throws ServiceException 业务异常
     */
    @Override
    public List<WebInformationTagDto> getByInformationId(Long informationId) throws ServiceException {
        // Only the ID and the tag text of each stored row go into the DTOs.
        List<WebInformationTagTable> byActivityId = webInformationTagRepository.getAllByInformationId(informationId);
        if (byActivityId != null && byActivityId.size() > 0) {
            List<WebInformationTagDto> tagDtos = new ArrayList<>(byActivityId.size());
            for (WebInformationTagTable webInformationTagTable : byActivityId) {
                WebInformationTagDto webInformationTagDto = new WebInformationTagDto();
                webInformationTagDto.setTag(webInformationTagTable.getTag());
                webInformationTagDto.setId(webInformationTagTable.getId());
                tagDtos.add(webInformationTagDto);
            }
            return tagDtos;
        }
        // The result is null, not an empty list, when the record has no tags, and searchSingle
        // passes that null on.
        return null;
    }

    /**
     * 保存或更新信息-标签列表
     *
     * @param entities      信息-标签列表
     * @param informationId 信息ID
     * @throws ServiceException 业务异常
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(List<WebInformationTagSaveEntity> entities, Long informationId) throws ServiceException {
        if (entities != null && entities.size() > 0) {
            List<WebInformationTagTable> webInformationTagSaveTables = new ArrayList<>(entities.size());
            //要删除的标签行
            List<WebInformationTagTable> webInformationTagDeleteTables = null;
            List<WebInformationTagTable> webInformationTagTables = webInformationTagRepository.findAllByInformationId(informationId);
            if (webInformationTagTables != null && webInformationTagTables.size() > 0) {
                //如果原有标签存在且大于0行，就走编辑流程
                webInformationTagDeleteTables = new ArrayList<>(webInformationTagTables.size());
                // Each stored row looks for an incoming entry with the same ID, and each match is
                // removed from entities so it is not inserted again. Example: stored 7, 8 and 9,
                // incoming {8, null}. Row 7 finds no match and is queued for deletion. Row 8
                // matches and is updated, leaving {null}. Row 9 is queued for deletion. Then the
                // null-ID entry is inserted.
                for (WebInformationTagTable webInformationTagTable : webInformationTagTables) {
                    boolean isDelete = true;
                    for (int i = 0, size = entities.size(); i < size; i++) {
                        if (entities.get(i).getId() == null) {
                            //如果要添加的编辑行没有ID，说明为新增，不进行下面操作，继续编辑下一行
                            continue;
                        }
                        // Stored rows must have a non-null ID, and the IDs are compared by value.
                        if (webInformationTagTable.getId().equals(entities.get(i).getId())) {
                            //比对对象ID
                            //重新赋值到Table中
                            BeanUtils.copyProperties(entities.get(i), webInformationTagTable);
                            webInformationTagTable.setModifyIp(entities.get(i).getIp());
                            webInformationTagTable.setModifyTime(entities.get(i).getTime());
                            webInformationTagTable.setModifyUser(entities.get(i).getUserId());
                            //放入集合，供后续编辑
                            webInformationTagSaveTables.add(webInformationTagTable);
                            isDelete = false;
                            //从要新增的集合中删除该行
                            entities.remove(i);
                            break;
                        }
                    }
                    if (isDelete) {
                        //需要删除
                        webInformationTagDeleteTables.add(webInformationTagTable);
                    }
                }
            }

            // Each entry left here either had no ID or had one matching no stored row of this
            // record, and both kinds are inserted.
            for (WebInformationTagSaveEntity webInformationTagSaveEntity : entities) {
                //保险期间，保证这个ID为NULL
                webInformationTagSaveEntity.setId(null);
                //剩下的就是需要新增的对象
                WebInformationTagTable webInformationTagTable = new WebInformationTagTable();
                BeanUtils.copyProperties(webInformationTagSaveEntity, webInformationTagTable);
                // The owner comes from the parameter, so an inserted row always belongs to the
                // record being saved.
                webInformationTagTable.setInformationId(informationId);
                webInformationTagTable.setAddIp(webInformationTagSaveEntity.getIp());
                webInformationTagTable.setAddTime(webInformationTagSaveEntity.getTime());
                webInformationTagTable.setAddUser(webInformationTagSaveEntity.getUserId());
                webInformationTagSaveTables.add(webInformationTagTable);
            }
            //需要更新或保存的
            if (webInformationTagSaveTables != null && webInformationTagSaveTables.size() > 0) {
                // Updates and inserts are saved in one batch before the deletes, and the
                // transaction rolls both back on any exception, checked ones included.
                webInformationTagRepository.save(webInformationTagSaveTables);
            }
            //需要删除的
            if (webInformationTagDeleteTables != null && webInformationTagDeleteTables.size() > 0) {
                webInformationTagRepository.delete(webInformationTagDeleteTables);
            }
        } else {
            //因为web传递过来的值为NULL，则查询之前的Tags,如果存在则全部删除
            List<WebInformationTagTable> webInformationTagRepositoryAllByInformationId = webInformationTagRepository.findAllByInformationId(informationId);
            // The delete runs only when the record has stored tags.
            if (webInformationTagRepositoryAllByInformationId != null && webInformationTagRepositoryAllByInformationId.size() > 0) {
                webInformationTagRepository.delete(webInformationTagRepositoryAllByInformationId);
            }
        }
    }

    /**
     * 删除信息-标签列表
     *
     * @param informationIds 信息IDs
     * @throws ServiceException 业务异常
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(List<Long> informationIds) throws ServiceException {
        // A null or empty ID list does nothing.
        if (informationIds != null && informationIds.size() > 0) {
            List<WebInformationTagTable> webInformationTagRepositoryAllByInformationIdIn = webInformationTagRepository.findAllByInformationIdIn(informationIds);
            //如果删除的标签存在则删除
            if (webInformationTagRepositoryAllByInformationIdIn != null && webInformationTagRepositoryAllByInformationIdIn.size() > 0) {
                webInformationTagRepository.delete(webInformationTagRepositoryAllByInformationIdIn);
            }
        }
    }

    /**
     * 通过基础信息ID列表获取基础信息编辑标签列表信息
     *
     * @param informationIds 基础信息ID列表
     * @return 信息-标签列表信息
     * @throws ServiceException 业务异常
     */
    @Override
    public List<WebInformationTagTable> getByInformationIdIn(List<Long> informationIds) throws ServiceException {
        // When rows exist, the repository's list is returned as it is.
        // WebInformationServiceImpl.setTags removes the matched rows from it, so the list must be
        // mutable.
        List<WebInformationTagTable> webInformationTagRepositoryAllByInformationIdIn = webInformationTagRepository.getAllByInformationIdIn(informationIds);
        if (webInformationTagRepositoryAllByInformationIdIn != null && webInformationTagRepositoryAllByInformationIdIn.size() > 0) {
            return webInformationTagRepositoryAllByInformationIdIn;
        }
        return null;
    }
}
