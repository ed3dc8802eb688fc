package com.obdatec.catpocket.entiry;

import java.util.List;

/**
 * Takings per day answer of rpt/shopPayTotalRptQuery; data.list holds one row per day.
 */
public class AllMoneyListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the JSON has no list, and empty for an empty array.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One day's takings. pay_total is a String because the adapter passes it straight to
         * setText.
         */
        public static class ListBean {

            private String pay_total;
            /**
             * Kept as the server's text. No date parsing happens here.
             */
            private String c_date;

            public String getPay_total() {
                return pay_total;
            }

            public void setPay_total(String pay_total) {
                this.pay_total = pay_total;
            }

            public String getC_date() {
                return c_date;
            }

            public void setC_date(String c_date) {
                this.c_date = c_date;
            }
        }
    }
}
