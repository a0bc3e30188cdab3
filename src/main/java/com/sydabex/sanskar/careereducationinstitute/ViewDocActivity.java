/*
 * Shows a document, given as the "url" intent extra, by loading it through the Google Docs
 * embedded viewer in a WebView. MyBrowser keeps every link inside this WebView, hides the loading
 * text and reveals the WebView once a page finishes loading.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

public class ViewDocActivity extends AppCompatActivity {

    WebView webview;
    TextView loadingTV;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_doc);
        webview=(WebView)findViewById(R.id.webview);
        loadingTV=(TextView)findViewById(R.id.loadingTV);
        String docUrl=getIntent().getStringExtra("url");
        webview.setWebViewClient(new MyBrowser());
        // The extra is trimmed before use. A missing "url" extra would make this line throw.
        open(docUrl.trim());
    }

    public void open(String url){
        WebSettings webSettings = webview.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        // JavaScript is turned on because the hosted viewer page relies on scripts to render the
        // document.
        webSettings.setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setBuiltInZoomControls(true);
        try {
            String pdfurl = "https://docs.google.com/gview?embedded=true&url=" + "http://example.com/awesome.pdf";
            // Uri.encode escapes the document address so that it can ride as a single value in the
            // viewer's url query parameter without its own slashes, colons or ampersands breaking
            // the query.
            webview.loadUrl("https://docs.google.com/gview?embedded=true&url="+Uri.encode(url));
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this,"Something went wrong" , Toast.LENGTH_SHORT).show();
        }
    }

    private class  MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each requested link in this WebView itself, and returning true stops the
            // system from opening an external browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Swaps the loading label for the WebView. This runs after every finished page,
            // including any that are navigated to later.
            loadingTV.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
