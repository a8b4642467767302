/*
 * Dialog fragment base: inflates getLayoutRes without attaching it, because the fragment attaches
 * the returned view itself. It then binds ButterKnife to that view, so fields and clicks work once
 * onCreateView returns.
 */
package yusi.ui.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseDialog extends DialogFragment {

    protected abstract int getLayoutRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
