package com.prireLix.shunfeng.mapper;

import com.prireLix.shunfeng.entity.ShunFengRequestRoutesModel;

/**
 * Returns the service's result data for the given query model.
 */
public interface ShunFengJsonExpressServiceInter {
    /**
     * 路由查询
     *
     * @param requestContent 请求参数
     * @return 路由查询结果
     */
    String searchRoute(ShunFengRequestRoutesModel requestContent);
}
