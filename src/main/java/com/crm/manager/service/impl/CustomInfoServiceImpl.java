/*
 * Serves the manager side of customer records: paged and full customer lists with
 * agent-application status, email lists, single-customer detail, approval of customer
 * verification, bulk deletion, and password and hide-flag updates. Reads go through the DAO
 * mappers for views and counts, and through the repositories for table rows. Every detail lookup
 * ends in getCustomInfoDto, which attaches the customer's files. approve is the main write path.
 * It checks the current status pair, saves the customer and moves the customer's files to a
 * matching status. It then emails the result and queues a web notice, refreshes any cached copy in
 * Redis and, when enabled, pushes a passed customer to the shop service.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomFileDao;
import com.crm.manager.dao.mapper.CustomInfoDao;
import com.crm.manager.dao.mapper.CustomLoginDao;
import com.crm.manager.dao.mapper.CustomSurveyDao;
import com.crm.manager.dao.repository.CustomFileRepository;
import com.crm.manager.dao.repository.CustomInfoRepository;
import com.crm.manager.dao.repository.CustomSurveyRepository;
import com.crm.manager.dao.repository.UserInfoRepository;
import com.crm.manager.service.AgentApplyFeignService;
import com.crm.manager.service.CustomInfoService;
import com.crm.manager.service.SysConfigService;
import com.crm.manager.service.SysReasonsRefusalService;
import com.crm.manager.service.shop.ShopCustomInfoFeignService;
import com.crm.rely.backend.configuration.LocaleMessage;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.constant.EmailSendEnum;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.custom.CustomGetEmailDto;
import com.crm.rely.backend.core.dto.custom.CustomInfoDto;
import com.crm.rely.backend.core.dto.custom.file.CustomFileDto;
import com.crm.rely.backend.core.dto.custom.potential.CustomListDto;
import com.crm.rely.backend.core.dto.system.reasons.refusal.SysReasonsRefusalSearchDto;
import com.crm.rely.backend.core.entity.base.LongEntitys;
import com.crm.rely.backend.core.entity.custom.info.CustomApproveEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomInfoEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomInfoUpdateHideEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomSearchEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomSearchGetEmailEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomUpdatePasswordByManagerEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.custom.shop.CustomInfoSyncEntity;
import com.crm.rely.backend.core.entity.system.email.SysEmailSendEntity;
import com.crm.rely.backend.core.entity.web.notice.record.WebNoticeRecordAndEmailMqEntity;
import com.crm.rely.backend.core.pojo.table.CustomFileTable;
import com.crm.rely.backend.core.pojo.table.CustomInfoTable;
import com.crm.rely.backend.core.pojo.table.CustomSurveyTable;
import com.crm.rely.backend.model.pojo.table.UserInfoTable;
import com.crm.rely.backend.core.pojo.view.CustomInfoGetEmailView;
import com.crm.rely.backend.core.pojo.view.CustomView;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.service.EmailService;
import com.crm.rely.backend.service.MqSendService;
import com.crm.rely.backend.service.RedisService;
import com.crm.rely.backend.util.CountryUtil;
import com.crm.rely.backend.util.CustomInfoUtil;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.FormatPage;
import com.crm.rely.backend.util.TranslateUtil;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * CustomInfoServiceImpl
 */
@Service
public class CustomInfoServiceImpl implements CustomInfoService
{

    /**
     * Mapper used for the list, count, email and view queries and for batch deletion;
     * customInfoRepository below handles single table rows and saves.
     */
    @Autowired
    private CustomInfoDao customInfoDao;

    @Autowired
    private CustomInfoRepository customInfoRepository;

    @Autowired
    private CustomSurveyRepository customSurveyRepository;

    @Autowired
    private CustomFileRepository customFileRepository;

    @Autowired
    private CustomLoginDao customLoginDao;

    @Autowired
    private CustomSurveyDao customSurveyDao;

    @Autowired
    private CustomFileDao customFileDao;

    @Autowired
    private EmailService emailService;

    @Autowired
    private MqSendService mqSendService;

    @Autowired
    private SysReasonsRefusalService sysReasonsRefusalService;

    @Autowired
    private UserInfoRepository userInfoRepository;

