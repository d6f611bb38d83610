/*
 * Builds route-query request models for one waybill number or a list of them, filling the three
 * numeric options with fixed defaults (language 0, tracking type 1, method type 1) and adding the
 * phone's last four digits. Each private query method builds a model through the matching
 * createRequestModel overload and passes it to the service field's searchRoute, returning that
 * string. The public builders only build the model; sending it is left to the caller, as main
 * does.
 */
package com.prireLix.shunfeng.Jar;

import com.prireLix.shunfeng.entity.ShunFengRequestRoutesModel;
import com.prireLix.shunfeng.mapper.impl.ShunFengJsonExpressServiceImpl;

import java.util.ArrayList;
import java.util.List;

public class QueryWayRoutesByShunFeng {
    // 查询路由
    private ShunFengJsonExpressServiceImpl shunFengService;

    /**
     * 单个单号查询路由 / 封装请求app,单个字符串单号和手机后四位
     */
    private String queryWayRoutesByShunFeng(String waybillId, String phoneLast4) {
        // 创建查询实体对象
        ShunFengRequestRoutesModel requestModel = this.createRequestModel(waybillId, phoneLast4);

        // *单个字符串单号和手机后四位，在实体对象的方法中前置类数据处理将单号字符串封装进List列表中

        // 执行，并将预处理完的实体参数传入ShunFengJsonExpressServiceImpl实现类的方法中
        String result = shunFengService.searchRoute(requestModel);
        // 返回请求结果
        return result;
    }

    /**
     * 多个单号查询路由 / 封装请求app,多个字符串单号和手机后四位
     */
    private String queryWayRoutesByShunFeng(List<String> waybillId, String phoneLast4) {
        // 创建查询实体对象
        ShunFengRequestRoutesModel requestModel = this.createRequestModel(waybillId, phoneLast4);

        // 执行，并将预处理完的实体参数传入ShunFengJsonExpressServiceImpl实现类的方法中
        String result = shunFengService.searchRoute(requestModel);
        // 返回请求结果
        return result;
    }

    /**
     * 不同方式的单号封装进bean实体 / 可支持单号，或多个单号
     */
    // 数字参数 language:int（0：中文，1：英文），默认：中文
    //          trackingType:int（1：根据顺丰运单号查询，2：根据客户订单号查询），默认：根据顺丰单号
    //          methodType:int（1：路由标准查询，2：路由定制查询），默认：路由标准查询
    // 字符数组 trackingNumber:String [ "SF191","asdf" ]
    //          checkPhoneNo:String(收或寄件人手机后四位)
    public ShunFengRequestRoutesModel createRequestModel(String waybillId, String phoneLast4) {
        // 创建实体
        ShunFengRequestRoutesModel shunFengRequestRoutesModel = new ShunFengRequestRoutesModel();
        // 设置好几个参数
        int language = 0;
        int trackingType = 1;
        int methodType = 1;
        shunFengRequestRoutesModel.setLanguage(language); // 设置语言--默认中文0
        shunFengRequestRoutesModel.setTrackingType(trackingType); // 设置单号来源--默认根据顺丰单号1
        shunFengRequestRoutesModel.setMethodType(methodType); // 设置查询来源渠道--默认路由标准查询1
        // 声明一个字符串列表，添加单号，并设置给实体对象
        List<String> list = new ArrayList<>();
        // A single number becomes a one-element list, e.g. "SF1412955438811" becomes
        // ["SF1412955438811"], so both overloads give the same list-shaped trackingNumber; a null
        // waybillId is added as a null element, not rejected.
        list.add(waybillId);
        shunFengRequestRoutesModel.setTrackingNumber(list);
        // 设置手机后四位
        shunFengRequestRoutesModel.setCheckPhoneNo(phoneLast4);
        // 返回实体
        return shunFengRequestRoutesModel;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up in the
     * model; a null or empty list passes through unchecked.
     */
    public ShunFengRequestRoutesModel createRequestModel(List<String> waybillId, String phoneLast4) {
        // 创建实体
        ShunFengRequestRoutesModel shunFengRequestRoutesModel = new ShunFengRequestRoutesModel();
        // 设置好几个参数
        int language = 0;
        // Same fixed defaults as the single-number overload; change both together to keep the two
        // paths building identical models.
        int trackingType = 1;
        int methodType = 1;
        shunFengRequestRoutesModel.setLanguage(language); // 设置语言--默认中文0
        shunFengRequestRoutesModel.setTrackingType(trackingType); // 设置单号来源--默认根据顺丰单号1
        shunFengRequestRoutesModel.setMethodType(methodType); // 设置查询来源渠道--默认路由标准查询1
        // 直接使用单号列表，并设置给实体对象
        shunFengRequestRoutesModel.setTrackingNumber(waybillId);
        // 设置手机后四位
        shunFengRequestRoutesModel.setCheckPhoneNo(phoneLast4);

        // 返回实体
        return shunFengRequestRoutesModel;
    }
}
