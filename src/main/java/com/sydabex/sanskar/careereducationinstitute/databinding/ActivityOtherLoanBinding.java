package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

import databinding.EducationLoanBinding;

public abstract class ActivityOtherLoanBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountNoEditText;

  @NonNull
  public final EditText bankNameEditText;

  @NonNull
  public final Button buttonok;

  @NonNull
  public final EditText editTextAddress;

  @NonNull
  public final EditText emailIdEditText;

  @NonNull
  public final EditText fatherNameEditText;

  @NonNull
  public final EditText ifscCodeEditText;

  @NonNull
  public final EditText loanAmountEditText;

  @NonNull
  public final TextView loanAmountTextView;

  @NonNull
  public final EditText mobileNoEditText;

  @NonNull
  public final EditText motherNameEditText;

  @NonNull
  public final EditText schoolAddressEditText;

  @NonNull
  public final EditText schoolEmailEditText;

  @NonNull
  public final EditText schoolMobileNoEditText;

  @NonNull
  public final EditText schoolNameEditText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerLoanType;

  @NonNull
  public final EditText studentNameEditText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected EducationLoanBinding mEducationLoanBinding;

  protected ActivityOtherLoanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText accountNoEditText, EditText bankNameEditText, Button buttonok,
      EditText editTextAddress, EditText emailIdEditText, EditText fatherNameEditText,
      EditText ifscCodeEditText, EditText loanAmountEditText, TextView loanAmountTextView,
      EditText mobileNoEditText, EditText motherNameEditText, EditText schoolAddressEditText,
      EditText schoolEmailEditText, EditText schoolMobileNoEditText, EditText schoolNameEditText,
      ScrollView scrollView, Spinner spinnerLoanType, EditText studentNameEditText,
      Button submitButton, TextView textViewAddress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNoEditText = accountNoEditText;
    this.bankNameEditText = bankNameEditText;
    this.buttonok = buttonok;
    this.editTextAddress = editTextAddress;
    this.emailIdEditText = emailIdEditText;
    this.fatherNameEditText = fatherNameEditText;
    this.ifscCodeEditText = ifscCodeEditText;
    this.loanAmountEditText = loanAmountEditText;
    this.loanAmountTextView = loanAmountTextView;
    this.mobileNoEditText = mobileNoEditText;
    this.motherNameEditText = motherNameEditText;
    this.schoolAddressEditText = schoolAddressEditText;
    this.schoolEmailEditText = schoolEmailEditText;
    this.schoolMobileNoEditText = schoolMobileNoEditText;
    this.schoolNameEditText = schoolNameEditText;
    this.scrollView = scrollView;
    this.spinnerLoanType = spinnerLoanType;
    this.studentNameEditText = studentNameEditText;
    this.submitButton = submitButton;
    this.textViewAddress = textViewAddress;
    this.toolbar = toolbar;
  }

  public abstract void setEducationLoanBinding(@Nullable EducationLoanBinding educationLoanBinding);

  @Nullable
  public EducationLoanBinding getEducationLoanBinding() {
    return mEducationLoanBinding;
  }

  @NonNull
  public static ActivityOtherLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtherLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityOtherLoanBinding)DataBindingUtil.<ActivityOtherLoanBinding>inflate(inflater, R.layout.activity_other_loan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityOtherLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtherLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityOtherLoanBinding)DataBindingUtil.<ActivityOtherLoanBinding>inflate(inflater, R.layout.activity_other_loan, null, false, bindingComponent);
  }

  public static ActivityOtherLoanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOtherLoanBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityOtherLoanBinding)bind(bindingComponent, view, R.layout.activity_other_loan);
  }
}
