/*
 * Declares the client's HTTP endpoints as a Retrofit service interface. A Retrofit instance turns
 * it into an implementation, and each relative path is resolved against that instance's base URL.
 * Every method returns a Call that sends nothing until it is executed or enqueued. Data is sent in
 * one of four ways: query strings on GET, form fields on the two login-style posts, multipart
 * parts for file uploads, or whole objects passed to the configured converter through @Body. The
 * interface keeps no state, so callers must pass the school, branch, year and student ids to each
 * call that needs them.
 */
package support;

import java.util.List;

import models.AccountNotificationCount;
import models.AdminBean;
import models.AttendanceBean;
import models.CommentsReplyBean;
import models.DocBean;
import models.ElibraryPojo;
import models.EventBean;
import models.FeedbackBean;
import models.FeesBean;
import models.FeesScheduleBean;
import models.GalleryBean;
import models.GalleryListBean;
import models.GcmBean;
import models.GroupDetailBean;
import models.GroupMessageBean;
import models.HoliDayCalendarBean;
import models.LoanDetailsBean;
import models.LoanDocumentBean;
import models.LoanListBean;
import models.LoanTypeBean;
import models.MealCalenderBean;
import models.NotificationCountBean;
import models.ParentStatusBean;
import models.PaymentDetailsBean;
import models.PaymentResponse;
import models.PostAdminBean;
import models.PostEducationLoan;
import models.PostStudentId;
import models.ResponseBean;
import models.StudentAbsenteeBean;
import models.StudentAlertBean;
import models.StudentInformationLoan;
import models.StudentProfileBean;
import models.SubjectWiseReportBean;
import models.TeacherCommentBean;
import models.TestMarkBean;
import models.TimeLineParent;
import models.TimeTableBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Methods have no bodies because the proxy builds each request from the annotations. A new method
 * needs exactly one HTTP method annotation and a Retrofit annotation on every parameter, or
 * creating the service fails. The key sent is always the annotation string, not the Java parameter
 * name, so renaming a parameter is harmless but editing an annotation string changes the request.
 */
public interface WebApi {

    /**
     * Form encoding puts the four values in the request body as application/x-www-form-urlencoded,
     * so the username and password stay out of the URL. Retrofit leaves out any field whose
     * argument is null instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("GetParentLogin")
    Call<List<ResponseBean>> postUserLogin(@Field("schoolid") String schoolid,
                                           @Field("branchid") String branchid,
                                           @Field("username") String username,
                                           @Field("password") String password);

    /**
     * Sends the same four form fields as postUserLogin but to a different path, so the two methods
     * cannot be swapped even though their signatures match.
     */
    @FormUrlEncoded
    @POST("GetParentLoginForAndroid")
    Call<List<ResponseBean>> addAccount(@Field("schoolid") String schoolid,
                                        @Field("branchid") String branchid,
                                        @Field("username") String username,
                                        @Field("password") String password);

    /**
     * Query parameters are appended in parameter order, e.g. "?schoolid=…&yearid=…&branchid=…". A
     * null argument drops that key from the URL entirely.
     */
    @GET("GetAllAdminDetalis")
    Call<List<AdminBean>> getAllAdminDetalis(@Query("schoolid") String schoolid,
                                             @Query("yearid") String yearid,
                                             @Query("branchid") String branchid);

    /**
     * A GET with three query keys and no yearid, unlike most of its neighbours, so callers do not
     * need a year id to make this call.
     */
    @GET("UpdateYearIdForParent")
    Call<List<ResponseBean>> updateYearIdForParent(@Query("schoolid") String schoolid,
                                                   @Query("branchid") String branchid,
                                                   @Query("studentid") String studentid);

    /**
     * The edited email, address and mobile values travel in the query string, not a body. Retrofit
     * percent-encodes each one, so an address containing spaces or '&' still arrives as a single
     * value. The "ParentId" key keeps its capital letters exactly as written.
     */
    @GET("EditParentProfile")
    Call<List<ResponseBean>> editParentProfile(@Query("schoolid") String schoolid,
                                               @Query("yearid") String yearid,
                                               @Query("branchid") String branchid,
                                               @Query("ParentId") String ParentId,
                                               @Query("email") String email,
                                               @Query("address") String address,
                                               @Query("primary_mob") String primary_mob);

