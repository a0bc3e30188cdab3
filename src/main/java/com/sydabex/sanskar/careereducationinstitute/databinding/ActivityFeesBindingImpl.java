/*
 * Concrete binding for activity_fees that copies string properties of a FeesBinding into seven
 * views. setFeesBinding and change events from the bound object set bits in mDirtyFlags.
 * requestRebind later runs executeBindings, which snapshots and clears the bits under the lock. It
 * then reads only the getters a set bit needs and calls setText only on the views those bits
 * cover. Four texts depend only on the whole-object bit and the full-refresh bit 0x10, while each
 * amount view also has its own bit.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import databinding.FeesBinding;

public class ActivityFeesBindingImpl extends ActivityFeesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the RecyclerView has its slot fixed here (8); the other views take slots 1 to 7 as
        // mapBindings finds them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.feesRecyclerView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFeesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFeesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, so slot 0 holds the observed FeesBinding. Slot order
        // follows the layout, so bindings[3] is the pay button and bindings[2] the
        // collected-amount view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.feesDetailsTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payButton.setTag(null);
        this.paymentScheduleButton.setTag(null);
        this.pendingFeesAmountTextView.setTag(null);
        this.summaryDetailsTextView.setTag(null);
        this.totalFeesAmountTextView.setTag(null);
        this.totalFeesReceiveAmountTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing into them. 0x10 is part of every mask in
                // executeBindings, so all seven texts are rewritten, and the all-ones start value
                // is replaced.
                mDirtyFlags = 0x10L;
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
        // 18 is the same id setFeesBinding notifies with; any other id makes the method return
        // false and stores nothing.
        if (18 == variableId) {
            setFeesBinding((FeesBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeesBinding(@Nullable FeesBinding FeesBinding) {
        // Moves the slot-0 listener to the new object before storing it, so later field changes of
        // this object, not the old one, reach onChangeFeesBinding.
        updateRegistration(0, FeesBinding);
        this.mFeesBinding = FeesBinding;
        synchronized(this) {
            // Bit 0x1 alone passes every mask in executeBindings, so all seven views are refreshed
            // from the new object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFeesBinding((FeesBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the changed field id to a dirty bit: 0 to 0x1, 39 to 0x2, 10 to 0x4 and 34 to 0x8.
     * Returning true asks the base class for a rebind, while any other id returns false and leaves
     * the views as they are.
     */
    private boolean onChangeFeesBinding(FeesBinding FeesBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means changes that arrive during binding set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feesBindingViewPaymentSchedule = null;
        java.lang.String feesBindingTotalAmt = null;
        java.lang.String feesBindingPayFee = null;
        java.lang.String feesBindingCollectedAmt = null;
        java.lang.String feesBindingSummaryDetails = null;
        java.lang.String feesBindingPendingAmt = null;
        java.lang.String feesBindingFeesDetails = null;
        databinding.FeesBinding feesBinding = mFeesBinding;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a collectedAmt change sets only 0x2. Since 0x2 & 0x11 is 0, these four
            // getters are skipped, while 0x2 & 0x13 is nonzero, so only collectedAmt is read.
            if ((dirtyFlags & 0x11L) != 0) {

                    // With a null FeesBinding the strings stay null and the matching views get
                    // null text.
                    if (feesBinding != null) {
                        // read feesBinding.viewPaymentSchedule
                        feesBindingViewPaymentSchedule = feesBinding.getViewPaymentSchedule();
                        // read feesBinding.payFee
                        feesBindingPayFee = feesBinding.getPayFee();
                        // read feesBinding.feesDetails
                        feesBindingFeesDetails = feesBinding.getFeesDetails();
                        // read feesBinding.summaryDetails
                        feesBindingSummaryDetails = feesBinding.getSummaryDetails();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (feesBinding != null) {
                        // read feesBinding.pendingAmt
                        feesBindingPendingAmt = feesBinding.getPendingAmt();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (feesBinding != null) {
                        // read feesBinding.collectedAmt
                        feesBindingCollectedAmt = feesBinding.getCollectedAmt();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (feesBinding != null) {
                        // read feesBinding.totalAmt
                        feesBindingTotalAmt = feesBinding.getTotalAmt();
                    }
            }
        }
        // The setters use the same masks as the reads, so a view is written only when its string
        // was just read.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.feesDetailsTextView, feesBindingFeesDetails);
            TextViewBindingAdapter.setText(this.payButton, feesBindingPayFee);
            TextViewBindingAdapter.setText(this.paymentScheduleButton, feesBindingViewPaymentSchedule);
            TextViewBindingAdapter.setText(this.summaryDetailsTextView, feesBindingSummaryDetails);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.pendingFeesAmountTextView, feesBindingPendingAmt);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.totalFeesAmountTextView, feesBindingTotalAmt);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.totalFeesReceiveAmountTextView, feesBindingCollectedAmt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feesBinding
        flag 1 (0x2L): feesBinding.collectedAmt
        flag 2 (0x4L): feesBinding.pendingAmt
        flag 3 (0x8L): feesBinding.totalAmt
        flag 4 (0x10L): null
        flag mapping end*/
}
