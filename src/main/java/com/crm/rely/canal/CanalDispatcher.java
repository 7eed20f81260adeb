/*
 * Routes database row changes from a Canal server to handler beans. The constructor maps each
 * handler to a lower-cased table name and to its row class. On application ready, a daemon thread
 * connects, subscribes and pulls batches; handle() unpacks row entries into before/after column
 * maps, and dispatch() picks the handler and converts each map to the row class. The volatile
 * running flag is shared by the Spring thread and the client thread, and destroy() clears it to
 * end the loops.
 */
package com.crm.rely.canal;

import com.alibaba.otter.canal.client.CanalConnector;
import com.alibaba.otter.canal.client.impl.SimpleCanalConnector;
import com.alibaba.otter.canal.protocol.CanalEntry;
import com.alibaba.otter.canal.protocol.Message;
import com.crm.rely.canal.annotation.CanalTable;
import com.crm.rely.canal.handler.EntryHandler;
import com.crm.rely.canal.model.CanalModel;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.ResolvableType;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.core.env.Environment;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;

/**
 * Hands row changes to the EntryHandler beans by table: a handler takes the table its @CanalTable names, else
 * the one its class name gives (Mt4TradesHandler: mt4_trades, Mt5DealsTableHandler: mt5_deals); a handler
 * named "all" takes the other tables. With canal.server (host:port) set, a Canal client feeds it the changes of
 * canal.destination; with none set nothing connects.
 */
public class CanalDispatcher implements ApplicationListener<ApplicationReadyEvent>, DisposableBean {
    private static final Logger log = LoggerFactory.getLogger(CanalDispatcher.class);
    /**
     * Two handlers that resolve to the same table name leave only the one registered last.
     */
    private final Map<String, EntryHandler<Object>> handlers = new HashMap<>();
    /**
     * Holds the EntryHandler type argument of each handler; it is null when unresolvable, and
     * row() then hands the column map through as is.
     */
    private final Map<EntryHandler<Object>, Class<?>> rowTypes = new HashMap<>();
    /**
     * Ignores columns with no matching property and parses date fields from text in the yyyy-MM-dd
     * HH:mm:ss pattern.
     */
    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    private final Environment env;
    /**
     * Written by the Spring thread and read by the client loop, so volatile makes destroy()
     * visible there.
     */
    private volatile boolean running;

    @SuppressWarnings("unchecked")
    public CanalDispatcher(ObjectProvider<EntryHandler<?>> beans, Environment env) {
        this.env = env;
        beans.forEach(bean -> {
            EntryHandler<Object> handler = (EntryHandler<Object>) bean;
            // Unwraps a CGLIB proxy subclass, so the annotation and the class name come from the
            // declared handler class.
            Class<?> type = ClassUtils.getUserClass(bean);
            CanalTable table = AnnotationUtils.findAnnotation(type, CanalTable.class);
            // Mt5DealsTableHandler loses "TableHandler" to give Mt5Deals, then an underscore goes
            // before each capital that follows a lower-case letter or digit: Mt5_Deals,
            // lower-cased to mt5_deals.
            String name = table != null ? table.value() : type.getSimpleName().replaceAll("(Table)?Handler$", "")
                    .replaceAll("([a-z0-9])([A-Z])", "$1_$2");
            handlers.put(name.toLowerCase(), handler);
            // A handler declared as EntryHandler of Map resolves to Map, so its rows stay column
            // maps.
            rowTypes.put(handler, ResolvableType.forClass(type).as(EntryHandler.class).resolveGeneric(0));
        });
    }

    /**
     * Gives one row change to the table's handler: the row before and after it, as column to value.
     */
    public void dispatch(CanalModel model, CanalEntry.EventType type, Map<String, String> before, Map<String, String> after) throws Exception {
        // A table without its own handler falls to the "all" handler; with neither, the change is
        // dropped.
        EntryHandler<Object> handler = handlers.getOrDefault(model.getTable().toLowerCase(), handlers.get("all"));
        if (handler == null) {
            return;
        }
        Class<?> rowType = rowTypes.get(handler);
        // An insert gets the after image, a delete the before image and an update both; other
        // event types are ignored.
        switch (type) {
            case INSERT:
                handler.insert(model, row(rowType, after));
                break;
            case UPDATE:
                handler.update(model, row(rowType, before), row(rowType, after));
                break;
            case DELETE:
                handler.delete(model, row(rowType, before));
                break;
            default:
        }
    }

