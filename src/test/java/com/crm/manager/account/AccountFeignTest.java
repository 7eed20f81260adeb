/*
 * Exercises account endpoints whose data lives in other services. Rows are seeded by posting
 * straight to the service at stubs.url, then read, decided and exported through this program's API
 * as admin. Each test keys its rows on a nanoTime-derived customer id or login, so its list
 * filters see only what it added.
 */
package com.crm.manager.account;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.ApiTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * The account jobs the sibling services keep (CUSTOM-SERVICE, IB-SERVICE), reached through their stand-in.
 */
class AccountFeignTest extends ApiTest {
    @Value("${stubs.url}")
    private String stubs;

    /**
     * Posts to the sibling stand-in as the sibling's own callers would.
     */
    private JSONObject sibling(String path, String body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // Uses a plain RestTemplate because the target is outside this program and the call
        // carries no Access-Token.
        return JSON.parseObject(new RestTemplate().postForObject(stubs + path, new HttpEntity<>(body, headers), String.class));
    }

    @Test
    void accountApplyPostedToTheServiceIsListedAndDecided() {
        long customId = System.nanoTime();
        // The service answers the new row's id in data.
        long id = sibling("/account/apply/add", "{\"customId\":" + customId + ",\"platform\":\"MT5\",\"leverage\":200,\"status\":1}").getLongValue("data");

        JSONObject list = call("/account/apply/search/list", "{\"customId\":" + customId + ",\"page\":{\"current\":1,\"row\":10}}");
        JSONArray rows = list.getJSONArray("data");
        // The customId filter narrows the list to the one apply added above.
        assertEquals(1, rows.size());
        assertEquals(200, rows.getJSONObject(0).getIntValue("leverage"));

        // Status 1 is refused with not_permit, while status 3 with an approveDesc is accepted.
        assertEquals("not_permit", call("/account/apply/approve", "{\"id\":" + id + ",\"status\":1}").getString("msg"));
        assertEquals(200, call("/account/apply/approve", "{\"id\":" + id + ",\"status\":3,\"approveDesc\":\"no\"}").getIntValue("code"));
        // Reading the row back shows the decision the service stored.
        JSONObject single = call("/account/apply/search/single", "{\"id\":" + id + "}");
        assertEquals(3, single.getJSONObject("data").getIntValue("status"));
        assertEquals("no", single.getJSONObject("data").getString("approveDesc"));
        // the service's refusal comes back as the answer's msg
        assertEquals("data_not_found", call("/account/apply/search/single", "{\"id\":-5}").getString("msg"));
    }

    @Test
    void accountBelongChangeAddedIsListedAndApproved() {
        // Taking the value modulo 10^9 keeps the login within nine digits.
        long login = System.nanoTime() % 1000000000L;
        // This change is added through this program, not the service, and its id comes back in
        // data.
        long id = call("/account/belong/change/add", "{\"login\":" + login + ",\"newIbNo\":\"IB9\",\"newGroup\":\"g1\"}").getLongValue("data");

        JSONObject list = call("/account/belong/change/search/list", "{\"login\":" + login + ",\"page\":{\"current\":1,\"row\":10}}");
        // page.total counts every match, not only the rows on the page.
        assertEquals(1, list.getJSONObject("page").getIntValue("total"));
        assertEquals("IB9", list.getJSONArray("data").getJSONObject(0).getString("newIbNo"));

        assertEquals(200, call("/account/belong/change/approve", "{\"id\":" + id + ",\"status\":2}").getIntValue("code"));
        assertEquals(2, call("/account/belong/change/search/single", "{\"id\":" + id + "}").getJSONObject("data").getIntValue("status"));
    }

    @Test
    void tradingActivityIsListedAndExported() {
        long login = System.nanoTime() % 1000000000L;
        // The trading activity row is seeded in the service with the ibNo that the export filter
        // uses below.
        sibling("/account/trading/activity/add", "{\"login\":" + login + ",\"name\":\"Bo\",\"ibNo\":\"IB5\",\"platform\":\"MT5\"}");

        JSONObject list = call("/account/trading/activity/list", "{\"login\":" + login + ",\"page\":{\"current\":1,\"row\":10}}");
        assertEquals(1, list.getJSONObject("page").getIntValue("total"));
        assertEquals("Bo", list.getJSONArray("data").getJSONObject(0).getString("name"));

        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", admin());
        // Export is a GET with its filters in the query string; the date parameters left blank are
        // sent empty.
        ResponseEntity<byte[]> file = rest.exchange("/account/trading/activity/export?login=" + login + "&ibNo=IB5&ticketTimeStartDate=20200101"
                + "&ticketTimeEndDate=&depositTimeStartDate=&depositTimeEndDate=", HttpMethod.GET, new HttpEntity<>(headers), byte[].class);
        // An attachment disposition makes the answer a file download.
        assertEquals("attachment", file.getHeaders().getContentDisposition().getType());
        // An xlsx file is a zip archive, and zip bytes start with PK.
        assertEquals("PK", new String(file.getBody(), 0, 2));
    }
}
