/*
 * Relays manager-side chat actions to an external chat open API. Each public method fetches the
 * current config, builds an insertion-ordered parameter map (most of them add the WEB source code)
 * and sends it through one shared ChatOpenApiClient to a path taken from that config. Room-list,
 * room-open, message and upload results pass through normalizeResult, which walks nested maps and
 * lists and turns filePath/file_path strings into absolute URLs on the config base URL. Admin room
 * lists are converted to typed DTOs and filled with customer details from a single repository
 * query. pushMessageUserIdNotice resolves a user's role to a key prefix and forwards the
 * normalized payload through the websocket push service.
 */
package com.crm.manager.service.impl.chat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.crm.manager.dao.repository.CustomInfoRepository;
import com.crm.manager.dao.repository.UserInfoRepository;
import com.crm.manager.service.PushMessageFeignService;
import com.crm.manager.service.UserRoleService;
import com.crm.manager.service.chat.ChatOpenApiConfigService;
import com.crm.manager.service.chat.ManagerChatService;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.constant.SourceEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.chat.ChatAdminRoomListDto;
import com.crm.rely.backend.core.dto.user.role.UserRoleDto;
import com.crm.rely.backend.core.entity.chat.admin.ChatAdminExportCreateEntity;
import com.crm.rely.backend.core.entity.chat.admin.ChatAdminExportDownloadEntity;
import com.crm.rely.backend.core.entity.chat.admin.ChatAdminRoomListEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatFileDownloadEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatMessageDeleteEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatMessageFileSendEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatMessageSendEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatMessageUpdateEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatOpenApiConfigEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatOpenApiUserTypeEnum;
import com.crm.rely.backend.core.entity.chat.common.ChatRoomOpenEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatRoomReadEntity;
import com.crm.rely.backend.core.entity.chat.manager.ChatManagerRoomListEntity;
import com.crm.rely.backend.core.entity.chat.message.ChatMessagePushEntity;
import com.crm.rely.backend.core.entity.websocket.WebsocketPushMessageByCustomIdEntity;
import com.crm.rely.backend.core.pojo.table.CustomInfoTable;
import com.crm.rely.backend.model.pojo.table.UserInfoTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.ChatOpenApiClient;
import com.crm.rely.backend.util.ChatOpenApiDownloadResponse;
import com.google.common.base.Strings;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 管理端聊天服务实现。
 */
@Service
public class ManagerChatServiceImpl implements ManagerChatService {

    private static final Logger log = LoggerFactory.getLogger(ManagerChatServiceImpl.class);

    @Autowired
    private ChatOpenApiConfigService configService;

    @Autowired
    private UserInfoRepository userInfoRepository;

    @Autowired
    private CustomInfoRepository customInfoRepository;

    @Autowired
    private UserRoleService userRoleService;

    @Autowired
    private PushMessageFeignService pushMessageFeignService;

    /**
     * Built with new rather than injected, so one client instance serves every request handled by
     * this singleton service.
     */
    private ChatOpenApiClient client = new ChatOpenApiClient();

