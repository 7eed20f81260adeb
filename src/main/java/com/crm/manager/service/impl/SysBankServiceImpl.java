/*
 * Handles bank records for administration: add, edit, bulk delete, paged search, single fetch, the
 * list of valid banks in display order, and storage of uploaded bank files. Writes go through the
 * repository in transactions rolled back on any exception. The paged search counts rows and then
 * loads them through the mapper. Every read converts table rows to DTOs by copying same-named
 * properties, and file storage is handed to the inherited upload base class.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysBankMapper;
import com.crm.manager.dao.repository.SysBankRepository;
import com.crm.manager.service.SysBankService;
import com.crm.manager.service.impl.base.BaseUploadServiceImpl;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.bank.SysBankListDto;
import com.crm.rely.backend.core.dto.system.bank.SysBankSearchListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.bank.SysBankAddEntity;
import com.crm.rely.backend.core.entity.system.bank.SysBankDeleteEntitys;
import com.crm.rely.backend.core.entity.system.bank.SysBankSearchListEntity;
import com.crm.rely.backend.core.entity.system.bank.SysBankUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysBankTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Service
public class SysBankServiceImpl extends BaseUploadServiceImpl implements SysBankService {

    @Autowired
    private SysBankRepository sysBankRepository;

    @Autowired
    private SysBankMapper sysBankMapper;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void add(SysBankAddEntity entity) throws ServiceException {
        // No uniqueness or existence check is made: every request property with a matching name is
        // copied onto a fresh row, which is then saved.
        SysBankTable table = new SysBankTable();
        BeanUtils.copyProperties(entity, table);
        sysBankRepository.save(table);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void update(SysBankUpdateEntity entity) throws ServiceException {
        // A missing id raises info_not_found. Otherwise request properties, nulls included,
        // overwrite the loaded row before saving.
        SysBankTable table = sysBankRepository.findFirstById(entity.getId());
        if(table == null){
            throw ServiceException.exception("info_not_found");
        }

        BeanUtils.copyProperties(entity, table);
        sysBankRepository.save(table);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(SysBankDeleteEntitys entitys) throws ServiceException {
        List<SysBankTable> tables = sysBankRepository.findAllByIdIn(entitys.getIds());
        // Only a null result raises info_not_found. An empty list reaches deleteAll with nothing
        // to remove.
        if(tables == null){
            throw ServiceException.exception("info_not_found");
        }

        sysBankRepository.deleteAll(tables);
    }

    @Override
    public ResultWithPagerDto<SysBankSearchListDto> searchPageList(SysBankSearchListEntity entity) throws ServiceException {
        Integer count = sysBankMapper.countList(entity);
        // The total count is taken first so pager data exists even for an empty result. A null or
        // non-positive count returns the pager without rows.
        PageDto pageDto = PageDto.format(entity, count);
        if(count == null || count <= 0){
            return ResultWithPagerDto.success(pageDto);
        }

        List<SysBankTable> sysBankTables = sysBankMapper.pageList(entity);
        // An empty page after a positive count is returned as an empty page.
        if(sysBankTables == null || sysBankTables.size() <= 0){
            return ResultWithPagerDto.success(pageDto);
        }

        List<SysBankSearchListDto> sysBankSearchListDtos = new ArrayList<>(sysBankTables.size());
        for (SysBankTable sysBankTable : sysBankTables){
            SysBankSearchListDto sysBankSearchListDto = transformSearchListDto(sysBankTable);
            sysBankSearchListDtos.add(sysBankSearchListDto);
        }

        return ResultWithPagerDto.success(pageDto, sysBankSearchListDtos);
    }

    @Override
    public SysBankSearchListDto searchSingle(SingleLongEntity entity) throws ServiceException {
        SysBankTable table = sysBankRepository.getFirstById(entity.getId());
        if(table == null){
            throw ServiceException.exception("info_not_found");
        }

        SysBankSearchListDto sysBankSearchListDto = transformSearchListDto(table);
        return sysBankSearchListDto;
    }

    @Override
    public List<SysBankListDto> getList() throws ServiceException {
        // Selects rows whose valid flag is 1, sorted by ascending subIndex, for the plain bank
        // list.
        List<SysBankTable> sysBankTables = sysBankRepository.getAllByValidOrderBySubIndexAsc(1);
        // A null repository result is passed on to the caller as null rather than as an empty
        // list.
        if(sysBankTables == null){
            return null;
        }

        List<SysBankListDto> sysBankListDtos = new ArrayList<>(sysBankTables.size());
        for (SysBankTable sysBankTable : sysBankTables){
            SysBankListDto sysBankListDto = transformListDto(sysBankTable);
            sysBankListDtos.add(sysBankListDto);
        }
        return sysBankListDtos;
    }

    @Override
    public String uploadFile(MultipartFile file) throws Exception {
        // Uploaded bank files are stored under the /bank segment. The returned path is whatever
        // the base class save produces.
        String middlePath = "/bank";
        String path = saveFile(middlePath, file);
        return path;
    }

    /**
     * The two converters do the same property copy and differ only in the DTO type they fill.
     */
    private SysBankSearchListDto transformSearchListDto(SysBankTable sysBankTable){
        SysBankSearchListDto sysBankSearchListDto = new SysBankSearchListDto();
        BeanUtils.copyProperties(sysBankTable, sysBankSearchListDto);
        return sysBankSearchListDto;
    }

    private SysBankListDto transformListDto(SysBankTable sysBankTable){
        SysBankListDto sysBankListDto = new SysBankListDto();
        BeanUtils.copyProperties(sysBankTable, sysBankListDto);
        return sysBankListDto;
    }
}
