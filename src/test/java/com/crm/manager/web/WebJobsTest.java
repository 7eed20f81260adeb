/*
 * Exercises the web-content endpoints: activities and their custom variants, OC areas, schedules
 * and leads, ebooks, information, live shows and instructors, popups, videos, notices and uploaded
 * CID lists. Most content types share crud, which adds an item, finds it by title, updates and
 * reads it, deletes it and checks both not-found replies. Files go through upload as a multipart
 * post carrying the admin token, and Excel input is built in memory by excel. One test also seeds
 * rows with jdbc and calls UserInfoService directly to check a result for a chosen user.
 */
package com.crm.manager.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.activity.RemoteApiTest;
import com.crm.manager.dto.export.WebActivityOcExportDto;
import com.crm.manager.dto.export.WebUploadCidExportDto;
import com.crm.manager.service.UserInfoService;
import com.crm.rely.backend.core.dto.user.info.SalesInfoDropdownDto;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;

/**
 * The web site's content jobs: the items live in ACTIVITY-SERVICE (its stand-in), the uploads are kept here.
 */
class WebJobsTest extends RemoteApiTest {
    /**
     * Seeds a sales role and two sales users straight into the database.
     */
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * Called directly to get the sales dropdown for a chosen user id.
     */
    @Autowired
    private UserInfoService userInfoService;

    /** add, list by the title, update, single, delete; then the item is gone. */
    private void crud(String p, boolean ids) {
        // Adding the prefix's hashCode keeps titles of different content types apart; hashCode can
        // be negative, which adds a minus sign.
        String title = "w" + N + p.hashCode();
        // title and name carry the same value, and the check after the update reads title if the
        // type returns one, otherwise name.
        long id = ok(p + "add", j("{'title':'%s','name':'%s','lang':'en','startTime':'2026-01-01 08:00:00'}", title, title)).getLongValue("data");
        JSONObject row = rows(p + "search/list", j("'title':'%s','name':'%s'", title, title)).getJSONObject(0);
        assertEquals(id, row.getLongValue("id"));
        // The update appends 2 to both fields of the row picked by id.
        ok(p + "update", j("{'id':%d,'title':'%s2','name':'%s2'}", id, title, title));
        JSONObject one = one(p + "search/single", id);
        assertEquals(title + "2", one.containsKey("title") ? one.getString("title") : one.getString("name"));
        ok(p + "delete", ids ? "{\"ids\":[" + id + "]}" : "{\"id\":" + id + "}");
        // After delete, single answers data_not_found; without an id it answers id_not_null.
        fails(p + "search/single", "{\"id\":" + id + "}", "data_not_found");
        fails(p + "search/single", "{}", "id_not_null");
    }

