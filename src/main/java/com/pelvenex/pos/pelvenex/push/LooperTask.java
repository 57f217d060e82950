/*
 * Runnable that turns whichever thread runs it into a Looper thread and stays inside the message
 * loop until that looper quits; run reads neither stored field.
 */
package com.pelvenex.pos.pelvenex.push;

import android.content.Context;
import android.os.Looper;

final class LooperTask implements Runnable {
    final Context context;
    final String label;

    LooperTask(Context context, String label) {
        this.context = context;
        this.label = label;
    }

    @Override
    public void run() {
        Looper.prepare();
        Looper.loop();
    }
}
