/*
 * Public-field form of the meal data, with classId as text. Every field starts as "", never null.
 */
package models;

public class MealInformation {
    public String classId;
    public String Addedon1;
    public String brunch;
    public String snacks;
    public String lunch;
    public String bfast;
    public String dinner;

    public MealInformation() {
        this.classId = "";
        this.Addedon1 = "";
        this.brunch = "";
        this.snacks = "";
        this.lunch = "";
        this.bfast = "";
        this.dinner = "";
    }
}
