/*
 * Sends a string map as a UTF-8 form-encoded POST and returns the response body as text. Each call
 * opens its own default client and closes both it and the response before returning.
 */
package com.prireLix.shunfeng.util;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 以 application/x-www-form-urlencoded (UTF-8) 表单方式发送POST请求
 */
public class HttpClientUtil {

    public static String post(String url, Map<String, String> params) throws UnsupportedEncodingException {
        // 封装表单参数
        List<NameValuePair> form = new ArrayList<>();
        // Fields follow the map's iteration order; a null map throws NullPointerException here.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        HttpPost httpPost = new HttpPost(url);
        httpPost.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
        // 发送请求，按UTF-8读取响应体
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(httpPost)) {
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (IOException e) {
            // An I/O failure, such as a refused connection, is printed and yields the null below,
            // so callers must check for null.
            e.printStackTrace();
        }
        return null;
    }
}