    /**
     * Holds a cached InfoEntity per customer under PREFIX_CUSTOM's code followed by the customer
     * id; approve refreshes it only when an entry already exists.
     */
    @Autowired
    private RedisService redisService;

    @Autowired
    private LocaleMessage localeMessage;

    /**
     * Remote lookup of agent-application status by customer id, called once per getList call when
     * isIb is true.
     */
    @Autowired
    private AgentApplyFeignService agentApplyFeignService;

    @Autowired
    private SysConfigService sysConfigService;

    /**
     * Receives the customer row after a passed approval, and only when sysConfigService.shopShow()
     * returns true.
     */
    @Autowired
    private ShopCustomInfoFeignService shopCustomInfoFeignService;

    @Override
    public BaseResultWithPagerDto<List<CustomListDto>> getPageList(CustomSearchEntity entity) throws Exception {
        // Counting comes first, so an empty result skips the list query and the remote status call
        // inside getList; the page info is built from the count either way.
        Integer count = customInfoDao.countCustom(entity);
        PageDto pageDto = FormatPage.format(entity.getPage(), count);
        if (count == null || count == 0) {
            return BaseResultWithPagerDto.success(Lists.newArrayList(), pageDto);
        }
        // Uses the one-argument getList, which turns the agent-application lookup on.
        List<CustomListDto> dtos = getList(entity);
        return BaseResultWithPagerDto.success(dtos, pageDto);


    }

    @Override
    public List<CustomListDto> getList(CustomSearchEntity entity) throws Exception {
        // Passes isIb as true, so callers of this overload always trigger the remote status call.
        return getList(entity, true);
    }

    @Override
    public List<CustomListDto> getList(CustomSearchEntity entity, Boolean isIb) throws Exception {
        List<CustomView> views = customInfoDao.listCustom(entity);
        Map<Long, Integer> customAgentApplyMap = null;
        // The id batch is built only when isIb is true. The remote call returns a map from
        // customer id to apply status, and any response code other than 200 aborts the whole list
        // with the remote message.
        if (isIb != null && isIb) {
            LongEntitys longEntitys = new LongEntitys();
            List<Long> ids = Lists.newArrayList();
            for (CustomView view : views) {
                ids.add(view.getId());
            }
            longEntitys.setIds(ids);
            BaseResultDto<Map<Long, Integer>> resultDto = agentApplyFeignService.statusList(longEntitys);
            if (resultDto.getCode() != 200) {
                throw ServiceException.exception(resultDto.getMsg());
            }
            customAgentApplyMap = resultDto.getData();

        }
        List<CustomListDto> dtos = Lists.newArrayList();
        for (CustomView view : views) {
            CustomListDto dto = new CustomListDto();
            BeanUtils.copyProperties(view, dto);
            // A null ibInvalid is stored as 0 before translation, so the name lookup always gets a
            // value; for example, null becomes 0 and the localized name for 0.
            dto.setIbInvalid(view.getIbInvalid() == null ? 0 : view.getIbInvalid());
            dto.setIbInvalidName(localeMessage.getMessage(TranslateUtil.ibInvalidToName(dto.getIbInvalid())));
            // ibStatus is 2 when the customer already has a positive ibId. Otherwise, with the
            // remote map loaded, it is 3 when the apply status is 1 and 1 for any other value. For
            // example, ibId 0 with map value 1 gives 3. With isIb false and no ibId, the field
            // keeps whatever copyProperties set.
            if (view.getIbId() != null && view.getIbId() > 0) {
                dto.setIbStatus(2);
            } else if (isIb != null && isIb && customAgentApplyMap != null) {
                if (customAgentApplyMap.get(view.getId()) == 1) {
                    dto.setIbStatus(3);
                } else {
                    dto.setIbStatus(1);
                }
            }
            dtos.add(dto);
        }
        return dtos;
    }

