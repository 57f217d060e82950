/*
 * Converts between dp or sp and pixels, using the application's display metrics read once when the
 * class loads.
 */
package app.util;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.pelvenex.pos.pelvenex.base.HFApplication;

/**
 * px转换工具
 */
public class DensityUtils {
    private static DisplayMetrics displayMetrics = HFApplication.instance.getResources().getDisplayMetrics();


    private static float convertUnit(int unit, float size, DisplayMetrics metrics) {
        switch (unit) {
            case TypedValue.COMPLEX_UNIT_DIP:
            case TypedValue.COMPLEX_UNIT_SP:
                return TypedValue.applyDimension(unit, size, metrics);
            case 6: // px 转 dp
                return size / metrics.density;
            case 7: // px 转 sp
                return size / metrics.scaledDensity;
            default:
                return 0;
        }
    }

    /**
     * Adds 0.5 before the int cast to round. For example, 10 dp at density 2.625 gives 26.25 + 0.5
     * = 26.75, which casts to 26.
     */
    public static int dpToPx(float dp) {
        return (int) (convertUnit(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics) + 0.5f);
    }

}
