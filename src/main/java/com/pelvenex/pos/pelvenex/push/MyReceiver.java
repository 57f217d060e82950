/*
 * Handles JPush broadcasts by logging each action. For notification intents it uses the JSON extra
 * to pick a sound on arrival and a screen when the notification is tapped. Both steps read the
 * pushBean field, which parseExtras replaces whenever an intent carries a non-empty extra. Every
 * branch runs inside one try block whose catch is empty, so a missing bundle, bad JSON or null
 * type ends the broadcast quietly.
 */
package com.pelvenex.pos.pelvenex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvenex.pos.leilei.R;
import com.pelvenex.pos.pelvenex.bean.PushBean;
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity.SaleIncomeActivity;
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity.SaleRankActivity;
import com.pelvenex.pos.pelvenex.storemanage.caselist.activity.CaseActivity;
import com.pelvenex.pos.pelvenex.storemanage.dataanalysis.activity.DataAnalysisActivity;
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.CommentEffectTrackDetailActivity;
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.EvaluateActivity;
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.activity.MessageNotifyActivity;
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderActivity;
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderDetailView1Activity;
import com.pelvenex.pos.pelvenex.storemanage.storeincome.activity.DistributeIncomeActivity;
import com.pelvenex.pos.pelvenex.storemanage.storeincome.activity.OnlineIncomeRankActivity;

