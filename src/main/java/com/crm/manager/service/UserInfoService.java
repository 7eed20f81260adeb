package com.crm.manager.service;

import java.util.List;

import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesBalanceDto;
import com.crm.rely.backend.core.exception.ServiceException;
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
import com.crm.rely.backend.model.pojo.table.UserInfoTable;

/**
 * add also declares InterruptedException, so its callers must catch or rethrow that besides
 * ServiceException. update returns a UserInfoTable, while add and delete return nothing.
 * searchPage returns a raw BaseResultWithPagerDto, so callers must cast its contents. The two
 * updatePassword overloads are told apart only by entity type, so calling updatePassword(null)
 * will not compile.
 */
public interface UserInfoService {

    /**
     * 账号密码登录
     */
    UserInfoEntity login(UserLoginEntity loginEntity) throws ServiceException;


    /**
     * 添加管理员账号
     */
    void add(UserInfoAddEntity addEntity) throws ServiceException, InterruptedException;


    /**
     * 删除管理员账号
     */
    void delete(UserInfoDeleteEntity deleteEntity) throws ServiceException;


    /**
     * 编辑管理员账号
     */
    UserInfoTable update(UserInfoUpdateEntity updateEntity) throws ServiceException;


    /**
     * 分页搜索管理员账号
     */
    BaseResultWithPagerDto searchPage(UserInfoSearchEntity searchEntity) throws ServiceException;


    /**
     * 获取单个管理员账号详情
     */
    UserInfoSearchDto searchSingle(Long id) throws ServiceException;


    /**
     * update user language
     */
    void updateLang(UserInfoUpdateLangEntity updateLangEntity) throws ServiceException;


    /**
     * send  update password email code
     */
    void updatePasswordSendEmail(UserUpdatePasswordSendEmailEntity updatePasswordSendEntity)
            throws ServiceException;


    /**
     * update  user email password
     */
    void updatePassword(UserUpdateEmailPasswordEntity updateEntity) throws ServiceException;


    /**
     * update  login password
     */
    void updatePassword(UserUpdateLoginPasswordEntity updateEntity) throws ServiceException;

    /**
     * exist prefix
     */
    PrefixEnum getPrefixEnum(Long id) throws ServiceException;

    UserInfoTable getDataById(Long id);

    List<UserInfoTable> getAllByStamp(String stamp);

    SalesBalanceDto getSalesBalanceById(Long id);

    void addBalance(Long id, Float amount);

    boolean existsByAreaId(Long areaId) throws ServiceException;
}
