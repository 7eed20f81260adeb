/*
 * Drives the sales endpoints over HTTP, JDBC and JMS. Tests insert rows straight into tables with
 * jdbc, call endpoints with the inherited call or post helpers, and check both the JSON answers
 * and the stored rows. The suffix u goes into names, ib numbers and stamps so one run's rows are
 * told apart from another's. Queue-driven work is checked by sending to a queue and then polling
 * the database. The reward and deposit statistics task controllers are injected so statisticTasks
 * can run them in-process before reading their results.
 */
package com.crm.manager.sales;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.ApiTest;
import com.crm.manager.controller.SelesRewardController;
import com.crm.manager.controller.SelesRewardWorthStatisticsController;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jms.core.JmsTemplate;

class SalesApiTest extends ApiTest {
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private JmsTemplate jms;
    /**
     * Both task controllers are invoked directly in statisticTasks, not over HTTP.
     */
    @Autowired
    private SelesRewardWorthStatisticsController worthTask;
    @Autowired
    private SelesRewardController rewardTask;

    /**
     * nanoTime written in base 36 gives a short text that differs from run to run.
     */
    private final String u = Long.toString(System.nanoTime(), 36);

    /** Adds a sales user (stamp, ib_no) and answers its id. */
    private long user(String stamp, String ibNo) {
        // The user is stored with password pw, valid 1, sales_type 1, username u plus ibNo and
        // name N plus ibNo. The id is then read back by ib_no, so each ibNo must be new. The
        // username rule lets performanceConfigAndInfoInTheCallersTree log in as uPM plus u.
        jdbc.update("INSERT INTO user_info (username, password, name, valid, stamp, ib_no, sales_type, add_time) VALUES (?, 'pw', ?, 1, ?, ?, 1, NOW())",
                "u" + ibNo, "N" + ibNo, stamp, ibNo);
        return jdbc.queryForObject("SELECT id FROM user_info WHERE ib_no = ?", Long.class, ibNo);
    }

