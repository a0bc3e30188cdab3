/*
 * Data and endpoints of the stand-in school server (see SchoolServer). The data is the Gson tree of
 * seed.json, whose keys are mostly the app's JSON keys; answers are computed from it by the request's
 * parameters and posts change it in memory. Seed dates move so that the seed's "today" is today.
 */
package school;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class School {

    /** Notification modules in the order MainActivity.getStaff reads them (4 and 9 are not read). */
    static final List<String> MODULES = Arrays.asList("Absentee", "Diary", "Comment", "Alert", "Bus_Tracking", "Events",
            "Activity_Timeline", "Gallary", "DayCare", "Unused", "Feedback", "Subject_Communication", "Subject_Wise_Absentee", "Test_Report");
    static final String D = "dd/MM/yyyy", DT = "dd/MM/yyyy hh:mm a", LONG = "EEE, dd MMM yyyy hh:mm a";

    final JsonObject d;
    final LocalDate today;
    private final String filesUrl;
    private final Map<String, byte[]> files;
    /** Per student, the notification keys cleared by Mobile_ClearNotificationCount. */
    private final Map<String, Set<String>> cleared = new HashMap<>();
    private int seq = 1000;

    School(JsonObject seed, LocalDate today, String filesUrl, Map<String, byte[]> files) {
        this.d = seed;
        this.today = today;
        this.filesUrl = filesUrl;
        this.files = files;
        walk(seed, ChronoUnit.DAYS.between(LocalDate.parse(s(seed, "today")), today));
    }

    /** Moves every seed date by the given days and makes the files the seed names. */
    private JsonElement walk(JsonElement e, long days) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(walk(en.getValue(), days));
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, walk(e.getAsJsonArray().get(i), days));
        } else if (e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            if (v.matches("\\d{4}-\\d\\d-\\d\\d( \\d\\d:\\d\\d)?")) return new JsonPrimitive(date(v).plusDays(days) + v.substring(10));
            if (v.matches("[\\w-]+\\.(png|pdf|txt)")) files.put(v, make(v));
        }
        return e;
    }

    /** Answers one endpoint (the path after /api/); null when the name is unknown. */
    JsonElement answer(String name, SchoolServer.Req r) {
        String sid = r.get("studentid");
        JsonObject st = student(sid);
        switch (name) {
            case "GetParentLogin":
            case "GetParentLoginForAndroid": return login(r);
            case "UpdateYearIdForParent": return st == null || !inSchool(r) ? msg("Invalid Data")
                    : !st.get("active").getAsBoolean() ? msg("Inactive Student") : one(ids(st));
            case "mobile_RegisterDeviceForNotification": return registerDevice(r, st);
            case "Mobile_ParentLogout": return st == null ? msg("failure") : removeDevice(sid, r.get("deviceUniqueId"));
            case "Mobile_GetParentstatusPass": return one(o("Result", st == null ? "failure" : !st.get("active").getAsBoolean() ? "false"
                    : !s(st, "password").equals(r.get("password")) ? "password has been changed." : "true",
                    "PlanID", s(school(), "PlanID"), "TodaysDate", today.toString(), "studentid", sid));
            case "Mobile_GetNotificationCount": return counts(sid);
            case "NotificationCountForSwitchAccount": return switchAccountCounts(r);
            case "Mobile_ClearNotificationCount": return clearCount(sid, r.get("moduleName"));
            case "mobile_GetStudentProfileInformations": return st == null ? new JsonArray() : one(copy(st, "photoname", url(st, "photoname"),
                    "birthdate", fmt(s(st, "birthdate"), D), "admissiondate", fmt(s(st, "admissiondate"), D)));
            case "EditParentProfile": return editProfile(r);
            case "UpdateStudentTeacherProfilePicNew": return profilePhoto(r);
            case "GetAllAdminDetalis": return list(all("staff"), "ProfilPic", "Result");
            case "Mobile_getTimelinedatebyParentId": return timeline(r, r.get("parentid"));
            case "Mobile_LikeUnlikeTimeline": return like(r.get("Activityid"), r.get("flag"));
            case "Mobile_ParentLikeUnlike": return like(r.get("activityId"), r.get("IsLikeUnlike"));
            case "Mobile_SeenTimelineByActivityIdForParent": return seen(find("timeline", "activityid", r.get("activityid")), st);
            case "mobile_GetStudentAlert": return alerts(r, st);
            case "Mobile_SeenAlertByStudentId": return seen(find("alerts", "alertid", r.get("alertid")), st);
            case "mobile_GetStudentAttendanceInfoNew": return attendanceMonth(r, sid);
            case "mobile_GetStudentAttendanceInfo": return attendanceList(r, sid);
            case "mobile_GetStudentAttendanceInfoForSubject": return subjectAttendance(r, sid);
            case "Mobile_GetTestMarksForStudents": return tests(sid);
            case "mobile_GetStudentTimeTable": return timetable(st);
            case "Mobile_GetHolidayDetails": return holidays(r);
            case "mobile_GetStudentMealCalender": return meals(st);
            case "mobile_GetStudentEvent": return events(r, st);
            case "mobile_GetStudentPersonalComment": return comments(r, st);
            case "mobile_GetCommentsfromPersonalComment": return thread(r);
            case "mobile_PostCommentsReplyNew": return postReply(r);
            case "Mobile_GetSubjectCommunicationNotificationCountForStudent": return groups(sid);
            case "Mobile_GetAllMessageByGroupIdForStudent": return groupMessages(r, sid);
            case "Mobile_GetStudentAbsenteeList": return absentees(st);
            case "mobile_PostStudentAbsentee": return postAbsentee(r, st);
            case "Mobile_GetStudentFeedBackListByStudentId": return feedback(sid);
            case "Mobile_SeenFeedBakByIdForParent": return seenFeedback(r);
            case "mobile_SendFileNew": return sendFile(r, st);
            case "Mobile_FeesListParent": return fees(sid);
            case "Mobile_FeeScheduleByStudId": return st == null ? new JsonArray() : list(sorted(where("feeSchedule", "classid",
                    r.get("classid").isEmpty() ? s(st, "classid") : r.get("classid")), "DueDate", false), "DueDate");
            case "Mobile_GetPaymentDetailsBySchoolId": return st == null ? one(o("trxn_key", "", "trxn_salt", ""))
                    : one(copy(d.getAsJsonObject("payment"), "studentid", sid, "schoolid", r.get("schoolid"),
                    "trxn_id", "TXN" + sid + "-" + (++seq), "unique_id", sid));
            case "Mobile_AddPaymentDetailsByStudentid": return addPayment(r);
            case "Mobile_LoanTypes": return loanTypes(false);
            case "Mobile_OtherLoanTypes": return loanTypes(true);
            case "mobile_GetStudentInformationsForLoan": return st == null ? new JsonArray() : one(copy(school(), "fullname", fullName(st),
                    "middlename", s(st, "middlename"), "mothername", s(st, "mothername"), "currentaddress", s(st, "currentaddress"),
                    "emailid", s(st, "emailid"), "primarymobile", s(st, "primarymobile")));
            case "Mobile_LoanAddEdit": return loanAddEdit(r, st);
            case "Mobile_LoanListByStudentId": return loanList(r, sid);
            case "Mobile_GetLoanByLoanId": return loanById(r, sid);
            case "Mobile_LoanDocsByLoantypeid": return list(where("loanDocTypes", "loantypeid", r.get("loantypeid")));
            case "Mobile_LoanDocsByLoanid": return loanDocs(r);
            case "Mobile_UploadLoanDocument": return uploadLoanDoc(r, sid);
            case "Mobile_GetFrontAlbumForManageGallery": return albums(r, false);
            case "Mobile_GetFrontAlbumForMangeGalleryForParent": return albums(r, true);
            case "mobile_GetAlbumPhotosWithLikebyID": return photos(r, sid);
            case "mobile_LikeUnlikeAlbumPhotobyID": return likePhoto(r, sid, st);
            case "Mobile_GetAllElibrarySubject": return libSubjects(r, false);
            case "Mobile_GetAllElibrarySubjectForParentClassAndDivisionWise": return libSubjects(r, true);
            case "Mobile_GetAllElibraryDocumentBySubjectId": return table(list(where("elibraryDocs", "esubjectid", r.get("subjectid")),
                    "ondate", "documentname", "status"));
            default: return null;
        }
    }

    // ---- accounts, devices, notification counts ----------------------------------------------

    private JsonElement login(SchoolServer.Req r) {
        for (JsonObject st : all("students"))
            if (inSchool(r) && s(st, "username").equals(r.get("username")) && s(st, "password").equals(r.get("password")))
                return !st.get("active").getAsBoolean() ? msg("Inactive Student") : one(copy(ids(st), "planid", school().get("PlanID"),
                        "studentname", fullName(st), "fathername", s(st, "middlename"), "mothername", s(st, "mothername"),
                        "primarymobile", s(st, "primarymobile")));
        return msg("Invalid Data");
    }

    private JsonObject ids(JsonObject st) {
        return o("result", "success", "Message", "success", "studentid", st.get("studentid"), "yearid", school().get("yearid"),
                "classid", st.get("classid"), "classname", s(st, "classname"), "divisionid", st.get("divisionid"),
                "divisionname", s(st, "divisionname"));
    }

    private JsonElement registerDevice(SchoolServer.Req r, JsonObject st) {
        if (st == null) return one(o("result", "failure"));
        removeDevice(r.get("studentid"), r.get("deviceUniqueId"));
        JsonObject dev = o("studentid", r.get("studentid"), "deviceUniqueId", r.get("deviceUniqueId"), "devicetype", r.get("devicetype"),
                "deviceTokan", r.get("deviceTokan"));
        d.getAsJsonArray("devices").add(dev);
        return one(copy(dev, "schoolid", r.get("schoolid"), "result", "success"));
    }

    private JsonElement removeDevice(String sid, String device) {
        JsonArray devs = d.getAsJsonArray("devices");
        for (int i = devs.size() - 1; i >= 0; i--)
            if (s(obj(devs.get(i)), "studentid").equals(sid) && s(obj(devs.get(i)), "deviceUniqueId").equals(device)) devs.remove(i);
        return msg("success");
    }

    private JsonElement counts(String sid) {
        JsonArray out = new JsonArray();
        for (String m : MODULES) out.add(o("modulename", m, "notificationCount", count(m, sid)));
        return out;
    }

    private JsonElement switchAccountCounts(SchoolServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.json != null && r.json.isJsonArray() ? r.json.getAsJsonArray() : new JsonArray()) {
            String sid = s(obj(e), "studentId");
            int total = 0;
            for (String m : MODULES) total += count(m, sid);
            out.add(o("studentId", sid, "NotificationCounts", total));
        }
        return out;
    }

    private JsonElement clearCount(String sid, String module) {
        Map<String, Boolean> keys = notifications(module, student(sid));
        if (keys == null) return msg("Error");
        cleared(sid).addAll(keys.keySet());
        return msg("success");
    }

    private Set<String> cleared(String sid) {
        if (!cleared.containsKey(sid)) cleared.put(sid, new HashSet<String>());
        return cleared.get(sid);
    }

    /** A module's count: its items the student has neither seen nor cleared. */
    private int count(String module, String sid) {
        int n = 0;
        Map<String, Boolean> keys = notifications(module, student(sid));
        if (keys != null) for (Map.Entry<String, Boolean> e : keys.entrySet()) if (!e.getValue() && !cleared(sid).contains(e.getKey())) n++;
        return n;
    }

    /** The items behind a module's count as key to "seen"; null for an unknown module or student. */
    private Map<String, Boolean> notifications(String module, JsonObject st) {
        if (st == null || !MODULES.contains(module)) return null;
        String sid = s(st, "studentid");
        Map<String, Boolean> k = new LinkedHashMap<>();
        List<JsonObject> items = new ArrayList<>();
        if (module.equals("Absentee")) for (String day : attendance(sid).keySet()) if (attendance(sid).get(day).equals("Absent")) k.put(day, false);
        if (module.equals("Comment"))
            for (JsonObject c : where("comments", "studentid", sid)) {
                items.add(c);
                for (JsonObject re : where("replies", "commentid", s(c, "commentid"))) if (!re.get("fromParent").getAsBoolean()) items.add(re);
            }
        if (module.equals("Alert")) items = forClass(all("alerts"), st);
        if (module.equals("Events")) items = forClass(all("events"), st);
        if (module.equals("Activity_Timeline")) items = where("timeline", "studentid", sid);
        if (module.equals("Gallary")) items = forClass(all("albums"), st);
        if (module.equals("Feedback")) for (JsonObject f : where("feedback", "studentid", sid)) if (!s(f, "replayComment").isEmpty()) items.add(f);
        if (module.equals("Subject_Communication"))
            for (JsonObject g : all("groups")) if (member(g, sid)) items.addAll(where("groupMessages", "groupid", s(g, "groupid")));
        if (module.equals("Subject_Wise_Absentee"))
            for (JsonObject a : where("subjectAttendance", "studentid", sid)) if (s(a, "AttendanceStatus").equals("Absent")) items.add(a);
        if (module.equals("Test_Report")) items = where("tests", "studentid", sid);
        for (JsonObject item : items) k.put(module + idOf(item), seenBy(item, sid));
        return k;
    }

    private static String idOf(JsonObject item) {
        for (String k : new String[]{"PCNotificationId", "commentid", "alertid", "EventID", "activityid", "albumid", "sendfileid", "msgid", "testid"})
            if (item.has(k)) return k + s(item, k);
        return s(item, "date") + s(item, "SubjectName");
    }

    // ---- profile ------------------------------------------------------------------------------

    private JsonElement editProfile(SchoolServer.Req r) {
        JsonObject st = student(r.get("ParentId"));
        if (st == null) return msg("Error");
        String[][] keys = {{"email", "emailid"}, {"address", "currentaddress"}, {"primary_mob", "primarymobile"}};
        for (String[] k : keys) if (!r.get(k[0]).isEmpty()) put(st, k[1], r.get(k[0]));
        return msg("success");
    }

    private JsonElement profilePhoto(SchoolServer.Req r) {
        boolean isStudent = r.get("is_student").equals("1") || r.get("is_student").equalsIgnoreCase("true");
        JsonObject who = isStudent ? student(r.get("student_teacherid")) : find("staff", "staffid", r.get("student_teacherid"));
        if (who == null || upload(r) == null) return msg("Error");
        put(who, isStudent ? "photoname" : "ProfilPic", store(upload(r)));
        return msg("success");
    }

    // ---- diary timeline, alerts ---------------------------------------------------------------

    /** The student's diary by day, newest first, two days a page. */
    private JsonElement timeline(SchoolServer.Req r, String sid) {
        JsonObject st = student(sid);
        JsonArray out = new JsonArray();
        if (st == null || !inYear(r)) return out;
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (JsonObject a : sorted(where("timeline", "studentid", sid), "date", true)) {
            String day = s(a, "date").substring(0, 10);
            if (!byDay.containsKey(day)) byDay.put(day, new JsonArray());
            byDay.get(day).add(copy(o("rating_count", "0", "file_text_type", "", "Food_Percentage", "", "icon", "", "rating_img", "",
                    "WakeupTime", "", "TemplateId", "1"), a, "time", fmt(s(a, "date"), "hh:mm a"), "islike", a.get("liked").getAsBoolean() ? "True" : "False",
                    "isseen", seenBy(a, sid) ? 1 : 0, "attachment", url(a, "attachment"), "addedby", staffName(a)));
        }
        int page = num(r.get("pagenumber"), 1), i = 0;
        for (Map.Entry<String, JsonArray> day : byDay.entrySet())
            if (i++ / 2 == page - 1)
                out.add(o("studentname", fullName(st), "reportdate", fmt(day.getKey(), "MMM dd, yyyy"), "total_pagecount", (byDay.size() + 1) / 2,
                        "studentpic", url(st, "photoname"), "lst", day.getValue()));
        return out;
    }

    private JsonElement like(String activityId, String flag) {
        JsonObject a = find("timeline", "activityid", activityId);
        if (a == null) return msg("Error");
        put(a, "liked", flag.equals("1"));
        return msg("success");
    }

    private JsonElement seen(JsonObject item, JsonObject st) {
        if (item == null || st == null) return msg("Error");
        markSeen(item, s(st, "studentid"));
        return msg("success");
    }

    private JsonElement alerts(SchoolServer.Req r, JsonObject st) {
        LocalDate[] w = window(r.get("Sdate"), r.get("Edate"));
        JsonArray table = new JsonArray();
        if (w == null) table.add(o("InvalidDate", "Invalid Date"));
        else if (st != null)
            for (JsonObject a : forClass(sorted(all("alerts"), "AddedOn1", true), st))
                if (within(s(a, "AddedOn1"), w))
                    table.add(copy(a, "AddedOn1", fmt(s(a, "AddedOn1"), LONG), "postedBy", staffName(a), "yearid", school().get("yearid"),
                            "classid", st.get("classid"), "divisionid", st.get("divisionid"), "isseen", seenBy(a, s(st, "studentid")) ? "1" : "0",
                            "InvalidDate", ""));
        return o("Table", table);
    }

    // ---- attendance, tests, timetable, calendars ----------------------------------------------

    /** A student's marks by date (yyyy-MM-dd), with the school's holidays on days without a mark. */
    private Map<String, String> attendance(String sid) {
        Map<String, String> days = new HashMap<>();
        JsonObject marks = find("attendance", "studentid", sid);
        if (marks == null) return days;
        for (JsonObject h : all("holidays"))
            for (LocalDate x = date(s(h, "StartDate")); !x.isAfter(date(s(h, "EndDate"))); x = x.plusDays(1)) days.put(x.toString(), "Holiday");
        for (String status : new String[]{"Present", "Absent"})
            for (JsonElement day : marks.getAsJsonArray(status)) days.put(day.getAsString(), status);
        return days;
    }

    private List<String> daysIn(Map<String, String> marks, LocalDate[] w) {
        List<String> out = new ArrayList<>();
        for (String day : marks.keySet()) if (within(day, w)) out.add(day);
        Collections.sort(out);
        return out;
    }

    private static List<String> reversed(List<String> list) {
        Collections.reverse(list);
        return list;
    }

    private JsonElement attendanceMonth(SchoolServer.Req r, String sid) {
        LocalDate[] w = window(r.get("currentDate"), r.get("lastDate"));
        Map<String, String> marks = attendance(sid);
        List<String> statuses = new ArrayList<>();
        JsonArray lst = new JsonArray();
        for (String day : w == null ? new ArrayList<String>() : daysIn(marks, w)) {
            statuses.add(marks.get(day));
            lst.add(o("AttendanceStatus", marks.get(day), "AttendanceDate", fmt(day, D)));
        }
        int present = Collections.frequency(statuses, "Present"), absent = Collections.frequency(statuses, "Absent");
        return one(o("presentday", "" + present, "absent", "" + absent, "holidays", "" + Collections.frequency(statuses, "Holiday"),
                "totalworkingdays", "" + (present + absent),
                "avgPresentDays", present == 0 ? "0" : String.format(Locale.ENGLISH, "%.2f", present * 100.0 / (present + absent)), "lst", lst));
    }

    private JsonElement attendanceList(SchoolServer.Req r, String sid) {
        LocalDate[] w = window(r.get("currentDate"), r.get("lastDate"));
        Map<String, String> marks = attendance(sid);
        JsonArray table = new JsonArray();
        if (w == null) table.add(o("InvalidDate", "Invalid Date"));
        else for (String day : reversed(daysIn(marks, w))) table.add(o("AddedOn", fmt(day, "EEE, dd MMM yyyy"), "AttendanceStatus", marks.get(day), "InvalidDate", ""));
        return o("Table", table);
    }

    private JsonElement subjectAttendance(SchoolServer.Req r, String sid) {
        LocalDate[] w = window(r.get("currentDate"), r.get("lastDate"));
        JsonArray table = new JsonArray();
        if (w == null) table.add(o("InvalidDate", "Invalid Date"));
        else for (JsonObject a : sorted(where("subjectAttendance", "studentid", sid), "date", false))
            if (within(s(a, "date"), w)) table.add(copy(a, "AddedOn", fmt(s(a, "date"), DT), "AttendanceDate", fmt(s(a, "date"), D), "InvalidDate", ""));
        return o("Table", table);
    }

    private JsonElement tests(String sid) {
        JsonArray out = new JsonArray();
        for (JsonObject t : sorted(where("tests", "studentid", sid), "examdate", true))
            out.add(copy(t, "examdate", fmt(s(t, "examdate"), D), "addedon", fmt(s(t, "examdate"), D), "examstatus",
                    Double.parseDouble(s(t, "obtainmarks")) * 100 / Double.parseDouble(s(t, "totalmarks")) >= 35 ? "Pass" : "Fail"));
        return out;
    }

    /** Periods of the student's class; a cell "Subject|Staff", "" for no lesson (key left out: the app shows "----"). */
    private JsonElement timetable(JsonObject st) {
        JsonArray table = new JsonArray();
        String[] days = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
        for (JsonObject t : st == null ? new ArrayList<JsonObject>() : forClass(all("timetable"), st))
            for (Map.Entry<String, JsonElement> period : t.getAsJsonObject("periods").entrySet()) {
                JsonObject row = o("TimePeriod", period.getKey());
                for (int i = 0; i < days.length; i++) {
                    String[] cell = (period.getValue().getAsJsonArray().get(i).getAsString() + "|").split("\\|");
                    if (cell.length > 0) row = copy(row, days[i], cell[0], days[i] + "staff", cell.length > 1 ? cell[1] : "");
                }
                table.add(row);
            }
        return o("Table", table);
    }

    private JsonElement holidays(SchoolServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject h : inSchool(r) && inYear(r) ? sorted(all("holidays"), "StartDate", false) : new ArrayList<JsonObject>())
            out.add(copy(h, "StartDate", fmt(s(h, "StartDate"), D), "EndDate", fmt(s(h, "EndDate"), D),
                    "TotalDays", ChronoUnit.DAYS.between(date(s(h, "StartDate")), date(s(h, "EndDate"))) + 1, "Result", "Success"));
        return out.size() > 0 ? out : one(o("Result", "No Record Found"));
    }

    private JsonElement meals(JsonObject st) {
        JsonArray out = new JsonArray();
        for (JsonObject m : st == null ? new ArrayList<JsonObject>() : sorted(where("meals", "classId", s(st, "classid")), "Addedon1", false))
            out.add(copy(m, "Addedon1", fmt(s(m, "Addedon1"), "dd-MM-yyyy")));
        return out;
    }

    /** Events for the student's class added within the window. */
    private JsonElement events(SchoolServer.Req r, JsonObject st) {
        LocalDate[] w = window(r.get("Sdate"), r.get("Edate"));
        JsonArray table = new JsonArray();
        if (w == null) table.add(o("InvalidDate", "Invalid Date"));
        else if (st != null)
            for (JsonObject e : forClass(sorted(all("events"), "StartEvent", true), st))
                if (within(s(e, "addedon"), w))
                    table.add(copy(e, "addedon", fmt(s(e, "addedon"), D), "StartEvent", fmt(s(e, "StartEvent"), LONG), "EndEvent",
                            fmt(s(e, "EndEvent"), LONG), "postedBy", staffName(e), "EventDate", fmt(s(e, "StartEvent"), D), "InvalidDate", ""));
        return o("Table", table);
    }

    // ---- teacher comments, subject groups -----------------------------------------------------

    private JsonElement comments(SchoolServer.Req r, JsonObject st) {
        LocalDate[] w = window(r.get("Sdate"), r.get("Edate"));
        JsonArray table = new JsonArray();
        if (w == null) table.add(o("InvalidDate", "Invalid Date"));
        else if (st != null)
            for (JsonObject c : sorted(where("comments", "studentid", s(st, "studentid")), "date", true))
                if (within(s(c, "date"), w))
                    table.add(copy(c, "classname", s(st, "classname"), "divisionname", s(st, "divisionname"), "photoname", url(st, "photoname"),
                            "photoURL", url(staff(c), "ProfilPic"), "staffname", staffName(c), "addedon1", fmt(s(c, "date"), LONG),
                            "studentname1", fullName(st), "InvalidDate", ""));
        return o("Table", table);
    }

    /** A comment and its replies, oldest first; the staff's messages count as seen by the student once fetched. */
    private JsonElement thread(SchoolServer.Req r) {
        JsonObject c = find("comments", "commentid", r.get("comentid"));
        JsonArray table = new JsonArray();
        if (c == null || !s(c, "staffid").equals(r.get("staffid"))) return o("Table", table);
        String sid = s(c, "studentid");
        List<JsonObject> msgs = sorted(where("replies", "commentid", s(c, "commentid")), "date", false);
        msgs.add(0, c);
        for (JsonObject m : msgs) {
            boolean parent = m.has("fromParent") && m.get("fromParent").getAsBoolean();
            table.add(copy(m, "PCNotificationId", m == c ? 0 : m.get("PCNotificationId"), "PCcomment", s(m, m == c ? "comment" : "PCcomment"),
                    "staffname", staffName(c), "staffphotoName", url(staff(c), "ProfilPic"), "parentCheck", parent ? "Parent" : "Staff",
                    "addedDate", fmt(s(m, "date"), LONG), "imagename", url(m, "imagename"), "imagestatus", s(m, "imagename").isEmpty() ? "0" : "1",
                    "staffid", c.get("staffid"), "ComentStatus", !parent && seenBy(m, sid) ? 1 : 0));
        }
        markSeen(c, sid);
        for (JsonObject m : where("replies", "commentid", s(c, "commentid"))) if (!m.get("fromParent").getAsBoolean()) markSeen(m, sid);
        return o("Table", table);
    }

    private JsonElement postReply(SchoolServer.Req r) {
        JsonObject c = find("comments", "commentid", r.get("comentid"));
        SchoolServer.Upload file = upload(r);
        if (c == null || !s(c, "studentid").equals(r.get("studentid")) || r.get("strComment").isEmpty() && file == null) return msg("Error");
        d.getAsJsonArray("replies").add(o("PCNotificationId", ++seq, "commentid", c.get("commentid"), "fromParent", true,
                "PCcomment", r.get("strComment"), "date", now(), "imagename", file == null ? "" : store(file)));
        return msg("success");
    }

    private JsonElement groups(String sid) {
        JsonArray out = new JsonArray();
        for (JsonObject g : all("groups")) {
            int unseen = 0;
            for (JsonObject m : where("groupMessages", "groupid", s(g, "groupid"))) if (!seenBy(m, sid)) unseen++;
            if (member(g, sid)) out.add(copy(g, "notificationCount", unseen));
        }
        return out;
    }

    /** A group's messages, oldest first; they count as seen by the student once fetched. */
    private JsonElement groupMessages(SchoolServer.Req r, String sid) {
        JsonObject g = find("groups", "groupid", r.get("groupid"));
        JsonArray out = new JsonArray();
        if (g == null || !member(g, sid)) return out;
        for (JsonObject m : sorted(where("groupMessages", "groupid", s(g, "groupid")), "date", false)) {
            out.add(copy(m, "filenames", url(m, "filenames"), "fullname", staffName(m), "addedon", fmt(s(m, "date"), DT), "groupname", s(g, "groupname")));
            markSeen(m, sid);
        }
        return out;
    }

    // ---- absentee forms, feedback -------------------------------------------------------------

    private JsonElement absentees(JsonObject st) {
        JsonArray out = new JsonArray();
        for (JsonObject a : st == null ? new ArrayList<JsonObject>() : sorted(where("absentees", "studentid", s(st, "studentid")), "AddedOn", true))
            out.add(copy(a, "Message", "success", "StudentName", fullName(st), "classname", s(st, "classname"), "divisionname", s(st, "divisionname"),
                    "Teacher", s(find("staff", "staffid", s(a, "teacherid")), "AdminName"), "AddedOn", fmt(s(a, "AddedOn"), D),
                    "photoname", s(st, "photoname").isEmpty() ? "Null" : url(st, "photoname")));
        return out;
    }

    private JsonElement postAbsentee(SchoolServer.Req r, JsonObject st) {
        if (st == null || find("staff", "staffid", r.get("staffid")) == null || r.get("comment").isEmpty()) return msg("Error");
        for (JsonObject a : where("absentees", "studentid", s(st, "studentid")))
            if (s(a, "AddedOn").equals(today.toString())) return msg("Already Post Absentee");
        d.getAsJsonArray("absentees").add(o("absenteeid", ++seq, "studentid", st.get("studentid"), "teacherid", num(r.get("staffid"), 0),
                "parentname", r.get("parentname"), "reason", r.get("comment"), "AddedOn", today.toString(), "isread", "false"));
        return msg("success");
    }

    private JsonElement feedback(String sid) {
        JsonArray out = new JsonArray();
        for (JsonObject f : sorted(where("feedback", "studentid", sid), "addedon", true))
            out.add(copy(f, "imageUrl", url(f, "imageUrl"), "parentstatus", seenBy(f, sid) ? "1" : "0", "addedon", fmt(s(f, "addedon"), DT)));
        return out;
    }

    private JsonElement seenFeedback(SchoolServer.Req r) {
        JsonObject f = find("feedback", "sendfileid", r.get("sendfileid"));
        return f == null ? msg("Error") : seen(f, student(s(f, "studentid")));
    }

    private JsonElement sendFile(SchoolServer.Req r, JsonObject st) {
        SchoolServer.Upload file = upload(r);
        if (st == null || r.get("comment").isEmpty() && file == null) return msg("Error");
        d.getAsJsonArray("feedback").add(o("sendfileid", "" + (++seq), "studentid", st.get("studentid"), "staffid", r.get("staffid"),
                "parentname", r.get("parentname"), "comment", r.get("comment"), "status", r.get("status"),
                "imageUrl", file == null ? "" : store(file), "replayComment", "", "addedon", now()));
        return msg("success");
    }

    // ---- fees and payment ---------------------------------------------------------------------

    private JsonElement fees(String sid) {
        JsonArray out = new JsonArray();
        for (JsonObject f : where("fees", "studentid", sid)) {
            JsonArray lst = new JsonArray();
            double paid = 0;
            for (JsonElement e : f.getAsJsonArray("lst")) {
                JsonObject re = copy(o("chequeNo", "", "chequedate", "", "transactionid", "", "isBounce", "0"), obj(e));
                if (!s(re, "isBounce").equals("1")) paid += Double.parseDouble(s(re, "amount"));
                lst.add(copy(re, "AddedOn", fmt(s(re, "AddedOn"), D), "chequedate", fmt(s(re, "chequedate"), D), "studentid", f.get("studentid")));
            }
            double total = Double.parseDouble(s(f, "total"));
            out.add(o("TotalFeesAmount", amount(total), "TotalFeesReceiveAmount", amount(paid), "PendingFeesAmount", amount(total - paid), "lst", lst));
        }
        return out;
    }

    /** Records a gateway outcome (udf4 = student id); a successful one becomes an Online receipt. */
    private JsonElement addPayment(SchoolServer.Req r) {
        if (r.json == null || !r.json.isJsonObject()) return msg("Error");
        d.getAsJsonArray("payments").add(r.json);
        JsonObject f = find("fees", "studentid", r.get("udf4"));
        if (f == null) return msg("Error");
        if (r.get("status").equalsIgnoreCase("success"))
            f.getAsJsonArray("lst").add(o("receiptId", ++seq, "AddedOn", today.toString(), "amount", amount(Double.parseDouble("0" + r.get("amount"))),
                    "paymentmode", "3", "paymentModeText", "Online", "transactionid", r.get("txnid")));
        return msg("success");
    }

    // ---- loans --------------------------------------------------------------------------------

    /** PostEducationLoan keys and the keys a loan is kept and answered under (those of LoanDetailsBean). */
    private static final String[][] LOAN_KEYS = {{"loantype", "loantypeid"}, {"schooltypeid", "schooltypeid"}, {"loanamount", "loanamount"},
            {"purposeofloan", "loanpurpose"}, {"fullname", "fullname"}, {"fathername", "fathername"}, {"mothername", "mothername"},
            {"currentaddress", "parentaddress"}, {"emailid", "parentemailid"}, {"primarymobile", "parentmobile"}, {"SchoolName", "schoolname"},
            {"schooladdress", "schooladdress"}, {"schoolemailid", "schoolemailid"}, {"SchoolNo", "schoolmobileno"}, {"bankname", "bankname"},
            {"IFSCCode", "IFSCcode"}, {"accountno", "accountno"}, {"loanstatus", "loanstatus"}};

    private JsonElement loanTypes(boolean other) {
        JsonArray out = new JsonArray();
        for (JsonObject t : all("loanTypes")) if (t.get("other").getAsBoolean() == other) out.add(copy(t));
        return out;
    }

    private JsonElement loanAddEdit(SchoolServer.Req r, JsonObject st) {
        JsonObject loan = find("loans", "loanid", r.get("loanid"));
        if (st == null || !r.get("loanid").equals("0") && (loan == null || !s(loan, "studentid").equals(s(st, "studentid"))))
            return one(o("Message", "Error", "loanid", 0));
        String message = "Loan details updated successfully.";
        if (loan == null) {
            d.getAsJsonArray("loans").add(loan = o("loanid", ++seq, "studentid", st.get("studentid"), "schoolid", num(r.get("schoolid"), 0),
                    "disbursedamount", "0", "loanstatus", "0", "Addedon", today.toString()));
            message = "Loan details submitted successfully.";
        }
        for (String[] k : LOAN_KEYS)
            if (r.p.containsKey(k[0])) put(loan, k[1], k[1].endsWith("typeid") ? (Object) num(r.get(k[0]), 0) : r.get(k[0]));
        if (s(loan, "loanpurpose").isEmpty()) put(loan, "loanpurpose", s(find("loanTypes", "loantypeid", s(loan, "loantypeid")), "loantype"));
        return one(o("Message", message, "loanid", loan.get("loanid")));
    }

    private JsonElement loanList(SchoolServer.Req r, String sid) {
        JsonArray out = new JsonArray();
        for (JsonObject l : sorted(where("loans", "studentid", sid), "Addedon", true))
            if (s(l, "schooltypeid").equals(r.get("schooltype")))
                out.add(copy(l, "Addedon", fmt(s(l, "Addedon"), D), "loantype", s(find("loanTypes", "loantypeid", s(l, "loantypeid")), "loantype")));
        return out;
    }

    private JsonElement loanById(SchoolServer.Req r, String sid) {
        JsonObject l = find("loans", "loanid", r.get("loanid"));
        return l == null || !s(l, "studentid").equals(sid) ? new JsonArray() : one(copy(l, "Addedon", fmt(s(l, "Addedon"), D)));
    }

    private JsonElement loanDocs(SchoolServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject doc : where("loanDocuments", "loanid", r.get("loanid")))
            out.add(copy(doc, "docname", s(find("loanDocTypes", "docid", s(doc, "docid")), "docname"), "documentname", url(doc, "documentname"),
                    "fileextension", s(doc, "documentname").replaceAll(".*(\\.[^.]*)$", "$1"), "docstatus", "1", "addedon", fmt(s(doc, "addedon"), D)));
        return out;
    }

    /** Keeps a loan's document (one file per required document, a new upload replaces the old one). */
    private JsonElement uploadLoanDoc(SchoolServer.Req r, String sid) {
        JsonObject loan = find("loans", "loanid", r.get("loanid")), type = find("loanDocTypes", "docid", r.get("docid"));
        if (loan == null || !s(loan, "studentid").equals(sid)) return msg("Loan not found.");
        if (type == null || !s(type, "loantypeid").equals(s(loan, "loantypeid"))) return msg("Please select a document.");
        if (upload(r) == null) return msg("Please choose a file.");
        JsonArray docs = d.getAsJsonArray("loanDocuments");
        for (int i = docs.size() - 1; i >= 0; i--)
            if (s(obj(docs.get(i)), "loanid").equals(s(loan, "loanid")) && s(obj(docs.get(i)), "docid").equals(s(type, "docid"))) docs.remove(i);
        docs.add(o("loanid", loan.get("loanid"), "docid", type.get("docid"), "documentname", store(upload(r)), "addedon", today.toString()));
        return msg("Document uploaded successfully.");
    }

    // ---- gallery, e-library -------------------------------------------------------------------

    private JsonElement albums(SchoolServer.Req r, boolean byClass) {
        JsonArray table = new JsonArray();
        JsonObject cls = o("classid", r.get("classId"), "divisionid", r.get("divId"));
        for (JsonObject a : inSchool(r) ? sorted(all("albums"), "ondate1", true) : new ArrayList<JsonObject>()) {
            List<JsonObject> photos = where("photos", "albumid", s(a, "albumid"));
            int likes = 0;
            for (JsonObject p : photos) likes += p.getAsJsonArray("likes").size();
            if (!byClass || !forClass(Collections.singletonList(a), cls).isEmpty())
                table.add(copy(a, "ondate1", fmt(s(a, "ondate1"), D), "imagename1", photos.isEmpty() ? "" : url(photos.get(0), "PhotoUrl"),
                        "title1", s(a, "title"), "Albumlikecount", likes));
        }
        return o("Table", table);
    }

    private JsonElement photos(SchoolServer.Req r, String sid) {
        JsonArray table = new JsonArray();
        for (JsonObject p : where("photos", "albumid", r.get("albumid")))
            table.add(copy(p, "PhotoUrl", url(p, "PhotoUrl"), "islove", "" + contains(p.getAsJsonArray("likes"), sid)));
        return o("Table", table);
    }

    private JsonElement likePhoto(SchoolServer.Req r, String sid, JsonObject st) {
        JsonObject p = find("photos", "photoid", r.get("photoid"));
        if (p == null || st == null || !s(p, "albumid").equals(r.get("albumid"))) return msg("Error");
        JsonArray likes = p.getAsJsonArray("likes");
        likes.remove(st.get("studentid"));
        if (r.get("isLove").equalsIgnoreCase("true") || r.get("isLove").equals("1")) likes.add(st.get("studentid"));
        return msg("success");
    }

    private JsonElement libSubjects(SchoolServer.Req r, boolean byClass) {
        List<JsonObject> subjects = inSchool(r) ? all("elibrarySubjects") : new ArrayList<JsonObject>();
        JsonArray table = new JsonArray();
        for (JsonObject sub : byClass ? forClass(subjects, o("classid", r.get("classId"), "divisionid", r.get("divId"))) : subjects)
            table.add(copy(sub, "ondate1", fmt(s(sub, "ondate1"), D), "status", "1", "subjectimage", url(sub, "subjectimage"),
                    "totalDoc", where("elibraryDocs", "esubjectid", s(sub, "esubjectid")).size()));
        return o("Table", table);
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** A value as text, "" when absent; keys match ignoring case, as posted bodies come from several models. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null && o != null) for (Map.Entry<String, JsonElement> en : o.entrySet()) if (en.getKey().equalsIgnoreCase(key)) e = en.getValue();
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A new object of key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(j, (String) kv[i], kv[i + 1]);
        return j;
    }

    /** A copy of an item without its internal keys, then key, value pairs; a JsonObject in the pairs is merged in. */
    static JsonObject copy(JsonObject item, Object... kv) {
        JsonObject j = item.deepCopy();
        for (String k : new String[]{"seenBy", "likes", "students", "username", "password", "active", "other"}) j.remove(k);
        for (int i = 0; i < kv.length; i++)
            if (kv[i] instanceof JsonObject) for (Map.Entry<String, JsonElement> e : copy((JsonObject) kv[i]).entrySet()) j.add(e.getKey(), e.getValue());
            else put(j, (String) kv[i], kv[++i]);
        return j;
    }

    static JsonObject put(JsonObject j, String k, Object v) {
        if (v instanceof JsonElement) j.add(k, (JsonElement) v);
        else if (v instanceof Number) j.addProperty(k, (Number) v);
        else if (v instanceof Boolean) j.addProperty(k, (Boolean) v);
        else j.addProperty(k, v == null ? "" : String.valueOf(v));
        return j;
    }

    private static JsonObject obj(JsonElement e) {
        return e.getAsJsonObject();
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonObject table(JsonArray rows) {
        return o("Table", rows);
    }

    /** The ResponseBean answer: Message and result both carry the outcome. */
    private static JsonArray msg(String m) {
        return one(o("Message", m, "result", m));
    }

    /** Copies of the items; the named keys hold file names (made URLs) or, for Result/status, get a fixed value. */
    private JsonArray list(List<JsonObject> items, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject item : items) {
            JsonObject c = copy(item);
            for (String k : keys)
                put(c, k, k.equals("Result") ? "success" : k.equals("status") ? (Object) true : k.endsWith("Date") || k.equals("ondate")
                        ? fmt(s(item, k), D) : url(item, k));
            out.add(c);
        }
        return out;
    }

    private List<JsonObject> all(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray(list)) out.add(obj(e));
        return out;
    }

    private List<JsonObject> where(String list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(list)) if (s(o, key).equals(value)) out.add(o);
        return out;
    }

    private JsonObject find(String list, String key, String value) {
        List<JsonObject> found = where(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<JsonObject> sorted(List<JsonObject> list, final String key, final boolean newestFirst) {
        Collections.sort(list, (a, b) -> newestFirst ? s(b, key).compareTo(s(a, key)) : s(a, key).compareTo(s(b, key)));
        return list;
    }

    /** The items meant for all classes (classid 0 or none) or for the class and division of st. */
    private static List<JsonObject> forClass(List<JsonObject> items, JsonObject st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : items)
            if (s(i, "classid").matches("0?|" + s(st, "classid")) && s(i, "divisionid").matches("0?|" + s(st, "divisionid"))) out.add(i);
        return out;
    }

    private JsonObject school() {
        return d.getAsJsonObject("school");
    }

    private JsonObject student(String id) {
        return find("students", "studentid", id);
    }

    private JsonObject staff(JsonObject item) {
        return find("staff", "staffid", s(item, "staffid"));
    }

    private String staffName(JsonObject item) {
        return s(staff(item), "AdminName");
    }

    private static String fullName(JsonObject st) {
        return s(st, "firstname") + " " + s(st, "lastname");
    }

    private boolean inSchool(SchoolServer.Req r) {
        return r.get("schoolid").matches("|" + s(school(), "schoolid")) && r.get("branchid").matches("|" + s(school(), "branchid"));
    }

    private boolean inYear(SchoolServer.Req r) {
        return r.get("yearid").matches("|" + s(school(), "yearid"));
    }

    private static boolean member(JsonObject group, String sid) {
        return contains(group.getAsJsonArray("students"), sid);
    }

    private static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    private static boolean seenBy(JsonObject item, String sid) {
        return item.has("seenBy") && contains(item.getAsJsonArray("seenBy"), sid);
    }

    private static void markSeen(JsonObject item, String sid) {
        if (!item.has("seenBy")) item.add("seenBy", new JsonArray());
        if (!seenBy(item, sid)) item.getAsJsonArray("seenBy").add(num(sid, 0));
    }

    private static int num(String v, int otherwise) {
        return v.matches("-?\\d+") ? Integer.parseInt(v) : otherwise;
    }

    private static String amount(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ENGLISH, "%.2f", v);
    }

    private static LocalDate date(String iso) {
        return LocalDate.parse(iso.substring(0, 10));
    }

    /** Dates a and b (yyyy-MM-dd, either order) as [from, to]; null when one does not parse. */
    private static LocalDate[] window(String a, String b) {
        try {
            LocalDate x = date(a), y = date(b);
            return x.isAfter(y) ? new LocalDate[]{y, x} : new LocalDate[]{x, y};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean within(String iso, LocalDate[] w) {
        return !date(iso).isBefore(w[0]) && !date(iso).isAfter(w[1]);
    }

    /** A seed date ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm") in an English pattern; "" stays "". */
    private static String fmt(String iso, String pattern) {
        if (iso.isEmpty()) return "";
        LocalDateTime t = iso.length() > 10 ? LocalDateTime.of(date(iso), LocalTime.parse(iso.substring(11))) : date(iso).atStartOfDay();
        return t.format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
    }

    private String now() {
        return today + " " + LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    /** The URL of the file an item names under key, "" when it names none. */
    private String url(JsonObject item, String key) {
        return s(item, key).isEmpty() ? "" : filesUrl + s(item, key);
    }

    private static SchoolServer.Upload upload(SchoolServer.Req r) {
        for (SchoolServer.Upload u : r.files.values()) if (u.bytes.length > 0) return u;
        return null;
    }

    /** Keeps an uploaded file; returns its name under /files/. */
    private String store(SchoolServer.Upload u) {
        String name = "uploads/" + (++seq) + "_" + u.filename.replaceAll("[^\\w.-]", "_");
        files.put(name, u.bytes);
        return name;
    }

    /** A small file for a seed name: an 8x8 PNG of one colour, a one-page PDF, or text. */
    private static byte[] make(String name) {
        String text = "Green Valley School - " + name;
        if (name.endsWith(".png")) return png(name.hashCode() & 0x7F7F7F | 0x404040);
        if (!name.endsWith(".pdf")) return text.getBytes(StandardCharsets.UTF_8);
        String page = "BT /F1 18 Tf 40 760 Td (" + text + ") Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + page.length() + ">>stream\n" + page + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n")
                .toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int i = 0; i < 8 * 25; i++) z.write(i % 25 == 0 ? 0 : rgb >> 8 * (2 - (i % 25 - 1) % 3));
            }
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(type.getBytes(StandardCharsets.ISO_8859_1));
        out.write(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
