package com.crm.manager.follow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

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
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.HtmlUtils;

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

    /**
     * The row of a stand-in list whose key is value, null when none. The stand-in's filters pass items that lack the
     * filtered field, so its lists may hold others' rows besides the ones a test made.
     */
    protected JSONObject find(String path, JSONObject body, String key, Object value) {
        body.put("page", j("current", 1, "row", 1000));
        for (Object o : rows(path, body)) {
            if (String.valueOf(value).equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    protected JSONObject row(String path, JSONObject body, String key, Object value) {
        JSONObject row = find(path, body, key, value);
        assertNotNull(row, key + "=" + value + " not listed by " + path);
        return row;
    }

    protected String msg(String path, Object body) {
        return call(path, body).getString("msg");
    }

    /**
     * Posts a multipart form as admin: the file part "file" (when fileName is given) and the other fields.
     */
    protected JSONObject upload(String path, String fileName, byte[] content, Object... fields) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", admin());
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        if (fileName != null) {
            form.add("file", new ByteArrayResource(content) {
                @Override
                public String getFilename() {
                    return fileName;
                }
            });
        }
        for (int i = 0; i < fields.length; i += 2) {
            form.add((String) fields[i], fields[i + 1]);
        }
        return JSON.parseObject(rest.exchange(path, HttpMethod.POST, new HttpEntity<>(form, headers), String.class).getBody());
    }

    /**
     * GETs an export as admin (POSTs body when there is one) and answers the text of its first sheet.
     */
    protected String sheet(String pathAndQuery) throws IOException {
        return sheet(pathAndQuery, null);
    }

    protected String sheet(String pathAndQuery, Object body) throws IOException {
        if (body instanceof JSONObject) {
            ((JSONObject) body).put("page", j("current", 1, "row", 1000));
        }
        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", admin());
        headers.setContentType(MediaType.APPLICATION_JSON);
        ResponseEntity<byte[]> file = rest.exchange(pathAndQuery, body == null ? HttpMethod.GET : HttpMethod.POST,
                new HttpEntity<>(body == null ? null : JSON.toJSONString(body), headers), byte[].class);
        assertEquals("attachment", file.getHeaders().getContentDisposition().getType());
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file.getBody()))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().equals("xl/worksheets/sheet1.xml")) {
                    return HtmlUtils.htmlUnescape(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        }
        throw new AssertionError("no sheet in " + pathAndQuery);
    }
}