    @Multipart
    @POST("UpdateStudentTeacherProfilePicNew")
    Call<List<ResponseBean>> updateStudentTeacherProfilePic(@Part("schoolid") RequestBody schoolid,
                                                            @Part("branchid") RequestBody branchid,
                                                            @Part("yearid") RequestBody yearid,
                                                            @Part("student_teacherid") RequestBody student_teacherid,
                                                            @Part("is_student") RequestBody is_student,
                                                            @Part MultipartBody.Part file);


    /**
     * Returns one CommentsReplyBean rather than a list, so the converter must map a single object.
     * If the payload does not fit that shape, the Call fails at conversion. The key is sent as
     * "comentid", spelled as written.
     */
    @GET("mobile_GetCommentsfromPersonalComment")
    Call<CommentsReplyBean> mobileGetCommentsfromPersonalComment(@Query("schoolid") String schoolid,
                                                                 @Query("branchid") String branchid,
                                                                 @Query("yearid") String yearid,
                                                                 @Query("staffid") String staffid,
                                                                 @Query("comentid") String comentid);


    /**
     * Follows the same multipart pattern as the profile picture upload, with image name and status
     * sent as text parts beside the file. Retrofit skips a null part argument, so no empty file
     * part is written when the file is null.
     */
    @Multipart
    @POST("mobile_PostCommentsReplyNew")
    Call<List<ResponseBean>> mobilePostCommentsReply(@Part("schoolid") RequestBody schoolid,
                                                     @Part("branchid") RequestBody branchid,
                                                     @Part("yearid") RequestBody yearid,
                                                     @Part("staffid") RequestBody staffid,
                                                     @Part("comentid") RequestBody comentid,
                                                     @Part("studentid") RequestBody studentid,
                                                     @Part("strComment") RequestBody strComment,
                                                     @Part("imagename") RequestBody imagename,
                                                     @Part("imagestatus") RequestBody imagestatus,
                                                     @Part MultipartBody.Part file);

    /**
     * moduleName is passed through unchanged, and the caller's string decides which counter the
     * request names.
     */
    @GET("Mobile_ClearNotificationCount")
    Call<List<ResponseBean>> mobileClearNotificationCount(@Query("schoolid") String schoolid,
                                                          @Query("studentid") String studentid,
                                                          @Query("branchid") String branchid,
                                                          @Query("yearid") String yearid,
                                                          @Query("moduleName") String moduleName);

    /**
     * Sends only school and branch. mobileGetAllElibrarySubjectForParentClassAndDivisionWise
     * returns the same ElibraryPojo type but also sends class and division keys.
     */
    @GET("Mobile_GetAllElibrarySubject")
    Call<ElibraryPojo> mobileGetAllElibrarySubject(@Query("schoolid") String schoolid,
                                                   @Query("branchid") String branchid);

    /**
     * The "classId" and "divId" keys are sent with exactly this case. Other endpoints here use
     * "classid" and "divisionid", and the client does not treat them as the same key.
     */
    @GET("Mobile_GetAllElibrarySubjectForParentClassAndDivisionWise")
    Call<ElibraryPojo> mobileGetAllElibrarySubjectForParentClassAndDivisionWise(@Query("schoolid") String schoolid,
                                                                                @Query("branchid") String branchid,
                                                                                @Query("classId") String classId,
                                                                                @Query("divId") String divId);

    /**
     * subjectid is a primitive int, so it can never be null and is always sent, written as decimal
     * text (42 becomes subjectid=42).
     */
    @GET("Mobile_GetAllElibraryDocumentBySubjectId")
    Call<DocBean> mobileGetAllElibraryDocumentBySubjectId(@Query("schoolid") String schoolid,
                                                          @Query("branchid") String branchid,
                                                          @Query("subjectid") int subjectid);

    //Fee Management
    @GET("Mobile_FeesListParent")
    Call<List<FeesBean>> mobileFeesListParent(@Query("schoolid") String schoolid,
                                              @Query("studentid") String studentid);

    /**
     * Takes the same school and student keys as mobileFeesListParent plus a classid.
     */
    @GET("Mobile_FeeScheduleByStudId")
    Call<List<FeesScheduleBean>> mobileFeeSchedule(@Query("schoolid") String schoolid,
                                                   @Query("studentid") String studentid,
                                                   @Query("classid") String classid);

