/*
 * Runs the activity endpoints end to end through the helpers of RemoteApiTest. Most tests first
 * seed an item into the sibling service with seed(), then list, read, change, export or delete it
 * through the program, checking either the 200 code (ok) or the exact error msg (fails). Exports
 * are checked on their first sheet, flattened into "|"-joined cells, so each expected text also
 * fixes the column order. Every test keys its data with N or N plus a small offset, so tests that
 * share this run's N filter only their own rows.
 */
package com.crm.manager.activity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.dto.export.CustomCIDExportDto;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;

/**
 * The activity jobs, each through the program over HTTP.
 */
class ActivityJobsTest extends RemoteApiTest {
    /**
     * Built from N, so the address is unique to this run and can serve as a filter in lists and
     * exports.
     */
    private final String mail = "act" + N + "@x.com";
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void baidu() throws Exception {
        // The item is seeded under the add path, then found through the search path by its unique
        // name.
        seed("/activity/baidu/202406/add", j("{'name':'bd%d','email':'%s','wechat':'wx'}", N, mail));
        assertEquals(mail, rows("/activity/baidu/2020406/search/list", j("'name':'bd%d'", N)).getJSONObject(0).getString("email"));
        // The expected text runs from the last header cells straight into the row's first cells,
        // so it breaks if the columns are reordered or the row is not the only one exported.
        assertTrue(xlsx("/activity/baidu/2020406/export?name=bd" + N + "&email=&wechat=").contains("微信|电话|报名时间|bd" + N + "|" + mail));
    }

    @Test
    void dubai() throws Exception {
        seed("/activity/dubai/exhibition/add", j("{'name':'db%d','email':'%s','countryCode':'AE'}", N, mail));
        // The name filter must match exactly the one seeded registration.
        assertEquals(1, rows("/activity/dubai/exhibition/search/list", j("'name':'db%d'", N)).size());
        assertTrue(xlsx("/activity/dubai/exhibition/export?name=db" + N + "&email=&number=&referrer=&countryCode=AE").contains(mail));
        // another user's registration is not exported
        seed("/activity/dubai/exhibition/add", j("{'name':'dbo%d','email':'o%s','countryCode':'AE','userEmail':'other@x.com'}", N, mail));
        assertFalse(xlsx("/activity/dubai/exhibition/export?name=dbo" + N + "&countryCode=AE").contains("o" + mail));
        seed("/activity/dubai/exhibition/countries/add", "{\"countryCode\":\"AE\",\"countryName\":\"UAE\"}");
        assertTrue(ok("/activity/dubai/exhibition/countries", null).getJSONArray("data").size() > 0);
        // The user is given ib_no "IB"+N, which the QR-code answer must carry as its referrer.
        jdbc.update("INSERT INTO user_info (username, password, valid, ip_limit, lang, ib_no) VALUES (?, 'pw', 1, 0, 'en', ?)", "db" + N, "IB" + N);
        String token = login("db" + N, "pw").getJSONObject("data").getString("token");
        // The answer is only a query string, built from the caller's ib number and the posted
        // country code.
        assertEquals("?referrer=IB" + N + "&countryCode=AE", post("/activity/dubai/exhibition/qrCode", token, "{\"countryCode\":\"AE\"}").getString("data"));
    }

    @Test
    void requiteRebateIsKeptHere() {
        // These rebates live in this program rather than the sibling, so the add goes through ok()
        // instead of seed().
        String p = "/activity/requite/rebate/", ib = "RR" + N;
        // An empty body is refused with parameter_error.
        fails(p + "add", "{}", "parameter_error");
        ok(p + "add", j("{'ibNo':'%s','rebate':5.5}", ib));
        // The add answer is not used for the id; the id is read from the first listed row matching
        // the unique ibNo.
        long id = rows(p + "search/list", j("'ibNo':'%s'", ib)).getJSONObject(0).getLongValue("id");
        ok(p + "update", j("{'id':%d,'ibNo':'%s','rebate':6}", id, ib));
        // The rebate sent as 6 is read back as an int, so a stored 6.0 also passes.
        assertEquals(6, one(p + "search/single", id).getIntValue("rebate"));
        // Updating an id that does not exist answers info_not_found.
        fails(p + "update", "{\"id\":-1,\"ibNo\":\"x\"}", "info_not_found");
        ok(p + "delete", "{\"ids\":[" + id + "]}");
        // After deletion, single answers info_not_found, the same msg as the unknown update above.
        fails(p + "search/single", "{\"id\":" + id + "}", "info_not_found");
        // Delete with no ids is refused with ids_not_null.
        fails(p + "delete", "{}", "ids_not_null");
    }

