/*
 * Goes from the album list to an album's photo grid, then to the full-screen viewer, and likes and
 * then unlikes one photo. Each screen is built from the intent the previous screen started. The
 * test waits on adapter counts because the lists fill from asynchronous server replies.
 */
package com.sydabex.sanskar.careereducationinstitute;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class GalleryTest extends LoggedInScreens {

    @Test
    public void albumsThenPhotosThenFullScreenLikeAndUnlike() throws Exception {
        GalleryListActivity albums = Robolectric.buildActivity(GalleryListActivity.class).setup().get();
        ListView list = albums.findViewById(R.id.gallerylist);
        // The adapter may still be null before the first reply, so the wait checks for null before
        // counting.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        TextView title = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_title);
        assertEquals("Sports Day Practice", title.getText().toString());

        // Clicking row 1 opens the "Sports Day Practice" album.
        shadowOf(list).performItemClick(1);
        GalleryDisplayActivity photos = Robolectric.buildActivity(GalleryDisplayActivity.class,
                shadowOf(albums).getNextStartedActivity()).setup().get();
        GridView grid = photos.findViewById(R.id.grid_view);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);

        // Both storage permissions are granted before the photo click, so the click runs as it
        // would for a user who has allowed storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(grid).performItemClick(0);
        Dialog options = ShadowDialog.getLatestDialog();
        // The photo click opens an options dialog. Its choose-photo entry is what starts the
        // full-screen viewer.
        options.findViewById(R.id.choosePhoto_TextView).performClick();
        Intent fullScreen = shadowOf(photos).getNextStartedActivity();
        FullScreenViewActivity viewer = Robolectric.buildActivity(FullScreenViewActivity.class, fullScreen).setup().get();
        ViewPager pager = viewer.findViewById(R.id.pager);
        // Idling the main looper lets the pager create its first page before the test reads it.
        shadowOf(RuntimeEnvironment.getApplication().getMainLooper()).idle();
        TextView name = pager.getChildAt(0).findViewById(R.id.photoName);
        assertEquals("Relay race", name.getText().toString());

        // Each click on the like icon toggles the state and sends one request. The test waits for
        // each request in turn so the two are recorded in order: isLove "true", then "false".
        pager.getChildAt(0).findViewById(R.id.iv_like).performClick();
        waitUntil(() -> server.received("mobile_LikeUnlikeAlbumPhotobyID").size() == 1);
        pager.getChildAt(0).findViewById(R.id.iv_like).performClick();
        waitUntil(() -> server.received("mobile_LikeUnlikeAlbumPhotobyID").size() == 2);
        assertEquals("true", server.received("mobile_LikeUnlikeAlbumPhotobyID").get(0).get("isLove"));
        assertEquals("false", server.received("mobile_LikeUnlikeAlbumPhotobyID").get(1).get("isLove"));
        assertEquals("1", server.received("mobile_LikeUnlikeAlbumPhotobyID").get(1).get("photoid"));
    }
}
