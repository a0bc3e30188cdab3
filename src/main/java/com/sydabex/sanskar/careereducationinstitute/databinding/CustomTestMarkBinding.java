/*
 * Declares the binding for a test mark row. It exposes no views and holds a nullable test mark
 * entry for the implementation to display. Its static inflate and bind overloads all target the
 * same layout resource, using the default binding component when none is passed.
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

import com.sydabex.sanskar.careereducationinstitute.R;

import models.TestMarkBean;

public abstract class CustomTestMarkBinding extends ViewDataBinding {
  @Bindable
  protected TestMarkBean mTestMarkBean;

  protected CustomTestMarkBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the entry, sets a dirty bit and schedules a rebind instead of
   * updating the views immediately.
   */
  public abstract void setTestMarkBean(@Nullable TestMarkBean testMarkBean);

  @Nullable
  public TestMarkBean getTestMarkBean() {
    return mTestMarkBean;
  }

  @NonNull
  public static CustomTestMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload and the four-argument one inflate the same
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomTestMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (CustomTestMarkBinding)DataBindingUtil.<CustomTestMarkBinding>inflate(inflater, R.layout.custom_test_mark, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomTestMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomTestMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation: no parent is used, so the caller adds the root view itself.
    return (CustomTestMarkBinding)DataBindingUtil.<CustomTestMarkBinding>inflate(inflater, R.layout.custom_test_mark, null, false, bindingComponent);
  }

  public static CustomTestMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomTestMarkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (CustomTestMarkBinding)bind(bindingComponent, view, R.layout.custom_test_mark);
  }
}