    /** add, list, update, single, delete of a resource the sibling keeps. */
    private void crud(String p, String add, String filter, String update, String field, Object value) {
        // The add answer's data must be the new id. The filter must match only this item, because
        // row 0 of the list is compared with it.
        long id = ok(p + "add", add).getLongValue("data");
        assertEquals(id, rows(p + "search/list", filter).getJSONObject(0).getLongValue("id"));
        // The update template names the id as "ID", which is replaced here by the real id.
        ok(p + "update", update.replace("ID", String.valueOf(id)));
        // The check uses equals on the parsed field, so the expected value must have the same Java
        // type, as String "b" and int 2 boxed to Integer do.
        assertEquals(value, one(p + "search/single", id).get(field));
        ok(p + "delete", "{\"ids\":[" + id + "]}");
        // After the delete, the same filter must find no rows.
        assertEquals(0, rows(p + "search/list", filter).size());
    }

    @Test
    void agentActivityCustomLoginAndEnroll() {
        // An add without activityId is refused with activity_id_not_null.
        fails("/agent/activity/custom/login/add", "{\"cid\":1}", "activity_id_not_null");
        // The update template is not passed through j(), so its quotes are swapped here.
        crud("/agent/activity/custom/login/", j("{'activityId':%d,'cid':1,'remark':'a'}", N), j("'activityId':%d", N), "{'id':ID,'remark':'b'}".replace('\'', '"'), "remark", "b");
        // An enroll without ibNo is refused with ib_no_not_null.
        fails("/agent/activity/enroll/add", "{\"activityId\":1}", "ib_no_not_null");
        crud("/agent/activity/enroll/", j("{'activityId':%d,'ibNo':'E%d'}", N, N), j("'ibNo':'E%d'", N), "{'id':ID,'status':2}".replace('\'', '"'), "status", 2);
    }

    @Test
    void agentActivityStatistics() {
        // Statistics are seeded through the manager path; the get only has to answer an object
        // that has the enrollNumber key.
        seed("/agent/activity/statistics/manager/add", "{\"enrollNumber\":3}");
        assertTrue(ok("/agent/activity/statistics/get", null).getJSONObject("data").containsKey("enrollNumber"));
    }

    @Test
    void customActivityApply() throws Exception {
        // cid and login are both N; list and export filter on them.
        long id = seed("/custom/activity/manager/add", j("{'cid':%d,'login':%d,'email':'%s','status':1,'completeStatus':1}", N, N, mail));
        assertEquals(1, rows("/custom/activity/searcher/list", j("'login':%d", N)).size());
        // Approve sets status 2 and update sets a remark. The single read checks both, so the
        // remark update must not reset the status.
        ok("/custom/activity/approve", j("{'id':%d,'status':2}", id));
        ok("/custom/activity/update", j("{'id':%d,'remark':'r'}", id));
        JSONObject single = one("/custom/activity/searcher/single", id);
        assertEquals(2, single.getIntValue("status"));
        assertEquals("r", single.getString("remark"));
        // The de/complete call is only checked for 200; the export still filters on
        // completeStatus=1.
        ok("/custom/activity/de/complete", j("{'id':%d}", id));
        // Empty startDate and endDate are sent, so the filter relies on login, cid and the
        // statuses.
        assertTrue(xlsx("/custom/activity/export?login=" + N + "&cId=" + N + "&startDate=&endDate=&status=2&completeStatus=1").contains(mail));
        ok("/custom/activity/delete", j("{'ids':[%d]}", id));
        assertEquals(0, rows("/custom/activity/searcher/list", j("'login':%d", N)).size());
    }

