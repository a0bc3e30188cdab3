/*
 * Fills one document row from a LoanDocumentBean. setLoanDocumentBean stores the bean, sets dirty
 * bit 0x1, notifies property 9 and requests a rebind. executeBindings later copies the bean's
 * docname into the RadioButton text and its selected flag into the checked state. The setter,
 * invalidateAll, hasPendingBindings and executeBindings all share mDirtyFlags under the object
 * lock. Because the constructor calls invalidateAll, the row is bound even before a bean is set.
 * setVariable sends variable id 9 to the setter.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class CustomDocumentBindingImpl extends CustomDocumentBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is needed: the only bound view is the root RadioButton, which sits at slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public CustomDocumentBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One slot, filled with the root RadioButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CustomDocumentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[0]
            );
        this.documentRadioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag from the mapping, and executeBindings tests 0x3,
                // so it triggers the same text and check update as a bean change.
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
        // 9 is the variable id of loanDocumentBean
        if (9 == variableId) {
            setLoanDocumentBean((models.LoanDocumentBean) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoanDocumentBean(@Nullable models.LoanDocumentBean LoanDocumentBean) {
        this.mLoanDocumentBean = LoanDocumentBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 9 are told before the rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String loanDocumentBeanName = null;
        boolean loanDocumentBeanSelected = false;
        models.LoanDocumentBean loanDocumentBean = mLoanDocumentBean;

        // 0x3 covers both the bean bit and the invalidate-all bit; for example, after the
        // constructor the mask is 0x2, a setLoanDocumentBean call ORs in 0x1 to give 0x3, and both
        // branches run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the name stays null and selected stays false, so the row shows
                // blank text and is unchecked.
                if (loanDocumentBean != null) {
                    // read loanDocumentBean.docname
                    loanDocumentBeanName = loanDocumentBean.getDocname();
                    // read loanDocumentBean.selected
                    loanDocumentBeanSelected = loanDocumentBean.isSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.documentRadioButton, loanDocumentBeanName);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.documentRadioButton, loanDocumentBeanSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loanDocumentBean
        flag 1 (0x2L): null
    flag mapping end*/
}
