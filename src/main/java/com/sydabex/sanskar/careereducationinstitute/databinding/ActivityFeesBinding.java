/*
 * Gives typed access to the activity_fees layout. Eight views are held as final fields: text views
 * for fee details, the summary and three amounts, a pay button, a payment-schedule button and a
 * RecyclerView. One bindable FeesBinding variable feeds their text. Static inflate and bind
 * overloads either inflate the layout or wrap a view already inflated from it, and those without a
 * component forward with DataBindingUtil's default. The setter is abstract, so the subclass
 * decides how a new FeesBinding is observed and when the views refresh.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

import databinding.FeesBinding;

public abstract class ActivityFeesBinding extends ViewDataBinding {
  @NonNull
  public final TextView feesDetailsTextView;

  @NonNull
  public final RecyclerView feesRecyclerView;

  @NonNull
  public final Button payButton;

  @NonNull
  public final Button paymentScheduleButton;

  @NonNull
  public final TextView pendingFeesAmountTextView;

  @NonNull
  public final TextView summaryDetailsTextView;

  @NonNull
  public final TextView totalFeesAmountTextView;

  @NonNull
  public final TextView totalFeesReceiveAmountTextView;

  /**
   * Holds the last object passed to setFeesBinding, possibly null; the getter returns it as is,
   * and the subclass reads it when rebinding.
   */
  @Bindable
  protected FeesBinding mFeesBinding;

  protected ActivityFeesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView feesDetailsTextView, RecyclerView feesRecyclerView,
      Button payButton, Button paymentScheduleButton, TextView pendingFeesAmountTextView,
      TextView summaryDetailsTextView, TextView totalFeesAmountTextView,
      TextView totalFeesReceiveAmountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feesDetailsTextView = feesDetailsTextView;
    this.feesRecyclerView = feesRecyclerView;
    this.payButton = payButton;
    this.paymentScheduleButton = paymentScheduleButton;
    this.pendingFeesAmountTextView = pendingFeesAmountTextView;
    this.summaryDetailsTextView = summaryDetailsTextView;
    this.totalFeesAmountTextView = totalFeesAmountTextView;
    this.totalFeesReceiveAmountTextView = totalFeesReceiveAmountTextView;
  }

  /**
   * Implementations store the value, observe it for changes and schedule a rebind. In the subclass
   * shown, null leaves every bound string null.
   */
  public abstract void setFeesBinding(@Nullable FeesBinding feesBinding);

  @Nullable
  public FeesBinding getFeesBinding() {
    return mFeesBinding;
  }

  @NonNull
  public static ActivityFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFeesBinding)DataBindingUtil.<ActivityFeesBinding>inflate(inflater, R.layout.activity_fees, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and attachToRoot false: the caller adds the returned root to a hierarchy.
    return (ActivityFeesBinding)DataBindingUtil.<ActivityFeesBinding>inflate(inflater, R.layout.activity_fees, null, false, bindingComponent);
  }

  public static ActivityFeesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFeesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Calls ViewDataBinding's protected bind; the view must have been inflated from activity_fees
    // for the cast to hold.
    return (ActivityFeesBinding)bind(bindingComponent, view, R.layout.activity_fees);
  }
}
