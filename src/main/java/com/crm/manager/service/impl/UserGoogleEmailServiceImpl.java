/*
 * Keeps a local table of Google user accounts in step with the Google admin directory. Each write
 * first loads the GOOGLE_USER_ADMIN_API_PROPERTY system config, parses its JSON into admin and
 * client credentials and exchanges them for an access token. It then calls the directory to
 * create, update, delete, get or list users before saving local rows. delFlag 1 marks a row whose
 * account exists in Google and 0 one that does not. refresh rebuilds these flags from the full
 * user list, and the paged search triggers it when the local query finds nothing.
 */
package com.crm.manager.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.dao.mapper.UserGoogleEmailMapper;
import com.crm.manager.dao.repository.UserGoogleEmailRepository;
import com.crm.manager.property.GooleUserAdminApiProperty;
import com.crm.manager.service.SysConfigService;
import com.crm.manager.service.UserGoogleEmailService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.google.UserGoogleEmailListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.user.google.UserGoogleEmailAddEntity;
import com.crm.rely.backend.core.entity.user.google.UserGoogleEmailDeleteEntitys;
import com.crm.rely.backend.core.entity.user.google.UserGoogleEmailSearchEntity;
import com.crm.rely.backend.core.entity.user.google.UserGoogleEmailUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysConfigTable;
import com.crm.rely.backend.core.pojo.table.UserGoogleEmailTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.GetRandom;
import com.crm.rely.backend.util.GoogleAdminAPIHttp;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserGoogleEmailServiceImpl implements UserGoogleEmailService {

    @Autowired
    private UserGoogleEmailRepository repository;

    @Autowired
    private UserGoogleEmailMapper mapper;

    @Autowired
    private SysConfigService sysConfigService;

    /**
     * Shared by every method that talks to Google; a missing config row stops the call with
     * system_error before any token is requested.
     */
    public SysConfigTable getConfig() throws Exception {
        SysConfigTable gogleConfigTable = sysConfigService.getByCode("GOOGLE_USER_ADMIN_API_PROPERTY");
        if (gogleConfigTable == null) {
            throw ServiceException.exception("system_error");
        }
        return gogleConfigTable;
    }

    
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String add(UserGoogleEmailAddEntity entity) throws Exception {
        UserGoogleEmailTable table = new UserGoogleEmailTable();
        BeanUtils.copyProperties(entity, table);
        SysConfigTable gogleConfigTable = getConfig();
        GooleUserAdminApiProperty property = JSON.parseObject(gogleConfigTable.getValue(), GooleUserAdminApiProperty.class);
        // A fresh access token is requested on every call; none is kept between calls.
        String accessToken = GoogleAdminAPIHttp.getAccessToken(property.getAdminEmail(), property.getClientEmail(), property.getPrivateKey());
        // 判断google账号是否存在
        if (GoogleAdminAPIHttp.getUser(accessToken, table.getGoogleEmail()) != null) {
            throw ServiceException.exception("GoogleEmail is already in use");
        }
        // 创建google账号
        String googlePassword = GetRandom.getRandomPasswordString();
        // The phone is sent as the calling code, a space, then the number, so "+1" and "555"
        // become "+1 555". An empty or null extra phone sends null instead. refresh splits on that
        // same space when it reads phones back.
        Integer resposeCode = GoogleAdminAPIHttp.createUser(accessToken, table.getGoogleEmail(), table.getFirstName(), table.getLastName(),
                googlePassword, Strings.isNullOrEmpty(table.getExtraPhone()) ? null : table.getCallingCode() + " " + table.getExtraPhone(), table.getExtraEmail());
        // Creation must answer 200; any other code aborts before the row is saved. A rollback
        // undoes only the local write, not an account Google has already created.
        if (200 != resposeCode) {
            throw ServiceException.exception("create GoogleEmail is error");
        }
        // The account is read back to get the id Google assigned, which refresh later uses as the
        // key for matching rows.
        String userStr = GoogleAdminAPIHttp.getUser(accessToken, table.getGoogleEmail());
        JSONObject user = JSON.parseObject(userStr);
        table.setGoogleId(user.getString("id"));
        // 1 marks the account as live in Google, the same flag refresh sets for each user it
        // finds.
        table.setDelFlag(1);
        repository.save(table);
        // The password is handed back once and not stored.
        return googlePassword;
    }

    @Override
    
    @Transactional(noRollbackFor = Exception.class)
    public void delete(UserGoogleEmailDeleteEntitys entity) throws Exception {
        List<UserGoogleEmailTable> tables = repository.findAllByIdIn(entity.getIds());
        if (tables == null) {
            throw ServiceException.exception("info_not_found");
        }
        SysConfigTable gogleConfigTable = getConfig();
        GooleUserAdminApiProperty property = JSON.parseObject(gogleConfigTable.getValue(), GooleUserAdminApiProperty.class);
        String accessToken = GoogleAdminAPIHttp.getAccessToken(property.getAdminEmail(), property.getClientEmail(), property.getPrivateKey());
        for (UserGoogleEmailTable table : tables) {
            // Only accounts still present in Google are deleted there, and each delete must return
            // 204. A row whose account is already gone is just flagged.
            if (GoogleAdminAPIHttp.getUser(accessToken, table.getGoogleEmail()) != null) {
                // 删除google账号
                Integer resposeCode = GoogleAdminAPIHttp.deleteUser(accessToken, table.getGoogleEmail());
                if (204 != resposeCode) {
                    throw ServiceException.exception("delete GoogleEmail is error");
                }
            }
            // Rows stay in the table and are flagged 0 rather than removed.
            table.setDelFlag(0);
        }
        repository.saveAll(tables);
    }

    @Override
    
    @Transactional(rollbackFor = Exception.class)
    public void update(UserGoogleEmailUpdateEntity entity) throws Exception {
        UserGoogleEmailTable table = repository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // The stored row is overwritten first, nulls included, so the email checked and updated
        // below is the one now on the row.
        BeanUtils.copyProperties(entity, table);
        SysConfigTable gogleConfigTable = getConfig();
        GooleUserAdminApiProperty property = JSON.parseObject(gogleConfigTable.getValue(), GooleUserAdminApiProperty.class);
        String accessToken = GoogleAdminAPIHttp.getAccessToken(property.getAdminEmail(), property.getClientEmail(), property.getPrivateKey());
        // Unlike add, this needs the account to exist in Google already. The update must answer
        // 200, and only then is the row saved.
        if (GoogleAdminAPIHttp.getUser(accessToken, table.getGoogleEmail()) == null) {
            throw ServiceException.exception("GoogleEmail is not used");
        }
        // 更新google账号
        Integer resposeCode = GoogleAdminAPIHttp.updateUser(accessToken, table.getGoogleEmail(), table.getFirstName(),
                table.getLastName(),
                Strings.isNullOrEmpty(table.getExtraPhone()) ? null : table.getCallingCode() + " " + table.getExtraPhone(), table.getExtraEmail());
        if (200 != resposeCode) {
            throw ServiceException.exception("update GoogleEmail is error");
        }
        repository.save(table);
    }

    @Override
    
    @Transactional(rollbackFor = Exception.class)
    public void updateRemark(UserGoogleEmailUpdateEntity entity) throws Exception {
        // Only the remark changes and Google is not contacted, so this also works for rows whose
        // account is gone.
        UserGoogleEmailTable table = repository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        table.setRemark(entity.getRemark());
        repository.save(table);
    }

    @Override
    public ResultWithPagerDto<UserGoogleEmailListDto> searchPageList(
            UserGoogleEmailSearchEntity entity) throws Exception {
        Integer count = mapper.countList(entity);
        // When the filter matches nothing, the table is synced from Google and counted again, so a
        // first search on an empty table fills it. A filter that still matches nothing runs the
        // sync on every such search.
        if (count == null || count <= 0) {
            //刷新
            refresh();
            count = mapper.countList(entity);
        }
        PageDto pageDto = PageDto.format(entity, count);
        List<UserGoogleEmailTable> tables = mapper.pageList(entity);
        List<UserGoogleEmailListDto> dtos = new ArrayList<>(tables.size());
        for (UserGoogleEmailTable table : tables) {
            UserGoogleEmailListDto dto = transformSearchListDto(table);
            dtos.add(dto);
        }
        return ResultWithPagerDto.success(pageDto, dtos);
    }

    @Override
    public UserGoogleEmailListDto searchSingle(SingleLongEntity entity) throws ServiceException {
        UserGoogleEmailTable table = repository.getFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transformSearchListDto(table);
    }

    @Override
    public Integer refresh() throws Exception {
        SysConfigTable gogleConfigTable = getConfig();
        GooleUserAdminApiProperty property = JSON.parseObject(gogleConfigTable.getValue(), GooleUserAdminApiProperty.class);
        String accessToken = GoogleAdminAPIHttp.getAccessToken(property.getAdminEmail(), property.getClientEmail(), property.getPrivateKey());
        // Active rows are indexed by Google id; toMap throws IllegalStateException if two active
        // rows share an id.
        List<UserGoogleEmailTable> emailTables = repository.findByDelFlag(1);
        Map<String, UserGoogleEmailTable> emailMap = emailTables.stream()
                .collect(Collectors.toMap(UserGoogleEmailTable::getGoogleId, table -> table));
        List<UserGoogleEmailTable> emailList = new ArrayList<>();
        // Each user Google returns either updates the indexed row with that id or becomes a new
        // row. Matched ids are removed from the index, so afterwards only rows missing from Google
        // remain in it.
        List<Map<String, Object>> maps = GoogleAdminAPIHttp.listUsers(accessToken, "");
        for (Map<String, Object> map : maps) {
            UserGoogleEmailTable table = null;
            String googleEmail = map.get("primaryEmail").toString();
            String googleId = map.get("id").toString();
            if (emailMap.containsKey(googleId)) {
                table = emailMap.get(googleId);
            } else {
                table = new UserGoogleEmailTable();
            }
            table.setGoogleEmail(googleEmail);
            table.setGoogleId(googleId);
            // Both timestamps must be present and at least 19 characters long. An ISO value shaped
            // like yyyy-MM-ddTHH:mm:ss.SSSZ is cut to yyyy-MM-dd HH:mm:ss.
            table.setCreationTime(map.get("creationTime").toString().substring(0, 19).replace("T", " "));
            table.setLastLoginTime(map.get("lastLoginTime").toString().substring(0, 19).replace("T", " "));
            table.setDelFlag(1);
            if (null != map.get("name")) {
                Map name = (Map) map.get("name");
                table.setFirstName(name.get("givenName") == null ? null : name.get("givenName").toString());
                table.setLastName(name.get("familyName") == null ? null : name.get("familyName").toString());
            }
            if (null != map.get("emails")) {
                // Only the first entry typed "work" sets the extra email; entries without a type
                // count as "" and are skipped.
                List<Map> emails = JSON.parseArray(map.get("emails").toString(), Map.class);
                for (Map email : emails) {
                    String type = email.get("type") == null ? "" : email.get("type").toString();
                    if ("work".equals(type)) {
                        table.setExtraEmail(email.get("address").toString());
                        break;
                    }
                }
            }

            if (null != map.get("phones")) {
                List<Map> phones = JSON.parseArray(map.get("phones").toString(), Map.class);
                for (Map phone : phones) {
                    String type = phone.get("type") == null ? "" : phone.get("type").toString();
                    if ("work".equals(type)) {
                        String phonenumber = phone.get("value").toString();
                        // A work phone "+1 555" gives calling code "+1" and phone "555". A value
                        // with no space is stored whole as the phone, and any parts after the
                        // second are dropped, so "+1 555 0100" keeps "555".
                        String[] phonestring = phonenumber.split(" ");
                        if (phonestring.length < 2) {
                            table.setExtraPhone(phonenumber);
                        } else {
                            table.setCallingCode(phonestring[0]);
                            table.setExtraPhone(phonestring[1]);
                        }
                        break;
                    }
                }
            }
            emailList.add(table);
            emailMap.remove(googleId);
        }
        // Active rows that Google no longer lists are flagged 0, and then all rows are saved in
        // one batch.
        if (emailMap.size() > 0) {
            for (String key : emailMap.keySet()) {
                UserGoogleEmailTable table = emailMap.get(key);
                table.setDelFlag(0);
                emailList.add(table);
            }
        }
        repository.saveAll(emailList);
        // The return value is the number of users Google listed, not the number of rows saved.
        return  maps.size();
    }

    private UserGoogleEmailListDto transformSearchListDto(UserGoogleEmailTable table) {
        UserGoogleEmailListDto dto = new UserGoogleEmailListDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }
}
