/*
 * Base class of the customer and group tests, adding database access, calls to the sibling
 * services at stubs.url, and helpers for replies, Excel exports, uploads, Excel bytes and polling.
 * Calls to the program go through the inherited call, rest and admin(), while sibling calls use a
 * fresh RestTemplate on the absolute stubs address with no token. export unpacks the returned
 * workbook to text, so assertions can search it for labels. await polls a condition until it holds
 * or the time runs out.
 */
package com.crm.manager.customer;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.ApiTest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * Helpers of the customer and group tests: seeding through the database or the sibling stand-in, files in and out.
 */
public abstract class CustomApi extends ApiTest {
    @Autowired
    protected JdbcTemplate jdbc;
    @Value("${stubs.url}")
    private String stubs;

    /**
     * System.nanoTime() modulo one billion keeps the value below a billion in magnitude; since
     * nanoTime may be negative, so may the result.
     */
    protected static long uid() {
        return System.nanoTime() % 1_000_000_000L;
    }

    protected JSONObject sibling(String path, String body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // A fresh RestTemplate posts JSON to the sibling address without the admin token and
        // parses the reply as JSON.
        return JSON.parseObject(new RestTemplate().postForObject(stubs + path, new HttpEntity<>(body, headers), String.class));
    }

    protected JSONArray rows(String path, String body) {
        return call(path, body).getJSONArray("data");
    }

    protected String msg(String path, String body) {
        return call(path, body).getString("msg");
    }

    /**
     * GETs an export as admin and answers the text of its Excel sheet.
     */
    protected String export(String pathAndQuery) throws IOException {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", admin());
        // The export is fetched by GET with the admin token, and its body is kept as raw bytes.
        byte[] file = rest.exchange(pathAndQuery, HttpMethod.GET, new HttpEntity<>(headers), byte[].class).getBody();
        StringBuilder text = new StringBuilder();
        // An xlsx file is a zip archive; text cells are stored in sharedStrings.xml and the cell
        // layout in the worksheets, so both are gathered into one searchable string.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().startsWith("xl/worksheets/") || e.getName().equals("xl/sharedStrings.xml")) {
                    // readAllBytes reads only to the end of the current zip entry.
                    text.append(new String(zip.readAllBytes()));
                }
            }
        }
        // A reply with none of those entries, such as a JSON error, fails with its own text in the
        // message.
        if (text.length() == 0) {
            throw new AssertionError("not an Excel file: " + new String(file));
        }
        return text.toString();
    }

    protected JSONObject upload(String path, byte[] content, String name) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", admin());
        // The admin token and a multipart form carry the file part.
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // The override supplies the file name; without one the part would not be sent as a file.
        form.add("file", new ByteArrayResource(content) {
            @Override
            public String getFilename() {
                return name;
            }
        });
        return JSON.parseObject(rest.postForObject(path, new HttpEntity<>(form, headers), String.class));
    }

    protected static byte[] excel(Class<?> type, List<?> rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // EasyExcel writes the rows with the columns of the given type into one sheet held in
        // memory.
        EasyExcel.write(out, type).sheet(0).doWrite(rows);
        return out.toByteArray();
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Checks up to 50 times, 200 ms apart, about ten seconds in all, and stops early once the
        // condition holds.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(200);
        }
        // One last check after the loop, so a condition met during the final sleep still passes.
        if (!done.getAsBoolean()) {
            throw new AssertionError("not done in time");
        }
    }
}
