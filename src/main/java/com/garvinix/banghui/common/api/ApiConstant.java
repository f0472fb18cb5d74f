/*
 * Holds fixed values shared by the networking code: page sizes, JSON field names, web page
 * addresses and base addresses for the REST services. All members are static final, so callers
 * read them through the class name without an instance.
 */
package com.garvinix.banghui.common.api;

public class ApiConstant {

    /**
     * Page sizes for paged list requests, each named after its own value so the name reads as the
     * count.
     */
    public static final int PAGE_SIZE_10 = 10;
    public static final int PAGE_SIZE_5 = 5;
    public static final int PAGE_SIZE_3 = 3;

    /**
     * Key names for reading parts of a JSON response body; they must match the server's field
     * names exactly, including case.
     */
    public static final String JSON_RESP_ITEMS = "items";
    public static final String JSON_RESP_META = "meta";
    public static final String JSON_RESP_MSG = "message";

    public final static String URL_ORDER = "https://h5.vendor.example/agent/invitation/?c=1BAECD";
    public final static String URL_XUZHI = "https://h5.vendor.example/app/trainingrisk/";

    /**
     * The same host under the plain and the TLS scheme.
     */
    public final static String URL_DOMAIN = "http://api.vendor.example";
    public final static String URL_DOMAIN_SSL = "https://api.vendor.example";

    public final static String URL_MANUAL_KOREA_ROBOWHEEL = "https://h5.vendor.example/manual/manual_korea_robowheel.html";

    public final static String URL_SERVICE_AGREEMENT = "https://h5.vendor.example/app/serviceagreement.html";
    public final static String URL_PRIVACY_POLICY = "https://h5.vendor.example/app/privacypolicy.html";
    public final static String URL_QA = "https://h5.vendor.example/app/qa/";
    public final static String URL_MANUAL_HOME = "http://api.vendor.example/webpage/manual/manual_home.html";
    public final static String URL_MANUAL_SPORT = "http://api.vendor.example/webpage/manual/manual_sport.html";
    public final static String URL_FEEDBACK_WITHOUT_UID = "https://api.vendor.example/main/worderadd.php";
    /**
     * Ends with an empty token parameter, so a caller appends the token value to this prefix to
     * build the page address.
     */
    public final static String URL_EVALUATION = "https://h5.vendor.example/app/evaluation/?token=";

    /**
     * English-language counterparts of the agreement and privacy addresses above.
     */
    public final static String URL_SERVICE_AGREEMENT_EN = "https://h5.vendor.example/app/serviceagreement_en.html";
    public final static String URL_PRIVACY_POLICY_EN= "https://h5.vendor.example/app/privacypolicy_en.html";

    /**
     * Base addresses for the service interfaces; each ends with a slash, which Retrofit requires
     * of a base URL, and relative endpoint paths are appended after it.
     */
    public final static String API_BASE_URL = "https://api.vendor.example/restful/";
    public final static String API_BASE_URL_V4 = "https://api.vendor.example/v2/";
    public final static String API_BASE_URL_NEW = "https://backend.partner.example/";
    public final static String API_BASE_URL_NODE = "https://custom.partner.example/";
    public final static String API_BASE_URL_NODE_PRD = "https://orsys.vendor.example/";


}
