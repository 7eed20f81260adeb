/*
 * Checks the manager side of customer account requests: rows are written straight into each
 * request table, then listed, approved in order and deleted through the API. The three password
 * request kinds share one two-stage flow in twoStageRequest, which takes the endpoint prefix, the
 * table and the name of the second-stage status field. Leverage changes use one approval call, and
 * the last test covers paging and the day filters.
 */
package com.crm.manager.account;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.crm.manager.ApiTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The requests customers file on their accounts (rows the customer side writes), as the managers decide them.
 */
class AccountRequestTest extends ApiTest {
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Inserts a request applied for and answers its id.
     */
    private long request(String table, long login) {
        // The table name is concatenated because JDBC parameters cannot stand for identifiers;
        // every caller passes a fixed name. New rows start at status 1.
        jdbc.update("INSERT INTO " + table + " (custom_id, login, platform, stamp, status, add_time) VALUES (1, ?, 'MT5', 'S1', 1, NOW())", login);
        // Taking the largest id for this login returns the row just inserted, the second one when
        // two are added.
        return jdbc.queryForObject("SELECT MAX(id) FROM " + table + " WHERE login = ?", Long.class, login);
    }

    private void twoStageRequest(String path, String table, String stageField) {
        // The login is new for each run, so the list filter sees only this test's request.
        long login = System.nanoTime() % 1000000000L;
        long id = request(table, login);
        JSONObject list = call(path + "/searcher/list", "{\"login\":" + login + ",\"page\":{\"current\":1,\"row\":5}}");
        assertEquals(1, list.getJSONObject("page").getIntValue("total"));
        // The listed row must be the request inserted above.
        assertEquals(id, list.getJSONArray("data").getJSONObject(0).getLongValue("id"));

        // Approving with status 1 is refused with not_permit.
        assertEquals("not_permit", call(path + "/approve", "{\"id\":" + id + ",\"status\":1}").getString("msg"));
        // the manager stage needs the first one passed
        assertEquals("cannot_appove", call(path + "/approve/manager", "{\"id\":" + id + ",\"" + stageField + "\":2}").getString("msg"));
        // The first stage passes with status 2 and stores the reason.
        assertEquals(200, call(path + "/approve", "{\"id\":" + id + ",\"status\":2,\"approveDesc\":\"ok\"}").getIntValue("code"));
        // A first stage that is already decided cannot be decided again.
        assertEquals("cannot_appove", call(path + "/approve", "{\"id\":" + id + ",\"status\":3}").getString("msg"));
        // The manager stage also refuses status 1, then accepts 2.
        assertEquals("not_permit", call(path + "/approve/manager", "{\"id\":" + id + ",\"" + stageField + "\":1}").getString("msg"));
        assertEquals(200, call(path + "/approve/manager", "{\"id\":" + id + ",\"" + stageField + "\":2}").getIntValue("code"));

        JSONObject single = call(path + "/searcher/single", "{\"id\":" + id + "}").getJSONObject("data");
        assertEquals(2, single.getIntValue("status"));
        assertEquals(2, single.getIntValue(stageField));
        // Passing both stages records operationType 2.
        assertEquals(2, single.getIntValue("operationType"));
        assertEquals("ok", single.getString("approveDesc"));

        // Delete takes a list of ids; the unknown -1 does not fail the call while another id
        // matches.
        assertEquals(200, call(path + "/delete", "{\"ids\":[" + id + ",-1]}").getIntValue("code"));
        assertEquals("info_not_found", call(path + "/searcher/single", "{\"id\":" + id + "}").getString("msg"));
        // Deleting a row that is already gone answers info_not_found.
        assertEquals("info_not_found", call(path + "/delete", "{\"ids\":[" + id + "]}").getString("msg"));
    }

    @Test
    void dealPasswordChange() {
        twoStageRequest("/account/deal/password/change", "account_deal_password_change", "dealChangeStatus");
    }

    @Test
    void dealPasswordReset() {
        twoStageRequest("/account/deal/password/reset", "account_deal_password_reset", "dealResetStatus");
    }

    @Test
    void investorPasswordChange() {
        twoStageRequest("/account/investor/password/change", "account_investor_password_change", "investorStatus");
    }

    @Test
    void leverageChangeIsCompletedByAPassAndLeftOpenByARejection() {
        long login = System.nanoTime() % 1000000000L;
        // Two requests on one login: one to pass and one to reject.
        long passed = request("account_leverage_change", login), rejected = request("account_leverage_change", login);
        // Without a status the approval is refused.
        assertEquals("not_permit", call("/account/leverage/approve", "{\"id\":" + passed + "}").getString("msg"));
        assertEquals(200, call("/account/leverage/approve", "{\"id\":" + passed + ",\"status\":2}").getIntValue("code"));
        // Even with leverageStatus sent alongside status 3, the single view below shows no
        // leverageStatus.
        assertEquals(200, call("/account/leverage/approve", "{\"id\":" + rejected + ",\"status\":3,\"leverageStatus\":2}").getIntValue("code"));
        // The passed request cannot be decided a second time.
        assertEquals("cannot_appove", call("/account/leverage/approve", "{\"id\":" + passed + ",\"status\":3}").getString("msg"));

        // Filtering by status 2 finds only the passed request, and its leverageStatus is 2.
        JSONObject list = call("/account/leverage/searcher/list", "{\"login\":" + login + ",\"status\":2}");
        assertEquals(1, list.getJSONObject("page").getIntValue("total"));
        assertEquals(2, list.getJSONArray("data").getJSONObject(0).getIntValue("leverageStatus"));
        JSONObject single = call("/account/leverage/searcher/single", "{\"id\":" + rejected + "}").getJSONObject("data");
        assertEquals(3, single.getIntValue("status"));
        assertEquals(null, single.get("leverageStatus"));
        // The customer-side list counts both requests, whatever their status.
        assertEquals(2, call("/account/leverage/custom/searcher/list", "{\"login\":" + login + "}").getJSONObject("page").getIntValue("total"));

        // Both requests are deleted in one call, after which the passed one is no longer found.
        assertEquals(200, call("/account/leverage/delete", "{\"ids\":[" + passed + "," + rejected + "]}").getIntValue("code"));
        assertEquals("info_not_found", call("/account/leverage/searcher/single", "{\"id\":" + passed + "}").getString("msg"));
    }

    @Test
    void searchFiltersByDayAndPages() {
        long login = System.nanoTime() % 1000000000L;
        for (int i = 0; i < 3; i++) {
            request("account_deal_password_change", login);
        }
        // All three rows are moved onto one fixed day, so the date filters below can bracket them.
        jdbc.update("UPDATE account_deal_password_change SET add_time = '2020-01-05 10:00:00' WHERE login = ?", login);
        String path = "/account/deal/password/change/searcher/list";
        // Page 2 at 2 rows per page holds only the third row, while total still counts 3.
        JSONObject page = call(path, "{\"login\":" + login + ",\"page\":{\"current\":2,\"row\":2}}");
        assertEquals(3, page.getJSONObject("page").getIntValue("total"));
        assertEquals(1, page.getJSONArray("data").size());
        // A range around that day keeps all three rows; a start date after it keeps none.
        assertEquals(3, call(path, "{\"login\":" + login + ",\"startDate\":\"2020-01-04 00:00:00\",\"endDate\":\"2020-01-06 00:00:00\"}")
                .getJSONObject("page").getIntValue("total"));
        assertEquals(0, call(path, "{\"login\":" + login + ",\"startDate\":\"2020-01-07 00:00:00\"}").getJSONObject("page").getIntValue("total"));
    }
}
