/*
 * Drives the trading-account routes. login() and del() write and read custom_login rows by jdbc,
 * and row() fills an Excel entity by reflection for excel() and upload(). Messages sent with jms
 * onto named queues start the program's consumers, whose effects await() polls for. Accounts kept
 * on the other side are seeded with sibling() and read back through this program's routes. Each
 * test keys its rows by uid() and small offsets of it, so the filters match only its own records.
 */
package com.crm.manager.customer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.entity.excel.CustomLoginActualSimulateExcelEntity;
import com.crm.manager.entity.excel.CustomLoginCompletionExcelEntity;
import com.crm.manager.entity.excel.CustomLoginExcelEntity;
import com.crm.manager.service.CustomLoginDeleteRecordService;

import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.core.JmsTemplate;

/**
 * The customs' trading accounts: those kept here (actual/simulate marks, completions, delete exclusions, deleted
 * accounts, group history, special calculations) and those the custom service keeps (accounts, demo accounts, login
 * history).
 */
class CustomLoginTest extends CustomApi {
    /**
     * Puts messages straight onto the completion callback, delete info and mark delete queues the
     * program listens to.
     */
    @Autowired
    private JmsTemplate jms;
    @Autowired
    private CustomLoginDeleteRecordService deleteRecordService;

    /**
     * Inserts an account whose c_id equals its login, with the given balance and del flag. The
     * tests use del 1 for marked accounts and 2 for deleted ones.
     */
    private void login(long login, String platform, double balance, int del) {
        jdbc.update("INSERT INTO custom_login (login, platform, c_id, balance, del, add_time) VALUES (?, ?, ?, ?, ?, NOW())",
                login, platform, login, balance, del);
    }

    /**
     * Reads the del flag. queryForObject throws when no row matches, so the account must exist.
     */
    private Integer del(long login) {
        return jdbc.queryForObject("SELECT del FROM custom_login WHERE login = ?", Integer.class, login);
    }

    /**
     * Sets the login, and the platform when it is not null, through public String setters found by
     * reflection, so any Excel entity with a setLogin works. A missing setter raises
     * NoSuchMethodException. The row is returned so it can be built inside the list.
     */
    private static <T> T row(T row, String login, String platform) throws Exception {
        row.getClass().getMethod("setLogin", String.class).invoke(row, login);
        if (platform != null) {
            row.getClass().getMethod("setPlatform", String.class).invoke(row, platform);
        }
        return row;
    }

    @Test
    void actualSimulateMarksAreKeptImportedAndExported() throws Exception {
        // imported is login + 1, an account that exists only through the Excel import below.
        long login = uid(), imported = login + 1;
        login(login, "MT5", 0, 0);
        assertEquals(200, call("/custom/login/actual/add", "{\"login\":" + login + ",\"platform\":\"MT5\"}").getIntValue("code"));
        // Marking the same login and platform a second time replies with a message instead of code
        // 200.
        assertEquals("账号已设置", msg("/custom/login/actual/add", "{\"login\":" + login + ",\"platform\":\"MT5\"}"));
        // The custom_login row holds balance 0, yet the list shows 12.5 after this add, so the
        // listed balance is read from the account added here.
        sibling("/manage/service/account/add", "{\"login\":" + login + ",\"platform\":\"MT5\",\"balance\":12.5}");
        JSONObject listed = rows("/custom/login/actual/search/list", "{\"login\":" + login + "}").getJSONObject(0);
        assertEquals("12.5", listed.getString("balance"));
        long id = listed.getLongValue("id");
        // The remark set by update shows both in the list and in the export filtered by cId and
        // login.
        call("/custom/login/actual/update", "{\"id\":" + id + ",\"login\":" + login + ",\"platform\":\"MT5\",\"remark\":\"r1\"}");
        assertEquals("r1", rows("/custom/login/actual/search/list", "{\"login\":" + login + "}").getJSONObject(0).getString("remark"));
        assertTrue(export("/custom/login/actual/search/list/export?cId=" + login + "&login=" + login + "&name=").contains("r1"));
        assertTrue(export("/custom/login/actual/template/export").contains("platform"));

        // The imported row carries platform MT4 and is listed with it, although imported has no
        // custom_login row.
        byte[] file = excel(CustomLoginActualSimulateExcelEntity.class,
                Collections.singletonList(row(new CustomLoginActualSimulateExcelEntity(), String.valueOf(imported), "MT4")));
        assertEquals(200, upload("/custom/login/actual/import/excel", file, "a.xlsx").getIntValue("code"));
        assertEquals("MT4", rows("/custom/login/actual/search/list", "{\"login\":" + imported + "}").getJSONObject(0).getString("platform"));

        call("/custom/login/actual/delete", "{\"ids\":[" + id + "]}");
        // After delete, the paged list reports a total of 0.
        assertEquals(0, call("/custom/login/actual/search/list", "{\"login\":" + login + "}").getJSONObject("page").getIntValue("total"));
    }

