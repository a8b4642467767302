/*
 * Home screen: its layout's search and about views open SearchActivity and AboutActivity through
 * click handlers that ButterKnife binds in BaseActivity.onCreate.
 */
package yusi.ui.impl;

import android.content.Intent;

import butterknife.OnClick;

import yusi.R;
import yusi.ui.base.BaseActivity;

public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @OnClick(R.id.search)
    public void onClickSearch() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    @OnClick(R.id.about)
    public void onClickAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }
}
