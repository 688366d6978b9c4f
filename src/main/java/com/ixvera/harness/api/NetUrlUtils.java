/*
 * Holds the backend endpoint addresses as public static strings, nearly all built by appending an
 * opaque path segment to BASEURL, plus one helper that turns a stored picture path into a full
 * address. The concatenations run once, when the class is initialised, so each field keeps the
 * BASEURL value it saw then. The fields are not final, so any caller can reassign them at run
 * time. Some names share a segment: LOGIN and PASSWORDLOGIN both end in the same token and so
 * resolve to the same address.
 */
package com.ixvera.harness.api;

import com.ixvera.commoncore.utils.StringUtils;

/**
 * Has only static members and is never instantiated here; callers read the fields directly and
 * call createPhotoUrl statically.
 */
public class NetUrlUtils {
    public static String BASEURL = "https://app-backend.example/api/v1/";

    //未分类 注册
    public static String REGISTER = BASEURL + "user/register";

    /**
     * Written as a full address rather than built from BASEURL, so it points outside the /api/v1/
     * prefix and does not move if BASEURL is changed.
     */
    public static String APP_VERSION_UPDATE = "https://app-backend.example/index/index/get_version_code";

    //用户授权协议
    public static String AGREE_REGISTER = "http://www.app-backend.example/index/index/note";
    /**
     * From here on, most segments are opaque tokens rather than readable paths, so the field name
     * is the only link between a call site and the server route; keep the token exactly as given.
     */
    public static String GETVERIFICATIONCODE = BASEURL + "5b5bdc44796e8";
    public static String ONE_KEY_LOGIN = BASEURL + "5fa36bb09c55a";
    public static String REGISTERACCOUNT = BASEURL + "5cad9f63e4f94";

    //第三方登录获取的登录信息 接口
    public static String LOGIN = BASEURL + "5c78dbfd977cf";

    //第三方登录 调用登录接口
    public static String LOGIN_THIRD = BASEURL + "5d7660a421e69";
    //第三方登录 绑定手机号
    public static String WECHAT_BIND_PHONE = BASEURL + "5d7757d28d076";

    //微信是否被绑定
    public static String HAS_WECHAT = BASEURL + "5f3f40769e004";

    //忘记密码
    public static String GORGET_PASSWORD = BASEURL + "5caeeba9866aa";
    /**
     * Like the neighbouring fields, this is fixed when the class loads from the BASEURL value
     * current at that moment.
     */
    public static String PRIVARY_AGREEMENT = BASEURL + "5f1103d64a8f8";
    public static String IMPROVEINFORMATION = BASEURL + "5f1141e445308";

    //获取首页banner
    public static String GET_BANNER = BASEURL + "5c94aa1a043e7";

    //获取首页 推荐列表
    public static String GET_HOME_LIST = BASEURL + "5f12a532aee70";
    /**
     * Has its own token and does not reuse any comment-labelled message endpoint below.
     */
    public static String GET_MSG = BASEURL + "5f27c5ff6d858";
    //活动详情
    public static String GET_DATE_DETAIL = BASEURL + "5f12beefb6f58";
    //活动票详情
    public static String GET_TICKET_INFO = BASEURL + "5fcb2f878d6cd";
    /**
     * Sits beside GET_TICKET_INFO and CODE_TICKET but has a separate segment, so each ticket
     * action goes to its own route.
     */
    public static String USE_TICKET = BASEURL + "5f1567bea82a0";
    public static String CODE_TICKET = BASEURL + "5f2a7c1d8e3c8";

    /**
     * This field and WEITE_OPTION on the next line use separate tokens, so detail and option
     * requests reach two distinct routes.
     */
    public static String WEITE_DETAIL = BASEURL + "5f2a6e86e4a98";
    public static String WEITE_OPTION = BASEURL + "5f2a70c21ac20";

    //约单大厅
    public static String GET_DATE_HALL_LIST = BASEURL + "5f157d5d72b28";

    //签到详情
    public static String GET_SIGN_DETAIL = BASEURL + "5f12cb8e502d0";

    //访客列表
    public static String BLIND_DATE_LIST_VISIT = BASEURL + "5f16ae4a31380";

