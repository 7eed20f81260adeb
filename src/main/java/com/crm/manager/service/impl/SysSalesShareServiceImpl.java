/*
 * Changes the sales share of a salesperson or agent and of the users returned for its stamp. It
 * writes one history row for each affected user and then asks a remote commission service to
 * recalculate. The acting user's stamp must prefix the stamp of every affected user. Otherwise the
 * call fails with not_permit before any write. searchList pages through the stored history rows
 * with the mapper's count and list queries.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysSalesShareMapper;
import com.crm.manager.dao.mapper.UserInfoDao;
import com.crm.manager.dao.repository.UserInfoRepository;
import com.crm.manager.service.SysSalesShareService;
import com.crm.manager.service.UserRoleService;
import com.crm.manager.service.task.TradeSaleCommissionFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.system.sales.SysSalesShareDto;
import com.crm.rely.backend.core.entity.system.sales.SysSalesShareListEntity;
import com.crm.rely.backend.core.entity.user.info.UserShareUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysSalesShareTable;
import com.crm.rely.backend.model.pojo.table.UserInfoTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.FormatPage;

import java.util.Date;
import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class SysSalesShareServiceImpl implements SysSalesShareService {

    /**
     * Mapper for the history rows: batch insert, count and page queries.
     */
    @Autowired
    private SysSalesShareMapper sysSalesShareMapper;

    @Autowired
    private UserRoleService userRoleService;

    @Autowired
    private UserInfoDao userInfoDao;

    /**
     * Used to load the acting user by id.
     */
    @Autowired
    private UserInfoRepository userInfoRepository;

    /**
     * Remote client whose reCalc call runs after the share and history writes.
     */
    @Autowired
    private TradeSaleCommissionFeignService tradeSaleCommissionFeignService;

    /**
     * Steps run in order: checks, bulk share update, history rows, then the remote recalculation.
     * A reCalc reply other than 200 is thrown after the writes have been issued, and rolls them back.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(UserShareUpdateEntity entity) throws Exception {
        // One timestamp is taken up front, so every history row from this call has the same add
        // time.
        Date now = new Date();

        // The target is looked up by its ib number, and an unknown number raises an error before
        // anything else runs.
        UserInfoTable user = userInfoDao.findFirstByIbNo(entity.getSalesNo());
        if (user == null) {
            throw new ServiceException("销售或代理不存在");
        }
        // Affected users for the target's stamp; an empty result ends the call with no writes and
        // no recalculation.
        List<UserInfoTable> sales = userInfoDao.findAllAndSelfByStamp(user.getStamp());
        if (CollectionUtils.isEmpty(sales)) {
            return;
        }
        // The acting user comes from entity.getUserId, and a missing user is reported as
        // system_error.
        UserInfoTable currentUser = userInfoRepository.findById(entity.getUserId()).orElse(null);
        if (currentUser == null) {
            throw new ServiceException("system_error");
        }
        List<SysSalesShareTable> tables = Lists.newArrayList();
        // Every affected user is checked before any write, so one failure leaves all shares
        // untouched.
        for (UserInfoTable sale : sales) {
            // Stamps are compared as string prefixes: an acting stamp A1 allows A1 and A1B2 but
            // rejects A2. A null or empty stamp fails first with system_error.
            String saleStamp = sale.getStamp();
            if (StringUtils.isEmpty(saleStamp)) {
                throw new ServiceException("system_error");
            }
            // only sales below the current user in the stamp hierarchy may be changed
            if (!saleStamp.startsWith(currentUser.getStamp())) {
                throw new ServiceException("not_permit");
            }
            SysSalesShareTable table = new SysSalesShareTable();
            table.setSalesId(sale.getId());
            table.setSalesNo(sale.getIbNo());
            // The old share is read from the user loaded before the bulk update, so the history
            // row keeps the previous value.
            table.setOldShare(sale.getSalesShare());
            table.setNewShare(entity.getShare());
            table.setAddTime(now);
            table.setAddUser(entity.getUserId());
            tables.add(table);
        }
        // One update by the target's stamp sets the new share.
        userInfoDao.updateShareByStamp(entity.getShare(), user.getStamp());
        if (!CollectionUtils.isEmpty(tables)) {
            // Skipped when there is nothing to save.
            sysSalesShareMapper.batchSave(tables);
        }
        BaseResultDto baseResultDto = tradeSaleCommissionFeignService.reCalc(entity);
        if (200 != baseResultDto.getCode()) {
            throw new ServiceException(baseResultDto.getMsg());
        }
    }

    @Override
    public BaseResultWithPagerDto<List<SysSalesShareDto>> searchList(SysSalesShareListEntity entity) throws Exception {
        // A null or zero count returns success with no page data and no list.
        Integer count = sysSalesShareMapper.countSearch(entity);
        if (count == null || count == 0) {
            return new BaseResultWithPagerDto(200, "search_success", null);
        }
        // Paging is built from entity.getPage and the total through FormatPage.
        PageDto pageDto = FormatPage.format(entity.getPage(), count);
        List<SysSalesShareDto> dtos = Lists.newArrayList();
        List<SysSalesShareTable> tables = sysSalesShareMapper.listSearch(entity);
        // Each history row is copied into a DTO in query order.
        for (SysSalesShareTable table : tables) {
            SysSalesShareDto dto = new SysSalesShareDto();
            BeanUtils.copyProperties(table, dto);
            dtos.add(dto);
        }
        return new BaseResultWithPagerDto(200, "search_success", pageDto, dtos);
    }
}
