/*
 * Tests the chat endpoints against the chat provider at chat.open-api.baseUrl, and the shop's
 * point-rule endpoints. room() opens a room on the provider side for a customer and the logged-in
 * admin, and the program's endpoints then send, edit, upload, list, open, read and delete messages
 * in it. The push test copies signed headers from the provider's signing route and alters the
 * body, the headers or the timestamp to get each refusal message. Raw JDBC inserts a customer row,
 * so the admin room list has an email and a first name to join.
 */
package com.crm.manager.chat;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.activity.RemoteApiTest;
import com.crm.rely.backend.util.ChatOpenApiSignVerifier;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;

/**
 * The chat jobs through the program, against the chat provider's stand-in (stubs/chat_openapi.py), and the shop's
 * point rules kept by SHOP-MANAGER-SERVICE.
 */
class ChatJobsTest extends RemoteApiTest {
    @Value("${chat.open-api.baseUrl}")
    private String chat;
    /**
     * The app secret, used to sign a request by hand with an outdated timestamp.
     */
    @Value("${chat.open-api.appSecret}")
    private String secret;
    /**
     * The address of the sibling services, where the push test reads back the notices sent.
     */
    @Value("${stubs.url}")
    private String stubs;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Posts JSON straight to the provider, without the admin token.
     */
    private JSONObject provider(String path, String body) {
        return postTo(chat + path, body);
    }

    /**
     * Posts a JSON string to an absolute URL and parses the reply as JSON, without the admin
     * token.
     */
    private JSONObject postTo(String url, String body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return JSON.parseObject(rest.postForObject(url, new HttpEntity<>(body, headers), String.class));
    }

    /** A room the customer opened with the admin, as the provider keeps it. */
    private JSONObject room(long customerId) {
        // The admin's managerId comes from bootstrap, so the provider's room belongs to the
        // logged-in admin and passes the program's permission checks.
        long admin = ok("/chat/bootstrap", null).getJSONObject("data").getLongValue("managerId");
        return provider("/standin/room", j("{'customerId':%d,'managerId':%d,'managerName':'admin'}", customerId, admin)).getJSONObject("data");
    }

