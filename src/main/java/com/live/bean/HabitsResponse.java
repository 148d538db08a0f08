/*
 * Groups HabitsTag lists under six fixed categories: life, sports, leisure, diet, music and pet.
 * Each list has its own getter and setter, with no copying and no null handling, so a category
 * that was never set stays null rather than empty and callers must check before iterating.
 */
package com.live.bean;

import java.util.List;

public class HabitsResponse {

    /**
     * Lists are stored by reference, so changes a caller makes after setLife show up through
     * getLife.
     */
    private List<HabitsTag> life;
    private List<HabitsTag> sports;
    private List<HabitsTag> leisure;
    private List<HabitsTag> diet;
    private List<HabitsTag> music;
    private List<HabitsTag> pet;

    public List<HabitsTag> getLife() {
        return life;
    }

    public void setLife(List<HabitsTag> life) {
        this.life = life;
    }

    public List<HabitsTag> getSports() {
        return sports;
    }

    public void setSports(List<HabitsTag> sports) {
        this.sports = sports;
    }

    public List<HabitsTag> getLeisure() {
        return leisure;
    }

    public void setLeisure(List<HabitsTag> leisure) {
        this.leisure = leisure;
    }

    public List<HabitsTag> getDiet() {
        return diet;
    }

    public void setDiet(List<HabitsTag> diet) {
        this.diet = diet;
    }

    public List<HabitsTag> getMusic() {
        return music;
    }

    public void setMusic(List<HabitsTag> music) {
        this.music = music;
    }

    public List<HabitsTag> getPet() {
        return pet;
    }

    public void setPet(List<HabitsTag> pet) {
        this.pet = pet;
    }


}
