package com.obdatec.catpocket.entiry;

/**
 * Answer of user/userLogin (the logged-in user) and of sms/smsAdd (code only).
 */
public class RegisterBean extends BaseBean {

    /**
     * May be null, as in the sms/smsAdd answer, which carries only the code.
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
         * int, because it is saved as "user_id" and read back as an int.
         */
        private int id;
        private String phone;
        /**
         * avatar and nick_name stay null when the server omits them.
         */
        private String avatar;
        private String nick_name;

        /**
         * A missing id parses as 0, and that 0 is then saved as user_id like any other id.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
}