    /**
     * The whole PaymentResponse object goes to the Retrofit instance's converter as the request
     * body. Nothing is form-encoded, and no field-level annotations apply.
     */
    @POST("Mobile_AddPaymentDetailsByStudentid")
    Call<List<ResponseBean>> mobileAddPaymentDetailsByStudentid(@Body PaymentResponse paymentResponse);

    /**
     * Uses the same bean type for the request body and the elements of the returned list.
     */
    @POST("Mobile_GetPaymentDetailsBySchoolId")
    Call<List<PaymentDetailsBean>> mobileGetPaymentDetailsBySchoolId(@Body PaymentDetailsBean paymentDetailsBean);

    /**
     * Sends a ParentStatusBean as the body and reads back a list of the same type.
     */
    @POST("Mobile_GetParentstatusPass")
    Call<List<ParentStatusBean>> mobileGetParentStatusPass(@Body ParentStatusBean parentStatusBean);

    //Group Detail
    @GET("Mobile_GetSubjectCommunicationNotificationCountForStudent")
    Call<List<GroupDetailBean>> mobileGetAllGroupDetails(@Query("schoolid") String schoolid,
                                                         @Query("studentid") String studentid,
                                                         @Query("branchid") String branchid,
                                                         @Query("yearid") String yearid);

    /**
     * Needs five keys; groupid selects the group and the rest locate the student, year and branch.
     */
    @GET("Mobile_GetAllMessageByGroupIdForStudent")
    Call<List<GroupMessageBean>> mobileGetAllMessageByGroupId(@Query("schoolid") String schoolid,
                                                              @Query("yearid") String yearid,
                                                              @Query("groupid") String groupid,
                                                              @Query("studentid") String studentid,
                                                              @Query("branchid") String branchid);

    // Leave Management
    @POST("mobile_PostStudentAbsentee")
    Call<List<ResponseBean>> mobilePostStudentAbsentee(@Body PostAdminBean postAdminBean);

    /**
     * pagenumber is passed as text, e.g. "1", then "2" for the next page. The interface does no
     * paging itself; the caller must track and advance the number.
     */
    @GET("Mobile_getTimelinedatebyParentId")
    Call<List<TimeLineParent>> mobileGetTimelineDateByParentId(@Query("schoolid") String schoolid,
                                                               @Query("yearid") String yearid,
                                                               @Query("parentid") String parentid,
                                                               @Query("pagenumber") String pagenumber);

    /**
     * The state to set travels in the string "flag", and the activity key is "Activityid" with a
     * capital A. mobileParentLikeUnlike uses "activityId" and "IsLikeUnlike" for a different path.
     */
    @GET("Mobile_LikeUnlikeTimeline")
    Call<List<ResponseBean>> mobileLikeUnlikeTimeline(@Query("schoolid") String schoolid,
                                                      @Query("Activityid") String Activityid,
                                                      @Query("flag") String flag);

    /**
     * Marks one timeline activity by activityid for the given student and year. The result is only
     * the ResponseBean list the server returns.
     */
    @GET("Mobile_SeenTimelineByActivityIdForParent")
    Call<List<ResponseBean>> mobileSeenTimelineByActivityIdForParent(@Query("schoolid") String schoolid,
                                                                     @Query("yearid") String yearid,
                                                                     @Query("studentid") String studentid,
                                                                     @Query("activityid") String activityid);

    /**
     * All four arguments are Strings, but their order here (school, branch, student, year) differs
     * from mobileClearNotificationCount (school, student, branch, year). Passing arguments by
     * position in the wrong order compiles and silently sends swapped values.
     */
    @GET("Mobile_GetNotificationCount")
    Call<List<NotificationCountBean>> mobileGetNotificationCount(@Query("schoolid") String schoolid,
                                                                 @Query("branchid") String branchid,
                                                                 @Query("studentid") String studentid,
                                                                 @Query("yearid") String yearid);

    /**
     * GcmBean is used both as the body sent and as the element type of the list returned.
     */
    @POST("mobile_RegisterDeviceForNotification")
    Call<List<GcmBean>> mobileRegisterDeviceForNotification(@Body GcmBean gcmBean);

    /**
     * The islove argument is sent under the key "isLove". Both album and photo ids are required to
     * name one photo.
     */
    @GET("mobile_LikeUnlikeAlbumPhotobyID")
    Call<List<ResponseBean>> mobileLikeUnlikeAlbumPhotobyID(@Query("schoolid") String schoolid,
                                                            @Query("studentid") String studentid,
                                                            @Query("albumid") String albumid,
                                                            @Query("photoid") String photoid,
                                                            @Query("isLove") String islove);

