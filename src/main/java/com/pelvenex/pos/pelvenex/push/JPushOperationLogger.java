/*
 * Receives the results of JPush tag, tag-check, alias and mobile-number operations and only writes
 * each one to the log through one shared formatter. The Context argument is unused. Callers use
 * the single instance from getInstance.
 */
package com.pelvenex.pos.pelvenex.push;

import android.content.Context;

import app.util.Logger;
import cn.jpush.android.api.JPushMessage;

/**
 * One shared instance; each result is logged with its operation, sequence and error code (0 = done).
 */
final class JPushOperationLogger {
    private static final JPushOperationLogger INSTANCE = new JPushOperationLogger();

    static JPushOperationLogger getInstance() {
        return INSTANCE;
    }

    void onTagOperatorResult(Context context, JPushMessage message) {
        log("tags", message);
    }

    void onCheckTagOperatorResult(Context context, JPushMessage message) {
        log("check tag", message);
    }

    void onAliasOperatorResult(Context context, JPushMessage message) {
        log("alias", message);
    }

    void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        log("mobile number", message);
    }

    private void log(String operation, JPushMessage message) {
        // For example, an alias result with sequence 3 and error code 0 logs "[JPush] alias
        // sequence 3 errorCode 0".
        Logger.info("[JPush] " + operation + " sequence " + message.getSequence() + " errorCode " + message.getErrorCode());
    }
}
