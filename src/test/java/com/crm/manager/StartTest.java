/*
 * Runs against the started program to check that login answers a token, that this token opens a
 * protected search, and that calls without a valid token get code 401. Each login refusal case is
 * prepared by writing a user_info row straight through JdbcTemplate, then the message login
 * answers is checked. Users are given fresh names so repeated runs find no old rows.
 */
package com.crm.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The start: login, the session behind the token, and the login's refusals.
 */
class StartTest extends ApiTest {
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void loginGivesATokenThatReachesAController() {
        JSONObject login = login("admin", "admin123");
        assertEquals(200, login.getIntValue("code"));
        assertEquals("PREFIX_SYSTEM", login.getJSONObject("data").getJSONObject("info").getString("prefix"));

        // A search by the admin name must return the admin as its first row.
        JSONObject page = post("/user/info/search/page", login.getJSONObject("data").getString("token"), "{\"username\":\"admin\"}");
        assertEquals("search_success", page.getString("msg"));
        assertEquals("admin", page.getJSONArray("data").getJSONObject(0).getString("username"));
    }

    @Test
    void callsWithoutAValidTokenGetTheLoginError() {
        assertEquals(401, post("/user/info/search/page", null, "{}").getIntValue("code"));
        // A made-up token is refused just like no token.
        assertEquals(401, post("/user/info/search/page", "not-a-token", "{}").getIntValue("code"));
    }

    @Test
    void loginRefusals() {
        assertEquals("login_fail", login("admin", "wrong").getString("msg"));

        // The nanoTime suffix gives each run a user name no earlier run has used.
        String name = "limited" + System.nanoTime();
        // A user with valid 0 is refused as restricted_login.
        jdbc.update("INSERT INTO user_info (username, password, valid, ip_limit) VALUES (?, 'p1', 0, 0)", name);
        assertEquals("restricted_login", login(name, "p1").getString("msg"));
        // Valid again but limited to an IP that is not the test client's, the login is still
        // restricted_login.
        jdbc.update("UPDATE user_info SET valid = 1, ip_limit = 1, limit_ip = '10.9.9.9' WHERE username = ?", name);
        assertEquals("restricted_login", login(name, "p1").getString("msg"));
        // Once the IP limit is lifted the login gets past those checks, but role_id -1 gives
        // not_permit.
        jdbc.update("UPDATE user_info SET ip_limit = 0, role_id = -1 WHERE username = ?", name);
        assertEquals("not_permit", login(name, "p1").getString("msg"));
    }

    @Test
    void testCallsWorkOnTheirFixedManager() {
        // INSERT IGNORE leaves an existing row with that id untouched, so reruns do not fail.
        jdbc.update("INSERT IGNORE INTO user_info (id, username, valid, lang) VALUES (20090, 'fixed', 1, 'zh')");
        assertEquals(200, call("/test/test2", null).getIntValue("code"));
        JSONObject one = call("/test/test1", null);
        assertNotNull(one.getJSONObject("data"));
        assertEquals("en", one.getJSONObject("data").getString("lang"));
    }
}
