/*
 * Handles activity applications: approval, marking and unmarking completion, deletion, update and
 * searches. Writes load a row through the repository, check its status fields where required,
 * change it and save it in a transaction that rolls back on any exception, checked ones included.
 * Reads go through the mapper, which returns view objects that are copied into search DTOs. An
 * application passes through status first and completeStatus second, and complete and deComplete
 * act only once status equals PASSED_STATUS.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomActivityApplyMapper;
import com.crm.manager.dao.repository.CustomActivityApplyRepository;
import com.crm.manager.service.CustomActivityApplyService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.CustomActivityApplySearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.CustomActivityApplyApproveEntity;
import com.crm.rely.backend.core.entity.custom.activity.CustomActivityApplyDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.CustomActivityApplySearchEntity;
import com.crm.rely.backend.core.entity.custom.activity.CustomActivityApplyUpdateEntity;
import com.crm.rely.backend.core.pojo.table.CustomActivityApplyTable;
import com.crm.rely.backend.core.pojo.view.CustomActivityApplyView;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 类说明: 活动申请
 */
@Service
public class CustomActivityApplyServiceImpl implements CustomActivityApplyService {

    @Autowired
    private CustomActivityApplyRepository customActivityApplyRepository;
    /**
     * The mapper serves counting, paging and single lookups, while every write goes through the
     * repository.
     */
    @Autowired
    private CustomActivityApplyMapper customActivityApplyMapper;

    /**
     * Allowed only while status still equals APPLY_STATUS, and otherwise cannot_appove is thrown.
     * BeanUtils.copyProperties then copies every property whose name and type match from the
     * entity onto the row, null values included, so fields left null in the request overwrite the
     * stored values.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void approve(CustomActivityApplyApproveEntity entity) throws ServiceException {
        CustomActivityApplyTable customActivityApplyTable = customActivityApplyRepository.findFirstById(entity.getId());
        if (customActivityApplyTable == null) {
            throw ServiceException.exception("info_not_found");
        }

        if (!Constants.APPLY_STATUS.equals(customActivityApplyTable.getStatus())) {
            throw ServiceException.exception("cannot_appove");
        }

        BeanUtils.copyProperties(entity, customActivityApplyTable);
        customActivityApplyRepository.save(customActivityApplyTable);
    }

    /**
     * Reverses a completion. The row must have status PASSED_STATUS and a completeStatus that is
     * neither null nor APPLY_STATUS; for example, PASSED with completeStatus APPLY is rejected. On
     * success completeStatus and approveDesc become null, while approveUser and approveTime keep
     * their values.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deComplete(SingleLongEntity entity) throws ServiceException {
        CustomActivityApplyTable customActivityApplyTable = findFirstById(entity.getId());
        // APPLY_STATUS.equals is called on the constant, so a null completeStatus does not throw
        // here, and the explicit null test that follows rejects it.
        if (!Constants.PASSED_STATUS.equals(customActivityApplyTable.getStatus()) ||
                Constants.APPLY_STATUS.equals(customActivityApplyTable.getCompleteStatus()) ||
                customActivityApplyTable.getCompleteStatus() == null) {
            throw ServiceException.exception("cannot_appove");
        }

        customActivityApplyTable.setCompleteStatus(null);
        customActivityApplyTable.setApproveDesc(null);

        customActivityApplyRepository.save(customActivityApplyTable);

    }

    /**
     * Requires status PASSED_STATUS and completeStatus APPLY_STATUS, which is exactly the state
     * deComplete refuses. The entity's status goes into completeStatus, and only the approval and
     * modify fields are set one by one, so the row's own status and other columns stay as stored,
     * unlike the bulk copy in approve.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void complete(CustomActivityApplyApproveEntity entity) throws ServiceException {
        CustomActivityApplyTable customActivityApplyTable = findFirstById(entity.getId());
        if (!Constants.PASSED_STATUS.equals(customActivityApplyTable.getStatus()) || !Constants.APPLY_STATUS.equals(customActivityApplyTable.getCompleteStatus())) {
            throw ServiceException.exception("cannot_appove");
        }

        customActivityApplyTable.setCompleteStatus(entity.getStatus());
        customActivityApplyTable.setApproveUser(entity.getApproveUser());
        customActivityApplyTable.setApproveDesc(entity.getApproveDesc());
        customActivityApplyTable.setApproveTime(entity.getApproveTime());
        customActivityApplyTable.setModifyIp(entity.getModifyIp());
        customActivityApplyTable.setModifyTime(entity.getModifyTime());
        customActivityApplyTable.setModifyUser(entity.getModifyUser());

        customActivityApplyRepository.save(customActivityApplyTable);
    }


    /**
     * Throws info_not_found only when none of the given ids exist. If some exist, those rows are
     * deleted and missing ids are ignored, so ids [1, 2, 3] with only 1 and 3 stored deletes two
     * rows.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(CustomActivityApplyDeleteEntity entity) throws ServiceException {
        List<CustomActivityApplyTable> customActivityApplyTables = customActivityApplyRepository.findAllByIdIn(entity.getIds());
        if (customActivityApplyTables == null || customActivityApplyTables.size() <= 0) {
            throw ServiceException.exception("info_not_found");
        }

        customActivityApplyRepository.delete(customActivityApplyTables);
    }


    /**
     * Unlike approve, this performs no status check, so the bulk property copy applies to a row in
     * any state.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(CustomActivityApplyUpdateEntity entity) throws ServiceException {
        CustomActivityApplyTable customActivityApplyTable = customActivityApplyRepository.findFirstById(entity.getId());
        if (customActivityApplyTable == null) {
            throw ServiceException.exception("info_not_found");
        }

        BeanUtils.copyProperties(entity, customActivityApplyTable);
        customActivityApplyRepository.save(customActivityApplyTable);
    }


    /**
     * Counts first and builds the pager from that count, then fetches only the requested page.
     * When the count is not positive, the page query is skipped and an empty page is returned.
     */
    @Override
    public ResultWithPagerDto<CustomActivityApplySearchDto> searchList(CustomActivityApplySearchEntity entity) throws ServiceException {
        // 分页
        Integer count = customActivityApplyMapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }

