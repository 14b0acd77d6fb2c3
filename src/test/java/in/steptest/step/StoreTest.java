/*
 * Robolectric tests of the store and what follows a purchase: product prices and coupons, paying
 * through the Payments switch, app links that apply a coupon or open a course preview, recommended
 * products after a workout score, and downloading certificates. Every test runs with an 80%
 * battery broadcast in place and sets Payments back to unpaid at the end, so a paid state set in
 * one test does not carry into the next. session logs in and clears the started-activity queue, so
 * Host.next sees only the screens each test opens itself.
 */
package in.steptest.step;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.paytm.pgsdk.Payments;


import in.steptest.step.activity.CertificateActivity;
import in.steptest.step.activity.ChallengeActivity;
import in.steptest.step.activity.ProductDetailsActivity;
import in.steptest.step.activity.ProfileActivity;
import in.steptest.step.activity.PurchasesActivity;
import in.steptest.step.activity.RecommendedProductsActivity;
import in.steptest.step.activity.ScoreActivity;
import in.steptest.step.activity.TransactionActivity;
import in.steptest.step.dialogs.PreviewCourseDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import standin.Certificates;

import static in.steptest.step.Host.text;
import static in.steptest.step.Host.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store and a purchase, purchases and certificates. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Before
    public void charged() {
        // Sticky broadcast, so a read of ACTION_BATTERY_CHANGED with a null receiver gets level 80
        // of scale 100, which is 80%.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    @After
    public void unpaid() {
        // Runs after each test, also after a failure, so anOrderIsMadeOnlyByAPaidPayment's paid
        // state never leaks into another test.
        Payments.paid(false);
    }

    /** Logs in; what the screen after log-in starts is not part of these jobs. */
    static void session(String loginId) {
        Host.logIn(loginId);
        // The screen that log-in starts is removed from the queue; otherwise the first Host.next
        // in a test could return it instead of the screen under test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static ProductDetailsActivity product(Intent intent) {
        ProductDetailsActivity screen = Host.launch(ProductDetailsActivity.class, intent);
        // A non-empty product name marks that the product request has answered and the prices are
        // filled in.
        Host.waitFor(() -> text(screen, R.id.product_name_txt).length() > 0);
        return screen;
    }

    /** Taps the first row's download: the file is asked of DownloadManager, and its end is announced. */
    private static void download(Activity screen, int listId, int buttonId) {
        RecyclerView list = screen.findViewById(listId);
        list.getChildAt(0).findViewById(buttonId).performClick();
        Context app = RuntimeEnvironment.getApplication();
        // Exactly one request must reach DownloadManager from the single tap.
        assertEquals(1, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        // The completion broadcast is sent by hand, because no real download runs; the app must
        // then post notification 455 with the completed text.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Host.settle(100);
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(455);
        assertEquals("All Download completed", done.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void anOrderIsMadeOnlyByAPaidPayment() {
        session("buyer@example.com");
        ProductDetailsActivity product = product(new Intent().putExtra("productid", "21"));
        // Payments starts unpaid, so the first buy is cancelled and the product screen stays open.
        product.findViewById(R.id.buyButton).performClick();
        Host.waitFor(() -> Host.text(product).contains("Payment cancelled please try again"));
        assertFalse(product.isFinishing());
        Host.launch(ProfileActivity.class, null).findViewById(R.id.purchases_txt).performClick();
        PurchasesActivity none = Host.next(PurchasesActivity.class);
        // With no order made, purchases shows its recommendations layout in place of a list.
        Host.waitFor(() -> none.findViewById(R.id.recommend_layout).getVisibility() == View.VISIBLE);

        // Only after switching to paid does buying reach TransactionActivity and create the order
        // listed in purchases.
        Payments.paid(true);
        product.findViewById(R.id.buyButton).performClick();
        TransactionActivity paid = Host.next(TransactionActivity.class);
        assertTrue(Host.text(paid).contains("Spoken English Basics"));
        paid.findViewById(R.id.invoiceTxt).performClick();
        PurchasesActivity purchases = Host.next(PurchasesActivity.class);
        Host.waitFor(() -> Host.text(purchases).contains("Spoken English Basics"));
        assertTrue(Host.text(purchases).contains("Valid till"));
        download(purchases, R.id.certificate_rv, R.id.certificateImage);
    }

    @Test
    public void pricesAndCouponsFollowTheProduct() {
        session("prices@example.com");
        ProductDetailsActivity product = product(new Intent().putExtra("productid", "21"));
        // original_price_txt holds the selling price and offerPrice_txt the higher list price: 999
        // − 499 = 500 saved, and 500/999 is about 50%.
        assertEquals("₹ 499", text(product, R.id.original_price_txt));
        assertEquals("₹ 999", text(product, R.id.offerPrice_txt));
        assertEquals("50%\nOFF", text(product, R.id.offer_txt));
        assertEquals("Great! You just saved ₹ 500.0", text(product, R.id.offerbalance_txt));

        ((EditText) product.findViewById(R.id.couponEditTxt)).setText("GRAMMAR10");
        product.findViewById(R.id.applyButton).performClick();
        // A coupon for another product is refused with a toast and leaves the price as it was.
        Host.waitFor(() -> "The coupon GRAMMAR10 is not valid for this product.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("₹ 499", text(product, R.id.original_price_txt));

        ((EditText) product.findViewById(R.id.couponEditTxt)).setText("welcome20");
        product.findViewById(R.id.applyButton).performClick();
        // Typed in lowercase, welcome20 gives the same price as the link's WELCOME20 below: 499 ×
        // 0.8 = 399.20, saving 999 − 399.20 = 599.8, about 60% of 999.
        Host.waitFor(() -> text(product, R.id.original_price_txt).equals("₹ 399.20"));
        assertEquals("60%\nOFF", text(product, R.id.offer_txt));
        assertEquals("Great! You just saved ₹ 599.8", text(product, R.id.offerbalance_txt));

        ProductDetailsActivity undiscounted = product(new Intent().putExtra("productid", "24"));
        assertEquals("₹ 599", text(undiscounted, R.id.original_price_txt));
        // A product with no list price hides its offer layout until a coupon applies.
        assertEquals(View.INVISIBLE, undiscounted.findViewById(R.id.offer_layout).getVisibility());
        ((EditText) undiscounted.findViewById(R.id.couponEditTxt)).setText("GRAMMAR10");
        undiscounted.findViewById(R.id.applyButton).performClick();
        // GRAMMAR10 takes 10% off here: 599 × 0.9 = 539.10, a saving of 59.9, so the offer layout
        // appears with 10%.
        Host.waitFor(() -> text(undiscounted, R.id.original_price_txt).equals("₹ 539.10"));
        assertEquals("10%\nOFF", text(undiscounted, R.id.offer_txt));
        assertTrue(text(undiscounted, R.id.offerbalance_txt).startsWith("Great! You just saved ₹ 59.9"));
        // The other product ids must also load, which shows each one has a description.
        for (String id : new String[]{"22", "23", "25"}) {
            assertTrue(id, text(product(new Intent().putExtra("productid", id)), R.id.product_description_txt).length() > 0);
        }
    }

    /** A tapped link, as the phone opens it: the screen the manifest resolves its VIEW intent to. */
    private static Intent link(String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving with MATCH_DEFAULT_ONLY and BROWSABLE finds the activity the manifest declares
        // for this URL; a null result fails the assert with the URL as message.
        ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull(url, to);
        // The explicit class lets Host.launch start that activity with the link's data.
        return view.setClassName(to.activityInfo.packageName, to.activityInfo.name);
    }

    @Test
    public void anAppLinkAppliesItsCouponAndOpensThePreview() {
        session("linked@example.com");
        ProductDetailsActivity coupon = product(link("https://app.example/product?productID=21&coupon=WELCOME20"));
        Host.waitFor(() -> text(coupon, R.id.original_price_txt).equals("₹ 399.20"));
        // preview=true must open PreviewCourseDialog, which is added under the tag
        // "ProductDetailsActivity".
        ProductDetailsActivity product = product(link("https://app.example/product?productID=21&preview=true"));
        PreviewCourseDialog preview = (PreviewCourseDialog) product.getSupportFragmentManager().findFragmentByTag("ProductDetailsActivity");
        RecyclerView courses = preview.requireView().findViewById(R.id.recyclerView_preview);
        Host.waitFor(() -> courses.getChildCount() == 1);
        courses.getChildAt(0).performClick();
        Intent course = started();
        assertEquals(ChallengeActivity.class.getName(), course.getComponent().getClassName());
        // The course intent carries the preview's course id 11, the preview flag, and product id
        // 21 from the link.
        assertEquals(11, course.getIntExtra("course_id", 0));
        assertTrue(course.getBooleanExtra("fromPreview", false));
        assertEquals(21, course.getIntExtra("productId", 0));
    }

    @Test
    public void aWorkoutsScoreRecommendsProductsThatOpenInTheStore() {
        session("recommended@example.com");
        // These extras are what ScoreActivity is given for one finished workout, among them the
        // list 40, 60 and a score of "60".
        ScoreActivity score = Host.launch(ScoreActivity.class, new Intent()
                .putIntegerArrayListExtra("map", new ArrayList<>(Arrays.asList(40, 60)))
                .putExtra("Feedback", "Great Job!").putExtra("score", "60").putExtra("answer", "Thank you.")
                .putExtra("user_answer", "Thanks.").putExtra("type", "Write").putExtra("module", "Word in Context"));
        score.findViewById(R.id.score_finish_btn).performClick();
        RecommendedProductsActivity recommended = Host.next(RecommendedProductsActivity.class);
        // The first finish tap opens the recommendations but keeps the score screen open; the
        // second tap below finishes it.
        assertFalse(score.isFinishing());
        ViewPager2 pages = recommended.findViewById(R.id.viewpager_course);
        // The first ViewPager2 child is its inner RecyclerView; waiting for its rows shows the
        // recommendations have loaded.
        Host.waitFor(() -> ((RecyclerView) pages.getChildAt(0)).getChildCount() > 0);
        ((RecyclerView) pages.getChildAt(0)).getChildAt(0).performClick();
        ProductDetailsActivity product = Host.next(ProductDetailsActivity.class);
        Host.waitFor(() -> text(product, R.id.product_name_txt).equals("Spoken English Basics"));
        assertEquals("₹ 499", text(product, R.id.original_price_txt));
        score.findViewById(R.id.score_finish_btn).performClick();
        assertTrue(score.isFinishing());
    }

    @Test
    public void certificatesAreTheOnesIssuedToTheUser() throws IOException {
        session("certified@example.com");
        // The certificate is issued for this login before the list opens, so the list has a row to
        // download.
        Certificates.issue("certified@example.com", "Spoken English Basics");
        Host.launch(ProfileActivity.class, null).findViewById(R.id.certificate_txt).performClick();
        CertificateActivity certificates = Host.next(CertificateActivity.class);
        Host.waitFor(() -> Host.text(certificates).contains("Spoken English Basics"));
        download(certificates, R.id.certificateRecyclerView, R.id.certificate_image);
    }
}
