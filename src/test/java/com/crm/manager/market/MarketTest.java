/*
 * Tests the manager's marketing endpoints. Extension links and agent links live in the manager's
 * database and are checked through their CRUD endpoints. Campaigns, promo codes, uploaded lists
 * and unsubscribes go through the manager to the stub service, which also seeds their records. The
 * last tests publish callback messages with MqSendService and wait in poll until the listeners
 * have written the mail-record tables. The sales part of the business-mail test logs in a second
 * user, whose role is registered in Redis, to check that single reads respect the same stamp as
 * the lists.
 */
package com.crm.manager.market;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.follow.SiblingApiTest;
import com.crm.rely.backend.service.MqSendService;
import com.crm.rely.backend.service.RedisService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The marketing jobs: extension and agent links kept by the manager, campaigns, promo codes, uploaded lists and
 * unsubscribes kept by MARKETS-SERVICE / EMAIL-SERVICE (their stand-in here), and the mail callbacks.
 */
class MarketTest extends SiblingApiTest {
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private MqSendService mq;
    @Autowired
    private RedisService redis;

    /**
     * Posts a one-row CSV as list.csv; when a name is given, it goes as a form field beside the
     * file.
     */
    private JSONObject upload(String path, String name) {
        byte[] csv = "name,email\nbo,bo@x.c\n".getBytes();
        return name == null ? upload(path, "list.csv", csv) : upload(path, "list.csv", csv, "name", name);
    }

    @Test
    void extensionLinksFollowTheExtension() {
        String name = "ext" + uniq();
        assertEquals("link_not_null", msg("/market/extension/add", j("name", name)));
        // Each detail entry becomes a link built from the extension link with its sourceCode added
        // as the ex parameter.
        ok("/market/extension/add", j("name", name, "link", "http://a.c/x", "detail", JSON.parseArray("[{\"sourceCode\":\"g\"},{\"sourceCode\":\"f\"}]")));
        JSONObject ext = rows("/market/extension/search/list", j("name", name)).getJSONObject(0);
        JSONArray links = ext.getJSONArray("linkDtos");
        assertEquals("http://a.c/x?ex=g", links.getJSONObject(0).getString("link"));
        long id = ext.getLongValue("id");
        // The first entry keeps its id and changes its code to g2, the second is new and has no
        // id, and the earlier f entry is left out.
        String detail = "[{\"id\":" + links.getJSONObject(0).getLongValue("id") + ",\"sourceCode\":\"g2\"},{\"sourceCode\":\"t\"}]";
        ok("/market/extension/update", j("id", id, "name", name, "link", "http://a.c/x?a=1", "detail", JSON.parseArray(detail)));
        links = one("/market/extension/search/single", j("id", id)).getJSONArray("linkDtos");
        // Only the two links sent remain, so the omitted f link is removed by the update.
        assertEquals(2, links.size());
        // The new base link already holds ?a=1, so ex is joined with &.
        assertEquals("http://a.c/x?a=1&ex=g2", links.getJSONObject(0).getString("link"));
        assertEquals("http://a.c/x?a=1&ex=t", links.getJSONObject(1).getString("link"));
        assertEquals("info_not_found", msg("/market/extension/update", j("id", -1, "name", "x", "link", "y")));
        ok("/market/extension/delete", j("ids", new long[] {id}));
        // After the delete, the single read answers activity_not_exist_error, and no link rows
        // remain for the extension id.
        assertEquals("activity_not_exist_error", msg("/market/extension/search/single", j("id", id)));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM market_extension_link WHERE extension_id = ?", Integer.class, id));
    }

    @Test
    void agentLinksAreKeptAndListedForTheIbService() {
        String ibNo = "IB" + uniq();
        ok("/market/agent/link/add", j("name", "al", "ibNo", ibNo, "link", "http://l/1"));
        ok("/market/agent/link/add", j("name", "al", "ibNo", ibNo, "link", "http://l/2"));
        // The admin list honours paging: a row size of 1 gives one row although two exist.
        JSONArray list = rows("/market/agent/link/search/list", j("ibNo", ibNo, "page", j("current", 1, "row", 1)));
        assertEquals(1, list.size());
        // The list for the IB service answers both links for the same paging.
        assertEquals(2, rows("/market/agent/link/ib/list", j("ibNo", ibNo, "page", j("current", 1, "row", 1))).size());
        long id = list.getJSONObject(0).getLongValue("id");
        ok("/market/agent/link/update", j("id", id, "name", "al2", "ibNo", ibNo, "link", "http://l/3"));
        assertEquals("http://l/3", one("/market/agent/link/search/single", j("id", id)).getString("link"));
        ok("/market/agent/link/delete", j("ids", new long[] {id}));
        // After one link is deleted, the IB list still shows the other.
        assertEquals(1, rows("/market/agent/link/ib/list", j("ibNo", ibNo)).size());
    }

