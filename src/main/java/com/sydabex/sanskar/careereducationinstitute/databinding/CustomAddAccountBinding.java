/*
 * Base type for the binding of the custom_add_account layout. It exposes a button, an image, two
 * EditTexts and two TextViews as final fields set once by the constructor, and it declares no
 * variables. Static inflate overloads create the layout, and bind overloads wrap a view inflated
 * from it. Each overload without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(), so the component-taking versions do the work through
 * DataBindingUtil.inflate or ViewDataBinding.bind.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

public abstract class CustomAddAccountBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnEnter;
    @NonNull
    public final android.widget.ImageView closeImageView;
    @NonNull
    public final android.widget.EditText etUserName;
    @NonNull
    public final android.widget.EditText etUserPassword;
    @NonNull
    public final TextView noteTextView;
    @NonNull
    public final TextView titleTextView;



    /**
     * The views come in alphabetical order of field name, so a concrete subclass must pass each
     * one from the matching slot of its mapped view array.
     */
    protected CustomAddAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.Button btnEnter
        , android.widget.ImageView closeImageView
        , android.widget.EditText etUserName
        , android.widget.EditText etUserPassword
        , TextView noteTextView
        , TextView titleTextView
        ) {
        // localFieldCount tells ViewDataBinding how many observable fields a subclass will track.
        super(bindingComponent, root_, localFieldCount);
        this.btnEnter = btnEnter;
        this.closeImageView = closeImageView;
        this.etUserName = etUserName;
        this.etUserPassword = etUserPassword;
        this.noteTextView = noteTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static CustomAddAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so behaviour matches the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomAddAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root supplies the layout parameters and, when attachToRoot is true, becomes the parent
        // of the inflated tree.
        return android.databinding.DataBindingUtil.<CustomAddAccountBinding>inflate(inflater,
                            R.layout.custom_add_account, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomAddAccountBinding inflate(@NonNull LayoutInflater inflater
        ) {
        // Parent-less form; it forwards with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomAddAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null root and false mean the returned view has no parent until the caller adds it.
        return android.databinding.DataBindingUtil.<CustomAddAccountBinding>inflate(inflater,
                            R.layout.custom_add_account, null, false, bindingComponent);
    }
    @NonNull
    public static CustomAddAccountBinding bind(@NonNull View view) {
        // Forwards with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomAddAccountBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the view being inflated from custom_add_account.
        return (CustomAddAccountBinding)bind(bindingComponent, view, R.layout.custom_add_account);
    }
}
