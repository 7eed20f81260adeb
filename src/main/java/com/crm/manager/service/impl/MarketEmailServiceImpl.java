/*
 * Saves a marketing email campaign, turns its recipient list into one record per recipient, and
 * answers paged and single-campaign lookups. add saves the campaign row first, then reads its id
 * so that every recipient record can point back to it, and passes all records to
 * MarketEmailRecordService in one call. The paged search asks the mapper for a total, builds the
 * pager from it, and runs the page query only when the total is positive. Single lookup goes
 * through the repository, and both lookups copy rows into list DTOs by matching property names.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.MarketEmailMapper;
import com.crm.manager.dao.repository.MarketEmailRepository;
import com.crm.manager.service.MarketEmailRecordService;
import com.crm.manager.service.MarketEmailService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.CustomGetEmailDto;
import com.crm.rely.backend.core.dto.market.email.MarketEmailListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.email.MarketEmailAddEntity;
import com.crm.rely.backend.core.entity.market.email.MarketEmailSearchPageEntity;
import com.crm.rely.backend.core.entity.market.email.record.MarketEmailRecordAddEntity;
import com.crm.rely.backend.core.pojo.table.MarketEmailTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @package: com.crm.manager.service.impl
 * @desciption: 邮件营销 -MarketEmailServiceImpl
 **/


@Service
public class MarketEmailServiceImpl implements MarketEmailService {

    /**
     * The repository handles the campaign save and single-row lookup, while the mapper below
     * serves the count and page queries.
     */
    @Autowired
    private MarketEmailRepository marketEmailRepository;
    @Autowired
    private MarketEmailMapper marketEmailMapper;
    /**
     * Receives the per-recipient records built in add.
     */
    @Autowired
    private MarketEmailRecordService marketEmailRecordService;

    @Override
    public void add(MarketEmailAddEntity entity, List<CustomGetEmailDto> customGetEmailDtos) throws ServiceException {
        MarketEmailTable marketEmailTable = new MarketEmailTable();
        BeanUtils.copyProperties(entity,marketEmailTable);
        // Must run before the loop, because each record takes its emailId from
        // marketEmailTable.getId() after this save.
        marketEmailRepository.save(marketEmailTable);
        // With a null or empty recipient list, only the campaign row is saved and the record
        // service is never called.
        if (customGetEmailDtos != null && customGetEmailDtos.size() > 0){
            List<MarketEmailRecordAddEntity> entities = new ArrayList<>(customGetEmailDtos.size());
            for (CustomGetEmailDto customGetEmailDto : customGetEmailDtos){
                MarketEmailRecordAddEntity marketEmailRecordAddEntity = new MarketEmailRecordAddEntity();
                // Each record starts as a copy of the campaign request's matching fields, and the
                // recipient's own name, email and country then overwrite them.
                BeanUtils.copyProperties(entity, marketEmailRecordAddEntity);
                marketEmailRecordAddEntity.setName(customGetEmailDto.getName());
                // The recipient's address is stored in the record's user field.
                marketEmailRecordAddEntity.setUser(customGetEmailDto.getEmail());
                marketEmailRecordAddEntity.setCountry(customGetEmailDto.getCountry());
                marketEmailRecordAddEntity.setEmailId(marketEmailTable.getId());
                entities.add(marketEmailRecordAddEntity);
            }
            // One batch call covers every recipient; for example, three recipients give a list of
            // three records that all share the same emailId.
            marketEmailRecordService.add(entities);
        }
    }

    @Override
    public ResultWithPagerDto<MarketEmailListDto> searchPageList(MarketEmailSearchPageEntity entity) throws Exception {
        // PageDto.format gets the count even when it is null, so the pager is built before
        // deciding whether to query rows.
        Integer count = marketEmailMapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if (count != null && count > 0) {
            List<MarketEmailListDto> sysEmailTemplateSearchDtos = getMarketEmailListDto(entity);
            // A positive count with an empty page returns the empty page.
            if (sysEmailTemplateSearchDtos == null) {
                return ResultWithPagerDto.success(pageDto);
            }
            return ResultWithPagerDto.success(pageDto, sysEmailTemplateSearchDtos);
        }
        // A null or zero count returns only the pager, and the page query never runs.
        return ResultWithPagerDto.success(pageDto);
    }

    @Override
    public MarketEmailListDto searchSingle(SingleLongEntity entity) throws Exception {
        MarketEmailTable marketEmailTable = marketEmailRepository.getFirstById(entity.getId());
        if (marketEmailTable == null){
            // An unknown id fails with the "info_not_found" message key rather than returning
            // null.
            throw ServiceException.exception("info_not_found");
        }
        return transform(marketEmailTable);
    }

    private List<MarketEmailListDto> getMarketEmailListDto(MarketEmailSearchPageEntity entity)
            throws ServiceException {
        List<MarketEmailTable> marketEmailTables = marketEmailMapper.pageList(entity);
        if(marketEmailTables!=null&&marketEmailTables.size()>0) {
            List<MarketEmailListDto> marketEmailListDtos = new ArrayList<>(marketEmailTables.size());
            for (MarketEmailTable marketEmailTable : marketEmailTables) {
                MarketEmailListDto marketEmailRecordListDto = transform(marketEmailTable);
                marketEmailListDtos.add(marketEmailRecordListDto);
            }
            return marketEmailListDtos;
        }
        // Null here means no rows. The caller then returns the empty page.
        return null;
    }

    /**
     * A shallow copy of same-named properties from the row into the list DTO, shared by both
     * lookups.
     */
    private MarketEmailListDto transform(MarketEmailTable marketEmailTable){
        MarketEmailListDto marketEmailRecordListDto = new MarketEmailListDto();
        BeanUtils.copyProperties(marketEmailTable, marketEmailRecordListDto);
        return marketEmailRecordListDto;
    }
}
