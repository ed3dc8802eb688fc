/*
 * Carries ten display strings for the pickup record detail screen, sent in an Intent as a
 * Parcelable. The Parcel constructor reads the fields back in exactly the order writeToParcel
 * writes them, from url through checkTime. Any field that is added or moved must change in both
 * places together. Values are written as given, null included, and come back the same way.
 */
package com.obdatec.catpocket.entiry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the pickup record detail screen shows, filled from a CheckedBean record and passed in an
 * Intent. All fields are Strings because the screen sets them as text.
 */
public class ScanedDetailBean implements Parcelable {

    private String url;
    private String name;
    /**
     * The price is already display text, and nothing here checks that it is numeric.
     */
    private String price;
    private String unit;
    private String num;
    private String orderNum;
    private String phone;
    private String shopBuy;
    private String shopPay;
    private String checkTime;

    public ScanedDetailBean() {
    }

    /**
     * Parcel values have no names, only positions. Swapping two reads here would quietly exchange,
     * for example, price and unit on the receiving screen, since both are Strings and nothing
     * fails.
     */
    protected ScanedDetailBean(Parcel in) {
        url = in.readString();
        name = in.readString();
        price = in.readString();
        unit = in.readString();
        num = in.readString();
        orderNum = in.readString();
        phone = in.readString();
        shopBuy = in.readString();
        shopPay = in.readString();
        checkTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this write order the same as the reads in the constructor above, one String per
        // field.
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(unit);
        dest.writeString(num);
        dest.writeString(orderNum);
        dest.writeString(phone);
        dest.writeString(shopBuy);
        dest.writeString(shopPay);
        dest.writeString(checkTime);
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field is a file descriptor.
        return 0;
    }

    /**
     * Found by name when the Intent extra is read back, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Creator<ScanedDetailBean> CREATOR = new Creator<ScanedDetailBean>() {
        @Override
        public ScanedDetailBean createFromParcel(Parcel in) {
            return new ScanedDetailBean(in);
        }

        @Override
        public ScanedDetailBean[] newArray(int size) {
            return new ScanedDetailBean[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShopBuy() {
        return shopBuy;
    }

    public void setShopBuy(String shopBuy) {
        this.shopBuy = shopBuy;
    }

    public String getShopPay() {
        return shopPay;
    }

    public void setShopPay(String shopPay) {
        this.shopPay = shopPay;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }
}
