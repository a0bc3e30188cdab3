/*
 * Gives typed access to the activity_group_details layout. A group-name TextView, a subject-name
 * TextView, a LinearLayout and a RecyclerView are held as final fields, plus a bindable
 * GroupBinding variable whose values the subclass writes into the two text views. Static inflate
 * overloads create the layout, either under a given parent or detached, and bind overloads wrap a
 * view already inflated from it. Overloads without a DataBindingComponent forward with
 * DataBindingUtil's default. The abstract setter leaves observation and refresh to the concrete
 * subclass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

import databinding.GroupBinding;

public abstract class ActivityGroupDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupNameTextView;

  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subjectNameTextView;

  /**
   * Holds the current bound object, which is null until set; getGroupBinding returns it unchanged.
   */
  @Bindable
  protected GroupBinding mGroupBinding;

  protected ActivityGroupDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView groupNameTextView, LinearLayout mainLinearLayout,
      RecyclerView recyclerView, TextView subjectNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupNameTextView = groupNameTextView;
    this.mainLinearLayout = mainLinearLayout;
    this.recyclerView = recyclerView;
    this.subjectNameTextView = subjectNameTextView;
  }

  /**
   * Implementations must store the value and schedule a rebind so the two text views follow it.
   */
  public abstract void setGroupBinding(@Nullable GroupBinding groupBinding);

  @Nullable
  public GroupBinding getGroupBinding() {
    return mGroupBinding;
  }

  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityGroupDetailsBinding)DataBindingUtil.<ActivityGroupDetailsBinding>inflate(inflater, R.layout.activity_group_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached; the caller must add the returned root to a hierarchy.
    return (ActivityGroupDetailsBinding)DataBindingUtil.<ActivityGroupDetailsBinding>inflate(inflater, R.layout.activity_group_details, null, false, bindingComponent);
  }

  public static ActivityGroupDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGroupDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from activity_group_details for the cast to hold.
    return (ActivityGroupDetailsBinding)bind(bindingComponent, view, R.layout.activity_group_details);
  }
}