    /**
     * Puts the given token in the Access-Token header and keeps the body as raw bytes, because the
     * export endpoints answer with files.
     */
    private ResponseEntity<byte[]> get(String path, String token) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", token);
        return rest.exchange(path, HttpMethod.GET, new HttpEntity<>(headers), byte[].class);
    }

    @Test
    void commissionRulesAndManualAmounts() {
        String name = "R" + u;
        assertEquals(200, call("/sales/commission/rule/add", "{\"ruleName\":\"" + name + "\",\"salesType\":1,\"kpiStandard\":1,\"salaryRule\":[{\"amount\":5}]}").getIntValue("code"));
        // The second add carries only ruleName and is still refused with rule_name_exists.
        assertEquals("rule_name_exists", call("/sales/commission/rule/add", "{\"ruleName\":\"" + name + "\"}").getString("msg"));
        JSONObject rule = call("/sales/commission/rule/search/list", "{\"ruleName\":\"" + name + "\"}").getJSONArray("data").getJSONObject(0);
        assertEquals(5f, rule.getJSONArray("salaryRule").getJSONObject(0).getFloatValue("amount"));
        // The update renames the rule with an x suffix, changes kpiStandard and sets a
        // teamVolumeRule with rate 0.5, and the next reads check both.
        call("/sales/commission/rule/update", "{\"id\":" + rule.get("id") + ",\"ruleName\":\"" + name + "x\",\"kpiStandard\":2,\"teamVolumeRule\":[{\"rate\":0.5}]}");
        JSONObject updated = call("/sales/commission/rule/search/single", "{\"id\":" + rule.get("id") + "}").getJSONObject("data");
        assertEquals(name + "x", updated.getString("ruleName"));
        assertEquals(0.5f, updated.getJSONArray("teamVolumeRule").getJSONObject(0).getFloatValue("rate"));
        assertTrue(call("/sales/commission/rule/search/dropdown", null).getJSONArray("data").toJSONString().contains(name + "x"));
        call("/sales/commission/rule/deleteById", "{\"id\":" + rule.get("id") + "}");
        assertEquals("info_not_found", call("/sales/commission/rule/search/single", "{\"id\":" + rule.get("id") + "}").getString("msg"));

        long sales = user("C" + u, "M" + u);
        // Seeds the commission record row that /records reads back for this sales user. It uses
        // the same ym as the manual amounts below.
        jdbc.update("INSERT INTO sales_commission_record (sales_id, sales_no, sales_type, ym) VALUES (?, ?, 1, '202601')", sales, "M" + u);
        assertEquals(4, call("/sales/commission/manual/salaryTypes", null).getJSONArray("data").size());
        // A manual amount of 100 with salaryType 1 lands in salaryAmount; salesId -1 matches no
        // user and gives info_not_found.
        assertEquals(200, call("/sales/commission/manual/add", "{\"salesId\":" + sales + ",\"ym\":\"202601\",\"salaryType\":1,\"amount\":100}").getIntValue("code"));
        assertEquals("info_not_found", call("/sales/commission/manual/add", "{\"salesId\":-1,\"ym\":\"202601\",\"salaryType\":1,\"amount\":1}").getString("msg"));
        JSONObject manual = call("/sales/commission/manual/search/list", "{\"salesNo\":\"M" + u + "\"}").getJSONArray("data").getJSONObject(0);
        String records = "{\"ym\":\"202601\",\"salesNo\":\"M" + u + "\"}";
        assertEquals(100f, call("/sales/commission/records", records).getJSONArray("data").getJSONObject(0).getFloatValue("salaryAmount"));
        // Switching salaryType from 1 to 2 moves the 40 from salaryAmount into kpiAmount, which
        // then read 0 and 40.
        call("/sales/commission/manual/update", "{\"id\":" + manual.get("id") + ",\"salesId\":" + sales + ",\"ym\":\"202601\",\"salaryType\":2,\"amount\":40}");
        JSONObject record = call("/sales/commission/records", records).getJSONArray("data").getJSONObject(0);
        assertEquals(0f, record.getFloatValue("salaryAmount"));
        assertEquals(40f, record.getFloatValue("kpiAmount"));
        // Deleting the manual entry takes kpiAmount back to 0 while the record row itself stays.
        call("/sales/commission/manual/delete", "{\"id\":" + manual.get("id") + "}");
        assertEquals(0f, call("/sales/commission/records", records).getJSONArray("data").getJSONObject(0).getFloatValue("kpiAmount"));
        assertEquals("info_not_found", call("/sales/commission/manual/search/single", "{\"id\":" + manual.get("id") + "}").getString("msg"));
    }

    @Test
    void commissionAndDpsReportsWithExports() {
        String no = "D" + u;
        // Every report table gets one row for sales number D plus u under sales_id 1, so each
        // report below reaches only this run's rows through salesNo.
        jdbc.update("INSERT INTO sales_dw_commission (sales_id, sales_no, login, amount, dw_type, ym) VALUES (1, ?, 7, 12.5, 1, '202601')", no);
        jdbc.update("INSERT INTO sales_volume_commission (sales_id, sales_no, group_type, volume, personal_commission, ym) VALUES (1, ?, 1, 2, 3, '202601')", no);
        jdbc.update("INSERT INTO sales_dps_dw (sales_id, sales_no, amount, dw_type, ym) VALUES (1, ?, 20, 0, '202601')", no);
        jdbc.update("INSERT INTO sales_dps_salary_record (sales_id, sales_no, ym, total_amount) VALUES (1, ?, '202601', 100)", no);
        jdbc.update("INSERT INTO sales_dps_volume_commission (sales_id, sales_no, group_type, volume, amount, ym) VALUES (1, ?, 1, 1.5, 7, '202601')", no);
        jdbc.update("INSERT INTO sales_dps_basic_salary (sales_id, sales_no, ym, amount) VALUES (1, ?, '202601', 3000)", no);
        String body = "{\"ym\":\"202601\",\"salesNo\":\"" + no + "\"}";
        // The dw sum is the single 12.5 row. Its dw_type 1 is named DW here, while dps dw_type 0
        // is named TRADE below.
        assertEquals(12.5f, call("/sales/commission/dw", body).getJSONObject("sum").getFloatValue("amount"));
        assertEquals("DW", call("/sales/commission/dw", body).getJSONArray("data").getJSONObject(0).getString("dwTypeName"));
        assertEquals(3f, call("/sales/commission/volume", body).getJSONObject("sum").getFloatValue("personalCommission"));
        assertEquals("TRADE", call("/sales/dps/dw/search/list", body).getJSONArray("data").getJSONObject(0).getString("dwTypeName"));
        assertEquals(100f, call("/sales/dps/salary/record/search/list", body).getJSONObject("sum").getFloatValue("totalAmount"));
        assertEquals(1.5f, call("/sales/dps/volume/commission/search/list", body).getJSONObject("sum").getFloatValue("volume"));
        JSONObject salary = call("/sales/dps/basic/salary/search/list", body).getJSONArray("data").getJSONObject(0);
        assertEquals(3000f, call("/sales/dps/basic/salary/search/single", "{\"id\":" + salary.get("id") + "}").getJSONObject("data").getFloatValue("amount"));
        assertEquals(200, call("/sales/dps/basic/salary/add", "{\"salesId\":1,\"ym\":\"202602\",\"amount\":1}").getIntValue("code"));
        // The filter is set to exclude this sales number, and reading the filter back gives it as
        // the first excludeIbNo.
        call("/sales/commission/filter/update", "{\"excludeIbNo\":[\"" + no + "\"]}");
        assertEquals(no, call("/sales/commission/filter/search/data", null).getJSONObject("data").getJSONArray("excludeIbNo").getString(0));
        // Each export is fetched with the admin token, and the records export leaves salesNo
        // empty. The test counts a spreadsheetml content type with more than 1000 bytes as a
        // generated workbook.
        for (String e : new String[] {"records/export?ym=202601&salesNo=", "dw/export?reportType=1&ym=202601&salesNo=" + no,
                "volume/export?reportType=1&ym=202601&salesNo=" + no}) {
            ResponseEntity<byte[]> file = get("/sales/commission/" + e, admin());
            assertTrue(file.getHeaders().getContentType().toString().contains("spreadsheetml"), e);
            assertTrue(file.getBody().length > 1000, e);
        }
    }

    @Test
    void leadersAndRobots() {
        // Two sales users: L plus u becomes the leader and L plus u plus 1 becomes the extra ib
        // added to the team.
        user("L" + u, "L" + u);
        user("L" + u + "1", "L" + u + "1");
        String leader = "{\"salesNo\":\"L" + u + "\",\"send\":1}";
        assertEquals(200, call("/sales/leader/add", leader).getIntValue("code"));
        assertEquals("销售团队已设置", call("/sales/leader/add", leader).getString("msg"));
        // A sales number that matches no user gives info_not_found.
        assertEquals("info_not_found", call("/sales/leader/add", "{\"salesNo\":\"none" + u + "\"}").getString("msg"));
        JSONObject row = call("/sales/leader/search/list", leader).getJSONArray("data").getJSONObject(0);
        // The list carries the user's name, which is N plus the ib number as set by user.
        assertEquals("NL" + u, row.getString("salesName"));
        call("/sales/leader/add/ib", "{\"salesNo\":\"L" + u + "\",\"addIbNo\":[\"L" + u + "1\"]}");
        JSONArray extra = call("/sales/leader/search/add/ib", leader).getJSONArray("data");
        // An extra ib added through add/ib is reported with type 1.
        assertEquals(1, extra.getJSONObject(0).getIntValue("type"));
        user("L" + u + "2", "L" + u + "2");
        String other = "{\"salesNo\":\"L" + u + "2\",\"send\":1}";
        // A second leader takes the same extra ib. After the first leader drops it, the first
        // lists none and the second still lists one, so the delete only touches the named leader.
        call("/sales/leader/add", other);
        call("/sales/leader/add/ib", "{\"salesNo\":\"L" + u + "2\",\"addIbNo\":[\"L" + u + "1\"]}");
        call("/sales/leader/delete/ib", "{\"salesNo\":\"L" + u + "\",\"delIbNo\":[\"L" + u + "1\"]}");
        assertEquals(0, call("/sales/leader/search/add/ib", leader).getJSONArray("data").size());
        assertEquals(1, call("/sales/leader/search/add/ib", other).getJSONArray("data").size());
        call("/sales/leader/update", "{\"id\":" + row.get("id") + ",\"salesNo\":\"L" + u + "\",\"send\":0}");
        assertEquals(0, call("/sales/leader/search/single", "{\"id\":" + row.get("id") + "}").getJSONObject("data").getIntValue("send"));
        // Moves the leader row to an id one million higher, then updates and deletes through that
        // id.
        long big = row.getLongValue("id") + 1000000;
        jdbc.update("UPDATE sales_leader SET id = ? WHERE id = ?", big, row.get("id"));
        assertEquals(200, call("/sales/leader/update", "{\"id\":" + big + ",\"salesNo\":\"L" + u + "\",\"send\":1}").getIntValue("code"));
        call("/sales/leader/delete", "{\"ids\":[" + big + "]}");
        // After the delete the answer has no data array, which the expression maps to 0. An empty
        // but present array would map to 1 and fail.
        assertEquals(0, call("/sales/leader/search/list", leader).getJSONArray("data") == null ? 0 : 1);

        // Shared robot bounds for add and update. The add that carries only salesName is refused
        // with value_not_null.
        String bot = "\"depositCustomNumMin\":1,\"depositCustomNumMax\":2,\"depositAmountMin\":10,\"depositAmountMax\":20,\"tradeCustomNumMin\":1,\"tradeCustomNumMax\":1";
        call("/sales/robot/add", "{\"salesName\":\"B" + u + "\"," + bot + "}");
        assertEquals("value_not_null", call("/sales/robot/add", "{\"salesName\":\"B" + u + "\"}").getString("msg"));
        JSONObject robot = call("/sales/robot/search/list", "{\"salesName\":\"B" + u + "\"}").getJSONArray("data").getJSONObject(0);
        call("/sales/robot/update", "{\"id\":" + robot.get("id") + ",\"salesName\":\"B" + u + "x\"," + bot + "}");
        assertEquals("B" + u + "x", call("/sales/robot/search/single", "{\"id\":" + robot.get("id") + "}").getJSONObject("data").getString("salesName"));
        call("/sales/robot/delete", "{\"ids\":[" + robot.get("id") + "]}");
        assertEquals("info_not_found", call("/sales/robot/search/single", "{\"id\":" + robot.get("id") + "}").getString("msg"));
    }

    @Test
    void performanceConfigAndInfoInTheCallersTree() {
        // The managed sales user's stamp P plus u plus 01 starts with the manager's stamp P plus
        // u, while Z plus u has an unrelated stamp. The token of the manager login uPM plus u is
        // sent on every call below.
        long sales = user("P" + u + "01", "P" + u);
        user("P" + u, "PM" + u);
        long other = user("Z" + u, "Z" + u);
        String token = login("uPM" + u, "pw").getJSONObject("data").getString("token");
        assertEquals(200, post("/sales/performance/config/add", token, "{\"salesId\":" + sales + ",\"depositTarget\":1000}").getIntValue("code"));
        assertEquals("record_exists", post("/sales/performance/config/add", token, "{\"salesId\":" + sales + "}").getString("msg"));
        // A sales user whose stamp lies outside the caller's is refused with not_permit.
        assertEquals("not_permit", post("/sales/performance/config/add", token, "{\"salesId\":" + other + "}").getString("msg"));
        JSONArray configs = post("/sales/performance/config/search/list", token, "{}").getJSONArray("data");
        // Exactly one config is visible to this caller: the one just added.
        assertEquals(1, configs.size());
        Object id = configs.getJSONObject(0).get("id");
        post("/sales/performance/config/update", token, "{\"id\":" + id + ",\"salesId\":" + sales + ",\"depositTarget\":2000}");
        assertEquals(2000f, post("/sales/performance/config/search/single", token, "{\"id\":" + id + "}").getJSONObject("data").getFloatValue("depositTarget"));
        // The first entry of the caller's sales dropdown is the managed user, whose ib number is P
        // plus u.
        assertEquals("P" + u, post("/sales/performance/config/sales", token, null).getJSONArray("data").getJSONObject(0).getString("saleNo"));
        post("/sales/performance/config/delete", token, "{\"id\":" + id + "}");
        assertEquals(0, post("/sales/performance/config/search/list", token, "{}").getJSONObject("page").getIntValue("total"));

        // An info row for the managed user in the month queried next, which the list reports with
        // its deposit of 500.
        jdbc.update("INSERT INTO sales_performance_info (sales_id, sales_no, sales_name, sales_type, report_date, deposit_amount) VALUES (?, ?, 'n', 1, '2026-01-01', 500)", sales, "P" + u);
        JSONArray infos = post("/sales/performance/info/search/list", token, "{\"ym\":\"202601\"}").getJSONArray("data");
        assertEquals(500f, infos.getJSONObject(0).getFloatValue("depositAmount"));
        assertEquals("P" + u, post("/sales/performance/info/search/single", token, "{\"id\":" + infos.getJSONObject(0).get("id") + "}").getJSONObject("data").getString("salesNo"));
        // The export for this user's number and month answers a zip of more than 1000 bytes.
        ResponseEntity<byte[]> zip = get("/sales/performance/info/export?salesType=1&salesName=&saleNo=P" + u + "&ym=202601", token);
        assertEquals("application/zip", zip.getHeaders().getContentType().toString());
        assertTrue(zip.getBody().length > 1000);
    }

    @Test
    void theSeededAdminHoldsTheRootStamp() {
        long sales = user("A" + u, "A" + u);
        // call carries the admin token, and every step below succeeds for a user with the
        // unrelated stamp A plus u.
        assertEquals(200, call("/sales/performance/config/add", "{\"salesId\":" + sales + ",\"depositTarget\":1000}").getIntValue("code"));
        // The config id is read from the table because the add answer is not used for it.
        long id = jdbc.queryForObject("SELECT id FROM sales_performance_config WHERE sales_id = ?", Long.class, sales);
        call("/sales/performance/config/update", "{\"id\":" + id + ",\"salesId\":" + sales + ",\"depositTarget\":2000}");
        assertEquals(2000f, call("/sales/performance/config/search/single", "{\"id\":" + id + "}").getJSONObject("data").getFloatValue("depositTarget"));
        assertTrue(call("/sales/performance/config/sales", null).getJSONArray("data").toJSONString().contains("\"A" + u + "\""));
        assertEquals(200, call("/sales/performance/config/delete", "{\"id\":" + id + "}").getIntValue("code"));
        jdbc.update("INSERT INTO sales_performance_info (sales_id, sales_no, report_date, deposit_amount) VALUES (?, ?, '2026-01-01', 500)", sales, "A" + u);
        long info = jdbc.queryForObject("SELECT id FROM sales_performance_info WHERE sales_id = ?", Long.class, sales);
        assertEquals("A" + u, call("/sales/performance/info/search/single", "{\"id\":" + info + "}").getJSONObject("data").getString("salesNo"));
    }

    @Test
    void salaryRecordsBalanceAndWithdrawalCallback() throws Exception {
        long sales = user("W" + u, "W" + u);
        // A credit of 100 with operateType 1 and a deduction of 30 with operateType 2 leave the
        // balance at 70.
        assertEquals(200, call("/sales/salary/record/add", "{\"salesId\":" + sales + ",\"amount\":100,\"operateType\":1}").getIntValue("code"));
        call("/sales/salary/record/add", "{\"salesId\":" + sales + ",\"amount\":30,\"operateType\":2}");
        JSONArray list = call("/sales/salary/record/search/list", "{\"salesId\":" + sales + "}").getJSONArray("data");
        // The newer deduction is listed first, so index 1 holds the 100 credit.
        assertEquals("扣除", list.getJSONObject(0).getString("operateTypeName"));
        assertEquals(100f, call("/sales/salary/record/search/single", "{\"id\":" + list.getJSONObject(1).get("id") + "}").getJSONObject("data").getFloatValue("amount"));
        assertEquals(70f, jdbc.queryForObject("SELECT balance FROM user_info WHERE id = ?", Float.class, sales));
        // The admin caller is refused a withdrawal with Not permit, while salary info still
        // answers 200.
        assertEquals("Not permit", call("/sales/salary/withdrawal", "{\"amount\":5}").getString("msg"));
        assertEquals(200, call("/sales/salary/info", null).getIntValue("code"));

        // Seeds a pending withdrawal of 20 with status 1 and serial SW plus u, leaving the balance
        // of 70 as it is.
        jdbc.update("INSERT INTO sales_salary_record (sales_id, sales_no, amount, record_type, operate_type, serial, status) VALUES (?, ?, 20, 3, 2, ?, 1)", sales, "W" + u, "SW" + u);
        // A callback with tradeStatus 3 is sent for that serial. The loop polls every 200 ms,
        // about 10 s at most, until the status leaves 1.
        jms.convertAndSend("SALES_BALANCE_CALLBACK", "{\"serial\":\"SW" + u + "\",\"tradeStatus\":3,\"errNote\":\"refused\"}");
        for (int i = 0; i < 50 && jdbc.queryForObject("SELECT status FROM sales_salary_record WHERE serial = ?", Integer.class, "SW" + u) == 1; i++) {
            Thread.sleep(200);
        }
        assertEquals(3, jdbc.queryForObject("SELECT status FROM sales_salary_record WHERE serial = ?", Integer.class, "SW" + u));
        // The refusal puts the 20 back: 70 plus 20 is 90.
        assertEquals(90f, jdbc.queryForObject("SELECT balance FROM user_info WHERE id = ?", Float.class, sales));
        // the same callback delivered again refunds nothing more
        jms.convertAndSend("SALES_BALANCE_CALLBACK", "{\"serial\":\"SW" + u + "\",\"tradeStatus\":3,\"errNote\":\"refused\"}");
        // Nothing changes that could be polled, so a fixed wait gives the listener time to act on
        // the repeated message.
        Thread.sleep(1500);
        assertEquals(90f, jdbc.queryForObject("SELECT balance FROM user_info WHERE id = ?", Float.class, sales));
        assertEquals("info_not_found", call("/sales/salary/record/search/single", "{\"id\":-1}").getString("msg"));
        // additions made at once all count
        ExecutorService pool = Executors.newFixedThreadPool(10);
        // Twenty credits of 1 run on ten threads and must all count: 90 plus 20 is 110.
        for (int i = 0; i < 20; i++) {
            pool.submit(() -> call("/sales/salary/record/add", "{\"salesId\":" + sales + ",\"amount\":1,\"operateType\":1}"));
        }
        pool.shutdown();
        // Waits up to a minute for every submitted call to finish.
        pool.awaitTermination(1, TimeUnit.MINUTES);
        assertEquals(110f, jdbc.queryForObject("SELECT balance FROM user_info WHERE id = ?", Float.class, sales));
    }

    @Test
    void statisticTasks() throws Exception {
        // The sales user's stamp starts with the leader's stamp K plus u, and the leader row is
        // inserted directly with send 0.
        long leader = user("K" + u, "K" + u);
        long sales = user("K" + u + "01", "K" + u + "1");
        jdbc.update("INSERT INTO sales_leader (sales_no, send) VALUES (?, 0)", "K" + u);
        // A customer id below 1000000000 taken from nanoTime is attached to the sales user as
        // agent_id.
        long cId = System.nanoTime() % 1000000000L;
        jdbc.update("INSERT INTO custom_info (c_id, agent_id, add_time) VALUES (?, ?, '2025-03-10 10:00:00')", cId, sales);
        // A deposit of 1000 with dw_type 1 and a withdrawal of 200 with dw_type 2 on the
        // customer's first day.
        jdbc.update("INSERT INTO trade_dw (c_id, amount, dw_type, close_time) VALUES (?, 1000, 1, '2025-03-10 12:00:00'), (?, 200, 2, '2025-03-10 13:00:00')", cId, cId);
        rest.exchange("/sales/performance/salesPerformanceTask?startDate=2025-03-11", HttpMethod.POST, new HttpEntity<>(headers()), String.class);
        // Running the performance task from the next day stores worth_deposit_amount 800, which is
        // 1000 less 200.
        assertEquals(800f, jdbc.queryForObject("SELECT worth_deposit_amount FROM sales_performance WHERE leader_id = ? AND sales_id = ?", Float.class, leader, sales));
        // Clears the leader's rows so the queue path below has to rebuild them.
        jdbc.update("DELETE FROM sales_performance WHERE leader_id = ?", leader);
        // Sending the trade day to the import queue rebuilds the rows, polled as above. The
        // rebuilt deposit_amount then holds the 1000 deposit alone.
        jms.convertAndSend("TRADE_DW_IMPORT_PERFORMANCE", "[\"2025-03-10\"]");
        for (int i = 0; i < 50 && jdbc.queryForObject("SELECT COUNT(*) FROM sales_performance WHERE leader_id = ?", Integer.class, leader) == 0; i++) {
            Thread.sleep(200);
        }
        assertEquals(1000f, jdbc.queryForObject("SELECT deposit_amount FROM sales_performance WHERE leader_id = ?", Float.class, leader));
        assertEquals(200, rest.exchange("/sales/performance/salesPerformanceSendEmailTask?startDate=2025-03-01&endDate=2025-03-31",
                HttpMethod.POST, new HttpEntity<>(headers()), String.class).getStatusCodeValue());

        // INSERT IGNORE keeps an existing SALES_REWARD_DATE row. A fresh one sets an activity
        // range wide enough to cover the current day.
        jdbc.update("INSERT IGNORE INTO sys_config (code, value) VALUES ('SALES_REWARD_DATE', '{\"activityStartDate\":\"2020-01-01\",\"activityEndDate\":\"2099-01-01\"}')");
        rewardTask.salesRewardTask();
        worthTask.salesDepositStatisticsTask();
        // A new deposit of 300 stamped now, which the reward statistics task called next has to
        // pick up.
        jdbc.update("INSERT INTO trade_dw (c_id, amount, dw_type, close_time) VALUES (?, 300, 1, NOW())", cId);
        rest.exchange("/sales/reward/salesRewardStatisticsTask", HttpMethod.POST, new HttpEntity<>(headers()), String.class);
        if (com.crm.rely.backend.util.DateUtil.isEarlyMonday(new java.util.Date())) {
            return; // the task then closes last week, which holds no deposit of this test
        }
        // The largest deposit_amount for the sales user must be the 300. The statistics query then
        // uses the month of the latest statistics_date in yyyyMM form, and that page of up to 500
        // rows must show the name NK plus u plus 1.
        assertEquals(300f, jdbc.queryForObject("SELECT MAX(deposit_amount) FROM sales_reward_statistics WHERE sales_id = ?", Float.class, sales));
        JSONObject month = call("/sales/reward/statistics", "{\"month\":\"" + new java.text.SimpleDateFormat("yyyyMM").format(
                jdbc.queryForObject("SELECT MAX(statistics_date) FROM sales_reward_statistics WHERE sales_id = ?", java.util.Date.class, sales)) + "\",\"page\":{\"current\":1,\"row\":500}}");
        assertTrue(month.getJSONArray("data").toJSONString().contains("NK" + u + "1"));
    }

    /**
     * Admin Access-Token headers for the task endpoints that are called through rest.exchange.
     */
    private HttpHeaders headers() {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", admin());
        return headers;
    }
}
