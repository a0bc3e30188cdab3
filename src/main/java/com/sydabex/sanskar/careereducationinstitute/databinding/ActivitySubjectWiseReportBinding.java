/*
 * Gives typed access to the views of the activity_subject_wise_report layout: an app bar with a
 * collapsing toolbar, a CompactCalendarView, a floating action button, the toolbar, and the
 * binding of an included content_scrolling layout. The fields are final and are set once in the
 * constructor from arguments supplied by the implementing subclass. The inflate overloads build
 * the tree from the layout, and the bind overloads wrap an existing tree. Shorter forms add
 * DataBindingUtil's default component and delegate to the longer ones.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import com.sydabex.sanskar.careereducationinstitute.R;

public abstract class ActivitySubjectWiseReportBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CompactCalendarView compactcalendarView;

  /**
   * Holds the child binding of the included layout rather than a view. The included views are
   * reached through this object, for example contentScrolling.getRoot() for the included root.
   */
  @NonNull
  public final ContentScrollingBinding contentScrolling;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  protected ActivitySubjectWiseReportBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbarLayout, CompactCalendarView compactcalendarView,
      ContentScrollingBinding contentScrolling, FloatingActionButton fab, Toolbar toolbar) {
    // Each argument is stored as given, with no null check here. The @NonNull marks therefore
    // depend on the subclass passing views that the layout really contains.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.compactcalendarView = compactcalendarView;
    this.contentScrolling = contentScrolling;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySubjectWiseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubjectWiseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Both inflate paths and bind name activity_subject_wise_report, so all of them must change
    // together if the layout is renamed.
    return (ActivitySubjectWiseReportBinding)DataBindingUtil.<ActivitySubjectWiseReportBinding>inflate(inflater, R.layout.activity_subject_wise_report, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySubjectWiseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubjectWiseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root the top view's layout_ attributes are not applied, so the caller supplies
    // layout params when it adds the view.
    return (ActivitySubjectWiseReportBinding)DataBindingUtil.<ActivitySubjectWiseReportBinding>inflate(inflater, R.layout.activity_subject_wise_report, null, false, bindingComponent);
  }

  public static ActivitySubjectWiseReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySubjectWiseReportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from this layout; the returned base binding is cast to this
    // type.
    return (ActivitySubjectWiseReportBinding)bind(bindingComponent, view, R.layout.activity_subject_wise_report);
  }
}
