/*
 * Exposes the CardView of the activity_loan_dashboard layout as a final field. Static factories
 * inflate that layout or wrap a view already inflated from it. No variables are declared, so the
 * only state is the card view set once by the protected constructor. Overloads without a
 * DataBindingComponent forward with DataBindingUtil's default component.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydabex.sanskar.careereducationinstitute.R;

public abstract class ActivityLoanDashboardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * A subclass passes the CardView it mapped from the layout.
   */
  protected ActivityLoanDashboardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  @NonNull
  public static ActivityLoanDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is added to the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoanDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLoanDashboardBinding)DataBindingUtil.<ActivityLoanDashboardBinding>inflate(inflater, R.layout.activity_loan_dashboard, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoanDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoanDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation: null parent and attachToRoot false.
    return (ActivityLoanDashboardBinding)DataBindingUtil.<ActivityLoanDashboardBinding>inflate(inflater, R.layout.activity_loan_dashboard, null, false, bindingComponent);
  }

  public static ActivityLoanDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoanDashboardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view, which must come from activity_loan_dashboard for the cast to hold.
    return (ActivityLoanDashboardBinding)bind(bindingComponent, view, R.layout.activity_loan_dashboard);
  }
}
