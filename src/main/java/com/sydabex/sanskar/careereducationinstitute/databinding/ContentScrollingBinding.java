/*
 * Base type for the binding of the content_scrolling layout. It exposes the layout's seven views
 * (a LinearLayout, three TextViews, two ImageButtons and a RecyclerView) as final fields, and each
 * is set once in the constructor. Static inflate overloads build the layout from scratch, and bind
 * overloads wrap a view that is already inflated. Every overload without a component argument
 * forwards to its sibling with DataBindingUtil.getDefaultComponent(). The class declares no
 * variables, so a caller only reads the view fields after creation.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.sydabex.sanskar.careereducationinstitute.R;

public abstract class ContentScrollingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout dateLayout;
    @NonNull
    public final android.widget.TextView dateTextView;
    @NonNull
    public final android.support.v7.widget.RecyclerView eventRecyclerView;
    @NonNull
    public final android.widget.ImageButton next;
    @NonNull
    public final android.widget.TextView noEventTV;
    @NonNull
    public final android.widget.ImageButton previous;
    @NonNull
    public final android.widget.TextView tvReport;



    /**
     * The view arguments come in alphabetical order of field name, not layout order, so the
     * subclass must pick each one from the matching bindings slot.
     */
    protected ContentScrollingBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.LinearLayout dateLayout
        , android.widget.TextView dateTextView
        , android.support.v7.widget.RecyclerView eventRecyclerView
        , android.widget.ImageButton next
        , android.widget.TextView noEventTV
        , android.widget.ImageButton previous
        , android.widget.TextView tvReport
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.dateLayout = dateLayout;
        this.dateTextView = dateTextView;
        this.eventRecyclerView = eventRecyclerView;
        this.next = next;
        this.noEventTV = noEventTV;
        this.previous = previous;
        this.tvReport = tvReport;
    }

    @NonNull
    public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so behaviour matches the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root supplies the layout parameters; when attachToRoot is true, the inflated tree is
        // also added to it.
        return android.databinding.DataBindingUtil.<ContentScrollingBinding>inflate(inflater,
                            R.layout.content_scrolling, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater
        ) {
        // The parent-less form; it forwards to the two-argument overload with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null root and false, so the returned view has no parent and the caller must
        // attach it.
        return android.databinding.DataBindingUtil.<ContentScrollingBinding>inflate(inflater,
                            R.layout.content_scrolling, null, false, bindingComponent);
    }
    @NonNull
    public static ContentScrollingBinding bind(@NonNull View view) {
        // Forwards with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentScrollingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the view being inflated from content_scrolling.
        return (ContentScrollingBinding)bind(bindingComponent, view, R.layout.content_scrolling);
    }
}
