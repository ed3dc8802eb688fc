/*
 * Holds the parsed check-state answer; callers read data.status and data.finish_status, both of
 * which read 0 when their key is absent.
 */
package com.obdatec.catpocket.entiry;

/**
 * Pickup check state answer of check/checkStatus: status 1 once the shop has confirmed.
 */
public class CheckStatusBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int status;
        /**
         * Returned alongside status and defaults to 0 when the key is missing, like status.
         */
        private int finish_status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getFinish_status() {
            return finish_status;
        }

        public void setFinish_status(int finish_status) {
            this.finish_status = finish_status;
        }
    }
}
