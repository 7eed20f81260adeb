/*
 * Runs the card service's HTTP endpoints end to end: app settings, blockchain and rate configs,
 * permissions, id-type configs, files, card numbers imported from Excel, operation records, wallet
 * withdrawals, addresses and deposits, global transfers and issuer cards. Most tests take a fresh
 * value from uniq() as a key or cid, so a later page, list or export query finds this run's rows.
 * A test creates rows through an add, apply or seed endpoint, then reads them back by that key and
 * compares fields. The private crud helper runs add, page, update, page, delete, page for any
 * setting keyed by one field. Export checks search the sheet text for the labels expected for the
 * codes that were seeded.
 */
package com.crm.manager.card;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.entity.excel.CardNumberExcelEntity;
import com.crm.manager.follow.SiblingApiTest;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The card jobs kept by UCARD-SERVICE (its stand-in here): the app's settings, chains, files, id types, card numbers,
 * operations, permissions, wallets, transfers and the cards themselves.
 */
class UcardTest extends SiblingApiTest {
    /**
     * The bytes sent by every image upload below, under a .png name; the tests expect each
     * endpoint to accept them.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};

    /**
     * add, page by a unique value, update to another, delete by ids: the life of a setting kept by the service.
     */
    private void crud(String base, String page, String key, Object value, Object changed) {
        // Every added row carries a name and a lang next to the key under test; appSettings shows
        // that a problem type without a name is refused.
        JSONObject add = j("name", "n", "lang", "en");
        add.put(key, value);
        // The new id comes back in data and is reused by update, the page checks and delete.
        long id = ok(base + "/add", add).getLongValue("data");
        // The page is filtered by the value just added, and the row found must carry the id just
        // added.
        row(base + page, j(key, value), "id", id);
        ok(base + "/update", j("id", id, key, changed));
        // The row must now be found under the changed value, which shows that the update wrote the
        // key.
        row(base + page, j(key, changed), "id", id);
        ok(base + "/delete", j("ids", new long[] {id}));
        // After the delete the row must no longer turn up under its changed value; find answering
        // null is the pass condition.
        assertNull(find(base + page, j(key, changed), "id", id));
    }

    @Test
    void appSettings() {
        // Four settings resources share one life cycle; string keys get a letter prefix, while the
        // numeric typeId takes the bare value.
        crud("/ucard/app/version", "/page", "platform", "p" + uniq(), "p" + uniq());
        crud("/ucard/app/common/problem", "/page", "typeId", uniq(), uniq());
        crud("/ucard/app/privacy/policy", "/page", "lang", "l" + uniq(), "l" + uniq());
        crud("/ucard/app/common/problem/type", "/page", "lang", "l" + uniq(), "l" + uniq());
        // A detail query without a platform is refused by message rather than answered.
        assertEquals("platform_not_null", msg("/ucard/app/version/detail", j()));
        String platform = "p" + uniq();
        // Two versions are added for one platform, and detail must answer the later "2", so detail
        // yields the newest version of a platform.
        ok("/ucard/app/version/add", j("platform", platform, "version", "1"));
        ok("/ucard/app/version/add", j("platform", platform, "version", "2"));
        assertEquals("2", ok("/ucard/app/version/detail", j("platform", platform)).getJSONObject("data").getString("version"));
        assertEquals("name_not_null", msg("/ucard/app/common/problem/type/add", j("lang", "en")));
        // The dropdown is only required to succeed when it is filtered by lang.
        ok("/ucard/app/common/problem/type/dropdown", j("lang", "en"));
    }

