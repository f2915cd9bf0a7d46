/*
 * Contract for views that get a presenter of type T set on them.
 */
package com.brivomex.imaster.baselib.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
