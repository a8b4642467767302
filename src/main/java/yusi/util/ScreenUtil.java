/*
 * Reads the display width in pixels from the system Resources.
 */
package yusi.util;

import android.content.res.Resources;

/**
 * Screen size.
 */
public class ScreenUtil {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