    /** list, single, cancel and delete of a given activity. */
    private void give(String p, String sibling) {
        // The login is N+1 so this item stays apart from the other tests' login N. The seed path
        // is passed in because each give kind has its own sibling path.
        long id = seed(sibling, j("{'login':%d,'status':1}", N + 1));
        assertEquals(id, rows(p + "search/list", j("'login':%d", N + 1)).getJSONObject(0).getLongValue("id"));
        // Cancel is only checked for 200; the single read that follows checks the login, not a
        // status.
        ok(p + "cancel", j("{'id':%d}", id));
        assertEquals(N + 1, one(p + "search/single", id).getLongValue("login"));
        ok(p + "delete", j("{'ids':[%d]}", id));
        // After deletion, the single read answers data_not_found.
        fails(p + "search/single", j("{'id':%d}", id), "data_not_found");
    }

    @Test
    void depositGiveAndGive() {
        // The same steps run for both give kinds, each with its own list path and seed path.
        give("/custom/activity/deposit/give/", "/custom/activity/deposit/give/manager/add");
        give("/custom/activity/give/", "/custom/activity/give/manager/add");
    }

    @Test
    void depositRaffle() throws Exception {
        String p = "/custom/activity/deposit/raffle/";
        // The raffle is seeded with 3 remaining draws, later changed to 7 through update/number.
        long id = seed(p + "manager/add", j("{'cid':%d,'pibNo':'P%d','email':'%s','raffleResidueNumber':3}", N, N, mail));
        assertEquals(1, rows(p + "search/list", j("'email':'%s'", mail)).size());
        ok(p + "update/number", j("{'id':%d,'raffleResidueNumber':7}", id));
        assertEquals(7, one(p + "search/single", id).getIntValue("raffleResidueNumber"));
        // The count comes out of the export as the text "7.0", between the pibNo and email cells.
        assertTrue(xlsx(p + "export?cId=" + N + "&email=" + mail + "&startDate=&endDate=").contains("P" + N + "|7.0|" + mail));
        // The record is linked by raffleId N, which the record list and export then filter on.
        long record = seed(p + "manager/record/add", j("{'raffleId':%d,'email':'%s','prize':'Gold'}", N, mail));
        assertEquals(record, rows(p + "record/search/list", j("'raffleId':%d", N)).getJSONObject(0).getLongValue("id"));
        assertEquals("Gold", one(p + "record/search/single", record).getString("prize"));
        assertTrue(xlsx(p + "record/export?cId=1&email=" + mail + "&raffleId=" + N + "&startDate=&endDate=").contains("Gold"));
        long number = seed(p + "manager/number/record/add", j("{'email':'%s','content':'deposit'}", mail));
        assertEquals(1, rows(p + "number/record/search/list", j("'email':'%s'", mail)).size());
        assertEquals("deposit", one(p + "number/record/search/single", number).getString("content"));
        // The number-record export is fetched with POST and a null body rather than GET.
        assertTrue(xlsx(HttpMethod.POST, p + "number/record/export?cId=1&email=" + mail + "&startDate=&endDate=", null).contains("deposit"));
        seed(p + "manager/week/add", "{\"marketStatus\":1}");
        // Two weeks are seeded, with marketStatus 1 and 2; only the second is approved later.
        long week = seed(p + "manager/week/add", "{\"marketStatus\":2}");
        JSONArray managerWeeks = rows(p + "week/manager/search/list", "'marketStatus':1".replace('\'', '"'));
        // Even when asked for marketStatus 1, the manager list must answer at least one row, and
        // only rows with marketStatus 2.
        assertTrue(managerWeeks.size() > 0 && managerWeeks.stream().allMatch(w -> ((JSONObject) w).getIntValue("marketStatus") == 2));
        assertTrue(rows(p + "week/markets/search/list", "'marketStatus':1".replace('\'', '"')).size() > 0);
        ok(p + "week/approve", j("{'id':%d,'status':2}", week));
        assertEquals(2, one(p + "manager/week/search/single", week).getIntValue("status"));
        // The markets approve without status is refused with status_not_null, before the valid
        // call sets status 3.
        fails(p + "markets/week/approve", j("{'id':%d}", week), "status_not_null");
        ok(p + "markets/week/approve", j("{'id':%d,'status':3}", week));
        assertEquals(3, one(p + "manager/week/search/single", week).getIntValue("status"));
        ok(p + "update/config/week/raffle", j("{'value':'%d'}", N));
        // The value is set twice; the get below must answer the second one, N+1, as a string.
        ok(p + "update/config/week/raffle", j("{'value':'%d'}", N + 1));
        assertEquals(String.valueOf(N + 1), ok(p + "get/config/week/raffle", null).getJSONObject("data").getString("value"));
        // The week call is only checked for 200.
        ok(p + "week", null);
    }

