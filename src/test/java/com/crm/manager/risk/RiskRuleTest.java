/*
 * Runs the leverage and revoke-credit rule endpoints end to end through the inherited call helper,
 * with one JSON body built by string joining for each request. loginRules and groupRules each pass
 * two rule bases through the shared rule walk-through. They then check the list endpoints that
 * report which logins or custom group codes a platform offers. ok stops a test at the first step
 * that does not answer code 200. The field u keeps keys from separate runs apart, and the stub
 * service at stubs.url is seeded with logins before the login lists are read back.
 */
package com.crm.manager.risk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.crm.manager.ApiTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.client.RestTemplate;

/**
 * The leverage and revoke-credit rules kept here, by login and by platform group.
 */
class RiskRuleTest extends ApiTest {
    /**
     * Milliseconds modulo 100000000 give a number below 100000000. It serves both as a login and
     * as the suffix of a stub platform and group names, so rows left by earlier runs seldom
     * collide. loginRules also uses u + 1.
     */
    private final long u = System.currentTimeMillis() % 100000000L;
    @Value("${stubs.url}")
    private String stubs;

    /**
     * Fails with the path and the whole response whenever code is not 200, and otherwise hands the
     * response back for further reads.
     */
    private JSONObject ok(String path, String body) {
        JSONObject r = call(path, body);
        assertEquals(200, r.getIntValue("code"), path + " " + r);
        return r;
    }

    /**
     * Adds a rule with key=value (a second one is refused with taken), finds, reads, changes and deletes it.
     */
    private void rule(String base, String key, Object value, Object changed, String taken, String more) {
        // toJSONString writes the key value, so a long login stays a bare number and a group code
        // gets quotes. more is spliced in before the closing brace and is empty for login rules.
        String body = "{\"platform\":\"MT4\",\"status\":1,\"" + key + "\":" + JSONObject.toJSONString(value)
                + ",\"rules\":[{\"minEquity\":0,\"maxEquity\":1000,\"leverage\":500}]" + more + "}";
        ok(base + "/add", body);
        assertEquals(taken, call(base + "/add", body).getString("msg"));
        JSONObject found = ok(base + "/search/list", "{\"" + key + "\":" + JSONObject.toJSONString(value) + ",\"page\":{\"current\":1,\"row\":10}}")
                .getJSONArray("data").getJSONObject(0);
        long id = found.getLongValue("id");
        JSONObject single = ok(base + "/search/single", "{\"id\":" + id + "}").getJSONObject("data");
        assertEquals(String.valueOf(value), single.getString(key));
        // The update body reuses the add body. The id goes in after the opening brace, the value's
        // JSON text is replaced by the changed one, and a second equity band goes ahead of the
        // first, so the rule ends up with two bands.
        ok(base + "/update", body.replace("{\"platform", "{\"id\":" + id + ",\"platform").replace(JSONObject.toJSONString(value), JSONObject.toJSONString(changed))
                .replace("[{", "[{\"minEquity\":1000,\"maxEquity\":5000,\"leverage\":100},{"));
        single = ok(base + "/search/single", "{\"id\":" + id + "}").getJSONObject("data");
        assertEquals(String.valueOf(changed), single.getString(key));
        // Only leverage bases are checked for keeping both bands; the rule list of a revoke-credit
        // rule is not asserted.
        if (base.contains("leverage")) {
            assertEquals(2, single.getJSONArray("rules").size());
        }
        if (!more.isEmpty()) {
            assertEquals("[1,2]", single.getString("excludeLogins"));
        }
        // Id 0 matches no stored rule, so the update is refused with data_not_found.
        assertEquals("data_not_found", call(base + "/update", body.replace("{\"platform", "{\"id\":0,\"platform")).getString("msg"));
        assertEquals("not_permit", call(base + "/delete/login/list", "{\"platform\":\"MT4\",\"groupName\":\"g\"}").getString("msg"));
        ok(base + "/add/login/list", "{\"platform\":\"MT4\",\"groupName\":\"g\"}");
        ok(base + "/delete", "{\"ids\":[" + id + "]}");
        // A search by the changed key after the delete must report a page total of 0.
        assertEquals(0, ok(base + "/search/list", "{\"" + key + "\":" + JSONObject.toJSONString(changed) + "}").getJSONObject("page").getIntValue("total"));
    }

    @Test
    void loginRules() {
        rule("/risk/leverage/login", "login", u, u + 1, "login_exist_error", "");
        rule("/risk/revoke/credit/rule/login", "login", u, u + 1, "login_exist_error", "");
        // Registers logins u and u+1 under the stub platform Q plus u, each in its own group g
        // plus the login. The update list must then hold both in order, and the group-add list
        // only u.
        for (long login = u; login < u + 2; login++) {
            new RestTemplate().postForObject(stubs + "/custom/login/manage/add", JSONObject.parseObject(
                    "{\"platform\":\"Q" + u + "\",\"login\":" + login + ",\"groupName\":\"g" + login + "\"}"), String.class);
        }
        assertEquals("[" + u + "," + (u + 1) + "]", ok("/risk/close/trade/login/update/login/list", "{\"platform\":\"Q" + u + "\"}").getString("data"));
        assertEquals("[" + u + "]", ok("/risk/close/trade/group/add/login/list", "{\"platform\":\"Q" + u + "\",\"groupName\":\"g" + u + "\"}").getString("data"));
    }

    @Test
    void groupRules() {
        // Creates custom group cg plus u on MT4, which every update group list below must then
        // contain.
        ok("/custom/group/add", "{\"code\":\"cg" + u + "\",\"platform\":\"MT4\",\"type\":1,\"currency\":\"USD\",\"leverages\":[100]}");
        for (String base : new String[]{"/risk/leverage/group", "/risk/revoke/credit/rule/group"}) {
            // Group rules add excludeLogins [1,2], and rule expects to read that value back after
            // the update.
            rule(base, "groupCode", "G" + u, "H" + u, "custom_group_code_is_exist", ",\"excludeLogins\":[1,2]");
            assertEquals("not_permit", call(base + "/delete/group/list", "{\"platform\":\"MT4\"}").getString("msg"));
        }
        for (String base : new String[]{"/risk/leverage/group", "/risk/revoke/credit/rule/group", "/risk/close/trade/group", "/risk/group/leverage"}) {
            assertTrue(ok(base + "/update/group/list", "{\"platform\":\"MT4\"}").getJSONArray("data").contains("cg" + u));
        }
    }
}
