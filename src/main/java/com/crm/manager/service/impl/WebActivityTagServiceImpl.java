/*
 * Keeps the tag rows of one activity in step with a tag list sent from the web layer, and reads
 * them back. save loads the stored rows, matches each one to an incoming entry by ID, and updates
 * every match. It queues stored rows with no match for deletion and inserts the entries that are
 * left over, all in one transaction. A null or empty list deletes every stored tag of the
 * activity. The lookups return null rather than an empty list when nothing is found, so callers
 * must check for null.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.WebActivityTagRepository;
import com.crm.manager.service.WebActivityTagService;
import com.crm.rely.backend.core.dto.web.activity.tag.WebActivityTagDto;
import com.crm.rely.backend.core.entity.web.activity.tag.WebActivityTagSaveEntity;
import com.crm.rely.backend.core.pojo.table.WebActivityTagTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 活动-标签 Service实现
 */
@Service
public class WebActivityTagServiceImpl implements WebActivityTagService {

    /**
     * Every read and write in this class goes through this repository.
     */
    @Autowired
    private WebActivityTagRepository webActivityTagRepository;

    /**
     * 查询某个活动下面的所有标签
     *
     * @param activityId 活动ID
     * @return 活动-标签信息
     * @throws ServiceException 业务异常
     */
    @Override
    public List<WebActivityTagDto> getByActivityId(Long activityId) throws ServiceException {
        // Only the ID and the tag text are copied into each DTO, so no other stored column reaches
        // the caller.
        List<WebActivityTagTable> byActivityId = webActivityTagRepository.getAllByActivityId(activityId);
        if (byActivityId != null && byActivityId.size() > 0) {
            List<WebActivityTagDto> tagDtos = new ArrayList<>(byActivityId.size());
            for (WebActivityTagTable webActivityTagTable : byActivityId) {
                WebActivityTagDto webActivityTagDto = new WebActivityTagDto();
                webActivityTagDto.setTag(webActivityTagTable.getTag());
                webActivityTagDto.setId(webActivityTagTable.getId());
                tagDtos.add(webActivityTagDto);
            }
            return tagDtos;
        }
        // The result is null, not an empty list, when the activity has no tags.
        return null;
    }

