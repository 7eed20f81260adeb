/*
 * Serves system configuration for the admin UI under /user/system/config. One endpoint lists all
 * configuration entries. The other selects a system token for the current login's IB record, and
 * only when that login has IB info.
 */
package com.crm.manager.controller;

import com.crm.manager.service.UserSystemConfigService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.user.system.UserSystemConfigEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/user/system/config")
public class UserSystemConfigController {

    @Autowired
    private UserSystemConfigService userSystemConfigService;

    /**
     * 系统设置全部列表查询
     *
     * @param entity 入参
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/all/list")
    public BaseResultDto list(@RequestBody UserSystemConfigEntity entity) throws Exception {
        // The service's full list is wrapped as the success data.
        return BaseResultDto.success(userSystemConfigService.getAllList(entity));
    }

    /**
     * 系统Token选择
     *
     * @param entity 入参
     * @param infoEntity 当前登录信息
     * @return 接口返回
     * @throws Exception 异常
     */
    @PostMapping("/choose")
    public BaseResultDto chooseSystemToken(@RequestBody UserSystemConfigEntity entity, InfoEntity infoEntity) throws Exception {
        // When the login carries no IbInfo, the method returns plain success without calling the
        // service, so no token is chosen. Otherwise the IB info's id is passed to the service
        // along with the request.
        if (infoEntity.getIbInfo() == null) {
            return BaseResultDto.success();
        }
        return userSystemConfigService.chooseSystemToken(entity, infoEntity.getIbInfo().getId());
    }

}
