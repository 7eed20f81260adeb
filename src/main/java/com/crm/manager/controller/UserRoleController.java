/*
 * Manages user roles through POST endpoints under /user/role, each handing its work to
 * UserRoleService and wrapping the result in BaseResultDto, except the paged search, which returns
 * the service's pager result directly. Add and update refuse a request whose code is ROLE_SYSTEM,
 * then overwrite the code with one derived from the department id, so the code passed on always
 * comes from that mapping. Two endpoints load the permission node tree: one for a new role with a
 * fixed id, and one for an existing role that is guarded by the current user's role. The paged
 * search adjusts its date bounds before querying.
 */
package com.crm.manager.controller;

import com.crm.manager.configuration.GetCurrentUserInfo;
import com.crm.manager.service.UserRoleService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.role.UserAllRoleDto;
import com.crm.rely.backend.core.dto.user.role.UserNodeDisplayDto;
import com.crm.rely.backend.core.dto.user.role.UserRoleDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.exception.ControllerException;
import com.crm.rely.backend.model.entity.user.info.UserInfoEntity;
import com.crm.rely.backend.model.entity.user.role.UserRoleAddEntity;
import com.crm.rely.backend.model.entity.user.role.UserRoleOperateListEntity;
import com.crm.rely.backend.model.entity.user.role.UserRoleSearchEntity;
import com.crm.rely.backend.model.entity.user.role.UserRoleUpdateEntity;
import com.crm.rely.backend.util.DateUtil;

import javax.validation.Valid;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Description: 角色管理
 */
@RestController
@RequestMapping("/user/role")
public class UserRoleController {

    /**
     * Every endpoint delegates to this service, and the controller keeps no state between
     * requests.
     */
    @Autowired
    private UserRoleService roleInfoService;

    /**
     * 新增基础权限角色
     *
     * @param userRoleAddEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto addRoleInfo(@RequestBody @Valid UserRoleAddEntity userRoleAddEntity) throws Exception {
        // Only an exact, case-sensitive match of ROLE_SYSTEM is refused; any other code, including
        // null, passes on and is then replaced below.
        if ("ROLE_SYSTEM".equals(userRoleAddEntity.getCode())) {
            return BaseResultDto.error("not_permit");
        }
        // The code comes from the department, not the request: departmentId 2 gives ROLE_FINANCE,
        // and because getRoleCode has no branch that yields ROLE_SYSTEM, the service never
        // receives that value from here.
        String roleCode = getRoleCode(userRoleAddEntity.getDepartmentId());
        userRoleAddEntity.setCode(roleCode);
        roleInfoService.addRoleInfo(userRoleAddEntity);
        return BaseResultDto.success();
    }

    /**
     * 新增角色 加载权限信息 树型结构
     *
     * @return
     * @throws Exception
     */
    @PostMapping("/add/detail/list")
    public BaseResultDto<List<UserNodeDisplayDto>> getDetailList() throws Exception {
        // Uses the fixed id -1 rather than a request value; this overload takes no body, unlike
        // the /update/detail/list one.
        List<UserNodeDisplayDto> userNodeDisplayEntities = roleInfoService.getUserNodeDisplay(-1L);
        return BaseResultDto.success(userNodeDisplayEntities);
    }