    /**
     * The config is loaded before the user lookup, so a config failure surfaces first. An unknown
     * managerId raises info_not_found. The response is returned as received, without file-path
     * normalization.
     */
    @Override
    public BaseResultDto bootstrap(Long managerId) throws Exception {
        ChatOpenApiConfigEntity config = configService.getConfig();
        UserInfoTable userInfoTable = userInfoRepository.getFirstById(managerId);
        if (userInfoTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("managerId", managerId);
        // The display name falls back to the username when the name is null or empty.
        params.put("managerName", Strings.isNullOrEmpty(userInfoTable.getName()) ? userInfoTable.getUsername() : userInfoTable.getName());

        //使用3小时
        params.put("cacheExpireMillis", 1000 * 60 * 60 * 3);
        params.put("source", SourceEnum.WEB.getCode());
        return client.postJson(config, config.getManagerBootstrapPath(), params);
    }

    /**
     * Does the same user lookup and name fallback as bootstrap, but posts to the token-create path
     * and sends expireMillis instead of cacheExpireMillis.
     */
    @Override
    public BaseResultDto createToken(Long managerId) throws Exception {
        ChatOpenApiConfigEntity config = configService.getConfig();
        UserInfoTable userInfoTable = userInfoRepository.getFirstById(managerId);
        if (userInfoTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("managerId", managerId);
        // The three-hour expiry below works out to 1000*60*60*3 = 10,800,000 ms, which fits easily
        // in an int literal.
        params.put("managerName", Strings.isNullOrEmpty(userInfoTable.getName()) ? userInfoTable.getUsername() : userInfoTable.getName());
        //使用3小时
        params.put("expireMillis", 1000 * 60 * 60 * 3);
        params.put("source", SourceEnum.WEB.getCode());
        return client.postJson(config, config.getManagerTokenCreatePath(), params);
    }

    /**
     * Only the page number is taken from the entity, and the manager is identified by managerId.
     * The pager result's data is normalized in place so nested file paths become absolute.
     */
    @Override
    public BaseResultWithPagerDto roomList(ChatManagerRoomListEntity entity, Long managerId) throws Exception {
        ChatOpenApiConfigEntity config = configService.getConfig();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("managerId", managerId);
        params.put("page", entity.getPage());
        params.put("source", SourceEnum.WEB.getCode());
        BaseResultWithPagerDto response = client.postJsonWithPage(config, config.getManagerRoomListPath(), params);
        return normalizeResult(config, response);
    }

    /**
     * Forwards the user id, room id and latest value as given, then normalizes any nested filePath
     * fields in the returned data.
     */
    @Override
    public BaseResultDto openRoom(ChatRoomOpenEntity entity) throws Exception {
        ChatOpenApiConfigEntity config = configService.getConfig();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("rocketUserId", entity.getRocketUserId());
        params.put("rocketRoomId", entity.getRocketRoomId());
        params.put("latest", entity.getLatest());
        params.put("source", SourceEnum.WEB.getCode());
        BaseResultDto response = client.postJson(config, config.getRoomOpenPath(), params);
        return normalizeResult(config, response);
    }

    /**
     * Unlike openRoom, this result is returned unchanged, with no URL normalization.
     */
    @Override
    public BaseResultDto markRoomRead(ChatRoomReadEntity entity) throws Exception {
        ChatOpenApiConfigEntity config = configService.getConfig();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("rocketUserId", entity.getRocketUserId());
        params.put("rocketRoomId", entity.getRocketRoomId());
        params.put("source", SourceEnum.WEB.getCode());
        return client.postJson(config, config.getRoomReadPath(), params);
    }

    /**
     * Posts the text and quoteMessageId as given. The normalized result has file paths rewritten
     * to absolute URLs.
     */
    @Override
    public BaseResultDto sendMessage(ChatMessageSendEntity entity) throws Exception {
        ChatOpenApiConfigEntity config = configService.getConfig();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("rocketUserId", entity.getRocketUserId());
        params.put("rocketRoomId", entity.getRocketRoomId());
        params.put("text", entity.getText());
        params.put("quoteMessageId", entity.getQuoteMessageId());
        params.put("source", SourceEnum.WEB.getCode());
        BaseResultDto response = client.postJson(config, config.getMessageSendPath(), params);
        return normalizeResult(config, response);
    }

    /**
     * A null or empty upload is rejected with info_not_found before any config lookup or remote
     * call. The whole file is read into memory by getBytes. The client's original filename is
     * passed through unchanged.
     */
    @Override
    public BaseResultDto uploadFile(String rocketUserId, String rocketRoomId, MultipartFile file) throws Exception {
        if (file == null || file.isEmpty()) {
            throw ServiceException.exception("info_not_found");
        }
        ChatOpenApiConfigEntity config = configService.getConfig();
        String fileName = file.getOriginalFilename();
        BaseResultDto response = client.uploadFile(
                config,
                config.getMessageFileUploadPath(),
                rocketUserId,
                rocketRoomId,
                fileName,
                SourceEnum.WEB.getCode(),
                file.getBytes()
        );
        return normalizeResult(config, response);
    }

    /**
     * Sends a message that refers to a file by fileId and fileName, with optional text and quote,
     * then normalizes the result.
     */
    @Override
    public BaseResultDto sendFile(ChatMessageFileSendEntity entity) throws Exception {
        ChatOpenApiConfigEntity config = configService.getConfig();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("rocketUserId", entity.getRocketUserId());
        params.put("rocketRoomId", entity.getRocketRoomId());
        params.put("fileId", entity.getFileId());
        params.put("fileName", entity.getFileName());
        params.put("text", entity.getText());
        params.put("quoteMessageId", entity.getQuoteMessageId());
        params.put("source", SourceEnum.WEB.getCode());
        BaseResultDto response = client.postJson(config, config.getMessageFileSendPath(), params);
        return normalizeResult(config, response);
    }

    /**
     * Identifies the message to edit by messageId within the given room and user.
     */
    @Override
    public BaseResultDto updateMessage(ChatMessageUpdateEntity entity) throws Exception {
        ChatOpenApiConfigEntity config = configService.getConfig();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("rocketUserId", entity.getRocketUserId());
        params.put("rocketRoomId", entity.getRocketRoomId());
        params.put("messageId", entity.getMessageId());
        params.put("text", entity.getText());
        params.put("source", SourceEnum.WEB.getCode());
        BaseResultDto response = client.postJson(config, config.getMessageUpdatePath(), params);
        return normalizeResult(config, response);
    }

    /**
     * Deletion result data is still normalized, so any file paths it contains come back absolute.
     */
    @Override
    public BaseResultDto deleteMessage(ChatMessageDeleteEntity entity) throws Exception {
        ChatOpenApiConfigEntity config = configService.getConfig();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("rocketUserId", entity.getRocketUserId());
        params.put("rocketRoomId", entity.getRocketRoomId());
        params.put("messageId", entity.getMessageId());
        params.put("source", SourceEnum.WEB.getCode());
        BaseResultDto response = client.postJson(config, config.getMessageDeletePath(), params);
        return normalizeResult(config, response);
    }

    /**
     * Returns the raw download response without normalization; buildDownloadHeaders turns its
     * metadata into HTTP headers for the caller.
     */
    @Override
    public ChatOpenApiDownloadResponse downloadFile(ChatFileDownloadEntity entity) throws Exception {
        ChatOpenApiConfigEntity config = configService.getConfig();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("rocketUserId", entity.getRocketUserId());
        body.put("rocketRoomId", entity.getRocketRoomId());
        body.put("fileId", entity.getFileId());
        body.put("fileName", entity.getFileName());
        body.put("source", SourceEnum.WEB.getCode());
        return client.downloadFile(config, config.getMessageFileDownloadPath(), body);
    }

    /**
     * Identifies the user by the MANAGER enum name plus the id, not by a managerId parameter as
     * the other calls do.
     */
    @Override
    public BaseResultDto logout(Long managerId) throws Exception {
        ChatOpenApiConfigEntity config = configService.getConfig();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("userType", ChatOpenApiUserTypeEnum.MANAGER.name());
        params.put("userId", managerId);
        params.put("source", SourceEnum.WEB.getCode());
        return client.postJson(config, config.getLogoutPath(), params);
    }

    /**
     * Sends customer, room, manager-name and page filters with no source field. The data is not
     * normalized by normalizeResult; it is converted to typed DTOs instead.
     */
    @Override
    public BaseResultWithPagerDto<List<ChatAdminRoomListDto>> adminRoomList(ChatAdminRoomListEntity entity) throws Exception {
        ChatOpenApiConfigEntity config = configService.getConfig();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("customerId", entity.getCustomerId()); // 客户ID
        params.put("rocketRoomId", entity.getRocketRoomId()); // rocket roomId
        params.put("managerName", entity.getManagerName()); // 管理员名字
        params.put("page", entity.getPage()); // 页码
        BaseResultWithPagerDto response = client.postJsonWithPage(config, config.getAdminRoomListPath(), params);
        // 将第三方返回的 data 转换为 List<ChatAdminRoomListDto>
        List<ChatAdminRoomListDto> roomList = parseAdminRoomList(response.getData());
        // Mutates the DTOs in place, adding customer name, contact and id fields from the local
        // database.
        fillCustomerInfo(roomList);
        // Builds a new pager result that keeps the upstream code, msg and page but carries the
        // typed, enriched list.
        return new BaseResultWithPagerDto(response.getCode(), response.getMsg(),
                roomList, response.getPage());

    }

    /**
     * Sends only the room id and returns the response unnormalized.
     */
    @Override
    public BaseResultDto adminExportCreate(ChatAdminExportCreateEntity entity) throws Exception {
        ChatOpenApiConfigEntity config = configService.getConfig();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("roomId", entity.getRoomId());
        BaseResultDto response = client.postJson(config, config.getExportCreatePath(), params);
        return response;
    }

    /**
     * The export file is fetched by taskNo and returned as a raw download response.
     */
    @Override
    public ChatOpenApiDownloadResponse adminExportDownload(ChatAdminExportDownloadEntity entity) throws Exception {
        ChatOpenApiConfigEntity config = configService.getConfig();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("taskNo", entity.getTaskNo());
        return client.downloadFile(config, config.getExportDownloadPath(), body);
    }

    /**
     * Returns silently when the user does not exist or has roleId -1. A null roleId is treated as
     * ROLE_SYSTEM; otherwise the role code comes from UserRoleService. For example, a user with id
     * 42 whose role code is ROLE_SALE gets a key of PREFIX_SALE's code followed by "42".
     */
    @Override
    public void pushMessageUserIdNotice(ChatMessagePushEntity pushMessage) throws Exception {
        UserInfoTable userInfoTable = userInfoRepository.getFirstById(pushMessage.getBizUserId());
        if (userInfoTable == null) {
            return;
        }
        if (userInfoTable.getRoleId() != null && userInfoTable.getRoleId().equals(-1L)) {
            return;
        }
        String code;
        if (userInfoTable.getRoleId() == null) {
            code = "ROLE_SYSTEM";
        } else {
            UserRoleDto userRoleDto = userRoleService.getRoleInfo(userInfoTable.getRoleId());
            code = userRoleDto.getCode();
        }
        PrefixEnum prefixEnum = getPrefixEnum(code);
        String key = prefixEnum.getCode() + userInfoTable.getId();
        // The payload is rewritten in place before being wrapped. This config lookup can throw, in
        // which case nothing is pushed.
        normalizePushMessagePayload(configService.getConfig().getBaseUrl(), pushMessage);
        WebsocketPushMessageByCustomIdEntity notice = new WebsocketPushMessageByCustomIdEntity();
        // The push is addressed by the user's id, while the key inside the message carries the
        // role prefix.
        notice.setCustomId(userInfoTable.getId());
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("key", key);
        message.put("payload", pushMessage.getPayload());
        notice.setMessage(message);
        pushMessageFeignService.pushMessageCustomIdNotice(notice);
    }

    /**
     * Uses application/octet-stream when no content type is supplied. A non-empty but malformed
     * type makes parseMediaType throw. Disposition and length are copied only when present.
     */
    @Override
    public HttpHeaders buildDownloadHeaders(ChatOpenApiDownloadResponse file) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(Strings.isNullOrEmpty(file.getContentType())
                ? MediaType.APPLICATION_OCTET_STREAM
                : MediaType.parseMediaType(file.getContentType()));
        if (!Strings.isNullOrEmpty(file.getContentDisposition())) {
            headers.set(HttpHeaders.CONTENT_DISPOSITION, file.getContentDisposition());
        }
        if (file.getContentLength() != null) {
            headers.setContentLength(file.getContentLength());
        }
        return headers;
    }

    /**
     * Maps the six known role codes to their prefixes; any other code falls through to
     * PREFIX_USER.
     */
    private PrefixEnum getPrefixEnum(String code) {
        PrefixEnum prefixEnum;
        switch (code) {
            case "ROLE_SYSTEM": {
                prefixEnum = PrefixEnum.PREFIX_SYSTEM;
                break;
            }
            case "ROLE_SALE": {
                prefixEnum = PrefixEnum.PREFIX_SALE;
                break;
            }
            case "ROLE_ADMIN": {
                prefixEnum = PrefixEnum.PREFIX_ADMIN;
                break;
            }
            case "ROLE_FINANCE": {
                prefixEnum = PrefixEnum.PREFIX_FINANCE;
                break;
            }
            case "ROLE_MARKET": {
                prefixEnum = PrefixEnum.PREFIX_MARKET;
                break;
            }
            case "ROLE_LEGAL_AFFAIRS": {
                prefixEnum = PrefixEnum.PREFIX_LEGAL_AFFAIRS;
                break;
            }
            default: {
                prefixEnum = PrefixEnum.PREFIX_USER;
            }
        }
        return prefixEnum;
    }

    /**
     * A null result passes through as null. Otherwise the same object is mutated and returned.
     */
    private BaseResultDto normalizeResult(ChatOpenApiConfigEntity config, BaseResultDto result) {
        if (result == null) {
            return null;
        }
        result.setData(normalizeData(config.getBaseUrl(), result.getData()));
        return result;
    }

    /**
     * Pager overload with the same behaviour; only the data is rewritten, while page information
     * is left untouched.
     */
    private BaseResultWithPagerDto normalizeResult(ChatOpenApiConfigEntity config, BaseResultWithPagerDto result) {
        if (result == null) {
            return null;
        }
        result.setData(normalizeData(config.getBaseUrl(), result.getData()));
        return result;
    }

    /**
     * A null message is ignored; otherwise its payload is replaced by its normalized form.
     */
    private void normalizePushMessagePayload(String baseUrl, ChatMessagePushEntity pushMessage) {
        if (pushMessage == null) {
            return;
        }
        pushMessage.setPayload(normalizeData(baseUrl, pushMessage.getPayload()));
    }

    private Object normalizeData(String baseUrl, Object data) {
        if (data instanceof Map) {
            Map<Object, Object> map = (Map<Object, Object>) data;
            for (Map.Entry<Object, Object> entry : map.entrySet()) {
                String key = entry.getKey() == null ? null : String.valueOf(entry.getKey());
                Object value = entry.getValue();
                if (isFilePathKey(key) && value instanceof String) {
                    entry.setValue(toAbsoluteUrl(baseUrl, (String) value));
                } else {
                    entry.setValue(normalizeData(baseUrl, value));
                }
            }
            return map;
        }
        if (data instanceof List) {
            List<Object> list = (List<Object>) data;
            for (int i = 0; i < list.size(); i++) {
                list.set(i, normalizeData(baseUrl, list.get(i)));
            }
            return list;
        }
        return data;
    }

    /**
     * Accepts exactly the camelCase and snake_case spellings; any other casing is not matched.
     */
    private boolean isFilePathKey(String key) {
        return "filePath".equals(key) || "file_path".equals(key);
    }

    private String toAbsoluteUrl(String baseUrl, String filePath) {
        if (Strings.isNullOrEmpty(filePath) || filePath.startsWith("http://") || filePath.startsWith("https://")) {
            return filePath;
        }
        if (Strings.isNullOrEmpty(baseUrl)) {
            return filePath;
        }
        String normalizedBaseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        String normalizedPath = filePath.startsWith("/") ? filePath : "/" + filePath;
        return normalizedBaseUrl + normalizedPath;
    }

    /**
     * Round-trips the untyped data through a JSON string so fastjson can bind generic maps to
     * typed DTOs. Null yields an immutable empty list, which fillCustomerInfo leaves untouched
     * because it returns early on empty input.
     */
    private List<ChatAdminRoomListDto> parseAdminRoomList(Object rawData) {
        if (rawData == null) {
            return Collections.emptyList();
        }
        return JSON.parseObject(
                JSON.toJSONString(rawData),
                new TypeReference<List<ChatAdminRoomListDto>>() {
                }
        );
    }

    /**
     * Collects distinct, positive customer ids so the repository is queried once for the whole
     * page. Rooms without a matching customer keep their upstream fields.
     */
    private void fillCustomerInfo(List<ChatAdminRoomListDto> roomList) {
        if (roomList == null || roomList.isEmpty()) {
            return;
        }
        // 提取客户ID列表
        List<Long> customerIds = roomList.stream()
                .map(ChatAdminRoomListDto::getCustomerId)
                .filter(id -> id != null && id > 0)
                .distinct()
                .collect(Collectors.toList());
        // If every id was null or non-positive, the lookup is skipped entirely.
        if (customerIds.isEmpty()) {
            return;
        }
        Map<Long, CustomInfoTable> customMap = buildCustomerInfoMap(customerIds);
        for (ChatAdminRoomListDto dto : roomList) {
            // Null DTOs and null ids are skipped. Ids of zero or below miss the map, so those DTOs
            // stay unchanged.
            if (dto == null || dto.getCustomerId() == null) {
                continue;
            }
            CustomInfoTable customInfo = customMap.get(dto.getCustomerId());
            if (customInfo == null) {
                continue;
            }
            dto.setFirstName(customInfo.getFirstName());
            dto.setMiddle(customInfo.getMiddle());
            dto.setLastName(customInfo.getLastName());
            dto.setNameEn(customInfo.getNameEn());
            dto.setEmail(customInfo.getEmail());
            dto.setPhone(customInfo.getPhone());
            dto.setCId(customInfo.getCId());
        }
    }

    /**
     * Indexes the fetched rows by cId, skipping null rows and null ids. If two rows share a cId,
     * the later one wins. A null or empty query result gives an empty map.
     */
    private Map<Long, CustomInfoTable> buildCustomerInfoMap(List<Long> customerIds) {
        List<CustomInfoTable> customInfoList = customInfoRepository.findAllByCIdIn(customerIds);
        Map<Long, CustomInfoTable> customMap = new HashMap<>();

        if (customInfoList == null || customInfoList.isEmpty()) {
            return customMap;
        }
        for (CustomInfoTable customInfo : customInfoList) {
            if (customInfo == null || customInfo.getCId() == null) {
                continue;
            }
            customMap.put(customInfo.getCId(), customInfo);
        }
        return customMap;
    }

}
