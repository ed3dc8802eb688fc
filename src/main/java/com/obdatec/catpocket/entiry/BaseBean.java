package com.obdatec.catpocket.entiry;

import com.obdatec.catpocket.interfaces.IResponse;

/**
 * Common part of every server answer: code 1 means success, msg is the server's message.
 * There is no data field here; each subclass declares its own, since Gson refuses the same JSON
 * name twice in one class hierarchy.
 */
public class BaseBean implements IResponse {

    /**
     * 0 when the JSON lacks code, which is not success.
     */
    private int code;
    /**
     * Null when the server sends no message.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