    @Test
    void dollar() throws Exception {
        // cid N+2 keeps this dollar item apart from the others seeded in this run.
        long id = seed("/custom/activity/dollar/manager/add", j("{'cid':%d,'amount':100,'status':1}", N + 2));
        assertEquals(id, rows("/custom/activity/dollar/search/list", j("'cid':%d", N + 2)).getJSONObject(0).getLongValue("id"));
        // The three actions run in this order on the same id, and only their 200 codes are
        // checked.
        for (String action : Arrays.asList("cancel", "activate", "give")) {
            ok("/custom/activity/dollar/" + action, j("{'id':%d}", id));
        }
        // The export cell for amount 100 reads "100.0", followed by the status label cell.
        assertTrue(xlsx("/custom/activity/dollar/search/list/export?cId=" + (N + 2) + "&status=1").contains("|100.0|任务中|"));
    }

    @Test
    void exceptionalManagerAndReasons() {
        String p = "/custom/activity/exceptional/manager/";
        // An add without reasonId is refused with reason_not_null.
        fails(p + "add", "{\"cid\":1}", "reason_not_null");
        // The add answers the new id in data.
        long id = ok(p + "add", j("{'cid':%d,'reasonId':2}", N)).getLongValue("data");
        assertEquals(1, rows(p + "search/list", j("'cid':%d", N)).size());
        ok(p + "update", j("{'id':%d,'remark':'y'}", id));
        // Close sets status 2. The two single reads check that the earlier remark and the new
        // status are both kept.
        ok(p + "close", j("{'id':%d,'status':2}", id));
        assertEquals("y", one(p + "search/single", id).getString("remark"));
        assertEquals(2, one(p + "search/single", id).getIntValue("status"));
        // A reason add with an empty body is also refused with reason_not_null.
        fails(p + "reason/add", "{}", "reason_not_null");
        // Reasons go through the shared crud steps; the update renames the reason to "x"+N.
        crud(p + "reason/", j("{'reason':'late%d'}", N), j("'reason':'late%d'", N), j("{'id':ID,'reason':'x%d'}", N), "reason", "x" + N);
        ok(p + "reason/add", j("{'reason':'all%d'}", N));
        // The whole "all" list is searched as JSON text for the newly added reason.
        assertTrue(ok(p + "reason/all", null).getJSONArray("data").toJSONString().contains("all" + N));
    }

    /** approvals, list, single, export and delete of a hundred plan (export columns after status given). */
    private void hundred(String p, String exported) throws Exception {
        // The login is N+3 and the cid is N; the export below filters on both, plus the email.
        long id = seed(p + "manager/add", j("{'cid':%d,'login':%d,'email':'%s','status':1,'activityStatus':1,'realizationStatus':0}", N, N + 3, mail));
        assertEquals(1, rows(p + "search/list", j("'login':%d", N + 3)).size());
        // Both status 1 and a missing status are refused with not_permit; only status 2 is
        // accepted.
        fails(p + "sales/approve", j("{'id':%d,'status':1}", id), "not_permit");
        fails(p + "sales/approve", j("{'id':%d}", id), "not_permit");
        ok(p + "sales/approve", j("{'id':%d,'status':2}", id));
        assertEquals(2, one(p + "search/single", id).getIntValue("status"));
        // The export filters on status=2, the value set by the approve.
        String file = xlsx(p + "export?login=" + (N + 3) + "&cId=" + N + "&email=" + mail + "&status=2&activityStatus=1&realizationStatus=0&startDate=&endDate=");
        // Each plan's exported row has the email, then the status label, then cells that differ by
        // plan, passed in as exported. The file text is the failure message.
        assertTrue(file.contains(mail + "|通过|" + exported), file);
        ok(p + "delete", j("{'ids':[%d]}", id));
        // A second delete of the same id answers data_not_found.
        fails(p + "delete", j("{'ids':[%d]}", id), "data_not_found");
        assertEquals(0, rows(p + "search/list", j("'login':%d", N + 3)).size());
    }

