package com.obdatec.catpocket.entiry;

/**
 * Plain title holder used to build a local list; not a server response.
 */
public class Model {

    /**
     * Stays null until setTitle is called, since nothing here gives it a default.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
