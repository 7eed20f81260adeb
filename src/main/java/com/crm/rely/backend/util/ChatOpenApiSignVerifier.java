package com.crm.rely.backend.util;

import com.crm.rely.backend.core.entity.chat.common.ChatOpenApiConfigEntity;
import com.crm.rely.backend.exception.ServiceException;
import com.google.common.base.Strings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.HttpServletRequest;

/**
 * The chat open API's signature, both ways: X-Sign is the hex HMAC-SHA256, keyed by the app secret, of
 * "appId\ntimestamp\nnonce\ncontent" (content: the JSON body, or the SHA-256 hex of an uploaded file), sent with
 * X-App-Id, X-Timestamp (epoch millis) and X-Nonce. A call older or newer than five minutes is refused.
 */
public class ChatOpenApiSignVerifier {
    public static final long MAX_SKEW_MILLIS = 5 * 60 * 1000L;

    public static String sign(String secret, String appId, String timestamp, String nonce, String content) throws ServiceException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal((appId + "\n" + timestamp + "\n" + nonce + "\n" + content).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw ServiceException.exception("system_error");
        }
    }

    /**
     * Throws sign_error unless the request carries the app's id and a valid signature of body, sign_expired when its
     * timestamp is out of the window.
     */
    public static void verify(ChatOpenApiConfigEntity config, HttpServletRequest request, String body) throws ServiceException {
        if (config == null || Strings.isNullOrEmpty(config.getAppSecret())) {
            throw ServiceException.exception("system_error");
        }
        String appId = request.getHeader("X-App-Id");
        String timestamp = request.getHeader("X-Timestamp");
        String nonce = request.getHeader("X-Nonce");
        String sign = request.getHeader("X-Sign");
        if (!config.getAppId().equals(appId) || Strings.isNullOrEmpty(timestamp) || Strings.isNullOrEmpty(nonce) || sign == null) {
            throw ServiceException.exception("sign_error");
        }
        long time;
        try {
            time = Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            throw ServiceException.exception("sign_error");
        }
        if (Math.abs(System.currentTimeMillis() - time) > MAX_SKEW_MILLIS) {
            throw ServiceException.exception("sign_expired");
        }
        String expected = sign(config.getAppSecret(), appId, timestamp, nonce, body == null ? "" : body);
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), sign.getBytes(StandardCharsets.UTF_8))) {
            throw ServiceException.exception("sign_error");
        }
    }
}
