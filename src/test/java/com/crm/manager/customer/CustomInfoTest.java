/*
 * Checks customs kept in this program's database. custom() inserts a custom_info row through jdbc
 * and returns its id, and the tests drive list, approval, password, export, KYC and remark routes
 * over that row, checking replies and table contents. Seal checks go through a Redis blacklist
 * key, and profile changes start from a custom made with sibling(). Within each test the order
 * matters, because later steps read the state that earlier approvals leave.
 */
package com.crm.manager.customer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.rely.backend.service.RedisService;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The customs themselves: lists by state, real-name approval, password, export, seals, and the profile changes the
 * custom service makes; their approvals, subscriptions, KYC checks, news and remarks.
 */
class CustomInfoTest extends CustomApi {
    /**
     * Lets the test place a blacklist entry directly, so the seal check can be seen turning true.
     */
    @Autowired
    private RedisService redisService;

    private long custom(long cId, int status, Integer applyRealStatus) {
        jdbc.update("INSERT INTO custom_info (c_id, email, first_name, last_name, country, status, potential_status, apply_real_status, add_time)"
                + " VALUES (?, ?, 'Ann', 'Lee', 'US', ?, 0, ?, NOW())", cId, cId + "@x.com", status, applyRealStatus);
        return jdbc.queryForObject("SELECT id FROM custom_info WHERE c_id = ?", Long.class, cId);
    }

    @Test
    void customsAreListedByStateApprovedAndExported() throws Exception {
        // Two neighbouring cIds are made. The first has status 1 and apply_real_status 1 and shows
        // in the approve list. The second has status 0 and no application, and shows only in the
        // potential list.
        long cId = uid(), potential = cId + 1;
        long id = custom(cId, 1, 1);
        custom(potential, 0, null);
        JSONArray approve = rows("/custom/search/approve", "{\"cId\":" + cId + "}");
        assertEquals(1, approve.size());
        // The name field joins first and last name with a space.
        assertEquals("Ann Lee", approve.getJSONObject(0).getString("name"));
        assertEquals(0, rows("/custom/search/approve", "{\"cId\":" + potential + "}").size());
        assertEquals(1, rows("/custom/search/potential", "{\"cId\":" + potential + "}").size());
        assertEquals("not_permit", msg("/custom/search/other/single", "{\"id\":" + cId + "}"));

        // Rejecting with status 3 needs a reason, and status 1 is not an accepted outcome. Status
        // 2 approves, after which approving again fails with cannot_appove, so a real-name
        // application is approved once.
        assertEquals("input_reject_reason", msg("/custom/approve/real", "{\"id\":" + id + ",\"status\":3}"));
        assertEquals("parameter_error", msg("/custom/approve/real", "{\"id\":" + id + ",\"status\":1}"));
        assertEquals(200, call("/custom/approve/real", "{\"id\":" + id + ",\"status\":2}").getIntValue("code"));
        assertEquals(2, call("/custom/search/real/single", "{\"id\":" + cId + "}").getJSONObject("data").getIntValue("status"));
        assertEquals("cannot_appove", msg("/custom/approve/real", "{\"id\":" + id + ",\"status\":2}"));
        // The export is filtered to status 2 and potential status 0, matching the custom just
        // approved.
        assertTrue(export("/custom/real/export?cId=" + cId + "&email=&identity=&ibNo=&sourceCode=&startDate=&endDate=&status=2&potentialStatus=0")
                .contains(cId + "@x.com"));

        // After de-approval the custom shows once more in the approve list.
        assertEquals(200, call("/custom/de/approve", "{\"id\":" + id + "}").getIntValue("code"));
        assertEquals(1, rows("/custom/search/approve", "{\"cId\":" + cId + "}").size());

        call("/custom/update/password", "{\"id\":" + id + ",\"password\":\"abc\"}");
        // The stored value differs from the plain abc that was sent, so the route transforms the
        // password before saving it.
        assertEquals("9098b617171e5464c43a69093fed6963", jdbc.queryForObject("SELECT password FROM custom_info WHERE id = ?", String.class, id));
        assertEquals("parameter_error", msg("/custom/account/search/real", "{}"));
    }

    @Test
    void sealedCustomLoginsAreCheckedAndUnsealed() {
        String name = "u" + uid();
        // With no key the check reports false. Saving BLACK_LIST:PREFIX_CUSTOM followed by the
        // login name makes it true, and unseal turns it back to false.
        assertEquals(false, call("/custom/check/seal", "{\"loginName\":\"" + name + "\"}").getBoolean("data"));
        redisService.save("BLACK_LIST:PREFIX_CUSTOM" + name, "1");
        assertEquals(true, call("/custom/check/seal", "{\"loginName\":\"" + name + "\"}").getBoolean("data"));
        call("/custom/unseal", "{\"loginName\":\"" + name + "\"}");
        assertEquals(false, call("/custom/check/seal", "{\"loginName\":\"" + name + "\"}").getBoolean("data"));
    }

