/*
 * Builds the request that reports a click on one video: it posts the video id to the click
 * endpoint, and the reply is read into a plain JavaBean.
 */
package yusi.struct.impl;

import yusi.struct.base.BaseRequest;
import yusi.struct.base.RequestParams;
import yusi.struct.bean.JavaBean;

public class StructClick extends BaseRequest<JavaBean> {

    /**
     * Fixed at construction; there is no setter, so each click needs its own instance.
     */
    private long videoId;

    public StructClick(long videoId) {
        this.videoId = videoId;
    }

    @Override
    protected String getUrl() {
        return "http://www.tvapp.example/?urlparam=tv/meili/click";
    }

    @Override
    protected RequestParams getParams() {
        RequestParams params = super.getParams();
        // Adds the id on top of whatever parameters the base request already supplies.
        params.put("id", this.videoId);
        return params;
    }
}
