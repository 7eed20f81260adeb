/*
 * Runs weekly roster allocation rules and keeps the rule rows. A task runs with a one-minute gap
 * after each run ends. It picks rows whose weekday matches today and that either never ran or last
 * ran seven or more days back, passes each rule's countries and ibNo to the roster service, then
 * stamps and saves lastTime. Add, update, delete and search maintain the rows, which store rules
 * as JSON text that the scheduler and transform parse back into lists. Add and update clear
 * lastTime, which puts a row among the never-run candidates.
 */
package com.crm.manager.service.impl;

import com.alibaba.fastjson.JSON;
import com.crm.manager.dao.mapper.CustomAllocationRosterScheduledMapper;
import com.crm.manager.dao.repository.CustomAllocationRosterScheduledRepository;
import com.crm.manager.service.CustomAllocationRosterScheduledService;
import com.crm.manager.service.CustomAllocationRosterService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledDto;
import com.crm.rely.backend.core.dto.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledRuleDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.CustomAllocationRosterClickByCountrysEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledAddEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledDeleteEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledRuleCountryEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledRuleEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledSearchEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledUpdateEntity;
import com.crm.rely.backend.core.pojo.table.CustomAllocationRosterScheduledTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.DateUtil;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CustomAllocationRosterScheduledServiceImpl implements CustomAllocationRosterScheduledService {

    /**
     * Shifts which weekday's rules are picked relative to today. With 0 the rules for today's own
     * weekday run; 1 on a Saturday would give 6+1=7 and pick Sunday's rules.
     */
    private final static int ADVANCE_DAY = 0; //提前天数

    @Autowired
    private CustomAllocationRosterScheduledRepository repository;

    @Autowired
    private CustomAllocationRosterScheduledMapper mapper;

    @Autowired
    private CustomAllocationRosterService customAllocationRosterService;


    //每一分钟执行一次
    @Scheduled(fixedDelay = 60*1000)
    public void scheduleAddCustomAllocationRoster() throws Exception {

        // One timestamp serves for the weekday, the seven-day cut-off and the lastTime written on
        // each processed row.
        Date today = new Date();
        Calendar calender = Calendar.getInstance();
        calender.setTime(today);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 and mapping 0 to 7 gives
        // Monday=1 to Sunday=7, the numbering passed to the weekday queries.
        int weekday = calender.get(Calendar.DAY_OF_WEEK) - 1;

        if (weekday == 0) {
            weekday = 7;
        }

        weekday += ADVANCE_DAY; //距离自动执行任务的提前天数
        // Wraps the shifted day back into 1..7. For Sunday: 7 plus 0 is 7, 7 % 7 is 0, and 0 maps
        // back to 7.
        weekday %= 7;
        if (weekday == 0) {
            weekday = 7;
        }

        // 至少7天以上才执行任务
        Date sevenDaysAgo = DateUtil.operationDay(today, -7);
        Date lastDate = DateUtil.parseDate(sevenDaysAgo);
        // The repository query takes a java.sql.Date built from the parsed value's milliseconds.
        java.sql.Date _lastDate = new java.sql.Date(lastDate.getTime());

        // Candidates are rules never run yet, plus rules whose lastTime is the date seven days back
        // or earlier, so a week the service missed does not stop the rule.
        List<CustomAllocationRosterScheduledTable> scheduledTables1 = repository.findAllByWeekdayAndLastTimeIsNull(weekday);
        List<CustomAllocationRosterScheduledTable> scheduledTables2 = repository.findAllByWeekdayAndLastTimeLessThanEqual(weekday, _lastDate);
        // Both query results go into one list, which the loop updates and saveAll writes back in
        // one call.
        List<CustomAllocationRosterScheduledTable> scheduledTables = new ArrayList<>();
        if (scheduledTables1 != null && scheduledTables1.size() > 0) {
            scheduledTables.addAll(scheduledTables1);
        }
        if (scheduledTables2 != null && scheduledTables2.size() > 0) {
            scheduledTables.addAll(scheduledTables2);
        }

        if (scheduledTables.size() > 0) {

            for (CustomAllocationRosterScheduledTable table : scheduledTables) {

                // A null or empty rules string leaves the loop at this row, so only rows before it
                // have lastTime set when saveAll runs.
                if (Strings.isNullOrEmpty(table.getRules())) break; //如果规则字符串为空，跳出

                List<CustomAllocationRosterScheduledRuleEntity> ruleEntities = JSON.parseArray(table.getRules(), CustomAllocationRosterScheduledRuleEntity.class);
                if (ruleEntities == null || table.getRules().isEmpty()) break; // 如果没有规则了，跳出

                //更新时间
                table.setLastTime(today);

                // Each rule with at least one country becomes one call carrying its country names
                // and ibNo; rules with a null or empty country list are skipped. If a call throws,
                // the exception leaves the method before saveAll, so no lastTime from this pass is
                // stored and the same rows are picked again on the next run.
                ruleEntities.forEach(r -> {

                    if (r.getRuleCountrys() != null && !r.getRuleCountrys().isEmpty()) {

                        CustomAllocationRosterClickByCountrysEntity entity = new CustomAllocationRosterClickByCountrysEntity();
                        List<String> countrys = new ArrayList<>(r.getRuleCountrys().size());
                        for (CustomAllocationRosterScheduledRuleCountryEntity customAllocationRosterScheduledRuleCountryEntity : r.getRuleCountrys()) {
                            countrys.add(customAllocationRosterScheduledRuleCountryEntity.getCountry());
                        }
                        entity.setCountrys(countrys);
                        entity.setIbNo(r.getIbNo());

                        customAllocationRosterService.clickAllocationRosterByCountrys(entity);
                    }
                });
            }

            //保存更新时间
            repository.saveAll(scheduledTables);
        }
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(CustomAllocationRosterScheduledAddEntity entity) throws ServiceException {

        // Properties with matching names and types are copied. Rules is then written as JSON text,
        // and a null lastTime makes the new row a never-run candidate on its next matching
        // weekday.
        CustomAllocationRosterScheduledTable table = new CustomAllocationRosterScheduledTable();
        BeanUtils.copyProperties(entity, table);
        table.setRules(JSON.toJSONString(entity.getRules()));
        table.setLastTime(null);

        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(CustomAllocationRosterScheduledUpdateEntity entity) throws ServiceException {

        CustomAllocationRosterScheduledTable table = repository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }

        BeanUtils.copyProperties(entity, table);
        table.setRules(JSON.toJSONString(entity.getRules()));
        // Clearing lastTime makes the edited row a candidate again at once. If its weekday is
        // today, the next scheduler pass within a minute runs it, even if it already ran today.
        table.setLastTime(null);

        repository.save(table);
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(CustomAllocationRosterScheduledDeleteEntity entity) throws ServiceException {

        // Ids with no row are ignored; if none match, nothing is deleted and no error is raised.
        List<CustomAllocationRosterScheduledTable> tables = repository.findAllByIdIn(entity.getIds());

        if (tables != null && tables.size() > 0) {

            repository.deleteAll(tables);
        }
    }


    @Override
    public ResultWithPagerDto<CustomAllocationRosterScheduledDto> searchPageList(CustomAllocationRosterScheduledSearchEntity entity) throws ServiceException {

        // The count comes first so PageDto can be built from it, and the page query runs only when
        // the count is positive.
        final Integer count = mapper.countList(entity);

        PageDto pageDto = PageDto.format(entity, count);

        // A positive count with an empty page, such as a page past the end, yields null below and
        // returns the empty page.
        if (count != null && count > 0) {

            List<CustomAllocationRosterScheduledDto> dtos = getCustomAllocationRosterScheduledDto(entity);
            if (dtos == null) {
                return ResultWithPagerDto.success(pageDto);
            }
            return ResultWithPagerDto.success(pageDto, dtos);
        }

        return ResultWithPagerDto.success(pageDto);
    }

    @Override
    public CustomAllocationRosterScheduledDto searchSingle(SingleLongEntity entity) throws ServiceException {

        // A missing id raises info_not_found rather than returning null.
        CustomAllocationRosterScheduledTable table = repository.getFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }

        CustomAllocationRosterScheduledDto dto = transform(table);

        return dto;
    }

    /**
     * Returns null rather than an empty list when the page query finds no rows, and searchPageList
     * turns that into an empty page.
     */
    private List<CustomAllocationRosterScheduledDto> getCustomAllocationRosterScheduledDto(CustomAllocationRosterScheduledSearchEntity entity) throws ServiceException {

        List<CustomAllocationRosterScheduledTable> tables = mapper.pageList(entity);

        if (tables != null && tables.size() > 0) {
            List<CustomAllocationRosterScheduledDto> dtos = new ArrayList<>(tables.size());
            for (CustomAllocationRosterScheduledTable table : tables) {
                CustomAllocationRosterScheduledDto customAllocationRosterScheduledDto = transform(table);
                dtos.add(customAllocationRosterScheduledDto);
            }

            return dtos;
        }

        return null;
    }

    private CustomAllocationRosterScheduledDto transform(CustomAllocationRosterScheduledTable table) {

        CustomAllocationRosterScheduledDto dto = new CustomAllocationRosterScheduledDto();
        BeanUtils.copyProperties(table, dto);
        // The stored JSON text is parsed back into the rule DTO list.
        dto.setRules(JSON.parseArray(table.getRules(), CustomAllocationRosterScheduledRuleDto.class));
        return dto;
    }

}
