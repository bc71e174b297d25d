/*
 * Holds app-wide constants: key strings for extras and storage, date format patterns, broadcast
 * action names, state and request result codes, and two helpers that build the downloaded APK's
 * file name and path. STORE_APK feeds APP_FILE_NAME, which joins it with SAVE_APP_LOCATION under
 * /sdcard. PATH_DATA is computed when the class is first initialised, from the cache directory of
 * App.getInstance(), so App must be set up before that happens, for example before STORE_APK is
 * first called. JpushNotification uses the ACTION_ constants to label the local broadcasts it
 * sends.
 */
package com.valvira.yimei.app;

import java.io.File;

/**
 * 静态变量类
 */

public class Constant {
    public static final String WeiXinAPP_ID = "";                    //微信AppID
    public static final String INFO_NAME = "微微汇美";                      //app名称
    /**
     * Appends the version code as is to a fixed prefix: versionCode 12 gives app-wwhm-beta12.apk,
     * and a negative code such as -3 gives app-wwhm-beta-3.apk.
     */
    public static String STORE_APK(int versionCode) {
        return "app-wwhm-beta" + versionCode + ".apk";
    } //apk名称
    /**
     * Joins /sdcard, SAVE_APP_LOCATION, a separator and the name from STORE_APK: versionCode 12
     * gives /sdcard/download/app-wwhm-beta12.apk on Android, where File.separator is a slash.
     * SAVE_APP_LOCATION is declared further down but is a compile-time constant, so it is already
     * set when this runs.
     */
    public static String APP_FILE_NAME(int versionCode) {
        return "/sdcard" + SAVE_APP_LOCATION + File.separator + STORE_APK(versionCode);
    }           //apk全路径
    public static final String TOKEN = "token";

    /**
     * Evaluated once during class initialisation by calling App.getInstance().getCacheDir(),
     * giving the cache directory followed by /data. If App has no instance at that moment,
     * initialisation fails, and per Java rules every later use of Constant then fails too.
     */
    public static final String PATH_DATA = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    /**
     * Starts with a slash and has none at the end, which APP_FILE_NAME relies on when it puts
     * /sdcard directly before it and a separator after it.
     */
    public static final String SAVE_APP_LOCATION = "/download";  //APK存放位置

    /**
     * Patterns in SimpleDateFormat letters: MM is the month and mm the minutes, HH is a 0 to 23
     * hour and hh a 1 to 12 hour. FORMAT_STR_YMDhMS therefore prints 2 pm as 02, and no pattern
     * here adds an AM/PM marker.
     */
    public static final String FORMAT_STR_MD = "MM-dd";
    public static final String FORMAT_STR_YM = "yyyy-MM";
    public static final String FORMAT_STR_YMD = "yyyy-MM-dd";
    /**
     * No separators, so the result is 14 digits from year down to second for four-digit years, and
     * such strings sort in time order.
     */
    public static final String FORMAT_STRYMDHMS = "yyyyMMddHHmmss";
    public static final String FORMAT_STR_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    /**
     * The quoted 'T' is printed as a literal letter. Z is a numeric zone offset, while the
     * lower-case z in the next pattern prints a zone name.
     */
    public static final String FORMAT_STR_YMDTHMSZ = "yyyy-MM-dd'T'HH:mm:ss+Z";
    public static final String FORMAT_STR_YMDTHMSz = "yyyy-MM-dd HH:mm:ss+z";

    public static final String FORMAT_STR_YMDHM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_STR_YMDhMS = "yyyy-MM-dd hh:mm:ss";

    public static final String FORMAT_STR_HMS = "HH:mm:ss";


    /**
     * Only ASCII letters are pattern letters in SimpleDateFormat, so the Chinese characters for
     * year, month, day, hour, minute and second pass through unchanged as separators.
     */
    public static final String FORMAT_STR_YMD_C = "yyyy年MM月dd日";
    public static final String FORMAT_STR_YMDHMS_C = "yyyy年MM月dd日 HH时mm分ss秒";

    /**
     * Each value spells its own field name, so two of these keys can collide only if two field
     * names are the same.
     */
    public static final String EXTRA_CITY_DATA_JSON = "EXTRA_CITY_DATA_JSON";

