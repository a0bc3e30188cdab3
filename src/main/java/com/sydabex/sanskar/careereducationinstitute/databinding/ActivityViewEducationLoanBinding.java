/*
 * Base type for the binding of the activity_view_education_loan layout. It exposes the layout's
 * RecyclerView as a final field and offers static factories that either inflate the layout or
 * attach to a view that already exists. Each inflate or bind overload without a component argument
 * forwards to its sibling with DataBindingUtil.getDefaultComponent(), so the component-taking
 * versions do the work through DataBindingUtil.inflate or ViewDataBinding.bind. The concrete
 * subclass passes the view to the constructor.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.sydabex.sanskar.careereducationinstitute.R;

public abstract class ActivityViewEducationLoanBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;



    /**
     * localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
     * no fields.
     */
    protected ActivityViewEducationLoanBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityViewEducationLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so behaviour matches the four-argument overload called with
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityViewEducationLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root supplies the layout parameters and, when attachToRoot is true, becomes the parent
        // that the new tree is added to.
        return android.databinding.DataBindingUtil.<ActivityViewEducationLoanBinding>inflate(inflater,
                            R.layout.activity_view_education_loan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityViewEducationLoanBinding inflate(@NonNull LayoutInflater inflater
        ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityViewEducationLoanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return android.databinding.DataBindingUtil.<ActivityViewEducationLoanBinding>inflate(inflater,
                            R.layout.activity_view_education_loan, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityViewEducationLoanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityViewEducationLoanBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Looks up the binding for a view already inflated from activity_view_education_loan; the
        // cast relies on the view coming from that layout.
        return (ActivityViewEducationLoanBinding)bind(bindingComponent, view, R.layout.activity_view_education_loan);
    }
}
