/*
 * Holds the route-query parameters as a plain mutable bean: three integer options, a list of
 * tracking numbers and a phone check code. The service serializes it with fastjson, which reads
 * the getters, so each getter name sets a key in the request body, e.g. getCheckPhoneNo gives
 * checkPhoneNo.
 */
package com.prireLix.shunfeng.entity;

import java.util.List;

/**
 * 路由查询请求参数
 */
public class ShunFengRequestRoutesModel {
    // 数字，设置语言、单号来源和查询方式
    private int language; // 语言 0：中文 1：英文，默认：中文
    /**
     * With the no-argument constructor these ints start at 0, which lies outside the listed values
     * 1 and 2 for trackingType and methodType, so they need setting, as createRequestModel does.
     */
    private int trackingType; // 单号来源 1：根据顺丰运单号查询 2：根据客户订单号查询，默认：根据顺丰单号
    private int methodType; // 1：路由标准查询，2：路由定制查询，默认：路由标准查询
    // 字符数组，设置单号列表和查询校验
    private List<String> trackingNumber; // 运单号
    /**
     * Stored as a string, so digits such as 0123 keep their leading zero.
     */
    private String checkPhoneNo; // 收或寄件人手机后四位

    public ShunFengRequestRoutesModel() {
    }

    /**
     * Keeps the list reference as given, with no copy and no check of any value.
     */
    public ShunFengRequestRoutesModel(int language, int trackingType, int methodType, List<String> trackingNumber, String checkPhoneNo) {
        this.language = language;
        this.trackingType = trackingType;
        this.methodType = methodType;
        this.trackingNumber = trackingNumber;
        this.checkPhoneNo = checkPhoneNo;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getTrackingType() {
        return trackingType;
    }

    public void setTrackingType(int trackingType) {
        this.trackingType = trackingType;
    }

    public int getMethodType() {
        return methodType;
    }

    public void setMethodType(int methodType) {
        this.methodType = methodType;
    }

    public List<String> getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(List<String> trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getCheckPhoneNo() {
        return checkPhoneNo;
    }

    public void setCheckPhoneNo(String checkPhoneNo) {
        this.checkPhoneNo = checkPhoneNo;
    }

    /**
     * Prints every field, including the phone digits; a trackingNumber that was never set prints
     * as null.
     */
    @Override
    public String toString() {
        return "ShunFengRequestRoutesModel{" +
                "language=" + language +
                ", trackingType=" + trackingType +
                ", methodType=" + methodType +
                ", trackingNumber=" + trackingNumber +
                ", checkPhoneNo=" + checkPhoneNo +
                '}';
    }
}
