/*
 * Drives every system-settings HTTP endpoint end to end against the running application, one test
 * per controller, through the request helpers inherited from ApiTest. Small helpers sit in layers:
 * j builds ordered JSON bodies, ok and err check the response code, rows, one and pick pull rows
 * out of list responses, and crud chains them into a generic add, find, read, update and delete
 * cycle. Each test tags its data with the suffix u so that its filters match only its own rows.
 * Some tests work behind the API, through JdbcTemplate for user rows and RedisService for mailed
 * verification codes, and a few seed data by posting directly to the service at stubsUrl.
 */
package com.crm.manager.sys;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.ApiTest;
import com.crm.manager.entity.excel.SysApproveEmailExcelEntity;
import com.crm.rely.backend.service.RedisService;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * The system settings jobs, one test a controller, through the running program (siblings are the stand-in).
 */
class SysJobsTest extends ApiTest {
    /**
     * Read only by code(), which takes the verification code the server stored after a send-code
     * call.
     */
    @Autowired
    private RedisService redisService;
    /**
     * Used for direct SQL in area and salesShare, to link an area to user 1 and to create and
     * inspect user rows that no endpoint here creates.
     */
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * Base URL of the separate service that emailRecordAndReceiveConfig and countryAndPoint post
     * to with a plain RestTemplate, without the token or base path the inherited helpers add.
     */
    @Value("${stubs.url}")
    private String stubsUrl;

    /**
     * The current nanosecond clock written in base 36, so a clock value of 46656 becomes "1000";
     * prefixing it, as in "T" + u, gives names and codes that differ between runs.
     */
    private final String u = Long.toString(System.nanoTime(), 36);

