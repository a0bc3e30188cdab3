/*
 * Exposes the two views with ids in the activity_event layout, a RecyclerView and a TextView, as
 * final fields. Static factories either inflate that layout or wrap a view already inflated from
 * it. Each inflate or bind overload without a DataBindingComponent forwards to its counterpart
 * using DataBindingUtil's default component, so each path names the layout id in one place.
 * Results come back typed as this abstract class, and a concrete subclass fills the fields through
 * the protected constructor.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

public abstract class ActivityEventBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView eventRecyclerView;

  @NonNull
  public final TextView tvReport;

  /**
   * Called by the subclass with views it has already looked up; _localFieldCount is the number of
   * observable slots the base class tracks.
   */
  protected ActivityEventBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView eventRecyclerView, TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventRecyclerView = eventRecyclerView;
    this.tvReport = tvReport;
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityEventBinding)DataBindingUtil.<ActivityEventBinding>inflate(inflater, R.layout.activity_event, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return (ActivityEventBinding)DataBindingUtil.<ActivityEventBinding>inflate(inflater, R.layout.activity_event, null, false, bindingComponent);
  }

  public static ActivityEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEventBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Calls ViewDataBinding's protected bind; the view must come from activity_event for the cast
    // to hold.
    return (ActivityEventBinding)bind(bindingComponent, view, R.layout.activity_event);
  }
}
