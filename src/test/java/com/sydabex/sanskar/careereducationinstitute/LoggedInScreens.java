package com.sydabex.sanskar.careereducationinstitute;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import school.SchoolServer;

/**
 * Runs a screen against the school server replacement, logged in as the seed's first
 * parent (student 101 of class V-A) with the values ParentsAuth_Activity and MainActivity store.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LoggedInScreens {
    protected SchoolServer server;

    @Before
    public void logIn() {
        server = SchoolApp.start();
        SchoolApp.loggedIn(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds (the server's replies arrive on other threads). */
    protected static void waitUntil(Callable<Boolean> done) {
        SchoolApp.waitFor(done);
    }

    /** The row a RecyclerView's adapter makes for one position. */
    protected static View row(RecyclerView recyclerView, int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text a view shows, one per line. */
    protected static String allText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(allText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
