/*
 * Does the same as LaunchRunnable and adds nothing of its own.
 */
package yusi.ui.impl;

class DelayedLaunchRunnable extends LaunchRunnable {
    DelayedLaunchRunnable(StartActivity activity) {
        super(activity);
    }
}
