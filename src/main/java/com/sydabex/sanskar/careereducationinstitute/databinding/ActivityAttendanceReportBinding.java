/*
 * Holds typed, non-null handles to the twenty views of the activity_attendance_report layout,
 * together with the static inflate and bind entry points that produce a binding for that layout.
 * The inflate overloads go through DataBindingUtil with this layout's id. The bind overloads wrap
 * an existing root view. Overloads without a DataBindingComponent delegate with
 * DataBindingUtil.getDefaultComponent(). The views are stored in final fields by the constructor,
 * so a subclass supplies every view exactly once and the set cannot change afterwards.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

public abstract class ActivityAttendanceReportBinding extends ViewDataBinding {
  /**
   * Each final field is assigned only by the constructor from the argument in the same position,
   * so it reflects whatever view the subclass extracted.
   */
  @NonNull
  public final TextView absentCountTV;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Two report containers of different types are held side by side. The calendar one is a
   * LinearLayout and the list one is a RelativeLayout, so code that casts or swaps them must
   * respect those types.
   */
  @NonNull
  public final LinearLayout attendanceCalendarReportLayout;

  @NonNull
  public final RelativeLayout attendanceListReportLayout;

  @NonNull
  public final Button btnViewPrevious;

  @NonNull
  public final CompactCalendarView compactcalendarView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView holidayCountTV;

  /**
   * This is a plain ListView rather than a RecyclerView, so it is fed through a ListAdapter.
   */
  @NonNull
  public final ListView list3;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView noRecordTV;

  @NonNull
  public final TextView percentageCountTV;

  @NonNull
  public final TextView presentCountTV;

  @NonNull
  public final LinearLayout presentyLayout;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final ImageView profilepic;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvReport;

  /**
   * The view parameters follow the fields' alphabetical order, absentCountTV first and tvReport
   * last, not the layout order. Six TextView parameters and four ImageView parameters sit among
   * them, so passing two in the wrong order compiles and silently swaps the views.
   */
  protected ActivityAttendanceReportBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView absentCountTV, AppBarLayout appBarLayout,
      LinearLayout attendanceCalendarReportLayout, RelativeLayout attendanceListReportLayout,
      Button btnViewPrevious, CompactCalendarView compactcalendarView, LinearLayout dateLayout,
      TextView dateTextView, FloatingActionButton fab, TextView holidayCountTV, ListView list3,
      ImageView next, TextView noRecordTV, TextView percentageCountTV, TextView presentCountTV,
      LinearLayout presentyLayout, ImageView previous, ImageView profilepic, Toolbar toolbar,
      TextView tvReport) {
    // The base class takes the root and the count of observable local fields before any view field
    // is assigned.
    super(bindingComponent, root, localFieldCount);
    this.absentCountTV = absentCountTV;
    this.appBarLayout = appBarLayout;
    this.attendanceCalendarReportLayout = attendanceCalendarReportLayout;
    this.attendanceListReportLayout = attendanceListReportLayout;
    this.btnViewPrevious = btnViewPrevious;
    this.compactcalendarView = compactcalendarView;
    this.dateLayout = dateLayout;
    this.dateTextView = dateTextView;
    this.fab = fab;
    this.holidayCountTV = holidayCountTV;
    this.list3 = list3;
    this.next = next;
    this.noRecordTV = noRecordTV;
    this.percentageCountTV = percentageCountTV;
    this.presentCountTV = presentCountTV;
    this.presentyLayout = presentyLayout;
    this.previous = previous;
    this.profilepic = profilepic;
    this.toolbar = toolbar;
    this.tvReport = tvReport;
  }

  @NonNull
  public static ActivityAttendanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is forwarded unchanged, even when it is null.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAttendanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is cast from ViewDataBinding. The cast holds because
    // R.layout.activity_attendance_report selects this binding type. With attachToRoot true, the
    // inflated tree is added to root.
    return (ActivityAttendanceReportBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_attendance_report, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAttendanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAttendanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the layout root gets no parent to resolve its layout
    // parameters against and stays detached. Callers must add getRoot() to a container or set it
    // as content themselves.
    return (ActivityAttendanceReportBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_attendance_report, null, false, bindingComponent);
  }

  public static ActivityAttendanceReportBinding bind(@NonNull View view) {
    // The default component is filled in here, so both bind overloads end in the same base-class
    // call.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAttendanceReportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_attendance_report layout. The layout id is
    // what ties the view to this binding type.
    return (ActivityAttendanceReportBinding)bind(bindingComponent, view, R.layout.activity_attendance_report);
  }
}
