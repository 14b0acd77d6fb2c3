/*
 * Shows one product fetched from the server, lets the user apply a coupon to it and pays for it
 * through the Paytm SDK. onCreate takes the product id from an intent bundle, a deep link query or
 * plain extras and calls getProduct, whose callback fills the views and sets product_id,
 * originalPrice and offerPrice; applyCoupon and the purchase path read those fields later. A
 * purchase runs checkBatteryStatus, then getProductUniqueId for the order parameters, then
 * makePayment, which starts the SDK transaction and posts the gateway result back to the server
 * before opening TransactionActivity. One shared ProgressDialog is shown and hidden by the network
 * callbacks, and apiInterface is rebuilt with the current access token before each request. A
 * profile request started in onCreate stores the user's details and wires the chat button.
 */
package in.steptest.step.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.TransactionManager;

import in.steptest.step.R;
import in.steptest.step.dialogs.PreviewCourseDialog;
import in.steptest.step.model.CheckVersionModel;
import in.steptest.step.model.CouponResponseModel;
import in.steptest.step.model.PaytmResponse;
import in.steptest.step.model.ProductDetail;
import in.steptest.step.model.ProfileModel;
import in.steptest.step.model.SingleProductModel;
import in.steptest.step.utility.AlertDialogManager;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyAlertBoxInterface;
import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailsActivity extends BaseActivity {

    /**
     * Used as the log tag, as the analytics screen name, as the key for Session lookups and as the
     * fragment tag of the preview dialog.
     */
    private static final String TAG = "ProductDetailsActivity";
    private static final String LOADINGTXT = "loading...";
    /**
     * Key for the user id in analytics bundles and in analyticsParams.
     */
    private static final String USERID = "user_id";
    private static final String APPVERSION = "app_version";
    @BindView(R.id.buyButton)
    Button buyButton;
    @BindView(R.id.backIcon)
    ImageView backIcon;
    @BindView(R.id.applyButton)
    Button applyButton;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.product_name_txt)
    TextView productNameTxt;
    @BindView(R.id.original_price_txt)
    TextView originalPriceTxt;
    @BindView(R.id.product_description_txt)
    TextView productDescriptionTxt;
    @BindView(R.id.offerbalance_txt)
    TextView offerbalanceTxt;
    @BindView(R.id.couponEditTxt)
    EditText couponEditTxt;
    @BindView(R.id.offer_layout)
    LinearLayout offerLayout;
    @BindView(R.id.offerPrice_txt)
    TextView offerPriceTxt;
    @BindView(R.id.offer_txt)
    TextView offerTxt;
    @BindView(R.id.chat_support)
    FloatingActionButton chatSupport;
    @BindView(R.id.previewCourse)
    Button previewCourse;
    @BindView(R.id.product_new_tag)
    TextView productNewTag;
    @BindView(R.id.product_tag)
    TextView productTagTxt;
    /**
     * Request code handed to TransactionManager.startTransactionAfterCheckingLoginStatus in
     * makePayment.
     */
    public static final int PAYTM_REQUEST_CODE = 200;
    /**
     * Both are set to the server's offer price when the product loads, and both go to the
     * ecommerce analytics calls. After a valid coupon, valueParam becomes the discounted price
     * truncated to an int, so "499.99" becomes 499.
     */
    private int priceParam, valueParam;
    /**
     * The upper-case fields hold the gateway result. onTransactionResponse fills them from the SDK
     * bundle and sends them to the processpayment request. uname, umail and uphone are filled from
     * the profile response, but only with non-empty values.
     */
    private String ORDERID = "", STATUS = "", CHECKSUMHASH = "", TXNID = "", BANKTXNID = "", RESPCODE = "", RESPMSG = "",
            GATEWAYNAME = "", TXNAMOUNT = "", uname = "", uphone = "", umail = "";
    /**
     * Savings written by priceCalculation: offerPrice minus the payable price, truncated to an
     * int.
     */
    private int differenceAmount;
    /**
     * When the product is discounted, originalPrice holds the lower, payable price and offerPrice
     * the higher list price. With no discount, both hold the list price.
     */
    private int originalPrice, offerPrice;
    /**
     * Taken from the deep link's "preview" query flag. When it is true, the preview dialog opens
     * by itself once the product has loaded with preview details for a retail user.
     */
    private boolean fromDeepLink = false;
    /**
     * Raw map that the deep link handling, getProduct and applyCoupon add to before it is pushed
     * as CleverTap event properties. Keys written later replace earlier values.
     */
    Map analyticsParams = new HashMap();
    /**
     * Single progress dialog shared by the coupon, order, profile and course requests. The first
     * request to finish hides it for all of them.
     */
    private ProgressDialog dial;
    /**
     * Set by parsing the deep link id and again from the server's product response. It is sent
     * with the coupon, order and preview requests, so it stays 0 until one of those sources has
     * supplied it.
     */
    private int product_id;
    /**
     * The list object is final in practice: getProduct clears it and refills it, so the preview
     * button always sees the latest product's previews.
     */
    private List<SingleProductModel.PreviewDetails> previewDetailsList = new ArrayList<>();

    private FirebaseAnalytics firebaseAnalytics;
    private AppEventsLogger logger;
    /**
     * Battery warning dialog. Each call to showBatteryAlert replaces it.
     */
    private Dialog dialog;
    FirebaseCrashlytics crashlytics;
    ApiInterface apiInterface;
    ApiClient apiClient;

    /**
     * Only forwards to the superclass. The payment outcome this class acts on arrives through the
     * callback given to TransactionManager in makePayment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        // Binding must come before any bound view is used, including couponEditTxt below and the
        // views touched by the network callbacks.
        ButterKnife.bind(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        crashlytics = FirebaseCrashlytics.getInstance();
        MyApplication.log(firebaseAnalytics, this, TAG, TAG + "_Screen", "open", "screen", "");
        apiClient = new ApiClient(this, TAG);
        MyApplication.screenView(ProductDetailsActivity.this, TAG, "product_detail",
                "ProductDetail_Screen", "open");
        logger = AppEventsLogger.newLogger(this);
        // Created before getProduct and getProfileInfo run, because their paths call showDialog
        // and hideDialog, which dereference dial.
        dial = new ProgressDialog(this);
        Intent intent = getIntent();
        Uri appLinkData = intent.getData();
        // First source of the product id: a bundle under "productdetail" holding a "productid"
        // string.
        Bundle bundle = intent.getBundleExtra("productdetail");
        if (bundle != null) {
            try {
                crashlytics.log("bundle productid: " + bundle.getString("productid"));
                getProduct(bundle.getString("productid"));
                Bundle bundle1 = new Bundle();
                bundle1.putString(USERID, Session.getInstance(ProductDetailsActivity.this, TAG).getUser_id());
                bundle1.putString(APPVERSION, "5.57");
                bundle1.putString("product_id", "" + bundle.getString("productid"));
                logger.logEvent("ProductDetail_Screen", bundle1);
            } catch (Exception e) {
                crashlytics.recordException(e);
                startActivity(new Intent(this, HomePageActivity.class));
                finish();
            }
        }
        // Second source: a deep link. Integer.parseInt throws for a missing or non-numeric
        // "productID", and the catch below then opens the home page.
        if (appLinkData != null) {
            try {
                String productId = appLinkData.getQueryParameter("productID");
                product_id = Integer.parseInt(productId);
                // getBooleanQueryParameter returns false when "preview" is absent, and also when
                // its value is "false" or "0".
                fromDeepLink = appLinkData.getBooleanQueryParameter("preview", false);
                analyticsParams.put(USERID, Session.getInstance(ProductDetailsActivity.this, TAG).getUser_id());
                analyticsParams.put("product_id", productId);
                getProduct(productId);
                Bundle bundle1 = new Bundle();
                bundle1.putString(USERID, Session.getInstance(ProductDetailsActivity.this, TAG).getUser_id());
                bundle1.putString(APPVERSION, "5.57");
                bundle1.putString("product_id", "" + productId);
                logger.logEvent("ProductDetail_Screen", bundle1);
            } catch (Exception e) {
                crashlytics.recordException(e);
                startActivity(new Intent(this, HomePageActivity.class));
            }
        } else {
            try {
                if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
                    // For type "gamooga" the id is read from the extra "productID"; every other
                    // case reads "productid". The two keys differ in case.
                    if (intent.getStringExtra("type").equalsIgnoreCase("gamooga")) {
                        getProduct(intent.getStringExtra("productID"));
                    } else {
                        getProduct(getIntent().getStringExtra("productid"));
                    }

                } else {
                    getProduct(getIntent().getStringExtra("productid"));
                }
            } catch (Exception ignored) {
            }
        }

        // Returning false from onCreateActionMode stops the text-selection action mode from
        // starting, so no copy or paste menu appears. Together with the two calls below, a coupon
        // code can only be typed in or filled from a deep link.
        couponEditTxt.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }
        });

        couponEditTxt.setLongClickable(false);
        couponEditTxt.setTextIsSelectable(false);

        // Runs on every create, whatever path supplied the product. The chat button has no click
        // listener until this request succeeds.
        getProfileInfo();
    }


    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its activity
        // window.
        if (dial != null && dial.isShowing()) {
            dial.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, including the first one after onCreate. The alert only informs
        // the user; requests already started are not stopped.
        if (!ConstantStaticFunction.isOnLine(this)) {
            AlertDialogManager.showAlertBox(this, "Setting", "Unable to connect, please check you internet connection.",
                    new MyAlertBoxInterface(this));
        }
    }

    /**
     * ButterKnife routes clicks on these four bound views here. getProduct also triggers
     * applyButton programmatically through callOnClick.
     */
    @OnClick({R.id.buyButton, R.id.backIcon, R.id.applyButton, R.id.previewCourse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buyButton:
                checkBatteryStatus();
                break;
            case R.id.backIcon:
                finish();
                break;
            case R.id.applyButton:
                // Only an exactly empty field is rejected. A field of spaces passes, because the
                // text is not trimmed.
                if (!couponEditTxt.getText().toString().equalsIgnoreCase("")) {
                    applyCoupon();
                } else {
                    ConstantStaticFunction.toast(getApplicationContext(), "Enter coupon code");
                }
                break;
            case R.id.previewCourse:
                showPreviewCourses(previewDetailsList);
                break;
        }
    }

    /**
     * Validates the typed coupon against product_id on the server. On a valid result it updates
     * the savings views and the payable price text. Coupon failures are shown only as toasts.
     */
    private void applyCoupon() {
        MyApplication.log(firebaseAnalytics, this, TAG,
                TAG, "ApplyCoupon", "ApplyCoupon_response", "ApplyCoupon");

        MyApplication.onClickEvent(ProductDetailsActivity.this, TAG,
                TAG, "applyButton", "",
                "applyCoupon", "");
        if (!isFinishing()) {
            dial.setMessage(LOADINGTXT);
            showDialog();
        }
        // Rebuilt on each call so the request carries the access token current at that moment.
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<CouponResponseModel> couponResponseModelCall = apiInterface.submitCoupponCode(couponEditTxt.getText().toString(), product_id);
        couponResponseModelCall.enqueue(new Callback<CouponResponseModel>() {
            @Override
            public void onResponse(Call<CouponResponseModel> call, Response<CouponResponseModel> response) {
                hideDialog();
                // Only an HTTP 200 with body code 200, 400 or 404 gives feedback. Other codes only
                // hide the dialog.
                if (response.code() == 200) {
                    if (response.body().getCode() == 200) {
                        if (response.body().getData().getResult() != null && response.body().getData().getResult().
                                equalsIgnoreCase("valid")) {
                            // Example: list 1000 and offer 800 give offerPrice 1000; a discounted
                            // price of "600" makes priceCalculation show 40% off and a saving of
                            // 400.0. Float.parseFloat throws if the server sends a non-numeric
                            // price.
                            priceCalculation(originalPrice, Float.parseFloat(response.body().getData().getDiscountedPrice()));
                            // Rewrites the payable price text. makePayment later passes this
                            // view's trimmed text to the gateway as the amount, so the coupon
                            // price only reaches the payment through this line.
                            originalPriceTxt.setText((ProductDetailsActivity.this.getResources().getString(R.string.rupees) + " " +
                                    response.body().getData().getDiscountedPrice()));
                            analyticsParams.put("final_product_value", response.body().getData().getDiscountedPrice());
                            // Link data means the coupon was filled from the deep link. getProduct
                            // has already put coupon_code into analyticsParams for that case, so
                            // only the typed-coupon branch adds it here.
                            if (getIntent().getData() != null) {
                                CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(getApplicationContext());
                                if (cleverTapAPI != null)
                                    cleverTapAPI.pushEvent("step_app_auto_apply_coupon", analyticsParams);
                            } else {
                                analyticsParams.put("coupon_code", couponEditTxt.getText().toString());
                                CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(getApplicationContext());
                                if (cleverTapAPI != null)
                                    cleverTapAPI.pushEvent("step_app_apply_coupon", analyticsParams);
                            }
                            // Parsed as a double, then truncated, so a fractional price loses its
                            // decimals in analytics.
                            valueParam = (int) Double.parseDouble(response.body().getData().getDiscountedPrice());
                            MyApplication.selectPromotionEcom(ProductDetailsActivity.this, product_id,
                                    productNameTxt.getText().toString(), couponEditTxt.getText().toString(),
                                    originalPrice, "INR", valueParam);

                        } else {
                            ConstantStaticFunction.toast(getApplicationContext(), response.body().getMessage());
                        }
                    } else if (response.body().getCode() == 400) {
                        ConstantStaticFunction.toast(getApplicationContext(), response.body().getMessage());
                    } else if (response.body().getCode() == 404) {
                        ConstantStaticFunction.toast(getApplicationContext(), response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<CouponResponseModel> call, Throwable t) {
                // A transport failure only hides the dialog; the user gets no message.
                hideDialog();

            }
        });
    }


    /**
     * Battery above 10 percent goes straight to the order request. At exactly 10 or below, a
     * warning is shown, and its button still goes on to the order request.
     */
    private void checkBatteryStatus() {
        float batteryLevel = getBatteryLevel();
        if (batteryLevel > 10.0f) {
            getProductUniqueId();
        } else {
            showBatteryAlert();
        }
    }

    /**
     * Reads the sticky ACTION_BATTERY_CHANGED broadcast: registerReceiver with a null receiver
     * returns the last such intent without registering anything. API 26 and above use the overload
     * that takes flags.
     */
    private float getBatteryLevel() {
        Intent batteryIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            batteryIntent = registerReceiver(null, new IntentFilter(
                    Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_NOT_EXPORTED);
        else batteryIntent = registerReceiver(null, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));
        // Throws NullPointerException if the system returns no sticky battery intent, which aborts
        // the buy click.
        Objects.requireNonNull(batteryIntent);
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // If either extra is missing, 50 is returned, which is above the 10 percent threshold, so
        // the purchase is not blocked.
        if (level == -1 || scale == -1) {
            return 50.0f;
        }

        // Example: level 9 on scale 100 gives 9.0, which triggers the alert; level 45 on scale 100
        // gives 45.0, which proceeds.
        return ((float) level / (float) scale) * 100.0f;
    }

    /**
     * The result depends only on the offerPrice field and priceTwo, the payable price.
     */
    private void priceCalculation(int priceOne, float priceTwo) {
        // Example: offerPrice 1000 and priceTwo 800 give a difference of 200.
        differenceAmount = (int) (offerPrice - priceTwo);
        // Float division: 200 / 1000 * 100 = 20.0, which is rounded to "20%" on the next line.
        float price = (float) differenceAmount / offerPrice * 100;
        offerTxt.setText(Math.round(price) + "%\n" + "OFF");
        // The string uses the float difference, so it shows "200.0" rather than "200".
        offerbalanceTxt.setText("Great! You just saved \u20b9 " + (offerPrice - priceTwo));
        offerbalanceTxt.setVisibility(View.VISIBLE);
        offerPriceTxt.setVisibility(View.VISIBLE);
        offerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Loads one product and fills the screen from the response. The id string must parse as an
     * int; otherwise the outer catch logs the error and sends no request.
     */
    private void getProduct(String productId) {
        try {
            MyApplication.log(firebaseAnalytics, this, TAG,
                    TAG, "GetProduct", "GetProduct_response", "GetProduct");
            apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
            // The extra isRecommended equal to 1 selects the recommended-product endpoint, which
            // also receives the source and module extras. Any other value, including a missing
            // extra (default 0), uses the plain endpoint.
            Call<SingleProductModel> singleProductModelCall = getIntent().getIntExtra("isRecommended", 0) == 1 ?
                    apiInterface.
                            getSingleRecommendedProduct(Integer.parseInt(productId), getIntent().getIntExtra("isRecommended", 0),
                                    getIntent().getStringExtra("source"), getIntent().getStringExtra("module"))
                    : apiInterface.getSingleProduct(Integer.parseInt(productId));
            singleProductModelCall.enqueue(new Callback<SingleProductModel>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(Call<SingleProductModel> call, Response<SingleProductModel> response) {
                    if (response.code() == 200) {
                        // Needs both body code 200 and status "success". A response with only one
                        // of them falls through to the 204 check, and otherwise shows nothing.
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            if (response.body().getData().getProductId() != null) {
                                product_id = response.body().getData().getProductId();
                                productNameTxt.setText(response.body().getData().getProductName());
                                productTagTxt.setText(response.body().getData().getProductTagLine());
                                productNewTag.setText(response.body().getData().getProductNewtagline());
                                productDescriptionTxt.setText((Html.fromHtml(response.body().getData().getProductDescription())));
                                // The server's offer price goes into the payable price view and
                                // its original price into the list price view.
                                originalPriceTxt.setText(ProductDetailsActivity.this.getResources().getString(R.string.rupees)
                                        + " " + response.body().getData().getOfferPrice());
                                offerPriceTxt.setText(ProductDetailsActivity.this.getResources().getString(R.string.rupees) + " " +
                                        response.body().getData().getOriginalPrice());
                                MyApplication.productDetails(ProductDetailsActivity.this, "" + response.body().getData().getProductId(), response.body().getData().getProductName());
                                previewDetailsList.clear();
                                previewDetailsList.addAll(response.body().getData().getPreviewDetailsList());
                                // The preview button gets an equal layout weight with buy only
                                // when the product has previews and the session marks the user as
                                // retail.
                                if (previewDetailsList.size() > 0 && Session.getInstance(ProductDetailsActivity.this, TAG).getIsRetail()) {
                                    LinearLayout.LayoutParams paramsButtonBuy = (LinearLayout.LayoutParams) buyButton.
                                            getLayoutParams();
                                    paramsButtonBuy.weight = 1;
                                    buyButton.setLayoutParams(paramsButtonBuy);
                                    LinearLayout.LayoutParams paramsButtonPreview = (LinearLayout.LayoutParams) previewCourse.
                                            getLayoutParams();
                                    paramsButtonPreview.weight = 1;
                                    previewCourse.setLayoutParams(paramsButtonPreview);
                                    if (fromDeepLink) {
                                        // callOnClick goes through onViewClicked to
                                        // showPreviewCourses, which repeats the retail and
                                        // non-empty checks.
                                        previewCourse.callOnClick();
                                    }
                                }
                                priceParam = response.body().getData().getOfferPrice();
                                valueParam = response.body().getData().getOfferPrice();

                                MyApplication.viewItemEcom(ProductDetailsActivity.this,
                                        response.body().getData().getProductId(),
                                        response.body().getData().getProductName(), "", priceParam, "INR");

                                // Example: original 1000 and offer 800 is a discount, so
                                // originalPrice becomes 800, offerPrice becomes 1000, and the
                                // savings show 20% off. With equal values, or an offer above the
                                // original, the else branch runs.
                                if (response.body().getData().getOriginalPrice() > response.body().getData().getOfferPrice()) {
                                    originalPrice = response.body().getData().getOfferPrice();
                                    offerPrice = response.body().getData().getOriginalPrice();
                                    priceCalculation(offerPrice, originalPrice);

                                } else {
                                    // No discount: the savings views are hidden and the list price
                                    // is used as both originalPrice and offerPrice.
                                    originalPrice = response.body().getData().getOriginalPrice();
                                    offerPrice = originalPrice;
                                    offerPriceTxt.setVisibility(View.INVISIBLE);
                                    offerLayout.setVisibility(View.INVISIBLE);
                                    offerbalanceTxt.setVisibility(View.INVISIBLE);
                                }
                                // Link data means a deep link. Its "coupon" query is applied by a
                                // programmatic click, which runs only after originalPrice,
                                // offerPrice and product_id have been set above. applyCoupon's
                                // savings calculation reads offerPrice.
                                if (getIntent().getData() != null) {
                                    String coupon = getIntent().getData().getQueryParameter("coupon");
                                    // When the link has no coupon, setText(null) leaves the field
                                    // empty, and the click then shows the "Enter coupon code"
                                    // toast.
                                    couponEditTxt.setText(coupon);
                                    applyButton.callOnClick();
                                    analyticsParams.put("coupon_code", coupon);
                                    analyticsParams.put("product_name", response.body().getData().getProductName());
                                } else {
                                    analyticsParams.put("product_name", response.body().getData().getProductName());
                                    analyticsParams.put(USERID, Session.getInstance(ProductDetailsActivity.this, TAG).getUser_id());
                                    analyticsParams.put("product_id", String.valueOf(response.body().getData().getProductId()));
                                }
                            } else {
                                ConstantStaticFunction.toast(getApplicationContext(), response.body().getMessage());
                            }
                        } else if (response.body().getCode() == 204 && response.body().getStatus().equalsIgnoreCase("success")) {
                            ConstantStaticFunction.toast(getApplicationContext(), response.body().getMessage());
                        }
                    } else if (response.code() == 204 && response.body() != null) {
                        ConstantStaticFunction.toast(getApplicationContext(), response.body().getMessage());
                    }


                }

                @Override
                public void onFailure(Call<SingleProductModel> call, Throwable t) {
                    // Failures are only logged, and the screen keeps its layout defaults.
                    Logger.INSTANCE.e("error", t.getMessage());
                }
            });

        } catch (Exception e) {
            Logger.INSTANCE.e("error", e.getMessage());
        }


    }

    // fetches the order parameters for the product and starts the Paytm payment
    private void getProductUniqueId() {
        // Runs after the battery check or from the battery alert's button.
        MyApplication.log(firebaseAnalytics, this, TAG,
                TAG, "GetProductId", "GetProductId_response", "GetProductId");

        MyApplication.onClickEvent(ProductDetailsActivity.this, TAG,
                TAG, "buyButton", "PaymentGateway",
                "buyButton", "");
        if (!isFinishing()) {
            dial.setMessage(LOADINGTXT);
            showDialog();
        }
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        // Sends product_id and the current coupon text, empty if none, with two fixed flags. The
        // server returns the order parameters used by makePayment.
        Call<ProductDetail> callProductId = apiInterface.getProductId(product_id, couponEditTxt.getText().toString(), "yes", "Y");
        callProductId.enqueue(new Callback<ProductDetail>() {
            @Override
            public void onResponse(Call<ProductDetail> call, Response<ProductDetail> response) {
                hideDialog();
                if (response.code() == 200) {
                    String couponCode = "";
                    String price = "";
                    try {
                        // An empty coupon becomes a single space for analytics. Because couponCode
                        // is set before the body is read, it is kept even if reading the price
                        // throws.
                        couponCode = TextUtils.isEmpty(couponEditTxt.getText().toString()) ? " " : couponEditTxt.getText().toString();
                        // If the body or params are null, or the price is not numeric, the catch
                        // logs the error. makePayment is still called, with price left as "" when
                        // getPrice failed.
                        price = response.body().getData().getParams().getPrice();
                        MyApplication.buyClick(ProductDetailsActivity.this, "" + product_id, productNameTxt.getText().toString(), price);
                        MyApplication.logInitiateCheckoutEvent(ProductDetailsActivity.this, productNameTxt.getText().toString(),
                                product_id + "", "", 0, true,
                                "INR", Double.parseDouble(response.body().getData().getParams().getPrice()));
                    } catch (Exception error) {
                        Logger.INSTANCE.e(TAG, error.getMessage());
                    }
                    makePayment(response, couponCode, price);
                } else {
                    // A non-200 reply is handed to showError with the raw error body, and no
                    // payment starts.
                    ConstantStaticFunction.showError(response.errorBody(), ProductDetailsActivity.this);
                }

            }

            @Override
            public void onFailure(Call<ProductDetail> call, Throwable t) {
                hideDialog();
                // Cancelling the already-failed call has no further effect; the user gets no
                // message.
                call.cancel();
            }
        });
    }

    /**
     * Builds a Paytm order from the server's order id and transaction token, then starts the SDK
     * transaction. The amount string is the payable price view's trimmed text, and the callback
     * URL carries the same order id.
     */
    private void makePayment(Response<ProductDetail> response, String couponCode, String purchase) {
        try {
            PaytmOrder order = new PaytmOrder(response.body().getData().getParams().getORDERID(),
                    "YOUR_PAYTM_MID", response.body().getData().getParams().getTxnToken(),
                    originalPriceTxt.getText().toString().trim(), "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" +
                    response.body().getData().getParams().getORDERID());

            // Only onTransactionResponse verifies with the server. Every other callback reports a
            // failure status through MyApplication.paymentStatus and shows a snackbar.
            TransactionManager transactionManager = new TransactionManager(order, new PaytmPaymentTransactionCallback() {
                @Override
                public void onTransactionResponse(@Nullable Bundle inResponse) {
                    // ORDERID is taken as is, while each later field replaces a null with "", so
                    // processpayment gets an empty string rather than null for those fields.
                    ORDERID = inResponse.getString("ORDERID");
                    if (inResponse.getString("STATUS") != null)
                        STATUS = inResponse.getString("STATUS");
                    else STATUS = "";
                    if (inResponse.getString("TXNID") != null)
                        TXNID = inResponse.getString("TXNID");
                    else TXNID = "";
                    if (inResponse.getString("BANKTXNID") != null)
                        BANKTXNID = inResponse.getString("BANKTXNID");
                    else BANKTXNID = "";
                    if (inResponse.getString("RESPCODE") != null)
                        RESPCODE = inResponse.getString("RESPCODE");
                    else RESPCODE = "";
                    if (inResponse.getString("RESPMSG") != null)
                        RESPMSG = inResponse.getString("RESPMSG");
                    else RESPMSG = "";
                    if (inResponse.getString("GATEWAYNAME") != null)
                        GATEWAYNAME = inResponse.getString("GATEWAYNAME");
                    else GATEWAYNAME = "";
                    if (inResponse.getString("TXNAMOUNT") != null)
                        TXNAMOUNT = inResponse.getString("TXNAMOUNT");
                    else TXNAMOUNT = "";
                    // callback function to process the response
                    MyApplication.log(firebaseAnalytics, ProductDetailsActivity.this, TAG, TAG,
                            "GetProductId", "GetProductId_response", "GetProductId");
                    // A separate progress dialog is used here, so it is not affected by hideDialog
                    // calls that other requests make on the shared dial.
                    ProgressDialog progressDialog = ProgressDialog.show(ProductDetailsActivity.this, "", LOADINGTXT);
                    apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
                    Call<PaytmResponse> callPaytmResponse = apiInterface.processpayment(ORDERID, STATUS, CHECKSUMHASH, TXNID,
                            BANKTXNID, RESPCODE, RESPMSG, GATEWAYNAME, TXNAMOUNT);
                    callPaytmResponse.enqueue(new Callback<PaytmResponse>() {
                        @Override
                        public void onResponse(Call<PaytmResponse> call, Response<PaytmResponse> response) {
                            if (!isFinishing() && progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            try {
                                // Success needs HTTP 200, a non-null body and body code 200.
                                // Anything else with a body shows the server's message in a
                                // snackbar.
                                if (response.code() == 200 && response.body() != null && response.body().getCode() == 200) {
                                    Handler handle = new Handler();
                                    // The success work runs 1000 ms later on the handler's thread.
                                    // Exceptions thrown inside the Runnable are outside the
                                    // surrounding try.
                                    handle.postDelayed(new Runnable() {
                                        public void run() {
                                            // With only a default label, the switch always runs
                                            // this block.
                                            switch (response.code()) {
                                                default:
                                                    MyApplication.paymentStatus(ProductDetailsActivity.this, "5.57",
                                                            String.valueOf(product_id), couponCode, purchase, "success");
                                                    MyApplication.logPurchaseEvent(ProductDetailsActivity.this,
                                                            Double.parseDouble(purchase), Currency.getInstance("INR"));
                                                    String prdName = productNameTxt.getText().toString();

                                                    MyApplication.purchaseEcom(ProductDetailsActivity.this, product_id,
                                                            prdName, couponCode, priceParam, "INR", ORDERID, valueParam);

                                                    // The product name passed on comes from the
                                                    // verification response, not from the product view.
                                                    Intent intent = new Intent(ProductDetailsActivity.this, TransactionActivity.class)
                                                            .putExtra("key", response.body().getData().getProductName());

                                                    startActivity(intent);
                                                    // Finishing removes this screen, so back from
                                                    // TransactionActivity does not return to the paid
                                                    // product.
                                                    finish();

                                                    break;

                                            }
                                        }
                                    }, 1000);
                                } else {
                                    if (response.body() != null)
                                        AlertDialogManager.showSnackbar(constraintLayout, response.body().getMessage());
                                }

                            } catch (Exception e) {
                                Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
                                AlertDialogManager.showSnackbar(constraintLayout, "Try again later");
                            }
                        }

                        @Override
                        public void onFailure(Call<PaytmResponse> call, Throwable t) {
                            // On a transport failure during verification, a failed status with the
                            // throwable text is recorded, and the user is asked to try again.
                            if (!isFinishing() && progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString(USERID, Session.getInstance(ProductDetailsActivity.this, TAG).getUser_id());
                            bundle.putString(APPVERSION, "5.57");
                            String productId = "";
                            if (!TextUtils.isEmpty(String.valueOf(product_id)))
                                productId = product_id + "";
                            else bundle.putString("product_id", " ");
                            bundle.putString("status", "failed " + t.toString());
                            bundle.putString("coupon_code", couponCode);
                            bundle.putString("purchase_value", purchase);
                            MyApplication.paymentStatus(ProductDetailsActivity.this, "5.57",
                                    productId + "", couponCode, purchase, "failed");
                            AlertDialogManager.showSnackbar(constraintLayout, "Try again later");
                        }
                    });
                }

                @Override
                public void networkNotAvailable() {
                    Bundle bundle = new Bundle();
                    bundle.putString(USERID, Session.getInstance(ProductDetailsActivity.this, TAG).getUser_id());
                    bundle.putString(APPVERSION, "5.57");
                    bundle.putString("product_id", product_id + "");
                    bundle.putString("status", "failed network not available");
                    bundle.putString("coupon_code", couponCode);
                    bundle.putString("purchase_value", purchase);
                    MyApplication.paymentStatus(ProductDetailsActivity.this, "5.57", product_id + "",
                            couponCode, purchase, "failed network not available");
                    AlertDialogManager.showSnackbar(constraintLayout, "Please check your network");
                }

                @Override
                public void clientAuthenticationFailed(String s) {
                    Bundle bundle = new Bundle();
                    bundle.putString(USERID, Session.getInstance(ProductDetailsActivity.this, TAG).getUser_id());
                    bundle.putString(APPVERSION, "5.57");
                    bundle.putString("product_id", product_id + "");
                    bundle.putString("status", "failed network not available");
                    bundle.putString("coupon_code", couponCode);
                    bundle.putString("purchase_value", purchase);
                    MyApplication.paymentStatus(ProductDetailsActivity.this, "5.57",
                            product_id + "", couponCode, purchase, "failed" + s);
                    AlertDialogManager.showSnackbar(constraintLayout, s);
                }

                @Override
                public void onErrorLoadingWebPage(int i, String s, String s1) {
                    Bundle bundle = new Bundle();
                    bundle.putString(USERID, Session.getInstance(ProductDetailsActivity.this, TAG).getUser_id());
                    bundle.putString(APPVERSION, "5.57");
                    bundle.putString("product_id", product_id + "");
                    bundle.putString("status", "failed network not available");
                    bundle.putString("coupon_code", couponCode);
                    bundle.putString("purchase_value", purchase);
                    MyApplication.paymentStatus(ProductDetailsActivity.this, "5.57",
                            product_id + "", couponCode, purchase, "failed" + s);
                    AlertDialogManager.showSnackbar(constraintLayout, s);
                }

                @Override
                public void onErrorProceed(String s) {
                    Bundle bundle = new Bundle();
                    bundle.putString(USERID, Session.getInstance(ProductDetailsActivity.this, TAG).getUser_id());
                    bundle.putString(APPVERSION, "5.57");
                    bundle.putString("product_id", product_id + "");
                    bundle.putString("status", "failed network not available");
                    bundle.putString("coupon_code", couponCode);
                    bundle.putString("purchase_value", purchase);
                    MyApplication.paymentStatus(ProductDetailsActivity.this, "5.57",
                            product_id + "", couponCode, purchase, "failed" + s);
                    AlertDialogManager.showSnackbar(constraintLayout, s);
                }

                @Override
                public void onBackPressedCancelTransaction() {
                    Bundle bundle = new Bundle();
                    bundle.putString(USERID, Session.getInstance(ProductDetailsActivity.this, TAG).getUser_id());
                    bundle.putString(APPVERSION, "5.57");
                    bundle.putString("product_id", product_id + "");
                    bundle.putString("status", "failed network not available");
                    bundle.putString("coupon_code", couponCode);
                    bundle.putString("purchase_value", purchase);
                    MyApplication.paymentStatus(ProductDetailsActivity.this, "5.57",
                            product_id + "", couponCode, purchase, "failed back button presses");
                    AlertDialogManager.showSnackbar(constraintLayout, "Payment cancelled please try again");
                }

                @Override
                public void onTransactionCancel(String s, Bundle bundle) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(USERID, Session.getInstance(ProductDetailsActivity.this, TAG).getUser_id());
                    bundle1.putString(APPVERSION, "5.57");
                    bundle1.putString("product_id", product_id + "");
                    bundle1.putString("status", "failed network not available");
                    bundle1.putString("coupon_code", couponCode);
                    bundle1.putString("purchase_value", purchase);
                    MyApplication.paymentStatus(ProductDetailsActivity.this, "5.57",
                            product_id + "", couponCode, purchase, "Transaction Cancelled");
                    AlertDialogManager.showSnackbar(constraintLayout, "Payment cancelled please try again");
                }

                @Override
                public void someUIErrorOccurred(String s) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(USERID, Session.getInstance(ProductDetailsActivity.this, TAG).getUser_id());
                    bundle1.putString(APPVERSION, "5.57");
                    bundle1.putString("product_id", product_id + "");
                    bundle1.putString("status", "failed network not available");
                    bundle1.putString("coupon_code", couponCode);
                    bundle1.putString("purchase_value", purchase);
                    MyApplication.paymentStatus(ProductDetailsActivity.this, "5.57",
                            product_id + "", couponCode, purchase, "failed" + s);
                    AlertDialogManager.showSnackbar(constraintLayout, s);
                }
            });
            // Configures the manager before the start call below; these settings apply to the
            // transaction it starts.
            transactionManager.setEmiSubventionEnabled(true);
            transactionManager.setAppInvokeEnabled(false);
            // The phone number for the SDK's login check comes from the order params. The request
            // code is PAYTM_REQUEST_CODE.
            transactionManager.startTransactionAfterCheckingLoginStatus(this, response.body().getData().getParams().getMSISDN(), PAYTM_REQUEST_CODE);
            // Logged right after the transaction is started, before its outcome is known.
            MyApplication.beginCheckOutEcom(ProductDetailsActivity.this, product_id,
                    productNameTxt.getText().toString(), couponCode, priceParam, "INR",
                    response.body().getData().getParams().getORDERID(), valueParam);

        } catch (Exception e) {
            // A null body or params anywhere above lands here. The stack trace is logged, no
            // payment starts, and the user sees no message.
            Logger.INSTANCE.e(TAG, Arrays.toString(e.getStackTrace()));
        }

    }

    /**
     * Fetches the user's profile so settingLayoutData can store it and enable the chat button. It
     * shares dial with the other requests.
     */
    private void getProfileInfo() {
        if (!isFinishing()) {
            dial.setMessage(LOADINGTXT);
            showDialog();
        }
        apiInterface = ApiClient.getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
        Call<ProfileModel> profileModelCall = apiInterface.getProfileData();
        profileModelCall.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                hideDialog();
                if (response.code() == 200) {
                    // Needs both body code 200 and status "success". Otherwise the server message
                    // is toasted.
                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        settingLayoutData(response.body().getData());


                    } else {
                        ConstantStaticFunction.toast(getApplicationContext(), response.body().getMessage());
                    }
                } else {
                    ConstantStaticFunction.showError(response.errorBody(), ProductDetailsActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                hideDialog();
                call.cancel();
                Logger.INSTANCE.e("error", t.getMessage());
            }
        });
    }

    /**
     * Activates the first preview course on the server, then opens ChallengeActivity for it.
     * previewDetails must be non-empty, because get(0) is read before and after the request.
     */
    private void setCourseActive(List<SingleProductModel.PreviewDetails> previewDetails) {
        try {
            // Offline, only a toast is shown and no request is sent.
            if (!MyApp.getmInstance().isInternetAvailable()) {
                Toast.makeText(this, R.string.need_internet, Toast.LENGTH_SHORT).show();
            } else {
                dial.setMessage(LOADINGTXT);
                showDialog();
                MyApplication.log(firebaseAnalytics, this, TAG, TAG, "ProductDetailsActivity_setActive", "fetch", "");
                apiInterface = ApiClient.
                        getClient(apiClient.getaccesstoken()).create(ApiInterface.class);
                // Only the first entry's course id is sent, whatever the size of the list.
                Call<CheckVersionModel> callSetCourse = apiInterface.setCourse(previewDetails.get(0).getCourseId());
                callSetCourse.enqueue(new Callback<CheckVersionModel>() {
                    @Override
                    public void onResponse(Call<CheckVersionModel> call, Response<CheckVersionModel> response) {
                        try {
                            hideDialog();
                            if (response.code() == 200) {
                                if (response.body().getCode() == 200) {
                                    Intent i = new Intent(ProductDetailsActivity.this, ChallengeActivity.class);
                                    i.putExtra("course_id", previewDetails.get(0).getCourseId());
                                    i.putExtra("TITLE", previewDetails.get(0).getCourseTitle());
                                    i.putExtra("SKILLS", previewDetails.get(0).getCourseDomain());
                                    i.putExtra("VIDEO", "");
                                    // An empty domain list and an empty video string are passed
                                    // with the course id, title and domain.
                                    i.putStringArrayListExtra("DOMAINS", new ArrayList<String>());
                                    startActivity(i);
                                } else {
                                    Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(),
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                ConstantStaticFunction.showError(response.errorBody(), ProductDetailsActivity.this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckVersionModel> call, Throwable t) {
                        hideDialog();
                        call.cancel();
                        Logger.INSTANCE.e("error", call.toString());
                    }
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Copies the non-empty profile fields, keeping the earlier values of empty ones, and installs
     * the chat button's listener. Before a successful profile response, the chat button does
     * nothing.
     */
    private void settingLayoutData(ProfileModel.Data response) {

        if (!TextUtils.isEmpty(response.getFullName())) {

            uname = response.getFullName();
        }
        if (!TextUtils.isEmpty(response.getEmail())) {

            umail = response.getEmail();

        }
        if (!TextUtils.isEmpty(response.getPhone())) {
            uphone = response.getPhone();
        }
        chatSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.initiateChat(ProductDetailsActivity.this, TAG,
                        "fresh_chat", "openFreshChat", "click_chat");
                // Opens the support chat page in whatever app handles ACTION_VIEW for that
                // address.
                Intent tawkIntent = new Intent();
                tawkIntent.setAction(Intent.ACTION_VIEW);
                tawkIntent.setData(Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                startActivity(tawkIntent);

            }
        });
    }

    /**
     * Opens the preview dialog with the preview list and product_id, but only for retail users and
     * a non-empty list. In any other case the click does nothing.
     */
    private void showPreviewCourses(List<SingleProductModel.PreviewDetails> previewCourse) {
        if (Session.getInstance(ProductDetailsActivity.this, TAG).getIsRetail()) {
            if (previewCourse != null && previewCourse.size() > 0) {
                PreviewCourseDialog dialog = PreviewCourseDialog.Companion.getInstance(previewCourse, product_id);
                dialog.show(getSupportFragmentManager(), TAG);
            }
        }
    }

    /**
     * Shown when the battery is at or below 10 percent. It is not cancelable, so its one visible
     * button is the only way out, and that button still starts the order request before
     * dismissing.
     */
    private void showBatteryAlert() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.permision_dialog);
        dialog.setCancelable(false);
        Button btnSearch = (Button) dialog.findViewById(R.id.qtyCloseAlert);
        btnSearch.setVisibility(View.VISIBLE);
        TextView msgTitle = (TextView) dialog.findViewById(R.id.okDialog);
        String msg = getString(R.string.battery_charge_message);
        msgTitle.setText(msg);
        btnSearch.setOnClickListener(view -> {
            getProductUniqueId();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Skips show when the activity is finishing or the dialog is already up, so overlapping
     * requests do not stack calls.
     */
    private void showDialog() {
        if (!isFinishing() && !dial.isShowing()) {
            dial.show();
        }
    }

    /**
     * Hides the shared dialog when it is up and the activity is not finishing; the null check also
     * covers calls made before dial exists.
     */
    private void hideDialog() {
        if (!isFinishing() && dial != null && dial.isShowing()) {
            dial.dismiss();
        }
    }
}
