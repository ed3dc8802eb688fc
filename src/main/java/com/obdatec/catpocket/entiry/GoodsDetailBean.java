/*
 * Holds one parsed shop dish: prices and stock counts at the top level, and below them the dish's
 * name, picture list, description page address and a unit that may have a parent unit. images may
 * be null or empty and unit.parent may be null, so each level needs a check before use. Missing
 * objects stay null and missing numbers read 0.
 */
package com.obdatec.catpocket.entiry;

import java.util.List;

/**
 * One shop dish with stock and pictures, answer of shopDish/shopDishFindOne.
 */
public class GoodsDetailBean extends BaseBean {

    /**
     * Null when the answer has no data key.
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
         * Doubles here, unlike AllOrderStateBean's int price, so the same dish can show fractional
         * prices on this screen.
         */
        private double price;
        private double price_ori;
        /**
         * A separate value from remain_count_sub; both are ints that default to 0 when absent.
         */
        private int remain_count;
        /**
         * Stock left and total stock, drawn as a ratio on the after-scan screen.
         */
        private int remain_count_sub;
        /**
         * Divisor of the stock ratio: 3 of 10 left gives 3 / 10 = 0 in integer arithmetic, so cast
         * to float first for 0.3. When it is 0, integer division throws ArithmeticException and
         * float division gives NaN or infinity, so check it first.
         */
        private int count_sub;
        private DishBean dish;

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

        public int getRemain_count() {
            return remain_count;
        }

        public void setRemain_count(int remain_count) {
            this.remain_count = remain_count;
        }

        public int getRemain_count_sub() {
            return remain_count_sub;
        }

        public void setRemain_count_sub(int remain_count_sub) {
            this.remain_count_sub = remain_count_sub;
        }

        public int getCount_sub() {
            return count_sub;
        }

        public void setCount_sub(int count_sub) {
            this.count_sub = count_sub;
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
            /**
             * A text unit beside the structured unit object below; the two are filled
             * independently from the JSON and either can be missing.
             */
            private String unit_str;
            /**
             * Address of the dish's HTML description page.
             */
            private String link;
            /**
             * Pictures in server order; null when the key is missing, so check before taking the
             * size or the first item.
             */
            private List<ImagesBean> images;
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

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public UnitBean getUnit() {
                return unit;
            }

            public void setUnit(UnitBean unit) {
                this.unit = unit;
            }

            public static class ImagesBean {

                /**
                 * Picture address as sent by the server.
                 */
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * Sale unit and the larger unit it belongs to.
             */
            public static class UnitBean {

                private String name;
                /**
                 * Null when the unit has no parent, so getParent().getName() needs a null check
                 * first.
                 */
                private ParentBean parent;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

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
    }
}
