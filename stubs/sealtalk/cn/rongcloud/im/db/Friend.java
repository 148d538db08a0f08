/*
 * Replacement for the Friend row of the SealTalk demo's local store (cn.rongcloud.im.db), which
 * is not a published library: a friend of the signed-in user. It is also an IM UserInfo, so it can
 * go into RongIM's user-info cache, and it is Parcelable, so it can travel in an intent.
 */
package cn.rongcloud.im.db;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.UserInfo;

/**
 * A friend row that is also an IM UserInfo and can travel as a Parcelable. writeToParcel and
 * CREATOR must keep one order: user id, name, portrait Uri, then the seven extra strings in the
 * long constructor's order. A Friend built with the three-argument constructor leaves those seven
 * strings null.
 */
public class Friend extends UserInfo implements Parcelable {
    private String displayName;
    private String status;
    private String timestamp;
    private String letters;
    private String phoneNumber;
    private String nameSpelling;
    private String displayNameSpelling;

    public Friend(String userId, String name, Uri portraitUri) {
        super(userId, name, portraitUri);
    }

    public Friend(String userId, String name, Uri portraitUri, String displayName, String status,
                  String timestamp, String letters, String phoneNumber, String nameSpelling,
                  String displayNameSpelling) {
        super(userId, name, portraitUri);
        this.displayName = displayName;
        this.status = status;
        this.timestamp = timestamp;
        this.letters = letters;
        this.phoneNumber = phoneNumber;
        this.nameSpelling = nameSpelling;
        this.displayNameSpelling = displayNameSpelling;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getLetters() {
        return letters;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getNameSpelling() {
        return nameSpelling;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    public String getDisplayNameSpelling() {
        return displayNameSpelling;
    }

    public void setDisplayNameSpelling(String displayNameSpelling) {
        this.displayNameSpelling = displayNameSpelling;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUserId());
        dest.writeString(getName());
        dest.writeParcelable(getPortraitUri(), flags);
        dest.writeString(displayName);
        dest.writeString(status);
        dest.writeString(timestamp);
        dest.writeString(letters);
        dest.writeString(phoneNumber);
        dest.writeString(nameSpelling);
        dest.writeString(displayNameSpelling);
    }

    public static final Creator<Friend> CREATOR = new Creator<Friend>() {
        @Override
        public Friend createFromParcel(Parcel in) {
            return new Friend(in.readString(), in.readString(),
                    (Uri) in.readParcelable(Uri.class.getClassLoader()),
                    in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public Friend[] newArray(int size) {
            return new Friend[size];
        }
    };
}
