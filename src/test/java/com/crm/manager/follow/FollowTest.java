/*
 * Exercises the manager's copy-trading and competition endpoints end to end. Each test either
 * writes through the manager with ok or msg, or seeds rows straight into the stub service with
 * seed, and then reads them back through the manager's list, single and export endpoints. Every
 * test keys its rows on a fresh uniq() value. Because find matches by id or login inside a
 * 1000-row page, rows left by other tests or earlier runs do not disturb the asserts. The
 * commission levels are the exception, since each save replaces the whole list.
 */
package com.crm.manager.follow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;

import org.junit.jupiter.api.Test;

/**
 * The copy-trading jobs: deals, subscriptions, reports, wallets and the competition, kept by FOLLOW-SERVICE and
 * FOLLOW-TASK-SERVICE (their stand-in here); the game commission levels are kept by the manager.
 */
class FollowTest extends SiblingApiTest {

    @Test
    void commissionConfigSaveReplacesTheWholeList() {
        // Level 2 is sent before level 1, so reading level 1 at index 0 checks that the list comes
        // back ordered by level rather than in the order saved.
        ok("/follow/commission/config/add", "[{\"level\":2,\"ratio\":0.2},{\"level\":1,\"minAmount\":0,\"maxAmount\":100,\"ratio\":0.1}]");
        JSONArray list = rows("/follow/commission/config/list", null);
        assertEquals(2, list.size());
        assertEquals(1, list.getJSONObject(0).getIntValue("level"));
        // A second save with a single entry must leave only that entry. The list shrinks from 2
        // rows to 1 and the ratio read back is 0.3, so the save replaces the list instead of
        // appending to it.
        ok("/follow/commission/config/add", "[{\"level\":3,\"ratio\":0.3}]");
        list = rows("/follow/commission/config/list", null);
        assertEquals(1, list.size());
        assertEquals(0.3, list.getJSONObject(0).getDoubleValue("ratio"));
    }

    @Test
    void cptInfoAddedIsListedChangedAndDeleted() {
        String name = "cpt" + uniq();
        // Without a name the add is refused and answers only the message key.
        assertEquals("name_not_null", msg("/follow/cpt/info/add", j("status", 1)));
        long id = ok("/follow/cpt/info/add", j("name", name, "status", 1)).getLongValue("data");
        row("/follow/cpt/info/search/list", j("name", name), "id", id);
        assertTrue(rows("/follow/cpt/info", null).toJSONString().contains(name));
        ok("/follow/cpt/info/update", j("id", id, "status", 2));
        assertEquals(2, one("/follow/cpt/info/search/single", j("id", id)).getIntValue("status"));
        ok("/follow/cpt/info/delete", j("id", id));
        assertNull(find("/follow/cpt/info/search/list", j("name", name), "id", id));
    }

    @Test
    void cptRanksRecordsLuckyDrawsAndSigns() {
        long login = uniq();
        // Competition results and daily volumes exist only in the stub, so they are seeded there
        // and read back through the manager, each matched by this run's login.
        seed("/manager/service/follow/cpt/result/add", j("login", login, "rank", 1));
        seed("/manager/service/follow/cpt/daily/add", j("login", login, "volume", 3));
        assertEquals(1, row("/follow/cpt/result", j("login", login), "login", login).getIntValue("rank"));
        assertEquals(3, row("/follow/cpt/daily", j("login", login), "login", login).getIntValue("volume"));

        seed("/manager/service/follow/cpt/lottery/record/add", j("login", login, "prize", "cup"));
        assertEquals("cup", row("/follow/cpt/lottery/record/search/list", j("login", login), "login", login).getString("prize"));

        long lucky = seed("/manager/service/follow/cpt/lucky/add", j("login", login, "status", 1));
        row("/follow/cpt/lucky/search/list", j("login", login), "id", lucky);
        ok("/follow/cpt/lucky/update/status", j("id", lucky, "status", 5));
        // The update sends status 5 but the single read expects 2, so the assertion pins whatever
        // status the lucky-status endpoint stores, not the value in the body.
        assertEquals(2, one("/follow/cpt/lucky/search/single", j("id", lucky)).getIntValue("status"));

        long sign = seed("/manager/service/follow/cpt/sign/add", j("login", login, "status", 1));
        row("/follow/cpt/sign/search/list", j("login", login), "id", sign);
        // After the kickout the sign row must still be readable by id with its login intact, so
        // kickout does not remove it.
        ok("/follow/cpt/sign/kickout", j("id", sign));
        assertEquals(login, one("/follow/cpt/sign/search/single", j("id", sign)).getLongValue("login"));
    }

