/*
 * Receives JPush results for alias, tag-check, mobile-number and tag operations, and routes each
 * through the JPushOperationLogger singleton and then the base receiver, so both see every result
 * in that order. Only the tag-operation callback does more: between the logger and the base call
 * it signals EventHub's jpushDeleteTags stream, so screens observing that stream learn that a tag
 * operation has completed.
 */
package com.pelvenex.pos.pelvenex.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import app.order.events.EventHub;

/**
 * Each callback hands the result to JPushOperationLogger first, then passes it to the
 * base receiver.
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {
    public MyJPushMessageReceiver() {
        super();
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushOperationLogger.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushOperationLogger.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushOperationLogger.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushOperationLogger.getInstance().onTagOperatorResult(context, jPushMessage);
        // The posted value is always true, whatever the result holds, so observers cannot tell
        // success from failure or which tags were involved.
        EventHub.INSTANCE.getJpushDeleteTags().postValue(Boolean.valueOf(true));
        super.onTagOperatorResult(context, jPushMessage);
    }
}
