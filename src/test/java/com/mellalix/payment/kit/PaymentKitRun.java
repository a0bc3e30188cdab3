/*
 * Base class for payment kit tests under Robolectric. Before each test it starts a gateway server
 * and points both of the kit's base URLs at it. After each test it tears down every screen it
 * opened and stops that server. next waits for a screen to start another screen and builds it,
 * recording which screen started it and with what intent. resultOf replays finished screens'
 * results back up that chain to the kit's entry, and browse does in Java what the gateway's web
 * page would do in a browser.
 */
package com.mellalix.payment.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import datamodels.StaticDataModel;

import gateway.GatewayServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/* Test helper: runs the payment kit as FeesActivity starts it, against the stand-in gateway. */
public abstract class PaymentKitRun {

    /**
     * The field is package-private so subclasses in this package, such as FeesPaymentTest, can set
     * how the gateway settles payments.
     */
    GatewayServer gateway;
    /**
     * startedBy and parentOf are both keyed by the child screen, filled together in next and read
     * in resultOf. A screen built outside next has no entry, and resultOf stops there.
     */
    private final Map<Activity, Intent> startedBy = new HashMap<>();
    private final Map<Activity, Activity> parentOf = new HashMap<>();
    /**
     * Holds every controller built through next or openKit so stopStandIn can destroy it. Screens
     * built directly with Robolectric.buildActivity elsewhere are not in this list and are not
     * torn down here.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void pointKitAtStandIn() {
        gateway = GatewayServer.start(0);
        // Both base URLs point at the same server, so the kit reaches it whichever of the two it
        // uses.
        StaticDataModel.REST_BASE_URL = gateway.baseUrl();
        StaticDataModel.REST_BASE_URL_TEST = gateway.baseUrl();
    }

    @After
    public void stopStandIn() {
        // a screen left open keeps its countdown Timer, which shares static fields with the next test's screens
        for (ActivityController<? extends Activity> screen : opened) {
            screen.pause().stop().destroy();
        }
        gateway.stop();
    }

    /* The extras FeesActivity.paymentRequest puts when it starts the kit. */
    static Intent feePayment(float amount, int couponsEnabled, String salt) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PWECouponsActivity.class);
        // Each call gets a fresh trxn_id from System.nanoTime, so two payments in one run don't
        // share an id.
        intent.putExtra("trxn_id", "TXN" + System.nanoTime());
        // The amount is stored as a Float object, so the extra holds a float rather than a double;
        // reading it with getDoubleExtra would return the default instead.
        intent.putExtra("trxn_amount", Float.valueOf(amount));
        intent.putExtra("trxn_prod_info", "School fees");
        intent.putExtra("trxn_firstname", "Ravi");
        intent.putExtra("trxn_email_id", "ravi@example.com");
        intent.putExtra("trxn_phone", "9876543210");
        intent.putExtra("trxn_key", "STANDIN-KEY");
        intent.putExtra("trxn_udf1", "1");
        intent.putExtra("trxn_udf2", "1");
        intent.putExtra("trxn_udf3", "1");
        intent.putExtra("trxn_udf4", "11");
        intent.putExtra("trxn_udf5", "");
        intent.putExtra("trxn_address1", "1 Main Road");
        intent.putExtra("trxn_address2", "1 Main Road");
        intent.putExtra("trxn_city", "Pune");
        intent.putExtra("trxn_state", "MH");
        intent.putExtra("trxn_country", "India");
        intent.putExtra("trxn_zipcode", "411001");
        intent.putExtra("trxn_is_coupon_enabled", couponsEnabled);
        intent.putExtra("trxn_salt", salt);
        intent.putExtra("unique_id", "U1");
        intent.putExtra("pay_mode", "test");
        return intent;
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls up to 500 times. Each round advances the main looper by 20 ms, about 10 s of
        // looper time in total, and sleeps 20 ms of real time so background threads can progress.
        // done runs once more after the loop, and if it is still false the test fails with "timed
        // out".
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    /* Waits until the screen starts its next screen, and opens that one as the system would. */
    <T extends Activity> T next(final Activity parent, Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // getNextStartedActivity removes the intent from the queue, so the first intent
                // seen is kept in started[0] and not asked for again, including during waitFor's
                // final check.
                if (started[0] == null) started[0] = shadowOf(parent).getNextStartedActivity();
                return started[0] != null;
            }
        });
        // If the started screen is not the expected class, the test fails with that intent's
        // extras as the message, which shows what the screen passed on.
        assertEquals(String.valueOf(started[0].getExtras()), type.getName(), started[0].getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, in the order the system uses
        // when it shows a screen.
        ActivityController<T> screen = Robolectric.buildActivity(type, started[0]).setup();
        opened.add(screen);
        T child = screen.get();
        startedBy.put(child, started[0]);
        parentOf.put(child, parent);
        return child;
    }

    /* Hands each finished screen's result to the screen that started it, up to the kit's entry, and returns the entry's result. */
    Intent resultOf(final Activity finishing) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return finishing.isFinishing();
            }
        });
        // Each parent receives the child's result code and intent against the intent that started
        // the child. By then the parent must be finishing too, otherwise the assert fails.
        Activity screen = finishing;
        while (parentOf.containsKey(screen)) {
            Activity parent = parentOf.get(screen);
            shadowOf(parent).receiveResult(startedBy.get(screen), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            screen = parent;
            assertTrue(screen.isFinishing());
        }
        return shadowOf(screen).getResultIntent();
    }

    /**
     * Builds the kit's entry screen from the given intent and returns the options screen it opens.
     * The entry has no parent entry, so resultOf ends there and returns the entry's result.
     */
    PWEPaymentOptionActivity openKit(Intent feePayment) throws Exception {
        ActivityController<PWECouponsActivity> screen = Robolectric.buildActivity(PWECouponsActivity.class, feePayment).setup();
        opened.add(screen);
        PWECouponsActivity entry = screen.get();
        return next(entry, PWEPaymentOptionActivity.class);
    }

    /**
     * Matches the visible label text exactly. Each row is built fresh from the adapter because the
     * grid may not have laid out its children. performItemClick passes the position as the id too,
     * and the method throws AssertionError when no label matches.
     */
    static void tapOption(PWEPaymentOptionActivity options, String name) {
        AdapterView<?> grid = options.findViewById(R.id.list_payment_option);
        for (int i = 0; i < grid.getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            if (((TextView) row.findViewById(R.id.text_payment_option)).getText().toString().equals(name)) {
                grid.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no option " + name);
    }

    /**
     * Scrolls to the position and lets the looper run 100 ms so the RecyclerView binds that row.
     * If the row is still not laid out, findViewHolderForAdapterPosition returns null and this
     * line throws NullPointerException.
     */
    static View row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /* Taps OK on the dialog on screen. */
    static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so whatever the click posted runs before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /* Posts the fields as a form, as a browser or the kit does, and returns the answer. */
    static String post(String url, Map<String, String> fields) throws Exception {
        // Each key and value is URL-encoded as UTF-8 and joined with '&', and a trailing '&' is
        // left at the end.
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue(), "UTF-8")).append('&');
        }
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // The \A delimiter makes Scanner return the whole body as one string. An empty body makes
        // next throw NoSuchElementException, and an HTTP error status makes getInputStream throw
        // first.
        return new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /*
     * What the gateway's page does in a browser, which Robolectric's WebView does not load: posts
     * the form the kit loaded into its WebView to the stand-in, lands on the answer page and hands
     * the page's answer to the kit's PwePayStatus bridge. Returns the answer.
     */
    String browse(PWEProcessPaymentActivity process) throws Exception {
        WebView webView = process.findViewById(R.id.webview_process_payment);
        // getLastLoadData is the HTML the kit passed to loadData. Its first form supplies the
        // action URL and the inputs to post.
        Element form = Jsoup.parse(shadowOf(webView).getLastLoadData().data).selectFirst("form");
        Map<String, String> fields = new LinkedHashMap<>();
        for (Element input : form.select("input")) {
            // LinkedHashMap keeps the inputs in page order, and a repeated name keeps only its
            // last value.
            fields.put(input.attr("name"), input.attr("value"));
        }
        String page = post(form.attr("action"), fields);
        // The answer is the data of the element with id pwe-response, such as a script's text; a
        // page without that element throws NullPointerException here.
        String answer = Jsoup.parse(page).getElementById("pwe-response").data();
        // Loads the action URL into the WebView before calling the bridge, so the WebView's
        // current URL is the form's target, as it would be after a real submit.
        webView.loadUrl(form.attr("action"));
        ((PWEProcessPaymentActivity.PWEPaymentStatus) shadowOf(webView).getJavascriptInterface("PwePayStatus")).onResponse(answer);
        return answer;
    }
}