    //Gallery
    @GET("Mobile_GetFrontAlbumForManageGallery")
    Call<GalleryBean> mobileGetFrontAlbumForManageGallery(@Query("schoolid") String schoolid,
                                                          @Query("branchid") String branchid);

    //Gallery
    @GET("Mobile_GetFrontAlbumForMangeGalleryForParent")
    Call<GalleryBean> mobileGetFrontAlbumForMangeGalleryForParent(@Query("schoolid") String schoolid,
                                                                  @Query("branchid") String branchid,
                                                                  @Query("classId") String classId,
                                                                  @Query("divId") String divId);

    /**
     * Returns a single GalleryListBean for one album. studentid is sent with the album id so the
     * response can be built for that student.
     */
    @GET("mobile_GetAlbumPhotosWithLikebyID")
    Call<GalleryListBean> mobileGetAlbumPhotosWithLikebyID(@Query("schoolid") String schoolid,
                                                           @Query("albumid") String albumid,
                                                           @Query("studentid") String studentid);


    /**
     * A plain GET with four query keys, returning a list of TestMarkBean.
     */
    @GET("Mobile_GetTestMarksForStudents")
    Call<List<TestMarkBean>> mobileGetTestMarksForStudents(@Query("schoolid") String schoolid,
                                                           @Query("yearid") String yearid,
                                                           @Query("studentid") String studentid,
                                                           @Query("branchid") String branchid);

    /**
     * The entire list goes through the converter as one request body. An empty list is still sent
     * as a body and is not skipped.
     */
    @POST("NotificationCountForSwitchAccount")
    Call<List<AccountNotificationCount>> notificationCountForSwitchAccount(@Body List<PostStudentId> studentIds);

    /**
     * The widest query here, with eight keys. currentDate and lastDate are opaque strings to this
     * interface, so the caller must format them the way the endpoint expects.
     */
    @GET("mobile_GetStudentAttendanceInfoForSubject")
    Call<SubjectWiseReportBean> mobileGetStudentAttendanceInfoForSubject(@Query("schoolid") String schoolid,
                                                                         @Query("branchid") String branchid,
                                                                         @Query("classid") String classid,
                                                                         @Query("divisionid") String divisionid,
                                                                         @Query("yearid") String yearid,
                                                                         @Query("studentid") String studentid,
                                                                         @Query("currentDate") String currentDate,
                                                                         @Query("lastDate") String lastDate);

    /**
     * Has the same parameters as mobileGetStudentAttendanceInfoNew but a different path and return
     * type. This one maps to a single AttendanceBean, and the other maps to a list.
     */
    @GET("mobile_GetStudentAttendanceInfo")
    Call<AttendanceBean> mobileGetStudentAttendanceInfo(@Query("schoolid") String schoolid,
                                                        @Query("branchid") String branchid,
                                                        @Query("yearid") String yearid,
                                                        @Query("studentid") String studentid,
                                                        @Query("currentDate") String currentDate,
                                                        @Query("lastDate") String lastDate);

    /**
     * The studnetid argument is sent as "studentid". The date range goes under the capitalised
     * keys "Sdate" and "Edate".
     */
    @GET("mobile_GetStudentAlert")
    Call<StudentAlertBean> mobileGetStudentAlert(@Query("schoolid") String schoolid,
                                                 @Query("branchid") String branchid,
                                                 @Query("yearid") String yearid,
                                                 @Query("studentid") String studnetid,
                                                 @Query("Sdate") String sdate,
                                                 @Query("Edate") String EDate);

    /**
     * Uses the same key layout as mobileGetStudentAlert but a different path, and it returns an
     * EventBean.
     */
    @GET("mobile_GetStudentEvent")
    Call<EventBean> mobileGetStudentEvent(@Query("schoolid") String schoolid,
                                          @Query("branchid") String branchid,
                                          @Query("yearid") String yearid,
                                          @Query("studentid") String studnetid,
                                          @Query("Sdate") String sdate,
                                          @Query("Edate") String EDate);


