/*
 * Declares the binding for the custom_loan_list layout: a CardView, an ImageView, and a bindable
 * LoanListBean whose setter is abstract and left to the implementing class. Callers reach the
 * views through the final fields after inflating the item with one of the inflate overloads, or
 * after wrapping an existing item with bind. Each shorter overload passes DataBindingUtil's
 * default component to a longer one.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sydabex.sanskar.careereducationinstitute.R;

import models.LoanListBean;

public abstract class CustomLoanListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView viewDocumentImageView;

  /**
   * Starts null and is returned unchanged by getLoanListBean. Being protected, it can be written
   * only from this class, its subclasses or its package.
   */
  @Bindable
  protected LoanListBean mLoanListBean;

  protected CustomLoanListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView viewDocumentImageView) {
    // Fields are stored exactly as passed, so the @NonNull marks rely on the subclass passing
    // views that the layout contains.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.viewDocumentImageView = viewDocumentImageView;
  }

  public abstract void setLoanListBean(@Nullable LoanListBean loanListBean);

  @Nullable
  public LoanListBean getLoanListBean() {
    return mLoanListBean;
  }

  @NonNull
  public static CustomLoanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomLoanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a parent given as root and attachToRoot false, the item picks up that parent's layout
    // params but is not added to it.
    return (CustomLoanListBinding)DataBindingUtil.<CustomLoanListBinding>inflate(inflater, R.layout.custom_loan_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomLoanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomLoanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Without a parent, the item's layout_ attributes have nothing to resolve against, so the
    // caller supplies layout params when it adds the view.
    return (CustomLoanListBinding)DataBindingUtil.<CustomLoanListBinding>inflate(inflater, R.layout.custom_loan_list, null, false, bindingComponent);
  }

  public static CustomLoanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomLoanListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from custom_loan_list; the base result is cast to this type.
    return (CustomLoanListBinding)bind(bindingComponent, view, R.layout.custom_loan_list);
  }
}
