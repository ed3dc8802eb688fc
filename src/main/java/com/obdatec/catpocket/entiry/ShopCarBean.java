/*
 * Holds a shopping-cart reply as nested getter/setter classes: a list of cart lines, each pointing
 * at a shop's dish offer, which in turn wraps the dish record. Only the line level adds client
 * state, a selection flag for list checkboxes; everything else is stored and returned unchanged.
 * Several same-named fields differ in type between levels, for example price is double on the
 * offer but Object on the dish. Callers must check those Object values' runtime types before doing
 * arithmetic.
 */
package com.obdatec.catpocket.entiry;

import java.util.List;

/**
 * The rest of the reply's fields come from BaseBean; this class adds only the list of cart lines.
 */
public class ShopCarBean extends BaseBean {

    /**
     * Null until setData is called; getData returns the same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One line in the cart: who owns it, which shop dish it refers to, and how many.
     */
    public static class DataBean {
        private int id;
        private int user_id;
        private int shop_dish_id;
        /**
         * The quantity on this line, kept separately from the Object-typed count inside
         * ShopDishBean.
         */
        private int count;
        /**
         * The offer this line refers to; shop_dish_id holds the same link as a bare id.
         */
        private ShopDishBean shopDish;
        /**
         * A boxed Boolean that starts false; it is public, so code can set it directly as well as
         * through setCheck.
         */
        public Boolean isCheck = false;
        //列表选中状态


        public Boolean getCheck() {
            return isCheck;
        }

