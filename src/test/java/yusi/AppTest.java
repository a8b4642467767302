/*
 * Test base: a stub server runs around each test, and the helpers drive Robolectric's main looper
 * so that answers posted there get delivered.
 */
package yusi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import yusi.struct.base.Loader;
import yusi.stub.StubServer;

/**
 * Runs each test against the stub server, and waits for what comes back on the main thread.
 */
public abstract class AppTest {
    private StubServer stub;

    @Before
    public void startStub() throws IOException {
        stub = StubServer.start();
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, each time sleeping 10 ms of real time and advancing the main
        // looper by 10 ms, so it waits about 5 s before the final assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A new window attaches on the main looper, and ButterKnife takes one click until it runs.
     */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Loads and waits for the listener: null on success, else the failure's reason.
     */
    protected static String load(Loader loader) throws InterruptedException {
        String[] result = new String[1];
        // An empty string marks success, and String.valueOf turns even a null reason into text, so
        // any answer makes result[0] non-null. The loader's own listener is replaced here.
        loader.setLoadListener((l, loadState, reason) ->
                result[0] = loadState == Loader.LoadState.Success ? "" : String.valueOf(reason));
        loader.load();
        await(() -> result[0] != null);
        return result[0].isEmpty() ? null : result[0];
    }
}
