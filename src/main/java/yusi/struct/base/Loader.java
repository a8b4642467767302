/*
 * Common shape of asynchronous loads: load starts the work, and a single listener, replaced by
 * each setLoadListener, hears success or failure with a reason.
 */
package yusi.struct.base;

public abstract class Loader {
    public enum LoadState {
        Success, Failure
    }

    public interface LoadListener {
        void onLoadStateChanged(Loader loader, LoadState loadState, String reason);
    }

    protected LoadListener listener;

    public void setLoadListener(LoadListener listener) {
        this.listener = listener;
    }

    public abstract void load();
}
