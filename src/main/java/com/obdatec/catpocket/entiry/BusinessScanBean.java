/*
 * Holds a parsed scanned-check answer: a list of lines, each with its id, picked-up count and the
 * order that supplies the sub-price and the dish. Each line also carries a client-side selection
 * flag that starts false and that list screens toggle through setCheck.
 */
package com.obdatec.catpocket.entiry;

import java.util.List;

/**
 * Orders of a scanned pickup check, answer of checkOrder/checkOrderFindList.
 */
public class BusinessScanBean extends BaseBean {

    /**
     * Null when the answer has no data key; an empty JSON array gives an empty list instead.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order line of the check and how many of it are picked up.
     */
    public static class DataBean {

        /**
         * An int here, while AllOrderStateBean line ids are Strings, so code that handles both
         * kinds of line needs a conversion.
         */
        private int id;
        private int count;
        /**
         * Null if the line's JSON has no order object, in which case getOrder().getDish() throws.
         */
        private OrderInfoBean order;
        /**
         * Local selection state, not sent by the server; starts unselected.
         */
        public Boolean isCheck = false;

        public Boolean getCheck() {
            return isCheck;
        }

        public void setCheck(Boolean check) {
            isCheck = check;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public OrderInfoBean getOrder() {
            return order;
        }

        public void setOrder(OrderInfoBean order) {
            this.order = order;
        }

        public static class OrderInfoBean {

            /**
             * Kept as the server's text, so it can be shown as sent but must be parsed before any
             * arithmetic.
             */
            private String price_sub;
            private DishBean dish;

            public String getPrice_sub() {
                return price_sub;
            }

            public void setPrice_sub(String price_sub) {
                this.price_sub = price_sub;
            }

            public DishBean getDish() {
                return dish;
            }

            public void setDish(DishBean dish) {
                this.dish = dish;
            }

            public static class DishBean {

                private String name;
                private String image_url;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }
            }
        }
    }
}
