/*
 * Base for models: it reads and writes the auth token through SpUtil under BaseConfig.TOKEN, and
 * turns beans into JSON request bodies with Gson.
 */
package com.quanono.base.mvp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quanono.base.BaseConfig;
import com.quanono.base.utils.SpUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseModel {
    /**
     * Read once at construction; haveToken and getToken read it again from storage each call, so a
     * token saved later is still seen.
     */
    private String token= SpUtil.getString(BaseConfig.TOKEN,"");

    public boolean haveToken(){
        token=SpUtil.getString(BaseConfig.TOKEN,"");
        // TextUtils.isEmpty treats both null and "" as no token.
        return !TextUtils.isEmpty(token)&&!token.equals("");
    }

    public String getToken() {
        token= SpUtil.getString(BaseConfig.TOKEN,"");
        return token;
    }

    /**
     * Writes only to storage; the token field is refreshed on the next haveToken or getToken call.
     */
    public void setToken(String token) {
        SpUtil.setString(BaseConfig.TOKEN,token);
    }

    protected RequestBody bean2Json(Object obj){
        Gson gson=new Gson();
        // The body is sent with an application/json UTF-8 content type holding Gson's
        // serialisation of obj.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),gson.toJson(obj));
    }
}
