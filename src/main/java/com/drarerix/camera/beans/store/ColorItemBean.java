/*
 * Parcelable colour bean passed between screens as an intent extra. The public id field and getId
 * read the same value. writeToParcel writes id, name and color, and the Parcel constructor must
 * read them back in that order.
 */
package com.drarerix.camera.beans.store;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One colour of the colour store: id, name and display colour ("#RRGGBB").
 */
public class ColorItemBean implements Parcelable {

    /**
     * Public and mutable, while name and color have only getters.
     */
    public int id;
    private String name;
    private String color;

    public ColorItemBean(int id, String name, String color) {
        this.id = id;
        this.name = name;
        this.color = color;
    }

    protected ColorItemBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        color = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The detail screen passes this string to Color.parseColor, so it must be in a form that
     * method accepts.
     */
    public String getColor() {
        return color;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ColorItemBean> CREATOR = new Creator<ColorItemBean>() {
        @Override
        public ColorItemBean createFromParcel(Parcel in) {
            return new ColorItemBean(in);
        }

        @Override
        public ColorItemBean[] newArray(int size) {
            return new ColorItemBean[size];
        }
    };
}