    @Test
    void completionsZeroTheBalanceThroughTheQueues() throws Exception {
        // empty has no custom_login row, yet a completion can still be added for it. login holds
        // balance 25 for the import path.
        long login = uid(), empty = login + 1;
        login(login, "MT5", 25, 0);
        assertEquals(200, call("/custom/login/completion/add", "{\"login\":" + empty + ",\"platform\":\"MT5\",\"status\":1}").getIntValue("code"));
        long id = rows("/custom/login/completion/search/list", "{\"login\":" + empty + "}").getJSONObject(0).getLongValue("id");
        // The update changes the platform to MT4, and the delete then leaves the single lookup
        // with info_not_found.
        call("/custom/login/completion/update", "{\"id\":" + id + ",\"login\":" + empty + ",\"platform\":\"MT4\"}");
        assertEquals("MT4", call("/custom/login/completion/search/single", "{\"id\":" + id + "}").getJSONObject("data").getString("platform"));
        call("/custom/login/completion/delete", "{\"ids\":[" + id + "]}");
        assertEquals("info_not_found", msg("/custom/login/completion/search/single", "{\"id\":" + id + "}"));
        assertTrue(export("/custom/login/completion/template/export").contains("login"));

        byte[] file = excel(CustomLoginCompletionExcelEntity.class, Collections.singletonList(row(new CustomLoginCompletionExcelEntity(), String.valueOf(login), "MT5")));
        // Importing login starts queue work that ends with status 2 and amount -25, the negative
        // of the balance 25, so the balance is brought to zero.
        upload("/custom/login/completion/import/excel", file, "c.xlsx");
        // The query text ends in "status = " so each await appends the status it waits for.
        String sql = "SELECT COUNT(*) FROM custom_login_completion WHERE login = " + login + " AND status = ";
        await(() -> jdbc.queryForObject(sql + 2, Integer.class) == 1);
        assertEquals(-25, jdbc.queryForObject("SELECT amount FROM custom_login_completion WHERE login = ?", Integer.class, login));
        String serial = jdbc.queryForObject("SELECT serial FROM custom_login_completion WHERE login = ?", String.class, login);
        // A callback carrying the row's serial and tradeStatus 2 moves the completion on to status
        // 3.
        jms.convertAndSend("CUSTOM_LOGIN_COMPLETION_CALLBACK", "{\"serial\":\"" + serial + "\",\"tradeStatus\":2}");
        await(() -> jdbc.queryForObject(sql + 3, Integer.class) == 1);
    }

