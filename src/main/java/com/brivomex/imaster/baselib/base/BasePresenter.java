/*
 * Empty presenter interface; it declares no methods for implementers.
 */
package com.brivomex.imaster.baselib.base;

public interface BasePresenter {
}
