/*
 * Drives two messaging flows against the school server replacement, with the logged-in state
 * coming from LoggedInScreens. The first opens the recent personal comments and taps the only
 * entry. It then builds the chat from the intent that tap started and replies with a picked image.
 * It checks both the fields the server received and the new row, whose image opens a full-screen
 * viewer. The second lists subject groups, opens the single group and checks its header, its two
 * messages and the group id the server received. Each screen is built from the intent the previous
 * one started, so the steps must stay in this order.
 */
package com.sydabex.sanskar.careereducationinstitute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import school.SchoolServer;

public class MessageJobsTest extends LoggedInScreens {

    @Test
    public void teacherCommentsAndAThreadWithAReply() throws Exception {
        // The two extras choose the recent-comments mode; Event_Activity is opened with the same
        // pair further down.
        PersonalComment_Activity comments = Robolectric.buildActivity(PersonalComment_Activity.class, new Intent()
                .putExtra("ACTIVITY_NAME", "PersonalComment_Activity").putExtra("CALL_TYPE", "RECENT")).setup().get();
        ListView list = comments.findViewById(R.id.list1);
        // The count can only be read once an adapter is set, so the test waits for one before
        // asserting.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // Passing a null convertView inflates a fresh row from the adapter, giving a view to read
        // and to pass to performItemClick without relying on the ListView's own layout.
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("Mrs. Anita Rao", text(item, R.id.tv_category));
        list.performItemClick(item, 0, 0);

        // getNextStartedActivity removes the intent from the queue, so the intent the item click
        // recorded can be taken only once.
        DisplayChat chat = Robolectric.buildActivity(DisplayChat.class, shadowOf(comments).getNextStartedActivity()).setup().get();
        RecyclerView thread = chat.findViewById(R.id.rv_chat);
        // The thread starts with three entries: the first holds the teacher's text and the second
        // is the parent's own, labelled You.
        waitUntil(() -> thread.getAdapter().getItemCount() == 3);
        assertTrue(allText(row(thread, 0)).contains("Asha reads very well"));
        assertEquals("You", text(row(thread, 1), R.id.tv_chat_name));

        // A reply with an image picked from the device.
        File picked = File.createTempFile("picked", ".png");
        // A few bytes of content are enough, because the test only checks that a file part named
        // file was sent.
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        chat.findViewById(R.id.btn_attach).performClick();
        // The attach click started a picker. Answering that intent with RESULT_OK and the file Uri
        // gives the chat a picked image without a real picker.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ((EditText) chat.findViewById(R.id.et_comment)).setText("We will see you at the meeting.");
        chat.findViewById(R.id.btn_send).performClick();
        // A fourth row shows that the reply was added to the thread after sending.
        waitUntil(() -> thread.getAdapter().getItemCount() == 4);

        // Student 101 matches the stored log-in. The keys, including the spelling comentid, must
        // match the names the chat screen posts.
        SchoolServer.Received reply = server.received("mobile_PostCommentsReplyNew").get(0);
        assertEquals("1", reply.get("comentid"));
        assertEquals("11", reply.get("staffid"));
        assertEquals("101", reply.get("studentid"));
        assertEquals("We will see you at the meeting.", reply.get("strComment"));
        assertTrue(reply.files.containsKey("file"));
        View last = row(thread, 3);
        assertEquals("We will see you at the meeting.", text(last, R.id.tv_chat_message));
        // The viewer receives a gallery of two images and position 1, so the new image is the
        // second entry.
        last.findViewById(R.id.iv_chat_image).performClick();
        Intent viewer = shadowOf(chat).getNextStartedActivity();
        assertEquals(NewFullScreenViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, ((List<?>) viewer.getSerializableExtra("galleryList")).size());
        assertEquals(1, viewer.getIntExtra("position", -1));
    }

    @Test
    public void subjectGroupsAndAGroupsMessages() throws Exception {
        SubjectCommunicationActivity groups = Robolectric.buildActivity(SubjectCommunicationActivity.class).setup().get();
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View group = row(list, 0);
        assertEquals("Maths V-A", text(group, R.id.groupNameTextView));
        assertEquals("1", text(group, R.id.countTextView));
        // The click goes to the row's inner layout rather than the row itself. The detail screen
        // is then built from the intent that click started.
        group.findViewById(R.id.mainLinearLayout).performClick();

        GroupDetailsActivity details = Robolectric.buildActivity(GroupDetailsActivity.class, shadowOf(groups).getNextStartedActivity()).setup().get();
        RecyclerView messages = details.findViewById(R.id.recyclerView);
        waitUntil(() -> messages.getAdapter().getItemCount() == 2);
        assertEquals("Group Name: Maths V-A", text(details, R.id.groupNameTextView));
        assertEquals("Subject Name: Mathematics", text(details, R.id.subjectNameTextView));
        View worksheet = row(messages, 1);
        assertEquals("Worksheet attached.", text(worksheet, R.id.commentTextView));
        // The second message carries an attachment, so its download area is visible.
        assertEquals(View.VISIBLE, worksheet.findViewById(R.id.downloadImageViewLayout).getVisibility());
        // Once two messages show, the group request has reached the server, so the posted group id
        // can be read at index 0.
        assertEquals("1", server.received("Mobile_GetAllMessageByGroupIdForStudent").get(0).get("groupid"));
    }
}