    /**
     * Takes no date range, only the four identity keys.
     */
    @GET("mobile_GetStudentMealCalender")
    Call<List<MealCalenderBean>> mobileGetStudentMealCalender(@Query("schoolid") String schoolid,
                                                              @Query("branchid") String branchid,
                                                              @Query("yearid") String yearid,
                                                              @Query("studentid") String studnetid);

    /**
     * Uses the same six keys as the alert and event calls, and the response maps to a single
     * TeacherCommentBean.
     */
    @GET("mobile_GetStudentPersonalComment")
    Call<TeacherCommentBean> mobileGetStudentPersonalComment(@Query("schoolid") String schoolid,
                                                             @Query("branchid") String branchid,
                                                             @Query("yearid") String yearid,
                                                             @Query("studentid") String studnetid,
                                                             @Query("Sdate") String sdate,
                                                             @Query("Edate") String EDate);

    /**
     * Returns a list of StudentAbsenteeBean for the four identity keys.
     */
    @GET("Mobile_GetStudentAbsenteeList")
    Call<List<StudentAbsenteeBean>> mobileGetStudentAbsenteeList(@Query("schoolid") String schoolid,
                                                                 @Query("branchid") String branchid,
                                                                 @Query("yearid") String yearid,
                                                                 @Query("studentid") String studentid);

    /**
     * Returns a single TimeTableBean rather than a list.
     */
    @GET("mobile_GetStudentTimeTable")
    Call<TimeTableBean> mobileGetStudentTimeTable(@Query("schoolid") String schoolid,
                                                  @Query("branchid") String branchid,
                                                  @Query("yearid") String yearid,
                                                  @Query("studentid") String studnetid);

    /**
     * Returns a list, unlike mobileGetStudentAttendanceInfo, so callers switching between the two
     * must also change how they read the result.
     */
    @GET("mobile_GetStudentAttendanceInfoNew")
    Call<List<AttendanceBean>> mobileGetStudentAttendanceInfoNew(@Query("schoolid") String schoolid,
                                                                 @Query("branchid") String branchid,
                                                                 @Query("yearid") String yearid,
                                                                 @Query("studentid") String studentid,
                                                                 @Query("currentDate") String currentDate,
                                                                 @Query("lastDate") String lastDate);

    /**
     * Returns a list of FeedbackBean for the four identity keys.
     */
    @GET("Mobile_GetStudentFeedBackListByStudentId")
    Call<List<FeedbackBean>> mobileGetStudentFeedBackListByStudentId(@Query("schoolid") String schoolid,
                                                                     @Query("branchid") String branchid,
                                                                     @Query("yearid") String yearid,
                                                                     @Query("studentid") String studentid);

    /**
     * Names the item by sendfileid plus school and year. No student key is sent.
     */
    @GET("Mobile_SeenFeedBakByIdForParent")
    Call<List<ResponseBean>> mobileSeenFeedBakByIdForParent(@Query("schoolid") String schoolid,
                                                            @Query("yearid") String yearid,
                                                            @Query("sendfileid") String sendfileid);

    /**
     * The comment_status argument is sent in the part named "comment", next to a separate "status"
     * part. The file part must carry its own name, as in the other uploads.
     */
    @Multipart
    @POST("mobile_SendFileNew")
    Call<List<ResponseBean>> mobileSendFile(@Part("schoolid") RequestBody schoolid,
                                            @Part("parentname") RequestBody parentname,
                                            @Part("branchid") RequestBody branchid,
                                            @Part("yearid") RequestBody yearid,
                                            @Part("studentid") RequestBody studentid,
                                            @Part("staffid") RequestBody staffid,
                                            @Part("comment") RequestBody comment_status,
                                            @Part("status") RequestBody status,
                                            @Part MultipartBody.Part file);



    /**
     * alertid is an int, so it is always present in the URL as decimal text.
     */
    @GET("Mobile_SeenAlertByStudentId")
    Call<List<ResponseBean>> mobileSeenAlertByStudentId(@Query("schoolid") String schoolid,
                                                        @Query("studentid") String studentid,
                                                        @Query("alertid") int alertid);


    /**
     * Besides the student, sends devicetype and deviceUniqueId so the request identifies a
     * specific device.
     */
    @GET("Mobile_ParentLogout")
    Call<List<ResponseBean>> mobileParentLogout(@Query("schoolid") String schoolid,
                                                @Query("branchid") String branchid,
                                                @Query("studentid") String StudentId,
                                                @Query("devicetype") String devicetype,
                                                @Query("deviceUniqueId") String deviceUniqueId);

