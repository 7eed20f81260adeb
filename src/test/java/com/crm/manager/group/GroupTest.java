/*
 * Tests the manager's group endpoints (group types, real and demo groups, interest-free rules and
 * categories) and the roster allocation areas and weekly schedules. Most checks are add, list,
 * update, single and delete round trips sent as JSON bodies built from strings. Names and codes
 * are built with uid() so that each list filter matches only this test's rows, and id() takes the
 * first filtered row as the new row's id. The last test also calls the scheduled allocation
 * service directly and checks that a schedule for today assigns unallocated roster rows to the
 * agent named in its rule.
 */
package com.crm.manager.group;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.crm.manager.customer.CustomApi;
import com.crm.manager.service.impl.CustomAllocationRosterScheduledServiceImpl;

import java.util.Calendar;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Trading groups (real and demo, with their types, interest-free rules and categories) and the allocation of the
 * roster by areas and weekly schedules.
 */
class GroupTest extends CustomApi {
    @Autowired
    private CustomAllocationRosterScheduledServiceImpl scheduled;

    /**
     * This relies on the filter matching the row just added; on an empty list, getJSONObject(0)
     * throws instead of answering an id.
     */
    private long id(String listPath, String body) {
        return rows(listPath, body).getJSONObject(0).getLongValue("id");
    }

    @Test
    void groupTypesAndGroupsWithTheirValues() {
        // The Java literal yields G followed by two backslashes, which the JSON body decodes to
        // one backslash. The later group-list check expects the escaped form back, so the code
        // must survive escaping in both directions.
        String name = "T" + uid(), code = "G\\\\" + uid(), platform = "P" + uid();
        assertEquals("name_not_null", msg("/custom/group/type/add", "{}"));
        call("/custom/group/type/add", "{\"name\":\"" + name + "\"}");
        long type = id("/custom/group/type/search/list", "{\"name\":\"" + name + "\"}");
        call("/custom/group/type/update", "{\"id\":" + type + ",\"name\":\"" + name + "x\"}");
        assertEquals(name + "x", call("/custom/group/type/search/single", "{\"id\":" + type + "}").getJSONObject("data").getString("name"));
        assertTrue(call("/custom/group/type/list", "{}").getString("data").contains(name + "x"));

        String group = "{\"code\":\"" + code + "\",\"platform\":\"" + platform + "\",\"type\":" + type;
        // leverages, hides and points are sent as arrays; leverages and points are read back as
        // JSON text such as [100,200].
        call("/custom/group/add", group + ",\"leverages\":[100,200],\"hides\":[1],\"points\":[1.5]}");
        // Adding the same code on the same platform again is refused.
        assertEquals("custom_group_code_is_exist", msg("/custom/group/add", group + "}"));
        JSONObject row = rows("/custom/group/search/list", "{\"code\":\"" + code + "\"}").getJSONObject(0);
        assertEquals(name + "x", row.getString("typeName"));
        assertEquals("[100,200]", row.getString("leverages"));
        long id = row.getLongValue("id");
        // The update sends leverages but no points, so points must still read [1.5]: fields left
        // out of an update are kept.
        call("/custom/group/update", "{\"id\":" + id + ",\"code\":\"" + code + "\",\"platform\":\"" + platform + "\",\"leverages\":[200,500]}");
        JSONObject single = call("/custom/group/search/single", "{\"id\":" + id + "}").getJSONObject("data");
        assertEquals("[200,500]", single.getString("leverages"));
        assertEquals("[1.5]", single.getString("points"));
        // The platform is unique to this test, so its filter leaves exactly this group's code.
        assertEquals("[\"" + code + "\"]", call("/custom/group/list", "{\"platform\":\"" + platform + "\"}").getString("data"));
        assertTrue(call("/custom/group/search/info", "{}").getString("platforms").contains(platform));
        call("/custom/group/delete", "{\"id\":" + id + "}");
        assertEquals("info_not_found", msg("/custom/group/search/single", "{\"id\":" + id + "}"));
        call("/custom/group/type/delete", "{\"ids\":[" + type + "]}");
        assertEquals("info_not_found", msg("/custom/group/type/search/single", "{\"id\":" + type + "}"));
    }

