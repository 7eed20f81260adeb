/*
 * Seeds an account in the service at stubs.url and checks that this program lists it along with a
 * totals row. The single view first answers info_not_found, since no customer here holds the
 * login. After a customer, its login link and an IB user are written through JdbcTemplate, the
 * single view joins the account with that customer.
 */
package com.crm.manager.account;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.crm.manager.ApiTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.client.RestTemplate;

/**
 * The trading accounts IB-SERVICE keeps (its stand-in), joined with the customer kept here.
 */
class AccountInfoTest extends ApiTest {
    @Value("${stubs.url}")
    private String stubs;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void accountIsListedAndShownWithItsCustomer() {
        // Taking the value modulo 10^9 keeps the login within nine digits, and the nanoTime source
        // makes it new per run.
        long login = System.nanoTime() % 1000000000L;
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The account is added directly in the service, just as the account's owner would add it
        // there.
        new RestTemplate().postForObject(stubs + "/account/add", new HttpEntity<>("{\"login\":" + login + ",\"platform\":\"MT5\",\"name\":\"Al\",\"balance\":12.5}", headers), String.class);

        JSONObject list = call("/account/list", "{\"login\":" + login + ",\"page\":{\"current\":1,\"row\":10}}");
        assertEquals("Al", list.getJSONArray("data").getJSONObject(0).getString("name"));
        // sum totals the listed columns; with a single account the balance is its own 12.5.
        assertEquals(12.5, list.getJSONObject("sum").getDoubleValue("balance"));
        // no customer holds the login here yet
        assertEquals("info_not_found", call("/account/search/single", "{\"login\":" + login + "}").getString("msg"));

        // One number serves as login, customer id and c_id, so these rows match whichever of those
        // columns the lookup joins on.
        jdbc.update("INSERT INTO custom_info (c_id, email, first_name, status, add_time) VALUES (?, ?, 'Al', 1, NOW())", login, login + "@x.com");
        jdbc.update("INSERT INTO custom_login (login, platform, custom_id, c_id, del, add_time) VALUES (?, 'MT5', ?, ?, 0, NOW())", login, login, login);
        // The user row that carries this customer's c_id supplies the ibNo checked below.
        jdbc.update("INSERT INTO user_info (username, valid, c_id, ib_no) VALUES (?, 1, ?, ?)", "ib" + login, login, "IB" + login);
        JSONObject data = call("/account/search/single", "{\"login\":" + login + "}").getJSONObject("data");
        // The answer holds the account from the service next to the customer from this program.
        assertEquals("MT5", data.getJSONObject("account").getString("platform"));
        assertEquals(login + "@x.com", data.getJSONObject("custom").getString("email"));
        assertEquals("IB" + login, data.getJSONObject("custom").getString("ibNo"));
    }
}
