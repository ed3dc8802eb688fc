package com.obdatec.catpocket.entiry;

import java.util.List;

/**
 * Nearby shops answer of shop/shopFindList.
 */
public class ShopBean extends BaseBean {

    /**
     * Null when the answer has no data field, and an empty list when no shop is returned.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A missing id parses as 0.
         */
        private int id;
        private String name;
        private String address;
        /**
         * Distance in metres as text; a String because it is saved as "door_distance" and read
         * back as a String.
         */
        private String distance;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returned exactly as sent. No number parsing happens here, so any text the server sends
         * is what gets saved.
         */
        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
