package com.leibown.base.http;

/**
 * Every API answer: code 1 is success, any other code carries a message in msg.
 */
public class Root<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
