/*
 * Checks the splash screen and the main screen's navigation under Robolectric's paused main
 * looper, advancing its clock by hand to pin the splash delay.
 */
package yusi.ui.impl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import yusi.AppTest;
import yusi.R;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends AppTest {

    @Test
    public void splashShowsVersionAndBadgeIgnoresBackAndOpensMain() throws InterruptedException {
        // Only create() has run, yet the hand-off is already scheduled: back is ignored, nothing
        // happens at 2499 ms, and at 2500 ms MainActivity is started and the splash finishes.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).create();
        StartActivity splash = controller.get();
        assertEquals("v1.0.0", splash.version.getText().toString());
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2499));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Without CHANNEL meta-data the image loads but the channel badge stays empty.
        controller.start().resume().visible();
        await(() -> splash.image.getDrawable() != null);
        assertNull(splash.channel.getDrawable());

        // Setting CHANNEL to "dangbei" in the package's meta-data makes a freshly set-up splash
        // show the badge.
        shadowOf(splash.getPackageManager()).getInternalMutablePackageInfo(splash.getPackageName()).applicationInfo.metaData.putString("CHANNEL", "dangbei");
        StartActivity dangbei = Robolectric.buildActivity(StartActivity.class).setup().get();
        await(() -> dangbei.channel.getDrawable() != null);
    }

    @Test
    public void mainOpensSearchAndAbout() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.search));
        // getNextStartedActivity removes each intent it returns, so the second check sees only the
        // About start.
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.about));
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
