/*
 * Shows the About screen: the installed version name, server-provided about text and group
 * numbers, and a QR code for the feedback page. The text arrives asynchronously. StructAbout is
 * loaded with this activity as its listener, and onLoadStateChanged fills the content view once
 * loading succeeds. The QR bitmap is created in onCreate and recycled in onDestroy.
 */
package yusi.ui.impl;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import yusi.R;
import yusi.struct.base.Loader;
import yusi.struct.impl.StructAbout;
import yusi.ui.base.BaseActivity;
import yusi.update.UpdateChecker;
import yusi.util.QrCodeUtil;
import yusi.util.ScreenUtil;

public class AboutActivity extends BaseActivity implements Loader.LoadListener {
    /**
     * Kept in a field so onDestroy can recycle it.
     */
    Bitmap qrBitmap;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.qrcode)
    ImageView qrcode;
    @Bind(R.id.version)
    TextView mVersion;
    /**
     * Created with the activity, so the load listener set in onCreate always points at this
     * instance.
     */
    StructAbout structAbout = new StructAbout();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the view already bound, which the call to super.onCreate has done.
        mVersion.setText("当前版本：" + getVersionName());

        // The listener is set before load(), so the result callback is not missed.
        structAbout.setLoadListener(this);
        structAbout.load();
        // The side is a third of the screen width, truncated to an int; a 1920-pixel-wide screen
        // gives 633 pixels.
        qrBitmap =QrCodeUtil.createQrCode("http://www.tvapp.example/?urlparam=tv/back/feedback&ver=" + getString(R.string.app_name) + "1.0.0", (int) (0.33 * ScreenUtil.getScreenWidth()), 0);
        qrcode.setImageBitmap(qrBitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
    }

    @OnClick(R.id.check_update)
    public void onClickUpdate() {
        UpdateChecker.checkUpdate(this, false);
    }

    /**
     * Returns "" if the package lookup fails, so the label then reads only its prefix.
     */
    private String getVersionName() {
        PackageManager mPackageManager = getPackageManager();

        String version = "";// 版本名
        try {
            PackageInfo mPackageInfo = mPackageManager.getPackageInfo(getPackageName(), 0);
            version = mPackageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    @Override
    public void onLoadStateChanged(Loader loader, Loader.LoadState loadState, String reason) {
        // Only Success is handled; other states leave the content view as it is.
        if (loadState == Loader.LoadState.Success) {
            if (structAbout.getData().about != null) {
                // setText replaces the view's text, and each QQ line after it is appended on a new
                // line; the full-width spaces indent each paragraph. Any field that is null is
                // skipped.
                content.setText("　　" + structAbout.getData().about);
            }
            if (structAbout.getData().qq1 != null) {
                content.append("\n　　QQ交流群1：" + structAbout.getData().qq1);
            }
            if (structAbout.getData().qq2 != null) {
                content.append("\n　　QQ交流群2：" + structAbout.getData().qq2);
            }
        }
    }
}
