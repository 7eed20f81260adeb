/*
 * Exercises the user-side controllers over HTTP: authority nodes and actions, departments,
 * onboarding entries, mail accounts, hires, referrers, resignations, roles and system config. Each
 * test builds its own data tagged with u, finds it again through the search endpoints, moves it
 * through its states and checks the msg of bad requests. Beyond the replies it checks side
 * effects: the outgoing mail queue through JMS, stored columns through jdbc, and the result of
 * logging in. The helpers ok, err, first and rows wrap call with assertions on code or list size,
 * while node, department and role create or look up the records that other tests need.
 */
package com.crm.manager.user;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.ApiTest;
import com.crm.rely.backend.util.MD5Util;

import javax.jms.ConnectionFactory;
import javax.jms.TextMessage;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.web.client.RestTemplate;

/**
 * The user, department and role jobs, one test a controller, through the running program.
 */
class UserJobsTest extends ApiTest {
    /**
     * Opens the JmsTemplate that mail() uses to read the outgoing mail queue.
     */
    @Autowired
    private ConnectionFactory connectionFactory;
    /**
     * Reads columns the API does not return, such as stored passwords, to check that they are
     * null.
     */
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * Base address, from the stubs.url property, that information() posts its seed message to.
     */
    @Value("${stubs.url}")
    private String stubsUrl;

    /**
     * The nanosecond clock written in base 36, which is lowercase; for example, 1000000 becomes
     * lfls. Being lowercase matters where names come back lowercased and are compared.
     */
    private final String u = Long.toString(System.nanoTime(), 36);

    private JSONObject ok(String path, Object body) {
        JSONObject r = call(path, body);
        assertEquals(200, r.getIntValue("code"), path + " " + r);
        return r;
    }

    /**
     * Fails unless the reply code is 500 and returns its msg, so the tests compare the server's
     * message key or text.
     */
    private String err(String path, Object body) {
        JSONObject r = call(path, body);
        assertEquals(500, r.getIntValue("code"), path + " " + r);
        return r.getString("msg");
    }

    /**
     * Fails unless data holds exactly one row, then returns that row. A null list counts as zero
     * rows, so the assertion fails before getJSONObject could throw.
     */
    private JSONObject first(String path, Object body) {
        JSONArray list = ok(path, body).getJSONArray("data");
        assertEquals(1, list == null ? 0 : list.size(), path + " " + list);
        return list.getJSONObject(0);
    }

    /**
     * Counts the rows in data and treats a null list as zero, for searches expected to find
     * nothing.
     */
    private int rows(String path, Object body) {
        JSONArray list = ok(path, body).getJSONArray("data");
        return list == null ? 0 : list.size();
    }

    @Test
    void authority() {
        // Adds a top-level node (pid 0) with a unique name and code. node() finds it again by name
        // in the authority info.
        ok("/authority/node/add", "{\"pid\":0,\"name\":\"N" + u + "\",\"code\":\"N" + u + "\",\"link\":\"/n\",\"show\":true}");
        JSONObject node = node("N" + u);
        ok("/authority/action/add", "{\"nodeId\":" + node.getLong("id") + ",\"name\":\"A\",\"code\":\"A" + u + "\",\"action\":\"/a\"}");
        // Actions come back under the node's btns object, keyed by their code, so the code is what
        // locates the action.
        JSONObject action = node("N" + u).getJSONObject("btns").getJSONObject("A" + u);
        // The update keeps the code and changes name and action, and re-reading name B shows that
        // this action was changed.
        ok("/authority/action/update", "{\"id\":" + action.getLong("id") + ",\"nodeId\":" + node.getLong("id")
                + ",\"name\":\"B\",\"code\":\"A" + u + "\",\"action\":\"/b\"}");
        assertEquals("B", node("N" + u).getJSONObject("btns").getJSONObject("A" + u).getString("name"));
        ok("/authority/action/delete", "{\"ids\":[" + action.getLong("id") + "]}");
        // Once its only action is deleted, the node's btns must be present and empty; a missing
        // btns would throw here.
        assertTrue(node("N" + u).getJSONObject("btns").isEmpty());
        // Deleting nodes without an ids list is refused with ids_not_null.
        assertEquals("ids_not_null", err("/authority/node/delete", "{}"));
    }

