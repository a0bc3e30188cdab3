/*
 * Exposes the RecyclerView of the activity_subject_communication layout as a typed field and
 * offers static ways to obtain the binding. The inflate overloads build the view tree from the
 * layout, and the bind overloads attach to a tree that already exists. Each shorter overload
 * supplies DataBindingUtil's default component and delegates. As a result, only the two long
 * inflate forms and the long bind form call into the library.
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

import com.sydabex.sanskar.careereducationinstitute.R;

public abstract class ActivitySubjectCommunicationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount tells the base class how many observable fields it must track. The
   * recyclerView argument is stored once and never replaced, since the field is final.
   */
  protected ActivitySubjectCommunicationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySubjectCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubjectCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing root gives the top view that parent's layout params, and attachToRoot decides
    // whether the view is also added to it. Each inflate and bind overload names
    // activity_subject_communication, so renaming the layout means changing all of them together.
    return (ActivitySubjectCommunicationBinding)DataBindingUtil.<ActivitySubjectCommunicationBinding>inflate(inflater, R.layout.activity_subject_communication, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySubjectCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubjectCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root the layout_ attributes of the top view are not resolved, so the caller sets
    // layout params when it adds the view.
    return (ActivitySubjectCommunicationBinding)DataBindingUtil.<ActivitySubjectCommunicationBinding>inflate(inflater, R.layout.activity_subject_communication, null, false, bindingComponent);
  }

  public static ActivitySubjectCommunicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySubjectCommunicationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Meant for a view inflated from activity_subject_communication; the base result is cast to
    // this type.
    return (ActivitySubjectCommunicationBinding)bind(bindingComponent, view, R.layout.activity_subject_communication);
  }
}
