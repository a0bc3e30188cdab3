/*
 * Checks the feedback screen after a seeded login. It lists the server's one feedback item with
 * its comment and reply. Tapping that item sends the seen request for id 1 and switches the row's
 * icon to the read drawable.
 */
package com.sydabex.sanskar.careereducationinstitute;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import school.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class ViewFeedbackActivityTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own server, which stop() closes.
     */
    private final SchoolServer server = SchoolApp.start();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsFeedbackWithReplyAndMarksItRead() {
        SchoolApp.loggedIn(server);
        ViewFeedbackActivity activity = Robolectric.setupActivity(ViewFeedbackActivity.class);
        final ListView list = activity.findViewById(R.id.lv_feedback);
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list fills after the server answers, so the test waits for exactly one row.
                return list.getCount() == 1;
            }
        });
        // getView with a null convertView builds a fresh row from the adapter's current data, not
        // from a laid-out child.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Can the school bus stop at Lake View?", ((TextView) row.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals("Reply: Yes, from next month.", ((TextView) row.findViewById(R.id.tv_reply)).getText().toString());

        // The click passes position 0 and id 0, the same as a tap on the first row.
        list.performItemClick(row, 0, 0);
        assertEquals("1", SchoolApp.received(server, "Mobile_SeenFeedBakByIdForParent").get("sendfileid"));
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row is rebuilt on every poll so that it reflects the adapter's data after
                // the seen reply; getCreatedFromResId gives the resource the drawable came from.
                ImageView seen = list.getAdapter().getView(0, null, list).findViewById(R.id.seenUnseenImageView);
                return shadowOf(seen.getDrawable()).getCreatedFromResId() == R.drawable.read;
            }
        });
    }
}
