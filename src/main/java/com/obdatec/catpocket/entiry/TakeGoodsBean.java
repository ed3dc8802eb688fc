/*
 * Models the answer to creating a pickup check: data wraps the new check's id and the URL of its
 * QR image, matched to JSON keys by field name.
 */
package com.obdatec.catpocket.entiry;

/**
 * Answer of check/checkAdd: the pickup check just created and its QR image.
 */
public class TakeGoodsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Holds 0 when the id key is missing, since Gson leaves the int at its default.
         */
        private int id;
        private String qr_image_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQr_image_url() {
            return qr_image_url;
        }

        public void setQr_image_url(String qr_image_url) {
            this.qr_image_url = qr_image_url;
        }
    }
}
