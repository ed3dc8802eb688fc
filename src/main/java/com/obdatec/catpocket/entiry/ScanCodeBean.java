package com.obdatec.catpocket.entiry;

/**
 * Content of a scanned QR code, parsed from its JSON text: type 1 is a dish (id), any other type
 * a pickup check (id and code). Not a server response, so it does not extend BaseBean; its code
 * is a String.
 */
public class ScanCodeBean {

    private int type;
    private int id;
    private String code;

    /**
     * A code with no type field parses as 0, so it is taken as a pickup check, not a dish.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
