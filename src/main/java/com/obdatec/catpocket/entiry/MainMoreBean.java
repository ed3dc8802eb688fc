/*
 * Holds one page of a shop's dishes parsed from a JSON answer: data lists DataBean entries, and
 * each entry pairs the shop's price and price_ori with a nested DishBean carrying the dish name
 * and image URL. Gson matches JSON keys to field names by default, so renaming a field silently
 * stops it from being filled.
 */
package com.obdatec.catpocket.entiry;

import java.util.List;

/**
 * One page of a shop's dishes, answer of shopDish/shopDishFindList.
 */
public class MainMoreBean extends BaseBean {

    /**
     * Stays null when the JSON has no data key, and becomes an empty list for an empty array, so a
     * reader must handle both cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Dish as offered by the shop; id is the shop dish id.
     */
    public static class DataBean {

        private int id;
        private double price;
        private double price_ori;
        /**
         * Null when the entry has no dish object, so reading the name or image needs a null check
         * first.
         */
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
