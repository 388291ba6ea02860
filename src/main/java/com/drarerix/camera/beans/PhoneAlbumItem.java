/*
 * Parcelable album holder: a name, a cover path and a photo path list that starts empty.
 * writeToParcel and the Parcel constructor must keep the same field order (name, uri, then the
 * list), or unparcelled albums get their fields swapped.
 */
package com.drarerix.camera.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One album (MediaStore bucket): its name, its cover photo path and the paths of its photos.
 */
public class PhoneAlbumItem implements Parcelable {

    private String name;
    private String uri;
    private ArrayList<String> photoUriList = new ArrayList<>();

    public PhoneAlbumItem() {
    }

    public PhoneAlbumItem(String name, String uri) {
        this.name = name;
        this.uri = uri;
    }

    /**
     * Reads in the same order writeToParcel writes. createStringArrayList builds a new list for
     * the copy.
     */
    protected PhoneAlbumItem(Parcel in) {
        name = in.readString();
        uri = in.readString();
        photoUriList = in.createStringArrayList();
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    /**
     * Returns the live list, so callers add photos to the album in place.
     */
    public ArrayList<String> getPhotoUriList() {
        return photoUriList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(uri);
        dest.writeStringList(photoUriList);
    }

    public static final Creator<PhoneAlbumItem> CREATOR = new Creator<PhoneAlbumItem>() {
        @Override
        public PhoneAlbumItem createFromParcel(Parcel in) {
            return new PhoneAlbumItem(in);
        }

        @Override
        public PhoneAlbumItem[] newArray(int size) {
            return new PhoneAlbumItem[size];
        }
    };
}
