package yusi.ui.impl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import yusi.AppTest;
import yusi.R;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends AppTest {

    @Test
    public void splashShowsVersionAndBadgeIgnoresBackAndOpensMain() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).create().get();
        assertEquals("v1.0.0", splash.version.getText().toString());
        assertNotNull(splash.image.getDrawable());
        assertNull(splash.channel.getDrawable());
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2499));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        shadowOf(splash.getPackageManager()).getInternalMutablePackageInfo(splash.getPackageName()).applicationInfo.metaData.putString("CHANNEL", "dangbei");
        assertNotNull(Robolectric.buildActivity(StartActivity.class).create().get().channel.getDrawable());
    }

    @Test
    public void mainOpensSearchAndAbout() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.search));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.about));
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
