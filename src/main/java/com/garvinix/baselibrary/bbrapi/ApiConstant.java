/*
 * Gathers the constants used to talk to the server: the HTTP and HTTPS domains, the REST base and
 * web page URLs built on them, page sizes, JSON key names, and upper-case identifier keys. Each
 * value is the literal text or number, so changing a value changes it for every place that uses
 * the constant.
 */
package com.garvinix.baselibrary.bbrapi;

/**
 * 与服务器通信的接口相关常量
 */
public class ApiConstant {
    /**
     * Smallest of the three page sizes; PAGE_SIZE_5 and PAGE_SIZE_10 are declared further down.
     */
    public static final int PAGE_SIZE_3 = 3; //每页返回记录数
    public static final String URL_DOMAIN = "http://api.robotmaker.example";//域名
    public static final String URL_DOMAIN_SSL = "https://api.robotmaker.example";//域名
    /**
     * Ends in a slash so endpoint paths can be appended directly; this base uses the HTTPS
     * domain.
     */
    public static final String API_BASE_URL = URL_DOMAIN_SSL + "/restful/";
    /**
     * This and the web page URLs below are built on the HTTPS domain.
     */
    public static final String URL_ORDER = URL_DOMAIN_SSL + "/ord?sc=e";//手动下订单页


    public static final String URL_QA = URL_DOMAIN_SSL + "/webpage/qa/index.html";//Q&A页
    public static final String URL_MANUAL = URL_DOMAIN_SSL + "/webpage/manual/manual.pdf";//下载使用手册
    public static final String URL_FEEDBACK_WITHOUT_UID = URL_DOMAIN_SSL + "/main/worderadd.php";//提交订单-不带uid、phone(未登陆时)

    //通用的接口字段定义
    public static final String JSON_RESP_META = "meta";
    public static final String JSON_RESP_ERRCODE = "errcode";//errcode
    public static final String JSON_RESP_ERRMSG = "errmsg";//errmsg
    public static final String JSON_RESP_DATA = "data";//data
    public static final String JSON_RESP_URL = "url";
    public static final String JSON_RESP_POINTS = "points";
    public static final String JSON_RESP_EXPIRE_TIME = "expire_time";
    public static final String JSON_RESP_PAGE = "page";//页码
    public static final String JSON_RESP_INFO = "info";//info
    public static final String JSON_RESP_STATE = "state";//state
    public static final String JSON_RESP_SIGN = "sign";
    //公共信息返回字段
    public static final String JSON_RESP_RESULTS = "results";
    public static final String JSON_RESP_COUNT = "count";//count
    public static final String JSON_RESP_LAST_ID = "last_id";//last_id
    public static final String JSON_RESP_ITEMS = "items";
    public static final String JSON_RESP_CURPAGE = "curPage";

    //登录和注册返回字段
    public static final String JSON_RESP_TOKEN = "token";//token

    //apk版本返回字段
    public static final String JSON_RESP_APKVERSION = "ver";
    /**
     * JSON_RESP_URL and JSON_RESP_APKURL both hold "url", and JSON_RESP_APKTIME and JSON_RESP_TIME
     * both hold "time", so the two constants of a pair name the same field.
     */
    public static final String JSON_RESP_APKURL = "url";
    public static final String JSON_RESP_APKTIME = "time";
    public static final String JSON_RESP_APKLOG = "log";

    public static final String JSON_RESP_TIME = "time";
    public static final String JSON_RESP_SUCCESS = "success";

    public static final String JSON_RESP_AT = "at";
    public static final String JSON_RESP_MSG = "message";
    public static final String JSON_RESP_COMMENT = "comment";
    public static final String JSON_RESP_LIKE = "like";
    public static final String JSON_RESP_PRIVATE_MSG = "private_msg";
    public static final String JSON_RESP_NOTICE = "notice";

    public static final String JSON_RESP_TOTALROWS = "totalRows";
    public static final String JSON_RESP_TOTAL = "total";
    public static final String JSON_RESP_PHONE = "phone";

    public static final int PAGE_SIZE_5 = 5; //每页返回记录数
    public static final int PAGE_SIZE_10 = 10; //每页返回记录数

    /**
     * Each value is its constant's name upper-cased with the Identifier suffix dropped;
     * hasPreSaved follows the same pattern but has no suffix.
     */
    public static final String maxSpeedForwardNormalIdentifier = "MAXSPEEDFORWARDNORMAL";
    public static final String maxSpeedForwardEnhanceIdentifier = "MAXSPEEDFORWARDENHANCE";
    public static final String maxSpeedBackwardIdentifier = "MAXSPEEDBACKWARD";
    public static final String accelSpeedUpIdentifier = "ACCELSPEEDUP";
    public static final String accelSpeedDownMaxIdentifier = "ACCELSPEEDDOWNMAX";
    public static final String accelSpeedDownMinIdentifier = "ACCELSPEEDDOWNMIN";
    public static final String accelSpeedDownEmergencyIdentifier = "ACCELSPEEDDOWNEMERGENCY";
    public static final String maxAngularSpeedIdentifier = "MAXANGULARSPEED";
    public static final String angularAccelSpeedMaxIdentifier = "ANGULARACCELSPEEDMAX";
    public static final String angularAccelSpeedMinIdentifier = "ANGULARACCELSPEEDMIN";
    public static final String angularAccelSpeedSmoothAlphaIdentifier = "ANGULARACCELSPEEDSMOOTHALPHA";
    public static final String deadZoneRhoIdentifier = "DEADZONERHO";
    public static final String deadZoneForwardIdentifier = "DEADZONEFORWARD";
    public static final String deadZoneTurnIdentifier = "DEADZONETURN";
    public static final String hasPreSaved = "HASPRESAVED";
}
