/*
 * Models the order preview answer: data wraps a list of ShopDishListBean entries, each with price,
 * price_ori, count and a nested DishBean holding name, unit_str and image_url. Both nested entry
 * classes implement Parcelable so the list can be sent to another screen. In each class,
 * writeToParcel and the Parcel constructor must handle the fields in the same order. Only price,
 * count and dish are sent through the parcel, so price_ori arrives as 0.0 on the receiving side.
 * Field names double as the JSON keys.
 */
package com.obdatec.catpocket.entiry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Order preview answer of order/orderPre: the shop dishes about to be ordered.
 */
public class OrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ShopDishListBean> shop_dish_list;

        public List<ShopDishListBean> getShop_dish_list() {
            return shop_dish_list;
        }

        public void setShop_dish_list(List<ShopDishListBean> shop_dish_list) {
            this.shop_dish_list = shop_dish_list;
        }

        /**
         * Dish as offered by the shop. Parcelable so the order list screen can receive the list;
         * only what that screen shows (price, count, dish) is parcelled.
         */
        public static class ShopDishListBean implements Parcelable {

            private double price;
            /**
             * Not written to the parcel, so a copy rebuilt from a parcel always holds 0.0 here.
             */
            private double price_ori;
            private int count;
            private DishBean dish;

            public ShopDishListBean() {
            }

            /**
             * Reads price, count, then dish, the same order writeToParcel uses. A new field must
             * go at the same position in both methods, or every later value is read from the wrong
             * bytes.
             */
            protected ShopDishListBean(Parcel in) {
                price = in.readDouble();
                count = in.readInt();
                // The DishBean class loader lets the framework find DishBean.CREATOR. A null dish
                // written by writeParcelable comes back as null.
                dish = in.readParcelable(DishBean.class.getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(price);
                dest.writeInt(count);
                // Passes flags on so the nested dish is written under the same write flags as its
                // parent entry.
                dest.writeParcelable(dish, flags);
            }

            @Override
            public int describeContents() {
                // Returns 0 because no field holds a file descriptor.
                return 0;
            }

            /**
             * The framework finds this public static CREATOR field by name when it rebuilds
             * entries from a parcel, so its name and modifiers must stay as they are.
             */
            public static final Creator<ShopDishListBean> CREATOR = new Creator<ShopDishListBean>() {
                @Override
                public ShopDishListBean createFromParcel(Parcel in) {
                    return new ShopDishListBean(in);
                }

                @Override
                public ShopDishListBean[] newArray(int size) {
                    return new ShopDishListBean[size];
                }
            };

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

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public DishBean getDish() {
                return dish;
            }

            public void setDish(DishBean dish) {
                this.dish = dish;
            }

            public static class DishBean implements Parcelable {

                private String name;
                private String unit_str;
                private String image_url;

                public DishBean() {
                }

                /**
                 * Reads name, unit_str, then image_url, the order writeToParcel writes them. A
                 * null string written there comes back as null.
                 */
                protected DishBean(Parcel in) {
                    name = in.readString();
                    unit_str = in.readString();
                    image_url = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(name);
                    dest.writeString(unit_str);
                    dest.writeString(image_url);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<DishBean> CREATOR = new Creator<DishBean>() {
                    @Override
                    public DishBean createFromParcel(Parcel in) {
                        return new DishBean(in);
                    }

                    @Override
                    public DishBean[] newArray(int size) {
                        return new DishBean[size];
                    }
                };

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUnit_str() {
                    return unit_str;
                }

                public void setUnit_str(String unit_str) {
                    this.unit_str = unit_str;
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
