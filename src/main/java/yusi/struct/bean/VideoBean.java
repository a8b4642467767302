/*
 * One video from an answer: Gson fills the public fields through the no-argument constructor, and
 * Parcelable lets the bean travel in a Parcel.
 */
package yusi.struct.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoBean implements JavaBean, Parcelable {
    public long id;
    public String name;
    public String picture;

    public VideoBean() {

    }

    @Override
    public String toString() {
        // Rows in ResultAdapter show this name.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(picture);
    }

    /**
     * Reads in the order writeToParcel writes them, id, name and then picture; changing one side
     * alone scrambles the fields.
     */
    protected VideoBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        picture = in.readString();
    }

    public static final Parcelable.Creator<VideoBean> CREATOR = new Parcelable.Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) {
            return new VideoBean(in);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };
}
