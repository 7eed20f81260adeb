/*
 * Runs the agent (IB) and index endpoints end to end with the RemoteApiTest helpers. Items kept by
 * the sibling service are seeded first and then read or changed through the program. Excludes,
 * links, balances and points are added through the program itself, and two rows go straight in
 * through JDBC. All ids, customer ids and ib numbers come from n, so they stay apart from other
 * tests of the same run.
 */
package com.crm.manager.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.activity.RemoteApiTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The agent (IB) jobs, each through the program over HTTP.
 */
class AgentJobsTest extends RemoteApiTest {
    /**
     * N+20 keeps these values apart from the N..N+8 used by the activity tests, which share the
     * same static N; n+1 and n+2 are also used below.
     */
    private final long n = N + 20;
    private final String ib = "IB" + n;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void applies() {
        // The apply is seeded under the manage/service path and then listed through the program's
        // own path.
        long id = seed("/manage/service/agent/apply/add", j("{'customId':%d,'status':1}", n));
        assertEquals(id, rows("/agent/apply/list", j("'customId':%d", n)).getJSONObject(0).getLongValue("id"));
        ok("/agent/apply/approve", j("{'id':%d,'status':2}", id));
        // After approval, a filter adding status 2 must still find the apply.
        assertEquals(1, rows("/agent/apply/list", j("'customId':%d,'status':2", n)).size());
    }

    @Test
    void commissionTransfers() throws Exception {
        // The seeded withdraw amount is negative.
        seed("/agent/balance/commission/manager/add", j("{'withdrawIbNo':'%s','withdrawAmount':-25.5,'serial':'S%d'}", ib, n));
        // The list is filtered by ib number and an end date.
        assertEquals(1, rows("/agent/balance/commission/search/list", j("'withdrawIbNo':'%s','endDate':'2026-01-01 00:00:00'", ib)).size());
        String file = xlsx("/agent/balance/commission/search/list/export?startDate=20260101&endDate=&cId=1&withdrawIbNo=" + ib + "&depositIbNo=&name=");
        // The export must show the ib number in two adjacent cells, then 25.5 without its minus
        // sign, then the serial.
        assertTrue(file.contains(ib + "|" + ib + "|25.5|S" + n + "|"), file);
    }

    @Test
    void balanceFrozenRecordsAndTransfers() {
        // A frozen-balance add without amount is refused with amount_not_null.
        fails("/agent/balance/frozen/add", j("{'ibNo':'%s'}", ib), "amount_not_null");
        ok("/agent/balance/frozen/add", j("{'ibNo':'%s','amount':10}", ib));
        // The balance add answers the new id in data.
        long id = ok("/agent/balance/add", j("{'ibNo':'%s','amount':12,'type':1}", ib)).getLongValue("data");
        // The list is filtered by ib number and a one-day window and must answer one row.
        assertEquals(1, rows("/agent/balance/search/list", j("'ibNo':'%s','startDate':'2026-01-01 10:00:00','endDate':'2026-01-02 00:00:00'", ib)).size());
        assertEquals(12, one("/agent/balance/search/single", id).getIntValue("amount"));
        // After delete/single, the single read answers data_not_found.
        ok("/agent/balance/delete/single", j("{'id':%d}", id));
        fails("/agent/balance/search/single", j("{'id':%d}", id), "data_not_found");
        // The transfer is seeded, then approved through the program with status 2.
        long transfer = seed("/manage/service/agent/balance/transfer/add", j("{'ibNo':'%s','status':1}", ib));
        assertEquals(1, rows("/agent/balance/transfer/search/list", j("'ibNo':'%s'", ib)).size());
        ok("/agent/balance/transfer/approve", j("{'id':%d,'status':2}", transfer));
        assertEquals(2, one("/agent/balance/transfer/search/single", transfer).getIntValue("status"));
    }

    @Test
    void belongChanges() {
        ok("/agent/belong/change/add", j("{'cid':%d,'ibNo':'%s'}", n, ib));
        assertEquals(n, rows("/agent/belong/change/search/list", j("'ibNo':'%s'", ib)).getJSONObject(0).getLongValue("cid"));
        // The batch add answers one result per item, and the second item's code must be 200.
        JSONArray results = ok("/agent/belong/change/batch/add", j("[{'cid':%d,'ibNo':'%s'},{'cid':%d,'ibNo':'%s'}]", n + 1, ib, n + 2, ib)).getJSONArray("data");
        assertEquals(200, results.getJSONObject(1).getIntValue("code"));
        // After three adds for the same ib number, the third listed row must have cid n+2, so the
        // list order follows the order of the adds here.
        assertEquals(n + 2, rows("/agent/belong/change/search/list", j("'ibNo':'%s'", ib)).getJSONObject(2).getLongValue("cid"));
    }

