/*
 * Feeds synthetic row changes through CanalDispatcher and messages through JMS queues, then checks
 * what the throw handlers write to the database, Redis, a websocket and outgoing queues. row wraps
 * a table name in a CanalModel for database mt and dispatches before and after column maps.
 * receive and waitFor poll, because queue listeners and some handlers finish on other threads. u,
 * the clock in milliseconds modulo 100000000, feeds logins, tickets and serials so runs do not
 * collide.
 */
package com.crm.manager.thr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.otter.canal.protocol.CanalEntry.EventType;
import com.crm.manager.ApiTest;
import com.crm.manager.dao.repository.ThrowRecordRepository;
import com.crm.manager.service.DwService;
import com.crm.manager.service.SysConfigService;
import com.crm.rely.backend.model.entity.thr.ThrowProfitAccountEntity;
import com.crm.rely.backend.model.pojo.table.ThrowRecordTable;
import com.crm.rely.backend.service.RedisService;
import com.crm.rely.canal.CanalDispatcher;
import com.crm.rely.canal.model.CanalModel;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.ConnectionFactory;
import javax.jms.TextMessage;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jms.core.JmsTemplate;

/**
 * The throw jobs: the row handlers fed through the Canal dispatcher, the throw-profit websocket and the
 * trade callback queues.
 */
class ThrowFlowTest extends ApiTest {
    /**
     * For example, a clock of 1700123456789 gives 23456789, keeping the last eight digits.
     */
    private final long u = System.currentTimeMillis() % 100000000L;
    @Autowired
    private CanalDispatcher canal;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private RedisService redis;
    @Autowired
    private ThrowRecordRepository records;
    @Autowired
    private ConnectionFactory connectionFactory;
    /**
     * The random server port, needed to build the websocket URL.
     */
    @LocalServerPort
    private int port;

    /**
     * The table name chooses the handler; callers pass null as before for an INSERT and null as
     * after for a DELETE.
     */
    private void row(String table, EventType type, Map<String, String> before, Map<String, String> after) throws Exception {
        CanalModel model = new CanalModel();
        model.setDatabase("mt");
        model.setTable(table);
        canal.dispatch(model, type, before, after);
    }

    /**
     * Canal columns arrive as strings, so each value goes through String.valueOf; a null value
     * becomes the text "null".
     */
    private static Map<String, String> map(Object... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return map;
    }

    /**
     * The first message of queue that holds text, within 10 s.
     */
    private String receive(String queue, String text) throws Exception {
        // Each receive waits up to 10 s, and messages without the text are consumed and dropped.
        // The loop ends at the first empty wait and then returns null.
        JmsTemplate jms = new JmsTemplate(connectionFactory);
        jms.setReceiveTimeout(10000);
        for (TextMessage m; (m = (TextMessage) jms.receive(queue)) != null; ) {
            if (m.getText().contains(text)) {
                return m.getText();
            }
        }
        return null;
    }

    /**
     * entry 0 marks an opening record; the comment repeats the serial, and the saved copy with its
     * generated id is returned.
     */
    private ThrowRecordTable record(String serial, long login, int status) {
        ThrowRecordTable record = new ThrowRecordTable();
        record.setSerial(serial);
        record.setComment(serial);
        record.setEntry(0);
        record.setThrowPlatform("MT4");
        record.setThrowLogin(login);
        record.setTradeStatus(status);
        return records.save(record);
    }

    /**
     * Up to 50 polls 200 ms apart, about 10 s; the last state is returned either way, so the
     * caller's assertion shows the mismatch.
     */
    private ThrowRecordTable waitFor(long id, int status) throws InterruptedException {
        for (int i = 0; i < 50 && records.findById(id).get().getTradeStatus() != status; i++) {
            Thread.sleep(200);
        }
        return records.findById(id).get();
    }

