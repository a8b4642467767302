/*
 * Drives the result list: refresh shows recordList for an empty keyword; otherwise it hands the
 * adapter searchStruct's own items list and loads. A successful answer then only needs
 * notifyDataSetChanged, because the adapter already holds that list.
 */
package yusi.ui.impl;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import yusi.listmodel.ListModel;
import yusi.struct.base.Loader;

/**
 * The results of the keyword, or the recent searches while the keyword is empty.
 */
class SearchResultModel extends ListModel implements Loader.LoadListener {
    final SearchActivity context;
    private final ResultAdapter adapter;

    SearchResultModel(SearchActivity context) {
        this.context = context;
        adapter = new ResultAdapter(context);
    }

    @Override
    public void prepare() {
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addItemDecoration(new SpacingDecoration(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // At the end of the list the next page of results loads.
                if (!recyclerView.canScrollVertically(1) && !context.searchStruct.isKeywordEmpty()
                        && context.searchStruct.hasMore()) {
                    // canScrollVertically(1) false means the bottom has been reached. Repeated
                    // calls before an answer send the same page, and BaseRequest keeps only the
                    // last answer, so each page is appended once.
                    context.searchStruct.load();
                }
            }
        });
        context.searchStruct.setLoadListener(this);
    }

    @Override
    public void refresh(Object arg) {
        if (context.searchStruct.isKeywordEmpty()) {
            adapter.setItems(context.recordList);
        } else {
            adapter.setItems(context.searchStruct.items);
            context.searchStruct.load();
        }
    }

    @Override
    public void onLoadStateChanged(Loader loader, Loader.LoadState loadState, String reason) {
        // A failure leaves the rows as they were.
        if (loadState == Loader.LoadState.Success) {
            adapter.notifyDataSetChanged();
        }
    }
}
