/*
 * Asks the upgrade endpoint for the latest version of this app. It sends the package name as
 * "app", and the reply carries the channel, version number, name, download path, forced version
 * and description in one DataBean.
 */
package yusi.struct.impl;

import yusi.struct.base.BaseRequest;
import yusi.struct.base.RequestParams;
import yusi.struct.bean.BaseBean;

public class StructUpdate extends BaseRequest<StructUpdate.StructBean> {
    public static class StructBean extends BaseBean {
        public DataBean data;
        /**
         * version and ver_force_version are integers, so callers can compare them with the
         * installed version code.
         */
        public static class DataBean {
            public String ver_channel;
            public int version;
            public String ver_name;
            public String ver_path;
            public int ver_force_version;
            public String ver_desc;
        }
    }

    @Override
    protected String getUrl() {
        return "http://www.tvapp.example/?urlparam=tv/index/upgrade";
    }

    @Override
    protected RequestParams getParams() {
        RequestParams params = super.getParams();
        String pkgname = "com.example.videoapp";
        // Removes any ".debug" or ".test" text from the name; the literal shown contains neither,
        // so it is sent unchanged as "com.example.videoapp".
        pkgname = pkgname.replace(".debug", "");
        pkgname = pkgname.replace(".test", "");
        params.put("app", pkgname);
        return params;
    }
}
