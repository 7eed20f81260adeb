/*
 * Drives an onboarding record from creation to account setup. add creates the row with a random
 * serial and mails the candidate a link built from it. update lets the candidate fill in the
 * record by serial and may push ID files to the KYC service. updateHrAuditStatus and updateStatus
 * then move it through two review stages, and the last one creates a Google account and a system
 * user. The integers entryStatus and manageStatus on the row decide which of these calls may run
 * next. Settings come from SysConfigService by code, and a missing code aborts with system_error.
 */
package com.crm.manager.service.impl;

import com.alibaba.fastjson.JSON;
import com.crm.manager.dao.mapper.UserEntryMapper;
import com.crm.manager.dao.repository.UserEntryRepository;
import com.crm.manager.dao.repository.UserReferralRepository;
import com.crm.manager.property.GooleUserAdminApiProperty;
import com.crm.manager.property.LarkApiProperty;
import com.crm.manager.service.KycFeignService;
import com.crm.manager.service.SysConfigService;
import com.crm.manager.service.UserEntryService;
import com.crm.manager.service.UserInfoService;
import com.crm.manager.util.ChineseToSpell;
import com.crm.rely.backend.core.constant.EmailSendEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.info.UserEntrySearchListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.kyc.CustomKycVerifyRecodeEntity;
import com.crm.rely.backend.core.entity.system.email.SysEmailSendEntity;
import com.crm.rely.backend.core.entity.user.info.UserEntryAddEntity;
import com.crm.rely.backend.core.entity.user.info.UserEntrySearchEntity;
import com.crm.rely.backend.core.entity.user.info.UserEntryUpdateEntity;
import com.crm.rely.backend.core.entity.user.info.UserEntryUpdateStatusEntity;
import com.crm.rely.backend.model.entity.user.info.UserInfoAddEntity;
import com.crm.rely.backend.core.enums.SalesType;
import com.crm.rely.backend.core.pojo.table.SysConfigTable;
import com.crm.rely.backend.core.pojo.table.UserEntryTable;
import com.crm.rely.backend.core.pojo.table.UserReferralTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.service.EmailService;
import com.crm.rely.backend.util.CountryUtil;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.GetRandom;
import com.crm.rely.backend.util.GoogleAdminAPIHttp;
import com.crm.rely.backend.util.MD5Util;
import com.crm.rely.backend.util.UUIDUtil;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every mutating method is transactional with rollbackFor Exception, so any thrown
 * ServiceException undoes all repository writes made earlier in the same call.
 */
@Service
public class UserEntryServiceImpl implements UserEntryService {

    @Autowired
    private UserEntryRepository userEntryRepository;
    /**
     * Used only by searchPageList, for the filtered count and page queries; single-row lookups go
     * through userEntryRepository.
     */
    @Autowired
    private UserEntryMapper userEntryMapper;
    @Autowired
    private SysConfigService sysConfigService;
    @Autowired
    private EmailService emailService;
    @Autowired
    private UserInfoService userInfoService;
    /**
     * Holds per-referral-code counters: add bumps referralNum and the final approval in
     * updateStatus bumps referralSuccessNum.
     */
    @Autowired
    private UserReferralRepository userReferralRepository;
    @Autowired
    private KycFeignService kycFeignService;

