/*
 * Manages user accounts: login checks credentials, IP restriction, role and validity, then records
 * the last-login fields and a login-history row. add, update and delete keep each role's member
 * count in step by passing +1/-1 entries to UserRoleService.updateNumber after the user row is
 * written. A password reset stores an encrypted token in Redis mapped to the user id, and queues
 * an email carrying that token; the token-based updatePassword later resolves and removes it. The
 * search methods copy DAO views into DTOs, and addBalance adjusts a user's balance inside a
 * transaction. The only state is the injected repositories, DAO and services.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.UserInfoDao;
import com.crm.manager.dao.repository.SysUserLoginHistoryRepository;
import com.crm.manager.dao.repository.UserGroupRepository;
import com.crm.manager.dao.repository.UserInfoRepository;
import com.crm.manager.service.SysIpLimitService;
import com.crm.manager.service.UserDepartmentService;
import com.crm.manager.service.UserInfoService;
import com.crm.manager.service.UserRoleService;
import com.crm.rely.backend.core.dto.sales.SalesBalanceDto;
import com.crm.rely.backend.core.constant.EmailSendEnum;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.department.UserDepartmentSearchDto;
import com.crm.rely.backend.core.dto.user.info.SalesInfoDropdownDto;
import com.crm.rely.backend.core.dto.user.role.UserRoleDto;
import com.crm.rely.backend.core.entity.system.email.SysEmailSendEntity;
import com.crm.rely.backend.core.exception.DataNotFoundException;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.core.pojo.table.SysUserLoginHistoryTable;
import com.crm.rely.backend.core.pojo.table.UserGroupTable;
import com.crm.rely.backend.model.dto.user.info.UserInfoSearchDto;
import com.crm.rely.backend.model.entity.user.info.UserInfoAddEntity;
import com.crm.rely.backend.model.entity.user.info.UserInfoDeleteEntity;
import com.crm.rely.backend.model.entity.user.info.UserInfoEntity;
import com.crm.rely.backend.model.entity.user.info.UserInfoSearchEntity;
import com.crm.rely.backend.model.entity.user.info.UserInfoUpdateEntity;
import com.crm.rely.backend.model.entity.user.info.UserInfoUpdateLangEntity;
import com.crm.rely.backend.model.entity.user.info.UserLoginEntity;
import com.crm.rely.backend.model.entity.user.info.UserUpdateEmailPasswordEntity;
import com.crm.rely.backend.model.entity.user.info.UserUpdateLoginPasswordEntity;
import com.crm.rely.backend.model.entity.user.info.UserUpdatePasswordSendEmailEntity;
import com.crm.rely.backend.model.entity.user.role.UserRoleUpdateNumberEntity;
import com.crm.rely.backend.model.pojo.table.UserInfoTable;
import com.crm.rely.backend.model.pojo.view.UserInfoView;
import com.crm.rely.backend.service.MqSendService;
import com.crm.rely.backend.service.RedisService;
import com.crm.rely.backend.util.AESUtil;
import com.crm.rely.backend.util.CountryUtil;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.UUIDUtil;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * user info service impl
 *
 */
@Service
@Slf4j
public class UserInfoServiceImpl implements UserInfoService {

    @Autowired
    private UserInfoRepository userInfoRepository;
    @Autowired
    private SysUserLoginHistoryRepository sysUserLoginHistoryRepository;
    @Autowired
    private UserRoleService userRoleService;
    @Autowired
    private UserInfoDao userInfoDao;
    @Autowired
    private UserDepartmentService userDepartmentService;
    @Autowired
    private UserGroupRepository userGroupRepository;
    @Autowired
    private RedisService redisService;
    @Autowired
    private MqSendService mqSendService;
    @Autowired
    private SysIpLimitService sysIpLimitService;

