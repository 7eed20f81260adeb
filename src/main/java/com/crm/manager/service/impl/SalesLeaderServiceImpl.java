/*
 * Manages sales-leader records keyed by sales number, along with the extra rows that add (type 1)
 * or exclude (type 2) other sales numbers for a leader. The add, update and extra-number writes
 * look up the user whose IB number equals the sales number. They end by sending a
 * SALES_PERFORMANCE_STATISTICS message covering the span from getStartDate of that user's entry
 * date up to now. Each write runs in one transaction that rolls back on any exception. Removing a
 * leader, or moving it to another sales number, also clears its extra rows and its stored
 * performance data. The list reads build DTOs through transformSearchListDto.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SalesLeaderMapper;
import com.crm.manager.dao.mapper.SalesPerformanceMapper;
import com.crm.manager.dao.repository.SalesLeaderExtraRepository;
import com.crm.manager.dao.repository.SalesLeaderRepository;
import com.crm.manager.dao.repository.UserInfoRepository;
import com.crm.manager.service.SalesLeaderService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesLeaderListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.sales.SalesLeaderAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesLeaderDeleteEntitys;
import com.crm.rely.backend.core.entity.sales.SalesLeaderSearchEntity;
import com.crm.rely.backend.core.entity.sales.SalesLeaderUpdateEntity;
import com.crm.rely.backend.core.entity.sales.SalesPerformanceListEntity;
import com.crm.rely.backend.core.pojo.table.SalesLeaderExtraTable;
import com.crm.rely.backend.core.pojo.table.SalesLeaderTable;
import com.crm.rely.backend.model.pojo.table.UserInfoTable;
import com.crm.rely.backend.core.pojo.view.SalesLeaderListview;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.service.MqSendService;
import com.crm.rely.backend.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SalesLeaderServiceImpl implements SalesLeaderService {

    @Autowired
    private SalesLeaderRepository repository;

    /**
     * Handles the custom count, page and extra-number queries, while the repositories handle
     * single-table lookups, saves and deletes.
     */
    @Autowired
    private SalesLeaderMapper mapper;

    @Autowired
    private SalesLeaderExtraRepository salesLeaderExtraRepository;

    @Autowired
    private UserInfoRepository userInfoRepository;


    @Autowired
    private MqSendService mqSendService;

    /**
     * Only used to clear a leader's stored performance data when the leader is deleted or
     * re-pointed.
     */
    @Autowired
    private SalesPerformanceMapper salesPerformanceMapper;


    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SalesLeaderAddEntity entity) throws Exception {
        // A sales number may have only one leader record, so any existing row rejects the add.
        SalesLeaderTable leaderTable = repository.getFirstBySalesNo(entity.getSalesNo());
        if (leaderTable != null) {
            throw ServiceException.exception("销售团队已设置");
        }
        // The user row is needed for its entry date, which sets the start of the statistics range
        // sent below.
        UserInfoTable userTable = userInfoRepository.findFirstByIbNo(entity.getSalesNo());
        if (userTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        SalesLeaderTable table = new SalesLeaderTable();
        BeanUtils.copyProperties(entity, table);
        repository.save(table);

        SalesPerformanceListEntity perEntity = new SalesPerformanceListEntity();
        perEntity.setSalesNo(table.getSalesNo());
        perEntity.setEndDate(new Date());
        // The range runs from the month start three months before entry up to the current moment;
        // see getStartDate.
        perEntity.setStartDate(getStartDate(userTable.getEntryDate()));
        mqSendService.send("SALES_PERFORMANCE_STATISTICS", perEntity);

    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(SalesLeaderDeleteEntitys entity) throws Exception {
        List<SalesLeaderTable> tables = repository.findAllByIdIn(entity.getIds());
        // An empty list passes this check, and then nothing is deleted.
        if (tables == null) {
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(tables);
        //删除外附身份

        for (SalesLeaderTable table : tables) {
            // Extra rows are removed even when no matching user exists; only the performance
            // cleanup below depends on the user.
            salesLeaderExtraRepository.deleteByLeaderSalesNo(table.getSalesNo());

            UserInfoTable userTable = userInfoRepository.findFirstByIbNo(table.getSalesNo());
            if (userTable == null) {
                continue;
            }
            // Null is passed as the date argument, with the leader's sales number selecting the
            // rows.
            salesPerformanceMapper.deleteSalesPerformanceByDate(null, table.getSalesNo());
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SalesLeaderUpdateEntity entity) throws Exception {
        SalesLeaderTable leaderTable = repository.getFirstBySalesNo(entity.getSalesNo());
        // Finding the same sales number is allowed only when it belongs to the record being
        // edited, so an update that keeps its own number is not rejected.
        if (leaderTable != null && !leaderTable.getId().equals(entity.getId())) {
            throw ServiceException.exception("销售团队已设置");
        }
        UserInfoTable userTable = userInfoRepository.findFirstByIbNo(entity.getSalesNo());
        if (userTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        SalesLeaderTable table = repository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // The old sales number has to be read before copyProperties overwrites it, because the
        // cleanup below targets the data stored under the previous number.
        String delSalesNo = table.getSalesNo();
        BeanUtils.copyProperties(entity, table);
        repository.save(table);

        // This runs even when the sales number is unchanged, so every update wipes the leader's
        // extra rows and performance data and then asks for the statistics to be rebuilt.
        salesLeaderExtraRepository.deleteByLeaderSalesNo(delSalesNo);
        salesPerformanceMapper.deleteSalesPerformanceByDate(null, delSalesNo);

        SalesPerformanceListEntity perEntity = new SalesPerformanceListEntity();
        perEntity.setSalesNo(table.getSalesNo());
        perEntity.setEndDate(new Date());
        perEntity.setStartDate(getStartDate(userTable.getEntryDate()));
        mqSendService.send("SALES_PERFORMANCE_STATISTICS", perEntity);
    }


    @Override
    public ResultWithPagerDto<SalesLeaderListDto> searchPageList(SalesLeaderSearchEntity entity) throws ServiceException {
        Integer count = mapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        // A null or zero count skips the page query and returns only the pager.
        if (count != null && count > 0) {
            List<SalesLeaderListview> views = mapper.pageList(entity);
            List<SalesLeaderListDto> dtos = new ArrayList<>(views.size());
            for (SalesLeaderListview view : views) {
                dtos.add(transformSearchListDto(view));
            }
            return ResultWithPagerDto.success(pageDto, dtos);
        }
        return ResultWithPagerDto.success(pageDto);
    }

    @Override
    public SalesLeaderListDto searchSingle(SingleLongEntity entity) throws ServiceException {
        SalesLeaderTable table = repository.getFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        SalesLeaderListDto salesLeaderListDto = new SalesLeaderListDto();
        // Copies the stored row directly, so salesDate is not run through DateUtil.formatDate as
        // it is in the list results.
        BeanUtils.copyProperties(table, salesLeaderListDto);
        return salesLeaderListDto;
    }

    @Override
    public List<SalesLeaderListDto> getAllList(SalesLeaderSearchEntity entity) throws ServiceException {
        // Clearing the page on the caller's entity changes it for the caller as well, and pageList
        // then runs with no page set.
        entity.setPage(null);
        List<SalesLeaderListview> views = mapper.pageList(entity);
        List<SalesLeaderListDto> dtos = new ArrayList<>(views.size());
        for (SalesLeaderListview view : views) {
            dtos.add(transformSearchListDto(view));
        }
        return dtos;
    }

    @Override
    public List<SalesLeaderListDto> searchAddIbNo(SalesLeaderSearchEntity entity) throws ServiceException {
        List<SalesLeaderListDto> dtos = new ArrayList<>();
        List<SalesLeaderListview> views = mapper.searchExtraIbNo(entity.getSalesNo());
        for (SalesLeaderListview view : views) {
            dtos.add(transformSearchListDto(view));
        }
        return dtos;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addSalesIbNo(SalesLeaderAddEntity entity) throws Exception {
        SalesLeaderTable leaderTable = repository.getFirstBySalesNo(entity.getSalesNo());
        if (leaderTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        UserInfoTable userTable = userInfoRepository.findFirstByIbNo(entity.getSalesNo());
        if (userTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        // Null and empty lists are both skipped, so a call may add only included numbers, only
        // excluded numbers, or neither, and still trigger the statistics message.
        if (entity.getAddIbNo() != null && entity.getAddIbNo().size() > 0) {
            for (String salesNo : entity.getAddIbNo()) {
                SalesLeaderExtraTable extraTable = new SalesLeaderExtraTable();
                extraTable.setLeaderSalesNo(entity.getSalesNo());
                extraTable.setSalesNo(salesNo);
                extraTable.setType(1);
                salesLeaderExtraRepository.save(extraTable);
            }
        }

        if (entity.getExcludeIbNo() != null && entity.getExcludeIbNo().size() > 0) {
            for (String salesNo : entity.getExcludeIbNo()) {
                SalesLeaderExtraTable extraTable = new SalesLeaderExtraTable();
                extraTable.setLeaderSalesNo(entity.getSalesNo());
                extraTable.setSalesNo(salesNo);
                extraTable.setType(2);
                salesLeaderExtraRepository.save(extraTable);
            }
        }

        SalesPerformanceListEntity perEntity = new SalesPerformanceListEntity();
        perEntity.setSalesNo(leaderTable.getSalesNo());
        perEntity.setEndDate(new Date());
        perEntity.setStartDate(getStartDate(userTable.getEntryDate()));
        mqSendService.send("SALES_PERFORMANCE_STATISTICS", perEntity);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteSalesIbNo(SalesLeaderAddEntity entity) throws Exception {
        SalesLeaderTable leaderTable = repository.getFirstBySalesNo(entity.getSalesNo());
        if (leaderTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        // This lookup matches by sales number under any leader, so the filter below keeps only the
        // rows owned by this leader and leaves other leaders' entries untouched. Both type 1 and
        // type 2 rows are removed.
        List<SalesLeaderExtraTable> tables = salesLeaderExtraRepository.findAllBySalesNoIn(entity.getDelIbNo());
        if (tables == null) {
            throw ServiceException.exception("info_not_found");
        }
        salesLeaderExtraRepository.deleteAll(tables.stream()
                .filter(t -> Objects.equals(entity.getSalesNo(), t.getLeaderSalesNo()))
                .collect(Collectors.toList()));
        // The user check comes after the delete, but the exception still rolls the delete back
        // because the transaction rolls back on any Exception.
        UserInfoTable userTable = userInfoRepository.findFirstByIbNo(entity.getSalesNo());
        if (userTable == null) {
            throw ServiceException.exception("info_not_found");
        }

        SalesPerformanceListEntity perEntity = new SalesPerformanceListEntity();
        perEntity.setSalesNo(leaderTable.getSalesNo());
        perEntity.setEndDate(new Date());
        perEntity.setStartDate(getStartDate(userTable.getEntryDate()));
        mqSendService.send("SALES_PERFORMANCE_STATISTICS", perEntity);
    }

    private SalesLeaderListDto transformSearchListDto(final SalesLeaderListview view) {
        final SalesLeaderListDto dto = new SalesLeaderListDto();
        BeanUtils.copyProperties(view, dto);
        // salesDate is set explicitly with DateUtil.formatDate after the bulk copy, which gives
        // the DTO the formatted value.
        dto.setSalesDate(DateUtil.formatDate(view.getSalesDate()));
        return dto;
    }


    /**
     * Steps back three months from the entry date, or from now when the entry date is missing, and
     * takes that month's start through DateUtil. For example, an entry date in month 5 gives the
     * start of month 2 of the same year.
     */
    public Date getStartDate(Date entryDate) throws Exception {
        if (entryDate == null) {
            return DateUtil.getMonthStart(DateUtil.addMonth(new Date(), -3));
        }
        return DateUtil.getMonthStart(DateUtil.addMonth(entryDate, -3));
    }
}
