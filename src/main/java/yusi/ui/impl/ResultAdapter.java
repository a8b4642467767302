/*
 * One adapter type serves all the search screen's lists: it shows each item's toString in a text
 * row and routes a click to pick. pick decides by item type. A video is recorded in history,
 * counted and opened. Any other item becomes the keyword and starts a search.
 */
package yusi.ui.impl;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import yusi.R;
import yusi.data.search.SearchHistory;
import yusi.data.search.SearchRecord;
import yusi.struct.base.Loader;
import yusi.struct.bean.VideoBean;
import yusi.struct.impl.StructClick;
import yusi.struct.impl.StructUrlDirect;

/**
 * Rows of the search screen's lists: keys, recent searches or videos, each shown as its text.
 */
class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final SearchActivity activity;
    /**
     * Empty until setItems. setItems keeps the caller's list object itself, not a copy, so a later
     * notifyDataSetChanged shows items appended to it.
     */
    private List<?> items = Collections.emptyList();

    ResultAdapter(SearchActivity activity) {
        this.activity = activity;
    }

    void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new ZeroSpacingDecoration(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // The position is read at click time because a holder is reused for other positions after
        // binding.
        view.setOnClickListener(v -> pick(items.get(holder.getAdapterPosition())));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A video opens; a recent search is searched again; a key is typed and the key searched.
     */
    void pick(Object item) {
        if (item instanceof VideoBean) {
            open((VideoBean) item);
            return;
        }
        // Example: key text 'SG' and key 'Y' give 'SGY'; a record instead replaces the text with
        // its own keyword.
        String keyword = item instanceof SearchRecord ? item.toString() : activity.key.getText() + item.toString();
        activity.key.setText(keyword);
        activity.search(keyword);
    }

    private void open(VideoBean video) {
        String keyword = activity.key.getText().toString();
        // An empty keyword is not stored. A stored one notifies SearchHistory.URI, so the
        // recent-search list reloads.
        if (keyword.length() > 0) {
            SearchHistory.getInstance(activity).add(keyword);
        }
        // No listener is set, so the outcome of this load is ignored.
        new StructClick(video.id).load();
        final StructUrlDirect urlStruct = new StructUrlDirect();
        urlStruct.setVideoId(video.id);
        urlStruct.setLoadListener((loader, loadState, reason) -> {
            if (loadState == Loader.LoadState.Success && !urlStruct.getData().isEmpty()) {
                // The TreeMap sorts keys as strings and the URL under the smallest key is opened;
                // for example, keys '2' and '10' pick '10'. A failure or an empty map opens
                // nothing.
                String url = new TreeMap<String, String>(urlStruct.getData()).firstEntry().getValue();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        urlStruct.load();
    }
}
