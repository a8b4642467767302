/*
 * Runs each load as one HTTP GET on a new thread, reads the JSON body with Gson into the
 * subclass's type argument, and posts the outcome to the main thread. Each load gets a number.
 * Only the newest load's answer goes through onData and reaches the listener.
 */
package yusi.struct.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

import yusi.struct.bean.JavaBean;

/**
 * GET request whose JSON answer is read into T, the subclass's type argument. It runs off the
 * main thread; the answer of the latest load comes back on the main thread.
 */
public abstract class BaseRequest<T> extends Loader {
    // An answer read as the JavaBean interface itself keeps no fields.
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(JavaBean.class, (InstanceCreator<JavaBean>) type -> new JavaBean() {
            })
            .create();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private T data;
    private int loads;

    protected abstract String getUrl();

    protected RequestParams getParams() {
        return new RequestParams();
    }

    public T getData() {
        return data;
    }

    protected void onData(T data) {
        this.data = data;
    }

    @Override
    public void load() {
        // getParams runs here on the caller's thread, so a paged request's page number is fixed at
        // the moment load is called.
        final int id = ++loads;
        final RequestParams params = getParams();
        // This works only when the concrete class directly extends a generic superclass with T as
        // its first type argument, as StructHot does. Otherwise the cast or the lookup throws
        // here, on the caller's thread.
        final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        new Thread(() -> {
            T result = null;
            String reason;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(getUrl() + params.encode()).openConnection();
                int status = connection.getResponseCode();
                if (status == HttpURLConnection.HTTP_OK) {
                    result = GSON.fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), type);
                }
                // A non-200 status gives text such as 'HTTP 404', and a body read as null gives
                // 'empty answer'. Any exception, including one from getUrl or encode, gives its
                // toString instead.
                reason = status != HttpURLConnection.HTTP_OK ? "HTTP " + status : result == null ? "empty answer" : null;
                connection.disconnect();
            } catch (Exception e) {
                reason = e.toString();
            }
            deliver(id, result, reason);
        }).start();
    }

    private void deliver(final int id, final T result, final String reason) {
        MAIN.post(() -> {
            // A newer load has started since this one, so this stale answer neither changes data
            // nor reaches the listener.
            if (id != loads) {
                return;
            }
            if (reason == null) {
                onData(result);
            }
            if (listener != null) {
                listener.onLoadStateChanged(this, reason == null ? LoadState.Success : LoadState.Failure, reason);
            }
        });
    }
}
