/*
 * Shows one loan document bean's document name in a single TextView that forms the whole layout.
 * The setter stores the bean, sets a dirty bit and requests a rebind; executeBindings later takes
 * and clears the bits under the object's lock and writes the text. The constructor calls
 * invalidateAll, so a first bind is always scheduled even when no bean is set.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CustomShowDocumentListBindingImpl extends CustomShowDocumentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public CustomShowDocumentListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, so index 0 holds the root TextView; there are no includes or id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CustomShowDocumentListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is handled; any other id returns false and changes nothing.
        if (9 == variableId) {
            setLoanDocumentBean((models.LoanDocumentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoanDocumentBean(@Nullable models.LoanDocumentBean LoanDocumentBean) {
        this.mLoanDocumentBean = LoanDocumentBean;
        synchronized(this) {
            // If the first bind is still pending, the flags go from 0x2 to 0x3, and one pass then
            // sees 0x3 & 0x3 = 3 and binds once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a setter call during the bind sets a
            // fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loanDocumentBeanDocname = null;
        models.LoanDocumentBean loanDocumentBean = mLoanDocumentBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the name null, and null is what the TextView receives.
                if (loanDocumentBean != null) {
                    // read loanDocumentBean.docname
                    loanDocumentBeanDocname = loanDocumentBean.getDocname();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, loanDocumentBeanDocname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loanDocumentBean
        flag 1 (0x2L): null
    flag mapping end*/
}
