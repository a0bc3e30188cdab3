/*
 * Holds what the fee payment form asks for (student name, mobile number, e-mail, address, city,
 * state, country, zip code and amount) as a data-binding observable. Every getter is @Bindable and
 * every setter notifies its own id, so the two-way bound fields and this object stay in step.
 * Fields start as empty strings, so the form can be read before anything is typed.
 */
package databinding;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class PayFeesBinding extends BaseObservable {

    private String studentName = "";
    private String mobileNo = "";
    private String emailId = "";
    private String address = "";
    private String city = "";
    private String state = "";
    private String country = "";
    private String zipcode = "";
    private String ammount = "";

    @Bindable
    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
        notifyPropertyChanged(37);
    }

    @Bindable
    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
        notifyPropertyChanged(29);
    }

    @Bindable
    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
        notifyPropertyChanged(7);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(24);
    }

    @Bindable
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(4);
    }

    @Bindable
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
        notifyPropertyChanged(13);
    }

    @Bindable
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
        notifyPropertyChanged(2);
    }

    @Bindable
    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
        notifyPropertyChanged(31);
    }

    @Bindable
    public String getAmmount() {
        return ammount;
    }

    public void setAmmount(String ammount) {
        this.ammount = ammount;
        notifyPropertyChanged(17);
    }
}
