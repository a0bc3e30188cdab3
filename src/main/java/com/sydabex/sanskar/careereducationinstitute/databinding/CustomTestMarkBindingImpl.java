/*
 * Shows one test mark entry across five TextViews: subject name and exam name as given, then exam
 * date, marks as obtained over total, and exam status, each behind a fixed label. setTestMarkBean
 * stores the entry, sets flag 0x1 and requests a rebind; invalidateAll, called by the constructor,
 * sets 0x2. executeBindings snapshots and clears the flags under the lock. When either bit is set,
 * it reads all six getters once and rewrites all five views together.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CustomTestMarkBindingImpl extends CustomTestMarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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

    public CustomTestMarkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout at 0 and the TextViews at 1 to 5, with no includes or
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomTestMarkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, replacing any pending 0x1; the rebind still happens
                // because the mask 0x3 includes 0x2.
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
        // Only id 33 is handled; other ids return false, and a value of another type fails the
        // cast with ClassCastException.
        if (33 == variableId) {
            setTestMarkBean((models.TestMarkBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestMarkBean(@Nullable models.TestMarkBean TestMarkBean) {
        this.mTestMarkBean = TestMarkBean;
        synchronized(this) {
            // If the first bind is still pending, the flags move from 0x2 to 0x3, and a single
            // pass then covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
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
            // Zeroing inside the same lock as the read means a setter call during the bind keeps
            // its own bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String testMarkBeanSubjectname = null;
        java.lang.String testMarkBeanExamname = null;
        java.lang.String testMarkBeanExamdate = null;
        java.lang.String testMarkBeanObtainmarks = null;
        java.lang.String testMarkBeanTotalmarks = null;
        java.lang.String testMarkBeanExamstatus = null;
        java.lang.String javaLangStringDateTestMarkBeanExamdate = null;
        java.lang.String javaLangStringMarksTestMarkBeanObtainmarksTestMarkBeanTotalmarks = null;
        java.lang.String javaLangStringStatusTestMarkBeanExamstatus = null;
        // mTestMarkBean is read once, so all five views show the same entry even if the setter
        // runs during the bind.
        models.TestMarkBean testMarkBean = mTestMarkBean;

        // Mask 0x3 matches either flag, so both a new entry and a full invalidation recompute
        // every line.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entry the six getter results stay null: the subject and exam name
                // views get null, while Java concatenation makes the others read "Date: null",
                // "Marks: null / null" and "Status: null". For example, obtainmarks "42" and
                // totalmarks "50" give "Marks: 42 / 50"; the marks are joined as text, never added
                // or divided.
                if (testMarkBean != null) {
                    // read testMarkBean.subjectname
                    testMarkBeanSubjectname = testMarkBean.getSubjectname();
                    // read testMarkBean.examname
                    testMarkBeanExamname = testMarkBean.getExamname();
                    // read testMarkBean.examdate
                    testMarkBeanExamdate = testMarkBean.getExamdate();
                    // read testMarkBean.obtainmarks
                    testMarkBeanObtainmarks = testMarkBean.getObtainmarks();
                    // read testMarkBean.totalmarks
                    testMarkBeanTotalmarks = testMarkBean.getTotalmarks();
                    // read testMarkBean.examstatus
                    testMarkBeanExamstatus = testMarkBean.getExamstatus();
                }


                // read "Date: " + testMarkBean.examdate
                javaLangStringDateTestMarkBeanExamdate = ("Date: ") + (testMarkBeanExamdate);


                // read "Marks: " + testMarkBean.obtainmarks + " / " + testMarkBean.totalmarks
                javaLangStringMarksTestMarkBeanObtainmarksTestMarkBeanTotalmarks = ("Marks: ") + (testMarkBeanObtainmarks) + (" / ") + (testMarkBeanTotalmarks);


                // read "Status: " + testMarkBean.examstatus
                javaLangStringStatusTestMarkBeanExamstatus = ("Status: ") + (testMarkBeanExamstatus);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, testMarkBeanSubjectname);
            // Slot 2 takes the raw exam name; slots 3 to 5 take the labelled date, marks and
            // status lines in that order.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, testMarkBeanExamname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringDateTestMarkBeanExamdate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringMarksTestMarkBeanObtainmarksTestMarkBeanTotalmarks);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringStatusTestMarkBeanExamstatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testMarkBean
        flag 1 (0x2L): null
    flag mapping end*/
}
