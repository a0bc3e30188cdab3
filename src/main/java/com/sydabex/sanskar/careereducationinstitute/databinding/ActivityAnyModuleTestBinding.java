/*
 * Holds typed, non-null handles to the views of the activity_any_module_test layout, plus the
 * static entry points that create a binding for it or attach one to it. The inflate overloads
 * inflate the layout through DataBindingUtil. The bind overloads wrap a root view that is already
 * inflated. Each overload without a DataBindingComponent fills in
 * DataBindingUtil.getDefaultComponent() and delegates. Every view field is final and assigned once
 * in the constructor, so a binding keeps the same views for its whole lifetime.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

public abstract class ActivityAnyModuleTestBinding extends ViewDataBinding {
  /**
   * Each view field receives whatever the subclass passes to the constructor; nothing here looks
   * the view up again.
   */
  @NonNull
  public final TextView absentCountTV;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This type comes from the compactcalendarview library rather than the Android framework, so
   * that library must stay on the classpath for the class to load.
   */
  @NonNull
  public final CompactCalendarView compactcalendarView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final RecyclerView eventRecyclerView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView holidayCountTV;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView noRecordTV;

  @NonNull
  public final TextView percentageCountTV;

  @NonNull
  public final TextView presentCountTV;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view parameters after localFieldCount follow the fields' alphabetical order, not their
   * order in the layout. A subclass must pass the views in exactly this order, because same-typed
   * arguments, such as the five TextViews, would be swapped silently.
   */
  protected ActivityAnyModuleTestBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView absentCountTV, AppBarLayout appBarLayout,
      CompactCalendarView compactcalendarView, LinearLayout dateLayout, TextView dateTextView,
      RecyclerView eventRecyclerView, FloatingActionButton fab, TextView holidayCountTV,
      ImageView next, TextView noRecordTV, TextView percentageCountTV, TextView presentCountTV,
      ImageView previous, Toolbar toolbar) {
    // The base class receives the root and the number of observable local fields to track before
    // any view field is stored.
    super(bindingComponent, root, localFieldCount);
    this.absentCountTV = absentCountTV;
    this.appBarLayout = appBarLayout;
    this.compactcalendarView = compactcalendarView;
    this.dateLayout = dateLayout;
    this.dateTextView = dateTextView;
    this.eventRecyclerView = eventRecyclerView;
    this.fab = fab;
    this.holidayCountTV = holidayCountTV;
    this.next = next;
    this.noRecordTV = noRecordTV;
    this.percentageCountTV = percentageCountTV;
    this.presentCountTV = presentCountTV;
    this.previous = previous;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAnyModuleTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is passed on as it is, even when none has been set.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnyModuleTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.activity_any_module_test selecting this binding type. When
    // attachToRoot is true, the inflated tree is added to root.
    return (ActivityAnyModuleTestBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_any_module_test, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAnyModuleTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnyModuleTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflating with a null parent and false leaves the layout root without a parent to resolve
    // its layout parameters against. The caller must attach getRoot() itself.
    return (ActivityAnyModuleTestBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_any_module_test, null, false, bindingComponent);
  }

  public static ActivityAnyModuleTestBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAnyModuleTestBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an inflated activity_any_module_test layout. The
    // layout id lets the base class match the view to this binding type.
    return (ActivityAnyModuleTestBinding)bind(bindingComponent, view, R.layout.activity_any_module_test);
  }
}
