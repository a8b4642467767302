/*
 * Request whose answer holds a list; getDataList pulls that list out of the answer.
 */
package yusi.struct.base;

import java.util.List;

public abstract class BaseTypedRequest<T> extends BaseRequest<T> {
    public abstract List<?> getDataList(T data);
}
