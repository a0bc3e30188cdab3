/*
 * Binds the activity_other_loan layout to the same set of view fields that
 * ActivityEducationLoanBinding holds, so code written against the parent type can work with either
 * screen. The inflate overloads build the layout through DataBindingUtil and return the typed
 * binding. The bind overloads wrap a view that already exists. Each shorter overload fills in
 * DataBindingUtil's default component and then delegates to a longer one.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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

public abstract class ActivityOtherLoanBinding extends ActivityEducationLoanBinding {
  protected ActivityOtherLoanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText accountNoEditText, EditText bankNameEditText, Button buttonok,
      EditText editTextAddress, EditText emailIdEditText, EditText fatherNameEditText,
      EditText ifscCodeEditText, EditText loanAmountEditText, TextView loanAmountTextView,
      EditText mobileNoEditText, EditText motherNameEditText, EditText schoolAddressEditText,
      EditText schoolEmailEditText, EditText schoolMobileNoEditText, EditText schoolNameEditText,
      ScrollView scrollView, Spinner spinnerLoanType, EditText studentNameEditText,
      Button submitButton, TextView textViewAddress, Toolbar toolbar) {
    // Every view goes straight to the parent constructor, and this class adds no fields of its
    // own. The argument order must therefore match the parent's parameter list exactly. Most of
    // the views are EditText, so two swapped arguments would still compile and would silently put
    // each view in the wrong field.
    super(_bindingComponent, _root, _localFieldCount, accountNoEditText, bankNameEditText, buttonok,
        editTextAddress, emailIdEditText, fatherNameEditText, ifscCodeEditText, loanAmountEditText,
        loanAmountTextView, mobileNoEditText, motherNameEditText, schoolAddressEditText,
        schoolEmailEditText, schoolMobileNoEditText, schoolNameEditText, scrollView, spinnerLoanType,
        studentNameEditText, submitButton, textViewAddress, toolbar);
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
    // Passing root lets the inflater size the layout's top view from that parent's layout params.
    // With attachToRoot false the view uses root only for those params and is not added to it.
    return (ActivityOtherLoanBinding)DataBindingUtil.<ActivityOtherLoanBinding>inflate(inflater, R.layout.activity_other_loan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityOtherLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtherLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent given, the top view's layout_ attributes have nothing to resolve against. The
    // caller must therefore supply layout params when it adds the view.
    return (ActivityOtherLoanBinding)DataBindingUtil.<ActivityOtherLoanBinding>inflate(inflater, R.layout.activity_other_loan, null, false, bindingComponent);
  }

  public static ActivityOtherLoanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOtherLoanBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from activity_other_loan, and the cast narrows the base
    // ViewDataBinding result to this type.
    return (ActivityOtherLoanBinding)bind(bindingComponent, view, R.layout.activity_other_loan);
  }
}
