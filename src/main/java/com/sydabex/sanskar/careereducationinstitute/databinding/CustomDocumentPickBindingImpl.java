/*
 * Wires the custom_document_pick layout by mapping nine view ids to slots 1 to 9. mapBindings
 * fills a ten-slot array whose slot 0 is the root LinearLayout, and the private constructor passes
 * the cast views to the base with one observable local field. setVariable sends variable id 27 to
 * setEducationLoanBinding, which only stores the object. onFieldChange sends changes on local
 * field 0 to onChangeEducationLoanBinding, which sets dirty bit 0x1 for fieldId 0. executeBindings
 * takes and clears the mask under the object lock but writes no view.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import databinding.EducationLoanBinding;

public class CustomDocumentPickBindingImpl extends CustomDocumentPickBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot value is the bindings index the private constructor casts; for example
        // submitButton is slot 9, and it becomes the Button at bindings[9].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.cardView, 1);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.linearLayout, 2);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.titleTextView, 3);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.closeImageView, 4);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.recyclerView, 5);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.f, 6);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.chooseFileButton, 7);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.fileNameTextView, 8);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.submitButton, 9);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomDocumentPickBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Size 10 is the root at slot 0 plus the nine listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CustomDocumentPickBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the EducationLoanBinding, and onFieldChange matches it
        // with case 0.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.CardView) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, which leaves 0x1 free to flag
                // educationLoanBinding changes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the variable id of educationLoanBinding
        if (27 == variableId) {
            setEducationLoanBinding((EducationLoanBinding) variable);
        }
        else {
            // Any id other than 27 is refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEducationLoanBinding(@Nullable EducationLoanBinding EducationLoanBinding) {
        // Only the reference is stored: no dirty bit is set, no property is notified and no rebind
        // is requested.
        this.mEducationLoanBinding = EducationLoanBinding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only watched object; every other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeEducationLoanBinding((EducationLoanBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEducationLoanBinding(EducationLoanBinding EducationLoanBinding, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is data binding's id for a change to any property of the object; specific
            // property ids reach the final return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that the change needs a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed under the object lock, so bits set by
        // onChangeEducationLoanBinding or invalidateAll are consumed here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): educationLoanBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