    //想看我的列表
    public static String BLIND_DATE_LIST = BASEURL + "5f27bab5230f0";
    //获取联系人/好友列表
    public static String GET_FRIENDS_LIST = BASEURL + "5fab3fa37df75";
    //好友列表
    public static String FRIENDS_LIST = BASEURL + "5faa54837ceb2";
    //新朋友列表
    public static String MY_FRIENDS_APPLY_LIST = BASEURL + "5faa4aa749e7e";
    //黑名单列表
    public static String BLACK_LIST = BASEURL + "5fab3698c963c";
    //拒绝好友申请
    public static String DEAL_WITH_APPLY = BASEURL + "5fab30a388c92";
    //移出黑名单
    public static String TAKE_OUT_BLACK_LIST = BASEURL + "5fab361706544";

    /**
     * Built the same way as the others; nothing else in this class reads it.
     */
    public static String GET_BIND_COUNT = BASEURL + "5f6bfe08809d4";

    //普通视频约单
    public static String BLIND_DATE_DETAIL = BASEURL + "5f27b0a8f2558";
    //视频分区
    public static String BLIND_DATE_LIST_SEAM_CITY = BASEURL + "5f17ed9e6a590";

    /**
     * Kept apart from BLIND_DATE_LIST_SEAM_CITY above; the two lists are requested from different
     * segments.
     */
    public static String BLIND_DATE_LIST_RANDOM = BASEURL + "5f1a85077060c";

    //    完善公司信息
    public static String IMPROVECOMPANYINFO = BASEURL + "5f125b427e900";

    //    修改企业照片
    public static String UPLOAD_IMAGE = BASEURL + "5d5fa8984f0c2";
    /**
     * This field and COMPLETE_INFO on the next line are separate from UPLOAD_IMAGE just above, so
     * uploading a picture and changing a picture use different addresses.
     */
    public static String CHANGE_PICTURE = BASEURL + "5f18ee2707210";
    public static String COMPLETE_INFO = BASEURL + "5cb54af125f1c";

    //    屏蔽公司同学
    public static String SHIELD_COMPANY_MATE = BASEURL + "5f3a2e94ebb53";

    //    配置信息
    public static String GET_CONFIG_INFO = BASEURL + "5f49be419c0b2";

    //    学历接口
    public static String GET_EDUCATION = BASEURL + "5f18f9af6a400";

    //    获取vip 会员列表
    public static String GET_VIP_LIST = BASEURL + "5d9610bdb631b";

    //    获取收入范围
    public static String GET_INCOME = BASEURL + "5f12605e364c0";
    //    趣味标签
    public static String GET_INTERESTING_TAG = BASEURL + "5f125e9823028";
    /**
     * Has its own token, distinct from GET_INTERESTING_TAG, so callers must choose between the two
     * routes explicitly.
     */
    public static String GET_INTERESTING_TAG_NEW = BASEURL + "5f48eeb1a4ca2";

    //    密码登录
    public static String PASSWORDLOGIN = BASEURL + "5c78dbfd977cf";
    //    验证码登录
    public static String LOGINBYCODE = BASEURL + "5c78dca45ebc1";

    //    获取登录状态
    public static String LOGIN_STATE = BASEURL + "5f3dd1fa5f20e";

    //    获取用户信息
    public static String GET_USER_INFO = BASEURL + "5f1811a5c0c60";
    //    会员信息获取
    public static String GET_USER_VIP = BASEURL + "5f2b71386eca8";

    //修改自我介绍
    public static String CHANGE_INTRODUCE = BASEURL + "5f18ee72ced60";
    //修改婚恋状态
    public static String CHANGE_INTEREST = BASEURL + "5f18eebadf700";
    //修改限制条件
    public static String CHANGE_LIMIT = BASEURL + "5f18f9edd2be0";
    //    个人码
    public static String GET_USER_CODE = BASEURL + "5f129078db948";
    //    群码
    public static String GROUP_CODE = BASEURL + "5f4087acc7094";

    //B币种 说明
    public static String GET_MY_WALLET_INTRODUCE = BASEURL + "5f1e744762ffc";
    //O币种 说明
    public static String GET_MY_VIP_INFO = BASEURL + "5f65d2d5a7bc2";
    //B币种 钱包
    public static String GET_MY_WALLET = BASEURL + "5f1e7a34d9684";
    //    钱包详情
    public static String GET_MY_WALLET_DETAIL = BASEURL + "5cc45422e5c87";

