/*
 * Shows a web page inside the app, with the header title chosen from the "key" intent extra. The
 * values Privacy and Terms, compared without regard to case, load fixed pages. Any other value is
 * treated as the URL itself and is loaded only if its scheme is http or https. Links followed
 * inside the page go through MyBrowser, which applies the same scheme check, and the activity
 * closes itself once a page whose URL contains a fixed payment-call marker finishes loading.
 * onResume shows an alert whenever the device is offline.
 */
package in.steptest.step.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.steptest.step.R;
import in.steptest.step.utility.AlertDialogManager;
import in.steptest.step.utility.MyAlertBoxInterface;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;

public class WebViewActivity extends BaseActivity {
    private static final String TAG = "WebViewActivity";

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.webview_back_img)
    ImageView webviewBackImg;
    @BindView(R.id.webview_header_txt)
    TextView webviewHeaderTxt;
    String pageUrl = "";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // Enable images loading
        webview.getSettings().setLoadsImagesAutomatically(true);

        // Enable JavaScript
        webview.getSettings().setJavaScriptEnabled(true);

        // Enable DomStorage
        webview.getSettings().setDomStorageEnabled(true);

        // Pages are served over the network only
        webview.getSettings().setAllowFileAccess(false);

        // Scrollbars overlay the content
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The comparison ignores case, so "privacy" or "PRIVACY" also select this branch. A value
        // such as a full https address matches neither branch and falls through to the else
        // branch.
        if (getIntent().getStringExtra("key").equalsIgnoreCase("Privacy")){
            MyApplication.screenView(this, "WebviewActivity", "privacy_webview", "open","");
            webviewHeaderTxt.setText("Privacy Policy");
            webview.loadUrl("https://portal.example/privacy");
        }else if(getIntent().getStringExtra("key").equalsIgnoreCase("Terms")){
            MyApplication.screenView(this, "WebviewActivity", "terms_webview", "open","");
            webviewHeaderTxt.setText("Terms and Conditions");
            webview.loadUrl("https://portal.example/termsandconditions");
        }else {
            MyApplication.screenView(this, "WebviewActivity", "schedule_webview", "open","");
            webviewHeaderTxt.setText("Schedule meeting");
            // Here the extra is the URL itself. If it is null or has a scheme other than http or
            // https, such as "mailto", nothing is loaded, and the header shows its title over an
            // empty page.
            String url = getIntent().getStringExtra("key");
            if (isWebUrl(url)) {
                webview.loadUrl(url);
            }
        }
        // Add WebView Client
        webview.setWebViewClient(new MyBrowser());
    }

    /**
     * Keeps navigation inside this WebView instead of handing links to other apps, and watches
     * finished pages for the closing marker.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isWebUrl(url)) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // contains() matches the marker at any position in the finished URL. When it matches,
            // the enclosing activity is finished, which closes the page.
            if (url.contains("payments.example/call.php?")) {
                WebViewActivity.this.finish();
            }
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    /**
     * The click listener is attached by WebViewActivity_ViewBinding. finish() closes the page
     * regardless of the WebView's history.
     */
    @OnClick(R.id.webview_back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //check internet connection
        if (!ConstantStaticFunction.isOnLine(WebViewActivity.this)) {
            AlertDialogManager.showAlertBox(WebViewActivity.this, "Setting", "Unable to connect, please check you internet connection.", new MyAlertBoxInterface(WebViewActivity.this));
        }
    }
}