    @Override
    public List<CustomGetEmailDto> getEmailList(CustomSearchGetEmailEntity entity) throws Exception {
        List<CustomInfoGetEmailView> views = customInfoDao.listCustomEmail(entity);
        List<CustomGetEmailDto> dtos = Lists.newArrayList();
        for (CustomInfoGetEmailView view : views) {
            CustomGetEmailDto dto = new CustomGetEmailDto();
            BeanUtils.copyProperties(view, dto);
            // The name is set after the bean copy, so the value built by CustomInfoUtil.getName
            // replaces any name property copied from the view.
            dto.setName(CustomInfoUtil.getName(view));
            dtos.add(dto);
        }
        return dtos;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void approve(CustomApproveEntity entity) throws ServiceException {
        CustomInfoTable customInfoTable = this.customInfoRepository.findFirstById(entity.getId());
        if (customInfoTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        // 审批取消修改
        Integer status;
        // A request with APPLY_STATUS reverts an approval and is allowed only when both status and
        // applyRealStatus are PASSED_STATUS. Any other requested status needs applyRealStatus to
        // be set and not passed, and status not passed. For example, a row with status PASSED and
        // applyRealStatus PASSED accepts only APPLY_STATUS, and a row with null applyRealStatus
        // refuses every non-revert request.
        if (Constants.APPLY_STATUS.equals(entity.getStatus())) {
            if (!Constants.PASSED_STATUS.equals(customInfoTable.getStatus())
                    || !Constants.PASSED_STATUS.equals(customInfoTable.getApplyRealStatus())) {
                throw ServiceException.exception("cannot_appove");
            }
        } else {
            if (customInfoTable.getApplyRealStatus() == null || customInfoTable.getApplyRealStatus().equals(Constants.PASSED_STATUS) || Constants.PASSED_STATUS.equals(customInfoTable.getStatus())) {
                throw ServiceException.exception("cannot_appove");
            }
        }
        List<CustomFileTable> fileTables = null;
        // Request fields are copied onto the loaded row before saving, so the later checks on
        // customInfoTable.getStatus() see the requested status wherever both types share that
        // property.
        BeanUtils.copyProperties(entity, customInfoTable);
        this.customInfoRepository.save(customInfoTable);
        // File status follows the decision. On pass, only files still in APPLY_STATUS become
        // PASSED_STATUS. On revert, every file of the customer goes back to APPLY_STATUS. For any
        // other status, fileTables stays null and no file is touched.
        if (Constants.PASSED_STATUS.equals(entity.getStatus())) {
            fileTables = this.customFileRepository.findAllByCustomIdAndStatus(customInfoTable.getId(), Constants.APPLY_STATUS);
            status = Constants.PASSED_STATUS;
            fileTables.forEach(v -> v.setStatus(Constants.PASSED_STATUS));
        } else if (Constants.APPLY_STATUS.equals(entity.getStatus())) {
            fileTables = this.customFileRepository.findAllByCustomId(customInfoTable.getId());
            status = Constants.APPLY_STATUS;
        } else {
            status = Constants.APPLY_STATUS;
        }
        // status is assigned exactly once in each branch, so it is effectively final and usable in
        // the lambda; files are saved in one batch only when the list is non-empty.
        if (fileTables != null && fileTables.size() > 0) {
            fileTables.forEach(v -> v.setStatus(status));
            this.customFileRepository.saveAll(fileTables);
        }
        SysEmailSendEntity sysEmailSendEntity = null;
        // Passed rows get the success mail and rejected rows get the failure mail with refusal
        // reasons; a reverted row gets no mail. A built mail is sent, and the same entity, with
        // the customer's cId, is queued on WEB_NOTICE_PUT_RECORD.
        if (Constants.PASSED_STATUS.equals(customInfoTable.getStatus())) {
            sysEmailSendEntity = this.createCustomVerificationSuccessSysEmailEntity(customInfoTable);
        } else if (Constants.REJECTED_STATUS.equals(customInfoTable.getStatus())) {
            sysEmailSendEntity = this.createCustomVerificationFailSysEmailEntity(customInfoTable, entity);
        }
        if (sysEmailSendEntity != null) {
            this.emailService.sendEmail(sysEmailSendEntity);
            WebNoticeRecordAndEmailMqEntity mqEntity = new WebNoticeRecordAndEmailMqEntity(sysEmailSendEntity, customInfoTable.getCId());
            this.mqSendService.send("WEB_NOTICE_PUT_RECORD", mqEntity);
        }
        // Only an existing cache entry is updated, with the request fields copied onto its
        // CustomInfoEntity so the cache matches the saved row; a missing entry is not created
        // here.
        InfoEntity custom = this.redisService.getEntity(PrefixEnum.PREFIX_CUSTOM.getCode() + entity.getId(), InfoEntity.class);
        if (custom != null) {
            CustomInfoEntity customInfoEntity = custom.getCustomInfo();
            BeanUtils.copyProperties(entity, customInfoEntity);
            custom.setCustomInfo(customInfoEntity);
            this.redisService.save(PrefixEnum.PREFIX_CUSTOM.getCode() + entity.getId(), custom);
        }

        // 商城同步
        if (Constants.PASSED_STATUS.equals(customInfoTable.getStatus()) && this.sysConfigService.shopShow()) {
            CustomInfoSyncEntity customInfoSyncEntity = new CustomInfoSyncEntity();
            BeanUtils.copyProperties(customInfoTable, customInfoSyncEntity);
            try {
                this.shopCustomInfoFeignService.syncCustomInfo(customInfoSyncEntity);
            } catch (Exception e) {
                throw new ServiceException(e.getMessage());
            }
        }


    }

    /**
     * Builds the success mail with placeholders for name, cId, email and current time, addressed
     * to the customer's email. The template is the CN variant when CountryUtil.isCN accepts the
     * customer's country and the EN variant otherwise.
     */
    private SysEmailSendEntity createCustomVerificationSuccessSysEmailEntity(CustomInfoTable customInfoTable) throws ServiceException {
        if (customInfoTable == null) {
            throw ServiceException.exception("system_error");
        }
        SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();
        Map<String, String> map = new HashMap<String, String>(3);
        String name = CustomInfoUtil.getName(customInfoTable);
        map.put("V_NAME_V", name);
        map.put("V_C_ID_V", String.valueOf(customInfoTable.getCId()));
        map.put("V_EMAIL_V", customInfoTable.getEmail());
        map.put("V_DATE_TIME_V", DateUtil.formatTime());
        sysEmailSendEntity.setAddIp(customInfoTable.getModifyIp());
        // 时间为发送邮件的时间
        sysEmailSendEntity.setAddTime(new Date());
        sysEmailSendEntity.setUsers(customInfoTable.getEmail());
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.CUSTOM_APPROVE_SUCCESS);
        String lang = customInfoTable.getLang();
        if (Strings.isNullOrEmpty(lang)) {
            lang = customInfoTable.getCountry();
        }
        String templateName;
        if (CountryUtil.isCN(customInfoTable.getCountry())) {
            templateName = "CUSTOM_VERIFICATION_SUCCESS_SEND_CN";
        } else {
            templateName = "CUSTOM_VERIFICATION_SUCCESS_SEND_EN";
        }
        sysEmailSendEntity.setTemplateName(templateName);
        sysEmailSendEntity.setMap(map);
        return sysEmailSendEntity;
    }

    /**
     * Builds the rejection mail. approveDesc is read as comma-separated refusal-reason ids; for
     * example, "3,7" gives ids [3, 7]. The matching reasons are joined with commas, using the
     * Chinese content for CN customers and the English content otherwise.
     */
    private SysEmailSendEntity createCustomVerificationFailSysEmailEntity(CustomInfoTable customInfoTable, CustomApproveEntity entity) throws ServiceException {
        if (customInfoTable == null) {
            throw ServiceException.exception("system_error");
        }
        // Stays empty when approveDesc is null or empty. Any failure in parsing or lookup sets it
        // to null, and the mail is still built with that null value; for example, "3, 7" has a
        // space that makes parseLong throw.
        String reasonsRefusal = "";
        try {
            if (!Strings.isNullOrEmpty(entity.getApproveDesc())) {
                String[] idStrings = entity.getApproveDesc().split(",");
                List<Long> ids = new ArrayList<>();
                for (String idString : idStrings) {
                    ids.add(Long.parseLong(idString));
                }
                List<SysReasonsRefusalSearchDto> dtos = this.sysReasonsRefusalService.searchList(ids);
                for (SysReasonsRefusalSearchDto dto : dtos) {
                    // The comma goes before every reason except the first, giving "a,b" rather
                    // than ",a,b".
                    if (!Strings.isNullOrEmpty(reasonsRefusal)) {
                        reasonsRefusal += ",";
                    }
                    if (CountryUtil.isCN(customInfoTable.getCountry())) {
                        reasonsRefusal += dto.getContent();
                    } else {
                        reasonsRefusal += dto.getEnContent();
                    }
                }
            }
        } catch (Exception e) {
            reasonsRefusal = null;
        }

        SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();
        Map<String, String> map = new HashMap<String, String>(3);
        String name = CustomInfoUtil.getName(customInfoTable);
        map.put("V_NAME_V", name);
        map.put("V_C_ID_V", String.valueOf(customInfoTable.getCId()));
        map.put("V_EMAIL_V", customInfoTable.getEmail());
        map.put("V_REASONS_REFUSAL_V", reasonsRefusal);
        map.put("V_DATE_TIME_V", DateUtil.formatTime());
        sysEmailSendEntity.setAddIp(customInfoTable.getModifyIp());
        // 时间为发送邮件的时间
        sysEmailSendEntity.setAddTime(new Date());
        sysEmailSendEntity.setUsers(customInfoTable.getEmail());
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.CUSTOM_APPROVE_FAIL);
        String templateName;
        if (CountryUtil.isCN(customInfoTable.getCountry())) {
            templateName = "CUSTOM_VERIFICATION_FAIL_SEND_CN";
        } else {
            templateName = "CUSTOM_VERIFICATION_FAIL_SEND_EN";
        }
        sysEmailSendEntity.setTemplateName(templateName);
        sysEmailSendEntity.setMap(map);
        return sysEmailSendEntity;
    }