    @Test
    void dealAddedIsApprovedChangedExportedAndDeleted() throws Exception {
        long login = uniq();
        // dealLogin is required; a body holding only a nickname is refused with this key.
        assertEquals("deal_login_not_null", msg("/follow/deal/add", j("nickname", "x")));
        long id = ok("/follow/deal/add", j("dealLogin", login, "dealPlatform", "MT5", "nickname", "n1")).getLongValue("data");
        assertEquals("n1", row("/follow/deal/search/list", j("login", login), "id", id).getString("nickname"));
        // Approval sets status 2, and the update that follows must not reset it, which the second
        // single read checks.
        ok("/follow/deal/approve", j("id", id, "status", 2));
        ok("/follow/deal/update", j("id", id, "nickname", "n2"));
        assertEquals("n2", one("/follow/deal/search/single", j("id", id)).getString("nickname"));
        assertEquals(2, one("/follow/deal/search/single", j("id", id)).getIntValue("status"));

        // The export is fed from a row seeded in the stub with every exported field filled,
        // separate from the deal added above, whose status is now 2 while the export asks for
        // status=1.
        seed("/follow/deal/manager/add", j("login", login, "platform", "MT5", "status", 1, "dealLogin", login, "nickname", "nx",
                "dealLoginType", 6, "permissionDisplay", 1, "walletAmount", 1000, "frozenAmount", 2, "addTime", "2026-01-02 00:00:00"));
        // Every filter parameter is present, the unused ones empty. sheet answers the first
        // worksheet's XML with entities unescaped, so values can be matched as <t> cells.
        String sheet = sheet("/follow/deal/export?platform=MT5&login=" + login + "&status=1&pIbNo=&salesNo=&startDate=&endDate=");
        // The nickname and the wallet amount must appear as plain text cells, 1000 with no
        // decimals; the whole sheet is the failure message.
        assertTrue(sheet.contains("<t>nx</t>") && sheet.contains("<t>1000</t>"), sheet);
        ok("/follow/deal/delete", j("id", id));
        assertNull(find("/follow/deal/search/list", j("login", login), "id", id));
    }

    @Test
    void subscriptionIsChangedEndedExportedAndDeleted() throws Exception {
        long login = uniq();
        // The follower is login + 1, so deal and follow logins differ while both stay unique to
        // this run.
        long id = ok("/follow/deal/subscribe/subscribe", j("dealLogin", login, "followLogin", login + 1)).getLongValue("data");
        row("/follow/deal/subscribe/search/list", j("dealLogin", login), "id", id);
        ok("/follow/deal/subscribe/update", j("id", id, "status", 2));
        // Unsubscribe carries status 3, and the single read must then show 3 rather than the 2 set
        // by the update before it.
        ok("/follow/deal/subscribe/unsubscribe", j("id", id, "status", 3));
        assertEquals(3, one("/follow/deal/subscribe/search/single", j("id", id)).getIntValue("status"));

        seed("/follow/deal/subscribe/manager/add", j("dealLogin", login, "followLogin", login + 1, "dealPlatform", "MT5",
                "followPlatform", "MT4", "status", 1, "followType", 2, "followProfit", 5, "dealNickname", "dn"));
        String sheet = sheet("/follow/deal/subscribe/export?dealPlatform=MT5&followPlatform=MT4&dealLogin=" + login + "&followLogin="
                + (login + 1) + "&status=1&pIbNo=&salesNo=&startDate=20200101&endDate=");
        // followProfit seeded as 5 must be written to the sheet with two decimals, as 5.00.
        assertTrue(sheet.contains("<t>dn</t>") && sheet.contains("<t>5.00</t>"), sheet);
        ok("/follow/deal/subscribe/delete", j("id", id));
        assertNull(find("/follow/deal/subscribe/search/list", j("dealLogin", login), "id", id));
    }

    @Test
    void commissionReportsListAndExport() throws Exception {
        long login = uniq();
        seed("/manager/service/follow/report/commission/add", j("dealLogin", login, "followProfit", 7.5, "clear", 1, "ibNo", "IB7"));
        seed("/manager/service/follow/report/period/commission/add", j("dealLogin", login, "dealCId", 41, "ibNo", "IB8"));
        // The commission report answers a sum object beside its rows. With one seeded row for this
        // login, the followProfit total equals the seeded 7.5.
        assertEquals(7.5, ok("/follow/report/commission", j("dealLogin", login)).getJSONObject("sum").getDoubleValue("followProfit"));
        assertEquals(41, row("/follow/report/period/commission", j("dealLogin", login), "dealLogin", login).getIntValue("dealCId"));
        // Both exports share one query. The ibNo values IB7 and IB8 show which seeded row reached
        // which sheet.
        String query = "?dealLogin=" + login + "&followLogin=1&agentId=1&startDate=20200101&endDate=20300101";
        assertTrue(sheet("/follow/report/commission/export" + query).contains("IB7"));
        assertTrue(sheet("/follow/report/period/commission/export" + query).contains("IB8"));
    }

    @Test
    void walletsListAndSingle() {
        long customId = uniq();
        long id = seed("/follow/wallet/manager/add", j("customId", customId, "amount", 12));
        assertEquals(12, row("/follow/wallet/search/list", j("customId", customId), "customId", customId).getIntValue("amount"));
        // The wallet seeded in the stub is found by customId in the list and by its returned id in
        // the single read.
        assertEquals(customId, one("/follow/wallet/search/single", j("id", id)).getLongValue("customId"));
    }
}
