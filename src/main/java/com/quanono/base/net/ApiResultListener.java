package com.quanono.base.net;

/**
 * The answer of a request, on the main thread: success with the value, other with a message for
 * the user (a server that can't be reached), error with anything else.
 */
public interface ApiResultListener<T> {
    void success(T t);

    void other(String msg);

    void error(Throwable e);
}