    @Override
    public CustomInfoDto getSingleCustomInfo(Long id) throws Exception {
        // The row is looked up by cId, not by the primary id; a miss throws info_not_found.
        CustomInfoTable infoTable = this.customInfoRepository.getFirstByCId(id);
        if (infoTable == null) {
            throw new ServiceException("info_not_found");
        }
        return getCustomInfo(infoTable);
    }

    @Override
    public CustomInfoDto getSingleCustomInfoByCId(Long id) throws Exception {
        // Builds the detail from the joined view instead of the table, so only the view fields,
        // address lines and files are filled, with no survey or agent lookup.
        CustomView customView = this.customInfoDao.getOneByCId(id);
        if (customView == null) {
            throw new ServiceException("info_not_found");
        }
        return getCustomInfo(customView);
    }

    private CustomInfoDto getCustomInfo(CustomView customView) throws Exception {
        CustomInfoDto infoDto = new CustomInfoDto();
        BeanUtils.copyProperties(customView, infoDto);
        // addressLine holds several lines joined by "@#"; for example, "Room 1@#Main St" becomes
        // ["Room 1", "Main St"]. A null value leaves addressLines unset.
        if (customView.getAddressLine() != null) {
            infoDto.setAddressLines(Arrays.asList(customView.getAddressLine().split("@#")));
        }
        return getCustomInfoDto(infoDto, customView.getId());
    }

