/*
 * Declares the typed view references for the row_event layout and the static entry points that
 * inflate or bind that layout. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.row_event, and the overloads without a component use the default component. The bind
 * overloads attach to a view that already exists. The constructor only stores the views that a
 * concrete subclass extracts.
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
 * The views are public and final. Callers set text on them directly, since the layout declares no
 * binding variables for them.
 */
public abstract class RowEventBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout mainLinearLayout;
    @NonNull
    public final android.widget.TextView tvEventDate;
    @NonNull
    public final android.widget.TextView tvEventName;
    @NonNull
    public final android.widget.TextView tvEventTime;
    @NonNull
    public final android.widget.TextView tvInvitedBy;
    @NonNull
    public final View viewLine1;


    /**
     * localFieldCount is passed to the base class as the number of observed objects. The subclass
     * passes 0.
     */
    protected RowEventBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout mainLinearLayout
        , android.widget.TextView tvEventDate
        , android.widget.TextView tvEventName
        , android.widget.TextView tvEventTime
        , android.widget.TextView tvInvitedBy
        , View viewLine1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mainLinearLayout = mainLinearLayout;
        this.tvEventDate = tvEventDate;
        this.tvEventName = tvEventName;
        this.tvEventTime = tvEventTime;
        this.tvInvitedBy = tvInvitedBy;
        this.viewLine1 = viewLine1;
    }

    /**
     * Uses the default DataBindingComponent. Whether the row is attached to root is left to
     * attachToRoot.
     */
    @NonNull
    public static RowEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes that the layout resolves to a RowEventBinding subclass.
        return (RowEventBinding) DataBindingUtil.inflate(inflater, R.layout.row_event, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the returned root is not attached to any ViewGroup.
     */
    @NonNull
    public static RowEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null root with false means the layout params from the XML root are not resolved
        // against a parent.
        return (RowEventBinding) DataBindingUtil.inflate(inflater, R.layout.row_event, null, false, bindingComponent);
    }

    public static RowEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a row_event layout, because the lookup is keyed to
     * R.layout.row_event.
     */
    public static RowEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RowEventBinding) bind(bindingComponent, view, R.layout.row_event);
    }
}
