/*
 * Holds two ImFriend objects, user and view_user, plus relation, a list of lists of ImFriend, each
 * with a plain getter and setter.
 */
package com.live.bean;

import java.util.List;

public class ResponseMoments {

    private ImFriend user;
    private ImFriend view_user;
    /**
     * The nested list is stored by reference and stays null until setRelation is called.
     */
    private List<List<ImFriend>> relation;

    public ImFriend getUser() {
        return user;
    }

    public void setUser(ImFriend user) {
        this.user = user;
    }

    public ImFriend getView_user() {
        return view_user;
    }

    public void setView_user(ImFriend view_user) {
        this.view_user = view_user;
    }

    public List<List<ImFriend>> getRelation() {
        return relation;
    }

    public void setRelation(List<List<ImFriend>> relation) {
        this.relation = relation;
    }
}