    @Test
    void deleteExclusionsNeedALoginOrCid() {
        // cId is login + 1 and gets a custom_login row with del 1, which the exclusion by cId
        // resets.
        long login = uid(), cId = login + 1;
        login(cId, "MT5", 0, 1);
        // An exclusion needs a login or a cId; a platform alone is refused.
        assertEquals("parameter_error", msg("/custom/login/delete/exclude/add", "{\"platform\":\"MT5\"}"));
        call("/custom/login/delete/exclude/add", "{\"login\":" + login + ",\"platform\":\"MT5\",\"remark\":\"vip\"}");
        call("/custom/login/delete/exclude/add", "{\"cId\":" + cId + "}");
        // Adding the exclusion by cId sets this marked account back to del 0.
        assertEquals(0, del(cId));
        long id = rows("/custom/login/delete/exclude/search/list", "{\"login\":" + login + "}").getJSONObject(0).getLongValue("id");
        call("/custom/login/delete/exclude/update", "{\"id\":" + id + ",\"login\":" + (login + 2) + ",\"platform\":\"MT5\",\"remark\":\"vip2\"}");
        assertEquals("vip2", call("/custom/login/delete/exclude/search/single", "{\"id\":" + id + "}").getJSONObject("data").getString("remark"));
        // Both exclusion rows get ids a million higher, and id follows them. The updates below
        // reach the rows only through these new ids, and the cId row is found again by its c_id.
        jdbc.update("UPDATE custom_login_delete_exclude SET id = id + 1000000 WHERE login = ? OR c_id = ?", login + 2, cId);
        id += 1000000;
        assertEquals(200, call("/custom/login/delete/exclude/update", "{\"id\":" + id + ",\"login\":" + (login + 2) + ",\"platform\":\"MT5\"}").getIntValue("code"));
        long byCid = jdbc.queryForObject("SELECT id FROM custom_login_delete_exclude WHERE c_id = ?", Long.class, cId);
        // An exclusion keyed by cId updates with just an id and a cId.
        assertEquals(200, call("/custom/login/delete/exclude/update", "{\"id\":" + byCid + ",\"cId\":" + cId + "}").getIntValue("code"));
        // A second exclusion for login + 2 on MT4 still lets the MT5 one be updated.
        call("/custom/login/delete/exclude/add", "{\"login\":" + (login + 2) + ",\"platform\":\"MT4\"}");
        assertEquals(200, call("/custom/login/delete/exclude/update", "{\"id\":" + id + ",\"login\":" + (login + 2) + ",\"platform\":\"MT5\",\"remark\":\"vip3\"}").getIntValue("code"));
        call("/custom/login/delete/exclude/delete", "{\"ids\":[" + id + "]}");
        assertEquals("info_not_found", msg("/custom/login/delete/exclude/search/single", "{\"id\":" + id + "}"));
    }

    @Test
    void deletedAccountsAreRecordedMarkedAndRecovered() throws Exception {
        // Three accounts are involved. login and imported start deleted with del 2, while queued
        // has no row and is recorded through the batch route and the queue.
        long login = uid(), queued = login + 1, imported = login + 2;
        login(login, "MT5", 0, 2);
        login(imported, "MT5", 0, 2);
        assertEquals("login_not_null", msg("/custom/login/delete/record/add", "{}"));
        call("/custom/login/delete/record/add", "{\"login\":" + login + ",\"platform\":\"MT5\"}");
        call("/custom/login/delete/record/adds", "[{\"login\":" + queued + ",\"platform\":\"MT5\"}]");
        // The queue message for queued on MT4 adds a second record, so the test waits for two rows
        // for queued.
        jms.convertAndSend("CUSTOM_LOGIN_DELETE_INFO", "{\"login\":" + queued + ",\"platform\":\"MT4\"}");
        await(() -> jdbc.queryForObject("SELECT COUNT(*) FROM custom_login_delete_record WHERE login = ?", Integer.class, queued) == 2);

        long id = jdbc.queryForObject("SELECT id FROM custom_login_delete_record WHERE login = ?", Long.class, login);
        // Recover sets the account's del back to 0 and the record's status to 1. An unknown id
        // gives info_not_found.
        call("/custom/login/delete/recover", "{\"id\":" + id + "}");
        assertEquals(0, del(login));
        assertEquals(1, jdbc.queryForObject("SELECT status FROM custom_login_delete_record WHERE id = ?", Integer.class, id));
        assertEquals("info_not_found", msg("/custom/login/delete/recover", "{\"id\":-1}"));

        // The mark-delete message sets del to 1 and adds one custom_login_mark_delete row.
        jms.convertAndSend("CUSTOM_LOGIN_MARK_DELETE", "{\"login\":" + login + ",\"platform\":\"MT5\"}");
        await(() -> del(login) == 1);
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM custom_login_mark_delete WHERE login = ?", Integer.class, login));

        // A null platform leaves that field unset. The import then moves imported from del 2 back
        // to 0.
        byte[] file = excel(CustomLoginExcelEntity.class, Collections.singletonList(row(new CustomLoginExcelEntity(), String.valueOf(imported), null)));
        upload("/custom/login/delete/import/excel", file, "d.xlsx");
        assertEquals(0, del(imported));
        assertTrue(export("/custom/login/delete/template/export").contains("login"));

        // A delete record added with sibling() shows once in the delete list for login.
        sibling("/custom/login/delete/manage/add", "{\"login\":" + login + ",\"platform\":\"MT5\"}");
        assertEquals(1, rows("/custom/login/delete/search/list", "{\"login\":" + login + "}").size());
    }

