/*
 * EMPTY, LOADING and ERROR add a status row; only NEW lets startLoading begin.
 */
package com.lantelor.superyoutube.adapter2;

public enum LoadState {
    NEW,
    EMPTY,
    LOADING,
    ERROR,
    ITEMS,
    FINISH;
}
