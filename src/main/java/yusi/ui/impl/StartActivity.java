/*
 * A splash screen. It initialises the app, shows a background image, the Dangbei logo on that
 * channel only, and the version name. After a fixed delay a posted runnable opens the main screen.
 * The back key is ignored, and launchMain finishes this activity so the splash is not left on the
 * back stack.
 */
package yusi.ui.impl;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;

import java.util.Random;

import yusi.R;
import yusi.app.AppInitializer;
import yusi.ui.base.BaseActivity;
import yusi.util.ChannelUtil;

public class StartActivity extends BaseActivity {
    /**
     * The delay is in milliseconds, so the splash shows for 2.5 seconds before launching.
     */
    private static int splashDelayMs = 2500;
    Handler handler = new Handler();
    private final Runnable launchRunnable = new LaunchRunnable(this);

    @Bind(R.id.image)
    ImageView image;

    @Bind(R.id.channel)
    ImageView channel;
    @Bind(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before anything else in this screen, so later calls such as the channel check can
        // rely on it.
        AppInitializer.init(this);

        // nextInt(1) is always 0, so the name resolves to "start_1".
        int bgId = getResources().getIdentifier("start_" + (new Random().nextInt(1) + 1), "drawable", getPackageName());
        Glide
                .with(getApplicationContext())
                .load(bgId)
                .into(image);
        if (ChannelUtil.isDangbeiChannel()) {
            Glide
                    .with(getApplicationContext())
                    .load(R.drawable.channel_dangbei)
                    .into(channel);
        }
        // Scheduled on the main-thread handler; the runnable is expected to end in launchMain.
        handler.postDelayed(new DelayedLaunchRunnable(this), splashDelayMs);

        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            // On any failure the version view keeps its layout text and the error is only printed.
            version.setText("v" + pi.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    final void launchMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash, so back from the main screen does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Returns "V" plus the version name, or "" when the package lookup fails.
     */
    private String getVersionLabel() {
        PackageManager mPackageManager = getPackageManager();

        String version = "";// 版本名
        try {
            PackageInfo mPackageInfo = mPackageManager.getPackageInfo(getPackageName(), 0);
            version = "V" + mPackageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }
}
