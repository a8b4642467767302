/*
 * Checks the server's version with StructUpdate. On the main thread, where BaseRequest delivers
 * answers, it then shows either the install dialog under the tag 'update' or a toast.
 */
package yusi.update;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import yusi.struct.base.Loader;
import yusi.struct.impl.StructUpdate;
import yusi.ui.impl.DialogInstall;

public class UpdateChecker {
    /**
     * Offers the server's version when it is newer than the app's; silent says nothing otherwise.
     */
    public static void checkUpdate(final FragmentActivity activity, final boolean silent) {
        final StructUpdate structUpdate = new StructUpdate();
        structUpdate.setLoadListener((loader, loadState, reason) -> {
            // A failed check shows nothing, even when silent is false.
            if (loadState != Loader.LoadState.Success) {
                return;
            }
            final StructUpdate.StructBean.DataBean data = structUpdate.getData().data;
            // Newer means strictly greater: server version 2 with versionCode 1 shows the dialog,
            // but with versionCode 2 it does not. A null data block counts as not newer.
            if (data != null && data.version > getVersionCode(activity)) {
                Bundle args = new Bundle();
                args.putString("name", data.ver_name);
                args.putString("info", data.ver_desc);
                DialogInstall dialog = new DialogInstall();
                dialog.setArguments(args);
                // Confirming opens ver_path with ACTION_VIEW.
                dialog.setCallback(() -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.ver_path))));
                dialog.show(activity.getSupportFragmentManager(), "update");
            } else if (!silent) {
                Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
            }
        });
        structUpdate.load();
    }

    private static int getVersionCode(FragmentActivity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A result of 0 makes any positive server version count as newer.
            return 0;
        }
    }
}
