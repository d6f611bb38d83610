/*
 * Drives route queries over HTTP against a RouteServiceStub server that is started once on a free
 * local port and named in the shunfeng.url property. Each query test builds a request model, sends
 * it with searchRoute and reads the routes from the returned JSON. The last test runs main.main
 * and checks its printed output.
 */
package com.prireLix.shunfeng;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.prireLix.shunfeng.Jar.QueryWayRoutesByShunFeng;
import com.prireLix.shunfeng.entity.ShunFengRequestRoutesModel;
import com.prireLix.shunfeng.mapper.impl.ShunFengJsonExpressServiceImpl;
import com.sun.net.httpserver.HttpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import routestub.RouteServiceStub;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The route query end to end, against the route service's stand-in on a free port.
 */
public class RouteQueryTest {
    private static HttpServer stub;

    @BeforeClass
    public static void startStub() throws Exception {
        // Port 0 makes the system pick a free port, which is read back from the bound address.
        stub = RouteServiceStub.start(0);
        System.setProperty("shunfeng.url", "http://127.0.0.1:" + stub.getAddress().getPort() + "/std/service");
    }

    @AfterClass
    public static void stopStub() {
        // Clearing the property keeps later test classes from using a stopped server's address.
        System.clearProperty("shunfeng.url");
        stub.stop(0);
    }

    @Test
    public void searchRouteReturnsRoutesOfBothWaybills() {
        ShunFengRequestRoutesModel model = new QueryWayRoutesByShunFeng()
                .createRequestModel(Arrays.asList("SF1412955438811", "SF1412955438822"), "3361");
        String apiResultData = new ShunFengJsonExpressServiceImpl().searchRoute(model);
        // The server lists waybills in trackingNumber order, so indexes 0 and 1 match the list
        // above.
        JSONArray routeResps = JSON.parseObject(apiResultData).getJSONObject("msgData").getJSONArray("routeResps");
        assertEquals(2, routeResps.size());
        assertEquals("SF1412955438811", routeResps.getJSONObject(0).getString("mailNo"));
        assertEquals(3, routeResps.getJSONObject(0).getJSONArray("routes").size());
        assertEquals("SF1412955438822", routeResps.getJSONObject(1).getString("mailNo"));
        assertEquals(1, routeResps.getJSONObject(1).getJSONArray("routes").size());
    }

    @Test
    public void phoneDigitsWithLeadingZeroStillMatch() {
        // The digits stay a string, so the leading zero survives; the server compares them as text
        // with the last four digits of the waybill's phone.
        ShunFengRequestRoutesModel model = new QueryWayRoutesByShunFeng().createRequestModel("SF1412955438833", "0123");
        String apiResultData = new ShunFengJsonExpressServiceImpl().searchRoute(model);
        JSONArray routeResps = JSON.parseObject(apiResultData).getJSONObject("msgData").getJSONArray("routeResps");
        assertEquals(1, routeResps.getJSONObject(0).getJSONArray("routes").size());
    }

    @Test
    public void mainPrintsTheDemoWaybillsRoutes() throws Exception {
        // Output is captured as UTF-8, and System.out is restored in finally even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true, "UTF-8"));
        try {
            main.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String printed = captured.toString("UTF-8");
        assertTrue(printed, printed.contains("前端所需响应报文:{\"success\":true"));
        assertTrue(printed, printed.contains("{\"mailNo\":\"SF1412955438811\",\"routes\":[{"));
        assertTrue(printed, printed.contains("\"remark\":\"快件已签收\""));
    }
}