    /**
     * Posts as the admin but keeps the reply as raw bytes, for downloads that do not answer JSON.
     */
    private byte[] download(String path, String body) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", admin());
        headers.setContentType(MediaType.APPLICATION_JSON);
        return rest.postForObject(path, new HttpEntity<>(body, headers), byte[].class);
    }

    /**
     * No Access-Token is added, so only the headers the caller passes in decide whether the push
     * is taken.
     */
    private JSONObject push(String body, HttpHeaders headers) {
        headers.setContentType(MediaType.APPLICATION_JSON);
        return JSON.parseObject(rest.postForObject("/chat/message/push", new HttpEntity<>(body, headers), String.class));
    }

    @Test
    void managerChatsInARoom() {
        JSONObject boot = ok("/chat/bootstrap", null).getJSONObject("data");
        String me = boot.getString("rocketUserId");
        // Creating a token must answer a non-empty token.
        assertTrue(ok("/chat/token/create", null).getJSONObject("data").getString("token").length() > 0);
        String room = room(N).getString("rocketRoomId");
        String at = j("'rocketUserId':'%s','rocketRoomId':'%s'", me, room);
        // A page of 500 rows lets the new room appear without paging further.
        JSONArray rooms = ok("/chat/room/list", "{\"page\":{\"current\":1,\"row\":500}}").getJSONArray("data");
        assertTrue(rooms.stream().anyMatch(r -> room.equals(((JSONObject) r).getString("rocketRoomId"))));

        // The message id from send is used by the update and the delete below.
        String hello = ok("/chat/message/send", "{" + at + ",\"text\":\"hello\"}").getJSONObject("data").getString("messageId");
        ok("/chat/message/update", "{" + at + ",\"messageId\":\"" + hello + "\",\"text\":\"hello!\"}");
        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", admin());
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("rocketUserId", me);
        form.add("rocketRoomId", room);
        // ByteArrayResource has no file name of its own, and Spring's multipart writer sends a
        // part as a file only when getFilename answers one, so the override supplies "r.txt".
        form.add("file", new ByteArrayResource("report".getBytes()) {
            @Override
            public String getFilename() {
                return "r.txt";
            }
        });
        JSONObject file = JSON.parseObject(rest.postForObject("/chat/message/file/upload", new HttpEntity<>(form, headers), String.class)).getJSONObject("data");
        // the provider's relative file path comes back under its base address
        assertTrue(file.getString("filePath").startsWith(chat + "/"));
        // fileAt adds the provider's fileId to the room fields, for the file send and the
        // download.
        String fileAt = at + ",\"fileId\":\"" + file.getString("fileId") + "\"";
        ok("/chat/message/file/send", "{" + fileAt + ",\"fileName\":\"r.txt\"}");

        JSONArray messages = ok("/chat/room/open", "{" + at + "}").getJSONObject("data").getJSONArray("messages");
        // Messages come oldest first: the edited text and then the file.
        assertEquals("hello!", messages.getJSONObject(0).getString("text"));
        assertEquals("r.txt", messages.getJSONObject(1).getString("fileName"));
        // The download must give back the exact bytes uploaded.
        assertArrayEquals("report".getBytes(), download("/chat/message/file/download", "{" + fileAt + "}"));
        fails("/chat/message/file/download", "{" + at + ",\"fileId\":\"none\"}", "file_not_found");

        ok("/chat/message/delete", "{" + at + ",\"messageId\":\"" + hello + "\"}");
        // After the text message is deleted, only the file message remains.
        assertEquals(1, ok("/chat/room/open", "{" + at + "}").getJSONObject("data").getJSONArray("messages").size());
        assertTrue(ok("/chat/room/read", "{" + at + "}").getBooleanValue("data"));
        // another manager's room is not this one's
        fails("/chat/message/send", j("{'rocketUserId':'m0','rocketRoomId':'%s','text':'x'}", room), "not_permit");
        ok("/chat/logout", null);
    }

    @Test
    void adminListsRoomsWithTheirCustomerAndExportsOne() {
        long customerId = N + 3;
        // The row is written straight to custom_info, so the admin list has an email and a first
        // name to show for the room.
        jdbc.update("INSERT INTO custom_info (c_id, email, first_name, status, add_time) VALUES (?, ?, 'Cara', 1, NOW())", customerId, customerId + "@x.com");
        JSONObject room = room(customerId);
        // The message is sent as the room's manager user, so the export has a line to contain.
        ok("/chat/message/send", j("{'rocketUserId':'%s','rocketRoomId':'%s','text':'kept'}", room.getString("managerUserId"), room.getString("rocketRoomId")));

        JSONObject listed = ok("/chat/admin/room/list", j("{'customerId':%d,'page':{'current':1,'row':10}}", customerId)).getJSONArray("data").getJSONObject(0);
        assertEquals(customerId + "@x.com", listed.getString("email"));
        assertEquals("Cara", listed.getString("firstName"));

        // Export runs as a task: create answers a taskNo, and the download fetches the result by
        // it.
        String task = ok("/chat/admin/export/create", "{\"roomId\":" + room.getLongValue("roomId") + "}").getJSONObject("data").getString("taskNo");
        // The message text must appear as a comma-separated field in the downloaded bytes.
        assertTrue(new String(download("/chat/admin/export/download", "{\"taskNo\":\"" + task + "\"}")).contains(",kept,"));
        fails("/chat/admin/export/download", "{\"taskNo\":\"none\"}", "task_not_found");
        fails("/chat/admin/export/create", "{}", "room_id_not_null");
    }

    @Test
    void pushIsTakenOnlyWithTheProvidersSignature() throws Exception {
        // The text carries N, so the notice search below matches only this run's push.
        String body = "{\"bizUserId\":1,\"payload\":{\"text\":\"hi" + N + "\"}}";
        HttpHeaders signed = new HttpHeaders();
        // The provider signs the body and answers the header map, which is copied onto the request
        // unchanged.
        provider("/standin/sign", body).getJSONObject("data").forEach((k, v) -> signed.set(k, (String) v));
        assertEquals(200, push(body, signed).getIntValue("code"));
        // the admin's notice reaches NEWS-SERVICE under the admin's key
        JSONArray notices = postTo(stubs + "/push/message/manager/custom/id/notice/list", "{\"customId\":1,\"page\":{\"row\":100000}}").getJSONArray("data");
        assertTrue(notices.stream().map(o -> ((JSONObject) o).getJSONObject("message"))
                .anyMatch(m -> "PREFIX_SYSTEM1".equals(m.getString("key")) && ("hi" + N).equals(m.getJSONObject("payload").getString("text"))));
        // A body that differs from the signed one, or no signature headers at all, is refused with
        // sign_error.
        assertEquals("sign_error", push(body.replace("hi", "ho"), signed).getString("msg"));
        assertEquals("sign_error", push(body, new HttpHeaders()).getString("msg"));

        HttpHeaders old = new HttpHeaders();
        // The timestamp is one second older than the allowed skew.
        String then = String.valueOf(System.currentTimeMillis() - ChatOpenApiSignVerifier.MAX_SKEW_MILLIS - 1000);
        // The other signed headers are kept, and the signature is made anew over the same app id,
        // the old timestamp, nonce n1 and the same body, so age is the only fault and the reply is
        // sign_expired rather than sign_error.
        old.setAll(signed.toSingleValueMap());
        old.set("X-Timestamp", then);
        old.set("X-Sign", ChatOpenApiSignVerifier.sign(secret, signed.getFirst("X-App-Id"), then, "n1", body));
        old.set("X-Nonce", "n1");
        assertEquals("sign_expired", push(body, old).getString("msg"));

        HttpHeaders noUser = new HttpHeaders();
        // A correctly signed empty body passes the signature check but is refused for lacking
        // bizUserId.
        provider("/standin/sign", "{}").getJSONObject("data").forEach((k, v) -> noUser.set(k, (String) v));
        assertEquals("bizUserId is required", push("{}", noUser).getString("msg"));
    }

    @Test
    void shopPointRules() {
        // The shares add up to the total: 40 + 30 + 20 + 10 = 100.
        String rules = "{'other':[{'id':1,'name':'deposit%d','total':100,'custom':40,'levelOne':30,'levelTwo':20,'levelThree':10}],'index':[]}";
        ok("/shop/sys/integral/rule/update", j(rules, N));
        assertEquals("deposit" + N, ok("/shop/sys/integral/rule/search/all", null).getJSONObject("data").getJSONArray("other").getJSONObject(0).getString("name"));
        // shares above the total are refused before anything is sent
        fails("/shop/sys/integral/rule/update", j(rules.replace("'total':100", "'total':99"), N + 1), "parameter_error");
        // The name is still the one from the first update, so the refused update changed nothing.
        assertEquals("deposit" + N, ok("/shop/sys/integral/rule/search/all", null).getJSONObject("data").getJSONArray("other").getJSONObject(0).getString("name"));
    }
}
