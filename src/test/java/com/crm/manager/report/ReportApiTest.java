/*
 * Exercises the report, cooperate, trade, chart, partner, upload and control-panel endpoints from
 * end to end. Each test seeds rows directly through JdbcTemplate or through the stub service, then
 * calls the API with the inherited rest client and call helper. It checks the JSON, spreadsheet
 * bytes or database rows that result. A number n taken from the nanosecond clock tags logins,
 * customer ids, names and dates, so seeded rows can be picked out among other data. The get helper
 * sends GETs with the admin token, and json supplies the content type for posts to the stub
 * service.
 */
package com.crm.manager.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.ApiTest;
import com.crm.manager.service.impl.StatisticsDataDailyCacheTask;

import java.io.ByteArrayInputStream;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

class ReportApiTest extends ApiTest {
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private StatisticsDataDailyCacheTask task;
    @Value("${stubs.url}")
    private String stubs;

    /**
     * Fixed once per test instance and reused as customer id, login and name suffix, and as the
     * source of the seeded dates.
     */
    private final long n = System.nanoTime() % 1000000000L;

    /**
     * Returns the raw body bytes so callers can parse it as JSON, compare it as text or read it as
     * a spreadsheet.
     */
    private ResponseEntity<byte[]> get(String path) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", admin());
        return rest.exchange(path, HttpMethod.GET, new HttpEntity<>(headers), byte[].class);
    }

    @Test
    void statisticsFromSourcesAndDailyCaches() {
        // Derives a 2018 date from n, with month n%12+1 in 1..12 and day n%27+1 in 1..27, so the
        // date exists in every month. For example, n=123456789 gives remainders 9 and 18, which is
        // 2018-10-19.
        String day = "2018-" + String.format("%02d-%02d", n % 12 + 1, n % 27 + 1);
        jdbc.update("INSERT INTO custom_info (c_id, first_name, last_name, country, add_time) VALUES (?, 'Ann', ?, 'US', ?)", n, "L" + n, day + " 08:00:00");
        jdbc.update("INSERT INTO custom_login (c_id, login, platform, add_time) VALUES (?, ?, 'MT4', ?)", n, n, day + " 08:30:00");
        // Type 1 rows count as deposits and type 2 rows as withdrawals, as the depositAmount and
        // withdrawAmount checks below show. The assertions use >= because other rows may share the
        // same day.
        jdbc.update("INSERT INTO trade_dw (c_id, login, platform, amount, dw_type, close_time) VALUES (?, ?, 'MT4', 9000.5, 1, ?), (?, ?, 'MT4', 500, 2, ?)",
                n, n, day + " 09:00:00", n, n, day + " 10:00:00");
        jdbc.update("INSERT INTO trade_history (c_id, login, platform, ticket, volume, profit, close_time) VALUES (?, ?, 'MT4', 1, 3, 40, ?)", n, n, day + " 11:00:00");
        // The brace is left open so each call can append fields such as rankingType before closing
        // it. Start and end are the same midnight, yet the 08:00 to 11:00 rows are found, so the
        // range covers the whole day.
        String range = "{\"startDate\":\"" + day + " 00:00:00\",\"endDate\":\"" + day + " 00:00:00\"";
        JSONObject dynamic = call("/statistic/dynamic", range + "}").getJSONObject("data");
        assertTrue(dynamic.getFloatValue("depositAmount") >= 9000.5f);
        assertTrue(dynamic.getBigDecimal("volume").doubleValue() >= 3);
        // assertEquals on BigDecimal also compares scale, so the server must return averages with
        // exactly two decimals, rounded half up like this division.
        assertEquals(dynamic.getBigDecimal("netDeposit").divide(dynamic.getBigDecimal("netDepositNum"), 2, RoundingMode.HALF_UP),
                dynamic.getBigDecimal("avgNetDeposit"));
        assertEquals(dynamic.getBigDecimal("volume").divide(dynamic.getBigDecimal("tradeLoginNum"), 2, RoundingMode.HALF_UP),
                dynamic.getBigDecimal("avgVolume"));
        assertTrue(call("/statistic/dynamic/date", range + "}").getJSONObject("data").getIntValue("addDepositNum") >= 1);
        assertEquals(200, call("/statistic/stp/dynamic", range + "}").getIntValue("code"));
        assertTrue(call("/statistic/custom/dynamic", range + "}").getJSONArray("data").getJSONObject(0).getIntValue("addCustomNum") >= 1);
        assertTrue(call("/statistic/trade/dynamic", range + "}").getJSONArray("data").getJSONObject(0).getIntValue("activeLoginNum") >= 1);
        assertTrue(call("/statistic/login/dynamic", range + "}").getJSONArray("data").getJSONObject(0).getFloatValue("withdrawAmount") >= 500);
        // The seeded customer has no IB link of its own, yet exactly one row is expected for the
        // range.
        assertEquals(1, call("/statistic/ib/dynamic", range + "}").getJSONArray("data").size());
        assertTrue(call("/statistic/ranking/list", range + ",\"rankingType\":1}").getJSONArray("data").toJSONString().contains("L" + n));
        assertTrue(call("/statistic/info", null).getJSONObject("data").getIntValue("customNum") >= 1);

        // async=false makes the rebuild finish before the response, so the cache tables can be
        // read straight afterwards.
        String q = "?startDate=" + day + "&endDate=" + day + "&async=false";
        // The regex keeps only the number in the data field of the raw body, and one rebuilt day
        // yields 1.
        assertEquals("1", new String(get("/statistic/cache/rebuild" + q).getBody()).replaceAll(".*\"data\":(\\d+).*", "$1"));
        // Cache tables are split by month, so 2018-10-19 maps to
        // statistics_login_daily_cache_201810.
        String table = "statistics_login_daily_cache_" + day.substring(0, 7).replace("-", "");
        // The volume of 3 comes from the single trade_history row, and add_deposit is 1 for the
        // one deposit.
        assertEquals(3f, jdbc.queryForObject("SELECT volume FROM " + table + " WHERE login = ?", Float.class, n));
        assertEquals(1, jdbc.queryForObject("SELECT add_deposit FROM " + table + " WHERE login = ?", Integer.class, n));
        // With rebuild=false the clear only deletes, which is why the count for the login then
        // drops to 0.
        JSONObject cleared = JSONObject.parseObject(new String(get("/statistic/cache/login/clear" + q + "&rebuild=false").getBody()));
        assertTrue(cleared.getJSONObject("data").getIntValue("deleted") >= 1);
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE login = ?", Integer.class, n));
        assertEquals(200, JSONObject.parseObject(new String(get("/statistic/cache/rebuild/info?async=false").getBody())).getIntValue("code"));
        // An unparsable date is answered with success and 0 rather than an error code, for both
        // rebuild and clear.
        assertEquals("{\"code\":200,\"msg\":\"success\",\"data\":0}", new String(get("/statistic/cache/rebuild?startDate=bad-date").getBody()));
        assertEquals("{\"code\":200,\"msg\":\"success\",\"data\":0}", new String(get("/statistic/cache/login/clear?startDate=bad-date").getBody()));
    }

    @Test
    void scheduledCacheTaskRuns() {
        // Runs the scheduled jobs directly on the calling thread, then checks their visible
        // results.
        task.refreshLoginLifetimeCache();
        task.buildYesterdayCache();
        task.repairRecentCache();
        // Subtracts 86400000 ms, which is one day, and formats the result as yyyyMM to name
        // yesterday's monthly table. On the first of a month this names the previous month's
        // table.
        String table = "statistics_login_daily_cache_" + new SimpleDateFormat("yyyyMM").format(new Date(System.currentTimeMillis() - 86400000L));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = DATABASE() AND table_name = ?", Integer.class, table));
        assertNotNull(jdbc.queryForObject("SELECT counter_time FROM statistics_cache_counter WHERE counter_key = 'login_lifetime_deposit'", Date.class));
    }

    @Test
    void twCooperateSwapsChartsAndPositions() {
        // Seeds one daily summary (type 1) for 2026-01-10, tagged with a unique ib number so the
        // search finds only this row.
        jdbc.update("INSERT INTO tw_cooperate_daily (ib_no, total_profit, negative_profit, rebate, ass_ratio, summary_type, summary_date) VALUES (?, 100, 20, 5, 0.5, 1, '2026-01-10')", "TW" + n);
        JSONObject row = call("/cooperate/tw/search/list", "{\"ibNo\":\"TW" + n + "\"}").getJSONArray("data").getJSONObject(0);
        assertEquals("2026-01-10", row.getString("summaryDate"));
        // Changes totalProfit to 200 and rebate to 10 and keeps the other figures, so the next
        // check sees the server's final profit recomputed from the new values.
        call("/cooperate/tw/update", "{\"id\":" + row.get("id") + ",\"totalProfit\":200,\"negativeProfit\":20,\"rebate\":10,\"assRatio\":0.5}");
        assertEquals(-95f, call("/cooperate/tw/search/single", "{\"id\":" + row.get("id") + "}").getJSONObject("data").getFloatValue("finalProfit"));
        // Export dates are passed as yyyyMMdd. The sheet is read back with EasyExcel, and its rows
        // must hold the ib number.
        byte[] excel = get("/cooperate/tw/export?ibNo=TW" + n + "&summaryType=1&startDate=20260101&endDate=20260131").getBody();
        assertTrue(EasyExcel.read(new ByteArrayInputStream(excel)).sheet().doReadSync().toString().contains("TW" + n));

        jdbc.update("INSERT INTO trade_swaps (ticket, login, platform, amount, swaps_date) VALUES (1, ?, 'MT4', -1.5, '2026-01-10')", n);
        // Only one swap row exists for this login before endDate, so the sum equals that row's
        // -1.5.
        assertEquals(-1.5f, call("/trade/swaps", "{\"login\":" + n + ",\"endDate\":\"2026-02-01 00:00:00\"}").getJSONObject("sum").getFloatValue("amount"));
        // Any valid xlsx is larger than 1000 bytes, so this only checks that a file came back. The
        // platform is sent in lower case here.
        assertTrue(get("/trade/swaps/export?ticket=1&platform=mt4&startDate=20260101&endDate=20260201").getBody().length > 1000);

        jdbc.update("INSERT INTO daily_account_finance (login, daily_date, balance, equity) VALUES (?, '2026-01-10', 100, 110)", n);
        jdbc.update("INSERT INTO daily_trade_history (login, daily_date, volume, profit) VALUES (?, '2026-01-10', 2, 50)", n);
        assertEquals(110f, call("/chart/equity", "{\"login\":" + n + "}").getJSONArray("data").getJSONObject(0).getFloatValue("equity"));
        assertEquals(50f, call("/chart/trade/history", "{\"login\":" + n + "}").getJSONArray("data").getJSONObject(0).getFloatValue("profit"));
        // Omitting the login is rejected with the message login_not_null instead of returning
        // every account.
        assertEquals("login_not_null", call("/chart/equity", "{}").getString("msg"));
        jdbc.update("INSERT INTO mt5_positions (position_id, login, symbol, action, volume) VALUES (?, ?, 'XAUUSD', 0, 1)", n, n);
        assertEquals("XAUUSD", call("/trade/position/list", "{\"login\":" + n + ",\"platform\":\"MT5\"}").getJSONArray("data").getJSONObject(0).getString("symbol"));
    }

    @Test
    void tradeReportsThroughTheIbService() {
        // Stores a history row in the stub service, and the /trade/history call then reads it back
        // through the API.
        new RestTemplate().postForObject(stubs + "/manage/service/trade/history/add",
                new HttpEntity<>("{\"login\":" + n + ",\"symbol\":\"EURUSD\",\"volume\":1.5}", json()), String.class);
        JSONArray rows = call("/trade/history", "{\"login\":" + n + "}").getJSONArray("data");
        assertEquals("EURUSD", rows.getJSONObject(0).getString("symbol"));
        ResponseEntity<byte[]> file = get("/trade/history/export?login=" + n + "&ibNo=x&cId=1&startDate=20260101&endDate=20260201&platform=MT4&groupType=1");
        // The spreadsheetml content type is the xlsx MIME type.
        assertTrue(file.getHeaders().getContentType().toString().contains("spreadsheetml"));
        new RestTemplate().postForObject(stubs + "/manage/service/trade/agent/commission/conclude/add",
                new HttpEntity<>("{\"login\":" + n + ",\"pIbNo\":\"IB" + n + "\"}", json()), String.class);
        // The pIbNo sent to the stub comes back under the key pibNo.
        assertEquals("IB" + n, call("/trade/agent/commission/conclude", "{\"login\":" + n + "}").getJSONArray("data").getJSONObject(0).getString("pibNo"));
        byte[] conclude = get("/trade/agent/commission/conclude/export?login=" + n + "&ibNo=&cId=0&startDate=20260101&endDate=20261231&platform=&agentId=0").getBody();
        assertTrue(EasyExcel.read(new ByteArrayInputStream(conclude)).sheet().doReadSync().toString().contains("IB" + n));
        // Each of these endpoints must answer code 200 with an empty filter; the path is given as
        // the failure message.
        for (String path : new String[] {"/trade/position", "/trade/dw", "/trade/volume", "/trade/hedging", "/trade/sharding/history", "/trade/activity/apply", "/trade/activity/give"}) {
            assertEquals(200, call(path, "{}").getIntValue("code"), path);
        }
    }

    @Test
    void cooperativePartnersAndUpload() {
        // A subset without a name is refused before anything is stored.
        assertEquals("name_not_null", call("/cooperative/partner/subset/add", "{}").getString("msg"));
        call("/cooperative/partner/subset/add", "{\"name\":\"S" + n + "\",\"type\":1}");
        JSONObject row = call("/cooperative/partner/subset/search/list", "{\"name\":\"S" + n + "\"}").getJSONArray("data").getJSONObject(0);
        // The subset is listed with type 2 even though type 1 was sent.
        assertEquals(2, row.getIntValue("type"));
        // The new subset must not appear in the agent list.
        assertEquals(0, call("/cooperative/partner/agent/search/list", "{\"name\":\"S" + n + "\"}").getJSONObject("page").getIntValue("total"));
        call("/cooperative/partner/subset/approve", "{\"id\":" + row.get("id") + ",\"status\":1,\"approveRemark\":\"ok\"}");
        call("/cooperative/partner/subset/update", "{\"id\":" + row.get("id") + ",\"name\":\"S" + n + "x\"}");
        JSONObject single = call("/cooperative/partner/subset/search/single", "{\"id\":" + row.get("id") + "}").getJSONObject("data");
        assertEquals(1, single.getIntValue("status"));
        assertEquals("S" + n + "x", single.getString("name"));
        call("/cooperative/partner/subset/delete", "{\"ids\":[" + row.get("id") + "]}");
        // After deletion the single lookup answers info_not_found instead of an empty record.
        assertEquals("info_not_found", call("/cooperative/partner/subset/search/single", "{\"id\":" + row.get("id") + "}").getString("msg"));

        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // Overrides getFilename because multipart encoding sends a part as a file only when it has
        // a filename. The server keeps the .png extension in the stored name it returns.
        form.add("file", new ByteArrayResource("png".getBytes()) {
            @Override
            public String getFilename() {
                return "a.png";
            }
        });
        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", admin());
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        JSONObject upload = JSONObject.parseObject(rest.postForObject("/common/upload", new HttpEntity<>(form, headers), String.class));
        assertTrue(upload.getString("data").endsWith(".png"));
    }

    @Test
    void controlPanel() {
        // Uses a 1990 date derived from n like the first test. The delete clears any row for that
        // date so the sum equals the single inserted 12.5.
        String day = "1990-" + String.format("%02d-%02d", n % 12 + 1, n % 27 + 1);
        jdbc.update("DELETE FROM control_panel_statistics WHERE date = ?", day);
        jdbc.update("INSERT INTO control_panel_statistics (date, deposit_amount, add_custom_num) VALUES (?, 12.5, 3)", day);
        JSONObject sum = call("/control/panel/finance/date/balance", "{\"startDate\":\"" + day + " 00:00:00\",\"endDate\":\"" + day + " 23:00:00\"}");
        assertEquals(12.5f, sum.getJSONObject("data").getFloatValue("depositAmount"));
        // Compares the pending count before and after adding one partner, so existing pending
        // partners do not affect the check.
        int pending = call("/control/panel/legal/affairs/statistics", null).getJSONObject("data").getIntValue("partnerPendingNum");
        call("/cooperative/partner/us/add", "{\"name\":\"C" + n + "\"}");
        assertEquals(pending + 1, call("/control/panel/legal/affairs/statistics", null).getJSONObject("data").getIntValue("partnerPendingNum"));
        // The path list holds only suffixes, and each one must answer code 200 without a body.
        for (String path : new String[] {"custom/dynamic", "finance/statistics", "sale/statistics", "market/statistics", "manager/statistics", "finance/balance/pending"}) {
            assertEquals(200, call("/control/panel/" + path, null).getIntValue("code"), path);
        }
    }

    private HttpHeaders json() {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return headers;
    }
}
