/*
 * Maintains trading symbol records and their lookup data. Writes (add, updateById, deleteById)
 * load and save SysSymbolTable rows through the repository, inside transactions that roll back on
 * any exception. They reject a duplicate code or a missing id with a ServiceException message key.
 * Reads go through the DAO, which returns SysSymbolView rows that copyFromView turns into DTOs;
 * getList counts first and fetches rows only when the count is positive. getSymbolStaticData
 * bundles every symbol type row and every scale row into one DTO.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysSymbolDao;
import com.crm.manager.dao.repository.SysSymbolRepository;
import com.crm.manager.dao.repository.SysSymbolScaleRepository;
import com.crm.manager.dao.repository.SysSymbolTypeRepository;
import com.crm.manager.service.SysSymbolService;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.system.symbol.SysSymbolDto;
import com.crm.rely.backend.core.dto.system.symbol.SysSymbolScaleDto;
import com.crm.rely.backend.core.dto.system.symbol.SysSymbolStaticDto;
import com.crm.rely.backend.core.dto.system.symbol.SysSymbolTypeDto;
import com.crm.rely.backend.core.entity.system.symbol.SysSymbolAddEntity;
import com.crm.rely.backend.core.entity.system.symbol.SysSymbolListEntity;
import com.crm.rely.backend.core.entity.system.symbol.SysSymbolUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysSymbolScaleTable;
import com.crm.rely.backend.core.pojo.table.SysSymbolTable;
import com.crm.rely.backend.core.pojo.table.SysSymbolTypeTable;
import com.crm.rely.backend.core.pojo.view.SysSymbolView;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.FormatPage;
import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysSymbolServiceImpl implements SysSymbolService {

    /**
     * 交易品种
     */
    @Autowired
    private SysSymbolRepository sysSymbolRepository;

    /**
     * 交易品种(mybatis)
     */
    @Autowired
    private SysSymbolDao sysSymbolDao;

    /**
     * 交易品种类型
     */
    @Autowired
    private SysSymbolTypeRepository sysSymbolTypeRepository;

    /**
     * 交易品种货币信息
     */
    @Autowired
    private SysSymbolScaleRepository sysSymbolScaleRepository;

    /**
     * 添加交易品种
     *
     * @param entity 信息
     * @throws Exception 异常
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SysSymbolAddEntity entity) throws Exception {
        // A count of one or more for the same code blocks the insert; the check and the save share
        // one transaction.
        Integer unique = sysSymbolRepository.countByCode(entity.getCode());
        if (unique >= 1) {
            throw new ServiceException("code_exists");
        }
        SysSymbolTable table = new SysSymbolTable();
        // Properties are matched by name, so only fields present on both the add entity and the
        // table row are filled; the rest keep their defaults.
        BeanUtils.copyProperties(entity, table);
        sysSymbolRepository.save(table);
    }

    /**
     * 更新交易品种
     *
     * @param entity 信息
     * @throws Exception 异常
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateById(SysSymbolUpdateEntity entity) throws Exception {
        // Loading the stored row first both confirms the id exists and supplies the old code to
        // compare against.
        SysSymbolTable table = sysSymbolRepository.getFirstById(entity.getId());
        if (table == null) {
            throw new ServiceException("record_not_found");
        }
        // 当更新了编号，那么新的编号不能与已有的重复
        if (!entity.getCode().equals(table.getCode())) {
            // This runs only when the code changes, so keeping the same code does not count the
            // record itself as a duplicate.
            Integer unique = sysSymbolRepository.countByCode(entity.getCode());
            if (unique >= 1) {
                throw new ServiceException("code_exists");
            }
        }
        // Every matching property of the update entity is copied onto the loaded row, null values
        // included, so a null field in the request overwrites the stored value before the save.
        BeanUtils.copyProperties(entity, table);
        sysSymbolRepository.save(table);
    }

    /**
     * 删除交易品种
     *
     * @param id id
     * @throws Exception 异常
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteById(Long id) throws Exception {
        // The lookup turns a delete of an unknown id into a record_not_found error instead of
        // passing it straight to the repository.
        SysSymbolTable table = sysSymbolRepository.getFirstById(id);
        if (table == null) {
            throw new ServiceException("record_not_found");
        }
        sysSymbolRepository.deleteById(id);
    }

    /**
     * 获取交易品种
     *
     * @param id id
     * @return 结果
     * @throws Exception 异常
     */
    @Override
    public SysSymbolDto getById(Long id) throws Exception {
        // Single reads come from the DAO view rather than the repository's table row, and
        // copyFromView maps its fields onto the DTO by name.
        SysSymbolView view = sysSymbolDao.getOne(id);
        if (view == null) {
            throw new ServiceException("record_not_found");
        }
        SysSymbolDto sysSymbolDto = copyFromView(view);
        return sysSymbolDto;
    }

    /**
     * 获取交易品种列表
     *
     * @param entity 查询信息
     * @return 结果
     * @throws Exception 异常
     */
    @Override
    public BaseResultWithPagerDto<List<SysSymbolDto>> getList(SysSymbolListEntity entity) throws Exception {
        // Counting first lets FormatPage build the pager from the requested page and the total
        // even when nothing matches.
        Integer count = sysSymbolDao.countList(entity);
        PageDto pageDto = FormatPage.format(entity.getPage(), count);
        // A null or zero count returns only the pager, with no data list, and skips the row query.
        if (count == null || count == 0) {
            return new BaseResultWithPagerDto<>(200, "search_success", pageDto);
        }
        List<SysSymbolView> views = sysSymbolDao.getList(entity);
        List<SysSymbolDto> dtos = Lists.newArrayList();
        // Each view becomes one DTO, kept in the order the DAO returned them.
        views.forEach(view -> {
            SysSymbolDto dto = copyFromView(view);
            dtos.add(dto);
        });
        return new BaseResultWithPagerDto<>(200, "search_success", pageDto, dtos);
    }

    /**
     * 获取交易品种的静态数据(交易品种的类型，货币单位)
     *
     * @return 结果
     * @throws Exception 异常
     */
    @Override
    public SysSymbolStaticDto getSymbolStaticData() throws Exception {
        // 获取类型
        List<SysSymbolTypeTable> typeTables = sysSymbolTypeRepository.findAll();
        List<SysSymbolTypeDto> typeDtos = Lists.newArrayList();
        typeTables.forEach(typeTable -> {
            SysSymbolTypeDto typeDto = new SysSymbolTypeDto();
            BeanUtils.copyProperties(typeTable, typeDto);
            typeDtos.add(typeDto);
        });
        // 获取货币
        List<SysSymbolScaleTable> scaleTables = sysSymbolScaleRepository.findAll();
        List<SysSymbolScaleDto> scaleDtos = Lists.newArrayList();
        scaleTables.forEach(scaleTable -> {
            SysSymbolScaleDto scaleDto = new SysSymbolScaleDto();
            BeanUtils.copyProperties(scaleTable, scaleDto);
            // The id copied by name is replaced with the scale value, so each currency entry is
            // identified by its scale.
            scaleDto.setId(scaleTable.getScale());
            scaleDtos.add(scaleDto);
        });
        // 生成结果
        SysSymbolStaticDto dto = new SysSymbolStaticDto();
        // Either list may be empty when its table has no rows; the DTO is still returned.
        dto.setScales(scaleDtos);
        dto.setTypes(typeDtos);
        return dto;
    }

    /**
     * 从 View 中 copy 到 Dto
     *
     * @param view view
     * @return dto
     */
    private SysSymbolDto copyFromView(SysSymbolView view) {
        SysSymbolDto sysSymbolDto = new SysSymbolDto();
        BeanUtils.copyProperties(view, sysSymbolDto);
        return sysSymbolDto;
    }
}
