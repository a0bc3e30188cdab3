/*
 * Base type for the binding of a layout that shows one StudentBean in a card with several images,
 * a count label and a name label. The layout's views are final fields, and the bean is a bindable
 * field read through getStudentBean and written through the abstract setStudentBean, which the
 * concrete class implements. Static inflate overloads create the layout, and bind overloads wrap a
 * view that already exists. Each overload without a component argument forwards to its sibling
 * with DataBindingUtil.getDefaultComponent(), so the component-taking versions call
 * DataBindingUtil.inflate or ViewDataBinding.bind.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.sydabex.sanskar.careereducationinstitute.R;

import models.StudentBean;

public abstract class CustomActiveInactiveAccountBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout accountLayout;
    @NonNull
    public final android.widget.ImageView activeImage;
    @NonNull
    public final android.widget.RelativeLayout countRelativeLayout;
    @NonNull
    public final android.widget.TextView countTextView;
    @NonNull
    public final android.widget.ImageView deleteAccountImage;
    @NonNull
    public final android.widget.ImageView primaryAccountImage;
    @NonNull
    public final android.widget.TextView studentNameTextView;
    @Bindable
    protected StudentBean mStudentBean;


    /**
     * The views are given in alphabetical order of field name, so the subclass must match each one
     * to its bindings slot.
     */
    protected CustomActiveInactiveAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.LinearLayout accountLayout
        , android.widget.ImageView activeImage
        , android.widget.RelativeLayout countRelativeLayout
        , android.widget.TextView countTextView
        , android.widget.ImageView deleteAccountImage
        , android.widget.ImageView primaryAccountImage
        , android.widget.TextView studentNameTextView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.accountLayout = accountLayout;
        this.activeImage = activeImage;
        this.countRelativeLayout = countRelativeLayout;
        this.countTextView = countTextView;
        this.deleteAccountImage = deleteAccountImage;
        this.primaryAccountImage = primaryAccountImage;
        this.studentNameTextView = studentNameTextView;
    }
    //variable getters
    @Nullable
    public StudentBean getStudentBean() { return mStudentBean; }
    //setters
    public abstract void setStudentBean(@Nullable StudentBean StudentBean);

    @NonNull
    public static CustomActiveInactiveAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomActiveInactiveAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root supplies the layout parameters and, when attachToRoot is true, receives the
        // inflated tree as a child.
        return android.databinding.DataBindingUtil.<CustomActiveInactiveAccountBinding>inflate(inflater,
                            R.layout.custom_active_inactive_account, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomActiveInactiveAccountBinding inflate(@NonNull LayoutInflater inflater
        ) {
        // Parent-less form; it forwards with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomActiveInactiveAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null root and no attach, so the caller must add the returned view
        // itself.
        return android.databinding.DataBindingUtil.<CustomActiveInactiveAccountBinding>inflate(inflater,
                            R.layout.custom_active_inactive_account, null, false, bindingComponent);
    }
    @NonNull
    public static CustomActiveInactiveAccountBinding bind(@NonNull View view) {
        // Forwards with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomActiveInactiveAccountBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the view coming from custom_active_inactive_account.
        return (CustomActiveInactiveAccountBinding)bind(bindingComponent, view, R.layout.custom_active_inactive_account);
    }
}
