/*
 * Holds a user's extended profile as plain string fields with matching getters and setters, doing
 * no checking, parsing or conversion of its own. Most attributes come in pairs, a value such as
 * smoke and a companion such as smoke_text, and the two halves are stored independently, so
 * whoever fills the object must set both and keep them consistent. VipUserAllInfo carries one of
 * these as its detail_info next to the base, identification and interest data. Every field is null
 * until its setter runs, and each getter returns exactly what was last stored.
 */
package com.live.bean;

/**
 * No constructor is declared, so only the implicit no-argument one exists; an instance starts
 * empty and is filled one field at a time.
 */
public class UserInfoMore {

    /**
     * Nothing ties user_id to the other values, so an object with a null user_id is still accepted
     * and returned as filled.
     */
    private String user_id;
    /**
     * place, resid and weight have no _text partner, unlike most fields below, so the single
     * stored string is the only form available for them.
     */
    private String place;         ///籍贯
    private String resid ;  		//居住地
    private String national ;         //民族
    private String attri ;   			//属相
    /**
     * From here on most values are followed by a _text partner; setting attri leaves attri_text
     * untouched and the reverse, so updating only one half leaves the pair out of step.
     */
    private String attri_text ;   			//属相
    private String star ;             ///星座
    private String star_text ;             ///星座
    private String blood ;    //血型
    private String blood_text ;    //血型
    /**
     * weight is text, not a number: no unit or range is enforced, and any string, including an
     * empty one, is kept as given.
     */
    private String weight ;   //体重
    private String faith ;     ///信仰
    private String faith_text ;     ///信仰
    private String smoke ;  // 是否吸烟
    private String smoke_text ;  // 是否吸烟
    private String drink ;     ///饮酒习惯
    private String drink_text ;     ///饮酒习惯
    /**
     * habits through have_child follow the same value plus _text pairing as the fields above, each
     * half with its own getter and setter.
     */
    private String habits ;
    private String habits_text ;
    /**
     * This distance is stored text and is not computed here; UserNearby has its own separate
     * distance field.
     */
    private String distance ;
    private String distance_text ;
    private String school ;
    private String school_text ;
    private String direction ;
    private String direction_text ;
    private String position ;
    private String position_text ;
    private String company ;
    private String company_text ;
    private String industry ;
    private String industry_text ;
    private String line ;
    private String line_text ;
    private String parents_situation ;
    private String parents_situation_text ;
    private String parents_economic ;
    private String parents_economic_text ;
    /**
     * marr_time is kept as raw text with no date parsing, so its format is whatever the caller
     * stored.
     */
    private String marr_time ;
    private String marr_time_text ;
    private String live_together ;
    private String live_together_text ;
    private String have_child ;
    private String have_child_text ;
    /**
     * national_text partners national but is declared apart from it; it behaves like every other
     * _text field and changes only through setNational_text.
     */
    private String national_text ;

    public String getUser_id() {
        return user_id;
    }

    /**
     * Setters overwrite without any check, so passing null simply clears the value.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getResid() {
        return resid;
    }

    public void setResid(String resid) {
        this.resid = resid;
    }

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public String getAttri() {
        return attri;
    }

    public void setAttri(String attri) {
        this.attri = attri;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getBlood() {
        return blood;
    }

    public void setBlood(String blood) {
        this.blood = blood;
    }

    /**
     * Returns the stored string unchanged; a caller that needs a number must parse it and handle
     * null or non-numeric text itself.
     */
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getFaith() {
        return faith;
    }

