/*
 * Walks the e-library from its subject list to one subject's documents against the school server
 * replacement. The subject list loads asynchronously, so the test waits for its two rows before
 * reading titles. Clicking a subject starts a second activity, and the test builds that activity
 * from the started intent.
 */
package com.sydabex.sanskar.careereducationinstitute;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ElibraryTest extends LoggedInScreens {

    @Test
    public void subjectsThenASubjectsDocuments() throws Exception {
        ElibraryActivity library = Robolectric.buildActivity(ElibraryActivity.class).setup().get();
        ListView subjects = library.findViewById(R.id.gallerylist);
        waitUntil(() -> subjects.getAdapter().getCount() == 2);
        // Each title is the subject name followed by its document count in brackets, so
        // Mathematics shows (2) and General Knowledge shows (1).
        assertEquals("Mathematics(2)", text(subjects.getAdapter().getView(0, null, subjects), R.id.tv_title));
        assertEquals("General Knowledge(1)", text(subjects.getAdapter().getView(1, null, subjects), R.id.tv_title));

        // Clicking row 0 (Mathematics) must request that subject's documents with subjectid "1".
        // This matches the two documents the grid then shows.
        shadowOf(subjects).performItemClick(0);
        Intent next = shadowOf(library).getNextStartedActivity();
        ViewLibraryActivity documents = Robolectric.buildActivity(ViewLibraryActivity.class, next).setup().get();
        RecyclerView grid = documents.findViewById(R.id.recyclerView);
        waitUntil(() -> grid.getChildCount() == 2);
        assertEquals("Fractions", text(grid.getChildAt(0), R.id.titleTextView));
        assertEquals("Tables 1 to 20", text(grid.getChildAt(1), R.id.titleTextView));
        assertEquals("1", server.received("Mobile_GetAllElibraryDocumentBySubjectId").get(0).get("subjectid"));
    }
}
