/*
 * Declares typed references to the four views of the view_attachment_title_dialog layout and the
 * static factories that produce them. The inflate overloads all resolve the layout through
 * DataBindingUtil with R.layout.view_attachment_title_dialog. Overloads that do not take a
 * DataBindingComponent fall back to the default component. The bind overloads wrap a view that has
 * already been inflated. Subclasses extract the views and pass them to the protected constructor,
 * which stores them in the public final fields.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydabex.sanskar.careereducationinstitute.R;

/**
 * Callers reach the title, attachment text, close icon and the RelativeLayout directly through
 * these fields.
 */
public abstract class ViewAttachmentTitleDialogBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView attachmentTextTV;
    @NonNull
    public final android.widget.ImageView closeImageView;
    @NonNull
    public final android.widget.RelativeLayout searchLayout;
    @NonNull
    public final android.widget.TextView titleTextView;


    /**
     * localFieldCount goes to the base class as the number of observed objects for this binding.
     */
    protected ViewAttachmentTitleDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView attachmentTextTV
        , android.widget.ImageView closeImageView
        , android.widget.RelativeLayout searchLayout
        , android.widget.TextView titleTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.attachmentTextTV = attachmentTextTV;
        this.closeImageView = closeImageView;
        this.searchLayout = searchLayout;
        this.titleTextView = titleTextView;
    }

    /**
     * Delegates with the default component, keeping the caller's root and attachToRoot.
     */
    @NonNull
    public static ViewAttachmentTitleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewAttachmentTitleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the layout mapping to a ViewAttachmentTitleDialogBinding subclass.
        return (ViewAttachmentTitleDialogBinding) DataBindingUtil.inflate(inflater, R.layout.view_attachment_title_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewAttachmentTitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewAttachmentTitleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null root, the XML root's layout params are not resolved against any parent.
        return (ViewAttachmentTitleDialogBinding) DataBindingUtil.inflate(inflater, R.layout.view_attachment_title_dialog, null, false, bindingComponent);
    }

    public static ViewAttachmentTitleDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of the view_attachment_title_dialog layout, because the lookup
     * uses that layout id.
     */
    public static ViewAttachmentTitleDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ViewAttachmentTitleDialogBinding) bind(bindingComponent, view, R.layout.view_attachment_title_dialog);
    }
}
