/*
 * Holds one day's meal plan for a class: a class id, a date string and one String per meal slot.
 * Plain getters and setters; nothing is validated or derived.
 */
package models;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java serialization; every field is an int or
 * a String, and both serialize.
 */
public class MealCalenderBean implements Serializable {

    private  int classId;
    /**
     * The name ends in 1 and starts with a capital, and the accessors follow it, as
     * getAddedon1/setAddedon1.
     */
    private String Addedon1;
    private String brunch;
    private String snacks;
    private String lunch;
    private String bfast;
    private String dinner;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getAddedon1() {
        return Addedon1;
    }

    public void setAddedon1(String addedon1) {
        Addedon1 = addedon1;
    }

    public String getBrunch() {
        return brunch;
    }

    public void setBrunch(String brunch) {
        this.brunch = brunch;
    }

    public String getSnacks() {
        return snacks;
    }

    public void setSnacks(String snacks) {
        this.snacks = snacks;
    }

    public String getLunch() {
        return lunch;
    }

    public void setLunch(String lunch) {
        this.lunch = lunch;
    }

    public String getBfast() {
        return bfast;
    }

    public void setBfast(String bfast) {
        this.bfast = bfast;
    }

    public String getDinner() {
        return dinner;
    }

    public void setDinner(String dinner) {
        this.dinner = dinner;
    }
}
