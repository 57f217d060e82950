/*
 * Receives callbacks from the WeChat SDK. onCreate builds the API object with WxShareHelper.appId
 * and hands it the launching intent, which calls back onReq or onResp on this activity. Requests
 * are only logged.
 */
package com.pelvenex.pos.pelvenex.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.Logger;
import app.util.WxShareHelper;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    //IWXAPI 是第三方app和x交互的api接口·
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, WxShareHelper.appId, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.info("onReq 请求了  ");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.info("onResp 微信分享之后回调了 ");
        // Every response, whatever its result, closes this activity.
        finish();
    }
}
