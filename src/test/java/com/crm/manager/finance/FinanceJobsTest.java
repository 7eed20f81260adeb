/*
 * Runs the finance and merchant routes over HTTP with RemoteApiTest's helpers. ok() expects
 * success and returns the reply, fails() expects the given error message, j() fills a JSON
 * template written with single quotes, and seed() posts a record to a manager route and returns
 * its id. Each test runs its routes in order: create, list, approve or update, single, export,
 * delete. JdbcTemplate and Redis are read directly only to fetch the mailed email code.
 */
package com.crm.manager.finance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.activity.RemoteApiTest;
import com.crm.manager.entity.excel.FinanceSynonymTransferExcelEntity;
import com.crm.rely.backend.service.RedisService;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;

/**
 * The finance and merchant jobs, each through the program over HTTP.
 */
class FinanceJobsTest extends RemoteApiTest {
    /**
     * Every row these tests make uses n, n + 1 or n + 2 as its login or serial suffix, so the
     * filters match only these rows.
     */
    private final long n = N + 40;
    @Autowired
    private RedisService redis;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void comments() {
        // A comment without content is refused; with content, the list for that serial returns it.
        fails("/finance/comment/add", j("{'serial':'S%d'}", n), "content_not_null");
        ok("/finance/comment/add", j("{'serial':'S%d','content':'hello'}", n));
        assertEquals("hello", ok("/finance/comment/list", j("{'serial':'S%d'}", n)).getJSONArray("data").getJSONObject(0).getString("content"));
    }

    /** A fresh code mailed to the caller, as the code routes send it. */
    private String code() throws Exception {
        ok("/finance/rate/update/send/code", null);
        // The code is read back from Redis under EMAIL_CODE_ plus the email of the admin user in
        // user_info.
        return redis.getString("EMAIL_CODE_" + jdbc.queryForObject("SELECT email FROM user_info WHERE username = 'admin'", String.class));
    }

    @Test
    void ratesAreKeptHereAndChangedWithAMailedCode() throws Exception {
        // cur is C plus the last five digits of n, so n = 1234567 gives C34567. The add template
        // takes the currency, the type and the email code in that order.
        String cur = "C" + n % 100000, add = "{'currency':'%s','transformCurrency':'USD','rate':7.1,'type':%d,'emailCode':'%s'}";
        // A wrong code fails with email_code_error.
        fails("/finance/rate/add", j(add, cur, 1, "000000x"), "email_code_error");
        ok("/finance/rate/add", j(add, cur, 1, code()));
        // The same currency with type 1 again is refused with record_exists, while type 2 for that
        // currency is accepted, so a rate is told apart by currency and type.
        fails("/finance/rate/add", j(add, cur, 1, code()), "record_exists");
        ok("/finance/rate/add", j(add, cur, 2, code()));
        long id = rows("/finance/rate/searcher/list", j("'currency':'%s','type':1", cur)).getJSONObject(0).getLongValue("id");
        // Listing by currency alone returns both types.
        assertEquals(2, ok("/finance/rate/searcher/list", j("{'currency':'%s'}", cur)).getJSONArray("data").size());
        ok("/finance/rate/batch/update", j("{'type':1,'data':[{'id':%d,'rate':7.3}],'emailCode':'%s'}", id, code()));
        assertEquals(7.3, one("/finance/rate/searcher/single", id).getDoubleValue("rate"));
        // Sending the type-1 id under type 2 gives info_not_found, so batch update matches ids
        // within the type that is sent.
        fails("/finance/rate/batch/update", j("{'type':2,'data':[{'id':%d,'rate':1}],'emailCode':'%s'}", id, code()), "info_not_found");
        // Changing the row to type 2 clashes with the existing type-2 rate for cur. Keeping type 1
        // lets the transform currency become HKD.
        fails("/finance/rate/update", j("{'id':%d,'currency':'%s','transformCurrency':'USD','rate':1,'type':2,'emailCode':'%s'}", id, cur, code()), "record_exists");
        ok("/finance/rate/update", j("{'id':%d,'currency':'%s','transformCurrency':'HKD','rate':7.8,'type':1,'emailCode':'%s'}", id, cur, code()));
        assertEquals("HKD", one("/finance/rate/searcher/single", id).getString("transformCurrency"));
        ok("/finance/rate/delete", j("{'ids':[%d],'emailCode':'%s'}", id, code()));
        fails("/finance/rate/searcher/single", j("{'id':%d}", id), "info_not_found");
        // Each send/code route replies with send_success.
        for (String route : new String[]{"add", "batch/update", "delete"}) {
            assertEquals("send_success", ok("/finance/rate/" + route + "/send/code", null).getString("data"));
        }
    }

