/*
 * Fills the six text cells of a fee row table from one fee entry: added-on date, payment mode
 * text, amount, cheque number, cheque date and transaction id. Setting the entry marks dirty bit
 * 0x1 and requests a rebind. executeBindings reads all six getters together and writes each value
 * to its TextView whenever either dirty bit is set. The cheque number, cheque date and transaction
 * rows are captured through an id lookup so callers can reach them, but this binding never changes
 * their visibility.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CustomShowFeesBindingImpl extends CustomShowFeesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no expression get slots after the six bound TextViews: cheque
        // number row 7, cheque date row 8, transaction row 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.chequeNoLayout, 7);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.chequeDateLayout, 8);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.txnIdLayout, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public CustomShowFeesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root table at 0, the TextViews at 1 to 6 and the three id-only rows
        // at 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CustomShowFeesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 8 is passed as the cheque date row and
        // slot 7 as the cheque number row, matching the id map above.
        super(bindingComponent, root, 0
            , (android.widget.TableRow) bindings[8]
            , (android.widget.TableRow) bindings[7]
            , (android.widget.TableLayout) bindings[0]
            , (android.widget.TableRow) bindings[9]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tableLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit; because every bind test uses the mask 0x3, this alone
                // rewrites all six cells.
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
        // Id 25 is the only handled variable; other ids return false. A value that is not a fee
        // entry fails the cast with ClassCastException.
        if (25 == variableId) {
            setFeesBean((models.FeesBean.LstBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeesBean(@Nullable models.FeesBean.LstBean FeesBean) {
        this.mFeesBean = FeesBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
            // Copying and clearing inside the lock lets a concurrent setFeesBean leave its bit set
            // for a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feesBeanAddedOn = null;
        java.lang.String feesBeanPaymentModeText = null;
        java.lang.String feesBeanAmount = null;
        java.lang.String feesBeanChequeNo = null;
        java.lang.String feesBeanChequedate = null;
        java.lang.String feesBeanTransactionid = null;
        // mFeesBean is read once into a local, so all six cells come from the same entry even if
        // the setter runs during the bind.
        models.FeesBean.LstBean feesBean = mFeesBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entry all six strings stay null, so every cell receives null text; a
                // single null getter result affects only its own cell.
                if (feesBean != null) {
                    // read feesBean.addedOn
                    feesBeanAddedOn = feesBean.getAddedOn();
                    // read feesBean.paymentModeText
                    feesBeanPaymentModeText = feesBean.getPaymentModeText();
                    // read feesBean.amount
                    feesBeanAmount = feesBean.getAmount();
                    // read feesBean.chequeNo
                    feesBeanChequeNo = feesBean.getChequeNo();
                    // read feesBean.chequedate
                    feesBeanChequedate = feesBean.getChequedate();
                    // read feesBean.transactionid
                    feesBeanTransactionid = feesBean.getTransactionid();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, feesBeanAddedOn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, feesBeanPaymentModeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, feesBeanAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, feesBeanChequeNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, feesBeanChequedate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, feesBeanTransactionid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feesBean
        flag 1 (0x2L): null
    flag mapping end*/
}
