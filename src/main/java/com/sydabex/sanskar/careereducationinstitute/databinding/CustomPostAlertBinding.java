/*
 * Holds the two buttons of the custom_post_alert layout and provides static ways to inflate that
 * layout or attach to one already inflated. The overloads that have no component fill in
 * DataBindingUtil's default component and call the fuller form. That form asks DataBindingUtil for
 * the layout and casts the result to this type.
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

import com.sydabex.sanskar.careereducationinstitute.R;

public abstract class CustomPostAlertBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * Subclasses pass the two buttons after locating them; the final fields are set only here.
   */
  protected CustomPostAlertBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnNo, Button btnYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @NonNull
  public static CustomPostAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomPostAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (CustomPostAlertBinding)DataBindingUtil.<CustomPostAlertBinding>inflate(inflater, R.layout.custom_post_alert, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomPostAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomPostAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given and nothing is attached, so the caller must place the returned root.
    return (CustomPostAlertBinding)DataBindingUtil.<CustomPostAlertBinding>inflate(inflater, R.layout.custom_post_alert, null, false, bindingComponent);
  }

  public static CustomPostAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view should be the root of custom_post_alert, since the result is cast to this type.
   */
  public static CustomPostAlertBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (CustomPostAlertBinding)bind(bindingComponent, view, R.layout.custom_post_alert);
  }
}
