/*
 * Drives the risk controllers through the API and checks both the API's answers and, through sent,
 * what the risk service stored. A number u from the millisecond clock tags logins, names, group
 * codes and symbols so searches match only this run's items. The ok helper asserts code 200, list
 * builds paged searches, crud adds, finds, reads and optionally updates, and delete removes an
 * item and confirms it is gone. The tests loop over tables of endpoint bases and feed these
 * helpers. The upload helper writes rows to an xlsx with EasyExcel and posts them as multipart
 * with extra form fields.
 */
package com.crm.manager.risk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.crm.manager.ApiTest;
import com.crm.manager.entity.excel.RiskImportTradeExcelEntity;
import com.crm.manager.entity.excel.RiskSymbolExcelEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * The risk settings kept by the risk service (RISKBBI-SERVICE, here its stand-in): each controller's calls
 * reach it and come back.
 */
class RiskFeignTest extends ApiTest {
    /**
     * Fixed per test instance; kept below one hundred million and serialised as a plain JSON
     * number.
     */
    private final long u = System.currentTimeMillis() % 100000000L;
    @Value("${stubs.url}")
    private String stubs;

    /**
     * The first item the risk service keeps under path with name, as it was sent.
     */
    private JSONObject sent(String path, String name) {
        // Posts {"name": name} to the stub, then takes the first entry of two nested data arrays.
        // It throws if either array is empty.
        return JSONObject.parseObject(new RestTemplate().postForObject(stubs + path, Collections.singletonMap("name", name), String.class))
                .getJSONArray("data").getJSONObject(0).getJSONArray("data").getJSONObject(0);
    }

    private JSONObject ok(String path, Object body) {
        JSONObject r = call(path, body);
        // The failure message carries the path and the whole response, so a wrong code shows the
        // server's message.
        assertEquals(200, r.getIntValue("code"), path + " " + r);
        return r;
    }

    private JSONArray list(String path, String key, Object value, String more) {
        // toJSONString quotes strings and leaves numbers bare, and more must start with a comma.
        // Every search asks for page 1 with up to 10 rows.
        return ok(path, "{\"" + key + "\":" + JSONObject.toJSONString(value) + more + ",\"page\":{\"current\":1,\"row\":10}}").getJSONArray("data");
    }

    /**
     * Adds an item with key=value, finds it by that value, reads it, moves it to MT5 when there is an update;
     * answers its id. (The risk service reuses the last id once deleted: items with records are kept.)
     */
    private long crud(String base, String key, Object value, String more, boolean update, boolean single) {
        // Platform MT4 is added unless the key is platform itself. For example, key login with
        // value 1234 and no extras gives {"platform":"MT4","login":1234}.
        String body = "{" + (key.equals("platform") ? "" : "\"platform\":\"MT4\",") + "\"" + key + "\":" + JSONObject.toJSONString(value) + more + "}";
        long id = ok(base + "/add", body).getLongValue("data");
        JSONArray found = list(base + "/search/list", key, value, "");
        // The u-tagged value must match exactly one item, and it must be the one just added.
        assertEquals(1, found.size(), base);
        assertEquals(id, found.getJSONObject(0).getLongValue("id"));
        if (single) {
            // The value is compared as text, so a numeric login is checked against its string
            // form.
            assertEquals(String.valueOf(value), ok(base + "/search/single", "{\"id\":" + id + "}").getJSONObject("data").getString(key));
        }
        if (update) {
            // Both replace calls touch every MT4 and every brace in the body, so more must contain
            // neither. The id is put first, after the opening brace.
            ok(base + "/update", body.replace("MT4", "MT5").replace("{", "{\"id\":" + id + ","));
            // Finding the value again under platform MT5 proves the update was applied.
            assertEquals(1, list(base + "/search/list", key, value, ",\"platform\":\"MT5\"").size(), base);
        }
        return id;
    }

    private void delete(String base, long id, String key, Object value) {
        ok(base + "/delete", "{\"ids\":[" + id + "]}");
        assertEquals(0, list(base + "/search/list", key, value, "").size(), base);
    }

