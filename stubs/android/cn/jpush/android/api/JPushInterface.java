// Stand-in for JPush's JPushInterface: no push service; it reports each tag and alias operation to the app's
// JPushMessageReceiver by a broadcast, as JPush does.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.Set;

public class JPushInterface {

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        report(context, "tag", sequence);
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        report(context, "tag", sequence);
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        report(context, "alias", sequence);
    }

    private static void report(Context context, String op, int sequence) {
        context.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .setPackage(context.getPackageName())
                .putExtra("op", op)
                .putExtra("message", new JPushMessage(sequence)));
    }
}