    //上传身份证照片
    public static String UPLOAD_IDCARD = BASEURL + "5d6baaec27b0d";
    //获取用户身份证信息
    public static String GET_CARD_INFO = BASEURL + "5d6bb7f4c39ab";
    //    修改手机号
    public static String CHANGE_PHONE = BASEURL + "5d5f4c28b8636";
    //    获取我的标签页面
    public static String GET_MY_MARK = BASEURL + "5cb6c07f79fb8";
    //标记相识
    public static String MARK_PERSON = BASEURL + "5d7e38b5e7e31";
    //举报
    public static String REPORT = BASEURL + "5f2129242ca10";

    //会议室 提交失物招领信息
    public static String GET_TICKET = BASEURL + "5f15663f1eb68";
    //签到类型获取
    public static String GET_TICKET_SIGN = BASEURL + "5f3a36891789e";
    //领取入场券
    public static String TAKE_TICKET = BASEURL + "5f3a4fadec3cb";

    //    投诉主播
    public static String COMLPAIAN = BASEURL + "5f1ff5a622a4c";

    //    联系人界面数据
    public static String GETFRENDSINFO = BASEURL + "5f34fbc0f06a7";
    //    删除好友 或发起好友申请
    public static String DELETfRIENFDS = BASEURL + "5f34f97b19372";
    //    拉入黑名单
    public static String BLACK_FRIENDS = BASEURL + "5fab35d2229f9";
    //    添加/修改备注信息
    public static String ADDSIXINNUM = BASEURL + "5f34e4de3a5e8";
    //    获取好友列表（邀请他人进群）
    public static String GET_USER_LIST_ADD_GROUP = BASEURL + "5f37411b8b8ce";
    //   获取网络数据 推荐老师
    public static String GET_TEACH_LIST = BASEURL + "5f37414b07a70";
    //    新建群聊
    public static String CREAT_NEW_GROUP = BASEURL + "5f373448c6430";
    //    筛选出满足条件的群聊
    public static String GET_GROUP_LIST = BASEURL + "5f378509eef61";
    //    获取群资料信息
    public static String GET_GROUP_DETAIL = BASEURL + "5f37aea3e96e2";
    //    发送红包接口
    public static String SEN_REDPACKET = BASEURL + "5f2d1bccee480";
    //    修改群名称
    public static String CHANGE_GROUP_NAME = BASEURL + "5f2a8243b9348";
    //    修改群主题
    public static String CHANGE_GROUP_THEME = BASEURL + "5f3a3de715aef";
    //    查看群成员更多
    public static String GROU_LOOK_MORE = BASEURL + "5f39da73c0d9f";
    //    踢出成员
    public static String REMOVE_GROUP_MEMBER = BASEURL + "5f375b046ca3c";
    //    群主禁言
    public static String SETTING_MUTE = BASEURL + "5f292ab36d2e0";
    //    邀请加入群
    public static String ADD_GROUP_MEMBER = BASEURL + "5f2937c01d588";
    //    通过群口令加群
    public static String ADD_GROUP_BY_CODE = BASEURL + "5f408842cb3d1";
    //    获取全部群成员
    public static String GET_ALL_MEMBER = BASEURL + "5f2a805c75558";
    //    群公告编辑
    public static String CHANGE_GROUP_GG = BASEURL + "5f3a3ecdc57da";
    //    群主投诉
    public static String COMPLAIN_GROUP = BASEURL + "5f1ff7605fec4";
    //    查看群成员红包领取详情
    public static String GET_CHAT_REDPACKET = BASEURL + "5f39d89270ab2";
    //    添加/申请加好友
    public static String ADD_FRIENDS = BASEURL + "5f34da58509ea";
    //    接受好友申请
    public static String APPLY_FRIENDS = BASEURL + "5faa47d8eef80";
    //    撤回邀请
    public static String APPLY_FRIENDS_BACK = BASEURL + "5fab48d884187";
    //    聊天页面红包领取详情
    public static String REDPACKE_TDETAL = BASEURL + "5f3a5467307a8";
    //    投诉用户接口
    public static String COMPLAIN_ACCOUNT = BASEURL + "5f3a71f2066c3";
    //    修改好友备注
    public static String CHANGEREMARK = BASEURL + "5f3a6de934063";
    //    我的客服