        /**
         * Stores the value as given, null included.
         */
        public void setCheck(Boolean check) {
            isCheck = check;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getShop_dish_id() {
            return shop_dish_id;
        }

        public void setShop_dish_id(int shop_dish_id) {
            this.shop_dish_id = shop_dish_id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ShopDishBean getShopDish() {
            return shopDish;
        }

        public void setShopDish(ShopDishBean shopDish) {
            this.shopDish = shopDish;
        }

        /**
         * A dish as offered by one shop, with that shop's prices, limits and stock, plus the
         * wrapped dish record.
         */
        public static class ShopDishBean {

            private int id;
            private int shop_id;
            private int dish_id;
            /**
             * Stored as a double, so prices carry binary floating-point rounding, e.g. 0.1 + 0.2
             * sums to 0.30000000000000004.
             */
            private double price;
            private double price_ori;
            /**
             * Kept as a plain int with no range check; limit_1 is stored and returned unchanged.
             */
            private int limit_1;
            private int is_online;
            private int readCount;
            private DishBean dish;
            /**
             * Typed as Object, unlike the int count on the cart line, so any value may be set
             * here.
             */
            private Object count;
            private Object qr_image_url;
            private Object remain_count_sub;
            /**
             * An int here, while DishBean keeps its remain_count as Object.
             */
            private int remain_count;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public int getDish_id() {
                return dish_id;
            }

            public void setDish_id(int dish_id) {
                this.dish_id = dish_id;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getPrice_ori() {
                return price_ori;
            }

            public void setPrice_ori(double price_ori) {
                this.price_ori = price_ori;
            }

            public int getLimit_1() {
                return limit_1;
            }

            public void setLimit_1(int limit_1) {
                this.limit_1 = limit_1;
            }

            public int getIs_online() {
                return is_online;
            }

            public void setIs_online(int is_online) {
                this.is_online = is_online;
            }

            public int getReadCount() {
                return readCount;
            }

            public void setReadCount(int readCount) {
                this.readCount = readCount;
            }

            public DishBean getDish() {
                return dish;
            }

            public void setDish(DishBean dish) {
                this.dish = dish;
            }

            /**
             * Returns Object; callers have to check the runtime type before treating it as a
             * number.
             */
            public Object getCount() {
                return count;
            }

            public void setCount(Object count) {
                this.count = count;
            }

            public Object getQr_image_url() {
                return qr_image_url;
            }

            public void setQr_image_url(Object qr_image_url) {
                this.qr_image_url = qr_image_url;
            }

            public Object getRemain_count_sub() {
                return remain_count_sub;
            }

            public void setRemain_count_sub(Object remain_count_sub) {
                this.remain_count_sub = remain_count_sub;
            }

            public int getRemain_count() {
                return remain_count;
            }

            public void setRemain_count(int remain_count) {
                this.remain_count = remain_count;
            }

            /**
             * The base dish record, with its name, image, unit and daily and monthly limits.
             */
            public static class DishBean {

                private int id;
                private String name;
                /**
                 * Held as Object, so the setter accepts any representation of the time.
                 */
                private Object createTime;
                private int obsolete;
                private int channel_id;
                private int unit_id;
                private Object content;
                private String image_url;
                private int amount;
                /**
                 * Object, unlike the double price on ShopDishBean; code comparing the two must
                 * convert first.
                 */
                private Object price;
                private Object price_ori;
                /**
                 * An int here, while the enclosing ShopDishBean has count as Object.
                 */
                private int count;
                private int limit_day;
                private int limit_month;
                private Object unit;
                private Object channel_str;
                private Object images;
                /**
                 * Object here, while ShopDishBean.shop_id is an int.
                 */
                private Object shop_id;
                private String unit_str;
                private Object remain_count_sub;
                /**
                 * Object here, while ShopDishBean.remain_count is an int.
                 */
                private Object remain_count;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public Object getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                public int getObsolete() {
                    return obsolete;
                }

                public void setObsolete(int obsolete) {
                    this.obsolete = obsolete;
                }

                public int getChannel_id() {
                    return channel_id;
                }

                public void setChannel_id(int channel_id) {
                    this.channel_id = channel_id;
                }

                public int getUnit_id() {
                    return unit_id;
                }

                public void setUnit_id(int unit_id) {
                    this.unit_id = unit_id;
                }

                public Object getContent() {
                    return content;
                }

                public void setContent(Object content) {
                    this.content = content;
                }

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public int getAmount() {
                    return amount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                /**
                 * Returns whatever was set, possibly null, with no conversion.
                 */
                public Object getPrice() {
                    return price;
                }

                public void setPrice(Object price) {
                    this.price = price;
                }

                public Object getPrice_ori() {
                    return price_ori;
                }

                public void setPrice_ori(Object price_ori) {
                    this.price_ori = price_ori;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public int getLimit_day() {
                    return limit_day;
                }

                public void setLimit_day(int limit_day) {
                    this.limit_day = limit_day;
                }

                public int getLimit_month() {
                    return limit_month;
                }

                public void setLimit_month(int limit_month) {
                    this.limit_month = limit_month;
                }

                public Object getUnit() {
                    return unit;
                }

                public void setUnit(Object unit) {
                    this.unit = unit;
                }

                public Object getChannel_str() {
                    return channel_str;
                }

                public void setChannel_str(Object channel_str) {
                    this.channel_str = channel_str;
                }

                public Object getImages() {
                    return images;
                }

                public void setImages(Object images) {
                    this.images = images;
                }

                public Object getShop_id() {
                    return shop_id;
                }

                public void setShop_id(Object shop_id) {
                    this.shop_id = shop_id;
                }

                public String getUnit_str() {
                    return unit_str;
                }

                public void setUnit_str(String unit_str) {
                    this.unit_str = unit_str;
                }

                public Object getRemain_count_sub() {
                    return remain_count_sub;
                }

                public void setRemain_count_sub(Object remain_count_sub) {
                    this.remain_count_sub = remain_count_sub;
                }

                /**
                 * Returns the raw Object, which may be null.
                 */
                public Object getRemain_count() {
                    return remain_count;
                }

                public void setRemain_count(Object remain_count) {
                    this.remain_count = remain_count;
                }
            }
        }
    }
}
