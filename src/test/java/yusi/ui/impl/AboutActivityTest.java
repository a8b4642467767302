/*
 * Tests the about screen and the dialogs it uses. It checks the version line, the about text and a
 * QR code sized to the screen. It covers the update check in both outcomes, and the wording and
 * buttons of the two update prompts and the install dialog.
 */
package yusi.ui.impl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import yusi.AppTest;
import yusi.R;
import yusi.ui.base.BaseDialog;
import yusi.util.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest extends AppTest {

    @Test
    public void aboutShowsVersionTextAndQrCode() throws Exception {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("当前版本：1.0.0", about.mVersion.getText().toString());
        // The text arrives from the stub asynchronously, so the test waits until it is non-empty.
        await(() -> about.content.getText().length() > 0);
        assertEquals("　　为电视打造的视频应用\n　　QQ交流群1：10001\n　　QQ交流群2：10002", about.content.getText().toString());
        int width = ((BitmapDrawable) about.qrcode.getDrawable()).getBitmap().getWidth();
        // The expected width is the screen width times 0.33, truncated; for example, 480 pixels
        // give 158.
        assertEquals((int) (0.33 * about.getResources().getDisplayMetrics().widthPixels), width);
    }

    @Test
    public void updateCheckOffersOnlyNewerVersion() throws Exception {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        click(about.findViewById(R.id.check_update));
        // UpdateChecker shows its dialog under the tag 'update'; here the stub's version is newer
        // than the installed one.
        await(() -> about.getSupportFragmentManager().findFragmentByTag("update") != null);
        DialogInstall dialog = (DialogInstall) about.getSupportFragmentManager().findFragmentByTag("update");
        assertEquals("推荐安装1.1.0\n搜索更快", dialog.content.getText().toString());
        // Ok dismisses the dialog, and its callback starts a view intent for the download path.
        click(dialog.getView().findViewById(R.id.ok));
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("http://www.tvapp.example/2.apk", install.getDataString());

        // With versionCode 2 the stub's version is no longer newer, so the non-silent check shows
        // a toast and no dialog.
        shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(about.getPackageName()).versionCode = 2;
        click(about.findViewById(R.id.check_update));
        await(() -> ShadowToast.getLatestToast() != null);
        assertNull(about.getSupportFragmentManager().findFragmentByTag("update"));
    }

    @Test
    public void promptsShowWordingAndCloseOnOkOrCancel() {
        FragmentActivity host = Robolectric.setupActivity(MainActivity.class);
        // Each prompt's title depends on the isNew argument: one text for true and another for
        // false.
        assertEquals("推荐安装当贝市场\n专为智能电视打造的应用市场", title(host, new DialogDangbeiUpdate(), true));
        assertEquals("当贝市场需要更新\n专为智能电视打造的应用市场", title(host, new DialogDangbeiUpdate(), false));
        assertEquals("推荐安装视频加速\n让您拥有真正流畅的视频体验", title(host, new DialogShipinjiasuUpdate(), true));
        assertEquals("视频加速器需要更新\n让您拥有真正流畅的视频体验", title(host, new DialogShipinjiasuUpdate(), false));

        boolean[] confirmed = new boolean[1];
        // Each dialog is shown twice. Cancel must dismiss it without calling back, and ok must
        // dismiss it and call back. The flag is then cleared for the next dialog.
        for (BaseDialog dialog : new BaseDialog[]{new DialogDangbeiUpdate(), new DialogShipinjiasuUpdate(), new DialogInstall()}) {
            ((ConfirmDialog) dialog).setCallback(() -> confirmed[0] = true);
            click(show(host, dialog, true).getView().findViewById(R.id.cancel));
            assertFalse(dialog.isAdded() || confirmed[0]);
            click(show(host, dialog, true).getView().findViewById(R.id.ok));
            assertTrue(!dialog.isAdded() && confirmed[0]);
            confirmed[0] = false;
        }
    }

    private static BaseDialog show(FragmentActivity host, BaseDialog dialog, boolean isNew) {
        Bundle args = new Bundle();
        args.putBoolean("isNew", isNew);
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), null);
        // Runs the show transaction now, so getView is non-null when this method returns.
        host.getSupportFragmentManager().executePendingTransactions();
        return dialog;
    }

    private static String title(FragmentActivity host, BaseDialog dialog, boolean isNew) {
        return ((TextView) show(host, dialog, isNew).getView().findViewById(R.id.title)).getText().toString();
    }
}