    @Test
    void demoGroupsKeepTheirLeverages() {
        String code = "D" + uid();
        // Leverage 400 is attached to the lowest account type id, so the demo info later lists it
        // among the types.
        long type = jdbc.queryForObject("SELECT MIN(id) FROM account_type", Long.class);
        jdbc.update("INSERT INTO account_type_leverage (type, leverage) VALUES (?, 400)", type);
        // A demo group with a type but no leverages fails with system_error.
        assertEquals("system_error", msg("/custom/group/demo/add", "{\"code\":\"" + code + "\",\"type\":" + type + "}"));
        call("/custom/group/demo/add", "{\"code\":\"" + code + "\",\"type\":" + type + ",\"leverages\":[100]}");
        // A duplicate code is refused with its own key even though this body has no type.
        assertEquals("custom_group_code_is_exist", msg("/custom/group/demo/add", "{\"code\":\"" + code + "\",\"leverages\":[1]}"));
        long id = id("/custom/group/demo/search/list", "{\"code\":\"" + code + "\"}");
        call("/custom/group/demo/update", "{\"id\":" + id + ",\"code\":\"" + code + "\",\"type\":" + type + ",\"leverages\":[300]}");
        assertEquals("[300]", call("/custom/group/demo/search/single", "{\"id\":" + id + "}").getJSONObject("data").getString("leverages"));
        assertTrue(call("/custom/group/demo/search/info", "{}").getString("types").contains("400"));
        call("/custom/group/demo/delete", "{\"id\":" + id + "}");
        assertEquals("info_not_found", msg("/custom/group/demo/search/single", "{\"id\":" + id + "}"));
    }

    @Test
    void interestFreeRulesAndCategories() {
        String symbol = "S" + uid();
        // A rule with only a platform is refused; the add below supplies groupName, symbol and
        // days.
        assertEquals("parameter_error", msg("/custom/group/free/add", "{\"platform\":\"MT5\"}"));
        call("/custom/group/free/add", "{\"platform\":\"MT5\",\"groupName\":\"g\",\"symbol\":\"" + symbol + "\",\"days\":3}");
        long id = id("/custom/group/free/search/list", "{\"symbol\":\"" + symbol + "\"}");
        // The update also moves the rule to another platform; only days is read back, 3 having
        // become 5.
        call("/custom/group/free/update", "{\"id\":" + id + ",\"platform\":\"MT4\",\"groupName\":\"g\",\"symbol\":\"" + symbol + "\",\"days\":5}");
        assertEquals(5, call("/custom/group/free/search/single", "{\"id\":" + id + "}").getJSONObject("data").getIntValue("days"));
        call("/custom/group/free/delete", "{\"ids\":[" + id + "]}");
        assertEquals("info_not_found", msg("/custom/group/free/search/single", "{\"id\":" + id + "}"));

        long category = call("/custom/group/category/add", "{\"name\":\"" + symbol + "\"}").getLongValue("data");
        // The category name reuses the symbol, unique to this run, so the name filter finds
        // exactly one row before the delete and none after.
        assertEquals(1, rows("/custom/group/category/search/list", "{\"name\":\"" + symbol + "\"}").size());
        call("/custom/group/category/update", "{\"id\":" + category + ",\"groups\":\"g1\"}");
        assertEquals("g1", call("/custom/group/category/search/single", "{\"id\":" + category + "}").getJSONObject("data").getString("groups"));
        call("/custom/group/category/delete", "{\"ids\":[" + category + "]}");
        assertEquals(0, rows("/custom/group/category/search/list", "{\"name\":\"" + symbol + "\"}").size());
    }

