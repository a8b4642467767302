/*
 * Feeds the activity's recordList from SearchHistory through a support Loader. HistoryLoader reads
 * the records off the main thread and reloads whenever SearchHistory.URI is notified.
 * onLoadFinished stores the list and shows it while no keyword is typed.
 */
package yusi.ui.impl;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;

import java.util.List;

import yusi.data.search.SearchHistory;
import yusi.data.search.SearchRecord;

/**
 * Loads the recent searches into recordList, and again whenever the history changes.
 */
class SearchLoaderCallbacks implements LoaderManager.LoaderCallbacks<List<SearchRecord>> {
    private final SearchActivity activity;

    SearchLoaderCallbacks(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<List<SearchRecord>> onCreateLoader(int id, Bundle args) {
        return new HistoryLoader(activity);
    }

    @Override
    public void onLoadFinished(Loader<List<SearchRecord>> loader, List<SearchRecord> data) {
        activity.recordList = data;
        // While a keyword is typed, the results stay on screen and the stored list waits until the
        // keyword empties.
        if (activity.searchStruct.isKeywordEmpty()) {
            activity.resultModel.refresh(null);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<SearchRecord>> loader) {
    }

    static class HistoryLoader extends AsyncTaskLoader<List<SearchRecord>> {
        private final ForceLoadContentObserver observer = new ForceLoadContentObserver();

        HistoryLoader(Context context) {
            super(context);
            // Registered on construction and removed in onReset; with notifyForDescendants false,
            // only the exact URI triggers a reload.
            getContext().getContentResolver().registerContentObserver(SearchHistory.URI, false, observer);
        }

        @Override
        public List<SearchRecord> loadInBackground() {
            return SearchHistory.getInstance(getContext()).getRecords();
        }

        @Override
        protected void onStartLoading() {
            // No result is cached, so every start reads the database again.
            forceLoad();
        }

        @Override
        protected void onReset() {
            getContext().getContentResolver().unregisterContentObserver(observer);
        }
    }
}