    @Test
    void promoCodeRulesBeforeTheService() {
        // The manager refuses these bodies: bindEmail 1 with no email, a negative proportion, and
        // a negative fixed amount on update.
        assertEquals("parameter_error", msg("/market/promo/code/add", j("bindEmail", 1)));
        assertEquals("parameter_error", msg("/market/promo/code/add", j("bindEmail", 0, "amountProportion", -1)));
        assertEquals("parameter_error", msg("/market/promo/code/update", j("id", 1, "bindEmail", 0, "promoType", 2, "amountFixed", -1)));
        String code = "PC" + uniq();
        // With promoType 2, both amounts are sent, but the listed row keeps the fixed amount 5 and
        // has no proportion.
        long id = ok("/market/promo/code/add", j("bindEmail", 0, "promoType", 2, "amountFixed", 5, "amountProportion", 3, "promoCode", code)).getLongValue("data");
        JSONObject row = row("/market/promo/code/search/list", j("promoCode", code), "id", id);
        assertNull(row.get("amountProportion"));
        assertEquals(5, row.getIntValue("amountFixed"));
        ok("/market/promo/code/add", j("bindEmail", 1, "email", "a@b.c", "amountProportion", 0.5, "promoCode", code + "b"));
        // A code bound to an email, with a proportion and no top limit, lists amountToplimit as 0.
        assertEquals(0, row("/market/promo/code/search/list", j("promoCode", code + "b"), "promoCode", code + "b").getIntValue("amountToplimit"));
        ok("/market/promo/code/status", j("id", id, "status", 0));
        ok("/market/promo/code/update", j("id", id, "bindEmail", 0, "promoType", 2, "amountFixed", 7));
        JSONObject single = one("/market/promo/code/search/single", j("id", id));
        assertEquals(7, single.getIntValue("amountFixed"));
        // The update carries no status, so the 0 set just before must remain.
        assertEquals(0, single.getIntValue("status"));
    }

    @Test
    void campaignsOfBothKindsAreSentAndCounted() {
        // Both campaign kinds expose the same paths under their own base, so one loop runs every
        // step for each.
        for (String base : new String[] {"/market/email", "/market/promo/code/email"}) {
            String name = "camp" + uniq();
            long id = ok(base + "/add", j("name", name, "countrys", new String[0])).getLongValue("data");
            row(base + "/search/list", j("name", name), "id", id);
            assertEquals(name, one(base + "/search/single", j("id", id)).getString("name"));
            ok(base + "/send/email", j("id", id));
            ok(base + "/supplement/send", j("id", id));
            ok(base + "/supplement/send/batch", j("ids", new long[] {id}));
            // These two adds are posted with a null body and must still answer code 200.
            ok(base + "/add/email/template", null);
            ok(base + "/add/upload/email", null);
            // With a null name, upload sends only the CSV file.
            assertEquals(200, upload(base + "/add/upload", null).getIntValue("code"));

            // Send records and send counts exist only in the stub. They are seeded for the
            // campaign id, and the list must show the user while the status-number read must show
            // the total of 4.
            seed(base + "/record/add", j("marketEmailId", id, "user", "u@x.c"));
            seed(base + "/record/status/add", j("marketEmailId", id, "total", 4, "fail", 1));
            assertEquals("u@x.c", row(base + "/search/list/record", j("marketEmailId", id), "marketEmailId", id).getString("user"));
            assertEquals(4, one(base + "/search/list/record/status/number", j("marketEmailId", id)).getIntValue("total"));
        }
    }

