/*
 * Binds one loan list row. setLoanListBean, or setVariable with id 23, stores a LoanListBean,
 * raises a dirty bit and requests a rebind. executeBindings then reads the bean's five getters and
 * writes the full name and four labelled strings into the row's text views. The constructor finds
 * the views once with mapBindings and then calls invalidateAll, so the first pass binds
 * everything. mDirtyFlags is the state shared by the setters and executeBindings, and each access
 * to it is made under the instance lock.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CustomLoanListBindingImpl extends CustomLoanListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the document image view is looked up by id here, and it takes slot 6 of the 7-slot
        // array.
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.viewDocumentImageView, 6);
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

    public CustomLoanListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root card is at 0, five text views are at 1 to 5, and the image
        // view is at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomLoanListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[6]
            );
        this.cardView.setTag(null);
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
        setRootTag(root);
        // Schedules the first bind. It replaces the all-ones starting flags with the single
        // invalidate bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests 0x3, so this bit alone
                // rewrites every text view even when no bean has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the flags
            // start as all ones and invalidateAll then leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the only id handled. Any other id returns false and leaves the bean unchanged, and
        // a value that is not a LoanListBean fails the cast with ClassCastException.
        if (23 == variableId) {
            setLoanListBean((models.LoanListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoanListBean(@Nullable models.LoanListBean LoanListBean) {
        this.mLoanListBean = LoanListBean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed. The OR keeps an invalidate bit that is already
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of property 23 straight away, while the views change only when the
        // requested rebind runs.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false. The constructor passes a local field count of 0, so no observable
        // fields are watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loanListBeanFullname = null;
        java.lang.String loanListBeanLoanamount = null;
        java.lang.String loanListBeanLoanpurpose = null;
        java.lang.String loanListBeanLoanstatus = null;
        java.lang.String loanListBeanAddedon = null;
        java.lang.String javaLangStringLoanAmountLoanListBeanLoanamount = null;
        java.lang.String javaLangStringPurposeLoanListBeanLoanpurpose = null;
        java.lang.String javaLangStringStatusLoanListBeanLoanstatus = null;
        java.lang.String javaLangStringAppliedOnLoanListBeanAddedon = null;
        // The bean is read once into a local, so all five getters below use the same bean.
        models.LoanListBean loanListBean = mLoanListBean;

        // Either the bean bit 0x1 or the invalidate bit 0x2 recomputes all five strings; the
        // fields are not tracked one by one.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the getters are skipped and the values stay null, so
                // concatenation gives "Loan Amount: null" and the name view receives null. A loan
                // amount of "5000" gives "Loan Amount: 5000".
                if (loanListBean != null) {
                    // read loanListBean.fullname
                    loanListBeanFullname = loanListBean.getFullname();
                    // read loanListBean.loanamount
                    loanListBeanLoanamount = loanListBean.getLoanamount();
                    // read loanListBean.loanpurpose
                    loanListBeanLoanpurpose = loanListBean.getLoanpurpose();
                    // read loanListBean.loanstatus
                    loanListBeanLoanstatus = loanListBean.getLoanstatus();
                    // read loanListBean.addedon
                    loanListBeanAddedon = loanListBean.getAddedon();
                }


                // read "Loan Amount: " + loanListBean.loanamount
                javaLangStringLoanAmountLoanListBeanLoanamount = ("Loan Amount: ") + (loanListBeanLoanamount);


                // read "Purpose: " + loanListBean.loanpurpose
                javaLangStringPurposeLoanListBeanLoanpurpose = ("Purpose: ") + (loanListBeanLoanpurpose);


                // read "Status: " + loanListBean.loanstatus
                javaLangStringStatusLoanListBeanLoanstatus = ("Status: ") + (loanListBeanLoanstatus);


                // read "Applied On: " + loanListBean.addedon
                javaLangStringAppliedOnLoanListBeanAddedon = ("Applied On: ") + (loanListBeanAddedon);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, loanListBeanFullname);
            // Views 2 to 5 get the labelled amount, purpose, status and applied-on date in that
            // order; view 1 gets the bare full name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringLoanAmountLoanListBeanLoanamount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringPurposeLoanListBeanLoanpurpose);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringStatusLoanListBeanLoanstatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringAppliedOnLoanListBeanAddedon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loanListBean
        flag 1 (0x2L): null
    flag mapping end*/
}
