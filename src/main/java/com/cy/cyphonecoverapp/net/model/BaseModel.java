/*
 * Gives request models a helper that serializes any object to JSON with Gson and wraps it as a
 * UTF-8 JSON request body.
 */
package com.cy.cyphonecoverapp.net.model;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 类说明:请求基类
 */
public abstract class BaseModel {
    /**
     * 传递对象的json封装
     *
     * @param ob
     * @return
     */
    protected RequestBody bean2Json(Object ob) {
        Gson gson = new Gson();
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(ob));
    }
}