    /**
     * 修改基础角色
     *
     * @param userRoleUpdateEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto updateRoleInfoBase(@RequestBody @Valid UserRoleUpdateEntity userRoleUpdateEntity) throws Exception {
        // Same check and derivation as addRoleInfo, so an update that changes the department also
        // changes the stored role code.
        if ("ROLE_SYSTEM".equals(userRoleUpdateEntity.getCode())) {
            return BaseResultDto.error("not_permit");
        }
        String roleCode = getRoleCode(userRoleUpdateEntity.getDepartmentId());
        userRoleUpdateEntity.setCode(roleCode);
        roleInfoService.updateRoleInfo(userRoleUpdateEntity);
        return BaseResultDto.success();
    }

    /**
     * 修改角色详细权限
     *
     * @param userRoleOperateListEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/update/detail")
    public BaseResultDto updateRoleInfoDetail(@RequestBody @Valid UserRoleOperateListEntity userRoleOperateListEntity) throws Exception {
        // Passes the whole operate-list entity to an updateRoleInfo overload separate from the
        // base update; no code check or derivation is applied.
        roleInfoService.updateRoleInfo(userRoleOperateListEntity);
        return BaseResultDto.success();
    }

    /**
     * 编辑角色栏 加载权限信息 树型结构
     *
     * @return
     * @throws Exception
     */
    @PostMapping("/update/detail/list")
    public BaseResultDto<List<UserNodeDisplayDto>> getDetailList(@RequestBody @Valid SingleLongEntity singleLongEntity, @GetCurrentUserInfo UserInfoEntity userInfoEntity) throws Exception {
        // Rejects id null or 0 when the current user has a role. For example, roleId 4 with id 0
        // throws, while a user whose roleId is null or 0 may load any id, including 0.
        if (userInfoEntity.getRoleId() != null && userInfoEntity.getRoleId() != 0 && (singleLongEntity.getId() == null || singleLongEntity.getId() == 0)) {
            throw new ControllerException("管理员权限无法修改");
        }
        List<UserNodeDisplayDto> userNodeDisplayEntities = roleInfoService.getUserNodeDisplay(singleLongEntity.getId());
        return BaseResultDto.success(userNodeDisplayEntities);
    }

    /**
     * 删除角色
     *
     * @param singleLongEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto deleteRoleInfo(@RequestBody @Valid SingleLongEntity singleLongEntity) throws Exception {
        roleInfoService.deleteRoleInfo(singleLongEntity.getId());
        return BaseResultDto.success();
    }

    /**
     * 获取单条角色权限信息
     *
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto<UserRoleDto> searchSingle(@RequestBody @Valid SingleLongEntity singleLongEntity) throws Exception {
        UserRoleDto userRoleDto = roleInfoService.getRoleInfo(singleLongEntity.getId());
        return BaseResultDto.success(userRoleDto);
    }

    /**
     * 角色管理 列表 <分页>
     *
     * @param userRoleSearchEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/page")
    public ResultWithPagerDto<UserRoleDto> searchListPage(@RequestBody @Valid UserRoleSearchEntity userRoleSearchEntity) throws Exception {
        // Each bound is rewritten only when present, so a search without dates leaves both null.
        // The end date goes through DateUtil.operationDay with an offset of 1, and the start date
        // through DateUtil.parseDate.
        if (userRoleSearchEntity.getEndDate() != null) {
            userRoleSearchEntity.setEndDate(DateUtil.operationDay(userRoleSearchEntity.getEndDate(), 1));
        }
        if (userRoleSearchEntity.getStartDate() != null) {
            userRoleSearchEntity.setStartDate(DateUtil.parseDate(userRoleSearchEntity.getStartDate()));
        }
        // The pager result is returned exactly as the service builds it, without a BaseResultDto
        // wrapper.
        ResultWithPagerDto<UserRoleDto> result = roleInfoService.getListInfo(userRoleSearchEntity);
        return result;
    }


    /**
     * 加载所有角色列表
     *
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public BaseResultDto<List<UserAllRoleDto>> allList() throws Exception {
        // The no-argument getListInfo overload supplies the list, with no paging or search
        // criteria.
        List<UserAllRoleDto> result = roleInfoService.getListInfo();
        return BaseResultDto.success(result);
    }


    /**
     * 根据部门获取角色
     *
     * @param departmentId 部门ID
     * @return 角色编码, 未知部门为 ROLE_USER
     */
    private String getRoleCode(Long departmentId) {
        // A null department maps to -1 and so to ROLE_USER. intValue keeps only the low 32 bits,
        // so for example 4294967297 becomes 1 and yields ROLE_SALE.
        int dId = departmentId == null ? -1 : departmentId.intValue();
        String roleCode;
        // Departments 1 to 5 map to fixed codes; any other value, including 0 and negatives, falls
        // to ROLE_USER.
        switch (dId) {
            case 1:
                roleCode = "ROLE_SALE";
                break;
            case 2:
                roleCode = "ROLE_FINANCE";
                break;
            case 3:
                roleCode = "ROLE_MARKET";
                break;
            case 4:
                roleCode = "ROLE_LEGAL_AFFAIRS";
                break;
            case 5:
                roleCode = "ROLE_ADMIN";
                break;
            default:
                roleCode = "ROLE_USER";
                break;
        }
        return roleCode;
    }

}
