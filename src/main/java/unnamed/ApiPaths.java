/*
 * Holds the URL strings of a client as public static final constants: one absolute base URL,
 * BASE_URL, plus many relative paths, each beginning with a slash and made of a group segment and
 * an action segment. The class has no methods and no mutable state, so callers read the constants
 * directly. Because every value is a string literal, each String field is a compile-time constant
 * that the Java compiler copies into any class that references it, so changing a value only takes
 * effect once those classes are recompiled. Constants that share a first segment, such as
 * /myManage or /flipCard, are interleaved rather than sorted, so searching by value finds a path
 * faster than scanning by group.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Declared final with no explicit constructor, so the compiler supplies a public no-argument one;
 * extra instances beyond INSTANCE can still be made, but with no instance fields every instance is
 * interchangeable.
 */
public final class ApiPaths {
    @NonNull
    public static final String MY_FAVORITE_SHOP_LIST = "/myManage/myFavoriteShopList";
    @NonNull
    public static final String REAL_NAME_AUTHEN = "/authenRecord/realNameAuthen";
    @NonNull
    public static final String LOTTERY_INFO = "/lottery/lotteryInfo";
    /**
     * FLIP_CARD_* constants are scattered through the class, but every one of their values starts
     * with /flipCard/, so a search on that prefix finds them all.
     */
    @NonNull
    public static final String FLIP_CARD_RECEIVE_PRIZE = "/flipCard/receivePrize";
    @NonNull
    public static final String MY_PUBLISH_LIST = "/myManage/myPublishList";
    @NonNull
    public static final String APK_SHARE_DOWNLOAD = "/apkInfo/shareDownload";
    @NonNull
    public static final String NEW_USER_LOTTERY_CONDITION = "/newUserLottery/isCondition";
    @NonNull
    public static final String FLIP_CARD_TODAY_DETAIL = "/flipCard/todayDetail";
    @NonNull
    public static final String MY_TRACK_SHOP_LIST = "/myManage/myTrackShopList";
    @NonNull
    public static final String CUSTOMER_SERVICE = "/yxManager/customerService";
    @NonNull
    public static final String NEW_USER_LOTTERY = "/newUserLottery/newUserLottery";
    @NonNull
    public static final String FLIP_CARD_THE_WEEK_DETAIL = "/flipCard/theWeekDetail";
    @NonNull
    public static final String ERASE_FOOTS = "/apkInfo/eraseFoots";
    /**
     * The value's action is getBanners under /img; the constant name drops both the get and the
     * group.
     */
    @NonNull
    public static final String BANNERS = "/img/getBanners";
    @NonNull
    public static final String YIFANSHANG_GOODS_INFO = "/yifanshang/getGoodsInfo";
    @NonNull
    public static final String FLIP_CARD_HERO_DETAIL = "/flipCard/heroDetail";
    @NonNull
    public static final String SEARCH_IDLE_GOODS = "/index/searchIdleGoods";
    @NonNull
    public static final String SUPERMARKET_SIGN_IN = "/supermarket/signIn";
    @NonNull
    public static final String YIFANSHANG_RULES_EXPLAIN = "/yifanshang/rulesExplain";
    @NonNull
    public static final String YXTICKET_TICKET_COUNT = "/yxticket/ticketCount";
    @NonNull
    public static final String GO_TRACK_SHOP = "/myManage/goTrackShop";
    @NonNull
    public static final String SUPERMARKET_SIGN_IN_SAME_MONTH = "/supermarket/signInSameMonth";
    @NonNull
    public static final String YIFANSHANG_TO_LOTTERY = "/yifanshang/toLottery";
    @NonNull
    public static final String YXTICKET_TICKET_RECORDS = "/yxticket/ticketRecords";
    /**
     * The action is written goTrackShiPing with mixed case; URL paths compare case-sensitively, so
     * this exact capitalisation must be kept even though the constant name reads SHIPING.
     */
    @NonNull
    public static final String GO_TRACK_SHIPING = "/video/goTrackShiPing";
    @NonNull
    public static final String SUPERMARKET_SIGN_IN_HISTORY = "/supermarket/signInHistory";
    @NonNull
    public static final String YIFANSHANG_CHOUJIANG = "/yifanshang/choujiang";
    @NonNull
    public static final String YXTICKET_TICKETS_LIST = "/yxticket/ticketsList";
    @NonNull
    public static final String MY_LIKE_LIST = "/myManage/myLikeList";
    @NonNull
    public static final String SUPERMARKET_NEW_PERSON_WIN = "/supermarket/newPersonWin";
    @NonNull
    public static final String YIFANSHANG_GET_RECORDS = "/yifanshang/getRecords";
    @NonNull
    public static final String MALLLOTTERY_HOME_PAGE = "/malllottery/homePage";
    @NonNull
    public static final String CUSTOMER_PHONE = "/other/customerPhone";
    @NonNull
    public static final String SUPERMARKET_DRAW_RECORD = "/supermarket/drawRecord";
    /**
     * The action segment is spelled resideueInfo, the same as the constant name, and a match on
     * the value has to use that spelling.
     */
    @NonNull
    public static final String YIFANSHANG_RESIDEUE_INFO = "/yifanshang/resideueInfo";
    /**
     * The action lottstock is all lower case, although the constant name splits it as LOTT_STOCK;
     * keep the value exactly as written.
     */
    @NonNull
    public static final String MALLLOTTERY_LOTT_STOCK = "/malllottery/lottstock";
    @NonNull
    public static final String ADVICE_FEEDBACK = "/other/adviceFeedBack";
    @NonNull
    public static final String SUPERMARKET_ALL_DRAW_RECORD = "/supermarket/allDrawRecord";
    @NonNull
    public static final String YIFANSHANG_TO_PAY = "/yifanshang/toPay";
    @NonNull
    public static final String MALLLOTTERY_TO_PACKET = "/malllottery/toPacket";
    @NonNull
    public static final String SELECT_NOTICE = "/other/selectNotice";
    @NonNull
    public static final String APK_INVITATION_CODE = "/apkInfo/invitationCode";
    @NonNull
    public static final String LOTTERY_ORDER_OTHER_ORDER_GENERATE = "/lotteryOrder/otherOrderGenerate";
    @NonNull
    public static final String MALLLOTTERY_LOTTERY = "/malllottery/lottery";
    @NonNull
    public static final String PRIVACY_SETTING = "/other/privacySetting";
    @NonNull
    public static final String SUPERMARKET_FIND_VRS = "/supermarket/findVrs";
    @NonNull
    public static final String LOTTERY_ORDER_GET_LOTTERY_INFO = "/lotteryOrder/getLotteryInfo";
    @NonNull
    public static final String PVUV_ADD_PV = "/pvuv/addPV";
    @NonNull
    public static final String REPORT = "/other/report";
    /**
     * inviteRecord is a prefix of inviteRecordFK in APK_INVITE_RECORD_FK, so a prefix match on
     * this value would also catch that one; compare whole strings.
     */
    @NonNull
    public static final String APK_INVITE_RECORD = "/apkInfo/inviteRecord";
    @NonNull
    public static final String BLINDBOX_MAIN_PAGE = "/blindbox/mainPage";
    @NonNull
    public static final String NUM_RED_PACKET_FIND_LIST = "/numRedPacket/findList";
    @NonNull
    public static final String REPORT_LABEL_LIST = "/other/reportLabelList";
    @NonNull
    public static final String SIGN_ACT_FIND = "/signAct/findSignAct";
    @NonNull
    public static final String BLINDBOX_LEVEL_RATE = "/blindbox/levelRate";
    @NonNull
    public static final String NUM_RED_PACKET_WINNING_RECORD = "/numRedPacket/winningRecord";
    @NonNull
    public static final String SELECT_INFORMATION = "/myManage/selectInformation";
    @NonNull
    public static final String SIGN_ACT_SIGN_IN2 = "/signAct/signIn2";
    @NonNull
    public static final String BLINDBOX_LEVEL_GOODS_LIST = "/blindbox/levelGoodsList";
    @NonNull
    public static final String NUM_RED_PACKET_EXTRA_REWARD = "/numRedPacket/extraReward";
    @NonNull
    public static final String VIDEO_LIST = "/video/videoList";
    @NonNull
    public static final String SIGN_ACT_IS_TODAY_SIGN = "/signAct/isTodaySign";
    @NonNull
    public static final String BLINDBOX_LOTTERY_SEL = "/blindbox/lotterySel";
    @NonNull
    public static final String NUM_RED_PACKET_OPEN = "/numRedPacket/openNumRed";
    @NonNull
    public static final String VIDEO_HOME_PAGE = "/video/videoHomePage";
    @NonNull
    public static final String GOODS_FIND_LIST = "/goods/findGoodsList";
    @NonNull
    public static final String BLINDBOX_TO_PAY = "/blindbox/toPay";
    @NonNull
    public static final String NUM_RED_PACKET_CLAIM_EXTRA = "/numRedPacket/claimExtra";
    @NonNull
    public static final String VIDEO_GO_LIKE = "/video/goLike";
    @NonNull
    public static final String CATEGORY_FIND = "/category/findCategories";
    /**
     * The action repeats the group name as huangheBox; every HUANGHE_BOX_* value shares the
     * /huangheBox/ prefix.
     */
    @NonNull
    public static final String HUANGHE_BOX = "/huangheBox/huangheBox";
    @NonNull
    public static final String FREE_BOX_SHOW = "/freeBox/showBox";
    @NonNull
    public static final String VIDEO_GO_CONCERN = "/video/goConcern";
    @NonNull
    public static final String CART_ADD = "/cart/addCart";
    @NonNull
    public static final String BLINDBOX_LOTTERY_RECORD = "/blindbox/lotteryRecord";
    @NonNull
    public static final String FREE_BOX_DRAW = "/freeBox/drawBox";
    @NonNull
    public static final String VIDEO_GO_COLLECTION = "/video/goCollectionVideo";
    @NonNull
    public static final String CART_FIND = "/cart/findCarts";
    @NonNull
    public static final String BLINDBOX_LEVEL_GOODS = "/blindbox/levelGoods";
    @NonNull
    public static final String NUM_RED_PACKET_FIND_RECORDS = "/numRedPacket/findRecords";
    @NonNull
    public static final String VIDEO_HOME_LIST = "/video/videoHomeList";
    @NonNull
    public static final String CART_RENEW = "/cart/renewCart";
    @NonNull
    public static final String CONVERT_MALL_GOODS_LIST = "/convertMall/convertGoodsList";
    @NonNull
    public static final String FLIP_CARD_AWARD_RECORD_HB = "/flipCard/awardRecordHB";
    @NonNull
    public static final String VIDEO_COMMENT_LIST = "/video/commentList";
    @NonNull
    public static final String CART_CLEAR_BY_USER = "/cart/clearByUser";
    @NonNull
    public static final String MALLLOTTERY_REFRESH_GOODS = "/malllottery/refreshGoods";
    @NonNull
    public static final String VIDEO_GO_COMMENT = "/video/goComment";
    @NonNull
    public static final String CART_ERASE = "/cart/eraseCarts";
    @NonNull
    public static final String MALLLOTTERY_REFRESH_STORE = "/malllottery/refreshStore";
    @NonNull
    public static final String VIDEO_CANCEL_COMMENT = "/video/cancelComment";
    @NonNull
    public static final String GOODS_ADD_MARKET_SHOP_EVALUATE = "/goods/addMarketShopEvaluate";
    @NonNull
    public static final String CONVERT_MALL_GOLD = "/convertMall/gold";
    @NonNull
    public static final String GO_FAVORITE_RECORD = "/myManage/goFavoriteRecord";
    @NonNull
    public static final String GOODS_MARKET_SHOP_EVALUATE_LIST = "/goods/marketShopEvaluateList";
    @NonNull
    public static final String CONVERT_MALL_TO_PAY = "/convertMall/toPay";
    @NonNull
    public static final String DELETE_FAVORITE_RECORD = "/myManage/deleteFavoriteRecord";
    /**
     * Holds the same text as GOODS_FIND_ONE2_ALT; both are interned compile-time constants, so
     * they are one String object and == between them is true. GOODS_FIND_ONE is a different path,
     * ending in findOne without the 2.
     */
    @NonNull
    public static final String GOODS_FIND_ONE2 = "/goods/findOne2";
    @NonNull
    public static final String LOTTERY_ORDER_BACK_FOR_PAY_SUCC = "/lotteryOrder/backForPaySucc";
    @NonNull
    public static final String VIDEO_UPDATE_SHIPING_BY_IS_DEL = "/video/updateShiPingByIsDel";
    /**
     * The sm_order group has an underscore in its first segment, unlike camelCase groups such as
     * lotteryOrder; every SM_ORDER_* value keeps that spelling.
     */
    @NonNull
    public static final String SM_ORDER_APPLY_FOR = "/sm_order/applyFor";
    /**
     * The value ends in pendingPinkup, spelled differently from the PICKUP in the constant name,
     * so a search by name will not find the value and the reverse.
     */
    @NonNull
    public static final String LOTTERY_ORDER_PENDING_PICKUP = "/lotteryOrder/pendingPinkup";
    /**
     * This is the only absolute URL here and it has no trailing slash, while each path begins with
     * one; plain concatenation therefore yields a single slash, for example BASE_URL + CART_ADD
     * ends in /app/cart/addCart.
     */
    @NonNull
    public static final String BASE_URL = "https://app-server.example/app";
    @NonNull
    public static final String ORDER_DELETE_MY_ORDER = "/order/deleteMyOrder";
    @NonNull
    public static final String SM_ORDER_REFUND = "/sm_order/refund";
    @NonNull
    public static final String HUANGHE_BOX_PRIZE_ORDER = "/huangheBox/prizeOrder";
    @NonNull
    public static final String MY_REGISTER = "/myManage/register";
    /**
     * Same text as MY_ASSET_ACCOUNT_BALANCE_2; changing one without the other would split callers
     * that use different names for what is now one path.
     */
    @NonNull
    public static final String MY_ASSET_ACCOUNT_BALANCE = "/myAsset/accountBalance";
    @NonNull
    public static final String SM_ORDER_ERASE = "/sm_order/eraseOrder";
    @NonNull
    public static final String HUANGHE_BOX_SELF_PICK_UP_ORDER = "/huangheBox/selfPickUpOrder";
    @NonNull
    public static final String SEND_MESSAGE = "/myManage/sendMessage";
    /**
     * Identical to MY_ASSET_ACCOUNT_BALANCE; as interned compile-time constants the two fields
     * hold the same String object.
     */
    @NonNull
    public static final String MY_ASSET_ACCOUNT_BALANCE_2 = "/myAsset/accountBalance";
    @NonNull
    public static final String SM_ORDER_CANCEL = "/sm_order/cancelOrder";
    @NonNull
    public static final String ACTIVITY_PRODUCT_GOODS_DETAILS = "/activityProduct/getGoodsDetails";
    /**
     * Three separate password paths sit under /myManage: updateLoginPassword, updatePassNew and
     * the all-lower-case updatepass; they are distinct strings, so choosing the wrong constant
     * targets a different path.
     */
    @NonNull
    public static final String UPDATE_LOGIN_PASSWORD = "/myManage/updateLoginPassword";
    @NonNull
    public static final String ACCOUNT_DETAIL_LIST = "/myAsset/accountDetailList";
    @NonNull
    public static final String SM_ORDER_AUTO_CONFIRM_RECEIPT = "/sm_order/autoConfirmReceipt";
    @NonNull
    public static final String CONVERT_MALL_GOODS_DETAILS = "/convertMall/getGoodsDetails";
    @NonNull
    public static final String UPDATE_PASS_NEW = "/myManage/updatePassNew";
    @NonNull
    public static final String CASH_WITHDRAWAL_RECORD = "/myAsset/cashWithdrawalRecord";
    @NonNull
    public static final String SM_ORDER_SENT = "/sm_order/sent";
    @NonNull
    public static final String FLIP_CARD_FIND_LIST = "/flipCard/findList";
    /**
     * Written updatepass in lower case; a camelCase updatePass would count as a different path,
     * since path matching is case-sensitive.
     */
    @NonNull
    public static final String UPDATE_PASS = "/myManage/updatepass";
    @NonNull
    public static final String CASH = "/myAsset/cash";
    @NonNull
    public static final String SM_ORDER_FIND_ORDERS = "/sm_order/findOrders";
    @NonNull
    public static final String FLIP_CARD = "/flipCard/flipCard";
    /**
     * passlogin here and codelogin in CODE_LOGIN are all lower case, while other /myManage actions
     * such as updatePhone use camelCase.
     */
    @NonNull
    public static final String PASS_LOGIN = "/myManage/passlogin";
    @NonNull
    public static final String RECHARGE = "/myAsset/recharge";
    @NonNull
    public static final String SM_ORDER_GENERATE = "/sm_order/generateOrder";
    @NonNull
    public static final String FLIP_CARD_RECEIVE_AWARD = "/flipCard/receiveAward";
    @NonNull
    public static final String CODE_LOGIN = "/myManage/codelogin";
    @NonNull
    public static final String LOTTERY_ORDER_BACK_FOR_CASH_SUCC = "/lotteryOrder/backForCashSucc";
    @NonNull
    public static final String SM_ORDER_GO_ON_BUY = "/sm_order/goOnBuy";
    /**
     * awardRecord is a prefix of awardRecordHB in FLIP_CARD_AWARD_RECORD_HB, so only a
     * whole-string comparison tells the two apart.
     */
    @NonNull
    public static final String FLIP_CARD_AWARD_RECORD = "/flipCard/awardRecord";
    /**
     * logOut sits under /yxManager, while LOGOUT_USER points to /myManage/logoutUser; the two are
     * separate paths.
     */
    @NonNull
    public static final String LOG_OUT = "/yxManager/logOut";
    @NonNull
    public static final String INDEX_CATEGORY_LIST_HOME = "/index/categoryListHome";
    @NonNull
    public static final String LOTTERY_ORDER_CONFIRM_RECEIPT = "/lotteryOrder/confirmReceipt";
    /**
     * findList2 is a path distinct from findList in FLIP_CARD_FIND_LIST and from the findListFCHB
     * and findListFCHB2 variants.
     */
    @NonNull
    public static final String FLIP_CARD_FIND_LIST2 = "/flipCard/findList2";
    @NonNull
    public static final String UPDATE_PAY_PASSWORD = "/myManage/updatePayPassword";
    @NonNull
    public static final String INDEX_SHOP_KIND_LABEL = "/index/shopKindLabel";
    @NonNull
    public static final String NEWS_GIVE_RED_PACKETS = "/news/giveRedPackets";
    /**
     * Shares the action invitationCode with APK_INVITATION_CODE but sits under /yxManager instead
     * of /apkInfo, so the full strings differ.
     */
    @NonNull
    public static final String YXMANAGER_INVITATION_CODE = "/yxManager/invitationCode";
    @NonNull
    public static final String MODIFY_PAY_PASSWORD = "/myManage/modifyPayPassword";
    @NonNull
    public static final String INDEX_GOODS_LIST = "/index/indexGoodsList";
    @NonNull
    public static final String FUKUBUKURO_LIST = "/myAsset/fukubukuroList";
    @NonNull
    public static final String APK_INVITATION = "/apkInfo/invitation";
    @NonNull
    public static final String UPDATE_PHONE = "/myManage/updatePhone";
    @NonNull
    public static final String INDEX_SHOP_DETAIL = "/index/shopDetail";
    @NonNull
    public static final String NEWS_CHECK_RED_PACKETS = "/news/checkRedPackets";
    @NonNull
    public static final String APK_INVITE_RECORD_FK = "/apkInfo/inviteRecordFK";
    @NonNull
    public static final String LOGOUT_USER = "/myManage/logoutUser";
    @NonNull
    public static final String INDEX_SHOP_LIST = "/index/shopList";
    @NonNull
    public static final String NEWS_GET_RED_PACKETS = "/news/getRedPackets";
    @NonNull
    public static final String FLIP_CARD_FIND_LIST_FCHB = "/flipCard/findListFCHB";
    @NonNull
    public static final String MY_CONCERN_LIST = "/myManage/myConcernList";
    @NonNull
    public static final String INDEX_PUBLISH_SECOND_GOODS = "/index/publishSecondGoods";
    @NonNull
    public static final String NEWS_SEND_LUCK_RED_PACKETS = "/news/sendLuckRedPackets";
    /**
     * The first segment here is upper-case FCHB, a group separate from the /flipCard paths whose
     * action contains FCHB, such as FLIP_CARD_FIND_LIST_FCHB.
     */
    @NonNull
    public static final String FCHB_FIND_LIST_FREE = "/FCHB/findListFCHBFree";
    @NonNull
    public static final String MY_FANS_LIST = "/myManage/myFansList";
    @NonNull
    public static final String VIDEO_PUBLISH = "/video/publishVideo";
    @NonNull
    public static final String NEWS_SEND_ORDINARY_RED_PACKETS = "/news/sendOrdinaryRedPackets";
    @NonNull
    public static final String FCHB_FLIP_CARD_HB2 = "/FCHB/flipCardHB2";
    @NonNull
    public static final String SELECT_ADDRESS = "/myManage/selectAddress";
    @NonNull
    public static final String INDEX_BUY_IT_NOW = "/index/buyItNow";
    @NonNull
    public static final String NEWS_GET_LUCK_RED_PACKETS = "/news/getLuckRedPackets";
    @NonNull
    public static final String FLIP_CARD_HB = "/flipCard/flipCardHB";
    /**
     * selectappinfo, like updateappinfo in UPDATE_APP_INFO, is written all in lower case and must
     * stay that way for case-sensitive matching.
     */
    @NonNull
    public static final String SELECT_APP_INFO = "/myManage/selectappinfo";
    @NonNull
    public static final String GOODS_FIND_ONE = "/goods/findOne";
    @NonNull
    public static final String NEWS_GET_ORDINARY_RED_PACKETS = "/news/getOrdinaryRedPackets";
    @NonNull
    public static final String FLIP_CARD_GIVE_PRIZES = "/flipCard/givePrizes";
    @NonNull
    public static final String UPDATE_APP_INFO = "/myManage/updateappinfo";
    /**
     * Holds the same text as GOODS_FIND_ONE2, so the two names are interchangeable for any caller.
     */
    @NonNull
    public static final String GOODS_FIND_ONE2_ALT = "/goods/findOne2";
    @NonNull
    public static final String NEWS_TRANSFER_USER = "/news/transferUser";
    @NonNull
    public static final String FLIP_CARD_FIND_LIST_FCHB2 = "/flipCard/findListFCHB2";
    @NonNull
    public static final String DELETE_ADDRESS = "/myManage/deleteAddress";
    @NonNull
    public static final String ORDER_PAY_SUC_UPDATE = "/order/paySucUpdateOrder";
    @NonNull
    public static final String NEWS_CHECK_TRANSFER = "/news/checkTransfer";
    @NonNull
    public static final String FLIP_CARD_UNCLAIMED_PRIZES = "/flipCard/unclaimedPrizes";
    @NonNull
    public static final String ADD_ADDRESS = "/myManage/addAddress";
    /**
     * The action is spelled rechargeSuceess; the SUCCESS in the constant name does not appear in
     * the value.
     */
    @NonNull
    public static final String ASSET_RECHARGE_SUCCESS = "/myAsset/rechargeSuceess";
    @NonNull
    public static final String NEWS_GET_TRANSFER_USER = "/news/getTransferUser";
    @NonNull
    public static final String FCHB_PAYMENT = "/FCHB/payment";
    @NonNull
    public static final String UPDATE_ADDRESS = "/myManage/updateAddress";
    @NonNull
    public static final String SM_ORDER_BACK_FOR_PAY_SUCC = "/sm_order/backForPaySucc";
    @NonNull
    public static final String OTHER_SYSTEM_MESSAGES = "/other/systemMessages";
    @NonNull
    public static final String FCHB_CLICK_FREE = "/FCHB/clickFree";
    @NonNull
    public static final String SELECT_MO_ADDRESS = "/myManage/selectMoAddress";
    @NonNull
    public static final String APK_FIND_NEW = "/apkInfo/findNew";
    @NonNull
    public static final String OTHER_READ_MESSAGES = "/other/readMessages";
    @NonNull
    public static final String YXMANAGER_FREE_FLIP_INVI = "/yxManager/freeFlipInvi";
    @NonNull
    public static final String GO_FAVORITE_SHOP = "/myManage/goFavoriteShop";
    @NonNull
    public static final String YXMANAGER_ONE_CLICK_LOGIN = "/yxManager/oneClickLogin";
    @NonNull
    public static final String SYSNOTICE_READ_ALL = "/sysnotice/readAll";
    @NonNull
    public static final String FLIP_CARD_YESTERDAY_RANKING = "/flipCard/yesterdayRanking";
    @NonNull
    public static final String MY_FAVORITE_LIST_S = "/myManage/myFavoriteListS";
    @NonNull
    public static final String YXMANAGER_ALI_ONE_CLICK_LOGIN = "/yxManager/aliOneClickLogin";
    @NonNull
    public static final String HUANGHE_BOX_FIND_MH_ACTIVITY_LIST = "/huangheBox/findMhActivityList";
    @NonNull
    public static final String FLIP_CARD_STANDINGS = "/flipCard/standings";
    @NonNull
    public static final String FAVORITE_RECORD_LIST = "/myManage/favoriteRecordList";
    @NonNull
    public static final String APK_ADD = "/apkInfo/addAPK";
    @NonNull
    public static final String HUANGHE_BOX_INSTANT_REBATE = "/huangheBox/instantRebate";
    @NonNull
    public static final String FLIP_CARD_HERO_RANKING = "/flipCard/heroRanking";
    /**
     * Static fields initialise in textual order, so INSTANCE is created last; the String constants
     * are compile-time values and do not depend on that order, and the instance carries no state
     * of its own.
     */
    @NonNull
    public static final ApiPaths INSTANCE = new ApiPaths();

}
