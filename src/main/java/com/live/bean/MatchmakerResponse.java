/*
 * Holds two Matchmaker lists, top_3 and top_7, each with a plain getter and setter; nothing here
 * limits their sizes to match their names.
 */
package com.live.bean;

import java.util.List;

public class MatchmakerResponse {

    private List<Matchmaker> top_3;
    private List<Matchmaker> top_7;

    public List<Matchmaker> getTop_3() {
        return top_3;
    }

    public void setTop_3(List<Matchmaker> top_3) {
        this.top_3 = top_3;
    }

    public List<Matchmaker> getTop_7() {
        return top_7;
    }

    public void setTop_7(List<Matchmaker> top_7) {
        this.top_7 = top_7;
    }
}