    /**
     * Creates the record, stores a link built from its serial, and mails that link to the
     * candidate's own address when one is given.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(UserEntryAddEntity entity) throws ServiceException {
        // A referral code that matches no UserReferralTable row rejects the whole add, while an
        // empty or null code skips the referral step entirely.
        if (!Strings.isNullOrEmpty(entity.getReferralCode())) {
            UserReferralTable userReferralTable = userReferralRepository.findFirstByReferralCode(entity.getReferralCode());
            if (null == userReferralTable) {
                throw ServiceException.exception("referral_error");
            }
            // The referral counter is raised only when hareId is null; with a hareId the code is
            // still validated but no count is added.
            if (null == entity.getHareId()) {
                userReferralTable.setReferralNum(userReferralTable.getReferralNum() + 1);
                userReferralRepository.save(userReferralTable);
            }
        }
        UserEntryTable table = new UserEntryTable();
        // Copies every same-named property from the request; the status, name, serial and link
        // fields set below then override whatever was copied.
        BeanUtils.copyProperties(entity, table);
        // Starting states: entryStatus 1 is the only value update accepts, and manageStatus 1 must
        // become 2 through the HR audit before updateStatus will run.
        table.setEntryStatus(1);
        table.setManageStatus(1);
        table.setVerifyStatus(0);
        table.setFirstName(ChineseToSpell.getPingYin(entity.getFirstName()));
        table.setLastName(ChineseToSpell.getPingYin(entity.getLastName()));
        // The fallback English name is built from the already converted first and last names
        // joined by one space, e.g. converted "San" and "Zhang" give "San Zhang", passed once more
        // through getPingYin.
        table.setEnglishName(Strings.isNullOrEmpty(table.getEnglishName()) ? ChineseToSpell.getPingYin(table.getFirstName() + " " + table.getLastName()) : entity.getEnglishName());

        // The serial is the public key of the record: update, getInfoUseFlag and getWebsdkLink all
        // look rows up by it, and it forms the last segment of the link.
        table.setSerial(UUIDUtil.getUUID());
        table.setGoogleEmail(
                Strings.isNullOrEmpty(table.getGoogleEmail()) ? table.getGoogleEmail() :
                        getGooglemail(entity.getFirstName(), entity.getLastName(), entity.getEnglishName()));
        // The row is saved before the config lookup; if JOB_ONBOARDING_INFO_LINK is missing, the
        // exception rolls back this insert and any referral increment.
        userEntryRepository.save(table);

        SysConfigTable sysConfigTable = sysConfigService.getByCode("JOB_ONBOARDING_INFO_LINK");
        if (sysConfigTable == null) {
            throw ServiceException.exception("system_error");
        }
        // The link is the configured base value, a slash, then the serial, so base B and serial S
        // give B/S.
        String url = sysConfigTable.getValue() + "/" + table.getSerial();
        // Set before sending because sendUserEntryUrlEmail reads linkUrl from the row.
        table.setLinkUrl(url);
        if (!Strings.isNullOrEmpty(table.getEmail())) {
            sendUserEntryUrlEmail(table);
        }
        // Second save persists linkUrl, which did not exist at the first save.
        userEntryRepository.save(table);
    }


    /**
     * Candidate submission, looked up by serial; it validates payout details, may start KYC,
     * copies the form and notifies the configured recipients.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(UserEntryUpdateEntity entity) throws Exception {
        UserEntryTable table = userEntryRepository.findFirstBySerial(entity.getEntry());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // Only entryStatus 1 may submit. A successful submit sets 2, so a second submit is refused
        // until HR sends the record back.
        if (1 != table.getEntryStatus()) {
            throw ServiceException.exception("个人信息已提交");
        }
        // MT4 and MT5 payouts need only a login. Any other platform, including null, needs all
        // four bank fields non-empty.
        if ("MT4".equals(entity.getSalaryPlatform()) || "MT5".equals(entity.getSalaryPlatform())) {
            if (Strings.isNullOrEmpty(entity.getLogin())) {
                throw ServiceException.exception("login_not_null_error");
            }
        } else {
            if (Strings.isNullOrEmpty(entity.getBankCode()) || Strings.isNullOrEmpty(entity.getBankName()) ||
                    Strings.isNullOrEmpty(entity.getAccountHoldersName()) || Strings.isNullOrEmpty(entity.getBankAccountNumber())) {
                throw ServiceException.exception("请完善银行信息");
            }
        }
        // KYC runs only while verifyStatus is 0 and the entry file or card type differs from the
        // stored values. This check must precede getUserEntryTable, which overwrites those stored
        // values.
        if (0 == table.getVerifyStatus() && (!entity.getEntryFile().equals(table.getEntryFile()) || !entity.getCardType().equals(table.getCardType()))) {
            CustomKycVerifyRecodeEntity customKycVerifyRecodeEntity = new CustomKycVerifyRecodeEntity();
            customKycVerifyRecodeEntity.setExternalUserId(table.getSerial());
            customKycVerifyRecodeEntity.setCountry("CN");
            customKycVerifyRecodeEntity.setConfig("ENTRY_VERIFY_KYC_PROPERTY");
            // The applicant is created once and its id kept on the row, so later submissions reuse
            // it instead of creating another.
            if (Strings.isNullOrEmpty(table.getApplicantId())) {
                customKycVerifyRecodeEntity.setApplicantId(kycFeignService.createApplicant(customKycVerifyRecodeEntity));
                table.setApplicantId(customKycVerifyRecodeEntity.getApplicantId());
            } else {
                customKycVerifyRecodeEntity.setApplicantId(table.getApplicantId());
            }

            // The upload is skipped when no applicant id is available, for example when
            // createApplicant returned an empty value.
            if (!Strings.isNullOrEmpty(table.getApplicantId())) {
                customKycVerifyRecodeEntity.setVerifyId(table.getId());
                // verifyType 2 and the ENTRY_VERIFY_KYC_PROPERTY config match the values
                // getWebsdkLink sends for the same record.
                customKycVerifyRecodeEntity.setVerifyType(2);
                customKycVerifyRecodeEntity.setVerifyFile(entity.getEntryFile());
                customKycVerifyRecodeEntity.setCardType(entity.getCardType());
                kycFeignService.uploadImage(customKycVerifyRecodeEntity);
            }
        }
        getUserEntryTable(table, entity);
        // Status 2 locks the form against further candidate edits and is the only state
        // updateHrAuditStatus accepts.
        table.setEntryStatus(2);
        userEntryRepository.save(table);
        // The ONBOARDED_EMAIL value is the recipient list for the submission notice; if it is
        // missing, the exception rolls back the save above.
        SysConfigTable sysConfigTable = sysConfigService.getByCode("ONBOARDED_EMAIL");
        if (sysConfigTable == null) {
            throw ServiceException.exception("system_error");
        }
        sendUserEntryVerifyEmail(sysConfigTable, table);
    }

    /**
     * HR review of a submitted record, looked up by id; it stores HR-chosen fields and may promote
     * the record to the management stage.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateHrAuditStatus(UserEntryUpdateStatusEntity entity) throws Exception {
        UserEntryTable table = userEntryRepository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // Together with the next check, only entryStatus 2 gets through: 1 means not yet filled
        // in, and anything else means already reviewed.
        if (1 == table.getEntryStatus()) {
            throw ServiceException.exception("个人信息未填写");
        }

        if (2 != table.getEntryStatus()) {
            throw ServiceException.exception("个人信息已核验");
        }
        // A requested status of 4 is stored as 1, which reopens the form for the candidate; any
        // other value, such as 3, is stored as given.
        table.setEntryStatus(4 == entity.getEntryStatus() ? 1 : entity.getEntryStatus());
        // Only a requested entryStatus of 3 sets manageStatus to 2, the value updateStatus
        // requires; other outcomes leave it unchanged.
        table.setManageStatus(3 == entity.getEntryStatus() ? 2 : table.getManageStatus());
        table.setUserId(entity.getUserId());
        table.setUserName(entity.getUserName());
        table.setUserIbNo(entity.getUserIbNo());
        table.setReferralCode(entity.getReferralCode());
        table.setEntryDesc(entity.getEntryDesc());
        table.setGoogleEmail(entity.getGoogleEmail());
        table.setSalary(entity.getSalary());
        table.setEntryDate(entity.getEntryDate());
        table.setAuditTime(new Date());
        table.setRoleId(entity.getRoleId());
        table.setPid(entity.getPid());
        table.setSalesType(entity.getSalesType());
        table.setLeaderId(entity.getLeaderId());
        userEntryRepository.save(table);
        // The HR success mail goes to the configured recipients only for status 3, and only after
        // the row is saved, so a missing config rolls that save back.
        if (3 == entity.getEntryStatus()) {
            SysConfigTable sysConfigTable = sysConfigService.getByCode("HR_AUDIT_SUCCESS_EMAIL");
            if (sysConfigTable == null) {
                throw ServiceException.exception("system_error");
            }
            sendUserEntryHrVerifyEmail(sysConfigTable, table);
        }
    }

    /**
     * Final approval stage. Any requested manageStatus is stored, but only 3 creates the external
     * account, the system user and the success mails.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateStatus(UserEntryUpdateStatusEntity entity) throws Exception {
        // The Google email is required before any lookup, because the approval branch creates that
        // account and the row takes this value whatever the outcome.
        if (Strings.isNullOrEmpty(entity.getGoogleEmail())) {
            throw ServiceException.exception("GoogleEmail not null");
        }
        UserEntryTable table = userEntryRepository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // Only records whose HR audit set manageStatus to 2 can reach this stage.
        if (2 != table.getManageStatus()) {
            throw ServiceException.exception("请先通过hr审核");
        }
        table.setManageStatus(entity.getManageStatus());
        table.setEntryDesc(entity.getEntryDesc());
        table.setSalary(entity.getSalary());
        table.setGoogleEmail(entity.getGoogleEmail());
        table.setEntryDate(entity.getEntryDate());
        table.setAuditTime(new Date());
        if (3 == table.getManageStatus()) {
            table.setRoleId(entity.getRoleId());
            table.setPid(entity.getPid());
            table.setSalesType(entity.getSalesType());
            table.setLeaderId(entity.getLeaderId());
            // Approval raises referralSuccessNum for the stored code. Unlike add, a code with no
            // matching referral row is skipped silently instead of rejected.
            if (!Strings.isNullOrEmpty(table.getReferralCode())) {
                UserReferralTable userReferralTable = userReferralRepository.findFirstByReferralCode(table.getReferralCode());
                if (null != userReferralTable) {
                    userReferralTable.setReferralSuccessNum(userReferralTable.getReferralSuccessNum() + 1);
                    userReferralRepository.save(userReferralTable);
                }
            }

            SysConfigTable gogleConfigTable = sysConfigService.getByCode("GOOGLE_USER_ADMIN_API_PROPERTY");
            if (gogleConfigTable == null) {
                throw ServiceException.exception("system_error");
            }
            // The config value is JSON that parses into the admin email, client email and private
            // key used to get an API access token.
            GooleUserAdminApiProperty property = JSON.parseObject(gogleConfigTable.getValue(), GooleUserAdminApiProperty.class);

            String accessToken = GoogleAdminAPIHttp.getAccessToken(property.getAdminEmail(), property.getClientEmail(), property.getPrivateKey());
            // An existing account with this address rejects the approval before a password is
            // generated or anything is created.
            if (GoogleAdminAPIHttp.getUser(accessToken, table.getGoogleEmail()) != null) {
                throw ServiceException.exception("GoogleEmail is already in use");
            }
            String googlePassword = GetRandom.getRandomPasswordString();
            // The phone is sent as a plus sign, the calling code, a space and the number, e.g.
            // code 86 and number 13800000000 give "+86 13800000000"; with no number it is null.
            Integer resposeCode = GoogleAdminAPIHttp.createUser(accessToken, table.getGoogleEmail(), table.getFirstName(), table.getLastName(), googlePassword, Strings.isNullOrEmpty(table.getPhoneNumbe()) ? null : "+" + table.getCallingCode() + " " + table.getPhoneNumbe(), table.getEmail());
            // Only HTTP 200 counts as success. An exception thrown after this point rolls back the
            // database writes but not the account already created through the API.
            if (200 != resposeCode) {
                throw ServiceException.exception("create GoogleEmail is error");
            }
            // The plain password is placed on the row only for the next steps: addUser hashes it
            // and the personal mail includes it.
            table.setGooglePassword(googlePassword);
            addUser(table, entity);
            SysConfigTable emailConfigTable = sysConfigService.getByCode("ONBOARDED_SUCCESS_EMAIL");
            if (emailConfigTable == null) {
                throw ServiceException.exception("system_error");
            }
            // The success notice goes to the ONBOARDED_SUCCESS_EMAIL recipients, and the password
            // mail goes to the candidate's own email; both carry the ibNo from the request.
            sendUserEntryVerifySuccessEmail(emailConfigTable, table, entity.getIbNo());
            sendUserEntryVerifySuccessPersonEmail(table, entity.getIbNo());
            // The password has gone out in the mail; the entry row does not keep it.
            table.setGooglePassword(null);
        }
        // One save covers both branches, so a non-3 status still records the review fields set
        // above.
        userEntryRepository.save(table);
    }


    /**
     * Builds the system user from the approved record and the request and passes it to
     * userInfoService. The row must still hold the plain Google password when this runs.
     */
    public void addUser(UserEntryTable table, UserEntryUpdateStatusEntity updateEntity) throws Exception {
        // Sets salaryPlatform on the caller's request object to null for anything but MT4 or MT5,
        // so bank-paid users get no platform value.
        if (!"MT4".equals(updateEntity.getSalaryPlatform()) && !"MT5".equals(updateEntity.getSalaryPlatform())) {
            updateEntity.setSalaryPlatform(null);
        }
        UserInfoAddEntity entity = new UserInfoAddEntity();
        // Same-named request fields are copied first; email, name, entry date, country and
        // password then come from the row instead.
        BeanUtils.copyProperties(updateEntity, entity);
        entity.setEmail(table.getGoogleEmail());
        entity.setName(table.getFirstName() + " " + table.getLastName());
        entity.setEntryDate(table.getEntryDate());
        entity.setCountry(table.getCountry());
        // The login password is stored as the MD5 hash of the generated Google password, so both
        // start with the same secret.
        entity.setPassword(MD5Util.getMD5(table.getGooglePassword()));
        // The null checks below fill defaults only for flags the request left unset: 0 for
        // commissionApproval, ipLimit and hide, and 1 for valid.
        if (entity.getCommissionApproval() == null) {
            entity.setCommissionApproval(0);
        }
        if (entity.getIpLimit() == null) {
            entity.setIpLimit(0);
        }
        if (entity.getHide() == null) {
            entity.setHide(0);
        }
        // With no username given, the login name falls back to the Google email set above.
        if (Strings.isNullOrEmpty(entity.getUsername())) {
            entity.setUsername(entity.getEmail());
        }
        if (entity.getValid() == null) {
            entity.setValid(1);
        }
        // A missing sales type becomes the COMMON_SALES code.
        if (entity.getSalesType() == null) {
            entity.setSalesType(SalesType.COMMON_SALES.getCode());
        }
        userInfoService.add(entity);
    }