    @Test
    void customExcludesAreKeptHere() {
        String p = "/agent/exclude/";
        // These excludes are kept by the program itself; an add without cid is refused with
        // cid_not_null.
        fails(p + "add", j("{'ibNo':'%s'}", ib), "cid_not_null");
        ok(p + "add", j("{'cid':%d,'ibNo':'%s','remark':'r'}", n, ib));
        long id = rows(p + "search/list", j("'ibNo':'%s'", ib)).getJSONObject(0).getLongValue("id");
        // Adding cid 1 to the ibNo filter must leave no rows, so both filters apply together.
        assertEquals(0, rows(p + "search/list", j("'ibNo':'%s','cid':1", ib)).size());
        ok(p + "update", j("{'id':%d,'cid':%d,'ibNo':'%s','remark':'r2'}", id, n, ib));
        assertEquals("r2", one(p + "search/single", id).getString("remark"));
        // j() is called with no arguments only for its quote swap.
        fails(p + "update", j("{'id':-1,'cid':1}"), "info_not_found");
        ok(p + "delete", j("{'ids':[%d]}", id));
        // After deletion, the single read answers info_not_found.
        fails(p + "search/single", j("{'id':%d}", id), "info_not_found");
    }

    @Test
    void customLinks() {
        // A link without ibId is refused with parameter_error.
        fails("/agent/custom/link/add", j("{'cid':%d}", n), "parameter_error");
        ok("/agent/custom/link/add", j("{'cid':%d,'ibId':%d}", n, n));
        assertEquals(n, rows("/agent/custom/link/search/list", j("'ibId':%d", n)).getJSONObject(0).getLongValue("cid"));
        // The link is found by ibId, but a filter on its cid alone must answer no rows.
        assertEquals(0, rows("/agent/custom/link/search/list", j("'cid':%d", n)).size());
    }

    @Test
    void pcExcludes() {
        String p = "/agent/pc/exclude/";
        // The add answers the new id. Delete here takes one id rather than an ids list.
        long id = ok(p + "add", j("{'ibNo':'%s','remark':'p'}", ib)).getLongValue("data");
        assertEquals(1, rows(p + "search/list", j("'ibNo':'%s'", ib)).size());
        ok(p + "update", j("{'id':%d,'remark':'q'}", id));
        assertEquals("q", one(p + "search/single", id).getString("remark"));
        ok(p + "delete", j("{'id':%d}", id));
        assertEquals(0, rows(p + "search/list", j("'ibNo':'%s'", ib)).size());
    }

    @Test
    void points() {
        // A point change of 3 is seeded, and its list's first row must show that point.
        seed("/manage/service/agent/point/change/add", j("{'ibNo':'%s','point':3}", ib));
        assertEquals(3, rows("/agent/point/change/list", j("'ibNo':'%s'", ib)).getJSONObject(0).getIntValue("point"));
        ok("/agent/point/specific/add", j("{'ibNo':'%s','symbol':'EURUSD','point':1}", ib));
        // An XAUUSD row is written straight into agent_point_union_specific, beside the EURUSD one
        // added through the program.
        jdbc.update("INSERT INTO agent_point_union_specific (ib_no, symbol, point) VALUES (?, 'XAUUSD', 2.5)", ib);
        // The first listed row must be the directly inserted XAUUSD row, and single must return it
        // by its id.
        JSONObject row = rows("/agent/point/specific/search/list", j("'ibNo':'%s'", ib)).getJSONObject(0);
        assertEquals("XAUUSD", row.getString("symbol"));
        assertEquals("XAUUSD", one("/agent/point/specific/search/single", row.getLongValue("id")).getString("symbol"));
        fails("/agent/point/specific/search/single", "{\"id\":-1}", "info_not_found");
        // init, save and points run in this order for agent n, and the saved symbol XAU must come
        // back as the first point.
        ok("/agent/point/vn/init", j("{'agentId':%d}", n));
        ok("/agent/point/vn/save", j("{'agentId':%d,'symbol':'XAU','point':2}", n));
        assertEquals("XAU", ok("/agent/point/vn/points", j("{'agentId':%d}", n)).getJSONArray("data").getJSONObject(0).getString("symbol"));
        // Two symbols are posted as a JSON array, and two items must be answered.
        assertEquals(2, ok("/agent/point/vn/addSymbol", j("[{'agentId':%d,'symbol':'EUR'},{'agentId':%d,'symbol':'GBP'}]", n, n)).getJSONArray("data").size());
    }

