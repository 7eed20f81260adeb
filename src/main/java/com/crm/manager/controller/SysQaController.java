/*
 * Handles Q&A records through HTTP POST endpoints under /qa and passes each request on to
 * SysQaService after preparing it for the caller. Add and update stamp every role link in the body
 * with the caller's IP, a single timestamp and the caller's user id from InfoEntity before the
 * service call. List search limits results to the caller's own role unless the caller's prefix is
 * the system prefix, in which case all roles are searched. A separate endpoint returns every role
 * from UserRoleService for the add and update forms.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysQaService;
import com.crm.manager.service.UserRoleService;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.qa.SysQaDto;
import com.crm.rely.backend.core.dto.user.role.UserAllRoleDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.system.qa.SysQaAddEntity;
import com.crm.rely.backend.core.entity.system.qa.SysQaDeleteEntity;
import com.crm.rely.backend.core.entity.system.qa.SysQaSearchPageEntity;
import com.crm.rely.backend.core.entity.system.qa.SysQaUpdateEntity;
import com.crm.rely.backend.core.entity.user.role.qa.UserRoleQaSaveEntity;
import com.crm.rely.backend.util.GetIpAndMac;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Sys Qa 管理器
 */
@RestController
@RequestMapping("/qa")
public class SysQaController {

    /**
     * Does the add, delete, update and search work; the controller only prepares the entities it
     * hands over.
     */
    @Autowired
    private SysQaService service;
    /**
     * Used only by the role list endpoint, which supplies the full role list.
     */
    @Autowired
    private UserRoleService userRoleService;

    /**
     * The body's role id collection must be non-null, because the loop below reads it without a
     * check.
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated SysQaAddEntity entity,
                             HttpServletRequest request,
                             InfoEntity infoEntity) throws Exception {
        String ip = GetIpAndMac.getIp(request);
        // One Date is taken before the loop, so every role link from this request carries the same
        // time.
        Date time = new Date();
        // The acting user comes from the resolved InfoEntity, so any user id sent in the body is
        // overwritten.
        Long userId = infoEntity.getIbInfo().getId();
        for (UserRoleQaSaveEntity userRoleQaSaveEntity : entity.getRoleIds()) {
            userRoleQaSaveEntity.setIp(ip);
            userRoleQaSaveEntity.setTime(time);
            userRoleQaSaveEntity.setUserId(userId);
            // Each link's id is cleared, so add always passes links without ids, whatever the
            // client sent.
            userRoleQaSaveEntity.setId(null);
        }
        service.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated SysQaDeleteEntity entity) throws Exception {
        service.delete(entity);
        return BaseResultDto.success();
    }

    /**
     * Stamps the links the same way as add, but leaves their ids as sent, so the service receives
     * existing link ids.
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated SysQaUpdateEntity entity,
                                HttpServletRequest request,
                                InfoEntity infoEntity) throws Exception {
        String ip = GetIpAndMac.getIp(request);
        Date time = new Date();
        Long userId = infoEntity.getIbInfo().getId();
        for (UserRoleQaSaveEntity userRoleQaSaveEntity : entity.getRoleIds()) {
            userRoleQaSaveEntity.setIp(ip);
            userRoleQaSaveEntity.setTime(time);
            userRoleQaSaveEntity.setUserId(userId);
        }
        service.update(entity);
        return BaseResultDto.success();
    }

    /**
     * Example: for a system caller, roleId is forced to null and the search covers all roles; for
     * a caller with role 7, roleId becomes 7 and replaces any roleId in the body.
     */
    @PostMapping("/search/list")
    public BaseResultDto list(@RequestBody @Validated SysQaSearchPageEntity entity,
                              InfoEntity infoEntity) throws Exception {
        // 判断是系统还是下级用户
        if (PrefixEnum.PREFIX_SYSTEM.equals(infoEntity.getPrefix())) {
            // 系统查询忽略
            entity.setRoleId(null);
        } else {
            // 其他人只能访问自己的
            entity.setRoleId(infoEntity.getIbInfo().getRoleId());
        }
        // The pager result is returned without a success wrapper; it is assignable to
        // BaseResultDto, which is the declared return type.
        ResultWithPagerDto<SysQaDto> sysSourceDtoResultWithPagerDto = service.pageSearchList(entity);
        return sysSourceDtoResultWithPagerDto;
    }

    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Looks up the record by the id in the body and wraps the dto in a success result.
        SysQaDto dto = service.searchSingle(entity.getId());
        return BaseResultDto.success(dto);
    }

    /**
     * Overloads list with a different parameter. Only "add" and "update" are accepted as the path
     * segment: /qa/add/role/list returns the roles, while /qa/view/role/list returns error
     * "not_permit" without calling the service.
     */
    @PostMapping("/{method}/role/list")
    public BaseResultDto list(@PathVariable("method") String method) throws Exception {
        if (!"add".equals(method) && !"update".equals(method)) {
            return BaseResultDto.error("not_permit");
        }
        List<UserAllRoleDto> dtos = userRoleService.getListInfo();
        return BaseResultDto.success(dtos);
    }

}
