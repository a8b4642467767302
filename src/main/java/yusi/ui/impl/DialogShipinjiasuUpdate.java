/*
 * A confirmation dialog that offers to install or update the video accelerator. It reuses the
 * Dangbei dialog layout and sets only its title. The "isNew" argument chooses the wording. OK
 * notifies the callback and then dismisses; Cancel only dismisses.
 */
package yusi.ui.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import yusi.R;
import yusi.ui.base.BaseDialog;
import yusi.util.ConfirmDialog;

public class DialogShipinjiasuUpdate extends BaseDialog implements ConfirmDialog {
    /**
     * Optional confirm callback; null means OK only closes.
     */
    private ConfirmCallback listener;

    @Bind(R.id.title)
    TextView title;

    public DialogShipinjiasuUpdate() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void setCallback(ConfirmCallback listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutRes() {
        // The same layout as the Dangbei dialog, so both share the title, ok and cancel ids.
        return R.layout.dialog_dangbei_update;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // With no arguments the layout's title text is left in place.
        if (args != null) {
            // A missing "isNew" reads as false, which selects the update text.
            boolean bNew = args.getBoolean("isNew");
            String strAction = "视频加速器需要更新";
            if (bNew) {
                strAction = "推荐安装视频加速";
            }
            title.setText(strAction + "\n让您拥有真正流畅的视频体验");
        }
    }

    @OnClick(R.id.ok)
    public void onClickOk() {
        if (listener != null) {
            // Notified first; the dialog is dismissed afterwards whether or not a callback is set.
            listener.onConfirm();
        }
        dismiss();
    }

    @OnClick(R.id.cancel)
    public void onClickCancel() {
        dismiss();
    }
}
