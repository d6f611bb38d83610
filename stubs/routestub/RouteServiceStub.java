/*
 * Stand-in for the express company's route-query service, the outside server that
 * ShunFengJsonExpressServiceImpl posts to. It is not the real service: it knows one partner
 * (the client's placeholder credentials), checks the form and its msgDigest, and answers route
 * queries from routes.json beside this file. Start it with the port as the first argument (8089
 * when none) and point the client at it with -Dshunfeng.url=http://127.0.0.1:PORT/std/service.
 */
package routestub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class RouteServiceStub {
    private static final String PARTNER_ID = "YOUR_PARTNER_ID";
    private static final String CHECKWORD = "YOUR_CHECKWORD";
    private static final String SERVICE_CODE = "EXP_RECE_SEARCH_ROUTES";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Route service stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/std/service");
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port, read back from the server's address. */
    public static HttpServer start(int port) throws IOException {
        JSONObject waybills = JSON.parseObject(RouteServiceStub.class.getResourceAsStream("routes.json"), JSONObject.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/std/service", exchange -> handle(exchange, waybills));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, JSONObject waybills) throws IOException {
        byte[] body = answer(parseForm(exchange.getRequestBody()), waybills).toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject answer(Map<String, String> form, JSONObject waybills) throws IOException {
        JSONObject response = new JSONObject(true);
        response.put("apiResponseID", form.get("requestID"));
        if (!PARTNER_ID.equals(form.get("partnerID")) || !SERVICE_CODE.equals(form.get("serviceCode"))) {
            return result(response, "A1004", "unknown partnerID or serviceCode");
        }
        String msgData = form.get("msgData");
        if (!digest(msgData + form.get("timestamp") + CHECKWORD).equals(form.get("msgDigest"))) {
            return result(response, "A1006", "msgDigest does not match");
        }
        JSONObject request = JSON.parseObject(msgData);
        String checkPhoneNo = request.getString("checkPhoneNo");
        JSONArray routeResps = new JSONArray();
        for (Object mailNo : request.getJSONArray("trackingNumber")) {
            JSONObject waybill = waybills.getJSONObject(String.valueOf(mailNo));
            String phone = waybill == null ? "" : waybill.getString("phone");
            boolean phoneMatches = phone.length() >= 4 && phone.substring(phone.length() - 4).equals(checkPhoneNo);
            JSONObject routeResp = new JSONObject(true);
            routeResp.put("mailNo", mailNo);
            routeResp.put("routes", phoneMatches ? waybill.getJSONArray("routes") : new JSONArray());
            routeResps.add(routeResp);
        }
        JSONObject resultData = new JSONObject(true);
        resultData.put("success", true);
        resultData.put("errorCode", "S0000");
        resultData.put("msgData", new JSONObject().fluentPut("routeResps", routeResps));
        result(response, "A1000", "");
        // apiResultData is sent as a JSON string, not as an object.
        response.put("apiResultData", resultData.toJSONString());
        return response;
    }

    private static JSONObject result(JSONObject response, String code, String message) {
        response.put("apiResultCode", code);
        response.put("apiErrorMsg", message);
        return response;
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
            }
        }
        return form;
    }

    // The service's digest rule: Base64(MD5(URL-encoded UTF-8 text)).
    private static String digest(String text) throws IOException {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5")
                    .digest(URLEncoder.encode(text, "UTF-8").getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(md5);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