    /**
     * Scans the list returned by /authority/info for a node with exactly this name and throws
     * AssertionError when there is none. Each call fetches the list again, so it sees changes made
     * since the last call.
     */
    private JSONObject node(String name) {
        for (Object o : ok("/authority/info", null).getJSONArray("data")) {
            if (name.equals(((JSONObject) o).getString("name"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no node " + name);
    }

    @Test
    void department() {
        // A negative subIndex is sent on purpose; the check below expects 0 to be stored instead.
        ok("/department/add", "{\"name\":\"D" + u + "\",\"subIndex\":-3}");
        JSONObject d = first("/department/search/page", "{\"name\":\"D" + u + "\"}");
        assertEquals(0, d.getIntValue("subIndex"));
        ok("/department/update", "{\"id\":" + d.getLong("id") + ",\"name\":\"E" + u + "\",\"subIndex\":4}");
        assertEquals("E" + u, ok("/department/search/single", "{\"id\":" + d.getLong("id") + "}").getJSONObject("data").getString("name"));
        // Delete takes a list of ids, and a search by the new name must then find no rows.
        ok("/department/delete", "{\"ids\":[" + d.getLong("id") + "]}");
        assertEquals(0, rows("/department/search/page", "{\"name\":\"E" + u + "\"}"));
        // An empty name is refused with name_not_null.
        assertEquals("name_not_null", err("/department/add", "{\"name\":\"\"}"));
    }

    /** An onboarding from its first mail to the new manager's mail account; the referrer counts the join. */
    @Test
    void entry() {
        // Creates a referrer whose generated code the onboarding uses, so the join can be counted
        // against it at the end.
        ok("/user/referral/add", "{\"referralName\":\"R" + u + "\"}");
        String code = first("/user/referral/search/list", "{\"referralName\":\"R" + u + "\"}").getString("referralCode");
        String mail = u + "@home.com";
        // Validation comes before any record exists: a malformed email gives email_format_error,
        // and a salary platform without a login gives login_not_null_error.
        assertEquals("email_format_error", err("/user/entry/add", "{\"firstName\":\"A\",\"lastName\":\"B\",\"email\":\"x\"}"));
        assertEquals("login_not_null_error", err("/user/entry/add", "{\"firstName\":\"A\",\"lastName\":\"B\",\"salaryPlatform\":\"MT5\"}"));
        // The valid add must queue a fill-in mail to this address, which the next line waits for.
        ok("/user/entry/add", "{\"firstName\":\"明\",\"lastName\":\"李" + u + "\",\"englishName\":\"Ming\",\"email\":\"" + mail
                + "\",\"salaryPlatform\":\"MT5\",\"login\":\"8001\",\"referralCode\":\"" + code + "\"}");
        assertNotNull(mail(mail, "FILL_IN_PERSONAL_INFORMATION_FOR_EMPLOYMENT"));
        JSONObject e = first("/user/entry/search/list", "{\"email\":\"" + mail + "\",\"entryStatus\":1}");
        // firstName comes back as the englishName in lower case, not as the firstName that was
        // sent.
        assertEquals("ming", e.getString("firstName"));
        // A page far past the single match gives data null, not an empty list.
        assertNull(ok("/user/entry/search/list", "{\"email\":\"" + mail + "\",\"page\":{\"current\":99,\"row\":10}}").get("data"));
        String id = "\"id\":" + e.getLong("id");
        // HR approval is refused while the personal information is still unfilled.
        assertEquals("个人信息未填写", err("/user/entry/approve/hr", "{" + id + ",\"entryStatus\":3}"));

        // This form names the entry by its serial rather than its id, and the same form is sent to
        // update and to add/info.
        String form = "\"entry\":\"" + e.getString("serial") + "\",\"firstName\":\"Ming\",\"lastName\":\"Li" + u
                + "\",\"salaryPlatform\":\"MT5\",\"login\":\"8001\",\"entryFile\":\"/f.png\",\"cardType\":\"ID\",\"referralCode\":\"" + code + "\"";
        ok("/user/entry/update", "{" + form + "}");
        // Submitting the information moves entryStatus to 2.
        assertEquals(2, ok("/user/entry/add/info", "{" + form + "}").getJSONObject("data").getIntValue("entryStatus"));
        // The proposed mail account is expected to be the first and last name joined by a dot and
        // is compared without regard to case. For example, Ming and Li plus u give ming.li
        // followed by u.
        String gmail = ok("/user/entry/add/googlemail", "{\"firstName\":\"Ming\",\"lastName\":\"Li" + u + "\"}").getString("data");
        assertEquals(("ming.li" + u + "@example.com").toLowerCase(), gmail.toLowerCase());
        // Manager approval is refused until HR has approved.
        assertEquals("请先通过hr审核", err("/user/entry/approve/manage", "{" + id + ",\"googleEmail\":\"" + gmail + "\"}"));
        // HR approves with entryStatus 3; then the manager approves with a role in a fresh
        // department, after which the mail account can log in.
        ok("/user/entry/approve/hr", "{" + id + ",\"entryStatus\":3,\"googleEmail\":\"" + gmail + "\",\"salary\":5000,\"referralCode\":\"" + code + "\"}");
        ok("/user/entry/approve/manage", "{" + id + ",\"manageStatus\":3,\"googleEmail\":\"" + gmail + "\",\"salary\":5000,\"ibNo\":\"IB" + u + "\",\"roleId\":" + role("ER" + u, department("ED" + u)) + "}");
        JSONObject done = ok("/user/entry/search/single", "{" + id + "}").getJSONObject("data");
        assertEquals(3, done.getIntValue("manageStatus"));
        // The new login's password is read from the map of the VERIFY_SUCCESS_TO_PERSONAL mail,
        // and login takes it as its MD5 hash.
        String password = mail(mail, "VERIFY_SUCCESS_TO_PERSONAL").getJSONObject("map").getString("V_GOOGLE_PASSWORD_V");
        assertEquals(200, login(gmail, MD5Util.getMD5(password)).getIntValue("code"));
        // The password column in user_entry must be null after the password has been mailed; if
        // the row is missing, queryForObject throws.
        assertNull(jdbc.queryForObject("SELECT google_password FROM user_entry WHERE id = ?", String.class, e.getLong("id")));
        // The referrer counts one successful join and lists this entry as its only success.
        assertEquals(1, first("/user/referral/search/list", "{\"referralCode\":\"" + code + "\"}").getIntValue("referralSuccessNum"));
        assertEquals(e.getLong("id"), first("/user/referral/search/success/list", "{\"referralCode\":\"" + code + "\"}").getLong("id"));
        // After refresh, the assigned mail account is listed with delFlag 1. The googleEmail test
        // shows that delete sets it to 0.
        ok("/user/google/email/refresh", null);
        assertEquals(1, first("/user/google/email/search/list", "{\"googleEmail\":\"" + gmail + "\"}").getIntValue("delFlag"));
    }

    /** The next mail of that kind queued with that text in it. */
    private JSONObject mail(String to, String kind) {
        // Each call builds a new template on the injected factory. receive takes each message off
        // the queue, so mails skipped here are gone for later calls.
        JmsTemplate jms = new JmsTemplate(connectionFactory);
        // Each receive waits at most 3 seconds; a null message means the queue stayed empty that
        // long, and the test fails.
        jms.setReceiveTimeout(3000);
        // Reads up to 200 messages and drops those for other addresses or kinds before giving up.
        for (int i = 0; i < 200; i++) {
            TextMessage m = (TextMessage) jms.receive("EMAIL.NEW");
            assertNotNull(m, "no mail to " + to);
            String text = text(m);
            // Both are matched as substrings of the raw JSON: the address anywhere, and the kind
            // only as a whole quoted value.
            if (text.contains(to) && text.contains("\"" + kind + "\"")) {
                return JSON.parseObject(text);
            }
        }
        throw new AssertionError("no mail to " + to);
    }

    /**
     * Rethrows the checked exception from getText as an unchecked one, so mail() needs no throws
     * clause.
     */
    private static String text(TextMessage m) {
        try {
            return m.getText();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    void googleEmail() {
        String mail = "g" + u + "@example.com";
        String add = "{\"googleEmail\":\"" + mail + "\",\"firstName\":\"Gail\",\"lastName\":\"Ng\",\"callingCode\":\"+86\",\"extraPhone\":\"138\"}";
        // Adding a mail account answers a 12-character string in data, while google_password stays
        // null in the table.
        assertEquals(12, ok("/user/google/email/add", add).getString("data").length());
        assertNull(jdbc.queryForObject("SELECT google_password FROM user_google_email WHERE google_email = ?", String.class, mail));
        // A second add of the same address is refused.
        assertEquals("GoogleEmail is already in use", err("/user/google/email/add", add));
        JSONObject g = first("/user/google/email/search/list", "{\"googleEmail\":\"" + mail + "\",\"delFlag\":1}");
        String id = "\"id\":" + g.getLong("id");
        ok("/user/google/email/update", "{" + id + ",\"firstName\":\"Gale\",\"lastName\":\"Ng\",\"callingCode\":\"+86\",\"extraPhone\":\"139\"}");
        // update/remark without a remark fails with system_error; the same call with a remark
        // succeeds.
        assertEquals("system_error", err("/user/google/email/update/remark", "{" + id + ",\"firstName\":\"Gale\",\"lastName\":\"Ng\"}"));
        ok("/user/google/email/update/remark", "{" + id + ",\"firstName\":\"Gale\",\"lastName\":\"Ng\",\"remark\":\"desk 4\"}");
        // refresh runs before the read, and the edits must still be there after it.
        ok("/user/google/email/refresh", null);
        JSONObject one = ok("/user/google/email/search/single", "{" + id + "}").getJSONObject("data");
        assertEquals("Gale", one.getString("firstName"));
        assertEquals("139", one.getString("extraPhone"));
        assertEquals("desk 4", one.getString("remark"));
        ok("/user/google/email/delete", "{\"ids\":[" + g.getLong("id") + "]}");
        // Delete keeps the row and sets delFlag to 0, so single still finds it.
        assertEquals(0, ok("/user/google/email/search/single", "{" + id + "}").getJSONObject("data").getIntValue("delFlag"));
        // A missing firstName is refused with name_not_null.
        assertEquals("name_not_null", err("/user/google/email/add", "{\"googleEmail\":\"x@example.com\",\"lastName\":\"Ng\"}"));
    }

    @Test
    void group() {
        JSONArray groups = ok("/user/group/get", null).getJSONArray("data");
        // Only checks that a group named Default is present; the whole list is printed on failure.
        assertTrue(groups.toJSONString().contains("\"Default\""), groups.toJSONString());
    }

    /** A hire through a referrer's link; hiring makes the onboarding, and a final status stays. */
    @Test
    void hire() {
        // The referral code is the last path segment of the link for id 1. A second call must
        // return the same link.
        String link = ok("/user/hire/getUrl", "{\"id\":1}").getString("data");
        String code = link.substring(link.lastIndexOf('/') + 1);
        assertEquals(link, ok("/user/hire/getUrl", "{\"id\":1}").getString("data"));
        // Records the current referralNum so the check after the add does not depend on earlier
        // runs.
        int referred = first("/user/hire/add/referral/list", "{\"referralCode\":\"" + code + "\"}").getIntValue("referralNum");
        // A hire with only a name gives parameter_error, and one with an unknown referral code
        // gives referral_error.
        assertEquals("parameter_error", err("/user/hire/add", "{\"hireName\":\"H" + u + "\"}"));
        assertEquals("referral_error", err("/user/hire/add", "{\"hireName\":\"H" + u + "\",\"email\":\"h@x.com\",\"referralCode\":\"??\"}"));
        String mail = "h" + u + "@home.com";
        ok("/user/hire/add", "{\"hireName\":\"H" + u + "\",\"firstName\":\"Hu\",\"lastName\":\"Po\",\"email\":\"" + mail + "\",\"referralCode\":\"" + code + "\"}");
        // The add raises the referrer's count by exactly one.
        assertEquals(referred + 1, first("/user/hire/add/referral/list", "{\"referralCode\":\"" + code + "\"}").getIntValue("referralNum"));
        JSONObject h = first("/user/hire/search/list", "{\"hireName\":\"H" + u + "\",\"hireStatus\":1}");
        String id = "\"id\":" + h.getLong("id");
        // The update moves hireStatus to 2 and attaches the CV path.
        ok("/user/hire/update", "{" + id + ",\"hireName\":\"H" + u + "\",\"firstName\":\"Hu\",\"lastName\":\"Po\",\"email\":\"" + mail
                + "\",\"referralCode\":\"" + code + "\",\"hireStatus\":2,\"hireFile\":\"/cv.pdf\"}");
        assertEquals("/cv.pdf", ok("/user/hire/search/single", "{" + id + "}").getJSONObject("data").getString("hireFile"));
        // Status 3 with a description creates an onboarding entry, found by the hire's mail and
        // named after the hire.
        ok("/user/hire/update/status", "{" + id + ",\"hireStatus\":3,\"hireDesc\":\"yes\"}");
        assertEquals("H" + u, first("/user/entry/search/list", "{\"email\":\"" + mail + "\"}").getString("entryName"));
        // After status 3, a further status change is refused.
        assertEquals("招聘结果不能修改", err("/user/hire/update/status", "{" + id + ",\"hireStatus\":4}"));
    }

    /** The messages live in the activity service (its stand-in here). */
    @Test
    void information() {
        // A fresh userId below one billion, so the list search by it must return just the one
        // message seeded here.
        long user = System.nanoTime() % 1000000000L;
        String message = "{\"userId\":" + user + ",\"title\":\"T" + u + "\",\"status\":0}";
        // Seeds the message through a plain RestTemplate at stubsUrl, not through the API under
        // test.
        new RestTemplate().postForObject(stubsUrl + "/user/information/manager/add", JSON.parseObject(message), String.class);
        JSONObject m = first("/user/information/search/list", "{\"userId\":" + user + ",\"page\":{\"current\":1,\"row\":10}}");
        assertEquals("T" + u, m.getString("title"));
        assertEquals("T" + u, ok("/user/information/search/single", "{\"id\":" + m.getLong("id") + "}").getJSONObject("data").getString("title"));
        // Only checks that marking all of the user's messages as read answers 200.
        ok("/user/information/all/read", "{\"userId\":" + user + "}");
    }

    @Test
    void referral() {
        ok("/user/referral/add", "{\"referralName\":\"F" + u + "\",\"email\":\"f@x.com\"}");
        JSONObject r = first("/user/referral/search/list", "{\"referralName\":\"F" + u + "\"}");
        // A new referrer gets a 6-character code and a referralNum of 0.
        assertEquals(6, r.getString("referralCode").length());
        assertEquals(0, r.getIntValue("referralNum"));
        // The update replaces both name and email, and the search by the new name checks the
        // email.
        ok("/user/referral/update", "{\"id\":" + r.getLong("id") + ",\"referralName\":\"G" + u + "\",\"email\":\"g@x.com\"}");
        assertEquals("g@x.com", first("/user/referral/search/list", "{\"referralName\":\"G" + u + "\"}").getString("email"));
        // With no joins yet, the success list for the renamed referrer is empty.
        assertEquals(0, rows("/user/referral/search/success/list", "{\"referralName\":\"G" + u + "\"}"));
        // id -1 is expected to match no referrer and gives info_not_found.
        assertEquals("info_not_found", err("/user/referral/update", "{\"id\":-1}"));
        assertEquals("name_not_null", err("/user/referral/add", "{}"));
    }

    @Test
    void resign() {
        long user = System.nanoTime() % 1000000000L;
        // resignDate is required.
        assertEquals("resign_date_not_null", err("/user/resign/add", "{\"userId\":" + user + "}"));
        ok("/user/resign/add", "{\"userId\":" + user + ",\"userName\":\"S" + u + "\",\"resignDate\":\"2030-01-31 00:00:00\",\"resignReason\":\"a\"}");
        // A new resignation waits for the manager with manageStatus 1.
        JSONObject r = first("/user/resign/search/list", "{\"userName\":\"S" + u + "\",\"manageStatus\":1}");
        String id = "\"id\":" + r.getLong("id");
        ok("/user/resign/update", "{" + id + ",\"resignReason\":\"b\"}");
        // Approving with manageStatus 1, the pending state, is refused with parameter_error.
        assertEquals("parameter_error", err("/user/resign/approve/manage", "{" + id + ",\"manageStatus\":1}"));
        ok("/user/resign/approve/manage", "{" + id + ",\"manageStatus\":2,\"manageDesc\":\"ok\"}");
        JSONObject one = ok("/user/resign/search/single", "{" + id + "}").getJSONObject("data");
        assertEquals("b", one.getString("resignReason"));
        assertEquals(2, one.getIntValue("manageStatus"));
        // After approval with manageStatus 2 the resignation can no longer be edited, and its
        // reason stays b.
        assertEquals("辞职已审核", err("/user/resign/update", "{" + id + ",\"resignReason\":\"c\"}"));
    }

    /** A manager with a role reaches the paths its role holds and no other. */
    @Test
    void role() {
        // Builds a department, a node and an action whose path is /user/hire/search, for the role
        // below to be granted.
        long dept = department("RD" + u);
        ok("/authority/node/add", "{\"pid\":0,\"name\":\"RN" + u + "\",\"code\":\"RN" + u + "\",\"show\":true}");
        long node = node("RN" + u).getLongValue("id");
        ok("/authority/action/add", "{\"nodeId\":" + node + ",\"name\":\"hire\",\"code\":\"RA" + u + "\",\"action\":\"/user/hire/search\"}");
        long action = node("RN" + u).getJSONObject("btns").getJSONObject("RA" + u).getLongValue("id");

        // Adding a role with the code ROLE_SYSTEM is refused with not_permit.
        assertEquals("not_permit", err("/user/role/add", "{\"name\":\"x\",\"code\":\"ROLE_SYSTEM\"}"));
        long roleId = role("Role" + u, dept);
        // Grants the role the node, as type 0, and its action, as type 1 with the node as pid.
        ok("/user/role/update/detail", "{\"roleId\":" + roleId + ",\"departmentId\":" + dept + ",\"data\":[{\"id\":" + node
                + ",\"pid\":0,\"type\":0},{\"id\":" + action + ",\"pid\":" + node + ",\"type\":1}]}");
        assertEquals("Role" + u, ok("/user/role/search/single", "{\"id\":" + roleId + "}").getJSONObject("data").getString("name"));
        assertTrue(ok("/user/role/search/list", null).getJSONArray("data").toJSONString().contains("Role" + u));

        // Creates a login that holds this role, sent with valid 1 and ipLimit 0.
        ok("/user/info/add", "{\"username\":\"m" + u + "\",\"password\":\"p" + u + "\",\"email\":\"m" + u + "@x.com\",\"roleId\":"
                + roleId + ",\"valid\":1,\"ipLimit\":0}");
        // Logs in with the plain password; post then sends the requests below with this manager's
        // token.
        String token = login("m" + u, "p" + u).getJSONObject("data").getString("token");
        // The hire search under the granted path answers search_success, while the role and mail
        // searches, which were never granted, answer not_permit.
        assertEquals("search_success", post("/user/hire/search/list", token, "{}").getString("msg"));
        assertEquals("not_permit", post("/user/role/search/page", token, "{}").getString("msg"));
        assertEquals("not_permit", post("/user/google/email/search/list", token, "{}").getString("msg"));

        // A role added without a department can be deleted, after which single answers
        // info_not_found.
        ok("/user/role/add", "{\"name\":\"Gone" + u + "\"}");
        long gone = first("/user/role/search/page", "{\"name\":\"Gone" + u + "\"}").getLongValue("id");
        ok("/user/role/delete", "{\"id\":" + gone + "}");
        assertEquals("info_not_found", err("/user/role/search/single", "{\"id\":" + gone + "}"));
    }

    /**
     * Adds a department and returns its id by searching the page by name. The name must be unique,
     * because first requires exactly one row.
     */
    private long department(String name) {
        ok("/department/add", "{\"name\":\"" + name + "\"}");
        return first("/department/search/page", "{\"name\":\"" + name + "\"}").getLongValue("id");
    }

    /**
     * Adds a role in the given department and returns its id; like department, it needs a unique
     * name.
     */
    private long role(String name, long dept) {
        ok("/user/role/add", "{\"name\":\"" + name + "\",\"departmentId\":" + dept + "}");
        return first("/user/role/search/page", "{\"name\":\"" + name + "\"}").getLongValue("id");
    }

    @Test
    void systemConfig() {
        // The first config row is expected to be IB, and it must not include sysSecretKey.
        JSONObject ib = ok("/user/system/config/all/list", "{}").getJSONArray("data").getJSONObject(0);
        assertEquals("IB", ib.getString("sysCode"));
        assertNull(ib.get("sysSecretKey"));
        // choose answers a string in data for IB and info_not_found for an unknown code.
        assertNotNull(ok("/user/system/config/choose", "{\"sysCode\":\"IB\"}").getString("data"));
        assertEquals("info_not_found", err("/user/system/config/choose", "{\"sysCode\":\"NONE\"}"));
    }
}
