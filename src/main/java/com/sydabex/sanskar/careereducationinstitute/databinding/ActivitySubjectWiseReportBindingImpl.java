/*
 * Concrete binding for the subject wise report layout, which also owns the binding of an included
 * content_scrolling layout. The constructor fills a seven-slot array through mapBindings, hands
 * the views and the child binding to the parent constructor, and registers the child with
 * setContainedBinding. The layout has no variables, so the single dirty bit only tracks
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * the same call on to the child, which keeps the two bindings in step.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivitySubjectWiseReportBindingImpl extends ActivitySubjectWiseReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view at slot 0, the root, and its binding goes to slot 1.
        // The constructor reads slot 1 as contentScrolling.
        sIncludes.setIncludes(0,
            new String[] {"content_scrolling"},
            new int[] {1},
            new int[] {com.sydabex.sanskar.careereducationinstitute.R.layout.content_scrolling});
        // Slots 2 to 6 are filled by id lookup. Together with the root and the include, they make
        // up the 7 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.appBarLayout, 2);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.collapsingToolbarLayout, 3);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.compactcalendar_view, 4);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.toolbar, 5);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.fab, 6);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivitySubjectWiseReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySubjectWiseReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[3]
            , (com.github.sundeepk.compactcalendarview.CompactCalendarView) bindings[4]
            , (com.sydabex.sanskar.careereducationinstitute.databinding.ContentScrollingBinding) bindings[1]
            , (android.support.design.widget.FloatingActionButton) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child to this binding as its container before the first invalidateAll, which
        // already forwards to the child.
        setContainedBinding(this.contentScrolling);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full refresh of this binding also rebinds the
        // included layout.
        contentScrolling.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here. For example, a child with dirty flags
        // makes this return true even when mDirtyFlags is 0.
        if (contentScrolling.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No value is stored, and the result is true for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so anything it observes follows the same lifecycle as
        // this binding.
        contentScrolling.setLifecycleOwner(lifecycleOwner);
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
        // Running the child's bindings from here keeps the included layout current whenever this
        // binding executes, even though this class has no views of its own to write.
        executeBindingsOn(contentScrolling);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
