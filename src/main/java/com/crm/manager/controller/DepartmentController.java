/*
 * Manages user departments through UserDepartmentService: add, delete, update, paged search, full
 * list and single lookup. Add and update first clamp subIndex so the service never receives a null
 * or negative value. The write endpoints return a bare success once the service call returns, so a
 * failure reaches the client only as a thrown exception.
 */
package com.crm.manager.controller;

import com.crm.manager.service.UserDepartmentService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.department.UserDepartmentSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.model.entity.user.department.UserDepartmentAddEntity;
import com.crm.rely.backend.model.entity.user.department.UserDepartmentDeleteEntity;
import com.crm.rely.backend.model.entity.user.department.UserDepartmentSearchEntity;
import com.crm.rely.backend.model.entity.user.department.UserDepartmentUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/department")
public class DepartmentController {

    @Autowired
    private UserDepartmentService userDepartmentService;

    /**
     * 添加部门
     *
     * @param entity
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated UserDepartmentAddEntity entity) throws Exception {
        // Example: a subIndex of -3, or a missing one, is sent as 0, while 2 passes through
        // unchanged.
        if (entity.getSubIndex() == null || entity.getSubIndex() < 0) {
            entity.setSubIndex(0);
        }

        userDepartmentService.add(entity);
        return BaseResultDto.success();
    }

    /**
     * 删除部门
     *
     * @param entity
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated UserDepartmentDeleteEntity entity) throws Exception {
        // The body is validated, but nothing is checked here before the service deletes.
        userDepartmentService.delete(entity);
        return BaseResultDto.success();
    }

    /**
     * 更新部门
     *
     * @param entity
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated UserDepartmentUpdateEntity entity) throws Exception {
        // Same clamp as add, so an update never sends a subIndex below zero.
        if (entity.getSubIndex() == null || entity.getSubIndex() < 0) {
            entity.setSubIndex(0);
        }
        userDepartmentService.update(entity);
        return BaseResultDto.success();
    }

    /**
     * 分页查询部门
     *
     * @param entity
     * @throws Exception
     */
    @PostMapping("/search/page")
    public BaseResultDto searchPage(@RequestBody @Validated UserDepartmentSearchEntity entity) throws Exception {
        // The paged result is returned directly through its BaseResultDto supertype, keeping the
        // service's code and data.
        BaseResultWithPagerDto result = userDepartmentService.searchPage(entity);
        return result;
    }

    /**
     * 查询所有部门
     *
     * @throws Exception
     */
    @PostMapping("/search/list")
    public BaseResultDto searchList() throws Exception {
        // Takes no body and applies no filter, so the client receives whatever full list the
        // service builds.
        BaseResultDto result = userDepartmentService.searchList();
        return result;
    }

    /**
     * 根据id查询单个部门
     *
     * @param entity
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Unlike the other searches, the service returns a plain DTO here, which is wrapped with
        // BaseResultDto.success. A null DTO is wrapped the same way.
        UserDepartmentSearchDto userDepartmentSearchDto = userDepartmentService.searchSingle(entity.getId());
        return BaseResultDto.success(userDepartmentSearchDto);
    }
}