    /**
     * The marking task has no trigger in the program; its rules are checked on the service.
     */
    @Test
    void idleAccountsAreMarkedAndLongMarkedOnesDeleted() throws Exception {
        // idle and kept are unmarked accounts added 100 days ago, old was marked 40 days ago, and
        // kept also gets an exclusion.
        long idle = uid(), old = idle + 1, kept = idle + 2;
        String add = "INSERT INTO custom_login (login, platform, balance, del, mark_del_time, add_time) VALUES (?, 'MT5', 0, ?, ?, DATE_SUB(NOW(), INTERVAL 100 DAY))";
        jdbc.update(add, idle, 0, null);
        // The 40L keeps 40 × 86400000 = 3,456,000,000 ms in long range; computed as int, the
        // product would overflow past 2,147,483,647.
        jdbc.update(add, old, 1, new java.util.Date(System.currentTimeMillis() - 40L * 86400000));
        jdbc.update(add, kept, 0, null);
        jdbc.update("INSERT INTO custom_login_delete_exclude (login, platform) VALUES (?, 'MT5')", kept);
        // The task marks idle as del 1 and moves old to del 2 with one delete record. It leaves
        // kept at 0 because of its exclusion.
        deleteRecordService.customLoginMarkDeleteTask();
        assertEquals(1, del(idle));
        assertEquals(2, del(old));
        assertEquals(0, del(kept));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM custom_login_delete_record WHERE login = ?", Integer.class, old));
    }

    @Test
    void groupHistorySpecialCalcsAndLoginHistory() {
        long login = uid();
        jdbc.update("INSERT INTO custom_login_group_history (login, platform, old_group, new_group, add_time) VALUES (?, 'MT5', 'a', 'b', NOW())", login);
        // The startDate bound is sent with seconds, and the row added now falls after it.
        assertEquals("b", rows("/custom/login/group/history/search/list", "{\"login\":" + login + ",\"startDate\":\"2020-01-01 00:00:00\"}")
                .getJSONObject(0).getString("newGroup"));
        // The login history id returned by the add is the first row listed for the custom, and the
        // single lookup returns its IP.
        long history = sibling("/custom/login/history/manager/add", "{\"customId\":" + login + ",\"loginIp\":\"10.0.0.7\"}").getLongValue("data");
        assertEquals(history, rows("/custom/login/history/searcher/list", "{\"customId\":" + login + "}").getJSONObject(0).getLongValue("id"));
        assertEquals("10.0.0.7", call("/custom/login/history/searcher/single", "{\"id\":" + history + "}").getJSONObject("data").getString("loginIp"));

        call("/custom/login/special/calc/add", "{\"login\":" + login + ",\"platform\":\"MT5\",\"rate\":0.5}");
        // A second add for the same login is refused with record_exists, even without a platform.
        assertEquals("record_exists", msg("/custom/login/special/calc/add", "{\"login\":" + login + "}"));
        long id = rows("/custom/login/special/calc/search/list", "{\"login\":" + login + "}").getJSONObject(0).getLongValue("id");
        call("/custom/login/special/calc/update", "{\"id\":" + id + ",\"login\":" + login + ",\"remark\":\"x\"}");
        assertEquals("x", call("/custom/login/special/calc/search/single", "{\"id\":" + id + "}").getJSONObject("data").getString("remark"));
        // This delete takes a single id rather than an ids list.
        call("/custom/login/special/calc/delete", "{\"id\":" + id + "}");
        assertEquals("info_not_found", msg("/custom/login/special/calc/search/single", "{\"id\":" + id + "}"));
    }

