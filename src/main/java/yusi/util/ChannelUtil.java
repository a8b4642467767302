/*
 * Static holder for the app's channel, filled once by init and compared by the check method;
 * anything asked before init sees null.
 */
package yusi.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The channel comes from the manifest's "CHANNEL" meta-data, read by init.
 */
public class ChannelUtil {
    private static String channel;

    public static void init(Context context) {
        try {
            channel = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            // The channel keeps its earlier value, which is null at first.
            e.printStackTrace();
        }
    }

    public static boolean isDangbeiChannel() {
        // The constant comes first, so a null channel gives false rather than an exception.
        return "dangbei".equals(channel);
    }
}
