/*
 * Declares the binding for a subject-wise attendance row. The layout exposes no view fields, only
 * a nullable report entry that the implementing class displays. The static inflate and bind
 * overloads all resolve to the same layout resource and use the default binding component when
 * none is passed.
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

import models.SubjectWiseReportBean;

public abstract class CustomSubjectWiseXmlBinding extends ViewDataBinding {
  @Bindable
  protected SubjectWiseReportBean.TableBean mSubjectWiseReportBean;

  protected CustomSubjectWiseXmlBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // No view fields are passed up; all bound views stay private in the implementation.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the entry, marks it dirty and requests a rebind rather than writing
   * the views at once.
   */
  public abstract void setSubjectWiseReportBean(@Nullable SubjectWiseReportBean.TableBean subjectWiseReportBean);

  @Nullable
  public SubjectWiseReportBean.TableBean getSubjectWiseReportBean() {
    return mSubjectWiseReportBean;
  }

  @NonNull
  public static CustomSubjectWiseXmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomSubjectWiseXmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (CustomSubjectWiseXmlBinding)DataBindingUtil.<CustomSubjectWiseXmlBinding>inflate(inflater, R.layout.custom_subject_wise_xml, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomSubjectWiseXmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomSubjectWiseXmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return (CustomSubjectWiseXmlBinding)DataBindingUtil.<CustomSubjectWiseXmlBinding>inflate(inflater, R.layout.custom_subject_wise_xml, null, false, bindingComponent);
  }

  public static CustomSubjectWiseXmlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomSubjectWiseXmlBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Reuses an already-inflated view tree instead of inflating again.
    return (CustomSubjectWiseXmlBinding)bind(bindingComponent, view, R.layout.custom_subject_wise_xml);
  }
}
