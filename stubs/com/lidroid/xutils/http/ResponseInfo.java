// Stand-in for xUtils 2.
package com.lidroid.xutils.http;

/**
 * Stands in for xUtils 2's ResponseInfo: the result of a finished request.
 */
public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
