/*
 * Paged request: each successful answer appends its list to items, advances page and stores the
 * totals that decide hasMore; reset starts again from page one.
 */
package yusi.struct.base;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * A list loaded page by page: each load asks for the next page and appends its items.
 */
public abstract class BaseListRequest<T> extends BaseTypedRequest<T> {
    public List items = new ArrayList();
    /**
     * Starts at 1 with totalPages 0, so hasMore is false until the first answer arrives.
     */
    private int page = 1;
    private int totalPages;
    private int totalCount;

    protected abstract int getTotalPages(T data);

    protected abstract int getTotalCount(T data);

    @Override
    protected RequestParams getParams() {
        RequestParams params = super.getParams();
        params.put("page", page);
        return params;
    }

    @Override
    protected void onData(T data) {
        super.onData(data);
        List<?> list = getDataList(data);
        if (list != null) {
            items.addAll(list);
        }
        totalPages = getTotalPages(data);
        totalCount = getTotalCount(data);
        // Advances even when the answer's list is null. Example with totalPages 2: after page 1,
        // page is 2 and hasMore is true; after page 2, page is 3 and hasMore is false.
        page++;
    }

    public boolean hasMore() {
        return page <= totalPages;
    }

    public void reset() {
        items.clear();
        page = 1;
        totalPages = 0;
        totalCount = 0;
    }

    /**
     * readBase must read in this same order; items are not written here.
     */
    protected void writeBase(Parcel dest) {
        dest.writeInt(page);
        dest.writeInt(totalPages);
        dest.writeInt(totalCount);
    }

    protected void readBase(Parcel in) {
        page = in.readInt();
        totalPages = in.readInt();
        totalCount = in.readInt();
    }
}
