/*
 * Records, keyed by an indexed url, whether that URL redirects. It is persisted as an ObjectBox
 * entity and can also be passed between Android components as a Parcelable. The Parcel constructor
 * must read fields in the same order that writeToParcel writes them: id, url, then one byte that
 * encodes the three-state isRedirect.
 */
package com.zenvotec.shuye.data.http;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class UrlRedirectStoreInfoEntity implements Parcelable {
    @Id
    public long id;

    @Index
    public String url;

    /**
     * This field has three states: null means unknown, and true or false is a recorded answer.
     * Both the parcel byte and the cursor handle null separately.
     */
    public Boolean isRedirect;

    public UrlRedirectStoreInfoEntity() {
    }

    /**
     * The id is a primitive long, so 0 is the value that marks an entity not yet stored.
     */
    public UrlRedirectStoreInfoEntity(long id, String url, Boolean isRedirect) {
        this.id = id;
        this.url = url;
        this.isRedirect = isRedirect;
    }

    protected UrlRedirectStoreInfoEntity(Parcel in) {
        id = in.readLong();
        url = in.readString();
        byte tmpIsRedirect = in.readByte();
        // Byte 0 restores null and byte 1 restores true. Any other byte, which writeToParcel sends
        // as 2, restores false.
        isRedirect = tmpIsRedirect == 0 ? null : tmpIsRedirect == 1;
    }

    public static final Creator<UrlRedirectStoreInfoEntity> CREATOR = new Creator<UrlRedirectStoreInfoEntity>() {
        @Override
        public UrlRedirectStoreInfoEntity createFromParcel(Parcel in) {
            return new UrlRedirectStoreInfoEntity(in);
        }

        @Override
        public UrlRedirectStoreInfoEntity[] newArray(int size) {
            return new UrlRedirectStoreInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(url);
        // Encodes null as 0, true as 1 and false as 2. The value false therefore survives the
        // round trip instead of collapsing into null.
        dest.writeByte((byte) (isRedirect == null ? 0 : isRedirect ? 1 : 2));
    }
}
