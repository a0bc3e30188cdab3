/*
 * Exposes the views of the dialog_add_titlebar layout as typed final fields (four buttons, a note
 * text view and a recycler view) and creates instances through static inflate and bind entry
 * points. Each overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its sibling that takes one. Those sibling methods hand the layout id to the
 * data-binding library, which builds the binding for that layout. The constructor is protected, so
 * a subclass looks up the views and passes them in; they stay fixed for the binding's lifetime.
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
import android.widget.Button;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

public abstract class DialogAddTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddAbsenteeForm;

  @NonNull
  public final Button btnAddAccount;

  @NonNull
  public final Button btnFeedbackBox;

  @NonNull
  public final Button btnViewFeedbackBox;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks; the views
   * are stored as passed, already cast to their widget types.
   */
  protected DialogAddTitlebarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnAddAbsenteeForm, Button btnAddAccount, Button btnFeedbackBox,
      Button btnViewFeedbackBox, TextView noteTextView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAbsenteeForm = btnAddAbsenteeForm;
    this.btnAddAccount = btnAddAccount;
    this.btnFeedbackBox = btnFeedbackBox;
    this.btnViewFeedbackBox = btnViewFeedbackBox;
    this.noteTextView = noteTextView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogAddTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params. The cast narrows the library's generic result to this type.
    return (DialogAddTitlebarBinding)DataBindingUtil.<DialogAddTitlebarBinding>inflate(inflater, R.layout.dialog_add_titlebar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogAddTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false mean no parent layout params are applied, and the caller must add
    // getRoot() to a parent itself.
    return (DialogAddTitlebarBinding)DataBindingUtil.<DialogAddTitlebarBinding>inflate(inflater, R.layout.dialog_add_titlebar, null, false, bindingComponent);
  }

  public static DialogAddTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAddTitlebarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a dialog_add_titlebar layout. The library either returns the
    // binding already tagged on it or creates one for that layout id.
    return (DialogAddTitlebarBinding)bind(bindingComponent, view, R.layout.dialog_add_titlebar);
  }
}
