/*
 * Fetches the about screen's data from a fixed address: an about text and two further text fields,
 * read into StructBean.
 */
package yusi.struct.impl;

import yusi.struct.base.BaseRequest;
import yusi.struct.bean.BaseBean;

public class StructAbout extends BaseRequest<StructAbout.StructBean> {
    public static class StructBean extends BaseBean {
        public String about;
        public String qq1;
        public String qq2;
    }

    @Override
    protected String getUrl() {
        return "http://www.tvapp.example/?urlparam=tv/index/about";
    }
}