    /**
     * 保存或更新活动-标签列表
     *
     * @param entities   活动-标签列表
     * @param activityId 活动ID
     * @throws ServiceException 业务异常
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(List<WebActivityTagSaveEntity> entities, Long activityId) throws ServiceException {
        if (entities != null && entities.size() > 0) {
            List<WebActivityTagTable> webActivitySaveTagTables = new ArrayList<>(entities.size());
            //要删除的标签行
            List<WebActivityTagTable> webActivityDeleteTagTables = null;
            //查询原来的标签信息
            List<WebActivityTagTable> webActivityTagTables = webActivityTagRepository.findAllByActivityId(activityId);
            if (webActivityTagTables != null && webActivityTagTables.size() > 0) {
                //如果原有标签存在且大于0行，就走编辑流程
                webActivityDeleteTagTables = new ArrayList<>(webActivityTagTables.size());
                // Each stored row is compared with the incoming entries by ID, and a matched entry
                // is removed from entities, so whatever is left after this loop is the set to
                // insert. Example: stored IDs 1 and 2, incoming {1, null, 5}. Row 1 matches and is
                // updated, and entities becomes {null, 5}. Row 2 finds no match and is queued for
                // deletion. Both remaining entries are then inserted as new rows, including the
                // one that carried ID 5.
                for (WebActivityTagTable webActivityTagTable : webActivityTagTables) {
                    boolean isDelete = true;
                    for (int i = 0, size = entities.size(); i < size; i++) {
                        if (entities.get(i).getId() == null) {
                            //如果要添加的编辑行没有ID，说明为新增，不进行下面操作，继续编辑下一行
                            continue;
                        }
                        // Stored rows must have a non-null ID here, and Long.equals compares the
                        // IDs by value.
                        if (webActivityTagTable.getId().equals(entities.get(i).getId())) {
                            //比对对象ID
                            //重新赋值到Table中
                            BeanUtils.copyProperties(entities.get(i), webActivityTagTable);
                            webActivityTagTable.setModifyIp(entities.get(i).getIp());
                            webActivityTagTable.setModifyTime(entities.get(i).getTime());
                            webActivityTagTable.setModifyUser(entities.get(i).getUserId());
                            //放入集合，供后续编辑
                            webActivitySaveTagTables.add(webActivityTagTable);
                            isDelete = false;
                            //从要新增的集合中删除该行
                            entities.remove(i);
                            break;
                        }
                    }
                    if (isDelete) {
                        //需要删除
                        webActivityDeleteTagTables.add(webActivityTagTable);
                    }
                }
            }

            // Each entry left here either had no ID or had an ID matching no stored row of this
            // activity, and both kinds become inserts.
            for (WebActivityTagSaveEntity webActivityTagSaveEntity : entities) {
                //保险期间，保证这个ID为NULL
                webActivityTagSaveEntity.setId(null);
                //剩下的就是需要新增的对象
                WebActivityTagTable webActivityTagTable = new WebActivityTagTable();
                BeanUtils.copyProperties(webActivityTagSaveEntity, webActivityTagTable);
                // The owner is taken from the parameter, not from the entry, so every inserted row
                // belongs to the activity being saved.
                webActivityTagTable.setActivityId(activityId);
                webActivityTagTable.setAddIp(webActivityTagSaveEntity.getIp());
                webActivityTagTable.setAddTime(webActivityTagSaveEntity.getTime());
                webActivityTagTable.setAddUser(webActivityTagSaveEntity.getUserId());
                webActivitySaveTagTables.add(webActivityTagTable);
            }
            //需要更新或保存的
            if (webActivitySaveTagTables != null && webActivitySaveTagTables.size() > 0) {
                // Updates and inserts go in one batch before the deletes. rollbackFor Exception
                // rolls all of them back if any step throws, a checked ServiceException included.
                webActivityTagRepository.save(webActivitySaveTagTables);
            }
            //需要删除的
            if (webActivityDeleteTagTables != null && webActivityDeleteTagTables.size() > 0) {
                webActivityTagRepository.delete(webActivityDeleteTagTables);
            }
        } else {
            //因为web传递过来的值为NULL，则查询之前的Tags,如果存在则全部删除
            List<WebActivityTagTable> webActivityTagTables = webActivityTagRepository.findAllByActivityId(activityId);
            if (webActivityTagTables != null && webActivityTagTables.size() > 0) {
                webActivityTagRepository.delete(webActivityTagTables);
            }
        }
    }

    /**
     * 删除活动-标签列表
     *
     * @param activityIds 活动IDS
     * @throws ServiceException 业务异常
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(List<Long> activityIds) throws ServiceException {
        // A null or empty ID list does nothing.
        if (activityIds != null && activityIds.size() > 0) {
            List<WebActivityTagTable> webActivityTagTables = webActivityTagRepository.findAllByActivityIdIn(activityIds);
            //如果删除的标签存在则删除
            if (webActivityTagTables != null && webActivityTagTables.size() > 0) {
                webActivityTagRepository.delete(webActivityTagTables);
            }
        }
    }

    /**
     * 通过活动ID列表获取活动编辑标签列表信息
     *
     * @param activityIds 活动ID列表
     * @return 活动-标签列表信息
     * @throws ServiceException 业务异常
     */
    @Override
    public List<WebActivityTagTable> getByActivityIdIn(List<Long> activityIds) throws ServiceException {
        // Returns the rows as the repository loaded them, or null when no activity in the list has
        // tags.
        List<WebActivityTagTable> webActivityTagTables = webActivityTagRepository.getAllByActivityIdIn(activityIds);
        if (webActivityTagTables != null && webActivityTagTables.size() > 0) {
            return webActivityTagTables;
        }
        return null;
    }
}
