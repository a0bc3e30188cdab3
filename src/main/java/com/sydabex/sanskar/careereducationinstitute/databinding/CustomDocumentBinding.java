/*
 * Typed handle for the custom_document layout, exposing its RadioButton and a bindable
 * LoanDocumentBean. The subclass implements setLoanDocumentBean and pushes the bean into the view.
 * Every inflate overload ends in DataBindingUtil.inflate with R.layout.custom_document, using the
 * DataBindingComponent the caller passes or, when none is passed, DataBindingUtil's default. The
 * bind overloads do the same for a view that was already inflated from that layout. Callers reach
 * the view through the public final field instead of looking it up by id.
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
import android.widget.RadioButton;

import com.sydabex.sanskar.careereducationinstitute.R;

import models.LoanDocumentBean;

public abstract class CustomDocumentBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton documentRadioButton;
    @Bindable
    protected LoanDocumentBean mLoanDocumentBean;

    protected CustomDocumentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                    RadioButton documentRadioButton) {
        // _localFieldCount is the number of observable objects the subclass watches; the subclass
        // passes 0 for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.documentRadioButton = documentRadioButton;
    }

    public abstract void setLoanDocumentBean(@Nullable LoanDocumentBean loanDocumentBean);

    @Nullable
    public LoanDocumentBean getLoanDocumentBean() {
        return mLoanDocumentBean;
    }

    @NonNull
    public static CustomDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the inflated tree is
        // returned without being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CustomDocumentBinding) DataBindingUtil.inflate(inflater, R.layout.custom_document, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false, so the view comes back detached and the caller adds
        // it where needed.
        return (CustomDocumentBinding) DataBindingUtil.inflate(inflater, R.layout.custom_document, null, false, bindingComponent);
    }

    public static CustomDocumentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomDocumentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes the custom_document layout id to ViewDataBinding's static bind, then casts the
        // result to this type.
        return (CustomDocumentBinding) bind(bindingComponent, view, R.layout.custom_document);
    }
}