    /**
     * Pairs arguments as key, value, key, value into a JSONObject built with the ordered flag, so
     * fields keep insertion order. Keys must be Strings or the cast throws, an odd argument count
     * throws ArrayIndexOutOfBoundsException, and j() gives an empty object.
     */
    static JSONObject j(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /**
     * The assertion message carries the path and the whole response, so a failure shows the
     * server's message key.
     */
    private JSONObject ok(String path, Object body) {
        JSONObject r = call(path, body);
        assertEquals(200, r.getIntValue("code"), path + " " + r);
        return r;
    }

    /**
     * The endpoints report validation and business errors as code 500 with a message key in msg,
     * and the tests compare that key.
     */
    private String err(String path, Object body) {
        JSONObject r = call(path, body);
        assertEquals(500, r.getIntValue("code"), path + " " + r);
        return r.getString("msg");
    }

    /**
     * A null data field becomes an empty array, so size() checks after a delete pass whether the
     * server sends null or [].
     */
    private JSONArray rows(String path, Object body) {
        JSONArray list = ok(path, body).getJSONArray("data");
        return list == null ? new JSONArray() : list;
    }

    /**
     * The one row the filter finds.
     */
    private JSONObject one(String path, Object filter) {
        // Fails, listing what came back, unless the filter matches exactly one row; this relies on
        // the unique suffix in the filter.
        JSONArray list = rows(path, filter);
        assertEquals(1, list.size(), path + " " + list);
        return list.getJSONObject(0);
    }

    /**
     * The one row of a stand-in list whose key is value (the stand-in keeps other tests' rows too).
     */
    private JSONObject pick(String path, Object filter, String key, String value) {
        // A second match trips assertNull because found is already set, and no match trips the
        // assertTrue that follows, so exactly one row may carry the value even when the list holds
        // other rows.
        JSONObject found = null;
        for (Object o : rows(path, filter)) {
            if (value.equals(((JSONObject) o).getString(key))) {
                assertNull(found, path);
                found = (JSONObject) o;
            }
        }
        assertTrue(found != null, path + " has no " + value);
        return found;
    }

    /**
     * Adds, finds the row by filter, checks the single read, updates one field, deletes by ids; answers nothing.
     */
    private void crud(String base, JSONObject add, JSONObject filter, String field, Object value) {
        // The add response is not read; the new id comes from the list search that follows, so
        // filter must match the added row and no other.
        ok(base + "/add", add);
        long id = one(base + "/search/list", filter).getLongValue("id");
        // Both sides go through toString, so a number in the body such as 5 matches the "5" that
        // getString returns.
        assertEquals(add.get(field).toString(), ok(base + "/search/single", j("id", id)).getJSONObject("data").getString(field));
        // The caller's add object is changed in place and sent again as the update body, so the
        // update carries every original field plus id and the new value.
        add.put("id", id);
        add.put(field, value);
        ok(base + "/update", add);
        assertEquals(value.toString(), ok(base + "/search/single", j("id", id)).getJSONObject("data").getString(field));
        // Delete takes an array of ids even for one row.
        ok(base + "/delete", j("ids", new long[]{id}));
        // After the delete the same filter must find nothing, which also rules out rows left over
        // from this cycle.
        assertEquals(0, rows(base + "/search/list", filter).size());
    }

    /**
     * The change code just mailed to the admin.
     */
    private String code(String sendPath) {
        // The send-code call needs no body. Logging in again as admin gives the address the code
        // went to, and the code is read from Redis under EMAIL_CODE_ followed by that address.
        ok(sendPath, null);
        String email = login("admin", "admin123").getJSONObject("data").getJSONObject("info").getString("email");
        return redisService.getString("EMAIL_CODE_" + email);
    }

    /**
     * Sends a multipart form with the single part "file", carrying the admin token in the
     * Access-Token header.
     */
    private JSONObject upload(String path, String name, byte[] content) {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // A plain ByteArrayResource has no filename, and the form converter writes a filename only
        // when the resource reports one, so the override makes the part arrive as a named file
        // whose extension the server can check.
        form.add("file", new ByteArrayResource(content) {
            @Override
            public String getFilename() {
                return name;
            }
        });
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        headers.set("Access-Token", admin());
        return JSONObject.parseObject(rest.postForObject(path, new HttpEntity<>(form, headers), String.class));
    }

    @Test
    void loginType() {
        int point = (int) (System.nanoTime() % 100000) + 1000;
        crud("/login/type", j("name", "T" + u, "loginType", "L" + u, "comPoint", point, "hide", 0),
                j("loginType", "L" + u), "name", "N" + u);
        // Re-adding the same login type after crud deleted it succeeds, this time hidden.
        ok("/login/type/add", j("name", "T" + u, "loginType", "L" + u, "comPoint", point, "hide", 1));
        // Name and loginType differ and only comPoint repeats, yet the add is refused, so
        // uniqueness is on comPoint.
        assertEquals("record_exists", err("/login/type/add", j("name", "X", "loginType", "X", "comPoint", point, "hide", 1)));
        // The manager list still returns the row added with hide 1.
        assertEquals(1, rows("/login/type/manager/search/list", j("loginType", "L" + u)).size());
        assertEquals("name_not_null", err("/login/type/add", j("loginType", "X", "comPoint", 1, "hide", 0)));
    }

    @Test
    void agentLoginType() {
        // A nanosecond value as agentId gives each run an agent with no existing settings.
        long agent = System.nanoTime();
        ok("/agent/login/type/add", j("agentId", agent, "comPoint", 1, "hide", 0, "loginTypes", new String[]{"STD", "ECN" + u}));
        // The second add repeats STD for the same agent and fails with this exact message string.
        assertEquals("加点已设置", err("/agent/login/type/add", j("agentId", agent, "comPoint", 1, "hide", 0, "loginTypes", new String[]{"STD"})));
        // The search by a single login type finds the row whose loginTypes contain it.
        long id = one("/agent/login/type/search/list", j("loginType", "ECN" + u)).getLongValue("id");
        ok("/agent/login/type/update", j("id", id, "agentId", agent, "comPoint", 2, "hide", 0, "loginTypes", new String[]{"STD"}));
        JSONObject row = ok("/agent/login/type/search/single", j("id", id)).getJSONObject("data");
        assertEquals(2, row.getIntValue("comPoint"));
        assertEquals("[\"STD\"]", row.getJSONArray("loginTypes").toJSONString());
        ok("/agent/login/type/delete", j("ids", new long[]{id}));
        // Reading a deleted id is an error reported as info_not_found.
        assertEquals("info_not_found", err("/agent/login/type/search/single", j("id", id)));
    }

    @Test
    void bank() throws Exception {
        crud("/bank", j("name", "B" + u, "code", "C" + u, "valid", 1), j("code", "C" + u), "name", "N" + u);
        ok("/bank/add", j("name", "V" + u, "code", "V" + u, "valid", 1));
        // The custom list includes the valid bank added just before.
        assertTrue(ok("/bank/custom/list", null).getJSONArray("data").toJSONString().contains("V" + u));
        assertEquals("name_not_null", err("/bank/add", j("code", "x")));
        // Three bytes named icon.png are accepted; the reply gives a stored path under /bank/ that
        // keeps the .png extension.
        JSONObject up = upload("/bank/add/upload", "icon.png", new byte[]{1, 2, 3});
        assertEquals("upload_success", up.getString("msg"), up.toString());
        assertTrue(up.getString("data").startsWith("/bank/") && up.getString("data").endsWith(".png"));
        // A .sh name is refused with a message that starts with upload_file_regex, so the
        // extension is checked.
        assertTrue(upload("/bank/add/upload", "run.sh", new byte[]{1}).getString("msg").startsWith("upload_file_regex"));
        // With "other" in place of "add" in the upload path the server answers system_error.
        assertEquals("system_error", upload("/bank/other/upload", "icon.png", new byte[]{1}).getString("msg"));
    }

    @Test
    void countryGroupType() {
        // crud changes groupType from A to B for the unique country.
        crud("/country/group/type", j("country", "C" + u, "groupType", "A"), j("country", "C" + u), "groupType", "B");
        ok("/country/group/type/add", j("country", "D" + u, "groupType", "A"));
        // A second row for the same country is refused even with a different groupType.
        assertEquals("country_exist_error", err("/country/group/type/add", j("country", "D" + u, "groupType", "B")));
    }

    @Test
    void customBlacklist() {
        // The filter is the email and the updated field is the name, so the filter still finds the
        // row after the update.
        crud("/custom/blacklist", j("name", "Bad " + u, "email", u + "@x.com"), j("email", u + "@x.com"), "name", "Worse " + u);
        assertEquals("name_not_null", err("/custom/blacklist/add", j("email", "a@b.c")));
    }

    @Test
    void googleGroup() {
        // The filter stays on name while crud changes the email.
        crud("/google/group", j("name", "G" + u, "email", u + "@g.com"), j("name", "G" + u), "email", u + "@h.com");
        // The email from the deleted row can be used again under a new name.
        ok("/google/group/add", j("name", "H" + u, "email", u + "@g.com"));
        assertEquals(1, rows("/google/group/user/list", j("name", "H" + u)).size());
        // "nope" has no valid email form and is refused as email_error.
        assertEquals("email_error", err("/google/group/add", j("name", "x", "email", "nope")));
    }

    @Test
    void interestLoginDayNumber() {
        // A nanosecond value as login keeps this row apart from others.
        long login = System.nanoTime();
        crud("/interest/day/number", j("login", login, "dayNumber", 3), j("login", login), "dayNumber", 5);
        // Leaving out dayNumber gives day_number_not_null.
        assertEquals("day_number_not_null", err("/interest/day/number/add", j("login", login)));
    }

    @Test
    void interestSymbolAmount() {
        crud("/interest/symbol/amount", j("code", "S" + u, "amount", 2.5, "remark", "a"), j("code", "S" + u), "remark", "r");
        // An amount of 1 is enough here and no remark is needed.
        ok("/interest/symbol/amount/add", j("code", "T" + u, "amount", 1));
        // The same code with a different amount is refused.
        assertEquals("code_exists", err("/interest/symbol/amount/add", j("code", "T" + u, "amount", 3)));
    }

    @Test
    void tradeDate() {
        // A fixed day well clear of real data; the date range searches below rely on no other row
        // lying in it.
        ok("/trade/date/add", j("tradeDate", "2031-03-04", "remark", u));
        // Adding the same day again fails with this exact message string.
        assertEquals("交易日已设置", err("/trade/date/add", j("tradeDate", "2031-03-04")));
        // The range runs from the day before to the day after, so only this row should fall inside
        // it.
        JSONObject day = one("/trade/date/search/list", j("startDate", "2031-03-03", "endDate", "2031-03-05"));
        assertEquals("2031-03-04", day.getString("tradeDate"));
        long id = day.getLongValue("id");
        // An update that keeps the same day is not treated as a duplicate of itself.
        ok("/trade/date/update", j("id", id, "tradeDate", "2031-03-04", "remark", "r" + u));
        assertEquals("r" + u, one("/trade/date/search/list", j("startDate", "2031-03-03", "endDate", "2031-03-05")).getString("remark"));
        ok("/trade/date/delete", j("ids", new long[]{id}));
        assertEquals(0, rows("/trade/date/search/list", j("startDate", "2031-03-03", "endDate", "2031-03-05")).size());
        // Leaving out tradeDate gives trade_date_not_null.
        assertEquals("trade_date_not_null", err("/trade/date/add", j("remark", "x")));
    }

    @Test
    void source() {
        // Only a name is sent; the server fills in code and a number that starts at 0.
        ok("/source/add", j("name", "S" + u));
        JSONObject row = one("/source/search/list", j("name", "S" + u));
        assertEquals(0, row.getIntValue("number"));
        // Searching by the generated code finds the same row.
        assertEquals(row.getString("code"), one("/source/search/list", j("code", row.getString("code"))).getString("code"));
        ok("/source/update", j("id", row.getLong("id"), "name", "T" + u));
        assertEquals("T" + u, ok("/source/search/single", j("id", row.getLong("id"))).getJSONObject("data").getString("name"));
        assertTrue(ok("/source/list", null).getJSONArray("data").toJSONString().contains("T" + u));
        ok("/source/delete", j("ids", new long[]{row.getLongValue("id")}));
        // After a delete this controller answers system_error, not info_not_found.
        assertEquals("system_error", err("/source/search/single", j("id", row.getLong("id"))));
    }

    @Test
    void pushMessage() {
        // crud changes content from c to d and keeps the title filter.
        crud("/push/message", j("title", "P" + u, "content", "c", "lang", "en", "type", 7), j("title", "P" + u), "content", "d");
        // The unique lang value keeps the lists below to this one message.
        ok("/push/message/add", j("title", "Q" + u, "content", "c", "lang", "L" + u));
        // The custom list returns an object rather than an array, holding one entry for this lang.
        JSONObject map = ok("/push/message/custom/list", j("lang", "L" + u)).getJSONObject("data");
        assertEquals(1, map.size());
        // The plain list returns the same object for the same lang.
        assertEquals(map, ok("/push/message/list", j("lang", "L" + u)).getJSONObject("data"));
        assertEquals("content_not_null", err("/push/message/add", j("title", "x")));
    }

    @Test
    void reasonsRefusal() {
        // crud changes enContent while the content filter stays valid.
        crud("/reasons/refusal", j("content", "R" + u, "enContent", "E", "type", 3), j("content", "R" + u), "enContent", "F");
        ok("/reasons/refusal/add", j("content", "S" + u, "enContent", "E"));
        long id = one("/reasons/refusal/search/list", j("content", "S" + u)).getLongValue("id");
        // The custom list is an object keyed by the row id as a string, so "" + id picks this row.
        assertEquals("E", ok("/reasons/refusal/custom/list", j("content", "S" + u)).getJSONObject("data").getJSONObject("" + id).getString("enContent"));
        assertEquals("en_content_not_null", err("/reasons/refusal/add", j("content", "x")));
    }

    @Test
    void qa() {
        // roleIds is a list of objects each holding a roleId, not a list of numbers.
        ok("/qa/add", j("title", "Q" + u, "content", "answer", "roleIds", new Object[]{j("roleId", 11), j("roleId", 12)}));
        long id = one("/qa/search/list", j("title", "Q" + u)).getLongValue("id");
        assertEquals(2, ok("/qa/search/single", j("id", id)).getJSONObject("data").getJSONArray("roleIds").size());
        // The update replaces the whole role list: two roles become the single role 13.
        ok("/qa/update", j("id", id, "title", "Q" + u, "content", "new", "roleIds", new Object[]{j("roleId", 13)}));
        JSONObject qa = ok("/qa/search/single", j("id", id)).getJSONObject("data");
        assertEquals("new", qa.getString("content"));
        assertEquals(13, qa.getJSONArray("roleIds").getJSONObject(0).getIntValue("roleId"));
        // The role list is allowed under the add path and refused as not_permit under another path
        // segment.
        ok("/qa/add/role/list", null);
        assertEquals("not_permit", err("/qa/other/role/list", null));
        ok("/qa/delete", j("ids", new long[]{id}));
        assertEquals(0, rows("/qa/search/list", j("title", "Q" + u)).size());
        assertEquals("content_not_null", err("/qa/add", j("title", "x")));
    }

    @Test
    void filedDisplay() {
        // For example, a clock value ending in 054321 gives display type 54421, a type no other
        // run is likely to use.
        int type = (int) (System.nanoTime() % 1000000) + 100;
        ok("/filed/display/update", j("displayType", type, "displayContent", new Object[]{j("filed", "name", "display", 1)}));
        // The second update replaces the display content for the type rather than merging it, so
        // only the email entry is left.
        ok("/filed/display/update", j("displayType", type, "displayContent", new Object[]{j("filed", "email", "display", 0)}));
        JSONArray shown = ok("/filed/display/get/list", j("displayType", type)).getJSONObject("data").getJSONArray("displayContent");
        assertEquals(1, shown.size());
        assertEquals("email", shown.getJSONObject(0).getString("filed"));
        // A type with no settings still answers 200, with data holding no id.
        assertNull(ok("/filed/display/get/list", j("displayType", -type)).getJSONObject("data").get("id"));
    }

    @Test
    void approveEmail() throws Exception {
        // The filter is only the start of the address, "a" + u + "@", so the list search matches
        // partial emails.
        crud("/approve/email", j("email", "a" + u + "@x.com", "remark", "a"), j("email", "a" + u + "@"), "remark", "r");
        ok("/approve/email/add", j("email", "b" + u + "@x.com"));
        // An address that already exists is refused as email_exists.
        assertEquals("email_exists", err("/approve/email/add", j("email", "b" + u + "@x.com")));
        assertEquals("email_error", err("/approve/email/add", j("email", "nope")));
        List<SysApproveEmailExcelEntity> sheet = new ArrayList<>();
        // Rows b, c, d, c: b was added above and c appears twice.
        for (String e : new String[]{"b", "c", "d", "c"}) {
            SysApproveEmailExcelEntity row = new SysApproveEmailExcelEntity();
            row.setEmail(e + u + "@x.com");
            sheet.add(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // EasyExcel takes the header row and columns from the entity class.
        EasyExcel.write(out, SysApproveEmailExcelEntity.class).sheet(0).doWrite(sheet);
        assertEquals(200, upload("/approve/email/excel", "emails.xlsx", out.toByteArray()).getIntValue("code"));
        // The filter u + "@x.com" matches b, c and d: the existing b and the repeated c each end
        // up as one row, so the count is 3.
        assertEquals(3, rows("/approve/email/search/list", j("email", u + "@x.com")).size());
        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", admin());
        // The template is a GET, so the token header is set by hand and the body is read as bytes.
        ResponseEntity<byte[]> file = rest.exchange("/approve/email/template/export", HttpMethod.GET, new HttpEntity<>(headers), byte[].class);
        assertTrue(file.getHeaders().getContentType().toString().contains("spreadsheetml"));
        // headRowNumber(0) reads the header row as data, so the whole file reads as one row whose
        // column 0 holds the header text.
        assertEquals("[{0=邮箱}]", EasyExcel.read(new java.io.ByteArrayInputStream(file.getBody())).sheet(0).headRowNumber(0).doReadSync().toString());
    }

    @Test
    void emailConfig() {
        String base = "/email/config";
        JSONObject box = j("name", "M" + u, "host", "smtp.x.com", "port", 465, "account", u + "@x.com", "password", "p");
        // A made-up code is refused before any code has been sent.
        box.put("emailCode", "0");
        assertEquals("email_code_error", err(base + "/add", box));
        box.put("emailCode", code(base + "/add/send/code"));
        ok(base + "/add", box);
        // The same body with the code just used is refused again, so a code works once.
        assertEquals("email_code_error", err(base + "/add", box));
        JSONObject row = one(base + "/search/list", j("account", u + "@x.com"));
        // The list result leaves out the password.
        assertNull(row.get("password"));
        long id = row.getLongValue("id");
        // Each action has its own send-code path, and the code from the update path is what the
        // update accepts.
        box.putAll(j("id", id, "port", 587, "emailCode", code(base + "/update/send/code")));
        ok(base + "/update", box);
        assertEquals(587, ok(base + "/search/single", j("id", id)).getJSONObject("data").getIntValue("port"));
        assertTrue(ok(base + "/list", null).getJSONArray("data").toJSONString().contains(u + "@x.com"));
        // Delete also needs a fresh code, from its own path.
        ok(base + "/delete", j("id", id, "emailCode", code(base + "/delete/send/code")));
        assertEquals(0, rows(base + "/search/list", j("account", u + "@x.com")).size());
        // The test send answers with template name SYSTEM_TEST even though X was asked for.
        assertEquals("SYSTEM_TEST", ok(base + "/test/send", j("email", u + "@x.com", "templateName", "X")).getJSONObject("data").getString("templateName"));
    }

    @Test
    void emailTemplate() throws Exception {
        String base = "/email/template";
        // For example, a clock value ending in 054321 gives 55321, a notification object with no
        // templates yet.
        int object = (int) (System.nanoTime() % 1000000) + 1000;
        JSONObject t = j("code", "A" + u, "title", "Hi", "content", "<p>Hi</p>", "type", "OTHER", "notificationObject", object);
        t.put("emailCode", code(base + "/add/send/code"));
        ok(base + "/add", t);
        // Type OTHER was sent, yet the row is found with the filter type X and comes back as
        // COMMON.
        JSONObject row = one(base + "/search/list", j("code", "A" + u, "type", "X"));
        assertEquals("COMMON", row.getString("type"));
        t.putAll(j("id", row.getLong("id"), "title", "Hello", "emailCode", code(base + "/update/send/code")));
        ok(base + "/update", t);
        assertEquals("Hello", ok(base + "/search/single", j("id", row.getLong("id"))).getJSONObject("data").getString("title"));
        // Batch update replaces all templates of the notification object with the given list: A
        // disappears and B appears.
        JSONObject batch = j("notificationObject", object, "emailCode", code(base + "/batch/update/send/code"),
                "data", new Object[]{j("code", "B" + u, "title", "b", "content", "c", "type", "COMMON")});
        ok(base + "/batch/update", batch);
        assertEquals(0, rows(base + "/search/list", j("code", "A" + u)).size());
        long id = one(base + "/search/list", j("code", "B" + u)).getLongValue("id");
        assertTrue(ok(base + "/list", null).getJSONArray("data").toJSONString().contains("B" + u));
        // Delete with a made-up code is refused before the real one is used.
        assertEquals("email_code_error", err(base + "/delete", j("id", id, "emailCode", "0")));
        ok(base + "/delete", j("id", id, "emailCode", code(base + "/delete/send/code")));
        assertEquals("info_not_found", err(base + "/search/single", j("id", id)));
        // A pdf upload is accepted by this controller.
        assertEquals("upload_success", upload(base + "/add/upload", "a.pdf", new byte[]{1}).getString("msg"));
    }

    @Test
    void emailRecordAndReceiveConfig() {
        // The record is posted straight to the other service, which does not use the app's token
        // or base path.
        new RestTemplate().postForObject(stubsUrl + "/email/manager/add", j("users", u + "@x.com", "templateName", "T"), String.class);
        // pick is used because the search can also return records seeded by other tests.
        assertEquals("T", pick("/email/record/search/list", j("users", u + "@x.com"), "users", u + "@x.com").getString("templateName"));
        // Supplementary sending needs only an id, and omitting it gives id_not_null.
        ok("/email/record/supplement/send", j("id", 1));
        assertEquals("id_not_null", err("/email/record/supplement/send", j()));
        String base = "/email/receive/config";
        ok(base + "/add", j("name", "R" + u, "host", "imap.x.com", "port", 993, "account", "r@x.com"));
        long id = pick(base + "/search/list", j("name", "R" + u), "name", "R" + u).getLongValue("id");
        ok(base + "/update", j("id", id, "name", "R" + u, "host", "imap.y.com", "port", 993, "account", "r@x.com"));
        assertEquals("imap.y.com", ok(base + "/search/single", j("id", id)).getJSONObject("data").getString("host"));
        // Batch update takes full config objects inside data; the host changes again, to
        // imap.z.com.
        ok(base + "/batch/update", j("data", new JSONObject[]{j("id", id, "name", "R" + u, "host", "imap.z.com", "port", 993, "account", "r@x.com")}));
        assertEquals("imap.z.com", ok(base + "/search/single", j("id", id)).getJSONObject("data").getString("host"));
        assertTrue(ok(base + "/list", null).getJSONArray("data").toJSONString().contains("R" + u));
        ok(base + "/delete", j("id", id));
        // Leaving out port gives port_not_null.
        assertEquals("port_not_null", err(base + "/add", j("name", "x", "host", "h", "account", "a")));
    }

    @Test
    void countryAndPoint() {
        RestTemplate stand = new RestTemplate();
        long pid = System.nanoTime();
        // Two countries and one state are seeded under the same nanosecond pid.
        stand.postForObject(stubsUrl + "/country/manager/add", j("pid", pid, "name", "C" + u), String.class);
        stand.postForObject(stubsUrl + "/country/manager/add", j("pid", pid, "name", "D" + u), String.class);
        stand.postForObject(stubsUrl + "/country/manager/state/add", j("pid", pid, "name", "G" + u), String.class);
        // The second country, D, comes back at index 1, in the order the rows were added.
        assertEquals("D" + u, rows("/country/get", j("pid", pid)).getJSONObject(1).getString("name"));
        assertEquals("G" + u, one("/country/get/state", j("pid", pid)).getString("name"));
        // For example, pid ending in 04321 gives "4321.25"; BigDecimal keeps this exact text, so
        // the contains check on the points list can find it.
        String value = pid % 100000 + ".25";
        // Add returns the new id in data.
        long point = ok("/sys/point/add", j("name", "P" + u, "point", new BigDecimal(value))).getLongValue("data");
        assertTrue(ok("/sys/point/points", null).getJSONObject("data").getJSONArray("points").toJSONString().contains(value));
        // pick only has to find exactly one row with the name.
        pick("/sys/point/list", j("name", "P" + u), "name", "P" + u);
        ok("/sys/point/update", j("id", point, "name", "Q" + u));
        assertEquals("Q" + u, ok("/sys/point/single", j("id", point)).getJSONObject("data").getString("name"));
        ok("/sys/point/ddList", null);
    }

    @Test
    void area() {
        // The area needs an existing point id, so a point is created first.
        long point = ok("/sys/point/add", j("name", "A" + u, "point", 1)).getLongValue("data");
        ok("/sys/area/add", j("areaName", "A" + u, "pointId", point));
        // A repeated area name fails with this exact message.
        assertEquals("Duplicate area name", err("/sys/area/add", j("areaName", "A" + u, "pointId", point)));
        // A pointId with no matching row fails with this message.
        assertEquals("Rebate template not found", err("/sys/area/add", j("areaName", "B" + u, "pointId", -5)));
        long id = one("/sys/area/search/list", j("areaName", "A" + u)).getLongValue("id");
        ok("/sys/area/update", j("id", id, "areaName", "B" + u, "pointId", point));
        assertEquals("B" + u, ok("/sys/area/search/single", j("id", id)).getJSONObject("data").getString("areaName"));
        assertTrue(ok("/sys/area/search/dd", null).getJSONArray("data").toJSONString().contains("B" + u));
        // User 1 is linked to the area directly in SQL so that the delete meets an area in use.
        jdbc.update("UPDATE user_info SET area_id = ? WHERE id = 1", id);
        assertEquals("Area info in use", err("/sys/area/delete", j("id", id)));
        jdbc.update("UPDATE user_info SET area_id = NULL WHERE id = 1");
        ok("/sys/area/delete", j("id", id));
        assertEquals("Info not found", err("/sys/area/search/single", j("id", id)));
    }

    @Test
    void ipLimit() {
        // Three clock reads, each taken modulo 250, build an address such as 10.17.203.88.
        String ip = "10." + (System.nanoTime() % 250) + "." + (System.nanoTime() / 7 % 250) + "." + (System.nanoTime() / 13 % 250);
        // The update appends 9 to the last part, for example 10.17.203.889.
        crud("/ip/limit", j("ip", ip), j("ip", ip), "ip", ip + "9");
        // An empty body gives ip_not_null.
        assertEquals("ip_not_null", err("/ip/limit/add", j()));
    }

    @Test
    void config() {
        // Adding a config needs no verification code, but updating it does.
        ok("/config/add", j("code", "T_" + u, "name", "t", "value", "v1", "pwd", "p"));
        long id = one("/config/search/list", j("code", "T_" + u)).getLongValue("id");
        ok("/config/update", j("id", id, "value", "v2", "emailCode", code("/config/update/send/code")));
        assertEquals("v2", ok("/config/search/single", j("id", id)).getJSONObject("data").getString("value"));
        // A made-up code is refused and the value stays v2.
        assertEquals("email_code_error", err("/config/update", j("id", id, "value", "v3", "emailCode", "0")));
        ok("/config/refresh", null);
        // After a refresh, the email search answers with the row coded EMAIL_CONFIG_CONFIGURE.
        assertEquals("EMAIL_CONFIG_CONFIGURE", ok("/config/email/search", null).getJSONObject("data").getString("code"));
        ok("/config/cancel", null);
        ok("/config/delete", j("id", id));
        assertEquals("info_not_found", err("/config/search/single", j("id", id)));
    }

    @Test
    void channels() {
        // The same sequence runs against both channel controllers.
        for (String base : new String[]{"/remit/channel", "/remittance/channel"}) {
            long id = ok(base + "/add", j("name", "W" + u, "code", "W" + u)).getLongValue("data");
            assertEquals(id, pick(base + "/search/list", j("code", "W" + u), "code", "W" + u).getLongValue("id"));
            ok(base + "/update", j("id", id, "name", "V" + u, "code", "W" + u));
            assertEquals("V" + u, ok(base + "/search/single", j("id", id)).getJSONObject("data").getString("name"));
            // Batch update succeeds here even with the code "0".
            ok(base + "/batch/update", j("emailCode", "0", "data", new JSONObject[]{j("id", id, "name", "B" + u)}));
            assertEquals("B" + u, ok(base + "/search/single", j("id", id)).getJSONObject("data").getString("name"));
            // Only a 200 reply to the send-code call is checked.
            ok(base + "/add/send/code", null);
            ok(base + "/delete", j("id", id));
            assertEquals("name_not_null", err(base + "/add", j("code", "x")));
            assertEquals("upload_success", upload(base + "/add/upload", "i.png", new byte[]{1}).getString("msg"));
        }
        long cid = System.nanoTime();
        // The tick list for a fresh nanosecond cid is set to the channel code and read back below.
        ok("/remittance/channel/update/custom/remittance/tick", j("cid", cid, "codes", new String[]{"W" + u}));
        assertTrue(ok("/remittance/channel/get/custom/remittance/tick", j("cid", cid)).toJSONString().contains("W" + u));
    }

    @Test
    void symbol() {
        // The info lists the symbol types, which must include Metals.
        JSONObject info = ok("/symbol/search/info", null).getJSONObject("data");
        assertTrue(info.getJSONArray("types").toJSONString().contains("Metals"));
        ok("/symbol/add", j("code", "S" + u, "name", "Gold", "typeId", 2, "scale", 2));
        // A body with only the repeated code is refused as code_exists, before other fields are
        // checked.
        assertEquals("code_exists", err("/symbol/add", j("code", "S" + u)));
        JSONObject row = one("/symbol/search/list", j("code", "S" + u, "typeId", 2));
        // typeId 2 comes back named Metals.
        assertEquals("Metals", row.getString("typeName"));
        ok("/symbol/update", j("id", row.getLong("id"), "code", "S" + u, "name", "Gold", "typeId", 2, "scale", 3));
        // Scale 3 is shown as 0.001, one unit at the third decimal place.
        assertEquals("0.001", ok("/symbol/search/single", j("id", row.getLong("id"))).getJSONObject("data").getString("scaleName"));
        ok("/symbol/delete", j("id", row.getLong("id")));
        // A deleted symbol reads as record_not_found.
        assertEquals("record_not_found", err("/symbol/search/single", j("id", row.getLong("id"))));
    }

    @Test
    void salesLogin() {
        long login = System.nanoTime();
        // login is unique per row: the same login with another ibNo fails below.
        ok("/sys/sales/login/add", j("login", login, "ibNo", "I" + u));
        assertEquals("record_exists", err("/sys/sales/login/add", j("login", login, "ibNo", "J" + u)));
        long id = one("/sys/sales/login/search/list", j("ibNo", "I" + u)).getLongValue("id");
        ok("/sys/sales/login/update", j("id", id, "login", login, "ibNo", "I" + u, "note", "n"));
        assertEquals("n", ok("/sys/sales/login/search/single", j("id", id)).getJSONObject("data").getString("note"));
        ok("/sys/sales/login/delete", j("id", id));
        assertEquals("info_not_found", err("/sys/sales/login/search/single", j("id", id)));
        // Leaving out ibNo gives ib_no_not_null.
        assertEquals("ib_no_not_null", err("/sys/sales/login/add", j("login", 1)));
    }

    @Test
    void salesShare() {
        // The boss copies user 1's stored password, so the login below with admin123 works only if
        // that is user 1's password.
        String password = jdbc.queryForObject("SELECT password FROM user_info WHERE id = 1", String.class);
        jdbc.update("INSERT INTO user_info (username, password, valid, ip_limit, lang, stamp) VALUES (?, ?, 1, 0, 'en', ?)", "boss" + u, password, "S" + u);
        // The sales user's stamp is the boss's stamp followed by 001, with a starting share of
        // 0.1.
        jdbc.update("INSERT INTO user_info (username, valid, ip_limit, stamp, ib_no, sales_share) VALUES (?, 1, 0, ?, ?, 0.1)", "sale" + u, "S" + u + "001", "N" + u);
        String boss = login("boss" + u, "admin123").getJSONObject("data").getString("token");
        // The share is set with the boss's token rather than the admin's.
        assertEquals(200, post("/sys/sales/share/add", boss, j("salesNo", "N" + u, "share", 0.3)).getIntValue("code"));
        JSONObject row = one("/sys/sales/share/search/list", j("salesNo", "N" + u));
        // The history row keeps both the old share 0.1 and the new 0.3, and the user row is
        // updated too.
        assertEquals(0.1, row.getDoubleValue("oldShare"));
        assertEquals(0.3, row.getDoubleValue("newShare"));
        assertEquals(0.3, jdbc.queryForObject("SELECT sales_share FROM user_info WHERE ib_no = ?", Double.class, "N" + u));
        // An unknown sales number fails with this exact message string.
        assertEquals("销售或代理不存在", post("/sys/sales/share/add", boss, j("salesNo", "none" + u, "share", 1)).getString("msg"));
        // The admin can also change the share, and the change lands in the user row.
        ok("/sys/sales/share/add", j("salesNo", "N" + u, "share", 0.4));
        assertEquals(0.4, jdbc.queryForObject("SELECT sales_share FROM user_info WHERE ib_no = ?", Double.class, "N" + u));
    }
}