        // 搜索 带 查询条件
        List<CustomActivityApplyView> customActivityApplyViews = customActivityApplyMapper.pageList(entity);
        // A positive count with an empty page returns the empty page. This also happens if
        // rows disappear between the count query and the page query.
        if (customActivityApplyViews == null || customActivityApplyViews.size() <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }

        List<CustomActivityApplySearchDto> customActivityApplySearchDtos = new ArrayList<>(customActivityApplyViews.size());
        for (CustomActivityApplyView customActivityApplyView : customActivityApplyViews) {
            CustomActivityApplySearchDto activityApplySearchDto = transform(customActivityApplyView);
            customActivityApplySearchDtos.add(activityApplySearchDto);
        }

        return ResultWithPagerDto.success(pageDto, customActivityApplySearchDtos);
    }


    /**
     * Reads through the mapper's view rather than the repository table, so the result has the same
     * shape as the rows of searchList.
     */
    @Override
    public CustomActivityApplySearchDto searchSingle(Long id) throws ServiceException {
        CustomActivityApplyView customActivityApplyView = customActivityApplyMapper.searchSingle(id);
        if (customActivityApplyView == null) {
            throw ServiceException.exception("info_not_found");
        }

        return transform(customActivityApplyView);

    }

    /***
     * 转换为查询dto
     */
    private CustomActivityApplySearchDto transform(CustomActivityApplyView customActivityApplyView) {
        // Copies the view into a fresh DTO by matching property names and types; view properties
        // with no matching DTO property are dropped.
        CustomActivityApplySearchDto customActivityApplySearchDto = new CustomActivityApplySearchDto();
        BeanUtils.copyProperties(customActivityApplyView, customActivityApplySearchDto);

        return customActivityApplySearchDto;
    }

    /**
     * Used by deComplete and complete to turn a missing row into info_not_found, while approve and
     * update do the same check inline.
     */
    private CustomActivityApplyTable findFirstById(Long id) throws ServiceException {
        CustomActivityApplyTable customActivityApplyTable = customActivityApplyRepository.findFirstById(id);
        if (customActivityApplyTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        return customActivityApplyTable;
    }

}
