/*
 * Serves create, read, update, delete and paged search for information records, each carrying tags
 * that WebInformationTagService keeps. Writes save the information row first and then pass its
 * tags and ID to the tag service inside one transaction, so a failure in the tags rolls the row
 * back too. Reads copy rows into search DTOs and attach tags. searchSingle fetches the tags for
 * one ID. pageSearchList counts, loads one page, and hands out a single batch of tags across that
 * page through setTags. Uploads go to the inherited saveFile under a fixed sub-path.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.WebInformationMapper;
import com.crm.manager.dao.repository.WebInformationRepository;
import com.crm.manager.service.WebInformationService;
import com.crm.manager.service.WebInformationTagService;
import com.crm.manager.service.impl.base.BaseUploadServiceImpl;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.information.WebInformationSearchDto;
import com.crm.rely.backend.core.dto.web.information.tag.WebInformationTagDto;
import com.crm.rely.backend.core.entity.web.information.WebInformationAddEntity;
import com.crm.rely.backend.core.entity.web.information.WebInformationDeleteEntity;
import com.crm.rely.backend.core.entity.web.information.WebInformationSearchListEntity;
import com.crm.rely.backend.core.entity.web.information.WebInformationUpdateEntity;
import com.crm.rely.backend.core.pojo.table.WebInformationTable;
import com.crm.rely.backend.core.pojo.table.WebInformationTagTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 基础信息ServiceImpl实现
 */
@Service
public class WebInformationServiceImpl extends BaseUploadServiceImpl implements WebInformationService {
    /**
     * Used for reads and writes by ID.
     */
    @Autowired
    private WebInformationRepository webInformationRepository;
    /**
     * Owns the tag rows; every write here ends by calling it with the record's ID.
     */
    @Autowired
    private WebInformationTagService webInformationTagService;
    /**
     * Used only for the filtered count and page queries of pageSearchList.
     */
    @Autowired
    private WebInformationMapper webInformationMapper;

    /**
     * 通过ID获取信息
     *
     * @param id 信息ID
     * @return 信息
     * @throws ServiceException 业务异常
     */
    @Override
    public WebInformationTable getById(Long id) throws ServiceException {
        // Throws when no row has this ID, so callers never get null.
        WebInformationTable table = webInformationRepository.getFirstById(id);
        if (table == null) {
            throw new ServiceException("activity_not_exist_error");
        }
        return table;
    }

    /**
     * 通过ID查询信息 含标签
     *
     * @param id 信息ID
     * @return 信息信息
     * @throws ServiceException 业务异常
     */
    @Override
    public BaseResultDto<WebInformationSearchDto> searchSingle(Long id) throws ServiceException {
        WebInformationTable webInformationTable = getById(id);
        if (webInformationTable == null) {
            throw new ServiceException("system_error");
        }
        WebInformationSearchDto webInformationSearchDto = new WebInformationSearchDto();
        //信息赋值
        BeanUtils.copyProperties(webInformationTable, webInformationSearchDto);
        //设置标签dto
        List<WebInformationTagDto> tags = webInformationTagService.getByInformationId(id);
        webInformationSearchDto.setTags(tags);

        return BaseResultDto.success(webInformationSearchDto);
    }

    /**
     * 分页查询信息 含标签信息
     *
     * @param entity 分页信息
     * @return base_result_dto
     * @throws ServiceException 业务异常
     */
    @Override
    public ResultWithPagerDto<WebInformationSearchDto> pageSearchList(WebInformationSearchListEntity entity) throws ServiceException {
        //查询信息总数
        Integer count = webInformationMapper.countList(entity);
        // The page descriptor is built from the request and the total before any rows are read,
        // and it is returned in every branch, including when the count is null or zero.
        PageDto pageDto = PageDto.format(entity, count);
        // A null count is treated like zero and skips the page query.
        if (count != null && count > 0) {
            //获取信息列表
            List<WebInformationTable> webInformationTables = webInformationMapper.pageList(entity);
            if (webInformationTables != null && webInformationTables.size() > 0) {
                List<WebInformationSearchDto> webInformationSearchDtos = new ArrayList<>(webInformationTables.size());
                // IDs are gathered next to the DTOs so that one batch query fetches the tags for
                // the whole page instead of one query per record.
                List<Long> ids = new ArrayList<>(webInformationTables.size());
                for (WebInformationTable webInformationTable : webInformationTables) {
                    WebInformationSearchDto webInformationSearchDto = new WebInformationSearchDto();
                    BeanUtils.copyProperties(webInformationTable, webInformationSearchDto);
                    webInformationSearchDtos.add(webInformationSearchDto);
                    ids.add(webInformationTable.getId());
                }
                //设置标签dto
                setTags(webInformationSearchDtos, ids);
                return ResultWithPagerDto.success(pageDto, webInformationSearchDtos);
            }
            // A positive count with an empty page returns the empty page.
            return ResultWithPagerDto.success(pageDto);
        }
        return ResultWithPagerDto.success(pageDto);
    }