    @Test
    void synonymTransfers() throws Exception {
        String p = "/finance/synonym/transfer/";
        long id = ok(p + "add", j("{'amount':10.5,'withdrawLogin':%d,'depositLogin':2}", n)).getLongValue("data");
        assertEquals(1, rows(p + "searcher/list", j("'withdrawLogin':%d", n)).size());
        ok(p + "approve", j("{'id':%d,'status':2}", id));
        assertEquals(2, ok(p + "searcher/single", j("{'id':%d}", id)).getJSONObject("data").getIntValue("status"));
        ok(p + "delete", j("{'ids':[%d]}", id));
        // xlsx() returns the sheet's cells joined by |, here the template's three headers.
        assertEquals("转出账户|金额|转入账户|", xlsx(p + "template/export"));
        FinanceSynonymTransferExcelEntity row = new FinanceSynonymTransferExcelEntity();
        row.setWithdrawLogin(String.valueOf(n + 1));
        row.setAmount("3.25");
        row.setDepositLogin("201");
        ByteArrayOutputStream sheet = new ByteArrayOutputStream();
        EasyExcel.write(sheet, FinanceSynonymTransferExcelEntity.class).sheet(0).doWrite(Arrays.asList(row));
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // Overriding getFilename gives the part a filename. A ByteArrayResource has none by
        // default, and without one the part is not sent as a file upload.
        form.add("file", new ByteArrayResource(sheet.toByteArray()) {
            public String getFilename() {
                return "transfers.xlsx";
            }
        });
        HttpHeaders headers = new HttpHeaders();
        // This request does not go through ok(), so the admin token is set in the Access-Token
        // header here.
        headers.set("Access-Token", admin());
        assertEquals(200, JSON.parseObject(rest.postForObject(p + "excel", new HttpEntity<>(form, headers), String.class)).getIntValue("code"));
        // The imported row for n + 1 shows the amount 3.25 read from the text cell.
        assertEquals(3.25, rows(p + "searcher/list", j("'withdrawLogin':%d", n + 1)).getJSONObject(0).getDoubleValue("amount"));
    }

    @Test
    void tradeInterest() throws Exception {
        // An add without an amount is refused with amount_not_null.
        fails("/finance/trade/interest/add", j("{'login':%d}", n), "amount_not_null");
        long id = ok("/finance/trade/interest/add", j("{'login':%d,'platform':'MT4','amount':1.5}", n)).getLongValue("data");
        assertEquals(1, rows("/finance/trade/interest/searcher/list", j("'login':%d", n)).size());
        assertEquals("MT4", ok("/finance/trade/interest/searcher/single", j("{'id':%d}", id)).getJSONObject("data").getString("platform"));
        // The history row is seeded for n + 1 with serial T followed by n, and the export must
        // show that serial as a whole cell.
        seed("/finance/trade/interest/manager/export/add", j("{'login':%d,'serial':'T%d','status':1}", n + 1, n));
        assertTrue(xlsx("/finance/trade/interest/history/export?login=" + (n + 1) + "&cId=1&startDate=20260101&endDate=20260201&platform=&status=1").contains("|T" + n + "|"));
    }

    @Test
    void transfers() throws Exception {
        long id = seed("/transfer/manager/add", j("{'withdrawLogin':%d,'login':0,'status':1}", n));
        assertEquals(1, rows("/finance/transfer/searcher/list", j("'withdrawLogin':%d", n)).size());
        // Approve needs a status.
        fails("/finance/transfer/approve", j("{'id':%d}", id), "status_not_null");
        ok("/finance/transfer/approve", j("{'id':%d,'status':2}", id));
        assertEquals(2, ok("/finance/transfer/searcher/single", j("{'id':%d}", id)).getJSONObject("data").getIntValue("status"));
        ok("/finance/transfer/delete", j("{'ids':[%d]}", id));
        // The system transfer is seeded with amount -150, and the export shows 150.0, so amounts
        // are written without a sign. The pibNo P followed by n appears as a cell of its own.
        seed("/transfer/system/manager/add", j("{'fromLogin':%d,'amount':-150,'serial':'SS%d','pibNo':'P%d'}", n, n, n));
        assertEquals(1, rows("/finance/transfer/system/searcher/list", j("'fromLogin':%d", n)).size());
        String file = xlsx("/finance/transfer/system/searcher/list/export?startDate=&endDate=&cId=1&status=&fromLogin=" + n + "&toLogin=1&ibNo=&name=");
        assertTrue(file.contains("|P" + n + "|"), file);
        assertTrue(file.contains("|150.0|"), file);
    }