    @Test
    void chainsIdTypesAndPermissions() {
        // Blockchain configs are keyed by chain name and rate configs by blockchainId; both go
        // through the same crud life cycle.
        crud("/ucard/blockchain/config", "/page", "chain", "c" + uniq(), "c" + uniq());
        crud("/ucard/blockchain/rate/config", "/page", "blockchainId", uniq(), uniq());
        String chain = "c" + uniq();
        ok("/ucard/blockchain/config/add", j("chain", chain));
        // The dropdown takes no body, and its data, read as one string, must name the chain added
        // just before.
        assertTrue(ok("/ucard/blockchain/dropdown", null).getString("data").contains(chain));
        crud("/ucard/permission", "/page", "cid", uniq(), uniq());

        String country = "C" + uniq();
        // The add endpoint takes a JSON array, so two id types for one country are created in a
        // single call.
        ok("/ucard/id/type/config/add", "[{\"country\":\"" + country + "\",\"idType\":1},{\"country\":\"" + country + "\",\"idType\":2}]");
        JSONArray list = rows("/ucard/id/type/config/list", j("country", country));
        assertEquals(2, list.size());
        // The update body carries only id and idType, so the country stays and both rows still
        // match the list filter.
        ok("/ucard/id/type/config/update", j("id", list.getJSONObject(0).get("id"), "idType", 3));
        ok("/ucard/id/type/config/delete", j("ids", new Object[] {list.getJSONObject(0).get("id")}));
        // Deleting the first config leaves one of the two under the country.
        assertEquals(1, rows("/ucard/id/type/config/list", j("country", country)).size());
    }

    @Test
    void filesAreCheckedAndKept() {
        // The general upload answers the stored path in data, which must start with /wasabi/.
        assertTrue(upload("/ucard/file/upload", "a.png", PNG).getString("data").startsWith("/wasabi/"));
        assertEquals("upload_success", upload("/ucard/file/manager/upload", "a.png", PNG).getString("msg"));
        // A video upload with neither a file name nor content is refused with
        // upload_file_not_null.
        assertEquals("upload_file_not_null", upload("/ucard/file/upload/video", null, null).getString("msg"));
        // File records are paged through /search/list rather than /page, keyed by name.
        crud("/ucard/file", "/search/list", "name", "f" + uniq(), "f" + uniq());
    }

    @Test
    void cardNumbersImportedFromExcel() throws Exception {
        // The second row is the same number with an "x" in front, so it is not all digits.
        String number = String.valueOf(uniq());
        List<CardNumberExcelEntity> rows = new ArrayList<>();
        for (String n : new String[] {number, "x" + number}) {
            CardNumberExcelEntity row = new CardNumberExcelEntity();
            // Both numbers are padded with spaces; the list later finds the first by its bare
            // digits, so the test expects the import to trim them.
            row.setCardNumber(" " + n + " ");
            rows.add(row);
        }
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        // EasyExcel writes the rows as an xlsx workbook into memory; the same bytes are sent twice
        // below.
        EasyExcel.write(xlsx, CardNumberExcelEntity.class).sheet(0).doWrite(rows);
        // The same workbook under a .csv name is refused by message, so the import judges the file
        // by its name.
        assertEquals("请上传Excel文件", upload("/ucard/number/import", "n.csv", xlsx.toByteArray()).getString("msg"));
        assertEquals(200, upload("/ucard/number/import", "n.xlsx", xlsx.toByteArray()).getIntValue("code"));
        JSONArray list = rows("/ucard/number/list", j("cardNumber", number));
        // Exactly one row is kept for the digits, and none for the "x" number, so the import drops
        // a number that holds a letter.
        assertEquals(1, list.size());
        assertEquals(0, rows("/ucard/number/list", j("cardNumber", "x" + number)).size());
        long id = list.getJSONObject(0).getLongValue("id");
        // Status 1 is set before the dropdown check that follows.
        ok("/ucard/number/update/status", j("id", id, "status", 1));
        // the dropdown lists only the numbers of status 1
        row("/ucard/number/dropdown", j("cardNumber", number, "status", 0), "id", id);
        // Verify is only required to succeed for a number that was just imported and enabled.
        ok("/ucard/number/verify", j("cardNumber", number));
        ok("/ucard/number/delete", j("ids", new long[] {id}));
        // The template export must carry the card-number header "卡号".
        assertTrue(sheet("/ucard/number/template/export", j()).contains("卡号"));
    }

