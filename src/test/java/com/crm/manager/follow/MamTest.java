/*
 * Checks the manager's MAM and PAMM endpoints. Applications, MAM lists, PM entries, settings and
 * subscriptions are seeded into the stub and then listed, approved or deleted through the manager.
 * PM percent changes live in the manager's own database, so they are written with JdbcTemplate and
 * then driven through the list, detail and approve endpoints. After each approval mam_list is read
 * directly to see whether the percent moved.
 */
package com.crm.manager.follow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The MAM / PAMM jobs: applications, PM lists and settings kept by IB-SERVICE (its stand-in here), and the PM
 * percent changes kept by the manager.
 */
class MamTest extends SiblingApiTest {
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void applyIsListedApprovedByTheCallerAndDeleted() {
        long login = uniq();
        long id = seed("/manage/service/mam/apply/add", j("login", login, "status", 1));
        row("/mam/apply/list", j("login", login), "id", id);
        // The body names approver 999, yet the answer must carry the id of the admin user, so the
        // approver recorded is the caller, not the value sent.
        JSONObject approved = one("/mam/apply/approve", j("id", id, "status", 2, "approveUser", 999));
        assertEquals(jdbc.queryForObject("SELECT id FROM user_info WHERE username = 'admin'", Long.class), approved.getLong("approveUser"));
        ok("/mam/apply/delete", j("id", id));
        assertNull(find("/mam/apply/list", j("login", login), "id", id));
    }

    @Test
    void mamListLockAndPmDelete() {
        long login = uniq();
        long id = seed("/manage/service/mam/add", j("login", login, "name", "m" + login));
        assertEquals("m" + login, row("/mam/list", j("login", login), "id", id).getString("name"));
        ok("/mam/lock", j("id", id));
        long pm = seed("/manage/service/mam/pm/add", j("login", login));
        ok("/mam/pm/delete", j("ids", new long[] {pm}));
        // Deleting the same PM a second time answers data_not_found, which shows the first delete
        // took effect.
        assertEquals("data_not_found", msg("/mam/pm/delete", j("ids", new long[] {pm})));
    }

    @Test
    void settingsListAndApprove() {
        long mamListId = uniq();
        // The three setting kinds share one path shape, added under /manage/service/mam/<kind>/add
        // and listed and approved under /mam/<kind>/, so one loop covers all three with the same
        // mamListId.
        for (String kind : new String[] {"repwd", "pwd/reset", "leverage/apply"}) {
            long id = seed("/manage/service/mam/" + kind + "/add", j("mamListId", mamListId, "status", 1));
            row("/mam/" + kind + "/list", j("mamListId", mamListId), "id", id);
            ok("/mam/" + kind + "/approve", j("id", id, "status", 2));
            assertEquals(2, row("/mam/" + kind + "/list", j("mamListId", mamListId), "id", id).getIntValue("status"));
        }
    }

    @Test
    void subsApplyAndPamm() {
        long login = uniq();
        long id = seed("/manage/service/mam/subs/apply/add", j("login", login, "status", 1));
        row("/mam/subs/apply/list", j("login", login), "id", id);
        // Approving the subscription with status 3 must show 3 in the application list afterwards.
        ok("/mam/subs/approve", j("id", id, "status", 3));
        assertEquals(3, row("/mam/subs/apply/list", j("login", login), "id", id).getIntValue("status"));

        long pamm = seed("/manage/service/pamm/add", j("login", login, "name", "p" + login));
        row("/pamm/list", j("name", "p" + login), "id", pamm);
        // The PAMM subscription list for the new PAMM id must answer, first, the seeded login.
        assertEquals(login, rows("/pamm/subs", j("id", pamm)).getJSONObject(0).getLongValue("login"));
    }

    @Test
    void pmPercentChangeApprovalCarriesThePercentOnlyWhenPassed() {
        long login = uniq();
        // The list row starts at percent 0.1. Two change requests to 0.2 and 0.3 follow, both at
        // status 1, and reading them back ordered by id makes ids[0] the 0.2 request and ids[1]
        // the 0.3 one.
        jdbc.update("INSERT INTO mam_list (login, percent, status) VALUES (?, 0.1, 1)", login);
        Long listId = jdbc.queryForObject("SELECT id FROM mam_list WHERE login = ?", Long.class, login);
        String add = "INSERT INTO mam_pm_percent_change (mam_list_id, old_percent, new_percent, status) VALUES (?, 0.1, ?, 1)";
        jdbc.update(add, listId, 0.2);
        jdbc.update(add, listId, 0.3);
        Long[] ids = jdbc.queryForList("SELECT id FROM mam_pm_percent_change WHERE mam_list_id = ? ORDER BY id", Long.class, listId).toArray(new Long[0]);

        assertEquals(2, ok("/pm/percent/change/list", j("mamListId", listId)).getJSONObject("page").getIntValue("total"));
        // A freshly inserted change has status 1, and its detail must show the status name the
        // manager gives that status.
        assertEquals("待审核", one("/pm/percent/change/detail", j("id", ids[0])).getString("statusName"));
        // A missing id such as -1 answers info_not_found for detail and approve alike.
        assertEquals("info_not_found", msg("/pm/percent/change/detail", j("id", -1)));
        assertEquals("info_not_found", msg("/pm/percent/change/approve", j("id", -1, "status", 2)));

        // Rejecting ids[0] with status 3 must leave the list at 0.1. compareTo is used so that
        // differing decimal scales, 0.1 against 0.10, still count as equal.
        ok("/pm/percent/change/approve", j("id", ids[0], "status", 3, "approveDesc", "no"));
        assertEquals(0, new BigDecimal("0.1").compareTo(jdbc.queryForObject("SELECT percent FROM mam_list WHERE id = ?", BigDecimal.class, listId)));
        // Passing ids[1] with status 2 must copy its new percent, 0.3, into mam_list.
        ok("/pm/percent/change/approve", j("id", ids[1], "status", 2));
        assertEquals(0, new BigDecimal("0.3").compareTo(jdbc.queryForObject("SELECT percent FROM mam_list WHERE id = ?", BigDecimal.class, listId)));
        // The status filter 3 finds only the rejected change, whose approveDesc must hold the
        // reason sent.
        JSONObject rejected = rows("/pm/percent/change/list", j("mamListId", listId, "status", 3)).getJSONObject(0);
        assertEquals("no", rejected.getString("approveDesc"));
        // After the pass, the approve_user column of ids[1] is expected to be null.
        assertNull(jdbc.queryForObject("SELECT approve_user FROM mam_pm_percent_change WHERE id = ?", Long.class, ids[1]));
    }
}
