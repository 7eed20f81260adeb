/*
 * Calls the directory user endpoints over HttpURLConnection through static methods that share two
 * static URLs. getAccessToken builds and RSA-signs a JWT assertion for the service account acting
 * as the admin, and trades it at the token endpoint for a bearer token that the user calls then
 * take as a parameter. Every request goes through call, which answers the status and body as
 * strings; listUsers follows page tokens until none is left.
 */
package com.crm.rely.backend.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Strings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The Google Admin directory API for the company's mail accounts: a service account signs in for the admin
 * (getAccessToken), then reads, lists, creates, updates and deletes users. The setting google.admin.url
 * points it at another server answering the same calls ({url}/token and {url}/admin/directory/v1/users).
 */
@Component
public class GoogleAdminAPIHttp {
    private static final String SCOPE = "https://www.googleapis.com/auth/admin.directory.user";
    private static String tokenUrl = "https://oauth2.googleapis.com/token";
    private static String usersUrl = "https://admin.googleapis.com/admin/directory/v1/users";

    /**
     * Spring calls this setter when it creates the bean, rewriting the static URLs; static calls
     * made before that, or made with an empty setting, use the Google addresses.
     */
    @Value("${google.admin.url:}")
    public void setUrl(String url) {
        if (!Strings.isNullOrEmpty(url)) {
            tokenUrl = url + "/token";
            usersUrl = url + "/admin/directory/v1/users";
        }
    }

