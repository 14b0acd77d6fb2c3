/*
 * Compile-time constants for the app: string ids for six skill sections, the AWS identity pool and
 * region, which of three backends is live, the app version, payment merchant, industry and
 * callback settings, and fixed web pages.
 */
package in.steptest.step.utility.constant;

import com.amazonaws.regions.Regions;

public class ConstantValues {

    public static final boolean ECOM_FLAG = true;
    /**
     * Section ids are kept as strings, one per skill from vocabulary through listening.
     */
    public static final String VOCABULARYID = "1";
    public static final String REARRANGEID = "2";
    public static final String WRITINGID = "3";
    public static final String SPEECHID = "4";
    public static final String READINGID = "5";
    public static final String LISTENINGID = "6";
    public static final String COGNITO_POOL_ID = "ap-south-1:YOUR_COGNITO_IDENTITY_POOL_ID";
    public static final Regions MY_REGION = Regions.AP_SOUTH_1;
    private static final String STAGING_URL = "https://staging.vendor.example/v3/";
    private static final String PRE_PROD_URL = "https://mysql8.vendor.example/v3/";
    private static final String PROD_URL = "https://api.vendor.example/v3/";
    /**
     * Picks the live backend from the three private bases; rebinding it to STAGING_URL or
     * PRE_PROD_URL switches whatever reads SERVER_URL.
     */
    public static final String SERVER_URL = PROD_URL;
    public static final int VERSION_CODE = 135;
    public static final String APP_VERSION = "5.57";
    public static final String MID_STAGING = "YOUR_STAGING_MERCHANT_ID";
    public static final String MID_PRODUCTION = "YOUR_PRODUCTION_MERCHANT_ID";

    // Production merchant identifier.
    public static final String PAYTM_MID = MID_PRODUCTION;
    public static final String PAYTM_INDUSTRY_ID_STAGING = "Retail";
    public static final String PAYTM_INDUSTRY_ID_PROD = "Retail104";
    /**
     * Payment settings follow one pattern, a staging and a production value with the public
     * constant bound to production, so switching environments means rebinding PAYTM_MID,
     * PAYTM_INDUSTRY_ID and PAYTM_CALLBACK_URL together.
     */
    public static final String PAYTM_INDUSTRY_ID = PAYTM_INDUSTRY_ID_PROD;
    private static final String PAYTM_CALLBACK_URL_STAGING = "https://securegw-stage.paytm.in/theia/paytmCallback?ORDER_ID=";
    private static final String PAYTM_CALLBACK_URL_PROD = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";
    /**
     * The callback value ends in an open ORDER_ID parameter, so the order id is concatenated
     * directly after it.
     */
    public static final String PAYTM_CALLBACK_URL = PAYTM_CALLBACK_URL_PROD;
    public static final String PAYTM_GENERATE_CHECKSUM = "https://api.vendor.example/generatechecksum";
    public static final String PAYTM_VERIFY_CHECKSUM = "https://api.vendor.example/verifychecksum";
    public static final String TERMS = "https://www.publisher.example/termsandconditions";
    public static final String PRIVACY = "https://www.publisher.example/privacy";
    public static final String RATEUS = "https://play.google.com/store/apps/details?id=com.example.learningapp";
    public static final String CHAT_SUPPORT = "https://tawk.to/chat/YOUR_TAWK_PROPERTY_ID/YOUR_TAWK_WIDGET_ID";
}
