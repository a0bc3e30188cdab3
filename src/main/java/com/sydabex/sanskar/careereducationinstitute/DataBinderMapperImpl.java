/*
 * Maps this app's layout resource ids to the binding classes built for them, and answers the
 * reverse lookups the DataBinderMapper base type declares. getDataBinder first turns an R.layout
 * id into a small local number from 1 to 34 through INTERNAL_LAYOUT_ID_LOOKUP, then checks the
 * root view's tag string before it constructs the matching binding. getLayoutId goes from tag
 * string back to R.layout id, and convertBrIdToString turns a numeric binding property id into its
 * name. The three lookup tables are static, filled once in static initializers and only read after
 * that. collectDependencies hands back one further mapper from the data binding library's base
 * adapters package.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityAnyModuleTestBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityAttendanceReportBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityEducationLoanBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityEventBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityFeesBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityGroupDetailsBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityLoanDashboardBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityOtherLoanBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.ActivitySubjectCommunicationBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.ActivitySubjectWiseReportBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityTestBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityViewEducationLoanBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.ContentScrollingBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomActiveInactiveAccountBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomAddAccountBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomDocumentBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomDocumentListBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomDocumentPickBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomEventXmlBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomFeesScheduleBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomLoanListBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomLogoutOptionBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomPostAlertBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomSelectDateXmlBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomSelectOptionBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomShowDocumentListBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomShowFeesBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomShowImageBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomSubjectWiseXmlBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomTestMarkBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.DialogAddTitlebarBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.DialogPayFeesScheduleBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.RowEventBindingImpl;
import com.sydabex.sanskar.careereducationinstitute.databinding.ViewAttachmentTitleDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper. Each override covers one kind of lookup for this
 * package's layouts and returns null, or 0 for getLayoutId, when it is given an id or tag it does
 * not know, instead of throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 34 with no gaps. Zero is never used because
   * SparseIntArray.get returns 0 for a missing key, so 0 has to mean "not one of ours". A new
   * layout needs four matching edits: a constant here, a put in the static block, a case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYANYMODULETEST = 1;

  private static final int LAYOUT_ACTIVITYATTENDANCEREPORT = 2;

  private static final int LAYOUT_ACTIVITYEDUCATIONLOAN = 3;

  private static final int LAYOUT_ACTIVITYEVENT = 4;

  private static final int LAYOUT_ACTIVITYFEES = 5;

  private static final int LAYOUT_ACTIVITYGROUPDETAILS = 6;

  private static final int LAYOUT_ACTIVITYLOANDASHBOARD = 7;

  private static final int LAYOUT_ACTIVITYOTHERLOAN = 8;

  private static final int LAYOUT_ACTIVITYSUBJECTCOMMUNICATION = 9;

  private static final int LAYOUT_ACTIVITYSUBJECTWISEREPORT = 10;

  private static final int LAYOUT_ACTIVITYTEST = 11;

  private static final int LAYOUT_ACTIVITYVIEWEDUCATIONLOAN = 12;

  private static final int LAYOUT_CONTENTSCROLLING = 13;

  private static final int LAYOUT_CUSTOMACTIVEINACTIVEACCOUNT = 14;

  private static final int LAYOUT_CUSTOMADDACCOUNT = 15;

  private static final int LAYOUT_CUSTOMDOCUMENT = 16;

  private static final int LAYOUT_CUSTOMDOCUMENTLIST = 17;

  private static final int LAYOUT_CUSTOMDOCUMENTPICK = 18;

  private static final int LAYOUT_CUSTOMEVENTXML = 19;

  private static final int LAYOUT_CUSTOMFEESSCHEDULE = 20;

  private static final int LAYOUT_CUSTOMLOANLIST = 21;

  private static final int LAYOUT_CUSTOMLOGOUTOPTION = 22;

  private static final int LAYOUT_CUSTOMPOSTALERT = 23;

  private static final int LAYOUT_CUSTOMSELECTDATEXML = 24;

  private static final int LAYOUT_CUSTOMSELECTOPTION = 25;

  private static final int LAYOUT_CUSTOMSHOWDOCUMENTLIST = 26;

  private static final int LAYOUT_CUSTOMSHOWFEES = 27;

  private static final int LAYOUT_CUSTOMSHOWIMAGE = 28;

  private static final int LAYOUT_CUSTOMSUBJECTWISEXML = 29;

  private static final int LAYOUT_CUSTOMTESTMARK = 30;

  private static final int LAYOUT_DIALOGADDTITLEBAR = 31;

  private static final int LAYOUT_DIALOGPAYFEESSCHEDULE = 32;

  private static final int LAYOUT_ROWEVENT = 33;

  /**
   * Highest local number. It equals the capacity of 34 given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWATTACHMENTTITLEDIALOG = 34;

  /**
   * Key is the app's R.layout resource id and value is the local number that picks a case in
   * getDataBinder. SparseIntArray keeps its keys sorted, so each get is a binary search over the
   * 34 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Runs once when the class loads, before any override can read the table. For example,
    // R.layout.activity_fees is stored against 5, and a later getDataBinder call with that id is
    // sent to case LAYOUT_ACTIVITYFEES.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_any_module_test, LAYOUT_ACTIVITYANYMODULETEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance_report, LAYOUT_ACTIVITYATTENDANCEREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_education_loan, LAYOUT_ACTIVITYEDUCATIONLOAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event, LAYOUT_ACTIVITYEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fees, LAYOUT_ACTIVITYFEES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_details, LAYOUT_ACTIVITYGROUPDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_dashboard, LAYOUT_ACTIVITYLOANDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_loan, LAYOUT_ACTIVITYOTHERLOAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subject_communication, LAYOUT_ACTIVITYSUBJECTCOMMUNICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subject_wise_report, LAYOUT_ACTIVITYSUBJECTWISEREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_education_loan, LAYOUT_ACTIVITYVIEWEDUCATIONLOAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_scrolling, LAYOUT_CONTENTSCROLLING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_active_inactive_account, LAYOUT_CUSTOMACTIVEINACTIVEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_add_account, LAYOUT_CUSTOMADDACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_document, LAYOUT_CUSTOMDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_document_list, LAYOUT_CUSTOMDOCUMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_document_pick, LAYOUT_CUSTOMDOCUMENTPICK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_event_xml, LAYOUT_CUSTOMEVENTXML);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_fees_schedule, LAYOUT_CUSTOMFEESSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_loan_list, LAYOUT_CUSTOMLOANLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_logout_option, LAYOUT_CUSTOMLOGOUTOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_post_alert, LAYOUT_CUSTOMPOSTALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_select_date_xml, LAYOUT_CUSTOMSELECTDATEXML);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_select_option, LAYOUT_CUSTOMSELECTOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_show_document_list, LAYOUT_CUSTOMSHOWDOCUMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_show_fees, LAYOUT_CUSTOMSHOWFEES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_show_image, LAYOUT_CUSTOMSHOWIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_subject_wise_xml, LAYOUT_CUSTOMSUBJECTWISEXML);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_test_mark, LAYOUT_CUSTOMTESTMARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_titlebar, LAYOUT_DIALOGADDTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_fees_schedule, LAYOUT_DIALOGPAYFEESSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_event, LAYOUT_ROWEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_attachment_title_dialog, LAYOUT_VIEWATTACHMENTTITLEDIALOG);
  }

  /**
   * Builds the binding object for one inflated root view. The steps are: translate layoutId,
   * require a non-null tag, then match the tag against the single string accepted for that layout.
   * An unknown layoutId gives null, and a wrong or missing tag on a known layout throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put into the table comes back as 0. For example, a layout from another
    // module fails the check below, and the method skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the 34. For any other id the
      // view is never touched.
      final Object tag = view.getTag();
      // Checked once before the switch, so no case has to handle a null tag. A known layout whose
      // root has no tag fails here with a RuntimeException, not with the per-layout
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 34 cases have the same shape: compare the tag with "layout/<name>_0", construct that
      // layout's BindingImpl from the component and the view on a match, and throw otherwise. No
      // case falls through to the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANYMODULETEST: {
          // The string literal sits on the left of equals. A tag of any other type, such as an
          // Integer, therefore just fails to match and reaches the throw below, with no cast
          // needed.
          if ("layout/activity_any_module_test_0".equals(tag)) {
            return new ActivityAnyModuleTestBindingImpl(component, view);
          }
          // Reached when the tag names some other layout. For example, layoutId
          // R.layout.activity_any_module_test with the tag "layout/activity_test_0" lands here,
          // even though that tag is valid for a different layout. The message quotes the received
          // tag.
          throw new IllegalArgumentException("The tag for activity_any_module_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDANCEREPORT: {
          if ("layout/activity_attendance_report_0".equals(tag)) {
            return new ActivityAttendanceReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDUCATIONLOAN: {
          if ("layout/activity_education_loan_0".equals(tag)) {
            return new ActivityEducationLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_education_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENT: {
          if ("layout/activity_event_0".equals(tag)) {
            return new ActivityEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEES: {
          if ("layout/activity_fees_0".equals(tag)) {
            return new ActivityFeesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fees is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPDETAILS: {
          if ("layout/activity_group_details_0".equals(tag)) {
            return new ActivityGroupDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOANDASHBOARD: {
          if ("layout/activity_loan_dashboard_0".equals(tag)) {
            return new ActivityLoanDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERLOAN: {
          if ("layout/activity_other_loan_0".equals(tag)) {
            return new ActivityOtherLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBJECTCOMMUNICATION: {
          if ("layout/activity_subject_communication_0".equals(tag)) {
            return new ActivitySubjectCommunicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subject_communication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBJECTWISEREPORT: {
          if ("layout/activity_subject_wise_report_0".equals(tag)) {
            return new ActivitySubjectWiseReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subject_wise_report is invalid. Received: " + tag);
        }
        // Matching is exact string equality, not a prefix test. The tag "layout/activity_test_0"
        // selects only this case, and it is kept apart from "layout/activity_any_module_test_0"
        // even though the two names share a suffix.
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWEDUCATIONLOAN: {
          if ("layout/activity_view_education_loan_0".equals(tag)) {
            return new ActivityViewEducationLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_education_loan is invalid. Received: " + tag);
        }
        // This layout's tag starts with "layout/content_" rather than "layout/activity_". Only the
        // string written in each case counts, whatever the layout's name looks like.
        case  LAYOUT_CONTENTSCROLLING: {
          if ("layout/content_scrolling_0".equals(tag)) {
            return new ContentScrollingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_scrolling is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIVEINACTIVEACCOUNT: {
          if ("layout/custom_active_inactive_account_0".equals(tag)) {
            return new CustomActiveInactiveAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_active_inactive_account is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMADDACCOUNT: {
          if ("layout/custom_add_account_0".equals(tag)) {
            return new CustomAddAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_add_account is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDOCUMENT: {
          if ("layout/custom_document_0".equals(tag)) {
            return new CustomDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_document is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDOCUMENTLIST: {
          if ("layout/custom_document_list_0".equals(tag)) {
            return new CustomDocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_document_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDOCUMENTPICK: {
          if ("layout/custom_document_pick_0".equals(tag)) {
            return new CustomDocumentPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_document_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMEVENTXML: {
          if ("layout/custom_event_xml_0".equals(tag)) {
            return new CustomEventXmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_event_xml is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFEESSCHEDULE: {
          if ("layout/custom_fees_schedule_0".equals(tag)) {
            return new CustomFeesScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_fees_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLOANLIST: {
          if ("layout/custom_loan_list_0".equals(tag)) {
            return new CustomLoanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_loan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLOGOUTOPTION: {
          if ("layout/custom_logout_option_0".equals(tag)) {
            return new CustomLogoutOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_logout_option is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPOSTALERT: {
          if ("layout/custom_post_alert_0".equals(tag)) {
            return new CustomPostAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_post_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSELECTDATEXML: {
          if ("layout/custom_select_date_xml_0".equals(tag)) {
            return new CustomSelectDateXmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_select_date_xml is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSELECTOPTION: {
          if ("layout/custom_select_option_0".equals(tag)) {
            return new CustomSelectOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_select_option is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSHOWDOCUMENTLIST: {
          if ("layout/custom_show_document_list_0".equals(tag)) {
            return new CustomShowDocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_show_document_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSHOWFEES: {
          if ("layout/custom_show_fees_0".equals(tag)) {
            return new CustomShowFeesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_show_fees is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSHOWIMAGE: {
          if ("layout/custom_show_image_0".equals(tag)) {
            return new CustomShowImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_show_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSUBJECTWISEXML: {
          if ("layout/custom_subject_wise_xml_0".equals(tag)) {
            return new CustomSubjectWiseXmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_subject_wise_xml is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTESTMARK: {
          if ("layout/custom_test_mark_0".equals(tag)) {
            return new CustomTestMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_test_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDTITLEBAR: {
          if ("layout/dialog_add_titlebar_0".equals(tag)) {
            return new DialogAddTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYFEESSCHEDULE: {
          if ("layout/dialog_pay_fees_schedule_0".equals(tag)) {
            return new DialogPayFeesScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_fees_schedule is invalid. Received: " + tag);
        }
        // Each constructor gets the caller's component unchanged, together with the same view
        // whose tag was just checked.
        case  LAYOUT_ROWEVENT: {
          if ("layout/row_event_0".equals(tag)) {
            return new RowEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_event is invalid. Received: " + tag);
        }
        // Last of the 34 cases. Its tag string must stay identical to the matching key in
        // InnerLayoutIdLookup, otherwise getLayoutId and this method would disagree about the
        // layout.
        case  LAYOUT_VIEWATTACHMENTTITLEDIALOG: {
          if ("layout/view_attachment_title_dialog_0".equals(tag)) {
            return new ViewAttachmentTitleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_attachment_title_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the local number was 0, because every case inside the switch either
    // returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose root is split across several views. Only views[0] supplies the
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns before any lookup, so views[0] below is never read from an empty array, and a null
    // array is never dereferenced.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: an unknown layoutId gives 0 and ends at the
    // final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the other views in the array are not
      // examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch lists no cases. A known layout whose first view has a tag therefore returns
      // null at the end. For example, R.layout.row_event with a tagged views[0] gives null, while
      // the same call with an untagged views[0] throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: takes a tag string and gives the R.layout id it
   * stands for, or 0 when the tag is not known.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns without touching InnerLayoutIdLookup. That nested class builds its map only when
    // sKeys is first read, so a null tag never triggers that setup.
    if (tag == null) {
      return 0;
    }
    // Exact key match. For example, "layout/row_event_0" gives R.layout.row_event, while
    // "layout/row_event_1" or any unknown string gives null from HashMap.get.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing the Integer, so a missing key turns into 0 rather than
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its name using InnerBrLookup. SparseArray.get gives
   * null for an absent key. For example, 0 gives "_all", 17 gives "ammount", and 43 or any
   * negative id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Gives the other mappers this one depends on. Each call builds a new list holding a new
   * instance, and the capacity of 1 fits the single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified name, because that class has the same simple name as this one and could not
    // be imported alongside it.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the 43-entry table is built the first time convertBrIdToString reads sKeys
   * and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are 0 through 42 with no gaps, and each value is a property name spelled exactly as it
     * is stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(44);

    static {
      // Id 0 is paired with "_all", which is not a named property like the others. The remaining
      // ids run in the order listed below.
      sKeys.put(0, "_all");
      sKeys.put(1, "fatherName");
      sKeys.put(2, "country");
      sKeys.put(3, "payFeesBinding");
      sKeys.put(4, "city");
      sKeys.put(5, "studentBean");
      sKeys.put(6, "bankName");
      sKeys.put(7, "emailId");
      sKeys.put(8, "schoolMobileNo");
      sKeys.put(9, "loanDocumentBean");
      sKeys.put(10, "pendingAmt");
      sKeys.put(11, "purposeOfLoan");
      sKeys.put(12, "accountNo");
      sKeys.put(13, "state");
      sKeys.put(14, "studName");
      sKeys.put(15, "schoolName");
      sKeys.put(16, "ifscCode");
      sKeys.put(17, "ammount");
      sKeys.put(18, "feesBinding");
      sKeys.put(19, "subjectName");
      sKeys.put(20, "feesScheduleBean");
      sKeys.put(21, "subjectWiseReportBean");
      sKeys.put(22, "schoolNameEmailId");
      sKeys.put(23, "loanListBean");
      sKeys.put(24, "address");
      sKeys.put(25, "feesBean");
      sKeys.put(26, "motherName");
      sKeys.put(27, "educationLoanBinding");
      sKeys.put(28, "schoolAddress");
      sKeys.put(29, "mobileNo");
      sKeys.put(30, "loanAmount");
      sKeys.put(31, "zipcode");
      sKeys.put(32, "groupName");
      sKeys.put(33, "testMarkBean");
      sKeys.put(34, "totalAmt");
      sKeys.put(35, "testBinding");
      sKeys.put(36, "parentEmailId");
      sKeys.put(37, "studentName");
      sKeys.put(38, "commentTextView");
      sKeys.put(39, "collectedAmt");
      sKeys.put(40, "parentMobile");
      sKeys.put(41, "eventBean");
      sKeys.put(42, "groupBinding");
    }
  }

  /**
   * Nested holder for the tag-to-layout map used only by getLayoutId. Like InnerBrLookup, it is
   * filled the first time sKeys is read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Has 34 entries, one per layout constant, and each key is exactly the string compared in the
     * corresponding case of getDataBinder. Renaming a tag in only one place would make the two
     * lookups disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each entry keeps the "layout/<name>_0" form. For example,
      // "layout/activity_any_module_test_0" maps to R.layout.activity_any_module_test, which
      // INTERNAL_LAYOUT_ID_LOOKUP in turn sends to local number 1.
      sKeys.put("layout/activity_any_module_test_0", R.layout.activity_any_module_test);
      sKeys.put("layout/activity_attendance_report_0", R.layout.activity_attendance_report);
      sKeys.put("layout/activity_education_loan_0", R.layout.activity_education_loan);
      sKeys.put("layout/activity_event_0", R.layout.activity_event);
      sKeys.put("layout/activity_fees_0", R.layout.activity_fees);
      sKeys.put("layout/activity_group_details_0", R.layout.activity_group_details);
      sKeys.put("layout/activity_loan_dashboard_0", R.layout.activity_loan_dashboard);
      sKeys.put("layout/activity_other_loan_0", R.layout.activity_other_loan);
      sKeys.put("layout/activity_subject_communication_0", R.layout.activity_subject_communication);
      sKeys.put("layout/activity_subject_wise_report_0", R.layout.activity_subject_wise_report);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_view_education_loan_0", R.layout.activity_view_education_loan);
      sKeys.put("layout/content_scrolling_0", R.layout.content_scrolling);
      sKeys.put("layout/custom_active_inactive_account_0", R.layout.custom_active_inactive_account);
      sKeys.put("layout/custom_add_account_0", R.layout.custom_add_account);
      sKeys.put("layout/custom_document_0", R.layout.custom_document);
      sKeys.put("layout/custom_document_list_0", R.layout.custom_document_list);
      sKeys.put("layout/custom_document_pick_0", R.layout.custom_document_pick);
      sKeys.put("layout/custom_event_xml_0", R.layout.custom_event_xml);
      sKeys.put("layout/custom_fees_schedule_0", R.layout.custom_fees_schedule);
      sKeys.put("layout/custom_loan_list_0", R.layout.custom_loan_list);
      sKeys.put("layout/custom_logout_option_0", R.layout.custom_logout_option);
      sKeys.put("layout/custom_post_alert_0", R.layout.custom_post_alert);
      sKeys.put("layout/custom_select_date_xml_0", R.layout.custom_select_date_xml);
      sKeys.put("layout/custom_select_option_0", R.layout.custom_select_option);
      sKeys.put("layout/custom_show_document_list_0", R.layout.custom_show_document_list);
      sKeys.put("layout/custom_show_fees_0", R.layout.custom_show_fees);
      sKeys.put("layout/custom_show_image_0", R.layout.custom_show_image);
      sKeys.put("layout/custom_subject_wise_xml_0", R.layout.custom_subject_wise_xml);
      sKeys.put("layout/custom_test_mark_0", R.layout.custom_test_mark);
      sKeys.put("layout/dialog_add_titlebar_0", R.layout.dialog_add_titlebar);
      sKeys.put("layout/dialog_pay_fees_schedule_0", R.layout.dialog_pay_fees_schedule);
      sKeys.put("layout/row_event_0", R.layout.row_event);
      sKeys.put("layout/view_attachment_title_dialog_0", R.layout.view_attachment_title_dialog);
    }
  }
}
