/*
 * Concrete binding for activity_any_module_test. It collects the layout's views into an array,
 * hands them to the parent constructor, and runs a rebind cycle with nothing to evaluate.
 * mapBindings walks the root using sViewsWithIds, which gives each view id a slot from 1 to 14;
 * slot 0 is the root LinearLayout. A single long of dirty flags, guarded by synchronizing on the
 * instance, records whether a rebind is pending: invalidateAll sets it and executeBindings clears
 * it.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityAnyModuleTestBindingImpl extends ActivityAnyModuleTestBinding  {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots are indices into the bindings array, so each must be unique and below the 15 passed to
    // mapBindings. A new view needs a slot here, a higher count and a matching cast in the private
    // constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.appBarLayout, 1);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.toolbar, 2);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.dateLayout, 3);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.previous, 4);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.dateTextView, 5);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.next, 6);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.compactcalendar_view, 7);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.noRecordTV, 8);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.eventRecyclerView, 9);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.presentCountTV, 10);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.absentCountTV, 11);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.holidayCountTV, 12);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.percentageCountTV, 13);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.fab, 14);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAnyModuleTestBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 15 is one root slot plus the 14 id slots. sIncludes is null because no included
    // layout is mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityAnyModuleTestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class there are no observable fields. Each cast reads the slot set in
    // sViewsWithIds; for example, absentCountTV is slot 11 and previous is slot 4. A wrong index
    // either throws ClassCastException or hands over a different view of the same type.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[11]
        , (android.support.design.widget.AppBarLayout) bindings[1]
        , (com.github.sundeepk.compactcalendarview.CompactCalendarView) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.support.v7.widget.RecyclerView) bindings[9]
        , (android.support.design.widget.FloatingActionButton) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[4]
        , (android.support.v7.widget.Toolbar) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, and then the root is tagged with this binding, so a later lookup
    // from the root view finds this object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used. Setting it replaces the all-ones starting value with 1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including the starting all-ones value, counts as a pending rebind.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored, yet true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observable fields nothing is watched, so no field change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are read and reset under the lock, so a concurrent invalidateAll is either
        // taken now or left for the next pass. The copy goes unused because no view depends on a
        // variable.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

}
