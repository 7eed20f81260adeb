/*
 * Serves paged lists and single records of percent-change requests, and applies approval decisions
 * to them. A list call counts through the mapper first and fetches rows only when the count is
 * positive; detail and approval load a row by id through the repository. Every row leaves as a DTO
 * through one converter that adds a readable status name. Approval writes the decision onto the
 * request and, only when the status is the pass code, copies the request's new percent onto its
 * linked list record in the same transaction.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.MamPmPercentChangeMapper;
import com.crm.manager.dao.repository.MamListRepository;
import com.crm.manager.dao.repository.MamPmPercentChangeRepository;
import com.crm.manager.service.MamPmPercentChangeService;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.mam.MamPmPercentChangeDto;
import com.crm.rely.backend.core.entity.base.BaseApproveEntity;
import com.crm.rely.backend.core.entity.mam.MamPmPercentChangeListEntity;
import com.crm.rely.backend.core.enums.CommonStatusType;
import com.crm.rely.backend.core.pojo.table.MamListTable;
import com.crm.rely.backend.core.pojo.table.MamPmPercentChangeTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MamPmPercentChangeServiceImpl implements MamPmPercentChangeService {

    /**
     * Runs the count and page queries for the list call.
     */
    @Autowired
    private MamPmPercentChangeMapper mamPmPercentChangeMapper;
    /**
     * Holds the list records whose percent an approved request overwrites.
     */
    @Autowired
    private MamListRepository mamListRepository;

    @Autowired
    private MamPmPercentChangeRepository mamPmPercentChangeRepository;

    @Override
    public BaseResultWithPagerDto<List<MamPmPercentChangeDto>> getList(MamPmPercentChangeListEntity entity) throws Exception {
        // The count drives both the pager and whether the page query runs, so a null or zero count
        // skips the row fetch.
        Integer count = mamPmPercentChangeMapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);

        if (count != null && count > 0) {
            List<MamPmPercentChangeTable> tables = mamPmPercentChangeMapper.getList(entity);
            List<MamPmPercentChangeDto> dtos = Lists.newArrayList();
            for (MamPmPercentChangeTable table : tables) {
                dtos.add(convertTableToDto(table));
            }
            return new BaseResultWithPagerDto<>(pageDto, dtos);
        }
        // With no rows, the result carries the pager alone and no data list.
        return ResultWithPagerDto.success(pageDto);
    }

    @Override
    public MamPmPercentChangeDto getDetail(Long id) throws Exception {
        MamPmPercentChangeTable table = mamPmPercentChangeRepository.findById(id).orElse(null);
        if (table == null) {
            throw new ServiceException("info_not_found");
        }
        return convertTableToDto(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean approve(BaseApproveEntity entity) throws Exception {
        MamPmPercentChangeTable table = mamPmPercentChangeRepository.findById(entity.getId()).orElse(null);
        if (table == null) {
            throw new ServiceException("info_not_found");
        }
        // Same-named properties of the approval entity overwrite the loaded row, so the decision
        // is saved on the request before any list record is touched.
        BeanUtils.copyProperties(entity, table);
        mamPmPercentChangeRepository.save(table);
        // Any status other than the pass code stops after saving the request. A missing list
        // record throws, and because the method rolls back on any exception, the request save is
        // undone as well.
        if (CommonStatusType.PASS.getCode() == entity.getStatus()) {
            MamListTable mamListTable = mamListRepository.findById(table.getMamListId()).orElse(null);
            if (mamListTable == null) {
                throw new ServiceException("info_not_found");
            }
            mamListTable.setPercent(table.getNewPercent());
            // The list record's modify time and user come from the approval, while its modify ip
            // comes from the entity's modify ip.
            mamListTable.setModifyTime(entity.getApproveTime());
            mamListTable.setModifyUser(entity.getApproveUser());
            mamListTable.setModifyIp(entity.getModifyIp());
            mamListRepository.save(mamListTable);
        }
        return true;
    }

    private MamPmPercentChangeDto convertTableToDto(MamPmPercentChangeTable table) throws Exception {
        MamPmPercentChangeDto dto = new MamPmPercentChangeDto();
        BeanUtils.copyProperties(table, dto);
        // The status name is found by looking up the stored status code with matchCode and taking
        // its description.
        dto.setStatusName(CommonStatusType.matchCode(table.getStatus()).getDesc());
        return dto;
    }


}
