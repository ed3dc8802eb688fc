package com.obdatec.catpocket.entiry;

/**
 * Shop takings answer of shop/shopStatus.
 */
public class AllMoneyBean extends BaseBean {

    /**
     * Gson leaves this null when the answer has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Total paid to the shop so far.
         */
        private double sum_pay_total;

        /**
         * 0 when the field is missing, which looks the same as no takings.
         */
        public double getSum_pay_total() {
            return sum_pay_total;
        }

        public void setSum_pay_total(double sum_pay_total) {
            this.sum_pay_total = sum_pay_total;
        }
    }
}