    @Test
    void settingsAddListSingleUpdateDelete() {
        // Each row holds the base path, the key, the extra fields and the flags: u turns on the
        // update and s the single read.
        String[][] cases = {
                {"/risk/bbi", "login", "", "us"}, {"/risk/close/trade/login", "login", "", "us"},
                {"/risk/group/type/login", "login", ",\"type\":1", "us"}, {"/risk/group/type/group", "groupCode", ",\"type\":2", "us"},
                {"/risk/close/trade/group", "groupCode", ",\"excludeLogins\":[1,2]", "us"},
                {"/risk/group/leverage", "groupCode", ",\"leverage\":100", "us"},
                {"/risk/group/leverage/scheduled", "groupCode", ",\"leverage\":50,\"executeTime\":\"2030-01-01 00:00:00\"", "s"},
                {"/risk/symbol/gtc/pending", "name", ",\"status\":1", "us"}, {"/risk/symbol/gtc/pending/scheduled", "platform", ",\"executeTime\":\"2030-01-01 00:00:00\"", "s"},
                {"/risk/symbol/leverage", "name", ",\"rate\":0.5", "us"}, {"/risk/symbol/leverage/scheduled", "platform", ",\"rate\":0.8", "s"},
                {"/risk/symbol/quote/date", "symbol", ",\"startTime\":\"01:00\",\"endTime\":\"02:00\"", "us"},
                {"/risk/symbol/trader/date", "symbol", ",\"startTime\":\"03:00\",\"endTime\":\"04:00\"", "us"}};
        for (String[] c : cases) {
            // Login keys take the number u. Other keys take the key name plus u, such as
            // groupCode12345, which keeps them unique.
            Object value = c[1].equals("login") ? (Object) u : c[1] + u;
            delete(c[0], crud(c[0], c[1], value, c[2], c[3].contains("u"), c[3].contains("s")), c[1], value);
        }
    }

    @Test
    void symbolListsShowTheirSymbols() {
        for (String base : new String[]{"/risk/group/leverage/symbol", "/risk/symbol/gtc/pending/symbol", "/risk/symbol/leverage/symbol"}) {
            // All three bases get the same symbol and extra fields, and each base keeps the fields
            // it knows.
            long id = crud(base, "symbol", "S" + u, ",\"groupCode\":\"g\",\"leverage\":10,\"rate\":1.5", true, true);
            // The unfiltered /list must still include the new id.
            assertTrue(ok(base + "/list", null).getJSONArray("data").stream().anyMatch(o -> ((JSONObject) o).getLongValue("id") == id), base);
            delete(base, id, "symbol", "S" + u);
        }
    }

    @Test
    void copyTradesAndTheirRecords() {
        // The first entry is the base, the second the search key, and the third the field that
        // links a record to its parent.
        for (String[] c : new String[][]{{"/risk/copy/trade", "login", "copyTradeId"}, {"/risk/copy/trade/array", "name", "arrayId"}}) {
            Object value = c[1].equals("login") ? (Object) u : "arr" + u;
            long id = crud(c[0], c[1], value, ",\"followLogin\":1,\"logins\":[1,2],\"volumeRate\":0.5", false, false);
            ok(c[0] + "/record/add", "{\"" + c[2] + "\":" + id + ",\"symbol\":\"S" + u + "\",\"cmd\":0,\"volume\":10}");
            JSONArray records = list(c[0] + "/search/record/list", c[2], id, ",\"symbol\":\"S" + u + "\"");
            assertEquals(1, records.size());
            ok(c[0] + "/record/close", "{\"ids\":[" + records.getJSONObject(0).getLong("id") + "]}");
            // A second item with a distinct value (u+1 or x plus the name) is added and deleted.
            // The first item, which now holds a record, is left in place.
            Object other = value instanceof Long ? (Object) (u + 1) : "x" + value;
            delete(c[0], crud(c[0], c[1], other, "", false, false), c[1], other);
        }
    }

    @Test
    void importedTradesAndSymbolsWithTheirRecords() {
        // The record fields start with a comma for the single add and update. The batch strips
        // that comma to form an object.
        String[][] cases = {{"/risk/import/trade", "importTradeId", ",\"order\":1,\"login\":2,\"symbol\":\"EURUSD\",\"cmd\":0,\"volume\":10"},
                {"/risk/symbol", "symbolId", ",\"symbol\":\"EURUSD\",\"swapLong\":1.5,\"swapShort\":-2,\"coefficient\":1"}};
        for (String[] c : cases) {
            long id = crud(c[0], "name", "n" + u, ",\"source\":1", true, true);
            // An empty data list is refused with parameter_error before anything is stored.
            assertEquals("parameter_error", call(c[0] + "/add/record/batch", "{\"" + c[1] + "\":" + id + ",\"data\":[]}").getString("msg"));
            ok(c[0] + "/add/record/batch", "{\"" + c[1] + "\":" + id + ",\"data\":[{" + c[2].substring(1) + "}]}");
            long single = ok(c[0] + "/add/record/single", "{\"" + c[1] + "\":" + id + c[2] + "}").getLongValue("data");
            ok(c[0] + "/update/record", "{\"id\":" + single + c[2].replace("EURUSD", "GBPUSD") + "}");
            assertEquals("GBPUSD", ok(c[0] + "/search/single/record", "{\"id\":" + single + "}").getJSONObject("data").getString("symbol"));
            // Two records are expected, one from the batch and one from the single add, and one
            // remains after the delete.
            assertEquals(2, list(c[0] + "/search/list/record", c[1], id, "").size());
            ok(c[0] + "/delete/record", "{\"ids\":[" + single + "]}");
            assertEquals(1, list(c[0] + "/search/list/record", c[1], id, "").size());
            delete(c[0], crud(c[0], "name", "x" + u, "", false, false), "name", "x" + u);
        }
    }

