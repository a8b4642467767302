/*
 * Fills a four-column grid with key labels. A click goes through ResultAdapter.pick, which appends
 * the key to the keyword.
 */
package yusi.ui.impl;

import android.support.v7.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import yusi.listmodel.ListModel;

/**
 * The keys: digits 0-9, or letters A-Z in letter mode.
 */
class KeyboardModel extends ListModel {
    private final SearchActivity activity;
    private final ResultAdapter adapter;

    KeyboardModel(SearchActivity activity) {
        this.activity = activity;
        adapter = new ResultAdapter(activity);
    }

    @Override
    public void prepare() {
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        list.setAdapter(adapter);
    }

    @Override
    public void refresh(Object arg) {
        List<String> keys = new ArrayList<String>();
        // refresh ignores arg and reads letterMode each time: digits give 10 keys in rows of 4, 4
        // and 2, and letters give 26 keys in 7 rows.
        char last = activity.letterMode ? 'Z' : '9';
        for (char c = activity.letterMode ? 'A' : '0'; c <= last; c++) {
            keys.add(String.valueOf(c));
        }
        adapter.setItems(keys);
    }
}
