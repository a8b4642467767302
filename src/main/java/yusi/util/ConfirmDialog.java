/*
 * Lets a dialog receive the action to run on confirm; in the tests, pressing ok runs it and cancel
 * does not.
 */
package yusi.util;

public interface ConfirmDialog {
    void setCallback(ConfirmCallback callback);

    interface ConfirmCallback {
        void onConfirm();
    }
}