    public static String getAccessToken(String adminEmail, String clientEmail, String privateKey) throws Exception {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // JWT times are in seconds; the assertion asks for a token lasting one hour from now.
        long now = System.currentTimeMillis() / 1000;
        JSONObject claims = new JSONObject();
        claims.put("iss", clientEmail);
        claims.put("sub", adminEmail);
        claims.put("scope", SCOPE);
        // The audience is the token URL in use, so an overridden server receives its own address
        // here.
        claims.put("aud", tokenUrl);
        claims.put("iat", now);
        claims.put("exp", now + 3600);
        // The signing input is the base64url header and the claims joined by a dot, without
        // padding, as JWT requires.
        String unsigned = b64.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toJSONString().getBytes(StandardCharsets.UTF_8));
        // Accepts the key with literal "\n" escapes, real line breaks and the PEM begin and end
        // lines; what remains is the base64 of a PKCS#8 key.
        String pem = privateKey.replace("\\n", "").replaceAll("-----[A-Z ]+-----|\\s", "");
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(unsigned.getBytes(StandardCharsets.UTF_8));
        String form = "grant_type=" + URLEncoder.encode("urn:ietf:params:oauth:grant-type:jwt-bearer", "UTF-8")
                + "&assertion=" + unsigned + "." + b64.encodeToString(signature.sign());
        String[] answer = call("POST", tokenUrl, null, "application/x-www-form-urlencoded", form);
        // Any status other than 200 throws with the status and the server's body.
        if (!"200".equals(answer[0])) {
            throw new IOException("google token " + answer[0] + ": " + answer[1]);
        }
        return JSON.parseObject(answer[1]).getString("access_token");
    }

    /**
     * @return the user as JSON, null when there is none
     */
    public static String getUser(String accessToken, String email) throws IOException {
        String[] answer = call("GET", usersUrl + "/" + URLEncoder.encode(email, "UTF-8"), accessToken, null, null);
        // Any non-200 status, not only not-found, yields null.
        return "200".equals(answer[0]) ? answer[1] : null;
    }

    /**
     * @param query a directory search ("" for every user of the account)
     * @return every user, page after page
     */
    public static List<Map<String, Object>> listUsers(String accessToken, String query) throws IOException {
        List<Map<String, Object>> users = new ArrayList<>();
        String pageToken = null;
        do {
            // Asks for up to 500 users per page under customer my_customer, adding the query and
            // page token only when present.
            String url = usersUrl + "?customer=my_customer&maxResults=500"
                    + (Strings.isNullOrEmpty(query) ? "" : "&query=" + URLEncoder.encode(query, "UTF-8"))
                    + (pageToken == null ? "" : "&pageToken=" + URLEncoder.encode(pageToken, "UTF-8"));
            String[] answer = call("GET", url, accessToken, null, null);
            if (!"200".equals(answer[0])) {
                throw new IOException("google users " + answer[0] + ": " + answer[1]);
            }
            JSONObject page = JSON.parseObject(answer[1]);
            JSONArray list = page.getJSONArray("users");
            // A page without a users array adds nothing, as when the query matches no one.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    users.add(list.getJSONObject(i));
                }
            }
            // A missing nextPageToken ends the loop; a non-200 page throws and drops the users
            // gathered so far.
            pageToken = page.getString("nextPageToken");
        } while (pageToken != null);
        return users;
    }

    /**
     * @return the HTTP status, 200 when created
     */
    public static Integer createUser(String accessToken, String email, String firstName, String lastName,
            String password, String phone, String recoveryEmail) throws IOException {
        JSONObject user = user(firstName, lastName, phone, recoveryEmail);
        user.put("primaryEmail", email);
        user.put("password", password);
        // The new user must pick a new password at first sign-in.
        user.put("changePasswordAtNextLogin", true);
        // The status text from call is parsed; the body is dropped, so a failure gives only the
        // code.
        return Integer.valueOf(call("POST", usersUrl, accessToken, "application/json", user.toJSONString())[0]);
    }

    /**
     * @return the HTTP status, 200 when updated
     */
    public static Integer updateUser(String accessToken, String email, String firstName, String lastName,
            String phone, String recoveryEmail) throws IOException {
        // The PUT body carries only the name and, when given, phone and recovery email; neither
        // the primary email nor a password is sent.
        return Integer.valueOf(call("PUT", usersUrl + "/" + URLEncoder.encode(email, "UTF-8"), accessToken,
                "application/json", user(firstName, lastName, phone, recoveryEmail).toJSONString())[0]);
    }

    /**
     * @return the HTTP status, 204 when deleted
     */
    public static Integer deleteUser(String accessToken, String email) throws IOException {
        return Integer.valueOf(call("DELETE", usersUrl + "/" + URLEncoder.encode(email, "UTF-8"), accessToken, null, null)[0]);
    }

    private static JSONObject user(String firstName, String lastName, String phone, String recoveryEmail) {
        JSONObject name = new JSONObject();
        name.put("givenName", firstName);
        name.put("familyName", lastName);
        JSONObject user = new JSONObject();
        user.put("name", name);
        // Phone and recovery email are added only when non-empty, each as a one-element array
        // typed work.
        if (!Strings.isNullOrEmpty(phone)) {
            JSONObject p = new JSONObject();
            p.put("value", phone);
            p.put("type", "work");
            user.put("phones", new JSONArray().fluentAdd(p));
        }
        if (!Strings.isNullOrEmpty(recoveryEmail)) {
            JSONObject e = new JSONObject();
            e.put("address", recoveryEmail);
            e.put("type", "work");
            user.put("emails", new JSONArray().fluentAdd(e));
        }
        return user;
    }

    /**
     * @return {status, body}
     */
    private static String[] call(String method, String url, String accessToken, String type, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method);
        // Waits 10 seconds to connect and 30 to read before the connection throws.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        if (accessToken != null) {
            conn.setRequestProperty("Authorization", "Bearer " + accessToken);
        }
        // Only requests with a body switch on output and set Content-Type.
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", type);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = conn.getResponseCode();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        // Statuses from 400 up read the error stream, which may be null, leaving the body empty.
        try (InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            if (in != null) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    text.write(buf, 0, n);
                }
            }
        }
        return new String[]{String.valueOf(status), text.toString("UTF-8")};
    }
}
