/*
 * Holds a parsed order-line list: each DataBean pairs prices, amounts and review states with its
 * dish and carries a client-side selection flag for list screens. DataBean and DishBean are
 * Parcelable, and DataBean writes its dish through writeParcelable, so parcelling a line also
 * parcels its dish. Reading rebuilds both objects in the same field order they were written. Any
 * field not written to the parcel comes back at its default on the receiving side.
 */
package com.obdatec.catpocket.entiry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A user's order lines, answer of order/orderFindList and order/orderFindList2.
 */
public class AllOrderStateBean extends BaseBean {

    /**
     * Null when the answer has no data key, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order line. Parcelable so the refund screen can receive it; only the fields that screen
     * reads (id, price, price_ori, amount, check_count, dish) are parcelled.
     */
    public static class DataBean implements Parcelable {
        /**
         * A String because the screens collect ids in a List of String.
         */
        private String id;
        /**
         * An int: the refund list multiplies it by an int count.
         */
        private int price;
        /**
         * A double unlike price, so it keeps fractions such as 12.5; it is parcelled with
         * writeDouble and read back with readDouble to match.
         */
        private double price_ori;
        /**
         * Bought and picked-up amounts; Strings because the refund list parses them with
         * Integer.parseInt.
         */
        private String amount;
        private String check_count;
        /**
         * Not written to the parcel, so a line received on another screen reads 0 here whatever
         * the server sent.
         */
        private int finish_status;
        /**
         * Refund review state: 1 under review, 2 refunded.
         */
        private int check_status;
        private DishBean dish;
        /**
         * Local selection state, not sent by the server; starts unselected.
         */
        public Boolean isCheck = false;

        /**
         * Declared because the Parcel constructor below removes the implicit one; a parser that
         * creates objects by reflection needs a no-argument constructor for field initializers
         * such as isCheck = false to run.
         */
        public DataBean() {
        }

        /**
         * Reads values in exactly the order writeToParcel wrote them (String, int, double, String,
         * String, dish); changing one side without the other shifts every later value.
         * check_status and finish_status stay 0 and isCheck stays false after unparcelling.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            price = in.readInt();
            price_ori = in.readDouble();
            amount = in.readString();
            check_count = in.readString();
            // Passing DishBean's class loader lets the nested Parcelable be found when the line is
            // unparcelled in another component; the result is null if the dish was null when
            // written.
            dish = in.readParcelable(DishBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeInt(price);
            dest.writeDouble(price_ori);
            dest.writeString(amount);
            dest.writeString(check_count);
            // Writes the dish's class name and then its fields through DishBean.writeToParcel,
            // passing the same flags on.
            dest.writeParcelable(dish, flags);
        }

        @Override
        public int describeContents() {
            // 0 means the contents hold no file descriptors.
            return 0;
        }

        /**
         * The platform looks up this static field by name to rebuild lines, for example from an
         * Intent extra; without it unparcelling fails.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Used when a typed array of lines is unparcelled; its elements start as null.
                return new DataBean[size];
            }
        };

        /**
         * Returns a Boolean, so unboxing it in a condition throws if setCheck(null) was called.
         */
        public Boolean getCheck() {
            return isCheck;
        }

        public void setCheck(Boolean check) {
            isCheck = check;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public double getPrice_ori() {
            return price_ori;
        }

        public void setPrice_ori(double price_ori) {
            this.price_ori = price_ori;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCheck_count() {
            return check_count;
        }

        public void setCheck_count(String check_count) {
            this.check_count = check_count;
        }

        public int getFinish_status() {
            return finish_status;
        }

        public void setFinish_status(int finish_status) {
            this.finish_status = finish_status;
        }

        public int getCheck_status() {
            return check_status;
        }

        public void setCheck_status(int check_status) {
            this.check_status = check_status;
        }

        public DishBean getDish() {
            return dish;
        }

        public void setDish(DishBean dish) {
            this.dish = dish;
        }

        /**
         * The dish of the line; unit is not parcelled.
         */
        public static class DishBean implements Parcelable {

            private String name;
            private String unit_str;
            private int count;
            private String image_url;
            private UnitBean unit;

            public DishBean() {
            }

            /**
             * Reads name, unit_str, count and image_url in the order writeToParcel writes them; a
             * received dish therefore returns null from getUnit, and its parent name cannot be
             * read.
             */
            protected DishBean(Parcel in) {
                name = in.readString();
                unit_str = in.readString();
                count = in.readInt();
                image_url = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(unit_str);
                dest.writeInt(count);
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

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public UnitBean getUnit() {
                return unit;
            }

            public void setUnit(UnitBean unit) {
                this.unit = unit;
            }

            /**
             * Only the parent object is mapped from the unit; any other keys inside it are skipped
             * by the parser.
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
    }
}
