/*
 * Models the home page answer: data wraps a single DataBean whose shop_dish_list holds the
 * featured shop dishes. Each entry has an id, price, price_ori and a nested DishBean with name and
 * image URL. The entries have the same shape as those in MainMoreBean but are separate nested
 * classes, so a change to one is not seen by the other. Field names are the JSON keys that Gson
 * matches by default.
 */
package com.obdatec.catpocket.entiry;

import java.util.List;

/**
 * Home page answer of appHome: the shop's featured dishes.
 */
public class MainShopGoodsBean extends BaseBean {

    /**
     * An object here, not a list as in MainMoreBean, and null when the answer carries no data.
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
         * Stays null if the key is absent and becomes an empty list for an empty array.
         */
        private List<ShopDishListBean> shop_dish_list;

        public List<ShopDishListBean> getShop_dish_list() {
            return shop_dish_list;
        }

        public void setShop_dish_list(List<ShopDishListBean> shop_dish_list) {
            this.shop_dish_list = shop_dish_list;
        }

        /**
         * Dish as offered by the shop; id is the shop dish id.
         */
        public static class ShopDishListBean {

            /**
             * Falls back to 0 when the key is missing, because Gson leaves an int field at its
             * default.
             */
            private int id;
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
