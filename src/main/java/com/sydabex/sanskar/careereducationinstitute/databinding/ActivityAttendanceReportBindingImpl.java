/*
 * Concrete binding for activity_attendance_report. It gathers the layout's views into an array,
 * passes them to the parent constructor, and keeps a rebind cycle that has no expressions to run.
 * sViewsWithIds maps each view id to a slot from 1 to 20, and slot 0 holds the root LinearLayout.
 * A long of dirty flags, read and written while synchronized on the instance, tracks whether a
 * rebind is pending; invalidateAll raises it and executeBindings clears it.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityAttendanceReportBindingImpl extends ActivityAttendanceReportBinding  {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ids are mapped to array slots, not to fields by name. The id tv_report fills slot 4 and ends
    // up in tvReport, and compactcalendar_view fills slot 13 and ends up in compactcalendarView.
    // Each slot must be unique and below the 21 passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.appBarLayout, 1);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.toolbar, 2);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.attendanceListReportLayout, 3);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.tv_report, 4);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.profilepic, 5);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.list3, 6);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.btnViewPrevious, 7);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.attendanceCalendarReportLayout, 8);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.dateLayout, 9);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.previous, 10);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.dateTextView, 11);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.next, 12);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.compactcalendar_view, 13);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.noRecordTV, 14);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.presentyLayout, 15);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.presentCountTV, 16);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.absentCountTV, 17);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.holidayCountTV, 18);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.percentageCountTV, 19);
    sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.fab, 20);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAttendanceReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 21 is one root slot plus the 20 id slots. sIncludes is null because no included
    // layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityAttendanceReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 declares no observable fields. Each cast pulls the slot listed in sViewsWithIds, such
    // as 17 for absentCountTV and 20 for fab. An index pointing at the wrong slot throws
    // ClassCastException, or silently passes a different view when the types match.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[17]
        , (android.support.design.widget.AppBarLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.Button) bindings[7]
        , (com.github.sundeepk.compactcalendarview.CompactCalendarView) bindings[13]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.support.design.widget.FloatingActionButton) bindings[20]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ListView) bindings[6]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[5]
        , (android.support.v7.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then records this binding on the root, so later
    // lookups from that view return this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The binding is marked dirty and a first rebind is requested once the views are in place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used. Writing 1 replaces the all-ones starting value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A nonzero value, including the initial all-ones value, means a rebind is still
        // outstanding.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as accepted, although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so no field change requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared in one locked step, so an invalidateAll racing with
        // this call is either consumed now or left for the next pass. The copy goes unused because
        // no view reads a variable.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

}