    @Test
    void profileChangesGoToTheCustomService() {
        // The custom is made with sibling(), and its id comes back in data. update/info then
        // replies with the changed record.
        long id = sibling("/custom/manage/add", "{\"email\":\"p" + uid() + "@x.com\",\"phone\":\"1\"}").getLongValue("data");
        assertEquals("9", call("/custom/update/info", "{\"id\":" + id + ",\"phone\":\"9\"}").getJSONObject("data").getString("phone"));
        // Without an id the update is refused with id_not_null, and other/update is refused with
        // not_permit even with an id.
        assertEquals("id_not_null", msg("/custom/update/info", "{}"));
        assertEquals("not_permit", msg("/custom/other/update", "{\"id\":" + id + "}"));
        assertEquals(200, call("/custom/update/level", "{\"id\":" + id + ",\"level\":2}").getIntValue("code"));
        assertTrue(upload("/custom/upload/head/picture/" + id, new byte[]{1}, "head.png").getString("data").endsWith("/head.png"));
    }

    @Test
    void approvalsSubscriptionsNewsAndRemarksOfACustom() throws Exception {
        long cId = uid(), id = custom(cId, 2, 2);
        jdbc.update("INSERT INTO custom_approve (custom_id, status, approve_desc, approve_time) VALUES (?, 3, 'blurred', NOW())", id);
        // approve_desc comes back as approveDesc on the list.
        assertEquals("blurred", rows("/custom/approve/search/list", "{\"customId\":" + id + "}").getJSONObject(0).getString("approveDesc"));

        jdbc.update("INSERT INTO custom_email_subscribe_record (custom_id, email, subscribe, add_time) VALUES (?, ?, 1, NOW())", id, cId + "@x.com");
        assertEquals(1, rows("/custom/email/subscribe/record/search/list", "{\"email\":\"" + cId + "@x.com\"}").size());
        String subscribed = export("/custom/email/subscribe/record/export?email=" + cId + "@x.com");
        assertTrue(subscribed.contains(cId + "@x.com"));
        // The regex takes the value of cell A2 in the sheet XML, the first data row under the
        // header. BigDecimal reads it whether it is written plain or with an exponent, and its
        // long value must equal cId.
        assertEquals(cId, new BigDecimal(subscribed.replaceAll("(?s).*<c r=\"A2\"[^>]*><v>([^<]*)<.*", "$1")).longValue());

        jdbc.update("INSERT INTO custom_news (custom_id, type, content, status, add_time) VALUES (?, 6, ?, 1, NOW())", id, "n" + cId);
        // News is listed without a filter in a page of 100 rows, so the check only asks that this
        // custom's content is somewhere in that page.
        JSONObject news = call("/custom/news/search/list", "{\"page\":{\"current\":1,\"row\":100}}");
        assertTrue(news.getJSONArray("data").toJSONString().contains("n" + cId));

        assertEquals(200, call("/custom/remark/add", "{\"customId\":" + id + ",\"content\":\"called\"}").getIntValue("code"));
        assertEquals("called", rows("/custom/remark/search/list", "{\"customId\":" + id + ",\"own\":1}").getJSONObject(0).getString("content"));
        // A remark without content is refused.
        assertEquals("parameter_error", msg("/custom/remark/add", "{\"customId\":" + id + "}"));
    }

    @Test
    void kycChecksAreListedAndApprovedOnce() {
        long cId = uid(), id = custom(cId, 2, 2);
        jdbc.update("INSERT INTO custom_bank (custom_id, address_name, address, auth_status) VALUES (?, 'TRC20', ?, 0)", id, "T" + cId);
        // MAX(id) picks the bank row just inserted, and the KYC row points to it through bank_id.
        long bank = jdbc.queryForObject("SELECT MAX(id) FROM custom_bank", Long.class);
        jdbc.update("INSERT INTO custom_kyc_approve (custom_id, external_user_id, verify_type, verify_mode, bank_id, status, add_time)"
                + " VALUES (?, ?, 5, 1, ?, 1, NOW())", id, "e" + cId, bank);
        JSONObject row = rows("/custom/kyc/search/list", "{\"cId\":" + cId + "}").getJSONObject(0);
        // The list row carries the custom's joined name, and the single view carries the linked
        // bank address.
        assertEquals("Ann Lee", row.getString("name"));
        long kyc = row.getLongValue("id");
        assertEquals("T" + cId, call("/custom/kyc/search/single", "{\"id\":" + kyc + "}").getJSONObject("data").getString("address"));

        // Approving with status 2 sets auth_status 1 on both the bank row and the custom, and it
        // writes an operate record whose after_content is checked. A second approval, even with
        // status 3, fails with cannot_appove.
        assertEquals(200, call("/custom/kyc/approve", "{\"id\":" + kyc + ",\"status\":2}").getIntValue("code"));
        assertEquals(1, jdbc.queryForObject("SELECT auth_status FROM custom_bank WHERE id = ?", Integer.class, bank));
        assertEquals(1, jdbc.queryForObject("SELECT auth_status FROM custom_info WHERE id = ?", Integer.class, id));
        assertEquals("通过", jdbc.queryForObject("SELECT after_content FROM custom_operate_record WHERE custom_id = ?", String.class, id));
        assertEquals("cannot_appove", msg("/custom/kyc/approve", "{\"id\":" + kyc + ",\"status\":3}"));
    }
}
