/*
 * Part of the backend replacement (stubs/backend): wallet, ledger, orders, payments, VIP, cash-out and the
 * company list. Balance payments debit the balance the server holds; third-party payments only create
 * orders and their payment parameters: no route here marks an order paid.
 */
package com.ixvera.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.BackendServer.ApiError;
import com.ixvera.backend.BackendServer.Req;
import com.ixvera.harness.api.NetUrlUtils;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.ixvera.backend.BackendServer.ok;
import static com.ixvera.backend.HomeRoutes.money;
import static com.ixvera.backend.HomeRoutes.now;

final class WalletRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private WalletRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.on(NetUrlUtils.GET_MY_WALLET, r -> {
            JSONObject u = r.me();
            boolean vip = vip(u);
            JSONObject d = new JSONObject(true);
            d.put("user_money", balance(u).toPlainString());
            d.put("vip", vip ? planName(st, u) : "普通用户");
            d.put("is_vip", vip ? 1 : 0);
            d.put("vip_last_time", vip ? u.getString("vip_last_time") : "0");
            d.put("vip_last_time_text", vip ? HomeRoutes.fmt(u.getLongValue("vip_last_time")) : "");
            return d;
        });

        s.on(NetUrlUtils.GET_USER_VIP, r -> {
            JSONObject u = r.me();
            boolean vip = vip(u);
            JSONObject d = new JSONObject(true);
            d.put("user_name", AccountRoutes.str(u, "user_nickname"));
            d.put("vip", vip ? planName(st, u) : "未开通会员");
            d.put("is_vip", vip ? 1 : 0);
            d.put("vip_last_time", vip ? u.getString("vip_last_time") : "0");
            d.put("vip_last_time_text", vip ? HomeRoutes.fmt(u.getLongValue("vip_last_time")) : "");
            return d;
        });

        s.on(NetUrlUtils.GET_VIP_LIST, r -> {
            JSONArray out = new JSONArray();
            for (Object o : st.list("vip_plans")) {
                JSONObject p = (JSONObject) o;
                JSONObject d = new JSONObject(true);
                d.put("id", p.getIntValue("id"));
                d.put("name", p.getString("name"));
                d.put("month_price", money(p.getString("month_price")));
                d.put("desc", p.getString("desc"));
                out.add(d);
            }
            return out;
        });

        s.on(NetUrlUtils.GET_MY_WALLET_INTRODUCE, r -> {
            JSONObject t = st.obj("wallet_texts");
            StringBuilder html = new StringBuilder(t.getString("introduce"));
            html.append("<ul>");
            for (Object o : st.list("vip_plans")) {
                JSONObject p = (JSONObject) o;
                html.append("<li>").append(p.getString("name")).append("：￥").append(money(p.getString("month_price")))
                        .append("，").append(p.getString("desc")).append("</li>");
            }
            return html.append("</ul>").toString();
        });

        // the one configured privileges text, whatever the VIP state (the screens fetch it once)
        s.on(NetUrlUtils.GET_MY_VIP_INFO, r -> st.obj("wallet_texts").getString("vip_info"));

        s.on(NetUrlUtils.PAY_BY_MONEY_VIP, r -> {
            JSONObject u = r.me();
            JSONObject plan = plan(st, r.need("vip_id", "请选择会员类型"));
            BigDecimal price = checkPrice(r, plan.getString("month_price"));
            debit(st, u, price, "购买" + plan.getString("name"));
            grantVip(u, plan);
            return ok(null, "开通会员成功");
        });

        s.on(NetUrlUtils.GET_ORDER_ID, r -> {
            JSONObject u = r.me();
            JSONObject plan = plan(st, r.need("vip_id", "请选择会员类型"));
            BigDecimal price = checkPrice(r, plan.getString("month_price"));
            JSONObject o = order(st, u, "vip", price, "开通" + plan.getString("name"));
            o.put("vip_id", plan.getIntValue("id"));
            return ok(o.getString("order_sn"), "下单成功");
        });

        s.on(NetUrlUtils.PAY_ALI_WCHAT, r -> payParams(st, r, "vip", "alipay", "wechat"));

        s.on(NetUrlUtils.PAY_BY_MONEY_HALL, r -> {
            JSONObject u = r.me();
            JSONObject a = HomeRoutes.activity(st, HomeRoutes.num(r.need("on_id", "活动不存在")));
            HomeRoutes.checkCanBuy(st, a, u);
            String price = HomeRoutes.ticketPrice(a, u);
            BigDecimal amount = new BigDecimal(price);
            if (amount.signum() > 0) debit(st, u, amount, "购买门票-" + a.getString("title"));
            HomeRoutes.issueTicket(st, a, u, price);
            return ok(null, "购票成功");
        });

        s.on(NetUrlUtils.GET_ORDER_ID_HALL, r -> {
            JSONObject u = r.me();
            JSONObject a = HomeRoutes.activity(st, HomeRoutes.num(r.need("on_id", "活动不存在")));
            HomeRoutes.checkCanBuy(st, a, u);
            BigDecimal price = new BigDecimal(HomeRoutes.ticketPrice(a, u));
            if (price.signum() <= 0) throw new ApiError(0, "免费门票请直接领取");
            JSONObject o = order(st, u, "ticket", price, "活动门票-" + a.getString("title"));
            o.put("on_id", a.getIntValue("id"));
            return ok(o.getString("order_sn"), "下单成功");
        });

        s.on(NetUrlUtils.PAY_MONEY_HALL, r -> payParams(st, r, "ticket", "alipay", "wechat"));

        s.on(NetUrlUtils.GET_ORDER_MINE, r -> {
            JSONObject u = r.me();
            if (!"1".equals(r.str("order_type", "1"))) throw new ApiError(0, "订单类型错误");
            BigDecimal amount = amount(r.str("order_money"), "请输入充值金额");
            JSONObject o = order(st, u, "recharge", amount, "余额充值");
            JSONObject d = new JSONObject(true);
            d.put("order_sn", o.getString("order_sn"));
            return ok(d, "下单成功");
        });

        s.on(NetUrlUtils.BAY_MONEY_ALI, r -> payParams(st, r, "recharge", "alipay", null));

        s.on(NetUrlUtils.BAY_MONEY_WECHAT, r -> payParams(st, r, "recharge", null, null));

        s.on(NetUrlUtils.REPORT, r -> {
            JSONObject u = r.me();
            JSONObject rep = new JSONObject(true);
            rep.put("id", st.nextId++);
            rep.put("uid", u.getIntValue("uid"));
            rep.put("report", r.need("report", "请选择举报原因"));
            rep.put("report_content", r.str("report_content", ""));
            rep.put("create_time", now());
            st.list("reports").add(rep);
            return ok(null, "提交成功");
        });

        s.on(NetUrlUtils.GET_MY_WALLET_DETAIL, r -> {
            JSONObject u = r.me();
            String month = r.str("date", month(now()));
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : st.list("ledger")) {
                JSONObject l = (JSONObject) o;
                if (l.getIntValue("uid") == u.getIntValue("uid") && month.equals(month(l.getLongValue("create_time")))) {
                    rows.add(0, l);
                }
            }
            int page = Math.max(1, r.num("page", 1));
            JSONArray data = new JSONArray();
            for (JSONObject l : HomeRoutes.slice(rows, page, HomeRoutes.PAGE)) {
                JSONObject d = new JSONObject(true);
                d.put("remark", l.getString("remark"));
                d.put("change_money", l.getString("change_money"));
                d.put("check", l.getString("check"));
                d.put("create_time", HomeRoutes.fmt(l.getLongValue("create_time")));
                data.add(d);
            }
            return HomeRoutes.pager(page, HomeRoutes.PAGE, rows.size(), data);
        });

        s.on(NetUrlUtils.AMOUNT_BLIND_DATE, r -> {
            r.me();
            JSONObject d = new JSONObject(true);
            d.put("price", money(st.data.getString("blind_date_price")));
            return d;
        });

        s.on(NetUrlUtils.CREATE_ORDER, r -> {
            JSONObject u = r.me();
            JSONObject other = st.user(HomeRoutes.num(r.need("form_id", "用户不存在")));
            if (other.getIntValue("uid") == u.getIntValue("uid")) throw new ApiError(0, "不能与自己相亲");
            BigDecimal price = checkPrice(r, st.data.getString("blind_date_price"));
            JSONObject o = order(st, u, "blind_date", price, "线下相亲-" + AccountRoutes.str(other, "user_nickname"));
            o.put("form_id", other.getIntValue("uid"));
            JSONObject d = new JSONObject(true);
            d.put("order_sn", o.getString("order_sn"));
            return ok(d, "下单成功");
        });

        s.on(NetUrlUtils.PAYMENT_ORDER, r -> payParams(st, r, "blind_date", "alipay", "wxpay"));

        s.on(NetUrlUtils.TAKE_MONEY_OUT.trim(), r -> {
            JSONObject u = r.me();
            BigDecimal amount = amount(r.str("money"), "请输入提现金额");
            JSONObject row = debit(st, u, amount, "提现", "提现金额不能大于账户余额");
            row.put("check", "审核中");
            return ok(null, "提现申请已提交");
        });

        s.on(NetUrlUtils.GET_MORE_ENTERPRISE, r -> {
            JSONArray out = new JSONArray();
            for (Object o : st.list("companies")) out.add(company(st, (JSONObject) o));
            return out;
        });
    }

    /** A company as the pickers read it (SuiyuanQianShiBean). */
    static JSONObject company(Store st, JSONObject c) {
        JSONObject d = new JSONObject(true);
        d.put("aid", c.getIntValue("aid"));
        d.put("thumb", st.img(c.getString("thumb")));
        d.put("abbreviation", AccountRoutes.str(c, "abbreviation"));
        d.put("work_unit", AccountRoutes.str(c, "work_unit"));
        d.put("selected", 0);
        return d;
    }

    static boolean vip(JSONObject u) {
        return u.getIntValue("is_vip") == 1 && AccountRoutes.vipActive(u);
    }

    static String planName(Store st, JSONObject u) {
        for (Object o : st.list("vip_plans")) {
            JSONObject p = (JSONObject) o;
            if (p.getIntValue("id") == u.getIntValue("vip_id")) return p.getString("name");
        }
        return "会员卡";
    }

    static JSONObject plan(Store st, String id) {
        for (Object o : st.list("vip_plans")) {
            JSONObject p = (JSONObject) o;
            if (String.valueOf(p.getIntValue("id")).equals(id)) return p;
        }
        throw new ApiError(0, "会员类型不存在");
    }

    /** VIP from now (or from the running expiry) for the plan's months. */
    static void grantVip(JSONObject u, JSONObject plan) {
        long from = vip(u) ? u.getLongValue("vip_last_time") : now();
        long until = Instant.ofEpochSecond(from).atZone(ZoneId.systemDefault())
                .plusMonths(Math.max(1, plan.getIntValue("months"))).toEpochSecond();
        u.put("is_vip", 1);
        u.put("vip_id", plan.getIntValue("id"));
        u.put("vip_last_time", String.valueOf(until));
    }

    /** The request's price must be the catalogue price. */
    static BigDecimal checkPrice(Req r, String catalogue) {
        BigDecimal want = new BigDecimal(money(catalogue));
        BigDecimal got = amountOrNull(r.str("price"));
        if (got == null || got.compareTo(want) != 0) throw new ApiError(0, "价格有误，请刷新后重试");
        return want;
    }

    static BigDecimal amount(String v, String msg) {
        BigDecimal a = amountOrNull(v);
        if (a == null || a.signum() <= 0) throw new ApiError(0, msg);
        return a;
    }

    private static BigDecimal amountOrNull(String v) {
        if (v == null || !v.trim().matches("\\d+(\\.\\d{1,2})?")) return null;
        return new BigDecimal(v.trim()).setScale(2);
    }

    static BigDecimal balance(JSONObject u) {
        return new BigDecimal(money(u.getString("balance")));
    }

    /** Takes the amount off the balance (an error envelope when it is short) and writes a ledger row. */
    static JSONObject debit(Store st, JSONObject u, BigDecimal amount, String remark) {
        return debit(st, u, amount, remark, "余额不足，请先充值");
    }

    static JSONObject debit(Store st, JSONObject u, BigDecimal amount, String remark, String shortMsg) {
        BigDecimal b = balance(u);
        if (b.compareTo(amount) < 0) throw new ApiError(0, shortMsg);
        u.put("balance", b.subtract(amount).setScale(2).toPlainString());
        return ledger(st, u, "-" + amount.setScale(2).toPlainString(), remark);
    }

    private static JSONObject ledger(Store st, JSONObject u, String change, String remark) {
        JSONObject row = new JSONObject(true);
        row.put("id", st.nextId++);
        row.put("uid", u.getIntValue("uid"));
        row.put("remark", remark);
        row.put("change_money", change);
        row.put("check", "");
        row.put("create_time", now());
        st.list("ledger").add(row);
        return row;
    }

    /** A new unpaid order: {order_sn, uid, type, money, subject, pay_type, status 0, create_time}. */
    static JSONObject order(Store st, JSONObject u, String type, BigDecimal amount, String subject) {
        JSONObject o = new JSONObject(true);
        o.put("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (st.nextId++));
        o.put("uid", u.getIntValue("uid"));
        o.put("type", type);
        o.put("money", amount.setScale(2).toPlainString());
        o.put("subject", subject);
        o.put("pay_type", "none");
        o.put("status", 0);
        o.put("create_time", now());
        st.list("orders").add(o);
        return o;
    }

    /**
     * The payment parameters of the caller's unpaid order of the type: the Alipay order string when pay_type is
     * aliName (or always, when wxName is null and aliName is set), else the WeChat WxPayBean. The order stays
     * unpaid: settlement is the payment provider's, which is not here.
     */
    static Object payParams(Store st, Req r, String type, String aliName, String wxName) {
        JSONObject u = r.me();
        String sn = r.need("order_sn", "订单不存在");
        JSONObject o = null;
        for (Object x : st.list("orders")) {
            JSONObject c = (JSONObject) x;
            if (sn.equals(c.getString("order_sn")) && type.equals(c.getString("type"))) o = c;
        }
        if (o == null || o.getIntValue("uid") != u.getIntValue("uid")) throw new ApiError(0, "订单不存在");
        if (o.getIntValue("status") != 0) throw new ApiError(0, "订单已支付");
        boolean ali;
        if (wxName == null) {
            ali = aliName != null;
        } else {
            String pay = r.need("pay_type", "请选择支付方式");
            if (!pay.equals(aliName) && !pay.equals(wxName)) throw new ApiError(0, "不支持的支付方式");
            ali = pay.equals(aliName);
        }
        o.put("pay_type", ali ? "alipay" : "wechat");
        return ok(ali ? aliOrder(st, o) : wxPay(st, o), "获取支付信息成功");
    }

    /** An Alipay app-payment order string for the order (unsigned: nothing here checks a signature). */
    static String aliOrder(Store st, JSONObject o) {
        JSONObject cfg = st.obj("pay_config");
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", o.getString("order_sn"));
        biz.put("total_amount", o.getString("money"));
        biz.put("subject", o.getString("subject"));
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("timeout_express", "30m");
        // Unlike an order string built by Alipay's SDK for app payment, this one never gets a
        // sign_type or sign pair appended; the TreeMap only fixes the keys in ascending order, as
        // Alipay sorts them before signing.
        Map<String, String> p = new TreeMap<>();
        p.put("app_id", cfg.getString("ali_app_id"));
        p.put("biz_content", biz.toJSONString());
        p.put("charset", "utf-8");
        p.put("format", "json");
        p.put("method", "alipay.trade.app.pay");
        p.put("notify_url", st.baseUrl + "/notify/alipay");
        p.put("timestamp", HomeRoutes.fmt(now()));
        p.put("version", "1.0");
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (encoded.length() > 0) encoded.append('&');
            encoded.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        return encoded.toString();
    }

    /**
     * The WeChat app-payment parameters (WxPayBean) for the order. The SDK's PayReq.checkArgs refuses an empty
     * sign, so one is given; nothing here checks it.
     */
    static JSONObject wxPay(Store st, JSONObject o) {
        JSONObject cfg = st.obj("pay_config");
        // In WeChat Pay a prepay id is issued by its unified-order call. Here one is built locally
        // instead: "wx", the order number, then the first eight hex digits of an MD5 of order
        // number plus amount. It is stored on the order, so every later call for the same order
        // returns the same id.
        if (o.getString("prepayid") == null) {
            o.put("prepayid", "wx" + o.getString("order_sn") + hex(md5(o.getString("order_sn") + o.getString("money"))).substring(0, 8));
        }
        byte[] nonce = new byte[16];
        RANDOM.nextBytes(nonce);
        JSONObject d = new JSONObject(true);
        d.put("appid", cfg.getString("wx_appid"));
        d.put("partnerid", cfg.getString("wx_partnerid"));
        d.put("prepayid", o.getString("prepayid"));
        d.put("noncestr", hex(nonce));
        d.put("timestamp", String.valueOf(now()));
        d.put("sign", "unsigned");
        return d;
    }

    private static byte[] md5(String s) {
        try {
            return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder h = new StringBuilder();
        for (byte x : b) h.append(String.format("%02x", x));
        return h.toString();
    }

    /** The "yyyy-MM" month of epoch seconds. */
    static String month(long seconds) {
        return new SimpleDateFormat("yyyy-MM").format(new Date(seconds * 1000));
    }
}
