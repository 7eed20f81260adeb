package com.crm.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * Calls the started program over HTTP as the admin screens do: JSON posts with the login's Access-Token.
 */
@SpringBootTest(classes = ManagerApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "spring.main.banner-mode=off")
public abstract class ApiTest {
    @Autowired
    protected TestRestTemplate rest;

    private static String adminToken;

    /**
     * @return the token of the first system manager (admin / admin123)
     */
    protected String admin() {
        if (adminToken == null) {
            adminToken = login("admin", "admin123").getJSONObject("data").getString("token");
        }
        return adminToken;
    }

    protected JSONObject login(String loginName, String password) {
        return post("/user/info/login", null, "{\"loginName\":\"" + loginName + "\",\"password\":\"" + password + "\"}");
    }

    /**
     * Posts body (a JSON string or an object) with token as Access-Token, answering the result as JSON.
     */
    protected JSONObject post(String path, String token, Object body) {
        return JSON.parseObject(postRaw(path, token, body, String.class));
    }

    protected <T> T postRaw(String path, String token, Object body, Class<T> type) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        if (token != null) {
            headers.set("Access-Token", token);
        }
        String json = body == null ? "{}" : body instanceof String ? (String) body : JSON.toJSONString(body);
        return rest.postForObject(path, new HttpEntity<>(json, headers), type);
    }

    /**
     * Posts as admin and answers the result.
     */
    protected JSONObject call(String path, Object body) {
        return post(path, admin(), body);
    }
}
