/*
 * Models one order with its refund state: price, count, pickup and purchase amounts, trade number,
 * buyer name and phone, creation time, payment channel and refundable total, plus the dish and the
 * shop. The dish's unit appears twice, as unit_str text and as a nested unit whose parent holds a
 * name. Every nested object and String stays null if its JSON key is absent, while the number
 * fields fall back to 0. Field names are the JSON keys.
 */
package com.obdatec.catpocket.entiry;

/**
 * One order with its refund state, answer of order/orderFindOne.
 */
public class RefundDetailBean extends BaseBean {

    /**
     * Null when the answer has no data object, so check it before reading any order field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private double price;
        /**
         * An int, while check_count and amount are Strings, so comparing them means parsing those
         * two first. That parsing throws NumberFormatException on non-numeric text.
         */
        private int count;
        /**
         * Picked-up and bought amounts, Strings as in AllOrderStateBean.
         */
        private String check_count;
        private String amount;
        /**
         * Kept as a String so a long trade number keeps every digit exactly as sent.
         */
        private String out_trade_no;
        private String name;
        private String phone;
        /**
         * Creation time as the server formats it; this class does no date parsing.
         */
        private String createTime;
        /**
         * 0 WeChat, 1 Alipay, 2 Huabei.
         */
        private int pay_pos_type;
        /**
         * Negative when the order cannot be refunded.
         */
        private double refund_total;
        /**
         * dish and shop are each null when their keys are absent, so a call such as
         * getDish().getName() needs a null check first.
         */
        private DishBean dish;
        private ShopInfoBean shop;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getCheck_count() {
            return check_count;
        }

        public void setCheck_count(String check_count) {
            this.check_count = check_count;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * A missing pay_pos_type key leaves this at 0, the same value that marks WeChat.
         */
        public int getPay_pos_type() {
            return pay_pos_type;
        }

        public void setPay_pos_type(int pay_pos_type) {
            this.pay_pos_type = pay_pos_type;
        }

        /**
         * A negative value marks the order as not refundable. A missing key gives 0.0, which is
         * not negative.
         */
        public double getRefund_total() {
            return refund_total;
        }

        public void setRefund_total(double refund_total) {
            this.refund_total = refund_total;
        }

        public DishBean getDish() {
            return dish;
        }

        public void setDish(DishBean dish) {
            this.dish = dish;
        }

        public ShopInfoBean getShop() {
            return shop;
        }

        public void setShop(ShopInfoBean shop) {
            this.shop = shop;
        }

        public static class DishBean {

            private String name;
            private String image_url;
            private String unit_str;
            /**
             * A nested object separate from unit_str. Both this unit and its parent can be null,
             * and so can the parent's name.
             */
            private UnitBean unit;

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

            public String getUnit_str() {
                return unit_str;
            }

            public void setUnit_str(String unit_str) {
                this.unit_str = unit_str;
            }

            public UnitBean getUnit() {
                return unit;
            }

            public void setUnit(UnitBean unit) {
                this.unit = unit;
            }

            /**
             * Models only the parent's name. Gson skips any other unit keys in the JSON.
             */
            public static class UnitBean {

                private ParentBean parent;

                public ParentBean getParent() {
                    return parent;
                }

                public void setParent(ParentBean parent) {
                    this.parent = parent;
                }

                public static class ParentBean {

                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }

        /**
         * Maps only the shop name here, while UserInfoBean's ShopInfoBean maps only the shop id.
         */
        public static class ShopInfoBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
