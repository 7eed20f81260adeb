/*
 * Provides two POST endpoints under /test that act on the user with the fixed id 20090. One reads
 * that user through UserInfoDao, and the other sets its language to "en" through UserInfoService.
 * It extends BaseLoginController.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.dao.mapper.UserInfoDao;
import com.crm.manager.service.UserInfoService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.user.info.UserInfoUpdateLangEntity;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/test")
public class TestController extends BaseLoginController {

    private static final Logger log = Logger.getLogger(TestController.class);

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private UserInfoDao userInfoDao;

    @PostMapping("/test1")
    public BaseResultDto test1() throws Exception {
        // Reads directly from the DAO instead of going through the service layer, and wraps the
        // row in a success result.
        return BaseResultDto.success(userInfoDao.getOne(20090L));
    }

    @PostMapping("/test2")
    public BaseResultDto test2() throws Exception {
        // Builds the update entity in code instead of binding a request body, so the request
        // supplies no input.
        UserInfoUpdateLangEntity entity = new UserInfoUpdateLangEntity();
        entity.setId(20090L);
        entity.setLang("en");
        userInfoService.updateLang(entity);
        return BaseResultDto.success();
    }

}
