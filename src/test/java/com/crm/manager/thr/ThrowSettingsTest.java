/*
 * Drives the throw-rule, exclude-rule and profit-rule endpoints through call and checks the code
 * and msg of each JSON reply. Each test creates records tagged with u, reads them back, changes
 * them and checks the replies to duplicate or unknown input.
 */
package com.crm.manager.thr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.ApiTest;

import org.junit.jupiter.api.Test;

/**
 * The throw settings: throw rules, the logins and groups left out, the profit rules and the profit accounts.
 */
class ThrowSettingsTest extends ApiTest {
    /**
     * The millisecond clock cut to at most eight digits, 0 to 99999999, so names and rates differ
     * between runs; for example, a clock of 123456789012 gives 56789012.
     */
    private final long u = System.currentTimeMillis() % 100000000L;

    /**
     * Fails unless the reply code is 200 and puts the path and the whole reply in the failure
     * message, then returns the reply so its data can be read. Where an error reply is expected,
     * the tests use call directly.
     */
    private JSONObject ok(String path, String body) {
        JSONObject r = call(path, body);
        assertEquals(200, r.getIntValue("code"), path + " " + r);
        return r;
    }

    @Test
    void throwRules() {
        String body = "{\"name\":\"r" + u + "\",\"throwLogin\":9001,\"platform\":\"MT4\",\"cmd\":1,\"volumeRate\":0.5,\"suffix\":\".t\"}";
        ok("/throw/rules/add", body);
        // The second add of the same body is refused by name, which also shows that the first add
        // was stored.
        assertEquals("Name exists", call("/throw/rules/add", body).getString("msg"));
        JSONArray found = ok("/throw/rules/search/list", "{\"name\":\"r" + u + "\"}").getJSONArray("data");
        assertEquals(1, found.size());
        long id = found.getJSONObject(0).getLongValue("id");
        // A rule added without symbols is read back with an empty string, not null.
        assertEquals("", found.getJSONObject(0).getString("symbols"));
        // Builds the update from the add body: the id goes in after the opening brace, throwLogin
        // moves from 9001 to 9002, and symbols goes in before suffix. replace changes every match
        // of its text.
        ok("/throw/rules/update", body.replace("{", "{\"id\":" + id + ",").replace("9001", "9002").replace("\"suffix\"", "\"symbols\":\"EURUSD\",\"suffix\""));
        JSONObject single = ok("/throw/rules/search/single", "{\"id\":" + id + "}").getJSONObject("data");
        assertEquals(9002, single.getIntValue("throwLogin"));
        assertEquals("EURUSD", single.getString("symbols"));
        // deleteById answers true in data, and the search by name must then come back empty.
        assertEquals(true, ok("/throw/rules/deleteById", "{\"id\":" + id + "}").getBoolean("data"));
        assertEquals(0, ok("/throw/rules/search/list", "{\"name\":\"r" + u + "\"}").getJSONArray("data").size());
    }

    @Test
    void excludeRules() {
        String body = "{\"ruleType\":1,\"excludeValue\":\"" + u + "\"}";
        ok("/exclude/rules/add", body);
        // Adding the same ruleType and excludeValue twice is refused with the server's duplicate
        // message.
        assertEquals("该排除规则已存在", call("/exclude/rules/add", body).getString("msg"));
        JSONObject rule = ok("/exclude/rules/search/list", body).getJSONArray("data").getJSONObject(0);
        // A new exclude rule starts with status 1.
        assertEquals(1, rule.getIntValue("status"));
        // Type, value and status change in one update, and the search after it uses the new type
        // and value, so it finds the row only if both were saved.
        ok("/exclude/rules/update", "{\"id\":" + rule.getLong("id") + ",\"ruleType\":2,\"excludeValue\":\"G" + u + "\",\"status\":0}");
        JSONObject changed = ok("/exclude/rules/search/list", "{\"ruleType\":2,\"excludeValue\":\"G" + u + "\"}").getJSONArray("data").getJSONObject(0);
        assertEquals(0, changed.getIntValue("status"));
        // An update with id 0 is expected to match no rule and answers info_not_found.
        assertEquals("info_not_found", call("/exclude/rules/update", "{\"id\":0,\"ruleType\":1,\"excludeValue\":\"x\"}").getString("msg"));
    }

    @Test
    void profitRulesAndAccounts() {
        // Turns u into a rate below 0.1, for example 56789012 / 1e9 = 0.056789012. The saved rule
        // is then found again by exact equality on this rate.
        double rate = u / 1e9;
        ok("/throw/profit/save", "{\"rate\":" + rate + ",\"profit\":100,\"type\":1}");
        // Scans all profit rules for the one with this rate; get() throws if none matches.
        JSONObject saved = ok("/throw/profit/search/all", null).getJSONArray("data").stream().map(o -> (JSONObject) o)
                .filter(o -> o.getDoubleValue("rate") == rate).findFirst().get();
        // Passing the id makes save update that rule, changing profit to 200 and type to 2.
        ok("/throw/profit/save", "{\"id\":" + saved.getLong("id") + ",\"rate\":" + rate + ",\"profit\":200,\"type\":2}");
        assertTrue(ok("/throw/profit/search/all", null).getJSONArray("data").stream().map(o -> (JSONObject) o)
                .anyMatch(o -> o.getLongValue("id") == saved.getLongValue("id") && o.getIntValue("type") == 2 && o.getDoubleValue("profit") == 200));
        // save with an id that is expected not to exist answers info_not_found.
        assertEquals("info_not_found", call("/throw/profit/save", "{\"id\":999999999,\"rate\":1,\"profit\":1,\"type\":1}").getString("msg"));
        // Only checks that listing the profit accounts answers 200.
        ok("/throw/profit/account/getAll", null);
        // changeStatus for a login that is expected to have no profit account answers
        // info_not_found.
        assertEquals("info_not_found", call("/throw/profit/account/changeStatus", "{\"login\":" + u + ",\"status\":0,\"trId\":1}").getString("msg"));
    }
}
