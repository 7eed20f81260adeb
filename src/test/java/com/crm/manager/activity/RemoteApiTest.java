/*
 * Helpers for tests whose items are kept by a sibling service. seed() posts JSON straight to the
 * service named by stubs.url, while ok(), fails(), rows() and one() go through the inherited
 * call() and check its answer. xlsx() downloads an export with the admin token and flattens the
 * first sheet into one "|"-joined string, so tests can check cell order with contains().
 */
package com.crm.manager.activity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.ApiTest;

import java.io.ByteArrayInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.StreamUtils;
import org.springframework.web.util.HtmlUtils;

/**
 * Calls of jobs whose data lives in a sibling service: items are kept in the stand-in first, as that service would
 * hold them, then read and changed through the program. N makes this run's values unique.
 */
public abstract class RemoteApiTest extends ApiTest {
    /**
     * Milliseconds mod 100000000, times 10: for example, ...12345678 ms gives 123456780. It stays
     * below 1000000000, so within int range, even with the small offsets that subclasses add.
     * Being static, it is shared by every test class run in the same JVM.
     */
    protected static final long N = System.currentTimeMillis() % 100000000L * 10;
    @Value("${stubs.url}")
    private String stubs;

    /**
     * Lets JSON be written with single quotes, so j("{'id':%d}", 5) gives {"id":5}. A single quote
     * inside an argument is turned into a double quote too.
     */
    protected static String j(String format, Object... args) {
        return String.format(format, args).replace('\'', '"');
    }

    /** Keeps an item in the stand-in under the sibling's path; answers its id. */
    protected long seed(String path, String json) {
        // Posts JSON straight to the sibling service, with no token, and answers its data as a
        // long.
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return JSON.parseObject(rest.postForObject(stubs + path, new HttpEntity<>(json, headers), String.class)).getLongValue("data");
    }

    protected JSONObject ok(String path, Object body) {
        JSONObject result = call(path, body);
        // The failure message carries the path and the whole answer.
        assertEquals(200, result.getIntValue("code"), path + " " + result);
        return result;
    }

    protected void fails(String path, Object body, String msg) {
        // Only msg is compared; the code is not checked.
        assertEquals(msg, call(path, body).getString("msg"), path);
    }

    protected JSONArray rows(String path, String filter) {
        // filter is the inner fields with no braces. Only the page literal has its quotes swapped,
        // so filter must already use double quotes, as j() output does. The page is fixed at page
        // 1 with 50 rows.
        JSONArray rows = ok(path, "{" + filter + ",'page':{'current':1,'row':50}}".replace('\'', '"')).getJSONArray("data");
        // A missing data array becomes an empty one, so size() checks give 0 instead of failing on
        // null.
        return rows == null ? new JSONArray() : rows;
    }

    protected JSONObject one(String path, long id) {
        return ok(path, "{\"id\":" + id + "}").getJSONObject("data");
    }

    /** The cells of the first sheet of the Excel file a GET (or POST) answers, joined by "|". */
    protected String xlsx(HttpMethod method, String pathAndQuery, String body) throws Exception {
        // Exports need the admin token; the JSON content type is sent even for a GET with a null
        // body.
        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", admin());
        headers.setContentType(MediaType.APPLICATION_JSON);
        byte[] file = rest.exchange(pathAndQuery, method, new HttpEntity<>(body, headers), byte[].class).getBody();
        // The .xlsx answer is read as a zip, and its entries are scanned until
        // xl/worksheets/sheet1.xml.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().equals("xl/worksheets/sheet1.xml")) {
                    // The pattern captures the text of every <t> and <v> element in document
                    // order, empty ones included. For example, <v>7.0</v> yields "7.0".
                    Matcher m = Pattern.compile("<(?:t|v)[^>]*>([^<]*)<").matcher(StreamUtils.copyToString(zip, java.nio.charset.StandardCharsets.UTF_8));
                    StringBuilder cells = new StringBuilder();
                    while (m.find()) {
                        // XML entities are decoded, for example &amp; to &. Each cell is then
                        // followed by "|", so the result always ends with "|".
                        cells.append(HtmlUtils.htmlUnescape(m.group(1))).append('|');
                    }
                    return cells.toString();
                }
            }
        }
        // A file without a first sheet fails the test.
        throw new AssertionError("no sheet in " + pathAndQuery);
    }

    protected String xlsx(String pathAndQuery) throws Exception {
        // The plain GET form, with no body.
        return xlsx(HttpMethod.GET, pathAndQuery, null);
    }
}
