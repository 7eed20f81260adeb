/*
 * Runs the Wasabi card endpoints from user registration through card applications, cards and
 * several exports, then checks the Vaultody vault endpoints and the VaultsJob that copies vault
 * transactions into the program. The Wasabi test seeds rows through manager add endpoints and
 * expects each export to show the labels for the codes it seeded. The vault test first writes a
 * vault and three transactions directly to the Vaultody address with a plain RestTemplate, then
 * reads them back through the program. Running the job twice and still counting three kept rows
 * shows that a rerun adds no duplicates.
 */
package com.crm.manager.card;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.follow.SiblingApiTest;
import com.crm.manager.service.job.VaultsJob;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.client.RestTemplate;

/**
 * The Wasabi cards kept by UCARD-SERVICE (its stand-in here), and the Vaultody vaults (stubs/vaultody.py) with the
 * daily job that keeps their transactions.
 */
class WasabiVaultodyTest extends SiblingApiTest {
    /**
     * The Vaultody base address; the vault test posts vaults and transactions to it directly,
     * bypassing the program.
     */
    @Value("${vaultody.url}")
    private String vaultody;
    @Autowired
    private VaultsJob vaultsJob;

    @Test
    void wasabiCardsFromUserToExports() throws Exception {
        long cid = uniq();
        // Registering without a cid is refused with c_id_not_null.
        assertEquals("c_id_not_null", msg("/wasabi/merchant/user/register", j("email", "a@x.c")));
        ok("/wasabi/merchant/user/register", j("cid", cid, "lastName", "Li", "firstName", "Lei", "country", "CN"));
        long user = row("/wasabi/merchant/user/page", j("cid", cid), "cid", cid).getLongValue("id");
        ok("/wasabi/merchant/user/update", j("id", user, "cid", cid, "gender", "M"));
        String sheet = sheet("/wasabi/merchant/user/list/export", j("cid", cid));
        // The export must join the names first name first with no space, as "LeiLi", and show
        // gender "M" as "男".
        assertTrue(sheet.contains("LeiLi") && sheet.contains("男"), sheet);

        ok("/wasabi/card/apply", j("cid", cid, "amount", 2));
        long apply = row("/wasabi/card/apply/page", j("cid", cid), "cid", cid).getLongValue("id");
        // An application approved with status 2 must read back as 2 in details and show "审核通过" in
        // the export.
        ok("/wasabi/card/apply/approve", j("id", apply, "approveStatus", 2));
        assertEquals(2, one("/wasabi/card/apply/details", j("id", apply)).getIntValue("approveStatus"));
        assertTrue(sheet("/wasabi/card/apply/list/export", j("cid", cid)).contains("审核通过"));

        // Activating without a card number is refused with card_no_not_null.
        assertEquals("card_no_not_null", msg("/wasabi/card/activate", j()));
        // Activate already answers the card number here, before the card row is seeded on the next
        // line.
        assertEquals("c" + cid, one("/wasabi/card/activate", j("cardNo", "c" + cid)).getString("cardNo"));
        seed("/wasabi/manager/card/add", j("cid", cid, "cardNo", "c" + cid, "status", "success", "freezeStatus", 1, "freezeType", 2));
        assertEquals("c" + cid, row("/wasabi/card/page", j("cid", cid), "cid", cid).getString("cardNo"));
        sheet = sheet("/wasabi/card/list/export", j("cid", cid));
        // The seeded status "success", freezeStatus 1 and freezeType 2 must bring out "平台冻结", "成功"
        // and "正常" in the export.
        assertTrue(sheet.contains("平台冻结") && sheet.contains("成功") && sheet.contains("正常"), sheet);

        // The CVV query is only required to succeed with a card number and a googleCode.
        ok("/wasabi/card/query/cvv", j("cardNo", "c" + cid, "googleCode", "1"));

        // Each entry holds the resource path, the export suffix, the coded fields to seed as JSON,
        // and two labels the export must show; for example, transactionTime 0 is expected to print
        // as the epoch day 1970-01-01.
        String[][] exports = {
                {"/merchant/kyc", "/list/export", "{\"kycStatus\":2,\"status\":3}", "认证成功", "审核拒绝"},
                {"/card/transac", "/record/export", "{\"status\":\"refund\",\"type\":\"fee\",\"transactionTime\":0}", "已退款", "1970-01-01"},
                {"/card/wallet/record", "/export", "{\"status\":2,\"type\":6}", "人工调整", "成功"},
                {"/card/recharge", "/list/export", "{\"status\":\"fail\",\"rechargeType\":2,\"approveStatus\":1}", "人工充值", "待审核"},
                {"/card/withdraw", "/list/export", "{\"status\":\"pending\",\"type\":2,\"transactionTime\":0}", "注销退款", "待处理"},
                {"/card/3ds/transaction", "/list/export", "{\"type\":\"otp\"}", "验证码", "Li"}};
        for (String[] e : exports) {
            JSONObject row = JSON.parseObject(e[2]);
            // cid puts the row under this run's export filter, and lastName gives the 3ds sheet
            // the "Li" it must contain.
            row.putAll(j("cid", cid, "lastName", "Li"));
            // Only the transaction record export ends in /record/export, and its rows are seeded
            // under /wasabi/manager/card/transac/record/add; the other resources seed at
            // /wasabi/manager + path + /add.
            String res = e[0] + (e[1].equals("/record/export") ? "/record" : "");
            seed("/wasabi/manager" + res + "/add", row);
            sheet = sheet("/wasabi" + e[0] + e[1], j("cid", cid));
            // The resource path leads the failure message, so the failing export can be told
            // apart.
            assertTrue(sheet.contains(e[3]) && sheet.contains(e[4]), e[0] + ": " + sheet);
        }
        row("/wasabi/card/recharge/page", j("cid", cid), "cid", cid);

        // One body carries every field that any listed call reads, so a single object serves the
        // whole loop.
        JSONObject card = j("cardNo", "c" + cid, "cid", cid, "amount", 1, "orderNo", "o" + cid, "lang", "en");
        // Each of these endpoints is only required to succeed.
        for (String p : new String[] {"/card/types/page", "/card/types", "/card/type/config/update", "/merchant/user/address/update",
                "/merchant/user/rate/config", "/merchant/kyc/page", "/merchant/kyc/manual/submit", "/card/apply/progress",
                "/card/recharge", "/card/wallet/balance", "/card/wallet/record/page", "/card/recharge/order", "/card/balance",
                "/card/wallet/balance/update", "/card/password/reset", "/card/transac/page", "/card/freeze", "/card/unfreeze",
                "/card/country", "/card/occupation/list", "/get/activation/code", "/card/info/refresh", "/recharge/default/amount",
                "/card/photo/manually", "/card/withdraw", "/card/cancel", "/card/info/query", "/card/account/dropdown",
                "/card/query/user/list", "/card/withdraw/page", "/card/3ds/transaction/page"}) {
            ok("/wasabi" + p, card);
        }
        // The seeded KYC status id must lead back to this cid through the single lookup.
        long kyc = seed("/wasabi/manager/kyc/status/add", j("cid", cid));
        assertEquals(cid, one("/wasabi/kyc/status/single", j("id", kyc)).getLongValue("cid"));
        // A recharge seeded as pending, with approveStatus 1, is what the approve call moves to
        // status 2.
        long deposit = seed("/wasabi/manager/card/recharge/add", j("cid", cid, "approveStatus", 1));
        ok("/wasabi/card/recharge/approve", j("id", deposit, "approveStatus", 2));
    }

