/*
 * Holds a parsed list of pickup records. Each record names the shop that checked it and points to
 * an order, which names its own shop and its dish with unit data, so one record can show two
 * different shops. Nested types are filled by field name, so each field must match its JSON key to
 * receive a value.
 */
package com.obdatec.catpocket.entiry;

import java.util.List;

/**
 * A shop's pickup records of one day, answer of checkRecord/checkRecordFindList.
 */
public class CheckedBean extends BaseBean {

    /**
     * Null when the answer has no data key; a day without records sent as an empty array gives an
     * empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One pickup record: when and at which shop it was checked, and the order it settled.
     * The Strings here go straight to setText on the detail screen.
     */
    public static class DataBean {

        private String createTime;
        /**
         * The same ShopInfoBean type as order.shop, so both shops are read the same way but can
         * hold different names.
         */
        private ShopInfoBean shop;
        private OrderInfoBean order;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public ShopInfoBean getShop() {
            return shop;
        }

        public void setShop(ShopInfoBean shop) {
            this.shop = shop;
        }

        public OrderInfoBean getOrder() {
            return order;
        }

        public void setOrder(OrderInfoBean order) {
            this.order = order;
        }

        /**
         * Shared by the record and its order; only the name is mapped from either shop object.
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

        /**
         * The order picked up, with the shop it was bought at.
         */
        public static class OrderInfoBean {

            private String price_sub;
            /**
             * Kept as text, so leading zeros or letters in the value survive unchanged.
             */
            private String out_trade_no;
            private ShopInfoBean shop;
            private DishBean dish;

            public String getPrice_sub() {
                return price_sub;
            }

            public void setPrice_sub(String price_sub) {
                this.price_sub = price_sub;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public void setOut_trade_no(String out_trade_no) {
                this.out_trade_no = out_trade_no;
            }

            public ShopInfoBean getShop() {
                return shop;
            }

            public void setShop(ShopInfoBean shop) {
                this.shop = shop;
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
                private String unit_str;
                /**
                 * An int that defaults to 0 when absent, while unit_str and unit.name beside it
                 * are text for display.
                 */
                private int count;
                /**
                 * Unlike the unit in AllOrderStateBean, which maps only a parent, this unit
                 * carries its own name.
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

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public UnitBean getUnit() {
                    return unit;
                }

                public void setUnit(UnitBean unit) {
                    this.unit = unit;
                }

                public static class UnitBean {

                    /**
                     * Null if the unit object has no name key.
                     */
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
    }
}
