/*
 * Runnable that calls launchMain on the given StartActivity when run.
 */
package yusi.ui.impl;

class LaunchRunnable implements Runnable {
    private final StartActivity activity;

    LaunchRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.launchMain();
    }
}
