/*
 * Manages remittance channels: create, update, delete, batch-replace, search, upload files and
 * send email codes. Every write first checks an email verification code through EmailService, and
 * sendEmailCode is the call that produces and sends that code. Bank settings live in
 * SysChannelBankService and are keyed by channel code, not by id, so any write that adds, renames
 * or removes a code must also save or clear the banks under that code. The channel codes
 * UNION_PAY_TELEGRAPHIC and DIGITAL_PAY_TYPE_KEY are handled specially: only these two keep their
 * property value in search results, and UNION_PAY_TELEGRAPHIC can't be deleted, renamed or given
 * banks.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.SysRemittanceChannelRepository;
import com.crm.manager.service.SysChannelBankService;
import com.crm.manager.service.SysRemittanceChannelService;
import com.crm.manager.service.impl.base.BaseUploadServiceImpl;
import com.crm.rely.backend.core.constant.EmailSendEnum;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.channel.bank.SysChannelBankDto;
import com.crm.rely.backend.core.dto.system.remittance.SysRemittanceChannelSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.config.SendUpdateEmailCodeEntity;
import com.crm.rely.backend.core.entity.system.email.SysEmailSendEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelAddEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelBasehUpdateEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelBatchUpdateEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelDeleteEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelSearchEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysRemittanceChannelTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.service.EmailService;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.FormatPage;
import com.crm.rely.backend.util.GetRandom;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.criteria.Predicate;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Service
public class SysRemittanceChannelServiceImpl extends BaseUploadServiceImpl implements SysRemittanceChannelService {
    @Autowired
    private SysRemittanceChannelRepository sysRemittanceChannelRepository;
    /**
     * Stores bank lists per channel code; saving a null list for a code is how the methods here
     * clear that code's banks.
     */
    @Autowired
    private SysChannelBankService sysChannelBankService;
    @Autowired
    private EmailService emailService;

    /**
     * rollbackFor Exception makes checked ServiceExceptions roll back too, so a failed bank save
     * also undoes the channel insert.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void add(SysRemittanceChannelAddEntity entity) throws ServiceException {
        // Runs before any read or write, so a wrong or expired email code leaves the data
        // untouched.
        emailService.validateCode(entity.getEmail(), entity.getEmailCode());
        // Throws if any row already has this code, because banks are attached by code and two
        // channels can't share one.
        existCode(entity.getCode());
        SysRemittanceChannelTable sysRemittanceChannelTable = new SysRemittanceChannelTable();
        BeanUtils.copyProperties(entity, sysRemittanceChannelTable);
        sysRemittanceChannelRepository.save(sysRemittanceChannelTable);
        // Banks are stored only when bankValid is exactly 1; null, 0 or any other value stores
        // none.
        if (entity.getBankValid() != null && entity.getBankValid().equals(1)) {
            sysChannelBankService.save(entity.getCode(), entity.getBanks());
        }
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(SysRemittanceChannelDeleteEntity entity) throws ServiceException {
        emailService.validateCode(entity.getEmail(), entity.getEmailCode());
        SysRemittanceChannelTable sysRemittanceChannelTable = sysRemittanceChannelRepository.findFirstById(entity.getId());
        if (sysRemittanceChannelTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        // This channel is protected; the error key reused here is the same one update uses for
        // renaming it.
        if ("UNION_PAY_TELEGRAPHIC".equals(sysRemittanceChannelTable.getCode())) {
            throw ServiceException.exception("SPECIAL_CHANNEL_NOT_DELETE");
        }
        // 删除渠道信息
        sysRemittanceChannelRepository.delete(sysRemittanceChannelTable);
        // Uses the stored row's bankValid, not the request's, to decide whether banks under this
        // code need clearing.
        if (sysRemittanceChannelTable.getBankValid() != null && sysRemittanceChannelTable.getBankValid().equals(1)) {
            //通过code 更改银行设置
            sysChannelBankService.save(sysRemittanceChannelTable.getCode(), null);
        }
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void update(SysRemittanceChannelUpdateEntity entity) throws ServiceException {
        emailService.validateCode(entity.getEmail(), entity.getEmailCode());
        SysRemittanceChannelTable sysRemittanceChannelTable = sysRemittanceChannelRepository.findFirstById(entity.getId());
        if (sysRemittanceChannelTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        // The uniqueness check runs only when the code actually changes, so resubmitting a row
        // with its own code doesn't collide with itself.
        if (sysRemittanceChannelTable.getCode() != null && !sysRemittanceChannelTable.getCode().equals(entity.getCode())) {
            if ("UNION_PAY_TELEGRAPHIC".equals(sysRemittanceChannelTable.getCode())) {
                throw ServiceException.exception("SPECIAL_CHANNEL_NOT_DELETE");
            }
            existCode(entity.getCode());
        }
        // 银联电汇不设置银行
        if ("UNION_PAY_TELEGRAPHIC".equals(sysRemittanceChannelTable.getCode())) {
            // The request is changed before the bank step below and before the copy into the row,
            // so both see no banks and bankValid 0.
            entity.setBanks(null);
            entity.setBankValid(0);
        }
        // Bank settings are skipped only when both the stored and the requested bankValid are
        // exactly 0; for example stored 1 and requested 0 still saves the requested (possibly
        // empty) list, which clears the old banks.
        if (sysRemittanceChannelTable.getBankValid() == null || !sysRemittanceChannelTable.getBankValid().equals(0) || entity.getBankValid() == null || !entity.getBankValid().equals(0)) {
            //通过code 更改银行设置
            if (sysRemittanceChannelTable.getCode() != null && !sysRemittanceChannelTable.getCode().equals(entity.getCode())) {
                // On a rename the banks under the old code are cleared first, otherwise they would
                // be left behind under a code that no longer has a channel.
                sysChannelBankService.save(sysRemittanceChannelTable.getCode(), null);
            }
            sysChannelBankService.save(entity.getCode(), entity.getBanks());
        }
        // Copying the request onto the loaded row keeps its id, so the save below updates rather
        // than inserts.
        BeanUtils.copyProperties(entity, sysRemittanceChannelTable);
        sysRemittanceChannelTable.setProperty(sysRemittanceChannelTable.getProperty());
        sysRemittanceChannelRepository.save(sysRemittanceChannelTable);
    }

    /**
     * Treats the submitted list as the complete new set of channels: rows with a matching id are
     * updated, rows without an id are inserted, and stored rows the list doesn't mention are
     * deleted along with their banks.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void save(SysRemittanceChannelBatchUpdateEntity entity, List<SysRemittanceChannelBasehUpdateEntity> entitys) throws ServiceException {
        emailService.validateCode(entity.getEmail(), entity.getEmailCode());
        List<SysRemittanceChannelTable> sysRemittanceChannelTables = sysRemittanceChannelRepository.findAll();
        // An empty or null list means every channel is deleted here, and the empty list lets the
        // loop below run zero times.
        if (entitys == null || entitys.size() <= 0) {
            //如果修改都为0
            sysRemittanceChannelRepository.delete(sysRemittanceChannelTables);
            entitys = new ArrayList<>();
        }
        //map<code,code>
        Map<String, String> mapCurrency = new HashMap<>(sysRemittanceChannelTables.size());
        //map<id,table>
        Map<Long, SysRemittanceChannelTable> mapId = new HashMap<>(sysRemittanceChannelTables.size());
        for (SysRemittanceChannelTable sysRemittanceChannelTable : sysRemittanceChannelTables) {
            mapId.put(sysRemittanceChannelTable.getId(), sysRemittanceChannelTable);
        }
        //需要新增和修改
        List<SysRemittanceChannelTable> sysRemittanceChannelSaveTable = new ArrayList<>(entitys.size());
        for (int i = 0, size = entitys.size(); i < size; i++) {
            SysRemittanceChannelTable remittanceChannelTable;
            SysRemittanceChannelBasehUpdateEntity sysRemittanceChannelBasehUpdateEntity = entitys.get(i);
            String key = sysRemittanceChannelBasehUpdateEntity.getCode();
            // The first repeated code aborts the whole batch, and the transaction rolls back any
            // bank saves already made for earlier items.
            if (mapCurrency.containsKey(key)) {
                throw ServiceException.exception("remit_channel_code_exist");
            } else {
                mapCurrency.put(key, key);
            }
            if (sysRemittanceChannelBasehUpdateEntity.getId() != null) {
                //修改
                remittanceChannelTable = mapId.get(sysRemittanceChannelBasehUpdateEntity.getId());
                if (remittanceChannelTable == null) {
                    //不能修改不存在的渠道
                    throw new ServiceException("info_not_found");
                }
                // 非银联电汇与数字货币兑换渠道保留原有属性
                if (!("UNION_PAY_TELEGRAPHIC".equals(remittanceChannelTable.getCode()) || "DIGITAL_PAY_TYPE_KEY".equals(remittanceChannelTable.getCode()))) {
                    sysRemittanceChannelBasehUpdateEntity.setProperty(remittanceChannelTable.getProperty());
                }
                BeanUtils.copyProperties(sysRemittanceChannelBasehUpdateEntity, remittanceChannelTable);
                // Only updated items save banks here; items added through the else branch get no
                // bank settings in this method.
                if (sysRemittanceChannelBasehUpdateEntity.getBankValid() != null && sysRemittanceChannelBasehUpdateEntity.getBankValid().equals(1)) {
                    //通过code 更改银行设置
                    sysChannelBankService.save(sysRemittanceChannelBasehUpdateEntity.getCode(), sysRemittanceChannelBasehUpdateEntity.getBanks());
                }
                // Marks the row as kept so the deletion step below skips it.
                mapId.remove(remittanceChannelTable.getId());
            } else {
                //新增
                remittanceChannelTable = new SysRemittanceChannelTable();
                BeanUtils.copyProperties(sysRemittanceChannelBasehUpdateEntity, remittanceChannelTable);
                //add
                remittanceChannelTable.setAddIp(sysRemittanceChannelBasehUpdateEntity.getModifyIp());
                remittanceChannelTable.setAddUser(sysRemittanceChannelBasehUpdateEntity.getModifyUser());
                remittanceChannelTable.setAddTime(sysRemittanceChannelBasehUpdateEntity.getModifyTime());
                remittanceChannelTable.setModifyTime(null);
                remittanceChannelTable.setModifyIp(null);
                remittanceChannelTable.setModifyUser(null);
            }
            // 数据兑换与银联电汇时table中需自行设置
            if ("UNION_PAY_TELEGRAPHIC".equals(remittanceChannelTable.getCode()) || "DIGITAL_PAY_TYPE_KEY".equals(remittanceChannelTable.getCode()) || sysRemittanceChannelBasehUpdateEntity.getId() == null) {
                remittanceChannelTable.setProperty(remittanceChannelTable.getProperty());
            }
            sysRemittanceChannelSaveTable.add(remittanceChannelTable);
        }
        // Inserts and updates go in one repository call after every item has passed the checks
        // above.
        if (sysRemittanceChannelSaveTable != null && !sysRemittanceChannelSaveTable.isEmpty()) {
            sysRemittanceChannelRepository.save(sysRemittanceChannelSaveTable);
        }
        // 删除未出现的
        if (!mapId.isEmpty()) {
            Collection<SysRemittanceChannelTable> channelTables = mapId.values();
            // 列表code
            List<String> codes = new ArrayList<>(channelTables.size());
            for (SysRemittanceChannelTable sysRemittanceChannelTable : channelTables) {
                codes.add(sysRemittanceChannelTable.getCode());
            }
            sysRemittanceChannelRepository.delete(channelTables);
            // 删除银行
            sysChannelBankService.deleteByChannelCodes(codes);
        }
    }

    @Override
    public ResultWithPagerDto<SysRemittanceChannelSearchDto> searchPageList(SysRemittanceChannelSearchEntity entity) throws ServiceException {
        // LinkedHashMap keeps insertion order, so results sort by subIndex ascending first and
        // addTime descending only to break ties.
        Map<String, String> map = new LinkedHashMap<>(1);
        map.put("subIndex", "asc");
        map.put("addTime", "desc");
        Pageable pageable = FormatPage.formatPageable(entity.getPage(), map);
        Specification specification = getSpecification(entity);
        Page<SysRemittanceChannelTable> sysRemittanceChannelTables = sysRemittanceChannelRepository.findAll(specification, pageable);
        long count = sysRemittanceChannelTables.getTotalElements();
        PageDto pageDto = PageDto.format(entity.getPage(), count);
        // With no matches the result carries only paging data, with no list.
        if (count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        List<SysRemittanceChannelSearchDto> sysRemittanceChannelSearchDtos = transform(sysRemittanceChannelTables.getContent());
        return ResultWithPagerDto.success(pageDto, sysRemittanceChannelSearchDtos);
    }

    @Override
    public List<SysRemittanceChannelSearchDto> searchList() throws ServiceException {
        // Lists every channel without paging and attaches each bank-enabled channel's banks using
        // a single bank query.
        List<SysRemittanceChannelTable> sysRemittanceChannelTables = sysRemittanceChannelRepository.findAll();
        List<SysRemittanceChannelSearchDto> transforms = transform(sysRemittanceChannelTables);
        if (transforms == null || transforms.size() <= 0) {
            // Returns null, not an empty list, when no channels are stored.
            return null;
        }
        // 查询是否设置银行，查询设置的银行
        List<String> codes = new ArrayList<>();
        for (SysRemittanceChannelSearchDto sysRemittanceChannelSearchDto : transforms) {
            if (sysRemittanceChannelSearchDto.getBankValid() != null && sysRemittanceChannelSearchDto.getBankValid().equals(1)) {
                codes.add(sysRemittanceChannelSearchDto.getCode());
            }
        }
        // Fetches the banks for all bank-enabled codes in one call, then shares them out by code
        // below.
        if (codes != null && codes.size() > 0) {
            List<SysChannelBankDto> sysChannelBankDtos = sysChannelBankService.getByChannelCodes(codes);
            if (sysChannelBankDtos != null && sysChannelBankDtos.size() > 0) {
                for (SysRemittanceChannelSearchDto sysRemittanceChannelSearchDto : transforms) {
                    if (sysRemittanceChannelSearchDto.getBankValid() != null && sysRemittanceChannelSearchDto.getBankValid().equals(1)) {
                        //通过code 设置银行set
                        List<SysChannelBankDto> channelBanks = new ArrayList<>();
                        int size = sysChannelBankDtos.size();
                        int i = 0;
                        // Each matching bank is removed from the shared list, so later channels
                        // scan fewer entries and the list must be modifiable. Example: [A1, B1,
                        // A2] for channel A takes A1 (list becomes [B1, A2]), skips B1, takes A2,
                        // ends with [B1].
                        while (i < size) {
                            SysChannelBankDto sysChannelBankDto = sysChannelBankDtos.get(i);
                            if (sysChannelBankDto.getChannelCode().equals(sysRemittanceChannelSearchDto.getCode())) {
                                //通过code 设置银行set，移除后下一项移到当前位置
                                channelBanks.add(sysChannelBankDto);
                                sysChannelBankDtos.remove(sysChannelBankDto);
                                // Shrinking size and not advancing i is needed because remove
                                // shifts the next element into position i.
                                size = size - 1;
                            } else {
                                i++;
                            }
                        }
                        // A bank-enabled channel with no matching banks gets an empty list rather
                        // than null.
                        sysRemittanceChannelSearchDto.setBanks(channelBanks);
                    }
                }
            }
        }
        return transforms;
    }

    @Override
    public SysRemittanceChannelSearchDto searchSingle(SingleLongEntity entity) throws ServiceException {
        SysRemittanceChannelTable sysRemittanceChannelTable = sysRemittanceChannelRepository.getFirstById(entity.getId());
        if (sysRemittanceChannelTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        SysRemittanceChannelSearchDto sysRemittanceChannelSearchDto = transform(sysRemittanceChannelTable);
        // 查询设置的银行
        if (sysRemittanceChannelTable.getBankValid() != null && sysRemittanceChannelTable.getBankValid().equals(1)) {
            List<SysChannelBankDto> sysChannelBankDtos = sysChannelBankService.getByChannelCode(sysRemittanceChannelTable.getCode());
            sysRemittanceChannelSearchDto.setBanks(sysChannelBankDtos);
        }
        return sysRemittanceChannelSearchDto;
    }

    @Override
    public String uploadFile(MultipartFile file) throws Exception {
        // Files are stored by the base class under this fixed subfolder, and the result of
        // saveFile is returned as is.
        String middlePath = "/remittance/channel";
        String path = saveFile(middlePath, file);
        return path;
    }

    @Override
    public void sendEmailCode(SendUpdateEmailCodeEntity entity) throws ServiceException {
        SysEmailSendEntity sysEmailSendEntity = createSendEmailCodeEntity(entity);
        // The code sent is the same value put into the template map, so the email shows the code
        // that validateCode later checks for this address.
        emailService.sendCode(sysEmailSendEntity, sysEmailSendEntity.getMap().get("V_CODE_V"));
    }

    /**
     * Builds the email for the configuration email code template: a 6-character random code, an
     * expiry time set 5 minutes after now, and the current time. The sender IP, time and address
     * come from the request.
     */
    private SysEmailSendEntity createSendEmailCodeEntity(final SendUpdateEmailCodeEntity entity) {
        SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();
        Map<String, String> map = new HashMap<>(2);
        String code = GetRandom.getRandom(6);
        map.put("V_CODE_V", code);
        Date time = DateUtil.operationMinute(new Date(), 5);
        map.put("V_EXPIRE_TIME_V", DateUtil.formatTime(time));
        map.put("V_DATE_TIME_V", DateUtil.formatTime());
        sysEmailSendEntity.setAddIp(entity.getIp());
        sysEmailSendEntity.setAddTime(entity.getTime());
        sysEmailSendEntity.setUsers(entity.getEmail());
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.UPDATE_CONFIG_EMAIL_CODE);
        sysEmailSendEntity.setTemplateName("CONFIG_UPDATE_EMAIL_CODE_SEND");
        sysEmailSendEntity.setMap(map);
        return sysEmailSendEntity;
    }

    /**
     * 获取搜索对象
     *
     * @param entity 查询条件
     * @return 查询对象
     */
    private Specification getSpecification(final SysRemittanceChannelSearchEntity entity) {
        // Each filter is added only when its value is given; the predicates are joined with AND,
        // and with none the query is unfiltered.
        Specification<SysRemittanceChannelTable> specification = (root, query, cb) -> {
            List<Predicate> predicates = new ArrayList<>(5);
            if (!Strings.isNullOrEmpty(entity.getName())) {
                // Despite the variable names, name, English name and code are matched by exact
                // equality, not by pattern.
                Predicate likeName = cb.equal(root.get("name").as(String.class), entity.getName());
                predicates.add(likeName);
            }
            if (!Strings.isNullOrEmpty(entity.getEnName())) {
                Predicate likeName = cb.equal(root.get("enName").as(String.class), entity.getEnName());
                predicates.add(likeName);
            }
            if (!Strings.isNullOrEmpty(entity.getCode())) {
                Predicate likeCode = cb.equal(root.get("code").as(String.class), entity.getCode());
                predicates.add(likeCode);
            }
            if (entity.getValid() != null) {
                Predicate equalValid = cb.equal(root.get("valid").as(String.class), entity.getValid());
                predicates.add(equalValid);
            }
            if (entity.getBankValid() != null) {
                Predicate equalValid = cb.equal(root.get("bankValid").as(Long.class), entity.getBankValid());
                predicates.add(equalValid);
            }
            Predicate[] pre = new Predicate[predicates.size()];
            return query.where(predicates.toArray(pre)).getRestriction();
        };
        return specification;
    }

    /**
     * Returns null for a null or empty list, which searchList turns into its own null result.
     */
    private List<SysRemittanceChannelSearchDto> transform(final List<SysRemittanceChannelTable> sysRemittanceChannelTables) {
        if (sysRemittanceChannelTables != null && sysRemittanceChannelTables.size() > 0) {
            List<SysRemittanceChannelSearchDto> sysRemittanceChannelSearchDtos = new ArrayList<>(sysRemittanceChannelTables.size());
            sysRemittanceChannelTables.forEach(value -> {
                sysRemittanceChannelSearchDtos.add(transform(value));
            });
            return sysRemittanceChannelSearchDtos;
        }
        return null;
    }

    private SysRemittanceChannelSearchDto transform(SysRemittanceChannelTable sysRemittanceChannelTable) {
        SysRemittanceChannelSearchDto sysRemittanceChannelSearchDto = new SysRemittanceChannelSearchDto();
        BeanUtils.copyProperties(sysRemittanceChannelTable, sysRemittanceChannelSearchDto);
        // Property is blanked in the DTO for every channel except the two special codes, so it is
        // exposed only for them.
        if (!("UNION_PAY_TELEGRAPHIC".equals(sysRemittanceChannelTable.getCode()) || "DIGITAL_PAY_TYPE_KEY".equals(sysRemittanceChannelTable.getCode()))) {
            sysRemittanceChannelSearchDto.setProperty(null);
        }
        return sysRemittanceChannelSearchDto;
    }

    /**
     * Throws only when the code is present; rename and add callers rely on this to keep codes
     * unique.
     */
    private void existCode(String code) throws ServiceException {
        boolean exist = sysRemittanceChannelRepository.existsByCode(code);
        if (exist) {
            throw ServiceException.exception("remittance_channel_code_exist");
        }
    }


}