    public void setFaith(String faith) {
        this.faith = faith;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public String getDrink() {
        return drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getHabits() {
        return habits;
    }

    public void setHabits(String habits) {
        this.habits = habits;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    /**
     * Values such as parents_situation are returned exactly as stored, with no lookup or
     * translation into their _text form.
     */
    public String getParents_situation() {
        return parents_situation;
    }

    public void setParents_situation(String parents_situation) {
        this.parents_situation = parents_situation;
    }

    public String getParents_economic() {
        return parents_economic;
    }

    public void setParents_economic(String parents_economic) {
        this.parents_economic = parents_economic;
    }

    public String getMarr_time() {
        return marr_time;
    }

    public void setMarr_time(String marr_time) {
        this.marr_time = marr_time;
    }

    public String getLive_together() {
        return live_together;
    }

    public void setLive_together(String live_together) {
        this.live_together = live_together;
    }

    public String getHave_child() {
        return have_child;
    }

    public void setHave_child(String have_child) {
        this.have_child = have_child;
    }

    /**
     * Accessors for the _text fields are grouped here, away from their value partners above, and
     * keep the same plain get and set pattern.
     */
    public String getAttri_text() {
        return attri_text;
    }

    public void setAttri_text(String attri_text) {
        this.attri_text = attri_text;
    }

    public String getStar_text() {
        return star_text;
    }

    public void setStar_text(String star_text) {
        this.star_text = star_text;
    }

    public String getBlood_text() {
        return blood_text;
    }

    public void setBlood_text(String blood_text) {
        this.blood_text = blood_text;
    }

    public String getFaith_text() {
        return faith_text;
    }

    public void setFaith_text(String faith_text) {
        this.faith_text = faith_text;
    }

    public String getSmoke_text() {
        return smoke_text;
    }

    public void setSmoke_text(String smoke_text) {
        this.smoke_text = smoke_text;
    }

    public String getDrink_text() {
        return drink_text;
    }

    public void setDrink_text(String drink_text) {
        this.drink_text = drink_text;
    }

    public String getHabits_text() {
        return habits_text;
    }

    public void setHabits_text(String habits_text) {
        this.habits_text = habits_text;
    }

    public String getDistance_text() {
        return distance_text;
    }

    public void setDistance_text(String distance_text) {
        this.distance_text = distance_text;
    }

    public String getPosition_text() {
        return position_text;
    }

    public void setPosition_text(String position_text) {
        this.position_text = position_text;
    }

    public String getCompany_text() {
        return company_text;
    }

    public void setCompany_text(String company_text) {
        this.company_text = company_text;
    }

    public String getLine_text() {
        return line_text;
    }

    public void setLine_text(String line_text) {
        this.line_text = line_text;
    }

    public String getParents_situation_text() {
        return parents_situation_text;
    }

    public void setParents_situation_text(String parents_situation_text) {
        this.parents_situation_text = parents_situation_text;
    }

    public String getParents_economic_text() {
        return parents_economic_text;
    }

    public void setParents_economic_text(String parents_economic_text) {
        this.parents_economic_text = parents_economic_text;
    }

    public String getMarr_time_text() {
        return marr_time_text;
    }

    public void setMarr_time_text(String marr_time_text) {
        this.marr_time_text = marr_time_text;
    }

    public String getLive_together_text() {
        return live_together_text;
    }

    public void setLive_together_text(String live_together_text) {
        this.live_together_text = live_together_text;
    }

    public String getHave_child_text() {
        return have_child_text;
    }

    public void setHave_child_text(String have_child_text) {
        this.have_child_text = have_child_text;
    }

    /**
     * The national, school, direction and industry _text accessors come last, out of field order,
     * but work exactly like the rest.
     */
    public String getNational_text() {
        return national_text;
    }

    public void setNational_text(String national_text) {
        this.national_text = national_text;
    }

    public String getSchool_text() {
        return school_text;
    }

    public void setSchool_text(String school_text) {
        this.school_text = school_text;
    }

    public String getDirection_text() {
        return direction_text;
    }

    public void setDirection_text(String direction_text) {
        this.direction_text = direction_text;
    }

    public String getIndustry_text() {
        return industry_text;
    }

    public void setIndustry_text(String industry_text) {
        this.industry_text = industry_text;
    }
}
