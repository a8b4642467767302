/*
 * A confirmation dialog that recommends installing a named item. The "name" and "info" arguments
 * fill the text, and the window background is transparent so the layout draws its own frame. OK
 * calls the registered callback and then dismisses; Cancel dismisses without calling it.
 */
package yusi.ui.impl;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import yusi.R;
import yusi.ui.base.BaseDialog;
import yusi.util.ConfirmDialog;

public class DialogInstall extends BaseDialog implements ConfirmDialog {
    /**
     * May be null; OK then only closes the dialog.
     */
    private ConfirmCallback listener;

    @Bind(R.id.content)
    TextView content;

    public DialogInstall() {
        // Removes the platform title bar; the layout supplies its own heading.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void setCallback(ConfirmCallback listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_install;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the content view keeps its layout text.
        if (args != null) {
            String ver_name = args.getString("name");
            String ver_info = args.getString("info");
            String strInfo = "推荐安装" + ver_name;
            // The info line is added only when it is present and not empty; name "X" with info "Y"
            // gives two lines, "推荐安装X" and "Y".
            if (ver_info != null && !ver_info.isEmpty()) {
                // A char plus a String concatenates, giving a newline followed by the info.
                strInfo += '\n' + ver_info;
            }
            content.setText(strInfo);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @OnClick(R.id.ok)
    public void onClickOk() {
        if (listener != null) {
            // Called before dismiss() so the caller acts while the dialog is still showing.
            listener.onConfirm();
        }
        dismiss();
    }

    @OnClick(R.id.cancel)
    public void onClickCancel() {
        // Closes without invoking the callback, so cancelling has no other effect.
        dismiss();
    }
}
