/*
 * Manages rows keyed by login and platform: add, batch add, delete, update, paged search and
 * export. Each write copies a request entity onto a table row with Spring's BeanUtils, inside a
 * transaction that rolls back on any exception. Both read paths go through getList. getList reads
 * rows from the mapper, fetches balances for all of them in one remote call to the account
 * service, and merges the figures into list DTOs with a type label. searchPageList counts first
 * and calls getList only when rows exist, while the export clears paging and loads everything.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomLoginActualSimulateMapper;
import com.crm.manager.dao.repository.CustomLoginActualSimulateRepository;
import com.crm.manager.service.AccountInfoFeignService;
import com.crm.manager.service.CustomLoginActualSimulateService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.login.actual.CustomLoginActualSimulateListDto;
import com.crm.rely.backend.core.dto.ib.account.AccountBalanceDto;
import com.crm.rely.backend.core.entity.custom.login.actual.CustomLoginActualSimulateAddEntity;
import com.crm.rely.backend.core.entity.custom.login.actual.CustomLoginActualSimulateDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.login.actual.CustomLoginActualSimulateSearchEntity;
import com.crm.rely.backend.core.entity.custom.login.actual.CustomLoginActualSimulateUpdateEntity;
import com.crm.rely.backend.core.entity.ib.account.CustomAccountLoginsEntity;
import com.crm.rely.backend.core.pojo.table.CustomLoginActualSimulateTable;
import com.crm.rely.backend.core.pojo.view.CustomLoginActualSimulatevView;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CustomLoginActualSimulateServiceImpl implements CustomLoginActualSimulateService {
    @Autowired
    private CustomLoginActualSimulateRepository repository;

    @Autowired
    private CustomLoginActualSimulateMapper mapper;

    @Autowired
    private AccountInfoFeignService accountInfoFeignService;

    @Transactional(rollbackFor = java.lang.Exception.class)
    @Override
    public void add(CustomLoginActualSimulateAddEntity entity) throws ServiceException {
        // Only one row is allowed per login and platform. A match rejects the add with the
        // already-set message, and nothing is saved.
        CustomLoginActualSimulateTable actualTable = repository.findFirstByLoginAndPlatform(entity.getLogin(),entity.getPlatform()) ;
        if(actualTable != null){
            throw ServiceException.exception("账号已设置") ;
        }
        CustomLoginActualSimulateTable table = new CustomLoginActualSimulateTable() ;
        BeanUtils.copyProperties(entity,table) ;
        repository.save(table) ;
    }

    @Transactional(rollbackFor = java.lang.Exception.class)
    @Override
    public void adds(List<CustomLoginActualSimulateAddEntity> addEntities) throws ServiceException {
        List<CustomLoginActualSimulateTable> tables = new ArrayList<>() ;
        for (CustomLoginActualSimulateAddEntity entity : addEntities) {
            CustomLoginActualSimulateTable table = new CustomLoginActualSimulateTable() ;
            BeanUtils.copyProperties(entity,table) ;
            tables.add(table) ;
        }
        repository.saveAll(tables) ;
    }

    @Transactional(rollbackFor = java.lang.Exception.class)
    @Override
    public void delete(CustomLoginActualSimulateDeleteEntitys entity) throws ServiceException {
        // Ids with no row are skipped by the query. An empty result leads to a deleteAll with
        // nothing to delete, not an error.
        List<CustomLoginActualSimulateTable> tables = repository.findAllByIdIn(entity.getIds()) ;
        if (tables == null) {
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(tables);
    }

    @Transactional(rollbackFor = java.lang.Exception.class)
    @Override
    public void update(CustomLoginActualSimulateUpdateEntity entity) throws ServiceException {
        CustomLoginActualSimulateTable table = repository.findFirstById(entity.getId()) ;
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // Every property with the same name is copied, nulls included, so a field left null on the
        // entity overwrites the stored value.
        BeanUtils.copyProperties(entity,table);
        repository.save(table) ;
    }

    @Override
    public ResultWithPagerDto<CustomLoginActualSimulateListDto> searchPageList(CustomLoginActualSimulateSearchEntity entity) throws ServiceException {
        Integer count = mapper.countList(entity) ;
        PageDto pageDto = PageDto.format(entity,count);
        if (count != null && count > 0) {
            // getList is called only after a positive count, to skip the page query otherwise.
            return ResultWithPagerDto.success(pageDto,getList(entity));
        } else {
            return ResultWithPagerDto.success(pageDto);
        }
    }

    @Override
    public List<CustomLoginActualSimulateListDto> searcherListExport(CustomLoginActualSimulateSearchEntity entity)
            throws ServiceException {
        //导出不用分页
        entity.setPage(null);
        // With paging off, every matching row is loaded and its balance fetched. If nothing
        // matches, an empty list is returned.
        return getList(entity);
    }

    /**
     * The pager and the export both use this method. When the mapper returns null or no rows, it
     * returns a new empty list.
     */
    public List<CustomLoginActualSimulateListDto> getList(CustomLoginActualSimulateSearchEntity entity)
            throws ServiceException {
        List<CustomLoginActualSimulatevView> views = mapper.pageList(entity) ;
        if(views != null && views.size() > 0){
            // 查询每个账号的资金信息后整理返回
            List<CustomAccountLoginsEntity> customAccountLoginsEntities = new ArrayList<>(views.size());
            // Only login and platform are sent, one entry per row, so a single remote call covers
            // the whole result.
            for(CustomLoginActualSimulatevView view : views){
                CustomAccountLoginsEntity customAccountLoginsEntity = new CustomAccountLoginsEntity();
                customAccountLoginsEntity.setLogin(view.getLogin());
                customAccountLoginsEntity.setPlatform(view.getPlatform());
                customAccountLoginsEntities.add(customAccountLoginsEntity);
            }

            Map<String, AccountBalanceDto> dtoMap =  null;
            if(customAccountLoginsEntities != null && customAccountLoginsEntities.size() >0) {
                // The returned map is keyed by the login as text. A row whose login has no entry
                // keeps its balance fields unset, and so does every row if the map is null.
                dtoMap = accountInfoFeignService.accountGetLogins(customAccountLoginsEntities);
            }

            List<CustomLoginActualSimulateListDto> dtos = new ArrayList<>(views.size());
            for( CustomLoginActualSimulatevView view : views){
                CustomLoginActualSimulateListDto dto = transformSearchListDto(view);
                if(dtoMap != null){

                    // For example, a view with login 10023 is looked up under the key "10023". A
                    // hit copies balance, equity, credit, floating and leverage onto the DTO.
                    AccountBalanceDto accountBalanceDto = dtoMap.get(String.valueOf(view.getLogin()));
                    if(accountBalanceDto != null) {
                        dto.setBalance(accountBalanceDto.getBalance());
                        dto.setEquity(accountBalanceDto.getEquity());
                        dto.setCredit(accountBalanceDto.getCredit());
                        dto.setFloating(accountBalanceDto.getFloating());
                        dto.setLeverage(accountBalanceDto.getLeverage()) ;
                    }
                }
                dtos.add(dto);
            }

            return dtos;
        } else {
            return new ArrayList<>() ;
        }
    }

    /**
     * Copies the view onto a list DTO and maps the numeric type to a label. Codes 1, 2, 3, 5, 6, 7
     * and 8 each get a label; 4, any other code, or null leaves typeName unset.
     */
    private CustomLoginActualSimulateListDto transformSearchListDto(
        CustomLoginActualSimulatevView view) {
        CustomLoginActualSimulateListDto dto = new CustomLoginActualSimulateListDto() ;
        BeanUtils.copyProperties(view, dto) ;
        if (null == dto.getType()) {
            return dto;
        }
        // The getter returns a boxed number that is unboxed for each comparison, so the null check
        // above must return first.
        if(1L == dto.getType()){
            dto.setTypeName("经典账户") ;
        }else if(2L == dto.getType()){
            dto.setTypeName("ECN") ;
        }else if(3L == dto.getType()){
            dto.setTypeName("机构速账户") ;
        }else if(5L == dto.getType()){
            dto.setTypeName("旧极速账户") ;
        }else if(6L == dto.getType()){
            dto.setTypeName("极速账户") ;
        }else if(7L == dto.getType()){
            dto.setTypeName("标准账户") ;
        }else if(8L == dto.getType()){
            dto.setTypeName("美分账户") ;
        }
        return dto;
    }
}