    @Test
    void accountsOfTheCustomServiceAreAddedListedAndExported() throws Exception {
        long customId = uid();
        // A platform unique to this test, P followed by the customId, is the filter for every list
        // and export below.
        String platform = "P" + customId;
        // Adding without a customId is refused.
        assertEquals("parameter_error", msg("/custom/login/add", "{\"platform\":\"" + platform + "\"}"));
        long id = call("/custom/login/add", "{\"customId\":" + customId + ",\"platform\":\"" + platform + "\",\"leverage\":100}").getLongValue("data");
        assertEquals(100, rows("/custom/login/search/list", "{\"platform\":\"" + platform + "\"}").getJSONObject(0).getIntValue("leverage"));
        // reset/status sets loginStatus 3, and a plain leverage update then replies with
        // loginStatus 0, so the update resets the status.
        call("/custom/login/update/reset/status", "{\"id\":" + id + ",\"loginStatus\":3}");
        assertEquals(3, call("/custom/login/search/custom/single", "{\"id\":" + id + "}").getJSONObject("data").getIntValue("loginStatus"));
        assertEquals(0, call("/custom/login/update", "{\"id\":" + id + ",\"leverage\":200}").getJSONObject("data").getIntValue("loginStatus"));
        // Both account lists refuse an empty query.
        assertEquals("parameter_error", msg("/custom/login/account/search/list", "{}"));
        assertEquals("parameter_error", msg("/custom/login/search/custom/list", "{}"));
        assertEquals(id, rows("/custom/login/search/custom/list", "{\"customId\":" + customId + "}").getJSONObject(0).getLongValue("id"));
        assertTrue(call("/custom/login/search/info", "{}").containsKey("types"));
        // The export works with every filter given and with only login and platform, and both
        // sheets contain CID.
        assertTrue(export("/custom/login/export?login=0&cId=0&email=&loginType=0&pIbNo=&platform=" + platform + "&startDate=&endDate=&status=0")
                .contains("CID"));
        assertTrue(export("/custom/login/export?login=&platform=" + platform).contains("CID"));
        call("/custom/login/delete", "{\"id\":" + id + "}");
        assertEquals(0, rows("/custom/login/search/list", "{\"platform\":\"" + platform + "\"}").size());

        // Demo accounts seeded with sibling() list by platform, or by custom when a customId is
        // given, which that list requires.
        sibling("/custom/login/demo/manage/add", "{\"customId\":" + customId + ",\"platform\":\"" + platform + "\",\"login\":9}");
        JSONArray demo = rows("/custom/login/demo/search/list", "{\"platform\":\"" + platform + "\"}");
        assertEquals(9, demo.getJSONObject(0).getIntValue("login"));
        assertEquals("parameter_error", msg("/custom/login/demo/search/custom/list", "{}"));
        assertEquals(9, rows("/custom/login/demo/search/custom/list", "{\"customId\":" + customId + "}").getJSONObject(0).getIntValue("login"));
    }
}
