/*
 * Tests the main screen's dashboard, its update prompt, the diary tab and the alerts tab against
 * the school server replacement. Each test gets a new server from the field initializer and stops
 * it afterwards, and logs in before an activity is built. Replies arrive on other threads, so
 * tests poll with SchoolApp.waitFor rather than asserting at once. Several tests repoint the
 * static CommunicationManager URLs: one at a dead server, one at a local fake store page.
 */
package com.sydabex.sanskar.careereducationinstitute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.like.LikeButton;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import school.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * JUnit makes a new instance for every test, so each test starts its own server.
     */
    private final SchoolServer server = SchoolApp.start();

    @After
    public void stop() {
        server.stop();
    }

    private MainActivity start() {
        // Login state is stored before the activity is set up, so MainActivity starts logged in.
        SchoolApp.loggedIn(server);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * True only when the view is on screen and shows exactly the given text. A hidden view with
     * the right text does not count.
     */
    private static Callable<Boolean> shows(final View root, final int id, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView view = root.findViewById(id);
                return view.isShown() && view.getText().toString().equals(text);
            }
        };
    }

    /** Selects a tab and waits until its list shows the given number of rows. */
    private static ListView openTab(MainActivity activity, int tab, int listId, final int rows) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        final ListView list = activity.findViewById(listId);
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row count is polled because the tab fills its list from an asynchronous
                // reply.
                return list.getCount() == rows;
            }
        });
        return list;
    }

    @Test
    public void dashboardShowsModuleCountsAndOpensTiles() {
        MainActivity activity = start();
        final View dashboard = activity.findViewById(R.id.ll_Attendance).getRootView();
        SchoolApp.waitFor(shows(dashboard, R.id.absenteeCountTextView, "2"));
        assertEquals("3", ((TextView) dashboard.findViewById(R.id.testCountTextView)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Tabs 1 and 2 carry count badges in their custom views, and both read "2" here.
        assertEquals("2", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_count)).getText().toString());
        assertEquals("2", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tv_count)).getText().toString());

        dashboard.findViewById(R.id.ll_Attendance).performClick();
        // Opening attendance hides the absentee badge in place and starts the attendance report
        // screen.
        assertEquals(View.GONE, dashboard.findViewById(R.id.absenteeCountRelativeLayout).getVisibility());
        assertEquals(AttendanceReport_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean updateAsked() {
        // The update prompt is recognised as any showing dialog that contains a btnDialog view.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btnDialog) != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void dashboardAsksToUpdateOnlyForANewerVersionNumberWhileItIsOpen() throws Exception {
        // One-element arrays hold values the store handler lambda reads. The test can then change
        // the version and swap the latch after the handler is created, which a captured local
        // could not do.
        final String[] storeVersion = {"Varies with device"};
        final AtomicInteger storeAsked = new AtomicInteger();
        // A latch of count 0 lets the first store request answer at once. Later it is replaced by
        // a latch of count 1 that holds the reply back.
        final CountDownLatch[] storeAnswers = {new CountDownLatch(0)};
        // Port 0 binds a free loopback port, which is read back below to build the store URL.
        HttpServer store = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        store.createContext("/", exchange -> {
            storeAsked.incrementAndGet();
            try {
                storeAnswers[0].await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            StringBuilder page = new StringBuilder("<html><body>");
            // Seven placeholder hAyfc/htlgb pairs come first, so the version text sits in the
            // eighth pair.
            for (int i = 0; i < 7; i++) {
                page.append("<div class='hAyfc'><span class='htlgb'>-</span></div>");
            }
            page.append("<div class='hAyfc'><span class='htlgb'>").append(storeVersion[0]).append("</span></div></body></html>");
            byte[] body = page.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        store.start();
        CommunicationManager.storePageUrl = "http://127.0.0.1:" + store.getAddress().getPort() + "/store?id=";
        try {
            start();
            SchoolApp.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // A non-numeric version such as "Varies with device" must produce an "Update"
                    // log but no prompt.
                    return !ShadowLog.getLogsForTag("Update").isEmpty();
                }
            });
            assertFalse(updateAsked());

            // the screen is gone before the store answers
            storeVersion[0] = "2.0";
            storeAnswers[0] = new CountDownLatch(1);
            SchoolApp.loggedIn(server);
            ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class).setup();
            // Busy-waits until the second screen's store request has reached the handler. The
            // screen is then destroyed while that request is blocked on the latch.
            while (storeAsked.get() < 2) {
                Thread.sleep(10);
            }
            gone.pause().stop().destroy();
            // Releases the held reply only after the destroy, so the reply lands on a screen that
            // is gone.
            storeAnswers[0].countDown();
            SchoolApp.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Two "Update" logs show the late reply was handled, and waitFor carries on
                    // without a crash.
                    return ShadowLog.getLogsForTag("Update").size() == 2;
                }
            });

            // A live screen that gets "2.0" shows the update prompt.
            start();
            SchoolApp.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return updateAsked();
                }
            });
        } finally {
            // Stopping in finally releases the store's port even when an assertion fails.
            store.stop(0);
        }
    }

    @Test
    public void diaryListsPagesLikesAndOpensAnItem() {
        MainActivity activity = start();
        final ListView diary = openTab(activity, 1, R.id.lv_activity, 5);
        // Selecting the last of the five rows triggers the next page. The list grows to 9, so page
        // 2 holds four rows.
        diary.setSelection(4);
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return diary.getCount() == 9;
            }
        });
        assertEquals("2", server.received("Mobile_getTimelinedatebyParentId").get(1).get("pagenumber"));

        // Row 1 is an attachment whose description shows its file name, and row 2 is a plain note.
        View attachment = diary.getAdapter().getView(1, null, diary);
        assertEquals("homework.pdf", ((TextView) attachment.findViewById(R.id.activity_descrption)).getText().toString());
        View note = diary.getAdapter().getView(2, null, diary);
        assertEquals("Note", ((TextView) note.findViewById(R.id.activity_title)).getText().toString());
        assertEquals("Please send a drawing book on Monday.", ((TextView) note.findViewById(R.id.activity_descrption)).getText().toString());
        note.findViewById(R.id.like_img).performClick();
        // Liking the note sends activity 1 with flag "1".
        SchoolServer.Received like = SchoolApp.received(server, "Mobile_LikeUnlikeTimeline");
        assertEquals("1", like.get("Activityid"));
        assertEquals("1", like.get("flag"));

        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A freshly made view for row 2 shows the like, so the like state is kept in the
                // adapter's data and not only in the clicked view.
                return ((LikeButton) diary.getAdapter().getView(2, null, diary).findViewById(R.id.like_img)).isLiked();
            }
        });

        // Opening the note both marks it seen on the server and starts the detail screen.
        diary.performItemClick(note, 2, 2);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", SchoolApp.received(server, "Mobile_SeenTimelineByActivityIdForParent").get("activityid"));
        ActivityCenterDetailActivity detail = Robolectric.buildActivity(ActivityCenterDetailActivity.class, open).setup().get();
        assertEquals("Note", ((TextView) detail.findViewById(R.id.txt_activityTitle)).getText().toString());
        detail.findViewById(R.id.img_like).performClick();
        // The detail screen's like button sends "0" for this note, which was already liked in the
        // list.
        assertEquals("0", SchoolApp.received(server, "Mobile_ParentLikeUnlike").get("IsLikeUnlike"));
    }

    @Test
    public void diaryLoadsTheNextPageAfterAFailedOne() {
        MainActivity activity = start();
        final ListView diary = openTab(activity, 1, R.id.lv_activity, 5);
        final View noRecords = activity.findViewById(R.id.tvNoRecords);
        // A server that is started and then stopped gives a base URL that refuses connections, so
        // the next page request fails.
        SchoolServer down = SchoolServer.start(0);
        down.stop();
        CommunicationManager.finalUrl = down.baseUrl();
        diary.setSelection(4);
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The failed page shows the no-records view instead of adding rows.
                return noRecords.getVisibility() == View.VISIBLE;
            }
        });
        CommunicationManager.finalUrl = server.baseUrl();
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The scroll is repeated on each poll. One selection after the failure may not
                // trigger a new load.
                diary.setSelection(4);
                return diary.getCount() == 9;
            }
        });
        // The second request the real server receives asks for page 2 again, so the failed page
        // did not advance the page number.
        assertEquals("2", server.received("Mobile_getTimelinedatebyParentId").get(1).get("pagenumber"));
    }

    @Test
    public void diaryAttachmentDownloadsFromTheSchool() throws Exception {
        final MainActivity activity = start();
        final ListView diary = openTab(activity, 1, R.id.lv_activity, 5);
        diary.getAdapter().getView(1, null, diary).findViewById(R.id.ivDownload).performClick();
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        assertEquals("application/pdf", shadowOf(activity).getNextStartedActivity().getType());
        // The file is saved under CareerEducation on external storage, with that folder name put
        // in front of the file name.
        File file = new File(Environment.getExternalStorageDirectory(), "CareerEducation/CareerEducationhomework.pdf");
        // ISO-8859-1 maps each byte to one character, so binary PDF bytes can be searched as text.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("(Green Valley School - homework.pdf)"));
    }

    @Test
    public void alertsReplyAfterTheScreenIsGoneLeavesTheAppRunning() {
        SchoolApp.loggedIn(server);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the screen finish its start-up requests before the alerts tab is picked.
        shadowOf(Looper.getMainLooper()).idle();
        ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabAt(2).select();
        final TextView report = controller.get().findViewById(R.id.tv_report);
        // what the tab's "Alert_Refresh" broadcast does, without idling the looper that would take the reply
        ((AlertFragment) controller.get().getSupportFragmentManager().getFragments().get(2)).refresh();
        // The screen is destroyed while the refresh reply is still pending.
        controller.pause().stop().destroy();
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The reply still reaches the tab's report view after the destroy, and the test
                // only needs it to be applied without a crash.
                return report.getText().toString().equals("No records found.");
            }
        });
    }

    @Test
    public void alertsListPreviousAlertsAndDetail() {
        MainActivity activity = start();
        final ListView alerts = openTab(activity, 2, R.id.list1, 2);
        // The first alerts request covers the last 15 days from the server's today.
        assertEquals(server.today().minusDays(15).toString(), SchoolApp.received(server, "mobile_GetStudentAlert").get("Sdate"));
        View trip = alerts.getAdapter().getView(1, null, alerts);
        assertEquals("Class V picnic to the science park next Friday.", ((TextView) trip.findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.btnViewPrevious).performClick();
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.received("mobile_GetStudentAlert").size() == 2;
            }
        });
        // "View previous" asks again with a start date one year back.
        assertEquals(server.today().minusYears(1).toString(), server.received("mobile_GetStudentAlert").get(1).get("Sdate"));

        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wider request still shows the same two alerts.
                return alerts.getCount() == 2;
            }
        });
        alerts.performItemClick(alerts.getAdapter().getView(1, null, alerts), 1, 1);
        // Opening the second row marks alert 2 as seen, then starts its details screen.
        assertEquals("2", SchoolApp.received(server, "Mobile_SeenAlertByStudentId").get("alertid"));
        AlertDetailsActivity detail = Robolectric.buildActivity(AlertDetailsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Class V picnic to the science park next Friday.", ((TextView) detail.findViewById(R.id.tv_diary_descV)).getText().toString());
        assertEquals("Mrs. Anita Rao", ((TextView) detail.findViewById(R.id.tv_AddedBy)).getText().toString());
    }
}
