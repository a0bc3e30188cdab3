/*
 * Declares the binding for an image layout, with a title TextView and two ImageViews exposed as
 * public final fields. There is no bindable variable, so content is set by callers acting on these
 * views directly. Every inflate and bind overload targets the same layout resource and supplies
 * the default binding component when none is given.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

public abstract class CustomShowImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView showImageView;

  @NonNull
  public final TextView titleTextView;

  protected CustomShowImageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImageView, ImageView showImageView,
      TextView titleTextView) {
    // The local field count is passed through unchanged; the implementation in this package passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.showImageView = showImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CustomShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated hierarchy is added to root,
    // following the usual LayoutInflater rule.
    return (CustomShowImageBinding)DataBindingUtil.<CustomShowImageBinding>inflate(inflater, R.layout.custom_show_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so layout parameters from a container are not applied and the root view
    // is not attached.
    return (CustomShowImageBinding)DataBindingUtil.<CustomShowImageBinding>inflate(inflater, R.layout.custom_show_image, null, false, bindingComponent);
  }

  public static CustomShowImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomShowImageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works on a view tree already inflated from the layout, avoiding a second inflation.
    return (CustomShowImageBinding)bind(bindingComponent, view, R.layout.custom_show_image);
  }
}