    @Test
    void operationsAreListedAndExported() throws Exception {
        long cid = uniq();
        // An operation of type 3 is seeded for a fresh cid, with names and a mobile to look for in
        // the export.
        seed("/ucard/operate/manager/add", j("cid", cid, "operateType", 3, "lastName", "Doe", "firstName", "Jo", "mobile", "555"));
        assertEquals(3, row("/ucard/operate/page", j("cid", cid), "cid", cid).getIntValue("operateType"));
        String sheet = sheet("/ucard/operate/record/export", j("cid", cid));
        // The export must show "冻结" for type 3, the names joined last name first as "Doe Jo", and
        // the mobile; the sheet is the failure message, so a failed run prints it.
        assertTrue(sheet.contains("冻结") && sheet.contains("Doe Jo") && sheet.contains("555"), sheet);
    }

    @Test
    void walletWithdrawalsAddressesAndDeposits() throws Exception {
        long cid = uniq();
        ok("/ucard/wallet/withdraw/apply", j("cid", cid, "amount", 5));
        // The withdrawal's id comes from the page, because apply does not return one.
        long id = row("/ucard/wallet/withdraw/page", j("cid", cid), "cid", cid).getLongValue("id");
        // Approving with status 2 must be read back as status 2 on the page.
        ok("/ucard/wallet/withdraw/approve", j("id", id, "status", 2));
        assertEquals(2, row("/ucard/wallet/withdraw/page", j("cid", cid), "id", id).getIntValue("status"));
        ok("/ucard/wallet/withdraw/cancel", j("id", id));
        String sheet = sheet("/ucard/wallet/withdraw/list/export", j("cid", cid));
        // After the cancel, the export still shows "审核通过", the label expected for status 2.
        assertTrue(sheet.contains("审核通过"), sheet);

        // seed answers the new address id, which the reset and the page lookup use.
        long address = seed("/ucard/wallet/manager/address/add", j("cid", cid, "address", "a1"));
        ok("/ucard/wallet/address/reset", j("id", address));
        // After the reset, the address still reads "a1".
        assertEquals("a1", row("/ucard/wallet/address/page", j("cid", cid), "id", address).getString("address"));

        // The deposit status is sent as the string "1", and txHash is made unique per cid so the
        // page check can match it.
        seed("/ucard/wallet/manager/deposit/add", j("cid", cid, "status", "1", "txHash", "h" + cid));
        assertEquals("h" + cid, row("/ucard/wallet/deposit/page", j("cid", cid), "cid", cid).getString("txHash"));
        // The deposit export must show "成功" for the seeded status.
        assertTrue(sheet("/ucard/wallet/deposit/list/export", j("cid", cid)).contains("成功"));
    }

    @Test
    void globalTransfers() throws Exception {
        long cid = uniq();
        // Creating an order answers its id in data.
        long id = ok("/ucard/global/create/order", j("cid", cid, "sendCurrency", "USD", "sendAmount", 10)).getLongValue("data");
        JSONObject page = ok("/ucard/global/order/page/list", j("cid", cid));
        // The page answers a sum object next to the rows; with one order of 10 for this cid,
        // sendAmount sums to 10.
        assertEquals(10, page.getJSONObject("sum").getIntValue("sendAmount"));
        ok("/ucard/global/order/approve", j("id", id, "approveStatus", 2));
        assertEquals(2, ok("/ucard/global/order/details", j("id", id)).getJSONObject("data").getIntValue("approveStatus"));
        String sheet = sheet("/ucard/global/order/list/export", j("cid", cid));
        // One approved order must bring out both "待处理" and "审核通过" in the export.
        assertTrue(sheet.contains("待处理") && sheet.contains("审核通过"), sheet);
        // Each remaining global endpoint is only required to succeed when given the same currency
        // body.
        for (String p : new String[] {"/currencies/list", "/currencies/dropdown", "/currencies/field/list", "/field/params",
                "/currencies/config", "/query/exchange/rate", "/query/latest/exchange/rate", "/query/bank/cities",
                "/query/currencies/config", "/cancel/order", "/supplementary/data", "/receiver/user/list", "/currencies/save"}) {
            ok("/ucard/global" + p, j("currency", "USD"));
        }
        // A receiver is seeded only so that the delete endpoint has a real id to remove.
        long receiver = seed("/ucard/global/manager/receiver/user/add", j("cid", cid));
        ok("/ucard/global/receiver/user/delete", j("id", receiver));
    }