    @Test
    void riskReminds() {
        String p = "/finance/transfer/risk/remind/";
        long id = seed("/transfer/risk/remind/manager/add", j("{'login':%d,'status':1}", n));
        assertEquals(1, rows(p + "search/list", j("'login':%d", n)).size());
        // The plain list returns the record while it is unconfirmed even though status 3 is sent,
        // and nothing once it is confirmed.
        assertEquals(1, ok(p + "list", j("{'login':%d,'status':3}", n)).getJSONArray("data").size());
        // Confirm sets status 2.
        ok(p + "confirm", j("{'id':%d}", id));
        assertEquals(2, ok(p + "search/single", j("{'id':%d}", id)).getJSONObject("data").getIntValue("status"));
        assertEquals(0, ok(p + "list", j("{'login':%d}", n)).getJSONArray("data").size());
        ok(p + "delete", j("{'ids':[%d]}", id));
    }

    @Test
    void withdrawals() throws Exception {
        String p = "/finance/withdraw/";
        long id = seed("/withdraw/manager/add", j("{'login':%d,'channelCode':'USDT','status':1,'serial':'W%d'}", n, n));
        assertEquals(1, rows(p + "searcher/list", j("'login':%d", n)).size());
        // Approve with status 1 is refused with not_permit.
        fails(p + "approve", j("{'id':%d,'status':1}", id), "not_permit");
        // Approving with status 3 succeeds, but the stored withdrawStatus reads 0, not the 9 that
        // was sent.
        ok(p + "approve", j("{'id':%d,'status':3,'withdrawStatus':9,'operationType':1}", id));
        JSONObject single = ok(p + "searcher/single", j("{'id':%d}", id)).getJSONObject("data");
        assertEquals(0, single.getIntValue("withdrawStatus"));
        // Sales approval refuses status 0 and accepts 2. The manager and channel steps follow, and
        // the last one changes channelCode to BANK.
        fails(p + "sales/approve", j("{'id':%d,'status':0}", id), "not_permit");
        ok(p + "sales/approve", j("{'id':%d,'status':2}", id));
        ok(p + "approve/manager", j("{'id':%d,'withdrawStatus':2}", id));
        ok(p + "approve/channel", j("{'id':%d,'channelCode':'BANK'}", id));
        assertEquals("BANK", ok(p + "searcher/single", j("{'id':%d}", id)).getJSONObject("data").getString("channelCode"));
        // In the export row, the channel cell is directly followed by the serial W plus n.
        assertTrue(xlsx(p + "searcher/list/export?startDate=20260101&endDate=20260201&cId=1&status=2&login=" + n + "&channelCode=BANK&mtStatus=0").contains("|BANK|W" + n + "|"));
        ok(p + "delete", j("{'ids':[%d]}", id));
    }

    @Test
    void merchantSubscribesUnsubscribesAndTransfers() {
        // The same add, list, approve, callback, single and delete cycle runs for each of three
        // route prefixes. The prefix is passed as the assertion message, so a failure names it.
        for (String p : new String[]{"/login/subscribe/", "/login/unsubscribe/", "/transfer/"}) {
            long id = seed(p + "add", j("{'login':%d,'withdrawLogin':0,'status':1}", n + 2));
            assertEquals(1, rows(p + "search/list", j("'login':%d", n + 2)).size(), p);
            // After approve and callback, the status reads 2.
            ok(p + "approve", j("{'id':%d,'status':2}", id));
            ok(p + "callback", j("{'id':%d}", id));
            assertEquals(2, ok(p + "search/single", j("{'id':%d}", id)).getJSONObject("data").getIntValue("status"));
            ok(p + "delete", j("{'ids':[%d]}", id));
        }
    }
}
