package com.obdatec.catpocket.entiry;

/**
 * Alipay answer of order/orderPay; data is the signed order info string handed to the Alipay SDK.
 */
public class PayZhiFuBean extends BaseBean {

    /**
     * A JSON object here makes Gson throw, and HttpLoader reports that as a parse failure.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
