/*
 * Maps the select option layout's six id-named views into the base fields and keeps one dirty
 * flag. There are no variables, so each rebind only clears it. The constructor maps 7 slots from
 * the root, passes slots 1 to 6 to the base in its argument order and requests the first rebind.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CustomSelectOptionBindingImpl extends CustomSelectOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 are the title, take photo, choose photo, document layout, choose document
        // and cancel views; slot 0 is the root layout.
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.titleTextView, 1);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.takePhoto_TextView, 2);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.choosePhoto_TextView, 3);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.documentLayout, 4);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.chooseDocument_TextView, 5);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.cancel_TextView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomSelectOptionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomSelectOptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes cancel, choose document, choose photo, document layout, take photo and
        // title in that order, so the slots are passed as 6, 5, 3, 4, 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag. It keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock is all this pass does, so views keep
            // the state they were inflated with.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