    @NotNull
    private CustomInfoDto getCustomInfoDto(CustomInfoDto infoDto, Long id) {
        // Files are fetched by the internal customer id (the table or view id), not by cId, and
        // each is copied into a DTO; no files yields an empty list.
        List<CustomFileTable> fileTables = this.customFileRepository.getAllByCustomId(id);
        List<CustomFileDto> fileDtos = Lists.newArrayList();
        for (CustomFileTable fileTable : fileTables) {
            CustomFileDto fileDto = new CustomFileDto();
            BeanUtils.copyProperties(fileTable, fileDto);
            fileDtos.add(fileDto);
        }
        infoDto.setFiles(fileDtos);
        return infoDto;
    }

    private CustomInfoDto getCustomInfo(CustomInfoTable infoTable) throws Exception {
        CustomInfoDto infoDto = new CustomInfoDto();
        // Order matters: survey fields are copied first and the customer row last, so the row's
        // same-named properties overwrite the survey's.
        CustomSurveyTable surveyTable = this.customSurveyRepository.getTopByCustomId(infoTable.getId());
        if (surveyTable != null) {
            BeanUtils.copyProperties(surveyTable, infoDto);
        }
        // The agent label is the agent user's ibNo, a space-hyphen-space separator, then the name.
        // Nothing is set when there is no agentId or no user with that cId.
        if (infoTable.getAgentId() != null) {
            UserInfoTable userInfoTable = userInfoRepository.getFirstByCId(infoTable.getAgentId());
            if (userInfoTable != null) {
                infoDto.setAgent(userInfoTable.getIbNo() + " - " + userInfoTable.getName());
            }
        }
        // ibNo comes from the user record whose cId equals this customer's cId, when one exists.
        if (infoTable.getCId() != null) {
            UserInfoTable userInfoTable = userInfoRepository.getFirstByCId(infoTable.getCId());
            if (userInfoTable != null) {
                infoDto.setIbNo(userInfoTable.getIbNo());
            }
        }
        BeanUtils.copyProperties(infoTable, infoDto);
        return getCustomInfoDto(infoDto, infoTable.getId());
    }

