/*
 * The hobbies a user has chosen, split into six groups of tag ids. Each group has a getter and a
 * setter, so the object can be read, edited and sent back as one.
 */
package com.live.bean;

import java.util.List;

/**
 * 用户选中的兴趣爱好, each list holding HabitsTag ids as strings. The same shape is sent back
 * to save the choice, each list as one comma-separated field.
 */
public class HabitsTagUser {
    private String user_id;
    private List<String> life;
    private List<String> sports;
    private List<String> leisure;
    private List<String> diet;
    private List<String> music;
    private List<String> pet;

    /**
     * user_id can be written but not read, so it is only carried to the server.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Any list stays null unless the server sent it or a setter filled it, so check for null
     * before reading or joining one.
     */
    public List<String> getLife() {
        return life;
    }

    public void setLife(List<String> life) {
        this.life = life;
    }

    public List<String> getSports() {
        return sports;
    }

    public void setSports(List<String> sports) {
        this.sports = sports;
    }

    public List<String> getLeisure() {
        return leisure;
    }

    public void setLeisure(List<String> leisure) {
        this.leisure = leisure;
    }

    public List<String> getDiet() {
        return diet;
    }

    public void setDiet(List<String> diet) {
        this.diet = diet;
    }

    public List<String> getMusic() {
        return music;
    }

    public void setMusic(List<String> music) {
        this.music = music;
    }

    public List<String> getPet() {
        return pet;
    }

    public void setPet(List<String> pet) {
        this.pet = pet;
    }
}
