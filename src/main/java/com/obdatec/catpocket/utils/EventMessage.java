package com.obdatec.catpocket.utils;

/**
 * Event posted through EventBusHelper: a code telling what happened and its data.
 */
public class EventMessage<T> {

    /**
     * Tells what happened. For example, 10013 comes from NetworkConnectChangedReceiver with a
     * Boolean as data.
     */
    private int code;
    private T data;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
