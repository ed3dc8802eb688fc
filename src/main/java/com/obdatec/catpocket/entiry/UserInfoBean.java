/*
 * Models the user details answer, reduced to the user's link to a shop as staff: data holds
 * shopUser, whose id and nested shop id show which shop the user works for. Reading the shop id
 * takes three null checks, on data, shopUser and shop, because each stays null when its key is
 * absent.
 */
package com.obdatec.catpocket.entiry;

/**
 * Answer of user/userFindOne; shopUser is null unless the user also works for a shop.
 */
public class UserInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null for a user with no shop staff record, which is the normal case and not an error.
         */
        private ShopUserBean shopUser;

        public ShopUserBean getShopUser() {
            return shopUser;
        }

        public void setShopUser(ShopUserBean shopUser) {
            this.shopUser = shopUser;
        }

        /**
         * The user's shop staff record and the shop it belongs to.
         */
        public static class ShopUserBean {

            private int id;
            private ShopInfoBean shop;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public ShopInfoBean getShop() {
                return shop;
            }

            public void setShop(ShopInfoBean shop) {
                this.shop = shop;
            }

            public static class ShopInfoBean {

                /**
                 * Maps only the shop id; Gson skips any shop name in the JSON.
                 */
                private int id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }
    }
}
