/*
 * Typed handle for the custom_document_list layout, exposing its close ImageView, RecyclerView and
 * title TextView as final fields set once in the constructor. It declares no bindable variables,
 * so callers fill the list through recyclerView themselves. The inflate overloads use
 * DataBindingUtil's default DataBindingComponent when none is given, and all of them load
 * R.layout.custom_document_list. The bind overloads attach to a view that was already inflated
 * from that layout.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

public abstract class CustomDocumentListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleTextView;

    /**
     * The subclass supplies each view already cast from its bindings slots; _localFieldCount is 0
     * because nothing observable is watched.
     */
    protected CustomDocumentListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                        ImageView closeImageView, RecyclerView recyclerView, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImageView = closeImageView;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static CustomDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null when none has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return (CustomDocumentListBinding) DataBindingUtil.inflate(inflater, R.layout.custom_document_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent, so the returned tree is detached.
        return (CustomDocumentListBinding) DataBindingUtil.inflate(inflater, R.layout.custom_document_list, null, false, bindingComponent);
    }

    public static CustomDocumentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomDocumentListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells ViewDataBinding's static bind which binding class to build for view;
        // the result is cast to this type.
        return (CustomDocumentListBinding) bind(bindingComponent, view, R.layout.custom_document_list);
    }
}
