/*
 * Holds the title, take-photo, choose-photo, choose-document and cancel text views and a document
 * layout from the custom_select_option layout, with static inflate and bind overloads. The
 * overloads without a component pass DataBindingUtil's default one to the fuller overload. That
 * overload inflates custom_select_option through DataBindingUtil and casts the result to this
 * type.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

public abstract class CustomSelectOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView chooseDocumentTextView;

  @NonNull
  public final TextView choosePhotoTextView;

  @NonNull
  public final LinearLayout documentLayout;

  @NonNull
  public final TextView takePhotoTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The six views arrive in the order cancel, choose document, choose photo, document layout, take
   * photo, title. Subclasses must pass them in that order.
   */
  protected CustomSelectOptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cancelTextView, TextView chooseDocumentTextView,
      TextView choosePhotoTextView, LinearLayout documentLayout, TextView takePhotoTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTextView = cancelTextView;
    this.chooseDocumentTextView = chooseDocumentTextView;
    this.choosePhotoTextView = choosePhotoTextView;
    this.documentLayout = documentLayout;
    this.takePhotoTextView = takePhotoTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CustomSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated view
    // as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (CustomSelectOptionBinding)DataBindingUtil.<CustomSelectOptionBinding>inflate(inflater, R.layout.custom_select_option, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses no parent and does not attach, so the caller must add the returned root view.
    return (CustomSelectOptionBinding)DataBindingUtil.<CustomSelectOptionBinding>inflate(inflater, R.layout.custom_select_option, null, false, bindingComponent);
  }

  public static CustomSelectOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomSelectOptionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of custom_select_option for the cast to hold.
    return (CustomSelectOptionBinding)bind(bindingComponent, view, R.layout.custom_select_option);
  }
}
