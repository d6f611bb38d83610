/*
 * Runs one sample route query: builds a request for a single waybill number and the phone's last
 * four digits, prints the model, then sends it through a new service instance and discards the
 * returned data.
 */
package com.prireLix.shunfeng;

import com.prireLix.shunfeng.Jar.QueryWayRoutesByShunFeng;
import com.prireLix.shunfeng.entity.ShunFengRequestRoutesModel;
import com.prireLix.shunfeng.mapper.impl.ShunFengJsonExpressServiceImpl;

public class main {
    public static void main(String[] args) {
        // 准备参数
        String waybillId = "SF1412955438811";
        // Last four digits of the phone number, held as a string.
        String phoneLast4 = "3361";
        // 声明类
        QueryWayRoutesByShunFeng queryWayRoutesByShunFeng = new QueryWayRoutesByShunFeng();
        // 执行方法
        ShunFengRequestRoutesModel requestModel = queryWayRoutesByShunFeng.createRequestModel(waybillId, phoneLast4);
        // Goes through the model's toString, showing the filled defaults before the request is
        // sent.
        System.out.println(requestModel);
        
        
        ShunFengJsonExpressServiceImpl shunFengService = new ShunFengJsonExpressServiceImpl();
        shunFengService.searchRoute(requestModel);
    }
}
