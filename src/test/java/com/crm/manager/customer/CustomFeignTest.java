/*
 * Exercises the custom routes whose records are seeded with sibling() and read back through the
 * program's list, single and export routes, each test keyed by a fresh id from uid(). The first
 * test walks one file through upload, approval, de-approval, replacement and deletion. The second
 * runs notices, operation records, follow-ups and wallet history in turn, and each assertion reads
 * rows that the calls just before it made.
 */
package com.crm.manager.customer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

/**
 * The custom jobs whose data the sibling services keep (files, notices, operations, follow-ups, wallet history),
 * reached through their stand-in.
 */
class CustomFeignTest extends CustomApi {
    @Test
    void filesAreUploadedApprovedAndDeleted() {
        long customId = uid();
        // The path returned in data ends with the uploaded file name, so the name is kept in the
        // stored path.
        assertTrue(upload("/custom/file/upload/" + customId + "/1", new byte[]{1, 2}, "id.png").getString("data").endsWith("/id.png"));
        JSONObject file = rows("/custom/file/search/custom/list", "{\"customId\":" + customId + "}").getJSONObject(0);
        long id = file.getLongValue("id");
        // Approve refuses status 1 with not_permit and accepts 2. De-approve refuses 2 and accepts
        // 0. Each accepted reply carries the record with its new status.
        assertEquals("not_permit", msg("/custom/file/approve", "{\"id\":" + id + ",\"status\":1}"));
        assertEquals(2, call("/custom/file/approve", "{\"id\":" + id + ",\"status\":2}").getJSONObject("data").getIntValue("status"));
        assertEquals("not_permit", msg("/custom/file/de/approve", "{\"id\":" + id + ",\"status\":2}"));
        assertEquals(0, call("/custom/file/de/approve", "{\"id\":" + id + ",\"status\":0}").getJSONObject("data").getIntValue("status"));
        // With the file id appended, the upload targets the existing record, and the returned path
        // ends with the new name.
        assertTrue(upload("/custom/file/upload/" + customId + "/1/" + id, new byte[]{3}, "id2.png").getString("data").endsWith("/id2.png"));
        call("/custom/file/delete", "{\"id\":" + id + "}");
        assertEquals(0, rows("/custom/file/search/custom/list", "{\"customId\":" + customId + "}").size());
    }

    @Test
    void noticesOperationsFollowUpsAndWalletHistory() throws Exception {
        long customId = uid();
        sibling("/custom/notice/manage/add", "{\"customId\":" + customId + ",\"title\":\"t1\"}");
        assertEquals("t1", rows("/custom/notice/search/custom/list", "{\"customId\":" + customId + "}").getJSONObject(0).getString("title"));
        // Listing notices without a customId is refused, so the custom id is required.
        assertEquals("parameter_error", msg("/custom/notice/search/custom/list", "{}"));

        sibling("/custom/operate/manager/add", "{\"customId\":" + customId + ",\"type\":3,\"afterContent\":\"ok\"}");
        assertEquals("ok", rows("/custom/operate/search/list", "{\"customId\":" + customId + "}").getJSONObject(0).getString("afterContent"));

        String email = customId + "@x.com";
        // Eleven follow-ups go to the same email, and the export below must carry every one of
        // them.
        for (int i = 0; i < 11; i++) {
            sibling("/manage/service/custom/report/follow/up/add", "{\"email\":\"" + email + "\",\"followNumber\":2}");
        }
        // The list shows the followNumber 2 that each add sent.
        assertEquals(2, rows("/custom/report/follow/up", "{\"email\":\"" + email + "\"}").getJSONObject(0).getIntValue("followNumber"));
        // Splitting on the email with limit -1 counts its occurrences: text holding it 11 times
        // splits into 12 parts, and 12 - 1 = 11. The -1 keeps a trailing empty part, so a match at
        // the very end still counts.
        assertEquals(11, export("/custom/report/follow/up/export?startDate=20200101&endDate=20991231").split(email, -1).length - 1);

        // The add returns the new record's id in data, and the single lookup below uses it.
        long id = sibling("/custom/wallet/history/manager/add", "{\"email\":\"" + email + "\",\"amount\":5}").getLongValue("data");
        assertEquals(1, rows("/custom/wallet/history/search/list", "{\"email\":\"" + email + "\"}").size());
        assertEquals(email, call("/custom/wallet/history/search/single", "{\"id\":" + id + "}").getJSONObject("data").getString("email"));
        assertTrue(export("/custom/wallet/history/export?cId=0&email=" + email + "&startDate=&endDate=").contains(email));
    }
}
