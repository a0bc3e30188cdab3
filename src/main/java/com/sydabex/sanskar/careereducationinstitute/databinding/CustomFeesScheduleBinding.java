/*
 * Declares the binding for one fees schedule row, the custom_fees_schedule layout. It holds three
 * TextViews for amount, installment and last date, plus a bindable FeesScheduleBean whose abstract
 * setter is left to the implementing class. The constructor only stores the views it is given. The
 * inflate overloads build the row from the layout, and the bind overloads wrap a row that is
 * already inflated. The shorter overloads supply DataBindingUtil's default component and delegate.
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
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

import models.FeesScheduleBean;

public abstract class CustomFeesScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView installmentTextView;

  @NonNull
  public final TextView lastDateTextView;

  /**
   * Null until a bean is set; the getter below returns it as is.
   */
  @Bindable
  protected FeesScheduleBean mFeesScheduleBean;

  protected CustomFeesScheduleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView amountTextView, TextView installmentTextView,
      TextView lastDateTextView) {
    // Views are stored as received. The subclass decides which view goes into which argument, so
    // the parameter order here fixes the mapping between views and fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextView = amountTextView;
    this.installmentTextView = installmentTextView;
    this.lastDateTextView = lastDateTextView;
  }

  public abstract void setFeesScheduleBean(@Nullable FeesScheduleBean feesScheduleBean);

  @Nullable
  public FeesScheduleBean getFeesScheduleBean() {
    return mFeesScheduleBean;
  }

  @NonNull
  public static CustomFeesScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomFeesScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a parent as root with attachToRoot false gives the row that parent's layout params
    // without adding it, for callers that add the row themselves.
    return (CustomFeesScheduleBinding)DataBindingUtil.<CustomFeesScheduleBinding>inflate(inflater, R.layout.custom_fees_schedule, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomFeesScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomFeesScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the row's own layout_ attributes are not resolved against one, so the caller
    // must set layout params when it adds the row.
    return (CustomFeesScheduleBinding)DataBindingUtil.<CustomFeesScheduleBinding>inflate(inflater, R.layout.custom_fees_schedule, null, false, bindingComponent);
  }

  public static CustomFeesScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomFeesScheduleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a row already inflated from custom_fees_schedule; the result is cast from the base
    // binding type.
    return (CustomFeesScheduleBinding)bind(bindingComponent, view, R.layout.custom_fees_schedule);
  }
}
