/*
 * Base for bindings of the custom_show_document_list layout. It holds one LoanDocumentBean and
 * exposes no view fields. The setter is left abstract and the getter returns the stored field. The
 * static inflate and bind overloads fill in DataBindingUtil's default component when none is given
 * and cast DataBindingUtil's result to this type.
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

import models.LoanDocumentBean;

public abstract class CustomShowDocumentListBinding extends ViewDataBinding {
  @Bindable
  protected LoanDocumentBean mLoanDocumentBean;

  protected CustomShowDocumentListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract, so each subclass decides how a new bean reaches the views.
   */
  public abstract void setLoanDocumentBean(@Nullable LoanDocumentBean loanDocumentBean);

  @Nullable
  public LoanDocumentBean getLoanDocumentBean() {
    // Returns the bean last stored by a subclass, or null if none has been stored.
    return mLoanDocumentBean;
  }

  @NonNull
  public static CustomShowDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomShowDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (CustomShowDocumentListBinding)DataBindingUtil.<CustomShowDocumentListBinding>inflate(inflater, R.layout.custom_show_document_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomShowDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomShowDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the caller must add the returned root view.
    return (CustomShowDocumentListBinding)DataBindingUtil.<CustomShowDocumentListBinding>inflate(inflater, R.layout.custom_show_document_list, null, false, bindingComponent);
  }

  public static CustomShowDocumentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomShowDocumentListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of custom_show_document_list for the cast to hold.
    return (CustomShowDocumentListBinding)bind(bindingComponent, view, R.layout.custom_show_document_list);
  }
}