    @Test
    void profitAccountIsShownOnTheSocketAndThrown() throws Exception {
        // For example, u ending in 12345 gives 66712346; the range is 66700001 to 66799998.
        long login = 66700001 + u % 99998;
        call("/throw/profit/save", "{\"rate\":0.05,\"profit\":10,\"type\":1}");
        // Rule: throw to 9100 with cmd 1, half the volume and a .t symbol suffix.
        call("/throw/rules/add", "{\"name\":\"f" + u + "\",\"throwLogin\":9100,\"platform\":\"MT4\",\"cmd\":1,\"volumeRate\":0.5,\"suffix\":\".t\"}");
        long rule = call("/throw/rules/search/list", "{\"name\":\"f" + u + "\"}").getJSONArray("data").getJSONObject(0).getLongValue("id");
        // An open trade with ticket u, symbol EURUSD.pro, volume 100 and profit 300.
        jdbc.update("INSERT INTO mt4_trades (ticket, login, symbol, cmd, volume, open_time, open_price, profit, commission, storage)"
                + " VALUES (?, ?, 'EURUSD.pro', 0, 100, NOW(), 1.1, 300, 0, 0)", u, login);

        BlockingQueue<String> sent = new LinkedBlockingQueue<>();
        // request(1) asks for the next frame after each one; onClose records "closed" so a
        // rejected connection shows in the same queue.
        WebSocket.Listener listener = new WebSocket.Listener() {
            @Override
            public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
                sent.add(data.toString());
                webSocket.request(1);
                return null;
            }

            @Override
            public CompletionStage<?> onClose(WebSocket webSocket, int statusCode, String reason) {
                sent.add("closed");
                return null;
            }
        };
        String url = "ws://localhost:" + port + "/webSocket?Access-Token=";
        WebSocket socket = HttpClient.newHttpClient().newWebSocketBuilder()
                .buildAsync(URI.create(url + URLEncoder.encode(admin(), StandardCharsets.UTF_8)), listener).get(10, TimeUnit.SECONDS);
        // A connection with the token "bad" is closed by the server, and the first thing queued
        // must be that close, not data.
        HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(URI.create(url + "bad"), listener).get(10, TimeUnit.SECONDS);
        assertEquals("closed", sent.poll(10, TimeUnit.SECONDS));

        row("mt4_trades", EventType.INSERT, null, map("LOGIN", login, "CMD", 6, "PROFIT", 900));
        Map<String, String> before = map("LOGIN", login, "GROUP", "g", "BALANCE", 1000, "EQUITY", 1000, "CREDIT", 0);
        // Equity goes from 1000 to 1300 while balance stays at 1000; this update is what makes the
        // server push the account to the socket.
        row("mt4_users", EventType.UPDATE, before, map("LOGIN", login, "GROUP", "g", "BALANCE", 1000, "EQUITY", 1300, "CREDIT", 0));
        JSONObject shown = JSONObject.parseObject(sent.poll(10, TimeUnit.SECONDS));
        assertEquals(login, shown.getLongValue("login"));
        assertEquals(300.0, shown.getDoubleValue("win"));
        // the profit on the 900 put in
        assertEquals(400.0 / 900, shown.getDoubleValue("rate"), 0.001);
        socket.abort();

        // The request sends status 0; afterwards both Redis and the table hold status 1 and the
        // rule id.
        assertEquals(true, call("/throw/profit/account/changeStatus", "{\"login\":" + login + ",\"status\":0,\"trId\":" + rule + "}").getBoolean("data"));
        assertEquals(1, redis.getEntity("THROW_PROFIT_LOGIN_PREFIX_" + login, JSONObject.class).getIntValue("status"));
        Map<String, Object> stored = jdbc.queryForMap("SELECT status, tr_id FROM throw_profit_account WHERE login = ?", login);
        assertEquals(1, stored.get("status"));
        assertEquals(rule, stored.get("tr_id"));
        // The throw keeps EURUSD but swaps .pro for the rule's .t suffix, takes cmd 1 from the
        // rule and halves volume 100 to 50.
        Map<String, Object> thrown = jdbc.queryForMap("SELECT * FROM throw_record WHERE deal_order = ? AND deal_login = ?", u, login);
        assertEquals("EURUSD.t", thrown.get("throw_symbol"));
        assertEquals(1, thrown.get("throw_cmd"));
        assertEquals(50, thrown.get("throw_volume"));
        assertNotNull(receive("MT4_TRANS_INFO_INSERT", (String) thrown.get("serial")));
        assertTrue(call("/throw/profit/account/getAll", null).getJSONArray("data").stream().anyMatch(o -> ((JSONObject) o).getLongValue("login") == login));

