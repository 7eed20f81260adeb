/*
 * Manages per-agent login-type settings and allows one record per (agentId, comPoint, hide)
 * combination. add and update enforce that rule by looking up the combination before writing. The
 * list of login types is stored as one comma-joined string and split back into a list whenever a
 * record is read. Single-record writes and reads go through the repository, while the paged list
 * and the agent existence check go through the mapper.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysAgentLoginTypeMapper;
import com.crm.manager.dao.repository.SysAgentLoginTypeRepository;
import com.crm.manager.service.SysAgentLoginTypeService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.logintype.SysAgentLoginTypeListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.agent.logintype.SysAgentLoginTypeAddEntity;
import com.crm.rely.backend.core.entity.system.agent.logintype.SysAgentLoginTypeDeleteEntitys;
import com.crm.rely.backend.core.entity.system.agent.logintype.SysAgentLoginTypeUpdateEntity;
import com.crm.rely.backend.core.entity.system.logintype.SysLoginTypeSearchEntity;
import com.crm.rely.backend.core.pojo.table.SysAgentLoginTypeTable;
import com.crm.rely.backend.core.pojo.view.SysAgentLoginTypeListView;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 登录类型接口实现
 *
 */
@Service
public class SysAgentLoginTypeServiceImpl implements SysAgentLoginTypeService {

    @Autowired
    private SysAgentLoginTypeRepository repository;

    @Autowired
    private SysAgentLoginTypeMapper mapper;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void add(SysAgentLoginTypeAddEntity entity) throws ServiceException {
        // Any existing row with the same agent, comPoint and hide blocks the insert. For example,
        // a second record for agent 3 with comPoint 1 and hide 0 is rejected.
        SysAgentLoginTypeTable typeTable = repository.findFirstByAgentIdAndComPointAndHide(entity.getAgentId(), entity.getComPoint(), entity.getHide());
        if (typeTable != null) {
            throw ServiceException.exception("加点已设置");
        }

        SysAgentLoginTypeTable table = new SysAgentLoginTypeTable();
        BeanUtils.copyProperties(entity, table);
        // The login types are joined with commas, so [A, B] is stored as "A,B". Reads split on the
        // same comma, so a single type containing a comma would come back as two.
        table.setLoginTypes(String.join(",", entity.getLoginTypes()));
        repository.save(table);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(SysAgentLoginTypeDeleteEntitys entity) throws ServiceException {
        // The rows returned for the given ids are removed in one deleteAll call.
        List<SysAgentLoginTypeTable> tables = repository.findAllByIdIn(entity.getIds());
        if (tables == null) {
            throw ServiceException.exception("info_not_found");
        }

        repository.deleteAll(tables);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void update(SysAgentLoginTypeUpdateEntity entity) throws ServiceException {
        SysAgentLoginTypeTable typeTable = repository.findFirstByAgentIdAndComPointAndHide(entity.getAgentId(), entity.getComPoint(), entity.getHide());
        // A duplicate is allowed only when it is the record being edited. If record 5 keeps its
        // own combination, the lookup finds id 5 and the update passes. If it finds id 7, the
        // update is rejected. Objects.equals also copes with a null id.
        if (typeTable != null && !Objects.equals(typeTable.getId(), entity.getId())) {
            throw ServiceException.exception("加点已设置");
        }

        // This check runs after the duplicate check, so an update whose combination clashes with
        // another record fails with that error even when its own id does not exist.
        SysAgentLoginTypeTable table = repository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }

        // Spring's copyProperties writes every matching property from the entity onto the loaded
        // row, null values included.
        BeanUtils.copyProperties(entity, table);
        table.setLoginTypes(String.join(",", entity.getLoginTypes()));
        repository.save(table);
    }

    @Override
    public boolean existByAgentId(Long agentId) throws ServiceException {
        // The mapper returns a count, and any value above zero means the agent has at least one
        // login-type record.
        return mapper.existByAgentId(agentId) > 0;
    }

    @Override
    public ResultWithPagerDto<SysAgentLoginTypeListDto> searchPageList(SysLoginTypeSearchEntity entity) throws ServiceException {
        // Count first. The page query runs only when the count is above zero. If the count is
        // positive but the page comes back empty, the empty page is returned.
        Integer count = mapper.countList(entity);
        // The pager is built before the count is checked, so even the empty responses carry paging
        // data for the request.
        PageDto pageDto = PageDto.format(entity, count);
        if (count != null && count > 0) {
            List<SysAgentLoginTypeListView> views = mapper.pageList(entity);
            if (views == null || views.size() <= 0) {
                return ResultWithPagerDto.success(pageDto);
            }

            List<SysAgentLoginTypeListDto> sysLoginTypeListDtos = new ArrayList<>(views.size());
            for (SysAgentLoginTypeListView view : views) {
                SysAgentLoginTypeListDto sysLoginTypeListDto = transformSearchListDto(view);

                sysLoginTypeListDtos.add(sysLoginTypeListDto);
            }
            return ResultWithPagerDto.success(pageDto, sysLoginTypeListDtos);
        }
        return ResultWithPagerDto.success(pageDto);
    }

    @Override
    public SysAgentLoginTypeListDto searchSingle(SingleLongEntity entity) throws ServiceException {
        SysAgentLoginTypeTable table = repository.getFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        SysAgentLoginTypeListDto sysLoginTypeListDto = new SysAgentLoginTypeListDto();
        BeanUtils.copyProperties(table, sysLoginTypeListDto);
        // The stored string is split back into a list: "A,B" gives [A, B], and "" gives a list
        // with one empty entry. Arrays.asList returns a fixed-size list.
        sysLoginTypeListDto.setLoginTypes(Arrays.asList(table.getLoginTypes().split(",")));
        return sysLoginTypeListDto;
    }

    /**
     * This applies the same string-to-list conversion as searchSingle, but to mapper view rows
     * instead of table rows.
     */
    private SysAgentLoginTypeListDto transformSearchListDto(SysAgentLoginTypeListView view) {
        SysAgentLoginTypeListDto sysLoginTypeListDto = new SysAgentLoginTypeListDto();
        BeanUtils.copyProperties(view, sysLoginTypeListDto);
        sysLoginTypeListDto.setLoginTypes(Arrays.asList(view.getLoginTypes().split(",")));
        return sysLoginTypeListDto;
    }
}
