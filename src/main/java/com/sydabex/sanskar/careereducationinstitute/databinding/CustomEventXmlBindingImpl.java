/*
 * Fills four TextViews of an event row from one EventBean.TableBean: its title, its category name,
 * a combined start - end text and its description. Calling setEventBean, or setVariable with id
 * 41, stores the bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2
 * instead. executeBindings later takes and clears the bits under the lock. If either bit is set,
 * it reads the bean once and writes all four texts. The constructor ends with invalidateAll, so a
 * first pass runs even before any bean is set.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CustomEventXmlBindingImpl extends CustomEventXmlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // lineView is found by id and goes to slot 5. Slots 0 to 4 are found through their tags
        // and end up in the mboundView fields, giving the 6 slots that mapBindings allocates.
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.lineView, 5);
    }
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

    public CustomEventXmlBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomEventXmlBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only lineView goes to the parent. The four text views and the root stay private fields
        // of this class, which is the only code here that writes them.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. It lies inside the 0x3 mask tested in
                // executeBindings, so a full refresh rewrites the texts even when the bean is
                // unchanged.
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
        // Any id other than 41 is rejected by returning false, and nothing is stored.
        if (41 == variableId) {
            setEventBean((models.EventBean.TableBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventBean(@Nullable models.EventBean.TableBean EventBean) {
        this.mEventBean = EventBean;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit, so a full refresh that is already queued is not lost
            // when the bean changes before the rebind runs.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for property 41 are notified that the bean changed.
        notifyPropertyChanged(41);
        // The rebind is only requested here. The texts change when executeBindings runs later, not
        // within this call.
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
        java.lang.String eventBeanTitle = null;
        java.lang.String eventBeanCategoryName = null;
        java.lang.String eventBeanStartEvent = null;
        java.lang.String eventBeanEndEvent = null;
        java.lang.String eventBeanDescription = null;
        java.lang.String javaLangStringEventBeanStartEventEventBeanEndEvent = null;
        models.EventBean.TableBean eventBean = mEventBean;

        // The mask 0x3 covers both bits. For example, after setEventBean alone the flags are 0x1,
        // and 0x1 & 0x3 is 1, so the values are read. With flags 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the five strings stay null, so the title, category and
                // description views are given null text.
                if (eventBean != null) {
                    // read eventBean.title
                    eventBeanTitle = eventBean.getTitle();
                    // read eventBean.categoryName
                    eventBeanCategoryName = eventBean.getCategoryName();
                    // read eventBean.startEvent
                    eventBeanStartEvent = eventBean.getStartEvent();
                    // read eventBean.endEvent
                    eventBeanEndEvent = eventBean.getEndEvent();
                    // read eventBean.description
                    eventBeanDescription = eventBean.getDescription();
                }


                // read eventBean.startEvent + " - " + eventBean.endEvent
                javaLangStringEventBeanStartEventEventBeanEndEvent = (eventBeanStartEvent) + (" - ") + (eventBeanEndEvent);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, eventBeanTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, eventBeanCategoryName);
            // Start and end are joined with a space, a dash and a space. For example, start 10:00
            // and end 12:00 give 10:00 - 12:00. Any null part, including both parts when the bean
            // is null, appears as the word null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringEventBeanStartEventEventBeanEndEvent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, eventBeanDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventBean
        flag 1 (0x2L): null
    flag mapping end*/
}
