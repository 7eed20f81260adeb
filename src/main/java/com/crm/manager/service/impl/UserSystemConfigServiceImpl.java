/*
 * Lists the external systems a user can switch to and performs the switch handshake.
 * chooseSystemToken looks up the target system by code and the user by id, then signs the username
 * with the system's secret key. It posts the signed payload as JSON to the system's request URL
 * and returns the data field of a successful reply as a string.
 */
package com.crm.manager.service.impl;

import com.alibaba.fastjson.JSON;
import com.crm.manager.dao.repository.UserInfoRepository;
import com.crm.manager.dao.repository.UserSystemConfigRepository;
import com.crm.manager.service.UserSystemConfigService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.user.system.UserSystemConfigDto;
import com.crm.rely.backend.core.entity.user.system.UserSystemConfigEntity;
import com.crm.rely.backend.model.pojo.table.UserInfoTable;
import com.crm.rely.backend.core.pojo.table.UserSystemConfigTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.HAMCSHA256Util;
import com.crm.rely.backend.util.HttpUtil;
import com.crm.rely.backend.util.MapUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserSystemConfigServiceImpl implements UserSystemConfigService {
    private static final Logger log = LoggerFactory.getLogger(UserSystemConfigServiceImpl.class);

    @Autowired
    private UserSystemConfigRepository userSystemConfigRepository;
    @Autowired
    private UserInfoRepository userInfoRepository;

    @Override
    public List<UserSystemConfigDto> getAllList(UserSystemConfigEntity entity) throws Exception {
        // Only rows with valid 1 and sysType 1 are listed.
        List<UserSystemConfigTable> tableList = this.userSystemConfigRepository.findAllByValidAndSysType(1, 1);
        List<UserSystemConfigDto> dtos = new ArrayList<>();
        for (UserSystemConfigTable table : tableList) {
            UserSystemConfigDto configDto = new UserSystemConfigDto();
            BeanUtils.copyProperties(table, configDto);
            dtos.add(configDto);
        }
        return dtos;
    }

    @Override
    public BaseResultDto chooseSystemToken(UserSystemConfigEntity entity,Long userId) throws Exception {
        UserSystemConfigTable table = this.userSystemConfigRepository.findFirstBySysCode(entity.getSysCode());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        UserInfoTable userTable=  this.userInfoRepository.getFirstById(userId);
        if (userTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("username", userTable.getUsername());
        // The sign is built from a key-sorted string of the map while it still holds only
        // username. The sign and secretKey entries added afterwards are not part of what is
        // signed.
        String signString = MapUtil.getStringSortByKey(MapUtil.convertToStringMap(map));
        String sign = HAMCSHA256Util.HMACSHA256(signString, table.getSysSecretKey());
        map.put("sign", sign);
        // The secret key is sent in the request body next to the signature.
        map.put("secretKey", table.getSysSecretKey());
        Connection.Response response = HttpUtil.post(table.getSysRequest(), JSON.toJSONString(map));
        // the secret key is kept out of the log
        Map<String, Object> logMap = new LinkedHashMap<>(map);
        logMap.remove("secretKey");
        // The log line records the URL, the payload without its secret key, and the raw reply
        // body.
        log.info( String.format("url:%s,json:%s,body:%s",table.getSysRequest(),JSON.toJSON(logMap),response.body()));
        BaseResultDto requestEntity = JSON.parseObject(response.body(),BaseResultDto.class);
        // Success needs a body that parses, whose code is 200 and whose data is not null. Anything
        // else, including an empty reply that parses to null, ends in System switching failed.
        if(requestEntity  != null && requestEntity.getCode() == 200  && requestEntity.getData() != null){
            return BaseResultDto.success("success",requestEntity.getData().toString());
        }else{
            throw ServiceException.exception("System switching failed");
        }
    }
}
