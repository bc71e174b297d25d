/*
 * Builds the full address of every HTTP endpoint and web page the client uses by joining path
 * pieces onto two base hosts, once, when the class is first loaded. Each base comes from the
 * "yimei.host" system property or from its own default. PUBLIC_PATH adds "api/v1" to the API base,
 * PATH_SMS and PATH_SEARCH extend that, and each public URL field adds its own segment to one of
 * these or to another URL field. Callers read the public static fields directly and nothing is
 * rebuilt per request, so the property must be set before anything first touches this class.
 */
package com.valvira.yimei.http;

/**
 * Holds only static fields and no methods. Every field is non-final, so assigning a new value to a
 * base or prefix later leaves the URLs already derived from it unchanged.
 */
public class U {

    private static String TPI_HEAD = System.getProperty("yimei.host", "http://api.shop.example/");
    public static String TPI_HEAD_WEB = System.getProperty("yimei.host", "http://h.shop.example/");

    public static int[] mKey = {0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Must stay below TPI_HEAD because static fields initialize in textual order, and reading
     * TPI_HEAD by simple name above its declaration is a compile-time illegal forward reference.
     * Every API URL below depends on this prefix, either directly or through PATH_SMS, PATH_SEARCH
     * or another URL field.
     */
    private static String PUBLIC_PATH = TPI_HEAD + "api/v1";
    private static String PATH_SMS = PUBLIC_PATH + "/sms";
    /**
     * Prefix shared by URL_SEARCH_HOT and the search URLs below, all of which resolve under
     * ".../api/v1/search".
     */
    private static String PATH_SEARCH = PUBLIC_PATH + "/search";

    //获取验证码
    public static String URL_REGISTER_CODE = PATH_SMS + "/registerCode";
    /**
     * The code endpoints under PATH_SMS differ only in their final segment, so a typo here sends
     * the request to a different code path under the same prefix.
     */
    public static String URL_LOGIN_CODE = PATH_SMS + "/loginCode";
    /**
     * Resolves to ".../sms/bandingCode". It is separate from URL_ToBanDing, which hangs off
     * URL_CUSTOMER as ".../customer/tobanding".
     */
    public static String URL_BanDingCode = PATH_SMS + "/bandingCode";
    /**
     * Resolves to ".../api/v1/sms/forgetCode". It is distinct from URL_FORGET_PASSWORD, which sits
     * under "/customer/password" rather than under PATH_SMS.
     */
    public static String URL_FORGET_CODE = PATH_SMS + "/forgetCode";
    //注册
    public static String URL_REGISTER = PUBLIC_PATH + "/customer";
    //登录
    public static String URL_LOGIN = PUBLIC_PATH + "/token";
    public static String URL_TEST = PUBLIC_PATH + "/test";
    //修改个人信息
    public static String URL_CUSTOMER = PUBLIC_PATH + "/customer";
    //建议反馈
    public static String URL_ADVICE = URL_CUSTOMER + "/advice";
    //获取oss地址
    public static String URL_OSS = PUBLIC_PATH + "/aliyun/sts/token";
    //修改密码
    public static String URL_PASSWORD = URL_LOGIN + "/password";
    //修改手机号发送code
    public static String URL_CHANG_CODE = PATH_SMS + "/changeCode";
    //修改用户名
    public static String URL_loginName = URL_CUSTOMER + "/loginName";
    //是否绑定手机号url
    public static String URL_IsBanDing = URL_CUSTOMER + "/isbanding";
    //绑定手机号url
    public static String URL_ToBanDing = URL_CUSTOMER + "/tobanding";
    //获取地区列表
    public static String URL_AREA_LIST = PUBLIC_PATH + "/areas";
    //获取区域
    public static String URL_AREA = PUBLIC_PATH + "/area/tree";
    //获取行业
    public static String URL_TRADE = PUBLIC_PATH + "/area/trade/tree";
    //商品分类
    public static String URL_CATEGORY = PUBLIC_PATH + "/classify/tree";
    //获取关注的专场列表
    public static String URL_MALLS_GET_LIST = PUBLIC_PATH + "/classify/mall";
    //获取粉丝列表
    public static String URL_GET_FANS = PUBLIC_PATH + "/customer/fans";
    //获取关注列表
    public static String URL_GET_FOLLOWS = PUBLIC_PATH + "/customer/follows";
    // 取消关注
    public static String URL_UN_FOLLOWS = PUBLIC_PATH + "/customer/follow";
    // 修改密码
    public static String URL_FORGET_PASSWORD = PUBLIC_PATH + "/customer/password";
    //获取商品信息
    public static String mGOOD = PUBLIC_PATH + "/good";
    /**
     * Plural "/goods", distinct from mGOOD's singular "/good" just above. Swapping the two fields
     * points a request at the other path.
     */
    public static String mGOODS = PUBLIC_PATH + "/goods";
    /**
     * Single lowercase segment "/gooddetail", not nested under mGOOD, so it does not follow
     * changes to mGOOD's segment.
     */
    public static String mGoodDetail = PUBLIC_PATH + "/gooddetail";
    /**
     * Also a flat segment, "/goodinfo", built straight from PUBLIC_PATH like the other m-prefixed
     * goods fields.
     */
    public static String mGoodInfo = PUBLIC_PATH + "/goodinfo";
    /**
     * Shares the "/order" prefix with URL_ORDER, URL_OrderSubmit and URL_OrderPay but is assembled
     * independently from PUBLIC_PATH, so changing URL_ORDER's segment does not move this address.
     */
    public static String mOrderSettle = PUBLIC_PATH + "/order/settle";
    /**
     * Resolves to ".../api/v1/goodsForProxy". It is a sibling of URL_GOODS_FOR_PROJECT,
     * URL_GOODS_FOR_INSTITUTION and URL_GOODS_FOR_DOCTOR, each one flat segment under PUBLIC_PATH.
     */
    public static String mGoodsForProxy = PUBLIC_PATH + "/goodsForProxy";
    //搜索热词
    public static String URL_SEARCH_HOT = PATH_SEARCH + "/hot";
    public static String URL_SEARCH_USER = PATH_SEARCH + "/customer";
    /**
     * Resolves to ".../search/goods", which is separate from mGOODS's ".../goods" because of the
     * PATH_SEARCH prefix.
     */
    public static String URL_SEARCH_GOODS = PATH_SEARCH + "/goods";
    /**
     * Resolves to ".../search/institution". Changing PATH_SEARCH moves this and the other search
     * URLs together.
     */
    public static String URL_SEARCH_INSTITUTION = PATH_SEARCH + "/institution";
    /**
     * Resolves to ".../search/doctor", following the same single-segment pattern as the
     * neighbouring search fields.
     */
    public static String URL_SEARCH_DOCTOR = PATH_SEARCH + "/doctor";
    /**
     * Resolves to ".../search/all", the last of the fields that depend on PATH_SEARCH.
     */
    public static String URL_SEARCH_ALL = PATH_SEARCH + "/all";
    //详情联系方式
    public static String mFlushContact = PUBLIC_PATH + "/flushContact";
    /**
     * Paired with mFlushContact just above. Both are single segments under PUBLIC_PATH,
     * "/showContact" and "/flushContact".
     */
    public static String mShowContact = PUBLIC_PATH + "/showContact";
    //购物车
    public static String URL_CARTS = PUBLIC_PATH + "/carts";
    //购物车删除
    public static String URL_CART = PUBLIC_PATH + "/cart";
    //购物车提交
    public static String URL_OrderSubmit = PUBLIC_PATH + "/order/submit";
    //订单支付
    public static String URL_OrderPay = PUBLIC_PATH + "/order/pay";
    //点赞
    public static String URL_CollectGoods = PUBLIC_PATH + "/collect/goods";
    //获取点赞列表
    public static String URL_CollectGoodsList = PUBLIC_PATH + "/collect/goodMore";
    //足迹
    public static String URL_FootGoods = PUBLIC_PATH + "/foot/goods";
    //获取商品列表
    public static String URL_GOODS_FOR_PROJECT = PUBLIC_PATH + "/goodsForProject";

    /**
     * Distinct from URL_GOODS_FOR_INSTITUTION ("/goodsForInstitution") and from
     * URL_GET_HOME_GOODS_INSTITUTION ("/index/goodsForInstitution"), even though all three concern
     * institution goods.
     */
    public static String URL_INSTITUTION_GOODS = PUBLIC_PATH + "/institutionGoods";
    //获取购物车数量
    public static String URL_GET_ORDER_SHOPPING_COUNT = PUBLIC_PATH + "/cart/count";
    //发送账户余额提现、绑定银行卡、修改提现密码验证码
    public static String URL_GET_WITHDRAW_CODE = PATH_SMS + "/addCustomerCashCode";
    //我的钱包
    public static String URL_GET_ACCOUNT_WALLET = PUBLIC_PATH + "/customerAccount";
    //发送绑定银行卡验证码
    public static String URL_GET_ADD_BANK_CARD_CODE = PATH_SMS + "/addCustomerAccountCode";
    //发送设置提现密码验证码
    public static String URL_GET_SET_CASH_PWD_CODE = PATH_SMS + "/setCashCode";
    //申请提现
    public static String URL_DO_WITHDRAW = PUBLIC_PATH + "/customerAccount/addCash";
    //我的银行卡列表
    public static String URL_GET_MY_BANK_LIST = PUBLIC_PATH + "/customerAccount/account";
    //添加银行卡
    public static String URL_ADD_BANK_CARD = PUBLIC_PATH + "/customerAccount/addAccount";
    //我的收益
    public static String URL_ACCOUNT_INCOME = PUBLIC_PATH + "/customerAccount/income";
    //提现记录
    public static String URL_ACCOUNT_WITHDRAW = PUBLIC_PATH + "/customerAccount/cash";
    //设置提现密码
    public static String URL_SET_CASH_PWD = PUBLIC_PATH + "/customerAccount/cashPassword";
    //搜索机构的商品
    public static String URL_GOODS_FOR_INSTITUTION = PUBLIC_PATH + "/goodsForInstitution";
    //搜索医生商品
    public static String URL_GOODS_FOR_DOCTOR = PUBLIC_PATH + "/goodsForDoctor";
    //医美百科
    public static String URL_GET_ALL_PROJECT_LIST_DETAIL_INFO = PUBLIC_PATH + "/wiki/simple";
    //订单列表
    public static String URL_ORDERS = PUBLIC_PATH + "/orders";
    //预约列表
    public static String URL_PROXY_ORDERS = PUBLIC_PATH + "/proxy/orders";
    //预约详情
    public static String URL_PROXY_ORDER = PUBLIC_PATH + "/proxy/order";
    //消费
    public static String URL_USED = URL_PROXY_ORDER + "/used";
    //兑换
    public static String URL_EXPERIENCE = PUBLIC_PATH + "/experience/exchange";
    //预约
    public static String URL_APPOINT = URL_PROXY_ORDER + "/appoint";
    //获取医生信息
    public static String URL_GOOD_LIST_DOCTOR = PUBLIC_PATH + "/good/listDoctor";
    //订单详情
    public static String URL_ORDER = PUBLIC_PATH + "/order";
    //订单状态
    public static String URL_STATE = URL_ORDER + "/state";
    //退款
    public static String URL_REFUND = URL_ORDER + "/refund";
    //帮助
    public static String mUrlHelp = TPI_HEAD_WEB + "help.html";
    //注册
    public static String mUrlRegister = TPI_HEAD_WEB + "register.html";
    //商品详情
    public static String mUrlGoodsDetail = TPI_HEAD_WEB + "goods_detail.html";
    //分享专区（商城）
    public static String mUrlShareMall = TPI_HEAD_WEB + "share.html";
    //商售保证协议
    public static String mUrlAgreement = TPI_HEAD_WEB + "agreement.html";
    //邀请好友
    public static String mUrlInvite = TPI_HEAD_WEB + "invite.html";
    //项目介绍
    public static String URL_PROJECT_INTRODUCE = TPI_HEAD_WEB + "project.html";
    public static String URL_PROJECT_OPERATION = TPI_HEAD_WEB + "operation.html";
    public static String URL_PROJECT_QUESTION = TPI_HEAD_WEB + "question.html";
    // 联系我们
    public static String URL_CONTACT = TPI_HEAD_WEB + "contact.html";
    // 关于我们
    public static String URL_ABOUT = TPI_HEAD_WEB + "about.html";

    /**
     * 医美口碑
     */
    public static String URL_Evaluate = PUBLIC_PATH + "/evaluate";
    /**
     * 获取评论列表
     */
    public static String URL_REPLYS = URL_Evaluate + "/replys";
    /**
     * 获取标签
     */
    public static String URL_LABELS = URL_Evaluate + "/labels";
    /**
     * 我想去
     */
    public static String URL_BEGIN = URL_Evaluate + "/begin";
    /**
     * 点赞
     */
    public static String URL_PRAISE = URL_Evaluate + "/praise";
    /**
     * 回复
     */
    public static String URL_REPLY = URL_Evaluate + "/reply";
    /**
     * 回复点赞
     */
    public static String URL_REPLY_PRAISE = URL_REPLY + "/praise";

    /**
     * 获取机构商品列表
     */
    public static String URL_HOME_PAGE_OF_INSTITUTION = PUBLIC_PATH + "/homepageOfInstitution";
    /**
     * 医生首页
     */
    public static String URL_HOME_PAGE_OF_DOCTOR = PUBLIC_PATH + "/homepageOfDoctor";
    /**
     * 获取机构医生列表
     */
    public static String URL_GET_DOCTOR_BY_INSTITUTION = PUBLIC_PATH + "/listDoctor";

    /**
     * 专区
     */
    public static String URL_GET_GOODS_LIST_FOR_ID = PUBLIC_PATH + "/goodsForID";
    /*
    *获取疗程列表
    */
    public static String URL_GET_GOODS_PROJECT_TAGS = PUBLIC_PATH + "/goodsForProjectNum";

    /**
     * 获取个人任务信息
     */
    public static String URL_PERSON_MISSION_DATA = PUBLIC_PATH + "/assignment/get";

    /**
     * 获取版本信息
     */
    public static String URL_VERSION = PUBLIC_PATH + "/version/get";

    /**
     * 获取积分明细
     */
    public static String URL_POINT_DETAIL = PUBLIC_PATH + "/pointRecord/get";

    /**
     * 签到成功
     */
    public static String URL_SIGN = PUBLIC_PATH + "/sign";


    /**
     * 消息列表
     */
    public static String URL_MSGS = PUBLIC_PATH + "/msgs";


    /**
     * 聚美咨询
     */
    public static String URL_GET_CONSULT = PUBLIC_PATH + "/goods/consult";
    /**
     * 获取消息数量
     */
    public static String URL_GET_COUNT = PUBLIC_PATH + "/msg/count";

    /**
     * 限时抢购类别
     */
    public static String URL_GOODS_ROB = PUBLIC_PATH + "/goods/rob";

    /**
     * 限时抢购接口
     */
    public static String URL_AD_LIST_ROB = PUBLIC_PATH + "/ad/listRob";

    /**
     * 限时抢购提醒
     */
    public static String URL_GOODS_ROB_REMIND = PUBLIC_PATH + "/goods/robRemind";

    /**
     * 美容服务首页广告
     */
    public static String URL_GET_HOME_AD = PUBLIC_PATH + "/ad/listHome";

    /**
     * 商城首页
     */
    public static String URL_GET_INDEX = PUBLIC_PATH + "/index";

    /**
     * 商城首页 首页
     */
    public static String URL_GET_INDEX_HOME = URL_GET_INDEX + "/home";

    /**
     * 商城首页 商品
     */
    public static String URL_GET_HOME_GOODS_INSTITUTION = URL_GET_INDEX + "/goodsForInstitution";

    /**
     * 商城首页 沙龙
     */
    public static String URL_GET_SALON = URL_GET_INDEX + "/salon";

    /**
     * 商城首页 美容服务
     */
    public static String URL_GET_BEAUTY = URL_GET_INDEX + "/beauty";

    /*
     *获取邀请排名
     */
    public static String URL_GET_INVITE_RANK_LIST = PUBLIC_PATH + "/invite/rankList";

    /*
     *获取邀请列表
     */
    public static String URL_GET_INVITE_LIST = PUBLIC_PATH + "/invite/list";

    /**
     * 鲜花
     */
    public static String URL_FLOWER = PUBLIC_PATH + "/flower";

    /**
     * 鲜花支付
     */
    public static String URL_FLOWER_PAY = URL_FLOWER + "/pay";

    /**
     * 获取鲜花商品
     */
    public static String URL_FLOWER_GOODS = URL_FLOWER + "/goods";

    /**
     * 获取收花人地址
     */
    public static String URL_FLOWER_INFO = URL_FLOWER + "/infos";

    /**
     * 选择收花人地址
     */
    public static String URL_FLOWER_CHOOSE = URL_FLOWER + "/choose";

    /**
     * 获取行业列表 (美容服务首页)
     */
    public static String URL_INSTITUTION_TRADE = PUBLIC_PATH + "/InstitutionTrade";

    /**
     * 获取机构列表简单
     */
    public static String URL_LIST_INSTITUTION_SIMPLE = PUBLIC_PATH + "/listInstitutionSimple";

    /**
     * 获取知识
     */
    public static String URL_KNOW_GET = PUBLIC_PATH + "/know/get";

    /**
     * 获取知识搜索
     */
    public static String URL_KNOW_SEARCH = PUBLIC_PATH + "/know/search";

    /**
     * 领取红包
     */
    public static String URL_RED_TICKET = PUBLIC_PATH + "/red/ticket";

    /**
     * 红包订单
     */
    public static String URL_RED_TICKET_ORDER = PUBLIC_PATH + "/red/ticketOrder";

    /**
     * 红包数量
     */
    public static String URL_RED_TICKET_NUM = PUBLIC_PATH + "/red/ticketNum";

    /**
     * 获取鲜花商品数量
     */
    public static String URL_FLOWER_MY_GOODS_LIST_COUNT = URL_FLOWER + "/myGoodsCount";

    /**
     * 获取鲜花商品
     */
    public static String URL_FLOWER_MY_GOODS_LIST = URL_FLOWER + "/myGoods";

    /**
     * 使用鲜花商品
     */
    public static String URL_FLOWER_MY_GOODS_USE = URL_FLOWER + "/used";

    /**
     * 获取幸运转盘
     */
    public static String URL_ROTOR_INFO = PUBLIC_PATH + "/rotor/infos";

    /**
     * 获取我的奖励
     */
    public static String URL_ROTOR_REWARDS = PUBLIC_PATH + "/rotor/myRewards";

    /**
     * 获取抽奖
     */
    public static String URL_ROTOR_GO = PUBLIC_PATH + "/rotor/go";

    /**
     * 获取领取
     */
    public static String URL_ROTOR_PICK = PUBLIC_PATH + "/rotor/pick";

    /**
     * 使用红包券
     */
    public static String URL_CARD_TICKET_USED = PUBLIC_PATH + "/red/ticket/used";

    /**
     * 获取代理预约列表
     */
    public static String URL_PROXY_TICKET_LIST = PUBLIC_PATH + "/red/ticket/Proxy";

    /**
     * 获取代理券详情
     */
    public static String URL_PROXY_TICKET_DETAIL = PUBLIC_PATH + "/red/ticketInfo";

    /**
     * 获取代理券数量
     */
    public static String URL_PROXY_TICKET_COUNT = PUBLIC_PATH + "/red/ticketNum/proxy";

    /**
     * 获取代理预约数量
     */
    public static String URL_BUSINESS_COUNT = PUBLIC_PATH + "/mine/business/count";

    /**
     * 代理券预约
     */
    public static String URL_PROXY_TICKET_APPOINT = PUBLIC_PATH + "/red/ticket/appoint";

    /**
     * 获取美容机构详情
     */
    public static String URL_MT_INSTITUTION_DETAIL = PUBLIC_PATH + "/homepageOfInstitution";

    /**
     * 获取商铺美容详情
     */
    public static String URL_MT_SHOP_DETAIL = PUBLIC_PATH + "/homepageOfSalon";

    /**
     * 获取技工美容详情
     */
    public static String URL_MT_ARTIFICER_DETAIL = PUBLIC_PATH + "/homepageOfArtificer";
    /**
     * 获取可评论列表
     */
    public static String URL_EVALUATES = PUBLIC_PATH + "/evaluates";

    /**
     * 获取绑定码列表
     * 代理账号验证
     */
    public static String URL_CODE_LIST = PUBLIC_PATH + "/red/codeList";

    /**
     * 添加绑定码
     * 代理账号验证==>验证领取邀请码
     */
    public static String URL_ADD_CODE = PUBLIC_PATH + "/red/addCode";

    /**
     * 获取佣金列表
     */
    public static String URL_LIST_REWARD = PUBLIC_PATH + "/proxy/listReward";

    /**
     * 获取角色佣金列表
     */
    public static String URL_CUSTOMER_REWARD = PUBLIC_PATH + "/proxy/customerReward";

    /**
     * 用户售卖代金券
     */
    public static String URL_CUSTOMER_SELL_TICKET = PUBLIC_PATH + "/proxy/giveReward";

    /**
     * 获取代金券详情统计
     */
    public static String URL_REWARD_COUNT = PUBLIC_PATH + "/proxy/listRewardCount";
}