import app.order.events.EventHub;
import app.util.Logger;
import app.util.VideoPlayer;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Holds the last parsed push for this receiver instance. If its type is null, both switch
     * statements throw NullPointerException, and onReceive's catch absorbs it.
     */
    private PushBean pushBean = new PushBean();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // Besides logging, formatBundle parses a non-empty extra into pushBean, so pushBean is
            // set before any branch below runs. If the intent has no extras, bundle is null and
            // this call throws, so nothing is handled.
            Logger.info("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + formatBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is only logged here and is not stored or passed on.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.info("[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.info("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                handleCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.info("[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt returns 0 when the key is absent, so a missing id is logged as 0.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.info("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                // The key set holds EXTRA at most once, so parseExtras runs at most once here. It
                // re-parses the same string formatBundle already parsed, so pushBean gets the same
                // content again.
                for (String key : bundle.keySet()) {
                    if (key.equals("cn.jpush.android.EXTRA")) {
                        if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                            Logger.info("This message has no Extra data");
                            continue;
                        }
                        parseExtras(bundle);
                    }
                }
                // Plays the sound for the field pushBean. If this notification had no extra, the
                // sound is chosen from whatever pushBean held before.
                playSoundForType(pushBean);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // The screen opened depends on pushBean, which formatBundle filled from this
                // intent's extra during the log call at the top of onReceive.
                Logger.info("[MyReceiver] 用户点击打开了通知");
                //打开自定义的Activity
                openPageForType(context);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.info("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Reads the connection flag with a default of false, so a missing extra is logged
                // as disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.info("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.info("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
    }

    /**
     * NEW_TASK is required because a receiver's context is not an Activity. CLEAR_TOP reuses an
     * existing instance of the target and finishes the activities above it.
     */
    private void startActivityOf(Context context, Class aClass) {
        Intent mIntent = new Intent(context, aClass);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK );
        context.startActivity(mIntent);
    }

    private void openPageForType(Context context) {
        // Only the types listed here open a screen. SUCCESS_SHOP_WITHDRAW and any unknown type
        // fall through with no match, so tapping them does nothing.
        switch (pushBean.type) {
            case "COMPLAINT_BASE":
                startActivityOf(context, MessageNotifyActivity.class);
                // The message page receives 1 for COMPLAINT_BASE and 5 for USER_SEEK on the same
                // stream, so the number tells it which push opened it. startActivity returns
                // before the page exists, so the page sees this value only if EventHub keeps it
                // for late observers.
                EventHub.getJpushToMessagePage().postValue(Integer.valueOf(1));
                break;
            case "EVERY_SHOP_SALES":
                startActivityOf(context, DataAnalysisActivity.class);
                break;
            case "PERSONAL_RANK_IN_COUNTRY":
                startActivityOf(context, SaleRankActivity.class);
                break;
            case "SHOP_RANK_IN_BUSINESS":
                startActivityOf(context, OnlineIncomeRankActivity.class);
                break;
            case "POS_USER_PAY":
                startActivityOf(context, OrderActivity.class);
                // POS_USER_PAY and POS_USER_RESERVE are handled identically: the order list opens
                // and the push's order_type is posted for it.
                EventHub.getJpushToOrderPage().postValue(Integer.valueOf(pushBean.order_type));
                break;
            case "POS_USER_RESERVE":
                startActivityOf(context, OrderActivity.class);
                EventHub.getJpushToOrderPage().postValue(Integer.valueOf(pushBean.order_type));
                break;
            case "POS_USER_CANCEL":
                // This case and BEAUTY_DIARY_BASE start their screens through companion helpers,
                // without the receiver's context and without startActivityOf's flags.
                OrderDetailView1Activity.OrderDetailView1Companion.start(11, pushBean.order_code);
                break;
            case "COMMENT_BASE":
                startActivityOf(context, EvaluateActivity.class);
                break;
            case "CASE_COMMENT_BASE":
                startActivityOf(context, CaseActivity.class);
                break;
            case "BEAUTY_DIARY_BASE":
                CommentEffectTrackDetailActivity.Companion.launch(pushBean.user_id, false);
                break;
            case "SHOP_RECEIVE_REVENUE":
                startActivityOf(context, DistributeIncomeActivity.class);
                break;
            case "SHOP_MEMBER_RECEIVE_REVENUE":
                startActivityOf(context, SaleIncomeActivity.class);
                break;
            case "USER_SEEK":
                startActivityOf(context, MessageNotifyActivity.class);
                EventHub.getJpushToMessagePage().postValue(Integer.valueOf(5));
        }
    }


    private void handleCustomMessage(Context context, Bundle bundle) {
        ;
    }

    /**
     * Builds one "\nkey:…, value:…" line per key. NOTIFICATION_ID is read with getInt,
     * CONNECTION_CHANGE with getBoolean and all other keys with get. For example, a bundle holding
     * only NOTIFICATION_ID = 7 yields "\nkey:cn.jpush.android.NOTIFICATION_ID, value:7". The EXTRA
     * key is never written into the text; a non-empty extra is parsed into pushBean instead.
     */
    private String formatBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent extra skips parsing, so pushBean keeps its earlier value.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.info("This message has no Extra data");
                    continue;
                }

                parseExtras(bundle);

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    //extra value json parse here
    private void parseExtras(Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Logger.info("json = " + extras);
        // Gson throws on malformed JSON; onReceive's catch swallows that and leaves pushBean as it
        // was.
        pushBean = new Gson().fromJson(extras, PushBean.class);
    }


    /**
     * The parameter shadows the field; the one caller passes the field itself.
     */
    private void playSoundForType(PushBean pushBean) {
        // Covers the same types as openPageForType plus SUCCESS_SHOP_WITHDRAW, which has a sound
        // but no screen; any other type plays nothing.
        switch (pushBean.type) {
            case "COMPLAINT_BASE":
                VideoPlayer.INSTANCE.playSound(R.raw.complaint_base);
                break;
            case "EVERY_SHOP_SALES":
                VideoPlayer.INSTANCE.playSound(R.raw.every_shop_sales);
                break;
            case "PERSONAL_RANK_IN_COUNTRY":
                VideoPlayer.INSTANCE.playSound(R.raw.personal_rank_in_country);
                break;
            case "SHOP_RANK_IN_BUSINESS":
                VideoPlayer.INSTANCE.playSound(R.raw.shop_rank_in_business);
                break;
            case "POS_USER_PAY":
                VideoPlayer.INSTANCE.playSound(R.raw.pos_user_pay);
                break;
            case "POS_USER_RESERVE":
                VideoPlayer.INSTANCE.playSound(R.raw.pos_user_reserve);
                break;
            case "POS_USER_CANCEL":
                VideoPlayer.INSTANCE.playSound(R.raw.pos_user_cancel);
                break;
            case "COMMENT_BASE":
                VideoPlayer.INSTANCE.playSound(R.raw.comment_base);
                break;
            case "CASE_COMMENT_BASE":
                VideoPlayer.INSTANCE.playSound(R.raw.case_comment_base);
                break;
            case "BEAUTY_DIARY_BASE":
                VideoPlayer.INSTANCE.playSound(R.raw.beauty_diary_base);
                break;
            case "SHOP_RECEIVE_REVENUE":
                VideoPlayer.INSTANCE.playSound(R.raw.shop_receive_revenue);
                break;
            case "SHOP_MEMBER_RECEIVE_REVENUE":
                VideoPlayer.INSTANCE.playSound(R.raw.shop_member_receive_revenue);
                break;
            case "SUCCESS_SHOP_WITHDRAW":
                VideoPlayer.INSTANCE.playSound(R.raw.success_shop_withdraw);
                break;
            case "USER_SEEK":
                VideoPlayer.INSTANCE.playSound(R.raw.user_seek);
                break;
            default:
                break;
        }
    }

}
