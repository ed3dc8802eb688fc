package com.obdatec.catpocket.entiry;

/**
 * Refund reason picked in the reason popup: code -1 means none chosen yet, 0 to 3 the choices.
 * Passed over EventBus only, never parsed from JSON.
 */
public class PopReasonBean {

    private int code;
    private String content;

    /**
     * The only constructor, so code and content are given together at creation. Nothing checks
     * that content fits code.
     */
    public PopReasonBean(int code, String content) {
        this.code = code;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
