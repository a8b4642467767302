/*
 * Shows the hot video list: prepare sets up the list and listens to the activity's hotStruct,
 * refresh starts a load, and each successful answer replaces the rows.
 */
package yusi.ui.impl;

import android.support.v7.widget.LinearLayoutManager;

import yusi.listmodel.ListModel;
import yusi.struct.base.Loader;

class HotListModel extends ListModel implements Loader.LoadListener {
    private final SearchActivity activity;
    private final ResultAdapter adapter;

    HotListModel(SearchActivity activity) {
        this.activity = activity;
        adapter = new ResultAdapter(activity);
    }

    @Override
    public void prepare() {
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // hotStruct keeps only one listener, so this replaces any earlier one. prepare must run
        // before refresh, or answers go unseen.
        activity.hotStruct.setLoadListener(this);
    }

    @Override
    public void refresh(Object arg) {
        activity.hotStruct.load();
    }

    @Override
    public void onLoadStateChanged(Loader loader, Loader.LoadState loadState, String reason) {
        if (loadState == Loader.LoadState.Success) {
            adapter.setItems(activity.hotStruct.getData().data);
        }
    }
}