    @Test
    void cardsOfTheUcardIssuer() {
        long cid = uniq();
        // The email is built from the cid, so each run registers a distinct address.
        ok("/ucard/merchant/user/register", j("cid", cid, "email", cid + "@x.c"));
        // The user's id comes from the page by cid, because register does not answer one.
        long user = row("/ucard/merchant/user/page", j("cid", cid), "cid", cid).getLongValue("id");
        ok("/ucard/merchant/user/update", j("id", user, "cid", cid, "mobile", "1"));
        ok("/ucard/card/apply", j("cid", cid, "amount", 3));
        row("/ucard/card/apply/page", j("cid", cid), "cid", cid);
        seed("/ucard/manager/card/add", j("cid", cid, "cardNo", "c" + cid));
        assertEquals("c" + cid, row("/ucard/card/page", j("cid", cid), "cid", cid).getString("cardNo"));
        // Activate must answer the card with the number that was seeded for this cid.
        assertEquals("c" + cid, one("/ucard/card/activate", j("cardNo", "c" + cid)).getString("cardNo"));
        seed("/ucard/manager/card/recharge/add", j("cardNo", "c" + cid, "amount", 4));
        // The recharge of 4 must be the first entry of the records list for the card.
        assertEquals(4, ok("/ucard/card/recharge/records", j("cardNo", "c" + cid)).getJSONObject("data").getJSONArray("list")
                .getJSONObject(0).getIntValue("amount"));
        seed("/ucard/manager/transfer/add", j("merchantOrderNo", "m" + cid, "sendAmount", 6));
        // The seeded transfer is found by its merchant order number, and its sendAmount must read
        // 6.
        assertEquals(6, ok("/ucard/transfer/orders", j("merchantOrderNo", "m" + cid)).getJSONObject("data").getJSONArray("list")
                .getJSONObject(0).getIntValue("sendAmount"));
        // each call's entity takes the fields it has
        JSONObject card = j("cardNo", "c" + cid, "cid", cid, "orderNo", "o" + cid, "merchantOrderNo", "m" + cid, "sendCurrency", "USD");
        // Each of these endpoints is only required to succeed; none of their answers is checked.
        for (String p : new String[] {"/card/types/page", "/card/types", "/merchant/account", "/merchant/kyc/page", "/merchant/kyc/upload",
                "/merchant/kyc/submit", "/merchant/kyc/status", "/card/apply/progress", "/card/recharge/estimate", "/card/recharge",
                "/card/recharge/order", "/card/recharge/page", "/card/password/reset",
                "/card/transac/page", "/card/transac", "/card/freeze", "/card/unfreeze", "/transfer/banks", "/transfer/rate",
                "/transfer/validate", "/transfer/validate/payer", "/transfer/validate/payee", "/transfer",
                "/transfer/page", "/transfer/dispute", "/transfer/order/result", "/callback", "/card/country"}) {
            ok("/ucard" + p, card);
        }
        // The balance call takes no body at all.
        ok("/ucard/card/balance", null);
        assertEquals(200, upload("/ucard/upload/file", "a.png", PNG).getIntValue("code"));
    }
}
