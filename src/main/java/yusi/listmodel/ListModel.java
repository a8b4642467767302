/*
 * Base for screen list controllers: attach finds the RecyclerView, then subclasses set it up in
 * prepare and fill it in refresh, with release as an optional hook.
 */
package yusi.listmodel;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The data of one list on a screen.
 */
public abstract class ListModel {
    protected RecyclerView list;

    /**
     * root is the activity itself or the view that holds the list.
     */
    public void attach(Activity activity, Object root, int listId) {
        list = (RecyclerView) (root instanceof View ? ((View) root).findViewById(listId) : activity.findViewById(listId));
    }

    public abstract void prepare();

    public abstract void refresh(Object arg);

    public void release() {
    }
}
