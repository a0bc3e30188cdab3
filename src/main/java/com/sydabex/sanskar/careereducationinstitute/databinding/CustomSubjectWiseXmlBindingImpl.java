/*
 * Writes three labelled lines for one subject-wise report entry: subject name, attendance status
 * and added-on date, each after a fixed label. The setter stores the entry, sets flag 0x1 and
 * requests a rebind, while invalidateAll sets flag 0x2. executeBindings acts when either bit is
 * set: it reads the three getters, builds the labelled strings and sets them on the three
 * TextViews. The root LinearLayout is captured but not bound to any value.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CustomSubjectWiseXmlBindingImpl extends CustomSubjectWiseXmlBinding  {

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

    public CustomSubjectWiseXmlBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0 and the three TextViews at 1 to 3; there are no
        // includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomSubjectWiseXmlBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Id 21 is the only variable handled; any other id returns false without touching state,
        // and a value of another type fails the cast.
        if (21 == variableId) {
            setSubjectWiseReportBean((models.SubjectWiseReportBean.TableBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubjectWiseReportBean(@Nullable models.SubjectWiseReportBean.TableBean SubjectWiseReportBean) {
        this.mSubjectWiseReportBean = SubjectWiseReportBean;
        synchronized(this) {
            // ORs rather than assigns, so a pending full invalidation bit 0x2 is kept alongside
            // the new 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
            // Reading and zeroing under the lock means a setter call during the bind leaves a
            // fresh bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subjectWiseReportBeanSubjectName = null;
        java.lang.String subjectWiseReportBeanAttendanceStatus = null;
        java.lang.String subjectWiseReportBeanAddedOn = null;
        java.lang.String javaLangStringSubjectSubjectWiseReportBeanSubjectName = null;
        java.lang.String javaLangStringStatusSubjectWiseReportBeanAttendanceStatus = null;
        java.lang.String javaLangStringAddedonSubjectWiseReportBeanAddedOn = null;
        models.SubjectWiseReportBean.TableBean subjectWiseReportBean = mSubjectWiseReportBean;

        // Both bits are tested with mask 0x3, so a setter call (0x1) and an invalidation (0x2)
        // each recompute all three lines; with flags already cleared the mask yields 0 and nothing
        // is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // Getters run only for a non-null entry, yet the labels below are always built,
                // and Java concatenation turns a null value into the text null. A missing entry
                // therefore shows "Subject: null", "Status: null" and "AddedOn: null", while
                // subjectName "Physics" gives "Subject: Physics".
                if (subjectWiseReportBean != null) {
                    // read subjectWiseReportBean.subjectName
                    subjectWiseReportBeanSubjectName = subjectWiseReportBean.getSubjectName();
                    // read subjectWiseReportBean.attendanceStatus
                    subjectWiseReportBeanAttendanceStatus = subjectWiseReportBean.getAttendanceStatus();
                    // read subjectWiseReportBean.addedOn
                    subjectWiseReportBeanAddedOn = subjectWiseReportBean.getAddedOn();
                }


                // read "Subject: " + subjectWiseReportBean.subjectName
                javaLangStringSubjectSubjectWiseReportBeanSubjectName = ("Subject: ") + (subjectWiseReportBeanSubjectName);


                // read "Status: " + subjectWiseReportBean.attendanceStatus
                javaLangStringStatusSubjectWiseReportBeanAttendanceStatus = ("Status: ") + (subjectWiseReportBeanAttendanceStatus);


                // read "AddedOn: " + subjectWiseReportBean.addedOn
                javaLangStringAddedonSubjectWiseReportBeanAddedOn = ("AddedOn: ") + (subjectWiseReportBeanAddedOn);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringSubjectSubjectWiseReportBeanSubjectName);
            // Slots 2 and 3 receive the status and added-on lines, slot 1 having taken the subject
            // line.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringStatusSubjectWiseReportBeanAttendanceStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringAddedonSubjectWiseReportBeanAddedOn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subjectWiseReportBean
        flag 1 (0x2L): null
    flag mapping end*/
}
