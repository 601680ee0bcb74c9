/*
 * Parcelable media item that carries a title, subtitle, image Uri and url on top of
 * ParcelableContent's own fields. CREATOR rebuilds instances through the package-private Parcel
 * constructor, and only the url has a getter here.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMediaItem extends ParcelableContent<ParcelableMediaItem, Object> {
    public static final Parcelable.Creator<ParcelableMediaItem> CREATOR = new Parcelable.Creator<ParcelableMediaItem>() {
        @Override
        public ParcelableMediaItem createFromParcel(Parcel source) {
            return new ParcelableMediaItem(source);
        }

        @Override
        public ParcelableMediaItem[] newArray(int size) {
            return new ParcelableMediaItem[size];
        }
    };
    @Deprecated
    private final String title;
    @Deprecated
    private final String subtitle;
    @Deprecated
    private final Uri imageUri;
    private final String url;

    ParcelableMediaItem(Parcel in) {
        // Fields must be read in exactly the order writeToParcel writes them, after the
        // superclass's fields. Reordering either side shifts and misreads every later value.
        super(in);
        title = in.readString();
        subtitle = in.readString();
        // Uses Uri's class loader so the Uri can be unparceled. A null Uri written below reads
        // back as null.
        imageUri = in.readParcelable(Uri.class.getClassLoader());
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(title);
        out.writeString(subtitle);
        out.writeParcelable(imageUri, 0);
        out.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