    /**
     * Columns go to the fields of the same name, case and underscores aside (CLOSE_PRICE to closePrice).
     */
    private Object row(Class<?> type, Map<String, String> columns) {
        // SQL NULL columns appear here as null values.
        if (type == null || Map.class.isAssignableFrom(type)) {
            return columns;
        }
        Map<String, String> fields = new HashMap<>();
        // doWithFields also walks superclasses, so inherited fields can be filled too.
        ReflectionUtils.doWithFields(type, f -> fields.put(key(f.getName()), f.getName()));
        Map<String, Object> values = new HashMap<>();
        // Columns matching no field are dropped, so extra table columns never reach Jackson.
        columns.forEach((column, value) -> {
            String field = fields.get(key(column));
            if (field != null) {
                values.put(field, value);
            }
        });
        // Jackson coerces the text values into the field types, for example "1.5" into a double.
        return mapper.convertValue(values, type);
    }

    /**
     * CLOSE_PRICE and closePrice both normalize to closeprice, which is how columns meet fields.
     */
    private static String key(String name) {
        return name.replace("_", "").toLowerCase();
    }

    @Override
    public void onApplicationEvent(ApplicationReadyEvent event) {
        String server = env.getProperty("canal.server", "");
        // The running check stops a second ready event from starting a second client thread.
        if (server.isEmpty() || running) {
            return;
        }
        // Expects host:port; the part after the colon is parsed as the port.
        String[] hostPort = server.split(":");
        CanalConnector connector = new SimpleCanalConnector(new InetSocketAddress(hostPort[0], Integer.parseInt(hostPort[1])),
                env.getProperty("canal.username", ""), env.getProperty("canal.password", ""), env.getProperty("canal.destination", "example"));
        // Set before the thread starts, so its loop condition is already true.
        running = true;
        Thread thread = new Thread(() -> run(connector), "canal-client");
        // As a daemon thread it never keeps the JVM alive at shutdown.
        thread.setDaemon(true);
        thread.start();
    }

    private void run(CanalConnector connector) {
        while (running) {
            try {
                // Connect and subscribe sit inside the outer loop, so every failure redoes both
                // after the pause below.
                connector.connect();
                // The default filter subscribes to every table of every schema.
                connector.subscribe(env.getProperty("canal.filter", ".*\\..*"));
                while (running) {
                    // Takes up to 100 entries and waits at most one second, so the loop rechecks
                    // running at least that often.
                    Message message = connector.getWithoutAck(100, 1000L, TimeUnit.MILLISECONDS);
                    for (CanalEntry.Entry entry : message.getEntries()) {
                        handle(entry);
                    }
                    // Row failures are caught in handle(), so the batch is still acked after a
                    // handler throws.
                    connector.ack(message.getId());
                }
            } catch (Exception e) {
                // Logs only the message, then disconnects and waits 5 seconds before the outer
                // loop reconnects.
                log.error("canal client: {}", e.getMessage());
                try {
                    connector.disconnect();
                    Thread.sleep(5000);
                } catch (Exception ignored) {
                    // reconnect below
                }
            }
        }
        // Reached once destroy() has cleared running.
        connector.disconnect();
    }

    private void handle(CanalEntry.Entry entry) throws Exception {
        // Transaction begin and end entries carry no rows.
        if (entry.getEntryType() != CanalEntry.EntryType.ROWDATA) {
            return;
        }
        CanalEntry.RowChange change = CanalEntry.RowChange.parseFrom(entry.getStoreValue());
        CanalModel model = new CanalModel();
        model.setDatabase(entry.getHeader().getSchemaName());
        model.setTable(entry.getHeader().getTableName());
        model.setExecuteTime(entry.getHeader().getExecuteTime());
        for (CanalEntry.RowData row : change.getRowDatasList()) {
            // Each row is dispatched on its own, so one failing row is logged and the rest of the
            // change still runs.
            try {
                dispatch(model, change.getEventType(), columns(row.getBeforeColumnsList()), columns(row.getAfterColumnsList()));
            } catch (Exception e) {
                log.error("canal row of {} failed", model.getTable(), e);
            }
        }
    }

    private static Map<String, String> columns(List<CanalEntry.Column> columns) {
        Map<String, String> map = new LinkedHashMap<>();
        // SQL NULL becomes a null value, kept distinct from an empty string; LinkedHashMap keeps
        // the column order.
        columns.forEach(c -> map.put(c.getName(), c.getIsNull() ? null : c.getValue()));
        return map;
    }

    @Override
    public void destroy() {
        // Only clears the flag; the client thread stops after its current fetch and batch finish.
        running = false;
    }
}
