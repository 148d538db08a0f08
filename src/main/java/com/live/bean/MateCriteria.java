/*
 * Holds mate criteria as pairs of strings, a raw value and a matching *_text value, for age, car,
 * blood, child, education, height, house, marr, national, salary and star, plus a single address
 * with no _text partner. Every field has a plain getter and setter, and the class never derives
 * one member of a pair from the other. A caller that sets age must also set age_text if both are
 * read later. Unset fields stay null.
 */
package com.live.bean;

/**
 * 择偶标准的数据
 */
public class MateCriteria {

    private String address;
    private String age;
    private String age_text;
    private String car;
    private String car_text;
    private String blood;
    private String blood_text;
    private String child;
    private String child_text;
    private String education;
    private String education_text;
    private String height;
    private String height_text;
    private String house;
    private String house_text;
    private String marr;
    private String marr_text;
    private String national;
    private String national_text;
    private String salary;
    private String salary_text;
    private String star;
    private String star_text;

    /**
     * The _text accessors come first and the raw-value accessors follow from getAddress on. Each
     * pair is symmetric, so adding a criterion means adding a field, a _text field and two
     * accessor pairs.
     */
    public String getAge_text() {
        return age_text;
    }

    public void setAge_text(String age_text) {
        this.age_text = age_text;
    }

    public String getHeight_text() {
        return height_text;
    }

    public void setHeight_text(String height_text) {
        this.height_text = height_text;
    }

    public String getBlood_text() {
        return blood_text;
    }

    public void setBlood_text(String blood_text) {
        this.blood_text = blood_text;
    }

    public String getCar_text() {
        return car_text;
    }

    public void setCar_text(String car_text) {
        this.car_text = car_text;
    }

    public String getChild_text() {
        return child_text;
    }

    public void setChild_text(String child_text) {
        this.child_text = child_text;
    }

    public String getEducation_text() {
        return education_text;
    }

    public void setEducation_text(String education_text) {
        this.education_text = education_text;
    }

    public String getHouse_text() {
        return house_text;
    }

    public void setHouse_text(String house_text) {
        this.house_text = house_text;
    }

    public String getMarr_text() {
        return marr_text;
    }

    public void setMarr_text(String marr_text) {
        this.marr_text = marr_text;
    }

    public String getSalary_text() {
        return salary_text;
    }

    public void setSalary_text(String salary_text) {
        this.salary_text = salary_text;
    }

    public String getStar_text() {
        return star_text;
    }

    public void setStar_text(String star_text) {
        this.star_text = star_text;
    }

    /**
     * address is the only field with no _text counterpart, and getAddress returns null until
     * setAddress is called.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNational_text() {
        return national_text;
    }

    public void setNational_text(String national_text) {
        this.national_text = national_text;
    }

    /**
     * Raw values are strings, not numbers, so parsing any range or code inside them is left to the
     * caller.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getMarr() {
        return marr;
    }

    public void setMarr(String marr) {
        this.marr = marr;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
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

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }
}
