/*
 * Realm-stored record of a chat user's id, nickname and avatar URI, with one row per userId.
 */
package com.live.rongyun;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ReUserInfo extends RealmObject {
    /**
     * Realm needs primary keys to be unique, so saving a second object with the same id must use
     * an update-style call.
     */
    @PrimaryKey
private String userId;
private String nick;
private String portraitUri;


public String getUserId() {
        return userId;
        }

public void setUserId(String user_id) {
        this.userId = user_id;
        }

public String getNick() {
        return nick;
        }

public void setNick(String nick) {
        this.nick = nick;
        }

public String getPortraitUri() {
        return portraitUri;
        }

public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
        }
        }