    /**
     * Writes rows to sheet 0 using the column headers of type. The fields are name and value
     * pairs, so an odd count throws.
     */
    private JSONObject upload(String path, List<?> rows, Class<?> type, String... fields) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EasyExcel.write(out, type).sheet(0).doWrite(rows);
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("file", new ByteArrayResource(out.toByteArray()) {
            @Override
            public String getFilename() {
                return "rows.xlsx";
            }
        });
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        headers.set("Access-Token", admin());
        return JSONObject.parseObject(rest.postForObject(path, new HttpEntity<>(form, headers), String.class));
    }

    @Test
    void uploadsReadTheSheetAndTemplatesHaveTheColumns() {
        RiskSymbolExcelEntity symbol = new RiskSymbolExcelEntity();
        symbol.setSymbol("XAUUSD");
        symbol.setLongSwap("1.5");
        symbol.setShortSwap("-2.5");
        symbol.setCoefficient("3");
        JSONObject r = upload("/risk/symbol/add/upload", Collections.singletonList(symbol), RiskSymbolExcelEntity.class,
                "name", "up" + u, "platform", "MT4", "adjustTime", "2030-01-01 00:00:00", "source", "2");
        assertEquals(200, r.getIntValue("code"), r.toString());
        JSONObject kept = list("/risk/symbol/search/list", "name", "up" + u, "").getJSONObject(0);
        assertEquals("2030-01-01 00:00:00", kept.getString("adjustTime"));
        // The swap of -2.5 from the sheet reaches the risk service as a number.
        assertEquals(-2.5, sent("/risk/symbol/manager/search/list", "up" + u).getDoubleValue("swapShort"));
        // The symbol's id is sent under importTradeId, and the record search below finds it under
        // symbolId.
        upload("/risk/symbol/add/upload/record", Collections.singletonList(symbol), RiskSymbolExcelEntity.class, "importTradeId", kept.getString("id"));
        assertEquals(1, list("/risk/symbol/search/list/record", "symbolId", kept.getLong("id"), "").size());

        RiskImportTradeExcelEntity trade = new RiskImportTradeExcelEntity();
        for (String f : new String[]{"Order", "Login", "Volume", "OpenPrice", "Sl", "Tp", "ClosePrice", "Commission", "Taxes", "Storage", "Profit"}) {
            // invokeSetterMethod with Order calls setOrder("1"), so each of these fields takes the
            // text 1.
            ReflectionTestUtils.invokeSetterMethod(trade, f, "1");
        }
        // The cmd sell comes back as 1, and the dotted time is stored in the dashed form, as the
        // checks below show.
        trade.setCmd("sell");
        trade.setSymbol("EURUSD");
        trade.setOpenTime("2030.01.02 10:00:00");
        trade.setCloseTime("2030.01.02 11:00:00");
        r = upload("/risk/import/trade/add/upload", Collections.singletonList(trade), RiskImportTradeExcelEntity.class,
                "name", "up" + u, "platform", "MT4", "importTime", "2030-01-01 00:00:00", "source", "1");
        assertEquals(200, r.getIntValue("code"), r.toString());
        JSONObject imported = list("/risk/import/trade/search/list", "name", "up" + u, "").getJSONObject(0);
        upload("/risk/import/trade/add/upload/record", Collections.singletonList(trade), RiskImportTradeExcelEntity.class, "importTradeId", imported.getString("id"));
        assertEquals(1, list("/risk/import/trade/search/list/record", "importTradeId", imported.getLong("id"), "").size());
        JSONObject row = sent("/risk/import/trade/manager/search/list", "up" + u);
        assertEquals(1, row.getIntValue("cmd"));
        assertEquals("2030-01-02 11:00:00", row.getString("closeTime"));

        for (String path : new String[]{"/risk/symbol/template/export", "/risk/import/trade/template/export"}) {
            HttpHeaders headers = new HttpHeaders();
            headers.set("Access-Token", admin());
            ResponseEntity<byte[]> file = rest.exchange(path, HttpMethod.GET, new HttpEntity<>(headers), byte[].class);
            // headRowNumber(0) reads the header row as data, so the first map links column indexes
            // to the template's header texts.
            List<Map<Integer, String>> rows = EasyExcel.read(new ByteArrayInputStream(file.getBody())).sheet(0).headRowNumber(0).doReadSync();
            assertTrue(rows.get(0).containsValue(path.contains("symbol") ? "Symbol_name" : "closePrice"), path);
        }
    }
}