    /**
     * Authenticates by an exact username and password match, then checks in a fixed order: IP
     * restriction, barred role (-1), then valid == 1. When a role or its department is referenced
     * but cannot be loaded, the result is system_error. The last-login fields are set on the row
     * before both the mapping and the save. A failed history insert is only logged, so the login
     * still returns the mapped entity.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public UserInfoEntity login(UserLoginEntity entity) throws ServiceException {
        UserInfoTable userInfoTable = userInfoRepository.findFirstByUsernameAndPassword(entity.getLoginName(), entity.getPassword());

        if (userInfoTable == null) {
            throw new ServiceException("login_fail");
        }

        // The IP check runs before the role and validity checks, so a barred or disabled user from
        // a disallowed IP gets restricted_login rather than not_permit.
        this.limitIp(entity.getIp(), userInfoTable);

        // A roleId of -1 marks a barred account; a null roleId passes and is later mapped to
        // ROLE_SYSTEM in transform.
        if (userInfoTable.getRoleId() != null && userInfoTable.getRoleId().equals(-1L)) {
            throw ServiceException.exception("not_permit");
        }

        // Only valid == 1 may log in; null or any other value falls to the else branch and raises
        // restricted_login.
        if (userInfoTable.getValid() != null && userInfoTable.getValid().equals(1)) {
            UserRoleDto userRoleDto = null;
            UserDepartmentSearchDto userDepartmentSearchDto = null;
            // A null roleId skips both lookups, leaving userRoleDto null, which transform treats
            // as a system user.
            if (userInfoTable.getRoleId() != null) {
                userRoleDto = userRoleService.getRoleInfo(userInfoTable.getRoleId());
                if (userRoleDto == null) {
                    throw ServiceException.exception("system_error");
                }
                if (userRoleDto.getDepartmentId() != null) {
                    userDepartmentSearchDto = userDepartmentService.searchSingle(userRoleDto.getDepartmentId());
                    if (userDepartmentSearchDto == null) {
                        throw ServiceException.exception("system_error");
                    }
                }
            }

            userInfoTable.setLastAddress(entity.getAddress());
            userInfoTable.setLastIp(entity.getIp());
            userInfoTable.setLastTime(entity.getTime());

            UserGroupTable userGroupTable = null;
            // A groupId of 0 or below is treated as no group, so userGroupTable stays null.
            if (userInfoTable.getGroupId() != null && userInfoTable.getGroupId() > 0) {
                userGroupTable = userGroupRepository.getFirstById(userInfoTable.getGroupId());
            }

            UserInfoEntity infoEntity = transform(userInfoTable, entity, userRoleDto, userDepartmentSearchDto, userGroupTable);

            userInfoRepository.save(userInfoTable);

            // The history insert is wrapped so that its failure does not raise out of login.
            try {
                SysUserLoginHistoryTable sysUserLoginHistoryTable = new SysUserLoginHistoryTable();
                sysUserLoginHistoryTable.setAddress(entity.getAddress());
                sysUserLoginHistoryTable.setLoginIp(entity.getIp());
                sysUserLoginHistoryTable.setLoginUser(userInfoTable.getId());
                sysUserLoginHistoryTable.setLoginTime(entity.getTime());
                sysUserLoginHistoryRepository.save(sysUserLoginHistoryTable);
            } catch (Exception e) {
                log.error("save login history failed, user id: {}", userInfoTable.getId(), e);
            }

            return infoEntity;
        } else {
            throw ServiceException.exception("restricted_login");
        }
    }

    /**
     * Validates that the role exists and that the username and email are free, copies the request
     * onto a new row and saves it. It then raises the role's member count by one.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void add(UserInfoAddEntity entity) throws ServiceException, InterruptedException {

        userRoleService.existRole(entity.getRoleId());

        this.existByUsername(entity.getUsername());
        this.existByEmail(entity.getEmail());

        UserInfoTable userInfoTable = new UserInfoTable();
        BeanUtils.copyProperties(entity, userInfoTable);

        Long roleId = userInfoTable.getRoleId();
        userRoleService.getRoleCodeById(roleId);
        userInfoRepository.save(userInfoTable);


        UserRoleUpdateNumberEntity userRoleUpdateNumberEntity = new UserRoleUpdateNumberEntity();
        userRoleUpdateNumberEntity.setId(entity.getRoleId());
        userRoleUpdateNumberEntity.setChangeNumber(1);
        // The count update runs after the save; because rollbackFor covers Exception, a failure
        // here also undoes the inserted user.
        userRoleService.updateNumber(userRoleUpdateNumberEntity);
    }

    /**
     * Ids with no matching row are ignored, and when none match the method returns without
     * deleting or changing any count. One -1 entry is built per deleted user with a role, so two
     * deleted users sharing role 5 yield two -1 entries for role 5.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(UserInfoDeleteEntity entity) throws ServiceException {
        List<UserInfoTable> userInfoTables = userInfoRepository.findAllById(entity.getIds());
        if (userInfoTables == null || userInfoTables.size() <= 0) {
            return;
        }

        userInfoRepository.deleteAll(userInfoTables);

        List<UserRoleUpdateNumberEntity> userRoleUpdateNumberEntities = new ArrayList<>(userInfoTables.size());

        List<Long> userIds = new ArrayList<>(userInfoTables.size());

        userInfoTables.forEach(value -> {
            if (value.getRoleId() != null) {
                UserRoleUpdateNumberEntity userRoleUpdateNumberEntity = new UserRoleUpdateNumberEntity();
                userRoleUpdateNumberEntity.setId(value.getRoleId());
                userRoleUpdateNumberEntity.setChangeNumber(-1);
                userRoleUpdateNumberEntities.add(userRoleUpdateNumberEntity);
                if (value.getUserType() != null) {
                    userIds.add(value.getId());
                }
            }

        });

        // Users without a role produce no entry, so an all-roleless batch skips the count update.
        if (userRoleUpdateNumberEntities != null && userRoleUpdateNumberEntities.size() > 0) {
            userRoleService.updateNumber(userRoleUpdateNumberEntities);
        }
    }

    /**
     * Loads the user, validates each changed field, copies the request onto the row, saves it, and
     * only then applies any role-count changes. roleId, username and email must be non-null, since
     * each is the receiver of equals.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public UserInfoTable update(UserInfoUpdateEntity entity) throws ServiceException {

        UserInfoTable userInfoTable = userInfoRepository.findFirstById(entity.getId());
        if (userInfoTable == null) {
            throw new ServiceException("user_not_exist_error");
        }
        // Stays null when the role is unchanged, which means no count update is sent.
        List<UserRoleUpdateNumberEntity> userRoleUpdateNumberEntities = null;
        // Moving a user from role 3 to role 7 queues {3, -1} and {7, +1}.
        if (!entity.getRoleId().equals(userInfoTable.getRoleId())) {
            userRoleService.existRole(entity.getRoleId());
            userRoleUpdateNumberEntities = new ArrayList<>(2);
            UserRoleUpdateNumberEntity userRoleUpdateNumberEntityOld = new UserRoleUpdateNumberEntity();
            userRoleUpdateNumberEntityOld.setId(userInfoTable.getRoleId());
            userRoleUpdateNumberEntityOld.setChangeNumber(-1);
            userRoleUpdateNumberEntities.add(userRoleUpdateNumberEntityOld);

            UserRoleUpdateNumberEntity userRoleUpdateNumberEntityNew = new UserRoleUpdateNumberEntity();
            userRoleUpdateNumberEntityNew.setId(entity.getRoleId());
            userRoleUpdateNumberEntityNew.setChangeNumber(1);
            userRoleUpdateNumberEntities.add(userRoleUpdateNumberEntityNew);
        }
        // Uniqueness is checked only when the value changed, so a user keeping their own username
        // or email is not rejected.
        if (!entity.getUsername().equals(userInfoTable.getUsername())) {
            this.existByUsername(entity.getUsername());
        }
        if (!entity.getEmail().equals(userInfoTable.getEmail())) {
            this.existByEmail(entity.getEmail());
        }

        // A blank password keeps the stored one; without this the property copy below would
        // overwrite it.
        if (Strings.isNullOrEmpty(entity.getPassword())) {
            entity.setPassword(userInfoTable.getPassword());
        }
        UserInfoTable pUser = null;
        if (entity.getPid() != null) {
            pUser = userInfoRepository.getFirstById(entity.getPid());
        }
        // A non-null pid must name an existing user.
        if (entity.getPid() != null && pUser == null) {
            throw new ServiceException("user_not_exist_error");
        }

        // Spring's copyProperties copies every same-named readable property, nulls included, so
        // fields the request leaves null are cleared on the row.
        BeanUtils.copyProperties(entity, userInfoTable);

        userInfoRepository.save(userInfoTable);

        if (userRoleUpdateNumberEntities != null) {
            userRoleService.updateNumber(userRoleUpdateNumberEntities);
        }
        return userInfoTable;
    }

    /**
     * Counts first and builds the pager from that count; a null or zero count returns the pager
     * without running the list query. An empty list result also returns only the pager.
     */
    @Override
    public BaseResultWithPagerDto<List<UserInfoSearchDto>> searchPage(UserInfoSearchEntity entity) throws ServiceException {
        Integer count = userInfoDao.searchByPageCount(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if (count == null || count.intValue() <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }

        List<UserInfoView> userInfoViews = userInfoDao.searchByPageList(entity);
        if (userInfoViews == null || userInfoViews.size() <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        List<UserInfoSearchDto> userInfoSearchDtos = new ArrayList<>(userInfoViews.size());
        for (UserInfoView userInfoView : userInfoViews) {
            UserInfoSearchDto userInfoSearchDto = this.transform(userInfoView);
            userInfoSearchDtos.add(userInfoSearchDto);
        }
        return new BaseResultWithPagerDto<>(pageDto, userInfoSearchDtos);
    }

    /**
     * The row is saved only when a non-null language differs from the stored one, so a repeat
     * request causes no write.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void updateLang(UserInfoUpdateLangEntity entity) throws ServiceException {

        UserInfoTable userInfoTable = userInfoRepository.findFirstById(entity.getId());
        if (userInfoTable == null) {
            throw ServiceException.exception("system_error");
        }

        if (entity.getLang() != null && !entity.getLang().equals(userInfoTable.getLang())) {
            userInfoTable.setLang(entity.getLang());
            userInfoRepository.save(userInfoTable);
        }
    }

    /**
     * Requires a user with this email and a non-empty stored password; otherwise it raises
     * user_not_exist_error. The Redis entry is written before the message is queued, so the token
     * can already be resolved by the time the email is sent. This method is not transactional.
     */
    @Override
    public void updatePasswordSendEmail(UserUpdatePasswordSendEmailEntity entity) throws ServiceException {

        UserInfoTable userInfoTable = userInfoRepository.getFirstByEmailNotNullAndEmail(entity.getEmail());
        if (userInfoTable != null && !Strings.isNullOrEmpty(userInfoTable.getPassword())) {

            SysEmailSendEntity sysEmailSendEntity = this.createUpdatePasswordSendEmailSysEmailEntity(entity, userInfoTable);

            // token stays valid for 30 minutes
            redisService.save(sysEmailSendEntity.getMap().get("V_TOKEN_V"), userInfoTable.getId(), 1800000L);

            mqSendService.send("EMAIL.NEW", sysEmailSendEntity);
        } else {
            throw new ServiceException("user_not_exist_error");
        }
    }

    /**
     * Resolves the user id from the token kept in Redis; a missing or expired entry raises
     * email_expire. The user is recorded as the modifier of their own row.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void updatePassword(UserUpdateEmailPasswordEntity entity) throws ServiceException {

        Long id = redisService.getEntity(entity.getToken(), Long.class);
        if (id == null) {
            throw new ServiceException("email_expire");
        }

        UserInfoTable userInfoTable = userInfoRepository.findFirstById(id);
        if (userInfoTable == null) {
            throw new ServiceException("user_not_exist_error");
        }

        userInfoTable.setPassword(entity.getPassword());
        userInfoTable.setModifyIp(entity.getModifyIp());
        userInfoTable.setModifyTime(entity.getModifyTime());
        userInfoTable.setModifyUser(userInfoTable.getId());
        userInfoRepository.save(userInfoTable);

        // The token is removed only after the save succeeds, so it can be used for a single reset.
        redisService.remove(entity.getToken());
    }

    /**
     * The old password must equal the stored value exactly, and must be non-null since it is the
     * receiver of equals.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void updatePassword(UserUpdateLoginPasswordEntity entity) throws ServiceException {

        UserInfoTable userInfoTable = userInfoRepository.findFirstById(entity.getId());
        if (userInfoTable == null) {
            throw new ServiceException("user_not_exist_error");
        }

        if (!entity.getOldPassword().equals(userInfoTable.getPassword())) {
            throw new ServiceException("password_error");
        }

        userInfoTable.setPassword(entity.getNewPassword());
        userInfoTable.setModifyIp(entity.getModifyIp());
        userInfoTable.setModifyTime(entity.getModifyTime());
        userInfoTable.setModifyUser(userInfoTable.getModifyUser());
        userInfoRepository.save(userInfoTable);
    }

    /**
     * A missing view raises DataNotFoundException rather than the plain ServiceException used
     * elsewhere.
     */
    @Override
    public UserInfoSearchDto searchSingle(Long id) throws ServiceException {

        UserInfoView userInfoView = userInfoDao.getOne(id);
        if (userInfoView == null) {
            throw new DataNotFoundException("user_not_exist_error");
        }
        UserInfoSearchDto userInfoSearchDto = this.transform(userInfoView);
        return userInfoSearchDto;
    }

    /**
     * Guard that raises when the username is already taken.
     */
    private void existByUsername(String username) throws ServiceException {
        boolean existByUsername = userInfoRepository.existsByUsername(username);
        if (existByUsername) {
            throw new ServiceException("username_is_exist_error");
        }
    }

    /**
     * Guard that raises when the email is already taken.
     */
    private void existByEmail(String email) throws ServiceException {
        boolean existByEmail = userInfoRepository.existsByEmail(email);
        if (existByEmail) {
            throw new ServiceException("email_is_exist_error");
        }
    }

    /**
     * Builds the forget-password email whose map values fill the template placeholders. The
     * 30-minute expiry shown matches the Redis lifetime set by the caller.
     */
    private SysEmailSendEntity createUpdatePasswordSendEmailSysEmailEntity(UserUpdatePasswordSendEmailEntity entity, UserInfoTable userInfoTable) {
        SysEmailSendEntity sysEmailSendEntity = new SysEmailSendEntity();
        // The random UUID makes every request's token distinct even for the same email and user.
        String token = AESUtil.encrypt(entity.getEmail() + "!@#" + UUIDUtil.getUUID() + "!@#" + userInfoTable.getId());
        Date time = DateUtil.operationMinute(new Date(), 30);
        Map<String, String> map = new HashMap<>(3);
        map.put("V_TOKEN_V", token);
        map.put("V_EXPIRE_TIME_V", DateUtil.formatTime(time));
        map.put("V_DATE_TIME_V", DateUtil.formatTime());

        sysEmailSendEntity.setAddIp(entity.getIp());
        sysEmailSendEntity.setAddTime(entity.getTime());
        sysEmailSendEntity.setAddUser(userInfoTable.getAddUser());
        sysEmailSendEntity.setUsers(entity.getEmail());
        sysEmailSendEntity.setEmailSendEnum(EmailSendEnum.FORGET_PASSWORD);
        // The template is chosen from the user's stored language: the CN template when
        // CountryUtil.isCN accepts it, otherwise the EN one.
        if (CountryUtil.isCN(userInfoTable.getLang())) {
            sysEmailSendEntity.setTemplateName("USER_UPDATE_PASSWORD_SEND_CN");
        } else {
            sysEmailSendEntity.setTemplateName("USER_UPDATE_PASSWORD_SEND_EN");
        }
        sysEmailSendEntity.setMap(map);
        return sysEmailSendEntity;
    }

    /**
     * Builds the login result: the role name and code come from the role DTO, or are ROLE_SYSTEM
     * when there is none. The this* fields take the current login's values, and a null valid
     * becomes 0.
     */
    private UserInfoEntity transform(UserInfoTable userInfoTable, UserLoginEntity entity, UserRoleDto userRoleDto, UserDepartmentSearchDto userDepartmentSearchDto, UserGroupTable userGroupTable) {
        UserInfoEntity infoEntity = new UserInfoEntity();
        BeanUtils.copyProperties(userInfoTable, infoEntity);
        if (userRoleDto != null) {
            infoEntity.setRoleName(userRoleDto.getName());
            infoEntity.setRoleCode(userRoleDto.getCode());
        } else {
            infoEntity.setRoleName("ROLE_SYSTEM");
            infoEntity.setRoleCode("ROLE_SYSTEM");
        }

        infoEntity.setId(userInfoTable.getId());
        infoEntity.setThisAddress(entity.getAddress());
        infoEntity.setThisIp(entity.getIp());
        infoEntity.setThisTime(entity.getTime());
        infoEntity.setValid(userInfoTable.getValid() == null ? 0 : userInfoTable.getValid());
        PrefixEnum prefixEnum;
        // The role code must be non-null here, since switching on a null String throws
        // NullPointerException; any unlisted code maps to PREFIX_USER.
        switch (infoEntity.getRoleCode()) {
            case "ROLE_SYSTEM":
                prefixEnum = PrefixEnum.PREFIX_SYSTEM;
                // System users carry a null roleId, so the result reports 0 in its place.
                infoEntity.setRoleId(0L);
                break;
            case "ROLE_SALE":
                prefixEnum = PrefixEnum.PREFIX_SALE;
                break;
            case "ROLE_ADMIN":
                prefixEnum = PrefixEnum.PREFIX_ADMIN;
                break;
            case "ROLE_FINANCE":
                prefixEnum = PrefixEnum.PREFIX_FINANCE;
                break;
            case "ROLE_MARKET":
                prefixEnum = PrefixEnum.PREFIX_MARKET;
                break;
            case "ROLE_LEGAL_AFFAIRS":
                prefixEnum = PrefixEnum.PREFIX_LEGAL_AFFAIRS;
                break;
            case "ROLE_USER":
            default:
                prefixEnum = PrefixEnum.PREFIX_USER;
                break;
        }
        infoEntity.setPrefix(prefixEnum);
        return infoEntity;
    }

    /**
     * Returns null, not an empty list, for null or empty input.
     */
    private List<UserInfoSearchDto> transform(List<UserInfoView> userInfoViews) {

        if (userInfoViews != null && userInfoViews.size() > 0) {
            List<UserInfoSearchDto> transform = new ArrayList<>(userInfoViews.size());
            userInfoViews.forEach(value -> {
                transform.add(this.transform(value));
            });
            return transform;
        }
        return null;
    }

    /**
     * Shallow copy of same-named properties from the view.
     */
    private UserInfoSearchDto transform(UserInfoView userInfoView) {
        UserInfoSearchDto userInfoSearchDto = new UserInfoSearchDto();
        BeanUtils.copyProperties(userInfoView, userInfoSearchDto);
        return userInfoSearchDto;
    }

    /**
     * An ipLimit of null or 0 disables the restriction.
     */
    private void limitIp(String ip, UserInfoTable userInfoTable) throws ServiceException {
        if (userInfoTable == null) {
            throw ServiceException.exception("system_error");
        }

        if (userInfoTable.getIpLimit() == null || userInfoTable.getIpLimit().equals(0)) {
            return;
        }

        // a user-specific ip takes precedence over the global ip list
        if (!Strings.isNullOrEmpty(userInfoTable.getLimitIp())) {
            // The comparison is an exact string match, so a null or differently formatted ip is
            // rejected.
            if (!userInfoTable.getLimitIp().equals(ip)) {
                throw ServiceException.exception("restricted_login");
            }
        } else {
            // With no per-user IP set, the ip must appear in the list checked by
            // SysIpLimitService.
            boolean validateResult = sysIpLimitService.validatedIpExist(ip);
            if (!validateResult) {
                throw ServiceException.exception("restricted_login");
            }
        }
    }

    /**
     * Looks up the role and maps its code; a missing role raises system_error.
     */
    @Override
    public PrefixEnum getPrefixEnum(Long roleId) throws ServiceException {
        UserRoleDto userRoleDto = userRoleService.getRoleInfo(roleId);
        if (userRoleDto == null) {
            throw ServiceException.exception("system_error");
        }
        return this.getPrefixEnum(userRoleDto.getCode());
    }

    /**
     * Maps, for example, "ROLE_FINANCE" to PREFIX_FINANCE and "ROLE_X" to PREFIX_USER; a null code
     * throws NullPointerException.
     */
    private PrefixEnum getPrefixEnum(String code) {
        PrefixEnum prefixEnum;
        switch (code) {
            case "ROLE_SYSTEM":
                prefixEnum = PrefixEnum.PREFIX_SYSTEM;
                break;
            case "ROLE_SALE":
                prefixEnum = PrefixEnum.PREFIX_SALE;
                break;
            case "ROLE_ADMIN":
                prefixEnum = PrefixEnum.PREFIX_ADMIN;
                break;
            case "ROLE_FINANCE":
                prefixEnum = PrefixEnum.PREFIX_FINANCE;
                break;
            case "ROLE_MARKET":
                prefixEnum = PrefixEnum.PREFIX_MARKET;
                break;
            case "ROLE_LEGAL_AFFAIRS":
                prefixEnum = PrefixEnum.PREFIX_LEGAL_AFFAIRS;
                break;
            case "ROLE_USER":
            default:
                prefixEnum = PrefixEnum.PREFIX_USER;
                break;
        }
        return prefixEnum;
    }

    @Override
    public UserInfoTable getDataById(Long id) {
        // A null id returns null without querying.
        return id == null ? null : userInfoDao.getDataById(id);
    }

    @Override
    public List<UserInfoTable> getAllByStamp(String stamp) {
        return userInfoDao.findAllByStamp(stamp);
    }

    /**
     * Returns null for a missing user, otherwise copies same-named fields into the DTO.
     */
    @Override
    public SalesBalanceDto getSalesBalanceById(Long id) {
        UserInfoTable table = getDataById(id);
        if (table == null) {
            return null;
        }
        SalesBalanceDto dto = new SalesBalanceDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addBalance(Long id, Float amount) {
        // The row is read through getDataByIdForUpdate within this transaction; a missing user is
        // silently ignored.
        UserInfoTable table = userInfoDao.getDataByIdForUpdate(id);
        if (table != null) {
            // A null balance counts as 0, so amount 12.5 gives 12.5, and balance 100 with amount
            // -30 gives 70; a null amount throws on unboxing.
            table.setBalance((table.getBalance() == null ? 0f : table.getBalance()) + amount);
            userInfoDao.updateUserBalanceById(table);
        }
    }

    /**
     * Whether any manager belongs to the area.
     */
    @Override
    public boolean existsByAreaId(Long areaId) throws ServiceException {
        // A null count is treated as no managers.
        Integer count = userInfoDao.countByAreaId(areaId);
        return count != null && count > 0;
    }

    /**
     * With no pId, returns every ROLE_SALE user; otherwise it returns only sales users whose stamp
     * starts with the parent's stamp.
     */
    @Override
    public BaseResultDto<List<SalesInfoDropdownDto>> getSalesInfoDropdown(Long pId) throws ServiceException {
        String stamp = pId == null ? null : userInfoDao.getStampById(pId);
        List<SalesInfoDropdownDto> dtos = new ArrayList<>();
        for (UserInfoTable sales : userInfoDao.findAllByRoleCode("ROLE_SALE")) {
            // && binds tighter than ||, so with a pId all three stamp conditions must hold; a
            // parent stamp of "001" admits "001" and "0012", and a null parent stamp admits no
            // one.
            if (pId == null || stamp != null && sales.getStamp() != null && sales.getStamp().startsWith(stamp)) {
                SalesInfoDropdownDto dto = new SalesInfoDropdownDto();
                dto.setId(sales.getId());
                dto.setName(sales.getName());
                dtos.add(dto);
            }
        }
        return BaseResultDto.success(dtos);
    }
}
