package yusi.util;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

/**
 * Screen size, and a small loader that shows a drawable resource in an ImageView.
 */
public class ScreenUtil {
    private int resId;

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static ScreenUtil with(Context context) {
        return new ScreenUtil();
    }

    public ScreenUtil load(int resId) {
        this.resId = resId;
        return this;
    }

    public void into(ImageView view) {
        view.setImageResource(resId);
    }
}