    @Test
    void rosterAreasAndSchedulesAllocateTheRoster() throws Exception {
        // country keeps at most five digits of uid(), so it stays short while still unlikely to
        // repeat.
        String name = "A" + uid(), country = "C" + uid() % 100000, ibNo = "IB" + uid();
        assertEquals("parameter_error", msg("/custom/allocation/roster/area/add", "{\"name\":\"" + name + "\"}"));
        call("/custom/allocation/roster/area/add", "{\"name\":\"" + name + "\",\"country\":[\"CN\",\"" + country + "\"]}");
        // The area is found through one of its two countries.
        long area = id("/custom/allocation/roster/area/search/list", "{\"country\":\"" + country + "\"}");
        call("/custom/allocation/roster/area/update", "{\"id\":" + area + ",\"name\":\"" + name + "\",\"country\":[\"JP\"]}");
        // The update replaces the whole country list, so only JP remains.
        assertEquals("[\"JP\"]", call("/custom/allocation/roster/area/search/single", "{\"id\":" + area + "}").getJSONObject("data").getString("country"));
        assertEquals(1, rows("/custom/allocation/roster/area/all/list", "{\"name\":\"" + name + "\"}").size());
        call("/custom/allocation/roster/area/delete", "{\"ids\":[" + area + "]}");
        assertEquals("info_not_found", msg("/custom/allocation/roster/area/search/single", "{\"id\":" + area + "}"));

        // Calendar counts Sunday as 1, so weekday runs from 0 for Sunday to 6 for Saturday; on a
        // Wednesday, DAY_OF_WEEK is 4 and weekday is 3.
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        String rules = "[{\"ibNo\":\"" + ibNo + "\",\"ruleCountrys\":[{\"country\":\"" + country + "\"}]}]";
        // A schedule without rules is refused.
        assertEquals("parameter_error", msg("/custom/allocation/roster/scheduled/add", "{\"name\":\"" + name + "\",\"weekday\":1}"));
        // The schedule is first added for tomorrow on a 1 to 7 scale with Sunday as 7, using
        // weekday % 7 + 1: Wednesday (3) gives 4, Saturday (6) gives 7 and Sunday (0) gives 1.
        call("/custom/allocation/roster/scheduled/add", "{\"name\":\"" + name + "\",\"weekday\":" + (weekday % 7 + 1) + ",\"rules\":" + rules + "}");
        long id = id("/custom/allocation/roster/scheduled/search/list", "{\"name\":\"" + name + "\"}");
        // The update moves the rule to today on the same scale, 7 when weekday is 0, so the run
        // below finds a rule for today.
        call("/custom/allocation/roster/scheduled/update", "{\"id\":" + id + ",\"name\":\"" + name + "\",\"weekday\":" + (weekday == 0 ? 7 : weekday) + ",\"rules\":" + rules + "}");
        assertTrue(call("/custom/allocation/roster/scheduled/search/single", "{\"id\":" + id + "}").getJSONObject("data").getString("rules").contains(ibNo));

        // A valid user whose ib_no matches the rule's ibNo is added, so the rule maps to a user
        // id.
        jdbc.update("INSERT INTO user_info (username, ib_no, valid) VALUES (?, ?, 1)", ibNo, ibNo);
        jdbc.update("INSERT INTO custom_allocation_roster (name, country, add_time) VALUES ('p', ?, NOW())", country);
        // The job is called directly instead of waiting for its schedule; afterwards the roster
        // row for this country must carry that user's id.
        scheduled.scheduleAddCustomAllocationRoster();
        assertEquals(jdbc.queryForObject("SELECT id FROM user_info WHERE ib_no = ?", Long.class, ibNo),
                jdbc.queryForObject("SELECT allocation_agent_id FROM custom_allocation_roster WHERE country = ?", Long.class, country));
        // a week the service missed does not stop the rule
        jdbc.update("UPDATE custom_allocation_roster_scheduled SET last_time = CURDATE() - INTERVAL 14 DAY WHERE id = ?", id);
        // last_time is set two weeks back, then a second unallocated row is added; the next run
        // must still allocate it.
        jdbc.update("INSERT INTO custom_allocation_roster (name, country, add_time) VALUES ('q', ?, NOW())", country);
        scheduled.scheduleAddCustomAllocationRoster();
        // No roster row for this country may be left without an agent.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM custom_allocation_roster WHERE country = ? AND allocation_agent_id IS NULL", Integer.class, country));
        call("/custom/allocation/roster/scheduled/delete", "{\"ids\":[" + id + "]}");
        assertEquals("info_not_found", msg("/custom/allocation/roster/scheduled/search/single", "{\"id\":" + id + "}"));
    }
}
