/*
 * Declares the binding for the fees row layout: four layout views exposed as public final fields
 * and a nullable fee entry for the implementing class to display. The static inflate and bind
 * methods all resolve to the same layout resource, filling in the default binding component when
 * none is passed. Only the setter is left abstract; the implementing class stores the entry and
 * schedules a rebind.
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
import android.widget.TableLayout;
import android.widget.TableRow;

import com.sydabex.sanskar.careereducationinstitute.R;

import models.FeesBean;

public abstract class CustomShowFeesBinding extends ViewDataBinding {
  @NonNull
  public final TableRow chequeDateLayout;

  @NonNull
  public final TableRow chequeNoLayout;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TableRow txnIdLayout;

  /**
   * Set by setFeesBean; the getter returns whatever was last stored, or null before any call.
   */
  @Bindable
  protected FeesBean.LstBean mFeesBean;

  protected CustomShowFeesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TableRow chequeDateLayout, TableRow chequeNoLayout,
      TableLayout tableLayout, TableRow txnIdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chequeDateLayout = chequeDateLayout;
    this.chequeNoLayout = chequeNoLayout;
    this.tableLayout = tableLayout;
    this.txnIdLayout = txnIdLayout;
  }

  public abstract void setFeesBean(@Nullable FeesBean.LstBean feesBean);

  @Nullable
  public FeesBean.LstBean getFeesBean() {
    return mFeesBean;
  }

  @NonNull
  public static CustomShowFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomShowFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (CustomShowFeesBinding)DataBindingUtil.<CustomShowFeesBinding>inflate(inflater, R.layout.custom_show_fees, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomShowFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomShowFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and never attaches, so the caller must add the root view itself.
    return (CustomShowFeesBinding)DataBindingUtil.<CustomShowFeesBinding>inflate(inflater, R.layout.custom_show_fees, null, false, bindingComponent);
  }

  public static CustomShowFeesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomShowFeesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to a view tree already inflated from this layout, and casts the result to this type.
    return (CustomShowFeesBinding)bind(bindingComponent, view, R.layout.custom_show_fees);
  }
}