    @Test
    void vaultsTheirTransactionsAndTheDailyJob() throws Exception {
        String vault = "v" + uniq();
        // A plain RestTemplate is used because the Vaultody address is absolute and needs no admin
        // token.
        RestTemplate http = new RestTemplate();
        http.postForObject(vaultody + "/vaults", j("id", vault, "name", "main"), String.class);
        // Three transactions t1 to t3 get amounts 1.1 to 1.3 and createdTimestamp 1 to 3; only t2
        // is failed.
        for (int i = 1; i <= 3; i++) {
            http.postForObject(vaultody + "/vaults/" + vault + "/transactions", j("id", vault + "t" + i, "amount", "1." + i,
                    "status", i == 2 ? "failed" : "success", "createdTimestamp", i), String.class);
        }
        assertTrue(ok("/vaultody/vaults/list", null).getJSONArray("data").toJSONString().contains(vault));
        // With three transactions and limit 2, the page holds two rows and hasMore is true.
        JSONObject page = one("/vaultody/vaults/transactions", j("vaultId", vault, "limit", 2));
        assertEquals(2, page.getJSONArray("list").size());
        assertTrue(page.getBooleanValue("hasMore"));
        assertEquals("vault_id_not_null_error", msg("/vaultody/vaults/transactions", j()));
        // A vaultId of a single space is refused like a missing one, so the check is on blank
        // values and not only on null.
        assertEquals("vault_id_not_null_error", msg("/vaultody/transaction/search/list", j("vaultId", " ")));
        // Even with limit 2, the export must contain t3.
        assertTrue(sheet("/vaultody/export", j("vaultId", vault, "limit", 2)).contains(vault + "t3"));

        vaultsJob.vaultsJob();
        // The second run must not add rows: the total below stays 3.
        vaultsJob.vaultsJob();
        JSONObject kept = ok("/vaultody/transaction/search/list", j("vaultId", vault));
        assertEquals(3, kept.getJSONObject("page").getIntValue("total"));
        JSONArray rows = kept.getJSONArray("data");
        // t3 carries the highest createdTimestamp and comes first, so kept rows are listed newest
        // first.
        assertEquals(vault + "t3", rows.getJSONObject(0).getString("id"));
        // Filtering by status failed must leave only t2.
        assertEquals(1, rows("/vaultody/transaction/search/list", j("vaultId", vault, "status", "failed")).size());
    }
}
