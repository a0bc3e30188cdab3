/*
 * Gives typed access to the fee payment form in dialog_pay_fees_schedule. It holds the contact and
 * address EditTexts, the amount field and its label, the title and address labels, the close
 * image, the proceed button and the enclosing scroll view. It also holds a PayFeesBinding
 * variable, whose fields start as empty strings and whose setters notify their own property ids. A
 * screen inflates or binds the layout and then passes in a form object through setPayFeesBinding.
 * How a set reaches the views is left to the subclass. getPayFeesBinding returns mPayFeesBinding,
 * which is null until a subclass assigns it.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

import databinding.PayFeesBinding;

public abstract class DialogPayFeesScheduleBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressEditText;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final EditText cityEditText;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final EditText countryEditText;

  @NonNull
  public final EditText emailIdEditText;

  @NonNull
  public final EditText mobileNoEditText;

  @NonNull
  public final Button proceedToPayButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText stateEditText;

  @NonNull
  public final EditText studentNameEditText;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final EditText zipcodeEditText;

  @Bindable
  protected PayFeesBinding mPayFeesBinding;

  /**
   * Every view is stored exactly as passed. _localFieldCount goes to ViewDataBinding, which sizes
   * its tracking of observed fields from it.
   */
  protected DialogPayFeesScheduleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText addressEditText, EditText amountEditText,
      TextView amountTextView, EditText cityEditText, ImageView closeImageView,
      EditText countryEditText, EditText emailIdEditText, EditText mobileNoEditText,
      Button proceedToPayButton, ScrollView scrollView, EditText stateEditText,
      EditText studentNameEditText, TextView textViewAddress, TextView titleTextView,
      EditText zipcodeEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEditText = addressEditText;
    this.amountEditText = amountEditText;
    this.amountTextView = amountTextView;
    this.cityEditText = cityEditText;
    this.closeImageView = closeImageView;
    this.countryEditText = countryEditText;
    this.emailIdEditText = emailIdEditText;
    this.mobileNoEditText = mobileNoEditText;
    this.proceedToPayButton = proceedToPayButton;
    this.scrollView = scrollView;
    this.stateEditText = stateEditText;
    this.studentNameEditText = studentNameEditText;
    this.textViewAddress = textViewAddress;
    this.titleTextView = titleTextView;
    this.zipcodeEditText = zipcodeEditText;
  }

  /**
   * Takes null as well, so a caller can detach the form object; what the views then show is up to
   * the implementing class.
   */
  public abstract void setPayFeesBinding(@Nullable PayFeesBinding payFeesBinding);

  @Nullable
  public PayFeesBinding getPayFeesBinding() {
    // Returns the last object the subclass stored, or null before any set.
    return mPayFeesBinding;
  }

  @NonNull
  public static DialogPayFeesScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPayFeesScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the form is added to root at once; with false, root only supplies
    // layout params. The cast narrows the library's generic result.
    return (DialogPayFeesScheduleBinding)DataBindingUtil.<DialogPayFeesScheduleBinding>inflate(inflater, R.layout.dialog_pay_fees_schedule, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogPayFeesScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPayFeesScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller adds getRoot() to a dialog or container itself, and
    // no parent layout params apply.
    return (DialogPayFeesScheduleBinding)DataBindingUtil.<DialogPayFeesScheduleBinding>inflate(inflater, R.layout.dialog_pay_fees_schedule, null, false, bindingComponent);
  }

  public static DialogPayFeesScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPayFeesScheduleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a dialog_pay_fees_schedule layout; the library returns the
    // binding tagged on it or creates one for that layout id.
    return (DialogPayFeesScheduleBinding)bind(bindingComponent, view, R.layout.dialog_pay_fees_schedule);
  }
}
