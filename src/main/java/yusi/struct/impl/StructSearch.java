/*
 * Pages through keyword search results from the word-list endpoint. The base list request drives
 * loading and reads each page through getDataList, getTotalPages and getTotalCount on StructBean.
 * The keyword is the only state added here, and it goes out as the "info" parameter. The object is
 * Parcelable, so its base state, the items loaded so far and the keyword can be carried between
 * components and rebuilt in the same order.
 */
package yusi.struct.impl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import yusi.struct.base.BaseListRequest;
import yusi.struct.base.RequestParams;
import yusi.struct.bean.BaseBean;
import yusi.struct.bean.VideoBean;

public class StructSearch extends BaseListRequest<StructSearch.StructBean> implements Parcelable {
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // The inherited reset() runs only after the new keyword is stored, so it already sees that
        // keyword.
        reset();
    }

    public boolean isKeywordEmpty() {
        // Both null and "" count as empty, so a fresh instance with no keyword set reports true.
        return keyword == null || keyword.length() == 0;
    }

    @Override
    protected String getUrl() {
        return "http://www.tvapp.example/?urlparam=tv/meili/getwordlist";
    }

    @Override
    protected RequestParams getParams() {
        RequestParams params = super.getParams();
        params.put("info", keyword);
        return params;
    }

    @Override
    public List<?> getDataList(StructBean s) {
        return s.data;
    }

    @Override
    protected int getTotalPages(StructBean s) {
        return s.total_pages;
    }

    @Override
    protected int getTotalCount(StructBean s) {
        return s.total_count;
    }

    /**
     * Reply shape: one page of videos plus the totals the base class uses to decide whether more
     * pages exist.
     */
    public static class StructBean extends BaseBean {
        public List<VideoBean> data;
        public int total_pages;
        public int total_count;
    }

    public StructSearch() {

    }

    // Parcelable
    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is base state, then items, then keyword; the Parcel constructor must read in
        // exactly this order or the fields come back shifted.
        super.writeBase(dest);
        dest.writeList(items);
        dest.writeString(this.keyword);
    }

    protected StructSearch(Parcel in) {
        super.readBase(in);
        // readList fills an existing list, so a fresh ArrayList has to be in place before it is
        // called; the VideoBean class loader lets the elements be rebuilt.
        this.items = new ArrayList<VideoBean>();
        in.readList(this.items, VideoBean.class.getClassLoader());
        this.keyword = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<StructSearch> CREATOR = new Parcelable.Creator<StructSearch>() {
        @Override
        public StructSearch createFromParcel(Parcel in) {
            return new StructSearch(in);
        }

        @Override
        public StructSearch[] newArray(int size) {
            return new StructSearch[size];
        }
    };
}