    /**
     * Submission notice to the configured recipients. Each template placeholder gets an empty
     * string when the optional value is absent.
     */
    private void sendUserEntryVerifyEmail(SysConfigTable sysConfigTable, UserEntryTable table) throws ServiceException {
        final Map<String, String> map = new HashMap<>(14);
        map.put("V_DATE_TIME_V", DateUtil.formatTime(new Date()));
        map.put("V_EMAIL_V", table.getEmail());
        map.put("V_FIRST_NAME_V", table.getFirstName());
        map.put("V_LAST_NAME_V", table.getLastName());
        map.put("V_ENGLISH_NAME_V", Strings.isNullOrEmpty(table.getEnglishName()) ? "" : table.getEnglishName());
        map.put("V_PHONE_NUMBER_V", Strings.isNullOrEmpty(table.getPhoneNumbe()) ? "" : "+" + table.getCallingCode() + " " + table.getPhoneNumbe());
        // BANK_ACCOUNT is shown with a fixed Chinese label; any other platform name is shown as
        // stored.
        map.put("V_SALARY_PLATFORM_V", "BANK_ACCOUNT".equals(table.getSalaryPlatform()) ? "银行账户" : table.getSalaryPlatform());
        map.put("V_SALARY_LOGIN_V", Strings.isNullOrEmpty(table.getLogin()) ? "" : table.getLogin());
        // String.valueOf turns a null salary into the text "null", not an empty string.
        map.put("V_SALARY_V", String.valueOf(table.getSalary()));
        map.put("V_BANK_NAME_V", Strings.isNullOrEmpty(table.getBankName()) ? "" : table.getBankName());
        map.put("V_ACCOUNT_HOLDERS_NAME_V", Strings.isNullOrEmpty(table.getAccountHoldersName()) ? "" : table.getAccountHoldersName());
        map.put("V_BANK_ACCOUNT_NUMBER_V", Strings.isNullOrEmpty(table.getBankAccountNumber()) ? "" : table.getBankAccountNumber());
        map.put("V_BANK_CODE_V", Strings.isNullOrEmpty(table.getBankCode()) ? "" : table.getBankCode());
        map.put("V_REFERRAL_CODE_V", Strings.isNullOrEmpty(table.getReferralCode()) ? "" : table.getReferralCode());
        final SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();
        sysEmailSendEntity.setSubject("ACME VERIFY PERSONAL INFORMATION FOR EMPLOYMENT");
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.VERIFY_PERSONAL_INFORMATION_FOR_EMPLOYMENT);
        sysEmailSendEntity.setMap(map);
        sysEmailSendEntity.setTemplateName("VERIFY_PERSONAL_INFORMATION_FOR_EMPLOYMENT");
        sysEmailSendEntity.setUsers(sysConfigTable.getValue());
        // Send failures are only printed, so a mail error never aborts or rolls back the caller's
        // transaction; the same holds for every send method below.
        try {
            emailService.sendEmail(sysEmailSendEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the candidate the fill-in link; CountryUtil.isCN on the row's country picks the CN or
     * EN template.
     */
    private void sendUserEntryUrlEmail(UserEntryTable table) throws ServiceException {
        final Map<String, String> map = new HashMap<>(3);
        // First and last names are joined with no space between them.
        map.put("V_NAME_V", table.getFirstName() + table.getLastName());
        map.put("V_INFORMATION_LINKURL_V", table.getLinkUrl());
        map.put("V_DATE_TIME_V", DateUtil.formatTime(new Date()));
        final SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();
        sysEmailSendEntity.setSubject("ACME INFORMATION");
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.FILL_IN_PERSONAL_INFORMATION_FOR_EMPLOYMENT);
        sysEmailSendEntity.setMap(map);
        if (CountryUtil.isCN(table.getCountry())) {
            sysEmailSendEntity.setTemplateName("FILL_IN_PERSONAL_INFORMATION_FOR_EMPLOYMENT_CN");
        } else {
            sysEmailSendEntity.setTemplateName("FILL_IN_PERSONAL_INFORMATION_FOR_EMPLOYMENT_EN");
        }

        sysEmailSendEntity.setUsers(table.getEmail());
        try {
            emailService.sendEmail(sysEmailSendEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mails the invitation link from the given property to the record's Google email, using the CN
     * or EN template by country.
     */
    private void sendUserEntryAddLarkEmail(UserEntryTable table, LarkApiProperty larkProperty) throws ServiceException {
        final Map<String, String> map = new HashMap<>(3);
        map.put("V_NAME_V", table.getFirstName() + table.getLastName());
        map.put("V_INVITATION_LINK_V", larkProperty.getInvitationLink());
        map.put("V_DATE_TIME_V", DateUtil.formatTime(new Date()));
        final SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();
        sysEmailSendEntity.setSubject("ACME ADD LARK");
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.ADD_LARK_SEND);
        sysEmailSendEntity.setMap(map);
        if (CountryUtil.isCN(table.getCountry())) {
            sysEmailSendEntity.setTemplateName("ADD_LARK_SEND_CN");
        } else {
            sysEmailSendEntity.setTemplateName("ADD_LARK_SEND_EN");
        }
        sysEmailSendEntity.setUsers(table.getGoogleEmail());
        try {
            emailService.sendEmail(sysEmailSendEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-detail approval notice for the configured recipients; it adds the Google email, the
     * ibNo given by the caller and the formatted entry date.
     */
    private void sendUserEntryVerifySuccessEmail(SysConfigTable sysConfigTable, UserEntryTable table, String ibNo) throws ServiceException {
        final Map<String, String> map = new HashMap<>(15);
        map.put("V_DATE_TIME_V", DateUtil.formatTime(new Date()));
        map.put("V_EMAIL_V", table.getEmail());
        map.put("V_FIRST_NAME_V", table.getFirstName());
        map.put("V_LAST_NAME_V", table.getLastName());
        map.put("V_ENGLISH_NAME_V", Strings.isNullOrEmpty(table.getEnglishName()) ? "" : table.getEnglishName());
        map.put("V_GOOGLE_EMAIL_V", Strings.isNullOrEmpty(table.getGoogleEmail()) ? "" : table.getGoogleEmail());
        map.put("V_PHONE_NUMBER_V", Strings.isNullOrEmpty(table.getPhoneNumbe()) ? "" : "+" + table.getCallingCode() + " " + table.getPhoneNumbe());
        map.put("V_SALARY_PLATFORM_V", "BANK_ACCOUNT".equals(table.getSalaryPlatform()) ? "银行账户" : table.getSalaryPlatform());
        map.put("V_SALARY_LOGIN_V", Strings.isNullOrEmpty(table.getLogin()) ? "" : table.getLogin());
        map.put("V_SALARY_V", String.valueOf(table.getSalary()));
        map.put("V_IB_NO_V", ibNo);
        map.put("V_BANK_NAME_V", Strings.isNullOrEmpty(table.getBankName()) ? "" : table.getBankName());
        map.put("V_ACCOUNT_HOLDERS_NAME_V", Strings.isNullOrEmpty(table.getAccountHoldersName()) ? "" : table.getAccountHoldersName());
        map.put("V_BANK_ACCOUNT_NUMBER_V", Strings.isNullOrEmpty(table.getBankAccountNumber()) ? "" : table.getBankAccountNumber());
        map.put("V_BANK_CODE_V", Strings.isNullOrEmpty(table.getBankCode()) ? "" : table.getBankCode());
        map.put("V_REFERRAL_CODE_V", Strings.isNullOrEmpty(table.getReferralCode()) ? "" : table.getReferralCode());
        // The entry date goes through DateUtil.formatDate, and a null date becomes an empty
        // string.
        map.put("V_ENTRY_DATE_V", null == table.getEntryDate() ? "" : DateUtil.formatDate(table.getEntryDate()));
        final SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();
        sysEmailSendEntity.setSubject("ACME VERIFY SUCCESS PERSONAL INFORMATION FOR EMPLOYMENT");
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.VERIFY_SUCCESS_PERSONAL_INFORMATION_FOR_EMPLOYMENT);
        sysEmailSendEntity.setMap(map);
        sysEmailSendEntity.setTemplateName("VERIFY_SUCCESS_PERSONAL_INFORMATION_FOR_EMPLOYMENT");
        sysEmailSendEntity.setUsers(sysConfigTable.getValue());
        try {
            emailService.sendEmail(sysEmailSendEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Candidate-facing approval mail carrying the generated Google password, so it must run while
     * that field still holds the plain value.
     */
    private void sendUserEntryVerifySuccessPersonEmail(UserEntryTable table, String ibNo) throws ServiceException {
        final Map<String, String> map = new HashMap<>(11);
        map.put("V_NAME_V", table.getFirstName() + table.getLastName());
        map.put("V_DATE_TIME_V", DateUtil.formatTime(new Date()));
        map.put("V_FIRST_NAME_V", table.getFirstName());
        map.put("V_LAST_NAME_V", table.getLastName());
        // Unlike the other mails, the English and Google email values here are passed without an
        // empty-string fallback.
        map.put("V_ENGLISH_NAME_V", table.getEnglishName());
        map.put("V_GOOGLE_EMAIL_V", table.getGoogleEmail());
        map.put("V_GOOGLE_PASSWORD_V", table.getGooglePassword());
        map.put("V_SALARY_V", String.valueOf(table.getSalary()));
        map.put("V_IB_NO_V", ibNo);
        map.put("V_REFERRAL_CODE_V", Strings.isNullOrEmpty(table.getReferralCode()) ? "" : table.getReferralCode());
        map.put("V_ENTRY_DATE_V", null == table.getEntryDate() ? "" : DateUtil.formatDate(table.getEntryDate()));
        final SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();
        sysEmailSendEntity.setSubject("ACME VERIFY SUCCESS TO PERSONAL");
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.VERIFY_SUCCESS_TO_PERSONAL);
        sysEmailSendEntity.setMap(map);
        if (CountryUtil.isCN(table.getCountry())) {
            sysEmailSendEntity.setTemplateName("VERIFY_SUCCESS_TO_PERSONAL_CN");
        } else {
            sysEmailSendEntity.setTemplateName("VERIFY_SUCCESS_TO_PERSONAL_EN");
        }
        sysEmailSendEntity.setUsers(table.getEmail());
        try {
            emailService.sendEmail(sysEmailSendEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * HR approval notice for the HR_AUDIT_SUCCESS_EMAIL recipients, with the same detail fields as
     * the approval notice except ibNo.
     */
    private void sendUserEntryHrVerifyEmail(SysConfigTable sysConfigTable, UserEntryTable table) throws ServiceException {
        final Map<String, String> map = new HashMap<>(15);
        map.put("V_DATE_TIME_V", DateUtil.formatTime(new Date()));
        map.put("V_EMAIL_V", table.getEmail());
        map.put("V_FIRST_NAME_V", table.getFirstName());
        map.put("V_LAST_NAME_V", table.getLastName());
        map.put("V_ENGLISH_NAME_V", Strings.isNullOrEmpty(table.getEnglishName()) ? "" : table.getEnglishName());
        map.put("V_GOOGLE_EMAIL_V", Strings.isNullOrEmpty(table.getGoogleEmail()) ? "" : table.getGoogleEmail());
        map.put("V_PHONE_NUMBER_V", Strings.isNullOrEmpty(table.getPhoneNumbe()) ? "" : "+" + table.getCallingCode() + " " + table.getPhoneNumbe());
        map.put("V_SALARY_PLATFORM_V", "BANK_ACCOUNT".equals(table.getSalaryPlatform()) ? "银行账户" : table.getSalaryPlatform());
        map.put("V_SALARY_LOGIN_V", Strings.isNullOrEmpty(table.getLogin()) ? "" : table.getLogin());
        map.put("V_SALARY_V", String.valueOf(table.getSalary()));
        map.put("V_BANK_NAME_V", Strings.isNullOrEmpty(table.getBankName()) ? "" : table.getBankName());
        map.put("V_ACCOUNT_HOLDERS_NAME_V", Strings.isNullOrEmpty(table.getAccountHoldersName()) ? "" : table.getAccountHoldersName());
        map.put("V_BANK_ACCOUNT_NUMBER_V", Strings.isNullOrEmpty(table.getBankAccountNumber()) ? "" : table.getBankAccountNumber());
        map.put("V_BANK_CODE_V", Strings.isNullOrEmpty(table.getBankCode()) ? "" : table.getBankCode());
        map.put("V_REFERRAL_CODE_V", Strings.isNullOrEmpty(table.getReferralCode()) ? "" : table.getReferralCode());
        map.put("V_ENTRY_DATE_V", null == table.getEntryDate() ? "" : DateUtil.formatDate(table.getEntryDate()));
        final SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();
        sysEmailSendEntity.setSubject("ACME HR VERIFY SUCCESS PERSONAL INFORMATION FOR EMPLOYMENT");
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.HR_VERIFY_PERSONAL_INFORMATION_FOR_EMPLOYMENT);
        sysEmailSendEntity.setMap(map);
        sysEmailSendEntity.setTemplateName("HR_VERIFY_PERSONAL_INFORMATION_FOR_EMPLOYMENT");
        sysEmailSendEntity.setUsers(sysConfigTable.getValue());
        try {
            emailService.sendEmail(sysEmailSendEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks the record up by id and returns it as a DTO; a missing id raises info_not_found.
     */
    @Override
    public UserEntrySearchListDto searchSingle(SingleLongEntity entity) throws ServiceException {
        UserEntryTable table = userEntryRepository.getFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        UserEntrySearchListDto userEntrySearchListDto = transformSearchListDto(table);
        return userEntrySearchListDto;
    }

    /**
     * Count first and page second. The page info is built from the count even when it is zero, so
     * an empty result still carries paging data.
     */
    @Override
    public ResultWithPagerDto<UserEntrySearchListDto> searchPageList(UserEntrySearchEntity entity) throws ServiceException {
        Integer count = userEntryMapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        // A null or zero count returns before the page query runs.
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        List<UserEntryTable> userEntryTables = userEntryMapper.pageList(entity);
        // A null or empty page, such as a page past the end, returns paging info with no rows.
        if (userEntryTables != null && userEntryTables.size() > 0) {
            List<UserEntrySearchListDto> userEntrySearchListDtos = new ArrayList<>(userEntryTables.size());
            for (UserEntryTable userEntryTable : userEntryTables) {
                UserEntrySearchListDto userEntrySearchListDto = transformSearchListDto(userEntryTable);
                userEntrySearchListDtos.add(userEntrySearchListDto);
            }
            return ResultWithPagerDto.success(pageDto, userEntrySearchListDtos);
        }
        return ResultWithPagerDto.success(pageDto);
    }

    /**
     * Serial-based read used by the candidate side; the result is the same DTO as searchSingle.
     */
    @Override
    public UserEntrySearchListDto getInfoUseFlag(UserEntryUpdateEntity entity) throws Exception {
        UserEntryTable table = userEntryRepository.getFirstBySerial(entity.getEntry());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        UserEntrySearchListDto userEntrySearchListDto = transformSearchListDto(table);
        return userEntrySearchListDto;
    }

    /**
     * Asks the KYC service for a web SDK link for the record. It sends the same external id,
     * verify type, country and config as the upload in update.
     */
    @Override
    public BaseResultDto getWebsdkLink(UserEntryUpdateEntity entity) throws ServiceException {
        UserEntryTable table = userEntryRepository.getFirstBySerial(entity.getEntry());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        CustomKycVerifyRecodeEntity customKycVerifyRecodeEntity = new CustomKycVerifyRecodeEntity();
        customKycVerifyRecodeEntity.setVerifyId(table.getId());
        customKycVerifyRecodeEntity.setExternalUserId(table.getSerial());
        customKycVerifyRecodeEntity.setVerifyType(2);
        customKycVerifyRecodeEntity.setCountry("CN");
        customKycVerifyRecodeEntity.setConfig("ENTRY_VERIFY_KYC_PROPERTY");
        return kycFeignService.getWebsdkLink(customKycVerifyRecodeEntity);
    }


    /**
     * Management edit of a record not yet finally decided: manageStatus 3 or 4 is refused, and any
     * other value allows overwriting the form and the HR-set fields.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateManage(UserEntryUpdateEntity entity) throws ServiceException {
        UserEntryTable table = userEntryRepository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        if (3 == table.getManageStatus() || 4 == table.getManageStatus()) {
            throw ServiceException.exception("个人信息已核验");
        }
        getUserEntryTable(table, entity);
        table.setSalary(entity.getSalary());
        table.setEntryDate(entity.getEntryDate());

        // The Google email is always regenerated from the raw request names, replacing any value
        // set earlier by HR or the request.
        table.setGoogleEmail(getGooglemail(entity.getFirstName(), entity.getLastName(), entity.getEnglishName()));
        table.setRoleId(entity.getRoleId());
        table.setPid(entity.getPid());
        table.setSalesType(entity.getSalesType());
        table.setLeaderId(entity.getLeaderId());
        userEntryRepository.save(table);
    }

    /**
     * Builds the company mail address: the English name if present, else the first name, then a
     * dot and the last name. Spaces become underscores, getPingYin converts the result, and the
     * COMPANY_GMAIL_DOMAIN value is appended.
     */
    @Override
    public String getGooglemail(String firstName, String lastName, String englishName) throws ServiceException {
        SysConfigTable emailConfigTable = sysConfigService.getByCode("COMPANY_GMAIL_DOMAIN");
        if (emailConfigTable == null) {
            throw ServiceException.exception("system_error");
        }
        String email = "";
        if (!Strings.isNullOrEmpty(englishName)) {
            // E.g. English name "Tom Lee" and last name "Wang" give "Tom_Lee.Wang", which is
            // converted and then followed by the configured domain value D.
            email = ChineseToSpell.getPingYin(englishName.replace(" ", "_") + "." + lastName.replace(" ", "_")) + emailConfigTable.getValue();
        } else {
            email = ChineseToSpell.getPingYin(firstName.replace(" ", "_") + "." + lastName.replace(" ", "_")) + emailConfigTable.getValue();
        }
        return email;
    }

    /**
     * Copies every candidate-editable field from the request onto the row, shared by update and
     * updateManage. Null request values overwrite stored ones.
     */
    public void getUserEntryTable(UserEntryTable table, UserEntryUpdateEntity entity) {
        table.setFirstName(ChineseToSpell.getPingYin(entity.getFirstName()));
        table.setLastName(ChineseToSpell.getPingYin(entity.getLastName()));
        // Unlike add, this checks the request's English name, not the row's, before falling back
        // to the converted first and last names.
        table.setEnglishName(Strings.isNullOrEmpty(entity.getEnglishName()) ? ChineseToSpell.getPingYin(table.getFirstName() + " " + table.getLastName()) : entity.getEnglishName());

        table.setGender(entity.getGender());
        table.setBirthday(entity.getBirthday());
        table.setNationality(entity.getNationality());
        table.setCountry(entity.getCountry());
        table.setEntryFile(entity.getEntryFile());
        table.setSalaryPlatform(entity.getSalaryPlatform());
        table.setLogin(entity.getLogin());
        table.setCallingCode(entity.getCallingCode());
        table.setPhoneNumbe(entity.getPhoneNumbe());
        table.setEmergencyContactName(entity.getEmergencyContactName());
        table.setEmergencyContactPhoneNumbe(entity.getEmergencyContactPhoneNumbe());
        table.setBankName(entity.getBankName());
        table.setBankCode(entity.getBankCode());
        table.setBankAccountNumber(entity.getBankAccountNumber());
        table.setAccountHoldersName(entity.getAccountHoldersName());
        table.setCardType(entity.getCardType());
        table.setReferralCode(entity.getReferralCode());
    }

    /**
     * Shallow copy by matching property names; row fields with no counterpart in the DTO are left
     * out.
     */
    private UserEntrySearchListDto transformSearchListDto(UserEntryTable userEntryTable) {
        final UserEntrySearchListDto userEntrySearchListDto = new UserEntrySearchListDto();
        BeanUtils.copyProperties(userEntryTable, userEntrySearchListDto);
        return userEntrySearchListDto;
    }
}
