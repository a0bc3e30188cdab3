/*
 * Holds a close image, a search button and a start date text field from the custom_select_date_xml
 * layout, with static inflate and bind overloads. The overloads that take no component supply
 * DataBindingUtil's default one and delegate to the fuller overload. That overload inflates
 * through DataBindingUtil and casts the result to this type.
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
import android.widget.EditText;
import android.widget.ImageView;

import com.sydabex.sanskar.careereducationinstitute.R;

public abstract class CustomSelectDateXmlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final EditText startDateEditText;

  /**
   * Arguments arrive in the order close image, search button, start date field. Subclasses must
   * keep that order when they pass the located views.
   */
  protected CustomSelectDateXmlBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImageView, Button searchBtn,
      EditText startDateEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.searchBtn = searchBtn;
    this.startDateEditText = startDateEditText;
  }

  @NonNull
  public static CustomSelectDateXmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomSelectDateXmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (CustomSelectDateXmlBinding)DataBindingUtil.<CustomSelectDateXmlBinding>inflate(inflater, R.layout.custom_select_date_xml, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomSelectDateXmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomSelectDateXmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the inflated root gets no layout parameters from a parent and is not
    // attached.
    return (CustomSelectDateXmlBinding)DataBindingUtil.<CustomSelectDateXmlBinding>inflate(inflater, R.layout.custom_select_date_xml, null, false, bindingComponent);
  }

  public static CustomSelectDateXmlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of this layout, since the cast expects DataBindingUtil to return this
   * binding type.
   */
  public static CustomSelectDateXmlBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (CustomSelectDateXmlBinding)bind(bindingComponent, view, R.layout.custom_select_date_xml);
  }
}
