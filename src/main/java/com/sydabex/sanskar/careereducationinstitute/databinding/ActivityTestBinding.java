/*
 * Declares the typed binding for the activity_test layout: a RecyclerView field and one bindable
 * variable of type databinding.TestBinding, whose setter is abstract and left to a subclass.
 * Callers obtain an instance through the inflate or bind overloads. Each shorter form supplies
 * DataBindingUtil's default component and delegates to a longer one.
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

import com.sydabex.sanskar.careereducationinstitute.R;

import databinding.TestBinding;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected TestBinding mTestBinding;

  protected ActivityTestBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setTestBinding(@Nullable TestBinding testBinding);

  @Nullable
  public TestBinding getTestBinding() {
    // Returns whatever value was last stored, or null if none has been set.
    return mTestBinding;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing root lets the top view take its layout params from that parent, and attachToRoot
    // decides whether the view is also added to it.
    return (ActivityTestBinding)DataBindingUtil.<ActivityTestBinding>inflate(inflater, R.layout.activity_test, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root and attachToRoot false, the view is returned detached and without parent
    // layout params.
    return (ActivityTestBinding)DataBindingUtil.<ActivityTestBinding>inflate(inflater, R.layout.activity_test, null, false, bindingComponent);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTestBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Meant for a view inflated from activity_test; the base result is cast to this type.
    return (ActivityTestBinding)bind(bindingComponent, view, R.layout.activity_test);
  }
}