    @Test
    void uploadedListsAndTheirAddresses() throws Exception {
        String name = "list" + uniq();
        // The upload answers the stored path, which ends with the uploaded file name.
        assertTrue(upload("/market/upload/email/add", name).getString("data").endsWith("/list.csv"));
        long id = row("/market/upload/email/search/list", j("name", name), "name", name).getLongValue("id");
        assertEquals("list.csv", one("/market/upload/email/search/single", j("id", id)).getString("fileName"));
        long detail = seed("/market/upload/email/detail/add", j("uploadEmailId", id, "email", "bo@x.c"));
        row("/market/upload/email/search/list/detail", j("uploadEmailId", id), "id", detail);
        // The detail row seeded in the stub is renamed through the manager and read back as bo2.
        ok("/market/upload/email/update/detail", j("id", detail, "name", "bo2"));
        assertEquals("bo2", one("/market/upload/email/search/single/detail", j("id", detail)).getString("name"));
        ok("/market/upload/email/delete/detail", j("id", detail));
        ok("/market/upload/email/delete", j("id", id));
        assertNull(find("/market/upload/email/search/list", j("name", name), "id", id));
        // The template export is a plain GET without a body; only the attachment disposition is
        // checked.
        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", admin());
        assertEquals("attachment", rest.exchange("/market/upload/email/template/export", HttpMethod.GET, new HttpEntity<>(headers), byte[].class)
                .getHeaders().getContentDisposition().getType());
    }

    @Test
    void unsubscribes() {
        String email = uniq() + "@x.c";
        // The add answers the new id in data, which the list and single reads then match.
        long id = ok("/email/unsubscribe/add", j("email", email)).getLongValue("data");
        row("/email/unsubscribe/search/list", j("email", email), "id", id);
        assertEquals(email, one("/email/unsubscribe/search/single", j("id", id)).getString("email"));
        ok("/email/unsubscribe/delete", j("id", id));
        assertNull(find("/email/unsubscribe/search/list", j("email", email), "id", id));
    }

    @Test
    void businessMailsSentReceivedAndCalledBack() throws Exception {
        String users = uniq() + "@y.z";
        assertEquals("subject_not_null", msg("/business/email/sent", j("users", users)));
        // The subject is required. Once it is given, the sent mail is stored and listed under its
        // users.
        ok("/business/email/sent", j("users", users, "subject", "s", "content", "body"));
        JSONObject sent = rows("/business/email/search/sent/list", j("users", users)).getJSONObject(0);
        Long admin = jdbc.queryForObject("SELECT id FROM user_info WHERE username = 'admin'", Long.class);
        // The sent record's agentId is the id of the admin who sent it.
        assertEquals(admin, sent.getLong("agentId"));
        // The list leaves content out; only the single read carries it.
        assertNull(sent.get("content"));
        assertEquals("body", one("/business/email/search/sent/single", j("id", sent.get("id"))).getString("content"));
        assertEquals("info_not_found", msg("/business/email/search/sent/single", j("id", -1)));
        // The sent-record callback names the record by its id in note. poll waits until send_date
        // is set and then checks the stored error message.
        mq.send("BUSINESS_EMAIL.SENT_RECORD", j("note", sent.getString("id"), "sendDate", "2026-01-02 03:04:05", "errorMsg", "e1"));
        assertEquals("e1", poll("SELECT * FROM business_email_sent_record WHERE id = ? AND send_date IS NOT NULL", sent.get("id")).get("error_msg"));

        String from = uniq() + "@c.d";
        jdbc.update("INSERT INTO custom_info (email, agent_id) VALUES (?, ?)", from, admin);
        // The first sender differs from the customer email just inserted, and the test expects it
        // to store nothing; only the second message, from the known customer, yields a received
        // row.
        mq.send("BUSINESS_EMAIL.RECEIVE_RECORD", j("sentAccount", "x" + from, "subject", "dropped"));
        mq.send("BUSINESS_EMAIL.RECEIVE_RECORD", j("sentAccount", from, "subject", "re"));
        poll("SELECT * FROM business_email_receive_record WHERE sent_account = ?", from);
        // After the second message has been stored, no row may exist for the unknown sender.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM business_email_receive_record WHERE sent_account = ?", Integer.class, "x" + from));
        JSONObject received = rows("/business/email/search/receive/list", j("sentAccount", from)).getJSONObject(0);
        assertEquals("re", one("/business/email/search/receive/single", j("id", received.get("id"))).getString("subject"));

        // a sales user reads a single mail only under his stamp, as in the lists
        String sales = "s" + uniq();
        // A new ROLE_SALE role is created. Redis holds the single path prefix /business/email
        // under this role's key, and the test relies on it to let the new user reach these
        // endpoints.
        jdbc.update("INSERT INTO user_role (name, code) VALUES ('sales', 'ROLE_SALE')");
        Long role = jdbc.queryForObject("SELECT MAX(id) FROM user_role WHERE code = 'ROLE_SALE'", Long.class);
        redis.saveObject("ROLE_USER_ACTION_CRM_PAY_" + role, new ArrayList<>(List.of("/business/email")));
        // The sales user gets stamp Z plus his name and ib_no equal to his name; the received rows
        // below are tagged by that ib_no.
        jdbc.update("INSERT INTO user_info (username, password, valid, ip_limit, role_id, stamp, ib_no) VALUES (?, 'pw', 1, 0, ?, ?, ?)", sales, role, "Z" + sales, sales);
        String token = login(sales, "pw").getJSONObject("data").getString("token");
        post("/business/email/sent", token, j("users", users, "subject", "own", "content", "mine"));
        // The sales user's own sent mail is the first row of his list.
        Object own = post("/business/email/search/sent/list", token, j("users", users)).getJSONArray("data").getJSONObject(0).get("id");
        assertEquals("mine", post("/business/email/search/sent/single", token, j("id", own)).getJSONObject("data").getString("content"));
        // The admin's sent mail is hidden from him as a single.
        assertEquals("info_not_found", post("/business/email/search/sent/single", token, j("id", sent.get("id"))).getString("msg"));
        // The two rows come from one insert, his tagged with his ib_no and the other with a
        // different one. theirs is the higher id, so theirs - 1 is taken as his row.
        jdbc.update("INSERT INTO business_email_receive_record (sent_account, subject, agent_ib_no) VALUES (?, 'mine', ?), (?, 'theirs', ?)", from, sales, from, "X" + sales);
        Long theirs = jdbc.queryForObject("SELECT MAX(id) FROM business_email_receive_record WHERE sent_account = ?", Long.class, from);
        assertEquals("mine", post("/business/email/search/receive/single", token, j("id", theirs - 1)).getJSONObject("data").getString("subject"));
        assertEquals("info_not_found", post("/business/email/search/receive/single", token, j("id", theirs)).getString("msg"));
        // A four-byte body starting like a PNG file is uploaded, and the answer is a path under
        // /business/email/.
        assertTrue(upload("/business/email/sent/upload", "a.png", new byte[] {(byte) 0x89, 'P', 'N', 'G'}).getString("data").startsWith("/business/email/"));
    }