    @Test
    void hundredPlans() throws Exception {
        // The four plan paths share the same steps and differ only in their expected trailing
        // export cells.
        hundred("/custom/activity/hundred/", "申请中|未申请|");
        hundred("/custom/activity/hundred/agent/", "未申请|");
        hundred("/custom/activity/hundred/agent/vip/", "未申请|");
        hundred("/custom/activity/hundred/elite/agent/vip/", "未申请|");
        // One seeded hundred item is used by the approve endpoints of several plans.
        long id = seed("/custom/activity/hundred/manager/add", "{\"status\":1}");
        ok("/custom/activity/hundred/transform/approve", j("{'id':%d,'status':3}", id));
        ok("/custom/activity/hundred/agent/realization/approve", j("{'id':%d,'status':2}", id));
        // The vip realization approve refuses status 0 with not_permit.
        fails("/custom/activity/hundred/agent/vip/realization/approve", j("{'id':%d,'status':0}", id), "not_permit");
        ok("/custom/activity/hundred/comment", j("{'activityId':%d,'content':'nice'}", N));
        // The comment list for activity N must hold exactly the one comment added above.
        assertEquals(1, ok("/custom/activity/hundred/search/list/comment", j("{'activityId':%d}", N)).getJSONArray("data").size());
        // A comment without content is refused with content_not_null.
        fails("/custom/activity/hundred/comment", j("{'activityId':%d}", N), "content_not_null");
    }

    @Test
    void midyearTenPercentGiveAgent() {
        String p = "/custom/activity/midyear/ten/percent/give/agent/";
        // An add without ibNo is refused with ib_no_not_null.
        fails(p + "add", "{}", "ib_no_not_null");
        long id = ok(p + "add", j("{'ibNo':'M%d'}", N)).getLongValue("data");
        assertEquals(id, rows(p + "search/list", j("'ibNo':'M%d'", N)).getJSONObject(0).getLongValue("id"));
        assertEquals("M" + N, one(p + "search/single", id).getString("ibNo"));
        ok(p + "delete", j("{'ids':[%d]}", id));
    }

    @Test
    void monthly() throws Exception {
        String p = "/custom/activity/monthly/";
        // cid N+4, with a give name that the export must show.
        long id = seed(p + "manager/add", j("{'cid':%d,'needAmount':1000,'status':1,'giveStatus':2,'giveName':'Cup%d'}", N + 4, N));
        assertEquals(id, rows(p + "search/list", j("'cid':%d", N + 4)).getJSONObject(0).getLongValue("id"));
        // Confirm sets the give code. The three actions that follow are only checked for 200.
        ok(p + "confirm", j("{'id':%d,'giveCode':'G%d'}", id, N));
        for (String action : Arrays.asList("cancel", "complete", "reimburse")) {
            ok(p + action, j("{'id':%d}", id));
        }
        // The expected cells are two label cells, then the give code and the give name, in that
        // column order.
        assertTrue(xlsx(p + "search/list/export?cId=" + (N + 4) + "&status=1&giveStatus=2").contains("任务中|已申请|G" + N + "|Cup" + N));
        // The template export has a single cell, "CID"; xlsx() ends every cell with "|".
        assertEquals("CID|", xlsx(p + "template/export"));
        // An import record with level 2 for cid N+5 and month "m"+N is seeded for the upload below
        // to match.
        seed(p + "manager/import/add", j("{'cid':%d,'level':2,'month':'m%d'}", N + 5, N));
        ByteArrayOutputStream sheet = new ByteArrayOutputStream();
        CustomCIDExportDto row = new CustomCIDExportDto();
        row.setCID(String.valueOf(N + 5));
        // A one-row sheet with CID N+5 is written in memory in the layout of the CID export.
        EasyExcel.write(sheet, CustomCIDExportDto.class).sheet(0).doWrite(Arrays.asList(row));
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("month", "m" + N);
        // The anonymous subclass gives the resource a filename so the multipart part is sent as a
        // file; a plain ByteArrayResource has no filename.
        form.add("file", new ByteArrayResource(sheet.toByteArray()) {
            public String getFilename() {
                return "cid.xlsx";
            }
        });
        HttpHeaders headers = new HttpHeaders();
        // The upload sets the admin token header itself, as xlsx() does.
        headers.set("Access-Token", admin());
        JSONObject imported = com.alibaba.fastjson.JSON.parseObject(rest.postForObject(p + "import/excel", new HttpEntity<>(form, headers), String.class));
        // The first imported row must carry level 2, the level of the seeded record for that cid
        // and month.
        assertEquals(2, imported.getJSONArray("data").getJSONObject(0).getIntValue("level"));
        // matches() covers the whole string, so the sheet must end with the given header cell, one
        // more cell, and level 2 written as "2.0".
        assertTrue(xlsx(HttpMethod.POST, p + "list/export", j("{'month':'m%d'}", N)).matches(".*档位\\|[^|]+\\|2\\.0\\|"));
    }

