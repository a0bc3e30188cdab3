/*
 * Holds the strings behind an education-loan form as a data-binding observable. Each entry pairs a
 * value property (loan amount, student and parent details, school details, bank details) with a
 * companion property whose name ends in Text. Only the value getters carry @Bindable, and only
 * their setters call notifyPropertyChanged, so a bound view refreshes when those change.
 * Reassigning a Text property, the title or the document fields pushes nothing to views. Value
 * fields start as empty strings and every other field starts null, so readers of the other fields
 * must allow for null until a setter has run.
 */
package databinding;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class EducationLoanBinding extends BaseObservable {

    public String getDocumentText() {
        return documentText;
    }

    /**
     * Plain assignment with no notification, so a layout already bound to this value keeps showing
     * the old text until something else makes the binding re-read its getters.
     */
    public void setDocumentText(String documentText) {
        this.documentText = documentText;
    }

    private String documentText;
    public String getLoanAmountText() {
        return loanAmountText;
    }

    public void setLoanAmountText(String loanAmountText) {
        this.loanAmountText = loanAmountText;
    }

    private String loanAmountText;
    @Bindable
    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        // The field is assigned before listeners are notified because a callback typically reads
        // the getter, and swapping these two lines would hand it the old value.
        this.loanAmount = loanAmount;
        // Tells registered property-change listeners that property id 30 changed. Each @Bindable
        // setter in this class passes its own distinct constant, so a setter copied without
        // changing its id would announce the wrong property.
        notifyPropertyChanged(30);
    }

    /**
     * Starts as an empty string rather than null, so the getter returns a non-null value before
     * any input arrives, unless a caller later passes null to the setter.
     */
    private String loanAmount = "";
    public String getPurposeOfLoanText() {
        return purposeOfLoanText;
    }

    public void setPurposeOfLoanText(String purposeOfLoanText) {
        this.purposeOfLoanText = purposeOfLoanText;
    }

    private String purposeOfLoanText;
    @Bindable
    public String getPurposeOfLoan() {
        return purposeOfLoan;
    }

    public void setPurposeOfLoan(String purposeOfLoan) {
        this.purposeOfLoan = purposeOfLoan;
        notifyPropertyChanged(11);
    }

    private String purposeOfLoan = "";
    public String getStudNameText() {
        return studNameText;
    }

    public void setStudNameText(String studNameText) {
        this.studNameText = studNameText;
    }

    private String studNameText;
    @Bindable
    public String getStudName() {
        return studName;
    }

    public void setStudName(String studName) {
        this.studName = studName;
        notifyPropertyChanged(14);
    }

    private String studName = "";
    public String getFatherNameText() {
        return fatherNameText;
    }

    public void setFatherNameText(String fatherNameText) {
        this.fatherNameText = fatherNameText;
    }

    private String fatherNameText;
    @Bindable
    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
        // The ids are not in field order (this one is 1, the one before is 14), so each setter's
        // constant has to be checked on its own rather than inferred from its neighbours.
        notifyPropertyChanged(1);
    }

    private String fatherName = "";
    public String getMotherNameText() {
        return motherNameText;
    }

    public void setMotherNameText(String motherNameText) {
        this.motherNameText = motherNameText;
    }

    private String motherNameText;
    @Bindable
    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
        notifyPropertyChanged(26);
    }

    private String motherName = "";
    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    private String addressText;
    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(24);
    }

    private String address = "";
    public String getParentEmailIdText() {
        return parentEmailIdText;
    }

    public void setParentEmailIdText(String parentEmailIdText) {
        this.parentEmailIdText = parentEmailIdText;
    }

    private String parentEmailIdText;
    @Bindable
    public String getParentEmailId() {
        return parentEmailId;
    }

    public void setParentEmailId(String parentEmailId) {
        this.parentEmailId = parentEmailId;
        notifyPropertyChanged(36);
    }

    private String parentEmailId = "";
    public String getParentMobileNoText() {
        return parentMobileNoText;
    }

    public void setParentMobileNoText(String parentMobileNoText) {
        this.parentMobileNoText = parentMobileNoText;
    }

    /**
     * The matching value property is getParentMobile/setParentMobile, without the No in this
     * field's name, so binding expressions must use each name exactly as declared.
     */
    private String parentMobileNoText;
    @Bindable
    public String getParentMobile() {
        return parentMobile;
    }

    public void setParentMobile(String parentMobile) {
        this.parentMobile = parentMobile;
        notifyPropertyChanged(40);
    }

    private String parentMobile = "";
    public String getSchoolNameText() {
        return schoolNameText;
    }

    public void setSchoolNameText(String schoolNameText) {
        this.schoolNameText = schoolNameText;
    }

    private String schoolNameText;
    @Bindable
    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
        notifyPropertyChanged(15);
    }

    private String schoolName = "";
    public String getSchoolNameEmailIdText() {
        return schoolNameEmailIdText;
    }

    public void setSchoolNameEmailIdText(String schoolNameEmailIdText) {
        this.schoolNameEmailIdText = schoolNameEmailIdText;
    }

    private String schoolNameEmailIdText;
    @Bindable
    public String getSchoolNameEmailId() {
        return schoolNameEmailId;
    }

    public void setSchoolNameEmailId(String schoolNameEmailId) {
        this.schoolNameEmailId = schoolNameEmailId;
        notifyPropertyChanged(22);
    }

    private String schoolNameEmailId = "";
    public String getSchoolMobileNoText() {
        return schoolMobileNoText;
    }

    public void setSchoolMobileNoText(String schoolMobileNoText) {
        this.schoolMobileNoText = schoolMobileNoText;
    }

    private String schoolMobileNoText;
    @Bindable
    public String getSchoolMobileNo() {
        return schoolMobileNo;
    }

    public void setSchoolMobileNo(String schoolMobileNo) {
        this.schoolMobileNo = schoolMobileNo;
        notifyPropertyChanged(8);
    }

    private String schoolMobileNo = "";
    public String getSchoolAddressText() {
        return schoolAddressText;
    }

    public void setSchoolAddressText(String schoolAddressText) {
        this.schoolAddressText = schoolAddressText;
    }

    private String schoolAddressText;
    @Bindable
    public String getSchoolAddress() {
        return schoolAddress;
    }

    public void setSchoolAddress(String schoolAddress) {
        this.schoolAddress = schoolAddress;
        notifyPropertyChanged(28);
    }

    private String schoolAddress = "";
    public String getBankNameText() {
        return bankNameText;
    }

    public void setBankNameText(String bankNameText) {
        this.bankNameText = bankNameText;
    }

    private String bankNameText;
    @Bindable
    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
        notifyPropertyChanged(6);
    }

    private String bankName = "";
    public String getIfscCodeText() {
        return ifscCodeText;
    }

    public void setIfscCodeText(String ifscCodeText) {
        this.ifscCodeText = ifscCodeText;
    }

    private String ifscCodeText;
    @Bindable
    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
        notifyPropertyChanged(16);
    }

    private String ifscCode = "";
    public String getAccountNoText() {
        return accountNoText;
    }

    public void setAccountNoText(String accountNoText) {
        this.accountNoText = accountNoText;
    }

    private String accountNoText;
    @Bindable
    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
        notifyPropertyChanged(12);
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Backs the notifying accountNo property above even though it sits among the plain fields;
     * like the other value fields it starts as an empty string.
     */
    private String accountNo = "";

    /**
     * These fields are private and start null, so they are read and changed only through this
     * class's plain accessors, none of which notify listeners.
     */
    private String panCard;
    private String aadharCard;
    private String threeMonth;

    /**
     * threeMonth, sixMonth and dateOfJoin are independent strings; nothing here derives one from
     * another or checks their format.
     */
    public String getThreeMonth() {
        return threeMonth;
    }

    public void setThreeMonth(String threeMonth) {
        this.threeMonth = threeMonth;
    }

    public String getSixMonth() {
        return sixMonth;
    }

    public void setSixMonth(String sixMonth) {
        this.sixMonth = sixMonth;
    }

    private String sixMonth;
    private String dateOfJoin;

    public String getPanCard() {
        return panCard;
    }

    public void setPanCard(String panCard) {
        this.panCard = panCard;
    }

    public String getAadharCard() {
        return aadharCard;
    }

    public void setAadharCard(String aadharCard) {
        this.aadharCard = aadharCard;
    }

    public String getDateOfJoin() {
        return dateOfJoin;
    }

    public void setDateOfJoin(String dateOfJoin) {
        this.dateOfJoin = dateOfJoin;
    }

}