    public static final String EXTRA_IS_CITY_SELECT_NEED_AUTO_LOCATE = "EXTRA_IS_CITY_SELECT_NEED_AUTO_LOCATE";
    public static final String EXTRA_IS_CITY_SELECT_CURRENT_LOCATION = "EXTRA_IS_CITY_SELECT_CURRENT_LOCATION";
    public static final String EXTRA_IS_CITY_SELECT_NEED_SAVE = "EXTRA_IS_CITY_SELECT_NEED_SAVE";

    public static final String MY_SELECTED_LOCATION = "MY_SELECTED_LOCATION"; //我的所在城市或者医院
    public static final String MY_DEVICE_LOCATION = "MY_DEVICE_LOCATION"; //我的所在城市或者医院
    public static final String MY_SELECTED_LOCATION_ID = "MY_SELECTED_LOCATION_ID";
    public static final String MY_SELECTED_LOCATION_TYPE = "MY_SELECTED_LOCATION_TYPE";
    public static final String MY_DEVICE_LOCATION_TYPE = "MY_DEVICE_LOCATION_TYPE";
    public static final String MY_DEVICE_LOCATION_LONGITUDE = "MY_DEVICE_LOCATION_LONGITUDE";
    public static final String MY_DEVICE_LOCATION_LATITUDE = "MY_DEVICE_LOCATION_LATITUDE";



    public static final String EXTRA_CLASS_ID = "EXTRA_CLASS_ID";
    public static final String EXTRA_IS_FIRST_SET_CASH_PWD = "EXTRA_IS_FIRST_SET_CASH_PWD";
    public static final String EXTRA_IM_USER_NAME = "EXTRA_IM_USER_NAME";
    public static final String EXTRA_IM_PASSWORD = "EXTRA_IM_PASSWORD";
    public static final String EXTRA_HISTORY_SEARCH_DATA_JSON = "EXTRA_HISTORY_SEARCH_DATA_JSON";

    public static final String EXTRA_VIP_TICKET_DATA= "EXTRA_VIP_TICKET_DATA"; //vip门票
    public static final String EXTRA_CARD_TICKET_DATA= "EXTRA_CARD_TICKET_DATA"; //月卡门票
    public static final String EXTRA_WITHDRAW_INFO = "EXTRA_WITHDRAW_INFO"; //余额提现

    public static final String EXTRA_CUSTOMER_ID = "EXTRA_CUSTOMER_ID";

    public static final String EXTRA_GOODS_ID = "EXTRA_GOODS_ID";
    public static final String EXTRA_GOODS_COVER = "EXTRA_GOODS_COVER";
    public static final String EXTRA_AGENT_ID = "EXTRA_AGENT_ID";
    public static final String EXTRA_DOCTOR_ID = "EXTRA_DOCTOR_ID";
    public static final String EXTRA_INSTITUTION_ID = "EXTRA_INSTITUTION_ID";
    public static final String EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID";
    public static final String EXTRA_CATEGORY_CLASS_ONE_ID = "EXTRA_CATEGORY_CLASS_ONE_ID"; //模块一级分类id
    public static final String EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME";
    public static final String EXTRA_CATEGORY_PROJECT_ID = "EXTRA_CATEGORY_PROJECT_ID";
    public static final String EXTRA_CATEGORY_PROJECT_RELATE_LIST = "EXTRA_CATEGORY_PROJECT_RELATE_LIST";
    public static final String EXTRA_CATEGORY_PROJECT_RELATE_TYPE = "EXTRA_CATEGORY_PROJECT_RELATE_TYPE";
    public static final String EXTRA_CASH_MONEY = "EXTRA_CASH_MONEY";
    public static final String EXTRA_GOODS_BEAN = "EXTRA_GOODS_BEAN";
    public static final String EXTRA_AREA_HISTORY = "EXTRA_AREA_HISTORY";
    public static final String EXTRA_AREA_RESULT_NAME = "EXTRA_AREA_RESULT_NAME";
    public static final String EXTRA_AREA_RESULT_ID = "EXTRA_AREA_RESULT_ID";
    public static final String EXTRA_PROXY_TICKET_LIST_SOURCE = "EXTRA_PROXY_TICKET_LIST_SOURCE";
    public static final String EXTRA_CASH = "EXTRA_CASH";
    public static final String EXTRA_PLACE_HOLDER_URL = "EXTRA_PLACE_HOLDER_URL";
    public static final String EXTRA_CURRENT_CATEGORY_STR = "EXTRA_CURRENT_CATEGORY_STR";
    public static final String EXTRA_SEARCH_KEY_WORD = "EXTRA_SEARCH_KEY_WORD";
    public static final String EXTRA_SEARCH_WIKI_BANNER = "EXTRA_SEARCH_WIKI_BANNER";

