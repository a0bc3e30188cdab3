/*
 * Typed handle for the custom_document_pick layout, holding nine view fields and one bindable
 * variable, an EducationLoanBinding. The subclass implements setEducationLoanBinding and watches
 * that object as its single observable field. Static inflate overloads use DataBindingUtil's
 * default component unless one is passed, and all of them load R.layout.custom_document_pick. The
 * bind overloads wrap a view that was already inflated from that layout and cast the result to
 * this type. The views are final and assigned once, so callers can keep the references for the
 * binding's whole life.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

import databinding.EducationLoanBinding;

public abstract class CustomDocumentPickBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Button chooseFileButton;
    @NonNull
    public final ImageView closeImageView;
    @NonNull
    public final LinearLayout f;
    @NonNull
    public final TextView fileNameTextView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView titleTextView;
    @Bindable
    protected EducationLoanBinding mEducationLoanBinding;

    /**
     * The subclass passes views already cast from its bindings slots in this parameter order;
     * reordering the parameters without the subclass's argument list would cross views of the same
     * type, for example swapping the two Buttons or the two LinearLayouts.
     */
    protected CustomDocumentPickBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                        CardView cardView, Button chooseFileButton, ImageView closeImageView, LinearLayout f,
                                        TextView fileNameTextView, LinearLayout linearLayout, RecyclerView recyclerView, Button submitButton,
                                        TextView titleTextView) {
        // _localFieldCount is 1 here, the slot the subclass uses for the watched
        // EducationLoanBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.chooseFileButton = chooseFileButton;
        this.closeImageView = closeImageView;
        this.f = f;
        this.fileNameTextView = fileNameTextView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
        this.titleTextView = titleTextView;
    }

    /**
     * Implemented by the subclass, which decides whether setting it marks anything dirty.
     */
    public abstract void setEducationLoanBinding(@Nullable EducationLoanBinding educationLoanBinding);

    @Nullable
    public EducationLoanBinding getEducationLoanBinding() {
        return mEducationLoanBinding;
    }

    @NonNull
    public static CustomDocumentPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDocumentPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the tree is returned
        // detached.
        return (CustomDocumentPickBinding) DataBindingUtil.inflate(inflater, R.layout.custom_document_pick, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomDocumentPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDocumentPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false, so the caller places the returned root, for example
        // as dialog content.
        return (CustomDocumentPickBinding) DataBindingUtil.inflate(inflater, R.layout.custom_document_pick, null, false, bindingComponent);
    }

    public static CustomDocumentPickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomDocumentPickBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding's static bind builds the binding for the layout id, and the result is
        // cast to this type.
        return (CustomDocumentPickBinding) bind(bindingComponent, view, R.layout.custom_document_pick);
    }
}