    public static String MINE_GET_KEFU = BASEURL + "5f3b3dcc9eb50";
    //    我的修改头像

    public static String CHANGE_HEADER_IMG = BASEURL + "5f608863b059e";
    //    删除群聊
    public static String DELETE_GROUP = BASEURL + "5f3759d963897";
    //    退出群聊
    public static String QUIT_GROUP = BASEURL + "5fc9e5475664d";
    //    会议室付款接口
    public static String PAY_BY_MONEY_HALL = BASEURL + "5f16c3dbb9348";

    //O币型VIP下单
    public static String PAY_BY_MONEY_VIP = BASEURL + "5f197321538b8";

    //O币支付 约单 金额计算
    public static String AMOUNT_BLIND_DATE = BASEURL + "60c9baec2c717";

    //创建支付订单
    public static String CREATE_ORDER = BASEURL + "60c9b0df06c15";

    //O币支付 下单（支付） 接口
    public static String PAYMENT_ORDER = BASEURL + "60c9b92533fe1";

    /**
     * These four order and payment fields each have their own segment; a payment flow that needs
     * several of them must call them as separate requests.
     */
    public static String GET_ORDER_ID = BASEURL + "5f3ceac40cd5f";
    public static String GET_ORDER_ID_HALL = BASEURL + "5f3cf62ade8e3";
    public static String PAY_MONEY_HALL = BASEURL + "5f3cfecf85c87";
    public static String PAY_ALI_WCHAT = BASEURL + "5f3cef3c6dd91";

    //B币充值
    public static String BAY_MONEY_ALI = BASEURL + "5d7a088403825";
    /**
     * Uses a different segment from BAY_MONEY_ALI just above, so each payment channel has its own
     * top-up route.
     */
    public static String BAY_MONEY_WECHAT = BASEURL + "5d7868c138418";

    //获取我的订单列表
    public static String GET_ORDER_MINE = BASEURL + "5d784b976769e";

    //B币提现
    public static String TAKE_MONEY_OUT = BASEURL + "5ce25d5e1ffb8 ";
    //    获取群聊列表
    public static String GET_GROUP_ALL_LIST = BASEURL + "5f29317298e18";
    //    系统消息
    public static String GET_SYSTEM_MSG = BASEURL + "5f5ed78fddb10";
    //    系统消息
    public static String GET_SYSTEM_MSG_LIST = BASEURL + "5cc56966e9287";

    //    系统消息一键已读
    public static String CLEAR_MSG = BASEURL + "5f62fe77e63cf";

//元下推荐人

    //获取元下邀请码
    public static String GET_YUAN_FIRST = BASEURL + "609cd439ec015";

    //    元下标签规则
    public static String NEW_USER_LABEL = BASEURL + "609cd9a751668";

    /**
     * Kept separate from NEW_USER_LABEL and GET_USER_LABEL; each label operation has its own
     * token.
     */
    public static String YUAN_SHOW_LABEL = BASEURL + "60ada7076696a";

    //邀请 接口
    public static String QUERY_IS_YUAN = BASEURL + "609f3f180ef6a";

    //服务端生成标签
    public static String GET_USER_LABEL = BASEURL + "609ce5e0f02f8";

    //客户端上传修改过的标签
    public static String SUBMIT_LABEL_STATE = BASEURL + "609ce619e3ef5";
    //    提交元下
    public static String SUBMIT_YUAN = BASEURL + "609df4aadb3f5";
    //    提交姓名
    public static String SUBMIT_USER = BASEURL + "609e22669c500";

    /**
     * Built from BASEURL like the rest, so it is fixed at class load.
     */
    public static String GET_MORE_ENTERPRISE = BASEURL + "609e3079174c8";

    //户口 资格审核
    public static String ADMISSION_TICKET = BASEURL + "60a47ae711b1e";

    /**
     * 获取图片地址：空值返回空串，已是完整地址则原样返回，否则拼接 BASEURL
     */
    public static String createPhotoUrl(String path) {
        // The empty check runs first, so an empty path yields "" rather than the bare BASEURL, and
        // startsWith is never reached for it.
        if (StringUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http")) {
            return path;
        }
        return BASEURL + path;
    }


}
