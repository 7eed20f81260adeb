package com.crm.rely.backend.util;

import java.io.IOException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class HttpUtil {

    /**
     * Posts json to url and answers the response whatever its status.
     */
    public static Connection.Response post(String url, String json) throws IOException {
        return Jsoup.connect(url).method(Connection.Method.POST).header("Content-Type", "application/json;charset=UTF-8")
                .requestBody(json).ignoreContentType(true).ignoreHttpErrors(true).timeout(30000).execute();
    }
}