    public static final String EXTRA_START_MONTH = "EXTRA_START_MONTH";

    public static final String EXTRA_FOLLOW_FAN_TYPE = "EXTRA_FOLLOW_FAN_TYPE";
    public static final String EXTRA_DATA_IS_TEMPLE_QR_CODE = "EXTRA_DATA_IS_TEMPLE_QR_CODE";

    /**
     * Only two follow/fan values are defined, 1 and 2; any code that tells them apart depends on
     * them staying distinct.
     */
    public static final int FOLLOW_FAN_TYPE_FOLLOW = 1;
    public static final int FOLLOW_FAN_TYPE_FAN = 2;

    public static final String DOWNLOAD_APK_ID_PREFS = "ytcactus.download_apk_id_prefs"; //存储App下载ID

    public static final String MODULE_COMMENT = "comment"; //评论
    public static final String MODULE_QUESTION = "question"; //问答
    public static final String MODULE_DIARY = "diary"; //日记
    public static final String MODULE_CARD = "card"; //相册
    public static final String MODULE_HEAD_IMAGE = "head_image"; //头像


    /**
     * From here on, most values drop the field's leading m: mCardTicketActivity holds
     * CardTicketActivity. isUserLogin, mUserLoginBean and mTicketEventBusBeanList keep their names
     * as is.
     */
    public static final String isUserLogin = "isUserLogin";
    public static final String mUserLoginBean = "mUserLoginBean";
    public static final String mTicketEventBusBeanList = "mTicketEventBusBeanList";
    public static final String mCardTicketActivity = "CardTicketActivity";
    public static final String mCommentDetailActivity = "CommentDetailActivity";
    public static final String mMtHairdressingActivity = "MtHairdressingActivity";
    public static final String mMtInstitutionProjectListFragment = "MtInstitutionProjectListFragment";
    public static final String mRecommendItemFragment = "RecommendItemFragment";
    /**
     * Holds HomeFilterActivity rather than a string matching the field name, so anything that
     * compares against this key must use that stored string.
     */
    public static final String mHomeCityActivity = "HomeFilterActivity";

    public static final String mBindingPhoneActivity = "BindingPhoneActivity";

    public static final String mVipTicketListActivity = "VipTicketListActivity";

    public static final String mModifyNicknameActivity = "ModifyNicknameActivity";
    public static final String mModifyIntroduceActivity = "ModifyIntroduceActivity";
    public static final String mModifyGenderActivity = "ModifyGenderActivity";
    public static final String mCollectionActivity = "CollectionActivity";

    public static final String mMallOrderDetailsActivity = "MallOrderDetailsActivity";
    public static final String mMallOrderDetailsActivityCID = "MallOrderDetailsActivityCID";
    public static final String mMallConfirmOrderActivity = "MallConfirmOrderActivity";
    public static final String mMallConfirmOrderActivityArray = "MallConfirmOrderActivityArray";
    public static final String mMallConfirmOrderActivityGoodsRobId = "MallConfirmOrderActivityGoodsRobId";
    public static final String mMallConfirmOrderActivityCustomerId = "MallConfirmOrderActivityCustomerId";
    public static final String mFlashSaleDetailActivity = "FlashSaleDetailActivity";
    public static final String mFlashSaleDetailActivityType = "FlashSaleDetailActivityType";
    public static final String mFlashSaleDetailActivityAgent = "FlashSaleDetailActivityAgent";
    public static final String mFlashSaleDetailActivityGoodsRobId = "FlashSaleDetailActivityGoodsRobId";
    public static final String mRedMallOrderGoodsId= "RedMallOrderGoodsId";
    public static final String mRedMallOrderPrice= "RedMallOrderPrice";
    public static final String mRedMallOrderTicketType= "RedMallOrderTicketType";

    public static final String mMallDetailActivity = "MallDetailActivity";
    public static final String mMallDetailActivityAgent = "MallDetailActivityAgent"; //赚佣金

    public static final String mBeanAccountModel = "BeanAccountModel";

    public static final String mAgentOrderCustomerActivity = "AgentOrderCustomerActivity";
    public static final String mAgentOrderCustomerActivityOrderId = "AgentOrderCustomerActivityOrderId"; //佣金生成二维码
    public static final String mAgentOrderCustomerActivityGoodsId = "AgentOrderCustomerActivityGoodsId";

