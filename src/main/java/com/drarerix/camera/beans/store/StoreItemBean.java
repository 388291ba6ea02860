/*
 * Holds one store resource's metadata, builds its remote image and zip URLs from the numeric id,
 * and answers whether its zip is already on disk by asking the shared FileDownloader. The URL
 * getters all join a fixed base with the id and a file name, then pass the result through
 * StoreHttp.rewrite. isDownLoaded() depends on type, id, fileMd5 and fileLength being set first,
 * because it builds its download description from them. Instances cross component boundaries as a
 * Parcelable, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.drarerix.camera.beans.store;

import android.os.Parcel;
import android.os.Parcelable;

import org.ixvenex.DownloadPaths;
import org.ixvenex.ui.DownloadTask;
import org.ixvenex.ui.FileDownloader;
import org.ixvenex.ui.StoreHttp;

public class StoreItemBean
        implements
            Parcelable {

    private String type;
    private String name;
    private int id;
    private String context;
    private String posterType;
    private String category;
    private String parentId;
    private int count;
    private long fileLength;
    private String fileMd5;
    /**
     * Starts unchecked; the no-argument constructor sets it to false again, and a parcel restores
     * whatever value was written.
     */
    private boolean checked = false;
    private boolean isDownLoaded = false;
    private int level;
    private int flag;

    public String getCategory() {
        return category;
    }

    public String getContext() {
        return context;
    }

    public int getCount() {
        return count;
    }

    public long getFileLength() {
        return fileLength;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getParentId() {
        return parentId;
    }


    public String getPosterType() {
        return posterType;
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Describes the zip as a DownloadTask named after type and id, with its URL, MD5 and expected
     * length, and lets the downloader check the target path against it. For example, type "a" and
     * id 7 give the name "a/7.zip". The answer is worked out again on every call.
     */
    public boolean isDownLoaded() {
        String zipName = getType() + "/" + getId() + ".zip";
        String url = getZipUrl();
        String md5 = getFileMd5();
        long fileLength = getFileLength();
        int downLoadStatus = 0;
        DownloadTask downLoadConfig = new DownloadTask(zipName, url, md5, fileLength, 0, downLoadStatus);

        return FileDownloader.getInstance().isDownloaded(DownloadPaths.getTargetPath(zipName), downLoadConfig);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setContext(String context) {
        this.context = context;
    }


    public void setCount(int count) {
        this.count = count;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPosterType(String posterType) {
        this.posterType = posterType;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }


    /**
     * The id appears twice, as the folder and as the file name, so id 7 ends in "/7/7.zip".
     */
    public String getZipUrl() {
        return StoreHttp.rewrite("https://api.store.example/resource/" + id + "/" + id + ".zip");
    }

    public String getThumbnailUrl() {
        return StoreHttp.rewrite("https://api.store.example/resource/" + id + "/thumbnail.png");
    }

    /**
     * The index goes into the file name under the id folder, so index 3 gives "sticker-3.png".
     */
    public String getStickerThumbnailUrl(int index) {
        return StoreHttp.rewrite("https://api.store.example/resource/" + id + "/sticker-" + index + ".png");
    }

    /**
     * The index is appended directly after "img", so index 2 gives "img2.png".
     */
    public String getFontImgUrl(int index) {

        return StoreHttp.rewrite("https://api.store.example/resource/" + id + "/img" + index + ".png");
    }

    public String getHeaderImageUrl() {
        return StoreHttp.rewrite("https://api.store.example/resource/" + id + "/head.png");
    }

    public String getNormalImageUrl() {
        return StoreHttp.rewrite("https://api.store.example/resource/" + id + "/normal.jpg");
    }

    public String getThumbUrl() {
        return StoreHttp.rewrite("https://api.store.example/resource/" + id + "/thumb.png");
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }


    public void setDownLoaded(boolean downLoaded) {
        isDownLoaded = downLoaded;
    }

    @Override
    public String toString() {
        // Lists the fields up to checked; level, flag and the download state are not part of the
        // text.
        return "StoreItemBean{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", context='" + context + '\'' +
                ", posterType='" + posterType + '\'' +
                ", category='" + category + '\'' +
                ", parentId='" + parentId + '\'' +
                ", count=" + count +
                ", fileLength=" + fileLength +
                ", fileMd5='" + fileMd5 + '\'' +
                ", checked=" + checked +

                '}';
    }


    // the following is Parcel


    public StoreItemBean(Parcel in) {
        // Reads in exactly the order writeToParcel writes: seven strings, then id, count,
        // fileLength, two flag bytes, level and flag. Moving any read shifts every value after it.
        type = in.readString();
        name = in.readString();
        context = in.readString();
        posterType = in.readString();
        category = in.readString();
        parentId = in.readString();
        fileMd5 = in.readString();
        id = in.readInt();
        count = in.readInt();
        fileLength = in.readLong();

        // Booleans travel as single bytes, and any nonzero byte reads back as true.
        checked = in.readByte() != 0;
        isDownLoaded = in.readByte() != 0;

        level = in.readInt();
        flag = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract the Parcel constructor reads back; a change on one side
        // must be made on the other.
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(context);
        dest.writeString(posterType);
        dest.writeString(category);
        dest.writeString(parentId);
        dest.writeString(fileMd5);
        dest.writeInt(id);
        dest.writeInt(count);
        dest.writeLong(fileLength);
        // true is written as 1 and false as 0, which the constructor turns back into booleans.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (isDownLoaded ? 1 : 0));
        dest.writeInt(level);
        dest.writeInt(flag);
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel and to size typed
     * arrays.
     */
    public static final Parcelable.Creator<StoreItemBean> CREATOR = new Parcelable.Creator<StoreItemBean>() {
        @Override
        public StoreItemBean createFromParcel(Parcel source) {
            return new StoreItemBean(source);
        }

        @Override
        public StoreItemBean[] newArray(int size) {
            return new StoreItemBean[size];
        }
    };

    public StoreItemBean() {
        checked = false;//我们所有数据默认都是未选中
        isDownLoaded = false;
    }
}
