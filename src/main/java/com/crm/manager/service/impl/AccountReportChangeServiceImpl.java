/*
 * Saves report-relationship change records, first pushing the change to remote services when the
 * request names change types. It also reads the records back singly or in pages. save calls
 * handleReport only when the comma-separated types string is non-empty. handleReport overwrites
 * the entity's fromSalesId with the configured COMPANY_ACCOUNT_SUPER value and its ibNo with the
 * target sales user's ibNo, then makes one remote call per listed type. Since handleReport changes
 * the entity before save copies it into the table row, the stored record carries those overwritten
 * values. getDetail and searchList turn mapper views into DTOs by property copy.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.AccountReportChangeMapper;
import com.crm.manager.service.AccountReportChangeService;
import com.crm.manager.service.SysConfigService;
import com.crm.manager.service.UserInfoService;
import com.crm.manager.service.task.AccountReportChangeFeignService;
import com.crm.rely.backend.core.dto.account.belong.AccountReportChangeDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.entity.account.belong.AccountReportChangeAddEntity;
import com.crm.rely.backend.core.entity.account.belong.AccountReportChangeListEntity;
import com.crm.rely.backend.core.enums.AccountReportChangeType;
import com.crm.rely.backend.core.pojo.table.AccountReportChangeTable;
import com.crm.rely.backend.core.pojo.table.UserInfoTable;
import com.crm.rely.backend.core.pojo.view.AccountReportChangeView;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.FormatPage;
import com.google.common.base.Splitter;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class AccountReportChangeServiceImpl implements AccountReportChangeService {
    private static final Logger log = LoggerFactory.getLogger(AccountReportChangeServiceImpl.class);
    @Autowired
    private AccountReportChangeMapper accountReportChangeMapper;

    @Autowired
    private AccountReportChangeFeignService accountReportChangeFeignService;

    @Autowired
    private SysConfigService sysConfigService;

    @Autowired
    private UserInfoService userInfoService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(AccountReportChangeAddEntity entity) throws ServiceException {

        AccountReportChangeTable table = new AccountReportChangeTable();
        // handleReport must run before the copy so that the fromSalesId and ibNo it sets reach the
        // row. If it throws, the method stops here and the mapper insert never runs.
        if (!StringUtils.isEmpty(entity.getTypes())) {
            //调用远程接口处理汇报关系变更
            handleReport(entity);
        }
        // Spring's copyProperties copies every readable property of the entity onto a same-named
        // writable property of the table, including null values.
        BeanUtils.copyProperties(entity, table);

        accountReportChangeMapper.save(table);
    }

    /**
     * Expects getTypes() to be non-empty, which save checks before calling. The request entity is
     * changed in place, so the caller sees the new fromSalesId and ibNo afterwards.
     */
    void handleReport(AccountReportChangeAddEntity entity) throws ServiceException {
        try {

            Splitter splitter = Splitter.on(",");
            // "1,2" becomes [1, 2]. Splitter does not trim here, so "1, 2" fails on " 2". A
            // non-numeric piece also throws NumberFormatException, which the catch below turns
            // into a ServiceException.
            List<Integer> typeList =  splitter.splitToList(entity.getTypes()).stream().map(Integer::parseInt).collect(Collectors.toList());

            // The config value must parse as a Long. This replaces whatever fromSalesId the caller
            // sent.
            Long companySalesId = Long.parseLong(sysConfigService.getByCode("COMPANY_ACCOUNT_SUPER").getValue());

            entity.setFromSalesId(companySalesId);

            //查询user信息
            UserInfoTable salesDbInfo = userInfoService.getDataById(entity.getToSalesId());
            //设置salesIbNo
            entity.setIbNo(salesDbInfo.getIbNo());

            // A code that matches neither type is skipped without error. A repeated code such as
            // "2,2" makes the same remote call twice.
            for (Integer type : typeList) {
                if (AccountReportChangeType.DW.getCode().equals(type)) {
                    //变更DW汇报关系
                    accountReportChangeFeignService.handleDw(entity);
                } else if (AccountReportChangeType.SALES_COMMISSION.getCode().equals(type)) {
                    //变更佣金汇报关系
                    accountReportChangeFeignService.handleSalesCommission(entity);
                }
            }
        } catch (Exception e) {
            // Every exception in the try, including one from the remote calls, is logged by
            // message only. It is rethrown as a new ServiceException, so the original type and
            // stack trace are lost.
            log.error(e.getMessage());
            throw new ServiceException(e.getMessage());
        }
    }

    @Override
    public AccountReportChangeDto getDetail(Long id) throws ServiceException {
        AccountReportChangeView view = accountReportChangeMapper.findOneView(id);
        if (view == null) {
            throw new ServiceException("info_not_found");
        }

        return convertViewToDto(view);
    }

    @Override
    public BaseResultWithPagerDto<List<AccountReportChangeDto>> searchList(AccountReportChangeListEntity entity) throws ServiceException {

        // With a null or zero count the list query is skipped, and the result carries only the
        // page info, with no data list.
        Integer count = accountReportChangeMapper.countSearch(entity);
        PageDto pageDto = FormatPage.format(entity.getPage(), count);
        if (count != null && count != 0) {
            List<AccountReportChangeView> views = accountReportChangeMapper.listSearch(entity);
            List<AccountReportChangeDto> dtos = convertViewsToDtos(views);
            return new BaseResultWithPagerDto<>(200, "search_success", pageDto, dtos);
        } else {
            return new BaseResultWithPagerDto<>(200, "search_success", pageDto);
        }
    }

    private List<AccountReportChangeDto> convertViewsToDtos(List<AccountReportChangeView> views) {
        List<AccountReportChangeDto> dtos = Lists.newArrayList();
        for (AccountReportChangeView view : views) {
            AccountReportChangeDto dto = convertViewToDto(view);
            dtos.add(dto);
        }
        return dtos;
    }

    private AccountReportChangeDto convertViewToDto(AccountReportChangeView view) {
        AccountReportChangeDto dto = AccountReportChangeDto.getInstance();
        BeanUtils.copyProperties(view, dto);
        return dto;
    }

}
