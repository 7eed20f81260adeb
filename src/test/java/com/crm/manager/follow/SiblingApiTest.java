package com.crm.manager.follow;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.ApiTest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Helpers for jobs kept by the sibling services: items are put straight into their stand-in, then read through the
 * manager.
 */
public abstract class SiblingApiTest extends ApiTest {
    @Value("${stubs.url}")
    private String stubs;

    protected static long uniq() {
        return System.nanoTime() % 1000000000L;
    }

    /**
     * A JSON object of key, value pairs.
     */
    protected static JSONObject j(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /**
     * Posts to the stand-in as the sibling's own callers would; answers the new item's id for an add.
     */
    protected JSONObject sibling(String path, Object body) {
        return JSON.parseObject(new RestTemplate().postForObject(stubs + path, body, String.class));
    }

    protected long seed(String path, Object body) {
        return sibling(path, body).getLongValue("data");
    }

    protected JSONObject ok(String path, Object body) {
        JSONObject res = call(path, body);
        assertEquals(200, res.getIntValue("code"), res.toJSONString());
        return res;
    }

    protected JSONArray rows(String path, Object body) {
        return ok(path, body).getJSONArray("data");
    }

    protected JSONObject one(String path, Object body) {
        return ok(path, body).getJSONObject("data");
    }

    protected String msg(String path, Object body) {
        return call(path, body).getString("msg");
    }

    /**
     * GETs an export as admin and answers the text of its first sheet.
     */
    protected String sheet(String pathAndQuery) throws IOException {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", admin());
        ResponseEntity<byte[]> file = rest.exchange(pathAndQuery, HttpMethod.GET, new HttpEntity<>(headers), byte[].class);
        assertEquals("attachment", file.getHeaders().getContentDisposition().getType());
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file.getBody()))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().equals("xl/worksheets/sheet1.xml")) {
                    return new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        throw new AssertionError("no sheet in " + pathAndQuery);
    }
}
