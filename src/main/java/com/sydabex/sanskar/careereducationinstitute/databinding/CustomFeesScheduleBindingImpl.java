/*
 * Concrete binding for a fees schedule row. The constructor gets the root and three TextViews from
 * mapBindings. Calling setFeesScheduleBean, or setVariable with id 20, stores the bean, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then reads the installment number, due date and
 * amount from the bean and writes them into the installment, last date and amount views.
 * invalidateAll sets bit 0x2, which triggers the same rewrite using the current bean.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CustomFeesScheduleBindingImpl extends CustomFeesScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomFeesScheduleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomFeesScheduleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the argument order: amount comes from slot 3, installment
        // from slot 1 and last date from slot 2. Swapping these indexes would show each value in
        // the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags are cleared once the views are held in fields. setRootTag then marks the root
        // so the binding can be found from that view.
        this.amountTextView.setTag(null);
        this.installmentTextView.setTag(null);
        this.lastDateTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends with all views marked dirty, so the first executeBindings writes them, using null
        // text while no bean is set.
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
        // Any id other than 20 is rejected with false, and nothing is stored.
        if (20 == variableId) {
            setFeesScheduleBean((models.FeesScheduleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeesScheduleBean(@Nullable models.FeesScheduleBean FeesScheduleBean) {
        this.mFeesScheduleBean = FeesScheduleBean;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit, so a queued full refresh survives a bean change.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for property 20 are told that the bean changed. The views update
        // later, when the requested rebind runs.
        notifyPropertyChanged(20);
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
        java.lang.String feesScheduleBeanInstallmentNo = null;
        java.lang.String feesScheduleBeanDueDate = null;
        java.lang.String feesScheduleBeanAmount = null;
        models.FeesScheduleBean feesScheduleBean = mFeesScheduleBean;

        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // bean is read and the three texts are written. With flags 0, this method changes no view.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three strings null, so each view is given null text.
                if (feesScheduleBean != null) {
                    // read feesScheduleBean.installmentNo
                    feesScheduleBeanInstallmentNo = feesScheduleBean.getInstallmentNo();
                    // read feesScheduleBean.dueDate
                    feesScheduleBeanDueDate = feesScheduleBean.getDueDate();
                    // read feesScheduleBean.amount
                    feesScheduleBeanAmount = feesScheduleBean.getAmount();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountTextView, feesScheduleBeanAmount);
            // Each value is written to a view whose name differs from the bean property:
            // installmentNo goes to installmentTextView, and dueDate goes to lastDateTextView.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.installmentTextView, feesScheduleBeanInstallmentNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastDateTextView, feesScheduleBeanDueDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feesScheduleBean
        flag 1 (0x2L): null
    flag mapping end*/
}