    @Test
    void noWorries() throws Exception {
        String p = "/custom/activity/no/worries/";
        // login N+6, with activityStatus 5.
        long id = seed(p + "manager/add", j("{'login':%d,'email':'%s','status':1,'activityStatus':5}", N + 6, mail));
        assertEquals(1, rows(p + "search/list", j("'login':%d", N + 6)).size());
        // Realization status 5 is refused with not_permit; status 3 is accepted, and the later
        // cancel leaves status 3.
        fails(p + "realization/approve", j("{'id':%d,'status':5}", id), "not_permit");
        ok(p + "realization/approve", j("{'id':%d,'status':3}", id));
        ok(p + "cancel", j("{'id':%d}", id));
        assertEquals(3, one(p + "search/single", id).getIntValue("status"));
        // After the email come two label cells, for status 3 and activityStatus 5.
        assertTrue(xlsx(p + "export?login=" + (N + 6) + "&cId=1&email=&status=3&activityStatus=5&startDate=&endDate=").contains(mail + "|拒绝|活动完成|"));
        ok(p + "delete", j("{'ids':[%d]}", id));
        // A second delete of the same id answers data_not_found.
        fails(p + "delete", j("{'ids':[%d]}", id), "data_not_found");
    }

    @Test
    void requiteApply() {
        String p = "/custom/activity/requite/apply/";
        long id = seed(p + "manager/add", j("{'ibNo':'Q%d','status':1}", N));
        assertEquals(1, rows(p + "search/list", j("'ibNo':'Q%d'", N)).size());
        // Approve without status is refused with status_not_null.
        fails(p + "approve", j("{'id':%d}", id), "status_not_null");
        ok(p + "approve", j("{'id':%d,'status':2}", id));
        ok(p + "cancel", j("{'id':%d}", id));
        // The cancel after approval leaves status 2.
        assertEquals(2, one(p + "search/single", id).getIntValue("status"));
        ok(p + "delete", j("{'ids':[%d]}", id));
    }

    @Test
    void surplus() throws Exception {
        // An exclude without cid is refused with cid_not_null.
        fails("/custom/activity/surplus/exclude/add", "{}", "cid_not_null");
        // login and cid N+7 are shared by the exclude and the surplus item below.
        crud("/custom/activity/surplus/exclude/", j("{'cid':%d}", N + 7), j("'cid':%d", N + 7), "{'id':ID,'remark':'t'}".replace('\'', '"'), "remark", "t");
        String p = "/custom/activity/surplus/";
        long id = seed(p + "manager/add", j("{'login':%d,'platform':'MT5','amount':20,'status':2}", N + 7));
        assertEquals(id, rows(p + "search/list", j("'login':%d", N + 7)).getJSONObject(0).getLongValue("id"));
        // The action paths are used exactly as the endpoints spell them, and each is only checked
        // for 200.
        for (String action : Arrays.asList("recover/creadit", "cancel", "complete")) {
            ok(p + action, j("{'id':%d}", id));
        }
        // The export row must show the platform, the amount 20 as "20.0", then a status label
        // cell.
        assertTrue(xlsx(p + "search/list/export?cId=1&login=" + (N + 7) + "&status=2").contains("MT5|20.0|完成任务|"));
    }

    @Test
    void ucoin() throws Exception {
        String p = "/custom/activity/ucoin/";
        // login N+8, with status 3.
        long id = seed(p + "manager/add", j("{'login':%d,'amount':8,'status':3}", N + 8));
        assertEquals(id, rows(p + "search/list", j("'login':%d", N + 8)).getJSONObject(0).getLongValue("id"));
        ok(p + "complete", j("{'id':%d}", id));
        ok(p + "cancel", j("{'id':%d}", id));
        // The amount 8 appears as "8.0", followed by the label for status 3.
        assertTrue(xlsx(p + "search/list/export?cId=1&login=" + (N + 8) + "&status=3").contains("|8.0|已取消|"));
    }
}
