/*
 * Fetches the list of content types from the typelist endpoint with only the base parameters. It
 * hands the base typed request the type_list entries, each with an id, a name and a picture.
 */
package yusi.struct.impl;

import java.util.List;

import yusi.struct.base.BaseTypedRequest;
import yusi.struct.bean.JavaBean;

public class StructTypes extends BaseTypedRequest<StructTypes.StructBean> {
    /**
     * Implements JavaBean directly rather than extending BaseBean; the list lives in type_list.
     */
    public static class StructBean implements JavaBean {
        public List<ItemBean> type_list;

        public static class ItemBean {
            public String id;
            public String name;
            public String picture;
        }
    }

    @Override
    protected String getUrl() {
        return "http://www.tvapp.example/?urlparam=tv/meili/typelist";
    }

    @Override
    public List<?> getDataList(StructBean structBean) {
        return structBean.type_list;
    }
}
