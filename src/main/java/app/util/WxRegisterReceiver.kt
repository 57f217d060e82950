/*
 * Registers WxShareHelper.appId on WxShareHelper.api whenever a broadcast arrives; setupApi
 * installs it for the refresh action.
 */
package app.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

// 收到微信刷新广播后重新注册应用
internal class WxRegisterReceiver:BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        WxShareHelper.api.registerApp(WxShareHelper.appId)
    }
}