    @Override
    public CustomInfoDto getSingleCustomByLogin(Long login) throws Exception {
        // Resolves the login to a customer id, treating null or non-positive as no match. The id
        // is then passed to getSingleCustomInfo, which searches by cId.
        Long customId = this.customLoginDao.getCustomIdByLogin(login);
        if (customId == null || customId <= 0) {
            throw new ServiceException("info_not_found");
        }
        CustomInfoDto customInfoDto = this.getSingleCustomInfo(customId);
        return customInfoDto;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchDeleteByIdList(List<Long> ids) throws Exception {
        // All steps share one transaction, so a failure in any step rolls back the deletions
        // already made. Customer rows go first, then the surveys and files keyed by customer id.
        this.customInfoDao.deleteInBatch(ids);  // 删除客户信息
        this.customSurveyDao.deleteInBatchByCustomId(ids);  // 删除客户调查信息
        this.customFileDao.getAllPathByCustomId(ids);   // 查询客户资料文件路径
        this.customFileDao.deleteInBatchByCustomId(ids);  // 删除客户资料信息
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updatePassword(CustomUpdatePasswordByManagerEntity entity) throws ServiceException {
        CustomInfoTable customInfoTable = this.customInfoRepository.findFirstById(entity.getId());
        if (customInfoTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        // The row is saved only when the new password differs from the stored one; every matching
        // property of the request is then copied over, not just the password.
        if (!entity.getPassword().equals(customInfoTable.getPassword())) {
            BeanUtils.copyProperties(entity, customInfoTable);
            this.customInfoRepository.save(customInfoTable);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateHide(CustomInfoUpdateHideEntity entity) throws ServiceException {
        // A missing hide value is treated as 0, so the comparison below never starts from null.
        if (entity.getHide() == null) {
            entity.setHide(0);
        }
        // Nothing happens without an agentId. Otherwise, each customer under that agent whose hide
        // differs is changed, and all changed rows are saved in one batch. For example, hide 1
        // over rows with 1, 0 and null saves two rows, since a stored null never equals the
        // request value.
        if (entity.getAgentId() != null) {
            List<CustomInfoTable> customInfoTables = customInfoRepository.findAllByAgentId(entity.getAgentId());
            if (customInfoTables != null && customInfoTables.size() > 0) {
                List<CustomInfoTable> customInfoSaves = new ArrayList<>(customInfoTables.size());
                for (CustomInfoTable customInfoTable : customInfoTables) {
                    if (entity.getHide().equals(customInfoTable.getHide())) {
                        continue;
                    }
                    customInfoTable.setHide(entity.getHide());
                    customInfoSaves.add(customInfoTable);
                }
                if (customInfoSaves != null && customInfoSaves.size() > 0) {
                    this.customInfoRepository.saveAll(customInfoSaves);
                }
            }
        }
    }

    @Override
    public Long getSalesIdByEmail(String email) {
        // Returns the agentId of the first customer with this email, or null when no customer
        // matches.
        CustomInfoTable table = customInfoRepository.getFirstByEmail(email);
        return table == null ? null : table.getAgentId();
    }
}