        // An exclude rule of type 2 on the group X + u.
        call("/exclude/rules/add", "{\"ruleType\":2,\"excludeValue\":\"X" + u + "\"}");
        // An account in the excluded group gets no Redis profit entry.
        row("mt4_users", EventType.UPDATE, before, map("LOGIN", login + 1, "GROUP", "X" + u, "BALANCE", 1000, "EQUITY", 1300, "CREDIT", 0));
        assertNull(redis.getObject("THROW_PROFIT_LOGIN_PREFIX_" + (login + 1)));
    }

    @Test
    void rowHandlers(@Autowired DwService dw, @Autowired SysConfigService sysConfig) throws Exception {
        // Only CMD 6 rows count: 500 + (-200) = 300, and the CMD 0 row with 1000 is left out.
        row("mt4_trades", EventType.INSERT, null, map("LOGIN", u, "CMD", 6, "PROFIT", 500));
        row("mt4_trades", EventType.INSERT, null, map("LOGIN", u, "CMD", 6, "PROFIT", -200));
        row("mt4_trades", EventType.INSERT, null, map("LOGIN", u, "CMD", 0, "PROFIT", 1000));
        assertEquals(300.0, dw.getByLogin(u));

        ThrowRecordTable record = record("TOH" + u + "O", 9100, 0);
        // A status change from 3 to 0 makes the handler send the record, setting status 1 and
        // queueing its serial.
        row("throw_record", EventType.UPDATE, map("id", record.getId(), "trade_status", 3), map("id", record.getId(), "trade_status", 0));
        assertEquals(1, records.findById(record.getId()).get().getTradeStatus());
        assertNotNull(receive("MT4_TRANS_INFO_INSERT", "TOH" + u + "O"));

        // The row is written first, so the reload started by the event can find it.
        jdbc.update("INSERT INTO sys_config (code, value) VALUES (?, 'v')", "C" + u);
        // A sys_config event is enough for the service to serve the new code.
        row("sys_config", EventType.INSERT, null, map("code", "C" + u, "value", "v"));
        assertNotNull(sysConfig.searchSingleByCode("C" + u));

        long mt5 = 60100001 + u % 99998;
        call("/throw/profit/save", "{\"rate\":0.05,\"profit\":0,\"type\":1}");
        // Equity 1500 over balance 1000 creates a Redis entry marked with platform MT5.
        row("mt5_accounts", EventType.UPDATE, map("Login", mt5), map("Login", mt5, "Balance", 1000, "Equity", 1500, "Credit", 0));
        assertEquals("MT5", redis.getEntity("THROW_PROFIT_LOGIN_PREFIX_" + mt5, JSONObject.class).getString("platform"));
        // These three events are only checked for not throwing; the unknown table is passed
        // through as well.
        row("mt5_deals", EventType.INSERT, null, map("Deal", u, "Login", mt5));
        row("mt5_positions", EventType.DELETE, map("Deal", u), null);
        row("any_table", EventType.INSERT, null, map("a", 1));
    }

    @Test
    void closingOrderWritesItsCloseRecordOnceTheOpenThrowIsDone() throws Exception {
        call("/throw/rules/add", "{\"name\":\"c" + u + "\",\"throwLogin\":9400,\"platform\":\"MT4\",\"cmd\":1}");
        ThrowProfitAccountEntity account = new ThrowProfitAccountEntity();
        account.setTrId(call("/throw/rules/search/list", "{\"name\":\"c" + u + "\"}").getJSONArray("data").getJSONObject(0).getLong("id"));
        // The closing handler finds the rule through the Redis account entry for login u + 3.
        redis.save("THROW_PROFIT_LOGIN_PREFIX_" + (u + 3), account);
        ThrowRecordTable open = record("TOH" + u + "X", 9400, 1);
        open.setDealOrder(u + 3);
        open.setThrowVolume(50);
        records.save(open);

        // Volume falls from 100 to 60, a close of 40 lots, so the close record's volume is 50 × 40
        // / 100 = 20.
        Map<String, String> before = map("TICKET", u + 3, "LOGIN", u + 3, "CMD", 0, "VOLUME", 100, "CLOSE_TIME", "1970-01-01 00:00:00");
        Map<String, String> after = new HashMap<>(before);
        after.putAll(map("VOLUME", 60, "CLOSE_TIME", "2026-01-02 03:04:05", "CLOSE_PRICE", 1.2));
        row("mt4_trades", EventType.UPDATE, before, after);
        // While the opening throw is at status 1 no close record is written.
        assertNull(records.getFirstByDealOrderAndEntry(u + 3, 1));
        open.setTradeStatus(2);
        records.save(open);
        ThrowRecordTable closed = null;
        // After status 2 the close record may take up to 75 × 200 ms, about 15 s, to appear.
        for (int i = 0; i < 75 && (closed = records.getFirstByDealOrderAndEntry(u + 3, 1)) == null; i++) {
            Thread.sleep(200);
        }
        assertEquals(20, closed.getThrowVolume());
    }

    @Test
    void tradeCallbacksAndDeadLetters() throws Exception {
        JmsTemplate jms = new JmsTemplate(connectionFactory);
        ThrowRecordTable inserted = record("TOH" + u + "I", 9400, 1);
        // A successful insert callback sets status 2 and stores the order from the message, u + 3.
        jms.convertAndSend("TRANS_INFO_INSERT_CALLBACK", "{\"code\":200,\"data\":{\"serial\":\"TOH" + u + "I\",\"routeType\":\"TRANS_INFO_INSERT\",\"order\":" + (u + 3) + "}}");
        assertEquals(u + 3, waitFor(inserted.getId(), 2).getThrowOrder());

        ThrowRecordTable closed = record("TOH" + u + "C", 9200, 1);
        // The close callback has no order, so the close order must come from the trades row whose
        // comment is the serial, ticket u + 1.
        jdbc.update("INSERT INTO mt4_trades (ticket, login, cmd, comment) VALUES (?, 9200, 1, ?)", u + 1, "TOH" + u + "C");
        jms.convertAndSend("TRANS_INFO_CLOSE_CALLBACK", "{\"code\":200,\"data\":{\"serial\":\"TOH" + u + "C\",\"routeType\":\"TRANS_INFO_CLOSE\"}}");
        assertEquals(u + 1, waitFor(closed.getId(), 2).getThrowCloseOrder());

        ThrowRecordTable opened = record("TOH" + u + "D", 9300, 1);
        jdbc.update("INSERT INTO mt4_trades (ticket, login, cmd, comment) VALUES (?, 9300, 0, ?)", u + 2, "TOH" + u + "D");
        // A dead-lettered insert is resolved from the trades row with the same comment, giving
        // ticket u + 2.
        jms.convertAndSend("ActiveMQ.DLQ", "{\"routeType\":\"TRANS_INFO_INSERT\",\"serial\":\"TOH" + u + "D\"}");
        assertEquals(u + 2, waitFor(opened.getId(), 2).getThrowOrder());

        // A dead-lettered close with no matching record is sent again on TRANS_INFO_CLOSE.
        jms.convertAndSend("ActiveMQ.DLQ", "{\"routeType\":\"TRANS_INFO_CLOSE\",\"serial\":\"DLQ" + u + "\"}");
        assertNotNull(receive("TRANS_INFO_CLOSE", "DLQ" + u));
    }
}