    /**
     * fields must come in name, value pairs, which are added to the form beside the file; an odd
     * count would index past the end of the array.
     */
    private JSONObject upload(String path, byte[] content, String name, String... fields) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", admin());
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // A bare ByteArrayResource has no file name, so getFilename is overridden to send the part
        // as a named file; the tests vary the extension to hit the server's file-name check.
        form.add("file", new ByteArrayResource(content) {
            @Override
            public String getFilename() {
                return name;
            }
        });
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return JSON.parseObject(rest.postForObject(path, new HttpEntity<>(form, headers), String.class));
    }

    /**
     * Writes the rows as an Excel workbook in memory, with headers taken from type, and returns
     * its bytes for upload.
     */
    private static byte[] excel(Class<?> type, List<?> rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EasyExcel.write(out, type).sheet(0).doWrite(rows);
        return out.toByteArray();
    }

    @Test
    void activity() {
        crud("/web/activity/", false);
        // A ja item added outside crud must appear in the ja dropdown by its title.
        String title = "dd" + N;
        ok("/web/activity/add", j("{'title':'%s','lang':'ja'}", title));
        JSONArray drop = ok("/web/activity/dropdown", "{\"lang\":\"ja\"}").getJSONArray("data");
        assertTrue(drop.stream().anyMatch(d -> title.equals(((JSONObject) d).getString("title"))));
        // An upload answers a path under /web/activity/. copy/upload with the same file answers
        // system_error, and a .exe name fails with a msg starting upload_file_regex.
        assertTrue(upload("/web/activity/add/upload", new byte[]{1}, "a.png").getString("data").startsWith("/web/activity/"));
        assertEquals("system_error", upload("/web/activity/copy/upload", new byte[]{1}, "a.png").getString("msg"));
        assertTrue(upload("/web/activity/add/upload", new byte[]{1}, "a.exe").getString("msg").startsWith("upload_file_regex"));
    }

    @Test
    void activityCountry() {
        long activity = N + 1;
        long id = ok("/web/activity/country/add", j("{'activityId':%d,'country':'SG'}", activity)).getLongValue("data");
        assertEquals(id, rows("/web/activity/country/search/list", j("'activityId':%d", activity)).getJSONObject(0).getLongValue("id"));
        ok("/web/activity/country/update", j("{'id':%d,'activityId':%d,'country':'MY'}", id, activity));
        assertEquals("MY", one("/web/activity/country/search/single", id).getString("country"));
        ok("/web/activity/country/delete", "{\"id\":" + id + "}");
        // After delete, the list by activityId is empty.
        assertEquals(0, rows("/web/activity/country/search/list", j("'activityId':%d", activity)).size());
    }

    @Test
    void depositRafflePopup() {
        crud("/web/activity/custom/deposit/raffle/popup/", false);
    }

    @Test
    void depositRaffleWeek() {
        crud("/web/activity/custom/deposit/raffle/", false);
        // The returned path keeps the .jpg extension.
        assertTrue(upload("/web/activity/custom/deposit/raffle/update/upload", new byte[]{1}, "b.jpg").getString("data").endsWith(".jpg"));
    }

    @Test
    void depositGive() {
        crud("/web/activity/deposit/give/", true);
        // Delete here takes an ids list, so an empty body gives ids_not_null.
        fails("/web/activity/deposit/give/delete", "{}", "ids_not_null");
        assertEquals("upload_success", upload("/web/activity/deposit/give/upload", new byte[]{1}, "c.png").getString("msg"));
    }

    @Test
    void dollar() {
        crud("/web/activity/dollar/", true);
    }

    @Test
    void give() {
        crud("/web/activity/give/", false);
    }

    @Test
    void monthly() {
        crud("/web/activity/monthly/", true);
    }

    @Test
    void surplus() {
        crud("/web/activity/surplus/", true);
    }

    @Test
    void ocArea() {
        crud("/web/oc/area/", true);
        String name = "area" + N;
        // countries is stored and returned as the same comma-separated text.
        ok("/web/oc/area/add", j("{'name':'%s','countries':'SG,MY'}", name));
        assertEquals("SG,MY", ok("/web/oc/area/all/list", j("{'name':'%s'}", name)).getJSONArray("data").getJSONObject(0).getString("countries"));
    }

    @Test
    void ocScheduled() {
        long area = N + 2;
        long id = ok("/web/oc/scheduled/add", j("{'areaId':%d,'allocationAgentId':1,'status':1}", area)).getLongValue("data");
        assertEquals(id, rows("/web/oc/scheduled/search/list", j("'areaId':%d", area)).getJSONObject(0).getLongValue("id"));
        // The update sends only id and status, and single must then show status 0.
        ok("/web/oc/scheduled/update", j("{'id':%d,'status':0}", id));
        assertEquals(0, one("/web/oc/scheduled/search/single", id).getIntValue("status"));
        ok("/web/oc/scheduled/delete", "{\"id\":" + id + "}");
        fails("/web/oc/scheduled/search/single", "{\"id\":" + id + "}", "data_not_found");
    }

    @Test
    void ocLeadsAreImportedAllocatedAndDeleted() throws Exception {
        // A country unique to this run keys every list search below.
        String country = "C" + N;
        WebActivityOcExportDto lead = new WebActivityOcExportDto();
        lead.setName("Lee");
        lead.setEmail(N + "@x.com");
        lead.setCountry(country);
        // Two identical rows are imported and kept as two separate leads.
        assertEquals(200, upload("/web/oc/excel", excel(WebActivityOcExportDto.class, Arrays.asList(lead, lead)), "oc.xlsx").getIntValue("code"));
        JSONArray leads = rows("/web/oc/allocated/search/list", j("'country':'%s'", country));
        assertEquals(2, leads.size());
        long id = leads.getJSONObject(0).getLongValue("id");

        // A status without an agent gives parameter_error, moving an unassigned lead gives
        // not_permit, and a missing status gives status_not_null.
        fails("/web/oc/assigned/allocation", j("{'id':%d,'status':1}", id), "parameter_error");
        fails("/web/oc/moved/allocation", j("{'id':%d,'status':1,'allocationAgentId':1}", id), "not_permit");
        fails("/web/oc/assigned/allocation", j("{'id':%d}", id), "status_not_null");
        // Assigning agent 7 with status 1 puts the lead in the assigned list.
        ok("/web/oc/assigned/allocation", j("{'id':%d,'status':1,'allocationAgentId':7}", id));
        JSONArray assigned = rows("/web/oc/assigned/search/list", j("'country':'%s'", country));
        assertEquals(7, assigned.getJSONObject(0).getIntValue("allocationAgentId"));
        // The insensibility allocation sets status 3, and the assigned list still holds just one
        // of the two leads.
        ok("/web/oc/insensibility/allocation", j("{'id':%d,'status':3,'allocationAgentId':7}", id));
        assertEquals(3, one("/web/oc/search/single", id).getIntValue("status"));
        assertEquals(1, rows("/web/oc/assigned/search/list", j("'country':'%s'", country)).size());

        ok("/web/oc/delete", "{\"id\":" + id + "}");
        fails("/web/oc/search/single", "{\"id\":" + id + "}", "data_not_found");
        // The exported template must start with the listed header cells.
        assertTrue(xlsx("/web/oc/template/export").startsWith("姓名|邮箱|电话|国家|备注|"));
    }

    @Test
    void ocSalesDropdownKeepsToTheCallersTree() throws Exception {
        // Seeds a ROLE_SALE role and two users whose stamps nest: the second user's stamp is the
        // first's plus 001.
        jdbc.update("INSERT INTO user_role (name, code) VALUES ('sales', 'ROLE_SALE')");
        // MAX(id) picks the role just inserted, since other ROLE_SALE rows may exist.
        Long role = jdbc.queryForObject("SELECT MAX(id) FROM user_role WHERE code = 'ROLE_SALE'", Long.class);
        String stamp = "S" + N;
        jdbc.update("INSERT INTO user_info (username, name, role_id, stamp) VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
                stamp, "Boss" + N, role, stamp, stamp + "a", "Sub" + N, role, stamp + "001");
        Long boss = jdbc.queryForObject("SELECT id FROM user_info WHERE username = ?", Long.class, stamp);
        Long sub = jdbc.queryForObject("SELECT id FROM user_info WHERE username = ?", Long.class, stamp + "a");
        // The HTTP dropdown must list the second user among all sales.
        JSONArray all = ok("/web/oc/sales", null).getJSONArray("data");
        assertTrue(all.stream().anyMatch(s -> ("Sub" + N).equals(((JSONObject) s).getString("name"))));
        // For the first user the dropdown holds both users; for the second, whose stamp nests no
        // other, it holds only that user.
        List<SalesInfoDropdownDto> mine = userInfoService.getSalesInfoDropdown(boss).getData();
        assertEquals(2, mine.size());
        assertEquals(1, userInfoService.getSalesInfoDropdown(sub).getData().size());
    }

    @Test
    void ebook() {
        crud("/web/ebook/", false);
    }

    @Test
    void information() {
        crud("/web/information/", false);
    }

    @Test
    void live() {
        crud("/web/live/", false);
        assertEquals("upload_success", upload("/web/live/upload", new byte[]{1}, "l.png").getString("msg"));
    }

    @Test
    void liveInstructor() {
        crud("/web/live/instructor/", false);
        String name = "t" + N;
        ok("/web/live/instructor/add", j("{'name':'%s','lang':'en'}", name));
        assertEquals(1, ok("/web/live/instructor/all/list", j("{'name':'%s'}", name)).getJSONArray("data").size());
    }

    @Test
    void popup() {
        crud("/web/popup/", false);
    }

    @Test
    void video() {
        crud("/web/video/", false);
        assertTrue(upload("/web/video/add/upload/video", new byte[]{1}, "v.mp4").getString("data").endsWith(".mp4"));
        assertTrue(upload("/web/video/add/upload/video", new byte[]{1}, "v.png").getString("msg").startsWith("upload_file_regex"));
    }

    @Test
    void notice() {
        String title = "n" + N;
        long id = ok("/web/notice/add", j("{'title':'%s','content':'hi','type':1}", title)).getLongValue("data");
        assertEquals(id, rows("/web/notice/search/list", j("'title':'%s'", title)).getJSONObject(0).getLongValue("id"));
        assertEquals("hi", one("/web/notice/search/single", id).getString("content"));
        // Seeds a record for this notice, and the record list returns it under the key cid.
        seed("/web/notice/manager/add/record", j("{'noticeId':%d,'cId':%d,'status':0}", id, N));
        assertEquals(N, rows("/web/notice/search/list/record", j("'noticeId':%d", id)).getJSONObject(0).getLongValue("cid"));
        // Seeds a CID list with number 3; add/upload/cid must list it by name.
        seed("/web/upload/cid/manager/add", j("{'name':'list%d','number':3}", N));
        assertTrue(ok("/web/notice/add/upload/cid", null).getJSONArray("data").stream().anyMatch(u -> ("list" + N).equals(((JSONObject) u).getString("name"))));
    }

    @Test
    void uploadCid() throws Exception {
        String name = "cid" + N;
        WebUploadCidExportDto row = new WebUploadCidExportDto();
        row.setCID(String.valueOf(N));
        row.setName("Ann");
        row.setCountry("US");
        // Uploads two identical rows with a name form field, and the list then reports number 2.
        assertEquals(200, upload("/web/upload/cid/add", excel(WebUploadCidExportDto.class, Arrays.asList(row, row)), "c.xlsx", "name", name).getIntValue("code"));
        JSONObject list = rows("/web/upload/cid/search/list", j("'name':'%s'", name)).getJSONObject(0);
        assertEquals(2, list.getIntValue("number"));
        long id = list.getLongValue("id");
        assertEquals(name, one("/web/upload/cid/search/single", id).getString("name"));

        JSONArray details = rows("/web/upload/cid/search/list/detail", j("'uploadCidId':%d", id));
        assertEquals(2, details.size());
        // The two rows are identical, so row 1 checks that name and CID were read from the sheet.
        assertEquals("Ann", details.getJSONObject(1).getString("name"));
        assertEquals(N, details.getJSONObject(1).getLongValue("cid"));
        long detail = details.getJSONObject(0).getLongValue("id");
        // Detail rows are updated and deleted one at a time; deleting one of the two leaves one.
        ok("/web/upload/cid/update/detail", j("{'id':%d,'name':'Bo'}", detail));
        assertEquals("Bo", one("/web/upload/cid/search/single/detail", detail).getString("name"));
        ok("/web/upload/cid/delete/detail", "{\"id\":" + detail + "}");
        assertEquals(1, rows("/web/upload/cid/search/list/detail", j("'uploadCidId':%d", id)).size());
        // Deleting the list makes single answer data_not_found.
        ok("/web/upload/cid/delete", "{\"id\":" + id + "}");
        fails("/web/upload/cid/search/single", "{\"id\":" + id + "}", "data_not_found");
        // The CID template export must start with the listed header cells.
        assertTrue(xlsx("/web/upload/cid/template/export").startsWith("CID|姓名|"));
    }
}
