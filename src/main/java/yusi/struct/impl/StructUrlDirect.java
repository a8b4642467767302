/*
 * Asks the video endpoint about one video, sending its id. It reads the reply as a flat map from
 * string keys to string values.
 */
package yusi.struct.impl;

import java.util.HashMap;

import yusi.struct.base.BaseRequest;
import yusi.struct.base.RequestParams;
import yusi.struct.bean.JavaBean;

public class StructUrlDirect extends BaseRequest<StructUrlDirect.StructBean> {
    /**
     * A HashMap subclass, so every key in the reply becomes a map entry rather than a typed field.
     */
    public static class StructBean extends HashMap<String, String> implements JavaBean {
    }

    /**
     * Stays 0 until setVideoId is called, and a 0 id would then be sent.
     */
    private long videoId;

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    @Override
    protected String getUrl() {
        return "http://www.tvapp.example/?urlparam=tv/meili/video";
    }

    @Override
    protected RequestParams getParams() {
        RequestParams params = super.getParams();
        params.put("id", this.videoId);
        return params;
    }
}
