/*
 * Tracks resignation records through their review. add stores a new request as waiting, update
 * edits its date and reason, and approveManage records the management decision with an audit time.
 * Both update and approveManage first load the row through waiting, which rejects a missing id or
 * a row that is no longer waiting, so a decided resignation cannot be edited or decided again.
 * Single reads go through the repository and paged lists through the mapper, and each row is
 * copied into a UserResignSearchListDto.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.UserResignMapper;
import com.crm.manager.dao.repository.UserResignRepository;
import com.crm.manager.service.UserResignService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.info.UserResignSearchListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.user.info.UserResignAddEntity;
import com.crm.rely.backend.core.entity.user.info.UserResignSearchEntity;
import com.crm.rely.backend.core.entity.user.info.UserResignUpdateEntity;
import com.crm.rely.backend.core.pojo.table.UserResignTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * A resignation waits (manageStatus 1) until management approves (2) or refuses (3) it; only a waiting one can change.
 */
@Service
public class UserResignServiceImpl implements UserResignService {
    @Autowired
    private UserResignRepository userResignRepository;
    @Autowired
    private UserResignMapper userResignMapper;

    @Override
    public void add(UserResignAddEntity entity) throws Exception {
        UserResignTable table = new UserResignTable();
        BeanUtils.copyProperties(entity, table);
        // The status is set after the property copy, so any status the incoming entity carries is
        // overwritten with the waiting value.
        table.setManageStatus(1);
        userResignRepository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(UserResignUpdateEntity entity) throws Exception {
        UserResignTable table = waiting(entity.getId());
        // A null date keeps the stored date, but the reason is taken as given, so a null reason
        // clears the stored one.
        table.setResignDate(entity.getResignDate() == null ? table.getResignDate() : entity.getResignDate());
        table.setResignReason(entity.getResignReason());
        userResignRepository.save(table);
    }

    @Override
    public UserResignSearchListDto searchSingle(SingleLongEntity entity) throws Exception {
        UserResignTable table = userResignRepository.getFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transform(table);
    }

    @Override
    public ResultWithPagerDto<UserResignSearchListDto> searchPageList(UserResignSearchEntity entity) throws Exception {
        // The count runs first so that an empty result returns only the pager and skips the page
        // query; a null count is treated the same as zero.
        Integer count = userResignMapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        List<UserResignSearchListDto> dtos = new ArrayList<>();
        for (UserResignTable table : userResignMapper.pageList(entity)) {
            dtos.add(transform(table));
        }
        return ResultWithPagerDto.success(pageDto, dtos);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void approveManage(UserResignUpdateEntity entity) throws Exception {
        // Only a final decision is accepted; for example, status 1 or 4 gives parameter_error
        // before any row is read.
        if (entity.getManageStatus() == null || (2 != entity.getManageStatus() && 3 != entity.getManageStatus())) {
            throw ServiceException.exception("parameter_error");
        }
        UserResignTable table = waiting(entity.getId());
        table.setManageStatus(entity.getManageStatus());
        table.setManageDesc(entity.getManageDesc());
        // The audit time is the server clock at the moment of the decision.
        table.setAuditTime(new Date());
        userResignRepository.save(table);
    }

    private UserResignTable waiting(Long id) throws ServiceException {
        // A null id is treated like a missing row instead of being passed to the repository.
        UserResignTable table = id == null ? null : userResignRepository.findFirstById(id);
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        if (1 != table.getManageStatus()) {
            throw ServiceException.exception("辞职已审核");
        }
        return table;
    }

    private UserResignSearchListDto transform(UserResignTable table) {
        UserResignSearchListDto dto = new UserResignSearchListDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }
}