    public static final String mOrderActivity = "OrderActivity"; //订单

    public static final String mApplyRefundActivity = "ApplyRefundActivity"; //申请退款


    public static final String mQRCodeViewActivityOrderId= "QRCodeViewActivityOrderId";  //生成二维码
    public static final String mQRCodeViewActivityCustomerId= "QRCodeViewActivityCustomerId";
    public static final String mPaySuccessActivity= "PaySuccessActivity";

    public static final String mMtHairdressingActivityCityId= "MtHairdressingActivityCityId";
    public static final String mCommitCommentActivity= "CommitCommentActivity";

    public static final String mAgentRemarksActivity= "AgentRemarksActivity";
    public static final String mPersonalInterfaceActivity= "PersonalInterfaceActivity";
    public static final String mPersonalInterfaceActivityType= "PersonalInterfaceActivityType";

    public static final String mShopFragment= "ShopFragment";

    public static final String mPointMallDetailActivity= "PointMallDetailActivity";

    /**
     * Holds PayMallActivityArray, a value that differs from the field name, while the next field
     * matches its own.
     */
    public static final String mPayMallActivity= "PayMallActivityArray";
    public static final String mPayMallActivityStart= "PayMallActivityStart";

    public static final String DATA_SHOPPING_CART_COUNT= "DATA_SHOPPING_CART_COUNT";

    /**
     * The value is camel case (isStartPay) while the field name is upper case, so look this key up
     * through the constant rather than by its spelling.
     */
    public static final String IS_START_PAY= "isStartPay";
    /**
     * JpushNotification uses this as the action of every local broadcast it sends for a received
     * notification. It puts the specific event in an extra named action: ACTION_ORDER,
     * ACTION_FLOWER_USED or ACTION_CARD_TICKET_USED. The push's url field goes in an extra named
     * value.
     */
    public static final String ACTION_LOCAL = "ACTION_LOCAL";

    public static final String ACTION_ORDER = "ACTION_ORDER";
    public static final String FIRST_OPEN = "FIRST_OPEN";

    public static final String ACTION_FLOWER_USED = "ACTION_FLOWER_USED";



    public static final String ACTION_CARD_TICKET_USED = "ACTION_CARD_TICKET_USED";
    public static final String mSHARE_MEDIA= "mSHARE_MEDIA";


    /**
     * Five distinct states, numbered 0 to 4. STATE_UNKNOWN takes 0, which is also the default
     * value of an int field that was never set.
     */
    public static final int STATE_UNKNOWN = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_SUCCESS = 4;

    /************缓存时间*********/
    public static final int time = 3 * 60 * 60;
    /**
     * time above is 3*60*60 = 10800 and this is 3*24*60*60 = 259200. Read as seconds, these are
     * three hours and three days.
     */
    public static final int timeLong = 3 * 24 * 60 * 60;

    /**请求处理。**/
    /** 服务器请求成功 **/  public static final int Http_Server__Success = 30;
    /** 服务器访问失败 **/  public static final int Http_Server_Error = 31;
    /** 客户端参数错误 **/  public static final int Http_Parameter_Error = 32;
    /** 没有数据 **/  public static final int Http_NO_Error = 33;
    /** 填写的参数不能为空 **/  public static final int Http_Empty_Error = 34;


    /**   普通参数处理。**/
    /** 请求成功 **/ public static final int SUCCESS = 0;
    /** 请求失败 **/ public static final int FAILED = -1;

    /**   普通参数处理。**/
    /** 请求成功 **/ public static final String mHttp_Server__Success = "请求成功";
    /** 服务器访问失败 **/ public static final String mHttp_Server_Error = "访问服务器失败";
    /** 参数错误 **/ public static final String mHttp_Parameter_Error = "参数错误";
    /** 查询不到该条记录 **/ public static final String mHttp_NO_Error = "查询不到该条记录";
    /** 填写的参数不能为空 **/ public static final String mHttp_Empty_Error = "填写的参数不能为空";









    /**
     * Plain integers whose names carry their own values, e.g. Value120 is 120 and Value11 is 11;
     * the names state nothing else.
     */
    public static final int  Value1 = 1, Value2 = 2, Value3 = 3,
            Value4 = 4,Value11 = 11,
            Value12 = 12, Value13 = 13, Value14 = 14,
            Value120 = 120;

}