    @Test
    void ibInfo() throws Exception {
        // The ib is seeded with email "IB<n>@x.com", parent "P<n>" and name "N<n>".
        long id = seed("/manage/service/ib/add", j("{'ibNo':'%s','email':'%s@x.com','pibNo':'P%d','name':'N%d'}", ib, ib, n, n));
        assertEquals(id, rows("/ib/search/list", j("'ibNo':'%s'", ib)).getJSONObject(0).getLongValue("id"));
        // The export cells must run parent, ib number, name, email in this order.
        assertTrue(xlsx("/ib/search/list/export?startDate=20260101&endDate=20260201&email=&ibNo=" + ib).contains("P" + n + "|" + ib + "|N" + n + "|" + ib + "@x.com|"));
        // A hide update without id is refused with id_not_null.
        fails("/ib/update/hide", "{\"hide\":1}", "id_not_null");
        ok("/ib/update/hide", j("{'id':%d,'hide':1}", id));
        // 5 and -3 are sent; the single read below expects them back as 1 and 0.
        ok("/ib/update/pammManagerValid", j("{'id':%d,'pammManagerValid':5}", id));
        ok("/ib/update/pammValid", j("{'id':%d,'pammValid':-3}", id));
        // These four updates send only the id and are checked only for 200.
        for (String update : new String[]{"closeFunctions", "commission/approval", "login/group", "show/login/type"}) {
            ok("/ib/update/" + update, j("{'id':%d}", id));
        }
        JSONObject single = one("/ib/search/single", id);
        assertEquals(1, single.getIntValue("hide"));
        assertEquals(1, single.getIntValue("pammManagerValid"));
        assertEquals(0, single.getIntValue("pammValid"));
        assertEquals("N" + n, ok("/ib/search/ib/single", j("{'ibNo':'%s'}", ib)).getJSONObject("data").getString("name"));
        seed("/manage/service/ib/report/new/add", j("{'ibNo':'%s','stamp':'x'}", ib));
        // The row was seeded with stamp 'x', yet the list filtered with stamp 'other' must still
        // answer it.
        assertEquals(1, rows("/ib/report/new", j("'ibNo':'%s','stamp':'other'", ib)).size());
        seed("/manage/service/ib/tree/add", j("{'ibNo':'%s','pid':1}", ib));
        ok("/ib/tree", "{}");
        // After the tree call, the tree search answer, read as text, must contain the ib number.
        assertTrue(ok("/ib/tree/search", j("{'ibNo':'%s','pid':1}", ib)).getString("data").contains(ib));
        seed("/manage/service/ib/report/balance/add", j("{'ibNo':'%s','amount':4,'comment':'C%d'}", ib, n));
        assertEquals(4, rows("/ib/report/balance", j("'ibNo':'%s'", ib)).getJSONObject(0).getIntValue("amount"));
        // The balance export is matched by the seeded comment.
        assertTrue(xlsx("/ib/report/balance/export?startDate=20260101&endDate=20260201").contains("C" + n));
        seed("/manage/service/ib/report/withdrawal/add", j("{'ibNo':'%s','amount':6}", ib));
        // The withdrawal total is read from a top-level "sum" object, not from data.
        assertEquals(6, ok("/ib/report/withdrawal", j("{'ibNo':'%s'}", ib)).getJSONObject("sum").getIntValue("amount"));
        ok("/ib/point", j("{'ibNo':'%s'}", ib));
        ok("/ib/delete/single", j("{'id':%d}", id));
        // After delete/single, the single read answers data_not_found.
        fails("/ib/search/single", j("{'id':%d}", id), "data_not_found");
    }

    @Test
    void index() {
        seed("/manage/service/index/daily/data/add", j("{'date':'2026-01-05','deposit':%d}", n));
        // Two daily rows are seeded, one inside the requested month and one years before it.
        seed("/manage/service/index/daily/data/add", j("{'date':'2020-01-05','deposit':%d}", n + 1));
        String days = ok("/index/daily/data", "{\"startDate\":\"2026-01-01 00:00:00\",\"endDate\":\"2026-01-31 00:00:00\"}").getString("data");
        // The answer must hold only the in-window row's deposit; n and n+1 tell the two rows
        // apart.
        assertTrue(days.contains("\"deposit\":" + n) && !days.contains("\"deposit\":" + (n + 1)), days);
        seed("/manage/service/index/account/add", j("{'balance':%d,'accountNumber':4}", n));
        // The account index must answer the seeded balance n.
        assertEquals(n, ok("/index/account", null).getJSONObject("data").getLongValue("balance"));
        // The amount call is checked only for 200.
        ok("/index/amount", "{\"startDate\":\"2026-01-01 00:00:00\"}");
    }
}
