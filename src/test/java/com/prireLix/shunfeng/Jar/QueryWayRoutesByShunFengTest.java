/*
 * Checks that createRequestModel fills in the fixed request defaults and copies the phone digits,
 * whether it is given one tracking number or a list.
 */
package com.prireLix.shunfeng.Jar;

import com.prireLix.shunfeng.entity.ShunFengRequestRoutesModel;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class QueryWayRoutesByShunFengTest {

    /**
     * Shared by both tests: language 0, tracking type 1 and method type 1 are expected whatever
     * the input, and the phone digits pass through unchanged as a string.
     */
    private static void assertDefaults(ShunFengRequestRoutesModel model) {
        assertEquals(0, model.getLanguage());
        assertEquals(1, model.getTrackingType());
        assertEquals(1, model.getMethodType());
        assertEquals("3361", model.getCheckPhoneNo());
    }

    @Test
    public void singleNumberGoesIntoOneElementList() {
        // A lone number must arrive wrapped in a one-element list.
        ShunFengRequestRoutesModel model = new QueryWayRoutesByShunFeng().createRequestModel("SF1412955438811", "3361");
        assertDefaults(model);
        assertEquals(Collections.singletonList("SF1412955438811"), model.getTrackingNumber());
    }

    @Test
    public void listOfNumbersIsUsedAsGiven() {
        ShunFengRequestRoutesModel model = new QueryWayRoutesByShunFeng()
                .createRequestModel(Arrays.asList("SF1412955438811", "SF1412955438822"), "3361");
        assertDefaults(model);
        assertEquals(Arrays.asList("SF1412955438811", "SF1412955438822"), model.getTrackingNumber());
    }
}
