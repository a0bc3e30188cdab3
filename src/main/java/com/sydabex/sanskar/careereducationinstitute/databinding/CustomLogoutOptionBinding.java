/*
 * Holds the title, message and yes/no button views of the custom_logout_option layout and offers
 * static inflate and bind entry points. Each overload that has no component argument passes
 * DataBindingUtil's default component to the fuller overload. That overload asks DataBindingUtil
 * for the layout and casts the result to this type.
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
import android.widget.Button;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

public abstract class CustomLogoutOptionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Subclasses call this with views they have already located. The fields are final, so they are
   * set once here and never reassigned.
   */
  protected CustomLogoutOptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnNo, Button btnYes, TextView messageTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * root is the intended parent; when attachToRoot is true the inflated views are added to it.
   */
  @NonNull
  public static CustomLogoutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomLogoutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (CustomLogoutOptionBinding)DataBindingUtil.<CustomLogoutOptionBinding>inflate(inflater, R.layout.custom_logout_option, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomLogoutOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view to
   * a hierarchy.
   */
  @NonNull
  public static CustomLogoutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (CustomLogoutOptionBinding)DataBindingUtil.<CustomLogoutOptionBinding>inflate(inflater, R.layout.custom_logout_option, null, false, bindingComponent);
  }

  /**
   * view must be the root of a custom_logout_option layout, since the returned binding is cast to
   * this type.
   */
  public static CustomLogoutOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomLogoutOptionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (CustomLogoutOptionBinding)bind(bindingComponent, view, R.layout.custom_logout_option);
  }
}
