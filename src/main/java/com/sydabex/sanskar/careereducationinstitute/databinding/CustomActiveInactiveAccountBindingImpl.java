/*
 * Fills one card layout from a StudentBean: the bean's student name goes into the name TextView,
 * and the other views are only exposed, never set. setStudentBean and invalidateAll each set a bit
 * in a shared dirty-flag long under a lock on this object and then request a rebind. When that
 * rebind runs, executeBindings takes and clears the bits, reads the name when either bit is set
 * and passes it to the text view. setVariable is the untyped entry point and accepts only variable
 * id 5.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydabex.sanskar.careereducationinstitute.R;

import models.StudentBean;

public class CustomActiveInactiveAccountBindingImpl extends CustomActiveInactiveAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 2 to 7 and slot 0 is the root; slot 1 is not listed because the name
        // TextView carries a binding expression, so it is found through its tag.
        sViewsWithIds.put(R.id.accountLayout, 2);
        sViewsWithIds.put(R.id.primaryAccountImage, 3);
        sViewsWithIds.put(R.id.activeImage, 4);
        sViewsWithIds.put(R.id.deleteAccountImage, 5);
        sViewsWithIds.put(R.id.countRelativeLayout, 6);
        sViewsWithIds.put(R.id.countTextView, 7);
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;

    public CustomActiveInactiveAccountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the tagged name view and six id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomActiveInactiveAccountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order; for example the name
        // TextView comes from slot 1 and accountLayout from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // The name view's tag was needed only while mapping, so it is cleared here just as the
        // root's tag is.
        this.studentNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below, the full-rebind bit; it is assigned alone.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the studentBean variable
        if (5 == variableId) {
            setStudentBean((StudentBean) variable);
        }
        else {
            // Any id other than 5 returns false and leaves the bean unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudentBean(@Nullable StudentBean StudentBean) {
        // The bean is stored before the flag is set, so a pass that sees the flag also sees this
        // bean.
        this.mStudentBean = StudentBean;
        synchronized(this) {
            // ORs in flag 0 without clearing a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 5, the same id that setVariable accepts.
        notifyPropertyChanged(5);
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
        String studentBeanStudentName = null;
        StudentBean studentBean = mStudentBean;

        // The 0x3 mask covers both flags. After only setStudentBean, 0x1 & 0x3 = 0x1; after only
        // invalidateAll, 0x2 & 0x3 = 0x2. Either way the name is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the name stays null, and null is the value passed to the text
                // view.
                if (studentBean != null) {
                    // read studentBean.studentName
                    studentBeanStudentName = studentBean.getStudentName();
                }
        }
        // Same mask as above, so the text is written exactly when the name was recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.studentNameTextView, studentBeanStudentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): studentBean
        flag 1 (0x2L): null
    flag mapping end*/
}
