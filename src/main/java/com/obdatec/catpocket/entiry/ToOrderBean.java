/*
 * Carries an id and a count between Android components as a Parcelable; writeToParcel and the
 * Parcel constructor must read and write the two ints in the same order.
 */
package com.obdatec.catpocket.entiry;

import android.os.Parcel;
import android.os.Parcelable;

public class ToOrderBean implements Parcelable{
    public int id;
    public int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes id then count; the Parcel constructor reads them back in this same order, and
        // swapping one side would swap the values.
        parcel.writeInt(id);
        parcel.writeInt(count);
    }

    public ToOrderBean(){
    }

    protected ToOrderBean(Parcel in){
        id= in.readInt();
        count = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Creator<ToOrderBean> CREATOR = new Parcelable.Creator<ToOrderBean>() {
        @Override
        public ToOrderBean createFromParcel(Parcel source) {
            return new ToOrderBean(source);
        }

        @Override
        public ToOrderBean[] newArray(int size) {
            return new ToOrderBean[size];
        }
    };
}