    @Test
    void mailCallbacksMarkTheRecordsSentOrFailed() throws Exception {
        for (String table : new String[] {"market_email_record", "market_promo_code_email_record"}) {
            // Each record table has its own callback queue.
            String queue = table.startsWith("market_email") ? "MARKET_EMAIL_CALLBACK" : "MARKET_EMAIL_PROMO_CODE_CALLBACK";
            String user = uniq() + "@x.c";
            // Two records for the same user start at status 1, one to be marked sent and one
            // failed.
            jdbc.update("INSERT INTO " + table + " (user, status) VALUES (?, 1), (?, 1)", user, user);
            Long[] ids = jdbc.queryForList("SELECT id FROM " + table + " WHERE user = ? ORDER BY id", Long.class, user).toArray(new Long[0]);
            // A note that is not a number comes first; the later messages must still be applied
            // after it.
            mq.send(queue, "{\"note\":\"x\",\"status\":1}");
            // Callback status 1 turns ids[0] into status 2 and stores the message id 77 as
            // record_id along with the sending account. Status 0 turns ids[1] into status 3 with
            // the error message.
            mq.send(queue, j("note", String.valueOf(ids[0]), "status", 1, "id", 77, "fromAccount", "f@x.c"));
            mq.send(queue, j("note", String.valueOf(ids[1]), "status", 0, "id", 78, "errorMsg", "bounced"));
            Map<String, Object> sent = poll("SELECT * FROM " + table + " WHERE id = ? AND status = 2", ids[0]);
            assertEquals(77L, ((Number) sent.get("record_id")).longValue());
            assertEquals("f@x.c", sent.get("from_account"));
            // The callback writes -1 as modify_user.
            assertEquals(-1L, ((Number) sent.get("modify_user")).longValue());
            assertEquals("bounced", poll("SELECT * FROM " + table + " WHERE id = ? AND status = 3", ids[1]).get("error_msg"));
        }
    }

    /**
     * Queries up to 100 times, 100 ms apart (about ten seconds), and answers the first row once a
     * listener has written it. Otherwise it fails, naming the id.
     */
    private Map<String, Object> poll(String sql, Object id) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            var rows = jdbc.queryForList(sql, id);
            if (!rows.isEmpty()) {
                return rows.get(0);
            }
            Thread.sleep(100);
        }
        throw new AssertionError("not changed: " + id);
    }
}
