/*
 * Small device helpers: checks whether external storage is mounted writable and toggles the soft
 * keyboard.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.view.inputmethod.InputMethodManager;

import com.pelvenex.pos.pelvenex.base.HFApplication;

/**
 * 设备相关的工具类，可以放一些常用的工具方法
 */
public class DeviceUtils {

    public static boolean isSdCardMounted() {
        Logger.info("Environment.getExternalStorageDirectory().getAbsolutePath() = " + Environment.getExternalStorageDirectory().getAbsolutePath());
        // A read-only mount has a different state string, so it returns false.
        return Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
    }

    public static void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) HFApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard if hidden and hides it if shown.
        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
