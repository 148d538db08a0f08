package com.live.bean;

import java.util.List;

/**
 * 用户的兴趣爱好, each list holds the names of the chosen tags. A list stays null when the
 * server sends none.
 */
public class HabitsStringArrayResponse {
    private List<String> life;
    private List<String> sports;
    private List<String> leisure;
    private List<String> diet;
    private List<String> music;
    private List<String> pet;

    public List<String> getLife() {
        return life;
    }

    public List<String> getSports() {
        return sports;
    }

    public List<String> getLeisure() {
        return leisure;
    }

    public List<String> getDiet() {
        return diet;
    }

    public List<String> getMusic() {
        return music;
    }

    public List<String> getPet() {
        return pet;
    }
}