    /**
     * 新增信息（含标签）
     *
     * @param entity 信息信息
     * @throws ServiceException 业务异常
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(WebInformationAddEntity entity) throws ServiceException {
        WebInformationTable webInformationTable = new WebInformationTable();
        // The new row is filled from the request by matching property names, and no ID is set
        // here.
        BeanUtils.copyProperties(entity, webInformationTable);
        // The tag save that follows reads the ID from this same object, so save must have assigned
        // it. Under Spring's default propagation the tag service joins this transaction, so the
        // row and its tags commit or roll back together.
        webInformationRepository.save(webInformationTable);
        //保存标签
        webInformationTagService.save(entity.getTags(), webInformationTable.getId());
    }

    /**
     * 通过ID修改信息（含标签）
     *
     * @param entity 信息信息
     * @throws ServiceException 业务异常
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(WebInformationUpdateEntity entity) throws ServiceException {
        // The current row is loaded so the copy below overwrites it in place. A missing ID raises
        // info_not_found before anything is written.
        WebInformationTable webInformationTable = webInformationRepository.findFirstById(entity.getId());
        if (webInformationTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        // Every matching property is copied, nulls included, so a field left null in the request
        // clears the stored value. After that the tag list is replaced as a whole, and a null or
        // empty list removes all tags.
        BeanUtils.copyProperties(entity, webInformationTable);
        webInformationRepository.save(webInformationTable);
        //保存标签
        webInformationTagService.save(entity.getTags(), webInformationTable.getId());
    }

    /**
     * 通过ID删除信息（含标签）
     *
     * @param entity 信息ID
     * @throws ServiceException 业务异常
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(WebInformationDeleteEntity entity) throws ServiceException {
        // Loads the rows for all requested IDs; an ID with no row is simply absent from the
        // result.
        List<WebInformationTable> webInformationRepositoryAllByIdIn = webInformationRepository.findAllByIdIn(entity.getIds());
        if (webInformationRepositoryAllByIdIn == null) {
            throw ServiceException.exception("info_not_found");
        }
        // Rows and then their tags are deleted in one transaction, and the tag delete uses the
        // requested IDs rather than the loaded rows.
        webInformationRepository.delete(webInformationRepositoryAllByIdIn);
        //删除标签
        webInformationTagService.delete(entity.getIds());
    }

    /**
     * 上传信息文件
     *
     * @param file 文件
     * @return 文件路径
     * @throws Exception 保存文件异常
     */
    @Override
    public String uploadFile(MultipartFile file) throws Exception {
        // Every information file is stored under this sub-path, and the inherited saveFile decides
        // the rest of the path.
        String middlePath = "/web/information";
        String path = saveFile(middlePath, file);
        return path;
    }

    /**
     * 给信息DTO列表赋值标签信息
     *
     * @param webInformationSearchDtos 信息dto
     * @param informationIds           信息ID
     * @throws ServiceException 业务异常
     */
    private void setTags(List<WebInformationSearchDto> webInformationSearchDtos, List<Long> informationIds) throws ServiceException {
        // Nothing happens unless both the DTO list and the ID list are non-empty.
        if (webInformationSearchDtos != null && webInformationSearchDtos.size() > 0 && informationIds != null && informationIds.size() > 0) {
            // One query loads the tags for every record on the page. The loop below moves each
            // matched row to its record and removes it from this list, so the list must be
            // mutable.
            List<WebInformationTagTable> webInformationTagServiceByInformationIdIn = webInformationTagService.getByInformationIdIn(informationIds);
            if (webInformationTagServiceByInformationIdIn != null && webInformationTagServiceByInformationIdIn.size() > 0) {
                for (WebInformationSearchDto webInformationSearchDto : webInformationSearchDtos) {
                    // The shared list shrinks as it is scanned, so later DTOs search fewer rows.
                    // Example: rows [A1, B1, A2] for records A and B. For A, A1 matches at i=0 and
                    // is removed, giving [B1, A2]. B1 is skipped, and i=1 finds A2 and removes it,
                    // leaving [B1] with size 1. For B, B1 matches at i=0.
                    int size = webInformationTagServiceByInformationIdIn.size();
                    List<WebInformationTagDto> tags = new ArrayList<>();
                    int i = 0;
                    while (i < size) {
                        WebInformationTagTable webInformationTagTable = webInformationTagServiceByInformationIdIn.get(i);
                        // A DTO with a null ID matches nothing and gets no tags.
                        if (webInformationSearchDto.getId() != null && webInformationSearchDto.getId().equals(webInformationTagTable.getInformationId())) {
                            WebInformationTagDto webInformationTagDto = new WebInformationTagDto();
                            webInformationTagDto.setId(webInformationTagTable.getId());
                            webInformationTagDto.setTag(webInformationTagTable.getTag());
                            tags.add(webInformationTagDto);
                            //已匹配的行从列表中移除，下标不变，长度减一
                            size--;
                            webInformationTagServiceByInformationIdIn.remove(webInformationTagTable);
                            continue;
                        }
                        // The index moves on only when there was no match; after a match it stays
                        // put, because the next row has shifted into that slot.
                        i++;
                    }
                    // setTags is called only when at least one row matched, so a record without
                    // tags gets no tag list from this loop.
                    if (tags != null && tags.size() > 0) {
                        webInformationSearchDto.setTags(tags);
                    }
                }
            }
        }
    }
}
