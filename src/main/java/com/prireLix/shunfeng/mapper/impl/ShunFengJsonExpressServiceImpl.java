/*
 * Sends a route query to the courier's open API: the request model is serialized to JSON, wrapped
 * with partner ID, a random request ID, service code and millisecond timestamp, signed with a
 * digest of body plus timestamp plus check word, and posted through HttpClientUtil. The response
 * is parsed as JSON and only its apiResultData string is returned. The endpoint comes from the
 * system property shunfeng.url, falling back to the production address.
 */
package com.prireLix.shunfeng.mapper.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prireLix.shunfeng.entity.ShunFengRequestRoutesModel;
import com.prireLix.shunfeng.mapper.ShunFengJsonExpressServiceInter;
import com.prireLix.shunfeng.util.HttpClientUtil;
import com.prireLix.shunfeng.util.VerifyCodeUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ShunFengJsonExpressServiceImpl implements ShunFengJsonExpressServiceInter {


    // 查询路由
    private final static String CALL_URL_BOX = "https://sfapi-sbox.sf-express.com/std/service"; // 沙箱环境（调试用）地址
    private final static String CALL_URL_PROD = "https://sfapi.sf-express.com/std/service";//正式环境地址
    private final static String CLIENT_CODE = "YOUR_PARTNER_ID";
    private final static String CHECKWORD = "YOUR_CHECKWORD";
    private final static String SERVICE_CODE = "EXP_RECE_SEARCH_ROUTES";

    /**
     * 在封装JSON发送前"最前端"处理好的bean对象进行预处理
     */
    @Override
    public String searchRoute(ShunFengRequestRoutesModel requestContent) {
        // Capacity 8 with the default load factor 0.75 gives a threshold of 6, so the six
        // parameters fit without a resize.
        Map<String, String> params = new HashMap<>(8);
        //1 json格式, 报文体,正式的请求参数bean
        String requestJson = objectToJson(requestContent);
        //打印输出看一下这个要发送的json数据
        System.out.println("最终生成的msgData: {}" + requestJson);
        params.put("msgData", requestJson);
        //2 分配到的账号顾客编码
        params.put("partnerID", CLIENT_CODE);
        //3 请求流水号 RequestID唯一标识请求，用UUID的值
        params.put("requestID", UUID.randomUUID().toString().replace("-", ""));
        //4 接口服务代码：路由查询接口
        params.put("serviceCode", SERVICE_CODE);
        //5 时间戳
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The same timeStamp string goes into both this parameter and the digest input; computing
        // it twice could make the two differ.
        params.put("timestamp", timeStamp);
        //6 签名, 报文体(JSON格式)+ timestamp + 校验码(checkword 平台提供)
        try {
            // On an encoding exception the trace is printed and msgDigest stays absent, while the
            // post below still runs.
            params.put("msgDigest", VerifyCodeUtil.getDigest(requestJson + timeStamp + CHECKWORD));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        /**
         * 封装完以上6种参数，正式请求HttpClientUtil.post调用
         */
        String result = null;

        try {
            //调用 发起的请求执行
            result = HttpClientUtil.post(System.getProperty("shunfeng.url", CALL_URL_PROD), params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        System.out.println("请求报文:" + params.get("msgData")); //JSON格式，区别Xml格式
        System.out.println("响应全文:" + result);

        Map jsonObject = JSONObject.parseObject(result);
        // Only the apiResultData value is returned, kept as an unparsed string; it is null when
        // the key is absent.
        String apiResultData = (String) jsonObject.get("apiResultData");
        System.out.println("前端所需响应报文:" + apiResultData);

        return apiResultData;
    }


    // 将请求参数对象转换为Json
    private String objectToJson(Object obj) {
        return JSON.toJSONString(obj);
    }
}