    /**
     * The like state is a string under "IsLikeUnlike", keyed by "activityId" with this exact case.
     */
    @GET("Mobile_ParentLikeUnlike")
    Call<List<ResponseBean>> mobileParentLikeUnlike(@Query("schoolid") String schoolid,
                                                    @Query("activityId") String activityId,
                                                    @Query("IsLikeUnlike") String IsLikeUnlike);

    /**
     * Scoped only by school and year, with no branch or student key.
     */
    @GET("Mobile_GetHolidayDetails")
    Call<List<HoliDayCalendarBean>> mobileGetHolidayDetails(@Query("schoolid") String schoolid,
                                                            @Query("yearid") String yearid);

    /**
     * A GET with the four identity keys that returns a list of StudentInformationLoan.
     */
    @GET("mobile_GetStudentInformationsForLoan")
    Call<List<StudentInformationLoan>> mobileGetStudentInformationsForLoan(@Query("schoolid") String schoolid,
                                                                       @Query("branchid") String branchid,
                                                                       @Query("yearid") String yearid,
                                                                       @Query("studentid") String studentid);

    /**
     * Uses the same keys as the loan information call but a different path and element type.
     */
    @GET("mobile_GetStudentProfileInformations")
    Call<List<StudentProfileBean>> mobileGetStudentProfileInfo(@Query("schoolid") String schoolid,
                                                            @Query("branchid") String branchid,
                                                            @Query("yearid") String yearid,
                                                            @Query("studentid") String studentid);

    /**
     * One body-carrying POST serves both adding and editing. What the PostEducationLoan object
     * holds decides which happens.
     */
    @POST("Mobile_LoanAddEdit")
    Call<List<ResponseBean>> mobileLoanAddEdit(@Body PostEducationLoan postEducationLoan);

    /**
     * Unlike the other uploads, the loan ids and file extension are multipart text parts. The file
     * extension is sent separately from the file part's own filename.
     */
    @Multipart
    @POST("Mobile_UploadLoanDocument")
    Call<List<ResponseBean>> mobileUploadLoanDocument(@Part("loantype") RequestBody loantype,
                                                      @Part("loanid") RequestBody loanid,
                                                      @Part("schoolid") RequestBody schoolid,
                                                      @Part("studentid") RequestBody studentid,
                                                      @Part("docname") RequestBody docname,
                                                      @Part("docstatus") RequestBody docstatus,
                                                      @Part("docid") RequestBody docid,
                                                      @Part("fileextension") RequestBody fileextension,
                                                      @Part MultipartBody.Part file);

    /**
     * Looks up documents by an int loanid only. No school or student key is sent.
     */
    @GET("Mobile_LoanDocsByLoanid")
    Call<List<LoanDocumentBean>> mobileLoanDocsByLoanid(@Query("loanid") int loanid);

    /**
     * Keyed by loan type instead of a specific loan, and returns the same LoanDocumentBean list
     * shape as mobileLoanDocsByLoanid.
     */
    @GET("Mobile_LoanDocsByLoantypeid")
    Call<List<LoanDocumentBean>> mobileLoanDocsByLoantypeid(@Query("loantypeid") int loantypeid);

    /**
     * Takes no arguments, so the request is the bare path with no query string.
     */
    @GET("Mobile_LoanTypes")
    Call<List<LoanTypeBean>> mobileLoanTypes();

    /**
     * Also takes no arguments, but uses a different path from mobileLoanTypes and returns the same
     * element type.
     */
    @GET("Mobile_OtherLoanTypes")
    Call<List<LoanTypeBean>> mobileOtherLoanTypes();

    /**
     * schooltype is an int and always sent; the two ids are strings that Retrofit drops when null.
     */
    @GET("Mobile_LoanListByStudentId")
    Call<List<LoanListBean>> mobileLoanListByStudentId(@Query("schoolid") String schoolid,
                                                       @Query("schooltype") int schooltype,
                                                       @Query("studentid") String studentid);

    /**
     * Combines a string studentid with an int loanid, so the loan id is always present while the
     * student key can be dropped if null.
     */
    @GET("Mobile_GetLoanByLoanId")
    Call<List<LoanDetailsBean>> mobileGetLoanByLoanId(@Query("studentid") String studentid,
                                                      @Query("loanid") int loanid);
}
