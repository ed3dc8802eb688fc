/*
 * Holds the parsed category page: a two-level channel tree (channels and their sub-channels)
 * beside a flat list of shop dishes with their prices and dish data. The two lists are
 * independent; nothing in these types links a dish to a channel. Each list, and each channel's
 * sub-list, is null when its key is missing from the JSON.
 */
package com.obdatec.catpocket.entiry;

import java.util.List;

/**
 * Category page answer of appCategoryHome: the channels with their sub-channels, and the shop's
 * default dish list.
 */
public class ClassifyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The tree is exactly two levels deep: SubListBean has no list of its own.
         */
        private List<ChannelListBean> channel_list;
        /**
         * Null if absent; its order is the server's order.
         */
        private List<ShopDishListBean> shop_dish_list;

        public List<ChannelListBean> getChannel_list() {
            return channel_list;
        }

        public void setChannel_list(List<ChannelListBean> channel_list) {
            this.channel_list = channel_list;
        }

        public List<ShopDishListBean> getShop_dish_list() {
            return shop_dish_list;
        }

        public void setShop_dish_list(List<ShopDishListBean> shop_dish_list) {
            this.shop_dish_list = shop_dish_list;
        }

        /**
         * A channel (category); sub_list may be empty or missing.
         */
        public static class ChannelListBean {

            /**
             * An int that reads 0 when the key is missing, so a real id of 0 cannot be told apart
             * from an absent one.
             */
            private int id;
            private String name;
            /**
             * Null when the key is missing and empty when the server sends an empty array, so
             * callers must handle both before iterating.
             */
            private List<SubListBean> sub_list;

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

            public List<SubListBean> getSub_list() {
                return sub_list;
            }

            public void setSub_list(List<SubListBean> sub_list) {
                this.sub_list = sub_list;
            }

            public static class SubListBean {

                private int id;
                private String name;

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
            }
        }

        /**
         * Dish as offered by the shop; id is the shop dish id.
         */
        public static class ShopDishListBean {

            /**
             * The nested DishBean maps no id, so this is the only id a list item keeps.
             */
            private int id;
            /**
             * Doubles, so a price such as 12.5 keeps its fraction; a whole price prints as 12.0
             * unless it is formatted before display.
             */
            private double price;
            private double price_ori;
            private DishBean dish;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public DishBean getDish() {
                return dish;
            }

            public void setDish(DishBean dish) {
                this.dish = dish;
            }

            /**
             * Only name and image address are mapped; any other dish keys are dropped by the
             * parser.
             */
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
