/*
 * Gathers what network code needs to reach the server: a base URL, a connectivity check, a
 * no-connection toast, and string constants for web method names and request parameter keys.
 * finalUrl is bound to liveUrl when the class loads and is public and non-final, so any assignment
 * changes the base for every later reader. An instance keeps the context it was built with for
 * showing the toast, while isOnline uses whatever context is passed to it.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class CommunicationManager {

    /**
     * Used only by noNetwork for the toast; the constructor stores whatever context it is given.
     */
    private Context m_context;

    //=======================================================================================

    //=======================================================================================
    private static String testingUrl = "https://api-test.example/api/"; // testing
    /**
     * One of two base addresses; finalUrl below selects which one is in effect.
     */
    private static String liveUrl = "https://api.example/api/"; // live

    /**
     * Set to liveUrl at class load; testingUrl takes effect only if this field is reassigned.
     */
    public static String finalUrl = liveUrl;

    /**
     * The store page whose version DashboardFragment compares with its own; reassignable like finalUrl.
     */
    public static String storePageUrl = "https://play.google.com/store/apps/details?id=";


    /**
     * Package-private, so only classes in this package can create an instance.
     */
    CommunicationManager(Context context) {

        m_context = context;
        // Reads the stored school and branch ids at construction; the read is wrapped so a failure
        // only prints a trace.
        getShared_Preferences();
    }

    private void getShared_Preferences() {
        try {

            SharedPreferences preferences = m_context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
            // Both ids fall back to "0" when the "preferences" file has no entry for them.
            String schoolid = preferences.getString("SchoolId", "0");
            String branchid = preferences.getString("BranchId", "0");

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Returns true only when an active network exists and reports connected or connecting; a null
     * NetworkInfo, meaning no active network, gives false, and any exception, such as a missing
     * network-state permission, is printed and also gives false.
     */
    public boolean isOnline(Context context) {

        try {

            // Uses the caller's context, not m_context, so it works with any context passed in.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo netInfo = cm.getActiveNetworkInfo();

            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                return true;
            }

            return false;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    public void noNetwork() {

        // Long toast shown on m_context; like any Toast it must be created on a thread with a
        // Looper, normally the UI thread.
        Toast.makeText(m_context, "No internet connection", Toast.LENGTH_LONG).show();

    }

    //=======================================================================================

    // add account



    public final static String addAccount = "GetParentLoginForAndroid";

    /**
     * Web method names follow; the value, not the field name, identifies each method, and the
     * mixed Mobile_ and mobile_ prefixes are part of the values.
     */
    public final static String editParentProfile = "EditParentProfile";
    public final static String mobileGetNotificationCount = "Mobile_GetNotificationCount";

    public final static String mobileGetStudentProfileInfo = "mobile_GetStudentProfileInformations";
    public final static String mobileGetStudentFeedBackListByStudentId = "Mobile_GetStudentFeedBackListByStudentId";
    public final static String mobileSeenFeedBakByIdForParent = "Mobile_SeenFeedBakByIdForParent";
    public final static String mobileGetStudentMealCalender = "mobile_GetStudentMealCalender";
    public final static  String mobileGetStudentTimeTable = "mobile_GetStudentTimeTable";
    public final static String mobileGetStudentEvent = "mobile_GetStudentEvent";
    public final static String mobileGetStudentAlert = "mobile_GetStudentAlert";
    public final static String mobileSeenAlertByStudentId = "Mobile_SeenAlertByStudentId";
    public final static String mobileGetStudentAttendanceInfoForSubject = "mobile_GetStudentAttendanceInfoForSubject";
    public final static String mobileGetStudentAttendanceInfo = "mobile_GetStudentAttendanceInfo";
    public final static String mobileGetStudentAttendanceInfoNew = "mobile_GetStudentAttendanceInfoNew";
    public final static String mobileGetStudentAbsenteeList ="Mobile_GetStudentAbsenteeList";
    public final static String mobilePostStudentAbsentee = "mobile_PostStudentAbsentee";
    public final static String mobileGetStudentInformationsForLoan = "mobile_GetStudentInformationsForLoan";
    public final static String mobileUploadLoanDocument = "Mobile_UploadLoanDocument";
    public final static String mobileOtherLoanTypes = "Mobile_OtherLoanTypes";
    public final static String mobileLoanDocsByLoantypeid = "Mobile_LoanDocsByLoantypeid";
    public final static String mobileLoanListByStudentId = "Mobile_LoanListByStudentId";
    public final static String mobileGetLoanByLoanId = "Mobile_GetLoanByLoanId";
    public final static String mobileLoanTypes = "Mobile_LoanTypes";
    public final static String mobileLoanAddEdit = "Mobile_LoanAddEdit";
    public final static String mobileLoanDocsByLoanid = "Mobile_LoanDocsByLoanid";

    public final static String mobileRegisterDeviceForNotification = "mobile_RegisterDeviceForNotification";
    /**
     * The value carries a New suffix the field name lacks, as do mobileSendFile and
     * updateStudentTeacherProfilePic.
     */
    public final static String mobilePostCommentsReply = "mobile_PostCommentsReplyNew";
    public final static String mobileGetCommentsfromPersonalComment = "mobile_GetCommentsfromPersonalComment";
    public final static String mobileParentLogout = "Mobile_ParentLogout";
    public final static String mobileSendFile = "mobile_SendFileNew";

//====================================================================
    public final static String mobileParentLikeUnlike = "Mobile_ParentLikeUnlike";
    public final static String mobileGetFrontAlbumForManageGallery = "Mobile_GetFrontAlbumForManageGallery";
    public final static String mobileGetFrontAlbumForMangeGalleryForParent = "Mobile_GetFrontAlbumForMangeGalleryForParent";
    /**
     * Field name and value differ: the value names a subject-communication notification-count
     * method for a student.
     */
    public final static String mobileGetAllGroupDetails = "Mobile_GetSubjectCommunicationNotificationCountForStudent";
//====================================================================
    public final static String mobileGetAlbumPhotosWithLikebyID = "mobile_GetAlbumPhotosWithLikebyID";
    public final static String mobileLikeUnlikeAlbumPhotobyID = "mobile_LikeUnlikeAlbumPhotobyID";
//====================================================================
    public final static String mobileGetAllMessageByGroupId = "Mobile_GetAllMessageByGroupIdForStudent";
//====================================================================
public final static String mobileGetHolidayDetails = "Mobile_GetHolidayDetails";
    //=================================================
    public final static String mobileLikeUnlikeTimeline = "Mobile_LikeUnlikeTimeline";
    public final static String notificationCountForSwitchAccount = "NotificationCountForSwitchAccount";
    public final static String updateYearIdForParent = "UpdateYearIdForParent";
    public final static String mobileGetTimelinedatebyParentId = "Mobile_getTimelinedatebyParentId";
    public final static String mobileGetTestMarksForStudents = "Mobile_GetTestMarksForStudents";
    public final static String mobileGetAllElibrarySubject = "Mobile_GetAllElibrarySubject";
    public final static String mobileGetAllElibrarySubjectForParentClassAndDivisionWise = "Mobile_GetAllElibrarySubjectForParentClassAndDivisionWise";
    public final static String mobileGetAllElibraryDocumentBySubjectId = "Mobile_GetAllElibraryDocumentBySubjectId";
    public final static String mobileClearNotificationCount = "Mobile_ClearNotificationCount";
    public final static String mobile_FeesListParent = "Mobile_FeesListParent";
    public final static String mobileAddPaymentDetailsByStudentid = "Mobile_AddPaymentDetailsByStudentid";
    /**
     * The value ends in ByStudId, which the field name does not show.
     */
    public final static String mobileFeeSchedule = "Mobile_FeeScheduleByStudId";
    public final static String mobileGetPaymentDetailsBySchoolId = "Mobile_GetPaymentDetailsBySchoolId";
    public final static String mobileSeenTimelineByActivityIdForParent = "Mobile_SeenTimelineByActivityIdForParent";
    public final static String updateStudentTeacherProfilePic = "UpdateStudentTeacherProfilePicNew";
    public final static String mobileGetParentstatusPass = "Mobile_GetParentstatusPass";
    public final static String getAllAdminDetalis = "GetAllAdminDetalis";

    /**
     * A second login method name, distinct from addAccount's GetParentLoginForAndroid.
     */
    public final static String userLoginUrl = "GetParentLogin";



//=====================================================
    public final static String username = "username";
    /**
     * Parameter key names start at username; each value is the exact key string, including its
     * case.
     */
    public final static String password = "password";

    public final static String currentDate = "currentDate";
    public final static String staffid = "staffid";
    public final static String photoid = "photoid";

    public final static String studentid = "studentid";
    /**
     * Activityid and activityId are separate constants whose values differ only in case, as are
     * ParentId and parentid.
     */
    public final static String Activityid = "Activityid";
    public final static String lastDate = "lastDate";
    public final static String albumid = "albumid";
    public final static String yearid = "yearid";
    public final static String moduleName = "moduleName";


    public final static String primary_mob = "primary_mob";
    public final static String email = "email";
    public final static String address = "address";
    public final static String flag = "flag";
    public final static String ParentId = "ParentId";
    public final static String activityId = "activityId";

    public final static String branchid = "branchid";
    public final static String schoolid = "schoolid";


    public final static String IsLikeUnlike = "IsLikeUnlike";
/**
 * sDate holds "Sdate" and eDate holds "Edate": the values start with a capital letter, unlike the
 * field names.
 */
public final static String sDate = "Sdate";
    public final static String eDate = "Edate";


    public final static String comentid = "comentid";
    public final static String parentid ="parentid";
    public final static String pagenumber = "pagenumber";

    public final static String isLove = "isLove";

}
