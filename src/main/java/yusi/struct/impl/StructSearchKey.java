/*
 * Pages through results from the search endpoint for one keyword. The base list request loads each
 * page and reads it through getDataList, getTotalPages and getTotalCount. The keyword is sent as
 * "info". As with the other list requests, Parcelable support saves the base state, the loaded
 * items and the keyword, and restores them in the same order.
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

public class StructSearchKey extends BaseListRequest<StructSearchKey.StructBean> implements Parcelable {
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // The keyword is assigned before the inherited reset() is called, so reset works with the
        // new value.
        reset();
    }

    @Override
    protected String getUrl() {
        return "http://www.tvapp.example/?urlparam=tv/meili/search";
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
     * One page of videos plus the page and item totals the base class reads.
     */
    public static class StructBean extends BaseBean {
        public List<VideoBean> data;
        public int total_pages;
        public int total_count;
    }

    public StructSearchKey() {

    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is base state, items, keyword, and it must match the reads in the Parcel
        // constructor.
        super.writeBase(dest);
        dest.writeList(items);
        dest.writeString(this.keyword);
    }

    protected StructSearchKey(Parcel in) {
        super.readBase(in);
        // A new list is made first because readList adds to an existing list rather than creating
        // one.
        this.items = new ArrayList<VideoBean>();
        in.readList(this.items, VideoBean.class.getClassLoader());
        this.keyword = in.readString();
    }

    /**
     * Required by Parcelable; it rebuilds the request through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<StructSearchKey> CREATOR = new Parcelable.Creator<StructSearchKey>() {
        @Override
        public StructSearchKey createFromParcel(Parcel in) {
            return new StructSearchKey(in);
        }

        @Override
        public StructSearchKey[] newArray(int size) {
            return new StructSearchKey[size];
        }
    };
}
