/*
 * Startup hook that reads the app's channel once, so later channel checks can see it.
 */
package yusi.app;

import android.content.Context;

import yusi.util.ChannelUtil;

public class AppInitializer {
    public static void init(Context context) {
        ChannelUtil.init(context);
    }
}
