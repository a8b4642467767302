/*
 * Fetches the hot video list from a fixed address; its data list holds the VideoBean entries that
 * HotListModel shows.
 */
package yusi.struct.impl;

import java.util.List;

import yusi.struct.base.BaseRequest;
import yusi.struct.bean.BaseBean;
import yusi.struct.bean.VideoBean;

/**
 * Hot videos, most clicked first.
 */
public class StructHot extends BaseRequest<StructHot.StructBean> {
    public static class StructBean extends BaseBean {
        public List<VideoBean> data;
    }

    @Override
    protected String getUrl() {
        return "http://www.tvapp.example/?urlparam=tv/meili/hot";
    }
}
