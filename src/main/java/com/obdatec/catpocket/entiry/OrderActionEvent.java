/*
 * Pairs each order filter with an integer code and a Chinese label (0 all, 1 awaiting payment, 2
 * awaiting pickup, 3 finished), and maps a code back to its constant.
 */
package com.obdatec.catpocket.entiry;

public enum OrderActionEvent {
    ORDER_ALL (0, "全部"),
    ORDER_PAY (1, "待支付"),
    ORDER_TAKE (2, "待自提"),
    ORDER_FINISH (3, "已完成");

    private int code;
    private String msg;

    OrderActionEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    /**
     * Overloads the built-in valueOf(String) and scans the constants in order, returning the first
     * whose code matches; any other code, such as 5 or -1, gives null.
     */
    public static OrderActionEvent valueOf(int code) {
        OrderActionEvent[] values = OrderActionEvent.values();
        for (OrderActionEvent item : values) {
            if (item.getCode() == code) {
                return item;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "ActionEvent{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
