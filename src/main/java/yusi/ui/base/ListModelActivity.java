/*
 * Base activity for screens made of several ListModels. Subclasses register models, usually in
 * their constructor, and onCreate then attaches, prepares and refreshes each one. A new intent
 * prepares and refreshes them all again, and onDestroy releases them. The map keeps insertion
 * order, so every pass visits models in the order they were added, and subclasses can rely on the
 * first entry being the first model registered.
 */
package yusi.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import yusi.R;
import yusi.listmodel.ListModel;

public abstract class ListModelActivity extends BaseActivity {

    /**
     * Maps each model to (container view id, list view id); LinkedHashMap keeps registration order
     * for every loop below.
     */
    public Map<ListModel, Pair<Integer, Integer>> listModels = new LinkedHashMap<ListModel, Pair<Integer, Integer>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("消息", "initview");
        for (Map.Entry<ListModel, Pair<Integer, Integer>> entry : listModels.entrySet()) {
            // A container id of 0 or less means there is no sub-view, so the activity itself is
            // the model's root; addModel uses 0 for this case.
            if (entry.getValue() == null || entry.getValue().first <= 0) {
                entry.getKey().attach(this, this, entry.getValue().second);
            } else {
                entry.getKey().attach(
                        this,
                        findViewById(entry.getValue().first),
                        entry.getValue().second);
            }

            // prepare comes before refresh for each model, and each model finishes both before the
            // next one is attached.
            entry.getKey().prepare();
            entry.getKey().refresh(null);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent first, so models that read getIntent() during prepare see the
        // new one.
        setIntent(intent);
        for (Map.Entry<ListModel, Pair<Integer, Integer>> entry : listModels.entrySet()) {
            entry.getKey().prepare();
            entry.getKey().refresh(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Map.Entry<ListModel, Pair<Integer, Integer>> entry : listModels.entrySet()) {
            entry.getKey().release();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_state_list;
    }

    public void addModel(ListModel m) {
        // Uses container 0, meaning the whole activity, and the platform's standard list id.
        addModelWithIds(m, 0, android.R.id.list);
    }

    public void addModelWithIds(ListModel m, int layoutId, int listId) {
        listModels.put(m, new Pair<Integer, Integer>(layoutId, listId));
    }
}
