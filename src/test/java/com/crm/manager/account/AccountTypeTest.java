/*
 * Checks that account-type changes go through only with a one-time mailed code. The test inserts a
 * user and a type row straight through JDBC, logs in, asks the program to send a code, and reads
 * that code from Redis under the user's email key. A wrong code and a batch holding an unknown id
 * are both refused, and the row keeps status 1. After the code is stored again, a correct update
 * sets status 0, as seen in the type list, and posting the same code once more is refused.
 */
package com.crm.manager.account;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.crm.manager.ApiTest;
import com.crm.rely.backend.service.RedisService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The account types, changed only with the code mailed to the manager making the change.
 */
class AccountTypeTest extends ApiTest {
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private RedisService redisService;

    @Test
    void typesChangeWithTheMailedCode() throws Exception {
        // The nanoTime suffix makes the username, email and type name unique, so repeated runs
        // never meet rows left by earlier ones.
        String name = "types" + System.nanoTime();
        // The row is inserted with password 'p1', the same value the login below sends.
        jdbc.update("INSERT INTO user_info (username, password, email, valid, ip_limit) VALUES (?, 'p1', ?, 1, 0)", name, name + "@example.com");
        String token = login(name, "p1").getJSONObject("data").getString("token");
        jdbc.update("INSERT INTO account_type (name, status, sort) VALUES (?, 1, 9)", name);
        // The id is found again by the unique name and is used both in the JSON change and in the
        // direct status check.
        long id = jdbc.queryForObject("SELECT id FROM account_type WHERE name = ?", Long.class, name);

        // The send call must come before the Redis read, since it is what puts the code under
        // "EMAIL_CODE_" plus the user's email.
        assertEquals("send_success", post("/config/account/type/update/send/code", token, null).getString("data"));
        String code = redisService.getString("EMAIL_CODE_" + name + "@example.com");
        // The change keeps name and sort and only sets status to 0, so a successful update shows
        // as status 0.
        String change = "{\"id\":" + id + ",\"name\":\"" + name + "\",\"status\":0,\"sort\":9}";
        // The "x" prefix gives a code that differs from the stored one.
        assertEquals("email_code_error", post("/config/account/type/update", token, "{\"emailCode\":\"x" + code + "\",\"data\":[" + change + "]}").getString("msg"));
        // one unknown type changes none of the list
        assertEquals("info_not_found", post("/config/account/type/update", token,
                "{\"emailCode\":\"" + code + "\",\"data\":[" + change + ",{\"id\":-1,\"name\":\"x\"}]}").getString("msg"));
        // Status still being 1 shows that the valid first entry of the refused batch was not
        // applied either.
        assertEquals(1, (int) jdbc.queryForObject("SELECT status FROM account_type WHERE id = ?", Integer.class, id));

        // The code is stored again under the same key, so it is present for the next call whether
        // or not the refused calls removed it.
        redisService.save("EMAIL_CODE_" + name + "@example.com", code, 60000L);
        assertEquals(200, post("/config/account/type/update", token, "{\"emailCode\":\"" + code + "\",\"data\":[" + change + "]}").getIntValue("code"));
        // The type is found in the list by id; get() throws if it is absent, which fails the test.
        JSONObject type = post("/config/account/type/list", token, null).getJSONArray("data").stream().map(JSONObject.class::cast)
                .filter(t -> t.getLongValue("id") == id).findFirst().get();
        assertEquals(0, type.getIntValue("status"));
        // a code serves once
        assertEquals("email_code_error", post("/config/account/type/update", token, "{\"emailCode\":\"" + code + "\",\"data\":[" + change + "]}").getString("msg"));
    }
}
