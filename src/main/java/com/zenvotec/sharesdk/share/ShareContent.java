/*
 * Holds the data for one share request (target platform, app name, title, description, image URL
 * or local path, link) and moves it between Android components as a Parcel. writeToParcel writes
 * the fields in a fixed order, and CREATOR reads them back through the seven-argument constructor
 * in that same order, so the two must change together.
 */
package com.zenvotec.sharesdk.share;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareContent implements Parcelable {

    public String title;

    public String description;

    public String imgUrl;

    public String imgPath;

    public String shareUrl;

    public String appName;

    /**
     * Defaults to None. The six-argument and no-argument constructors keep this default, while the
     * seven-argument one overwrites it, even with null.
     */
    public SharePlatform scene = SharePlatform.None;

    public ShareContent(SharePlatform scene, String appName, String title, String description, String imgUrl, String imgPath, String shareUrl) {
        this.scene = scene;
        this.appName = appName;
        this.title = title;
        this.description = description;
        this.imgUrl = imgUrl;
        this.imgPath = imgPath;
        this.shareUrl = shareUrl;
    }

    public ShareContent(String appName, String title, String description, String imgUrl, String imgPath, String shareUrl) {
        this.appName = appName;
        this.title = title;
        this.description = description;
        this.imgUrl = imgUrl;
        this.imgPath = imgPath;
        this.shareUrl = shareUrl;
    }

    public static final Creator<ShareContent> CREATOR = new Creator<ShareContent>() {
        @Override
        public ShareContent createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so each readString fills the slot that
            // matches writeToParcel: appName, title, description, imgUrl, imgPath, shareUrl.
            return new ShareContent((SharePlatform) in.readValue(SharePlatform.class.getClassLoader()),
                    in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString());
        }

        @Override
        public ShareContent[] newArray(int size) {
            return new ShareContent[size];
        }
    };

    public ShareContent() {
        
    }

    @Override
    public String toString() {
        return "scene: " + scene + ", appName: " + appName + ", title: " + title + ", description: " + description + ", imgUrl: " + imgUrl + ", imgPath: " + imgPath + ", shareUrl: " + shareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the value's type along with it, so a null scene is also written and
        // read back as null.
        dest.writeValue(scene);
        dest.writeString(appName);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imgUrl);
        dest.writeString(imgPath);
        dest.writeString(shareUrl);
    }
}
