// Stand-in for the app's server, shop and credit part: catalogue, direct-order quote, quota, loan orders, agreements, plans and repayments.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer.Answer;
import backend.BackendServer.Refusal;
import backend.BackendServer.User;

import static backend.BackendServer.DATE;
import static backend.BackendServer.DAY;
import static backend.BackendServer.base64;
import static backend.BackendServer.html;
import static backend.BackendServer.list;
import static backend.BackendServer.money;
import static backend.BackendServer.number;
import static backend.BackendServer.required;
import static backend.BackendServer.yuan;

/**
 * 商城与借款.
 * 借款状态 loaState: 201 未扫合作医院二维码, 302 认证资料未完成, 401 运营商报告生成中, 402 授信审核中, 403 授信未通过 (锁定到 lockDate),
 * 404 授信通过可借款, 501 已结清可再借, 502 借款待签署, 503 签署失败, 504 放款中, 601 还款中.
 * 授信 state: 10 审核中, 11 通过, 12 未通过. 借款订单 status: 1 待签署, 2 签署失败, 3 放款中, 4 待还款, 5 已结清, 7 已逾期.
 * 还款申请 status: new 待输入验证码, 2 处理中, 1 成功, 0 失败, cancelled 已取消.
 */
final class ShopAndCredit {

    private static final List<String> ACTIVE = Arrays.asList("1", "2", "3", "4", "6", "7");
    private static final List<String> REPAYING = Arrays.asList("4", "7");

    private ShopAndCredit() {
    }

    static void register(BackendServer s) {
        // ---------------------------------------------------------------- shop
        s.on("getGoodsKinds", false, "成功", (p, u) -> s.seed.getJSONObject("goods").getJSONArray("kinds"));
        s.on("searchGoods", false, "成功", (p, u) -> {
            String kind = required(p, "classifyType", "商品分类不存在");
            if (list(s.seed.getJSONObject("goods"), "kinds").stream().noneMatch(k -> k.getString("classifyNo").equals(kind))) {
                throw new Refusal("商品分类不存在");
            }
            int pageNo = number(p, "pageNo", "页码不正确");
            int pageSize = number(p, "pageSize", "每页数量不正确");
            if (pageNo < 1 || pageSize < 1 || pageSize > 50) {
                throw new Refusal("页码不正确");
            }
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject goods : list(s.seed.getJSONObject("goods"), "items")) {
                if (goods.getString("classifyNo").equals(kind)) {
                    found.add(goods);
                }
            }
            JSONArray page = new JSONArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
                JSONObject goods = found.get(i);
                BigDecimal lowest = null;
                for (JSONObject spec : list(goods, "specs")) {
                    lowest = lowest == null || spec.getBigDecimal("price").compareTo(lowest) < 0 ? spec.getBigDecimal("price") : lowest;
                }
                page.add(new JSONObject(true).fluentPut("id", goods.get("id")).fluentPut("imgUrl", goods.getJSONArray("images").get(0))
                        .fluentPut("goodsTitle", goods.get("goodsTitle")).fluentPut("subTitle", goods.get("subTitle")).fluentPut("price", yuan(lowest)));
            }
            return page;
        });
        s.on("getGoodsDetail", false, "成功", (p, u) -> {
            JSONObject goods = goods(s, p.getString("goodsId"));
            JSONArray images = new JSONArray();
            goods.getJSONArray("images").forEach(url -> images.add(new JSONObject().fluentPut("imageUrl", url)));
            // 预选第一个在售规格
            JSONObject spec = list(goods, "specs").stream().filter(each -> each.getIntValue("saleState") == 1).findFirst().orElse(null);
            return new JSONObject(true).fluentPut("goodsImages", images).fluentPut("goodsTitle", goods.get("goodsTitle"))
                    .fluentPut("subTitle", goods.get("subTitle")).fluentPut("wzGoodsSpec", spec);
        });
        s.on("getGraphicDescribe", false, "成功", (p, u) -> goods(s, p.getString("goodsId")).getString("describe"));
        s.on("getGoodsSpecList", false, "成功", (p, u) -> new JSONObject().fluentPut("specList", goods(s, p.getString("goodsId")).get("specs")));
        s.on("queryAddressList", true, "成功", (p, u) -> {
            // 收货地址取自基本信息里的居住地址
            JSONArray list = new JSONArray();
            JSONObject basic = u.info.getJSONObject("basic");
            if (basic != null) {
                String name = u.status.getString("realName");
                list.add(new JSONObject(true).fluentPut("nickName", name.isEmpty() ? u.phone : name)
                        .fluentPut("phone", u.phone).fluentPut("address", basic.getString("userAddress")));
            }
            return list;
        });
        s.on("confirmDirectOrder", true, "成功", (p, u) -> {
            String specId = required(p, "specId", "请选择商品规格");
            String goodsId = p.getString("delayPayConfigId");
            for (JSONObject goods : list(s.seed.getJSONObject("goods"), "items")) {
                for (JSONObject spec : list(goods, "specs")) {
                    if (spec.getString("id").equals(specId) && (goodsId == null || goodsId.isEmpty() || goodsId.equals(goods.getString("id")))) {
                        if (spec.getIntValue("saleState") != 1) {
                            throw new Refusal("该规格已售罄");
                        }
                        // 直接购买: 应付即规格价格
                        BigDecimal price = spec.getBigDecimal("price");
                        return new JSONObject(true).fluentPut("goodsSpec", spec.get("spec")).fluentPut("image", goods.getJSONArray("images").get(0))
                                .fluentPut("goodsTitle", goods.get("goodsTitle")).fluentPut("borrowingAmount", yuan(price))
                                .fluentPut("actualReimAmount", price.doubleValue());
                    }
                }
            }
            throw new Refusal("商品规格不存在");
        });

        // ---------------------------------------------------------------- quota
        s.on("getLoanStatus", false, "成功", (p, u) -> {
            int state = u == null ? 201 : loanState(u);
            JSONObject order = u == null ? null : activeOrder(u);
            boolean repaying = order != null && REPAYING.contains(order.getString("status"));
            JSONObject credit = u == null ? null : u.credit;
            return new JSONObject(true).fluentPut("loaState", state).fluentPut("orderId", order == null ? "" : order.get("orderId"))
                    .fluentPut("totalLoaAmount", state == 404 || state == 501 ? credit.get("creditLimit") : s.seed.getJSONObject("credit").get("maxAmount"))
                    .fluentPut("intRate", minRate(s)).fluentPut("lockDate", state == 403 ? credit.getLongValue("lockDate") : 0)
                    .fluentPut("goRepaymentBtn", repaying ? 1 : 0).fluentPut("goRepaymentOrderId", repaying ? order.get("orderId") : "");
        });
        s.on("getUserCredit", true, "成功", (p, u) -> {
            if (u.credit == null) {
                if (u.agency == null || !stepsDone(u)) {
                    throw new Refusal("请先完成额度申请资料");
                }
                return new JSONObject(true).fluentPut("creditLimit", "").fluentPut("monthRate", "").fluentPut("state", "10");
            }
            return new JSONObject(true).fluentPut("creditLimit", u.credit.getString("creditLimit"))
                    .fluentPut("monthRate", u.credit.getString("monthRate")).fluentPut("state", u.credit.getString("state"));
        });
        s.on("submitOsInfo", true, "成功", (p, u) -> {
            if (!Arrays.asList("android", "ios").contains(p.getString("osType"))) {
                throw new Refusal("设备类型不正确");
            }
            u.info.put("device", new JSONObject(p).fluentPut("tongdunKey", required(p, "tongdunKey", "设备指纹为空")));
            return null;
        });

        // ---------------------------------------------------------------- borrow
        s.on("getBorrowMsg", true, "成功", (p, u) -> {
            JSONObject credit = approved(u);
            if (activeOrder(u) != null) {
                throw new Refusal("您有未完成的借款");
            }
            return new JSONObject(true).fluentPut("lonAmount", credit.get("creditLimit"))
                    .fluentPut("firstRepaymentDate", s.today().plusMonths(1).format(DATE))
                    .fluentPut("periodsList", s.seed.getJSONObject("credit").get("periods"));
        });
        s.on("getLonPlanList", false, "成功", (p, u) -> {
            BigDecimal amount = money(required(p, "creditLimit", "请填写借款金额"), "借款金额不正确");
            int periods = number(p, "periodsNum", "分期期数不正确");
            BigDecimal rate = money(required(p, "eachPeriodRate", "分期费率不正确"), "分期费率不正确");
            if (periods < 1 || periods > 36 || rate.compareTo(BigDecimal.ONE) >= 0) {
                throw new Refusal("分期期数或费率不正确");
            }
            JSONArray rows = new JSONArray();
            for (JSONObject period : plan(amount, periods, rate, s.today(), "preview").toJavaList(JSONObject.class)) {
                rows.add(row(s, period));
            }
            return rows;
        });
        s.on("getToBorrowInfo", true, "成功", (p, u) -> {
            Answer expired = checkBorrow(s, u, p);
            return expired != null ? expired : new JSONObject().fluentPut("creditLoanStatus", true);
        });
        s.on("createOrder", true, "借款申请已提交", (p, u) -> {
            Answer expired = checkBorrow(s, u, p);
            if (expired != null) {
                return expired;
            }
            JSONObject card = BackendServer.card(u, p.getString("bankId"), "请选择收款银行卡");
            String orderId = s.nextId("LO");
            BigDecimal amount = money(p.getString("lonAmount"), "借款金额不正确");
            int periods = p.getIntValue("periodsNum");
            BigDecimal rate = money(p.getString("eachPeriodRate"), "分期费率不正确");
            u.orders.add(new JSONObject(true).fluentPut("orderId", orderId).fluentPut("amount", yuan(amount)).fluentPut("periods", periods)
                    .fluentPut("rate", rate.toPlainString()).fluentPut("cardId", card.get("id")).fluentPut("status", "1")
                    .fluentPut("gmtCreate", s.today().format(DATE)).fluentPut("plan", plan(amount, periods, rate, s.today(), orderId))
                    .fluentPut("signed", new JSONObject()).fluentPut("smsFails", 0).fluentPut("records", new JSONArray()));
            return new JSONObject().fluentPut("orderId", orderId);
        });

        // ---------------------------------------------------------------- agreements
        s.on("listOrderAgreements", true, "成功", (p, u) -> {
            JSONObject order = order(u, p);
            JSONArray list = new JSONArray();
            for (JSONObject agreement : list(s.seed, "agreements")) {
                String type = agreement.getString("type");
                list.add(new JSONObject(true).fluentPut("name", agreement.get("name")).fluentPut("orderId", order.get("orderId"))
                        .fluentPut("status", order.getJSONObject("signed").containsKey(type) ? "1" : "0")
                        .fluentPut("tagSendSms", agreement.get("tagSendSms")).fluentPut("type", type).fluentPut("url", agreementUrl(s, order, type)));
            }
            return list;
        });
        s.on("sendAgreementSms", true, "验证码已发送", (p, u) -> {
            if (u.orders.stream().noneMatch(order -> Arrays.asList("1", "2").contains(order.getString("status")))) {
                throw new Refusal("暂无待签署的借款");
            }
            s.sendCode("agree:" + u.userId, u.phone);
            return null;
        });
        s.on("checkAgreementSmsCode", true, "签名成功", (p, u) -> {
            JSONObject order = order(u, p);
            if (!Arrays.asList("1", "2").contains(order.getString("status"))) {
                throw new Refusal("该借款无需签署协议");
            }
            String type = p.getString("type");
            JSONObject agreement = list(s.seed, "agreements").stream().filter(a -> a.getString("type").equals(type)).findFirst()
                    .orElseThrow(() -> new Refusal("协议不存在"));
            if (order.getJSONObject("signed").containsKey(type)) {
                throw new Refusal("该协议已签署");
            }
            byte[] autograph = base64(p, "userAutograph", "您没有签名");
            if ("1".equals(agreement.getString("tagSendSms")) && !s.checkCode("agree:" + u.userId, p.getString("smsCode"))) {
                // 连错三次: 验证码作废, 借款记为签署失败, 可重新获取验证码再签
                order.put("smsFails", order.getIntValue("smsFails") + 1);
                if (order.getIntValue("smsFails") >= 3) {
                    s.codes.remove("agree:" + u.userId);
                    order.put("status", "2");
                    order.put("smsFails", 0);
                    throw new Refusal("验证码错误次数过多，签署失败");
                }
                throw new Refusal("短信验证码错误");
            }
            s.objects.put("autograph/" + order.get("orderId") + "/" + type + ".png", autograph);
            order.getJSONObject("signed").put(type, s.nowText());
            order.put("smsFails", 0);
            order.put("status", order.getJSONObject("signed").size() == s.seed.getJSONArray("agreements").size() ? "3" : "1");
            order.put("signedAt", s.now());
            return new JSONObject().fluentPut("orderStatus", order.getString("status"));
        });
        s.onPage("agreement.html", q -> {
            for (User owner : s.users.values()) {
                for (JSONObject order : owner.orders) {
                    for (JSONObject agreement : list(s.seed, "agreements")) {
                        if (order.getString("orderId").equals(q.get("orderId")) && agreement.getString("type").equals(q.get("type"))) {
                            return html(agreement.getString("name"), fill(s, agreement.getString("body"), owner, order));
                        }
                    }
                }
            }
            return html("协议", "<p>协议不存在</p>");
        });
        for (JSONObject agreement : list(s.seed, "agreements")) {
            // 借款前查看的协议范本 (WebUrls): 空白处留下划线
            s.onPage(agreement.getString("page") + ".html", q -> html(agreement.getString("name"), fill(s, agreement.getString("body"), null, null)));
        }

        // ---------------------------------------------------------------- orders
        s.on("getApplyOrderStatus", true, "成功", (p, u) -> {
            JSONObject order = order(u, p);
            if (Arrays.asList("1", "2").contains(order.getString("status"))) {
                throw new Refusal("借款协议尚未签署完成");
            }
            return new JSONObject().fluentPut("lonSuccessAmount", order.get("amount"));
        });
        s.on("getBorrowRecordList", true, "成功", (p, u) -> {
            JSONArray list = new JSONArray();
            for (int i = u.orders.size() - 1; i >= 0; i--) {
                JSONObject order = u.orders.get(i);
                list.add(new JSONObject(true).fluentPut("gmtCreate", order.get("gmtCreate")).fluentPut("lonAmount", order.get("amount"))
                        .fluentPut("orderId", order.get("orderId")).fluentPut("status", order.get("status")));
            }
            return list;
        });
        s.on("getOrderDetail", true, "成功", (p, u) -> detail(s, order(u, p)));
        s.on("getRemainingRepaymentPlan", true, "成功", (p, u) -> {
            JSONArray rows = new JSONArray();
            for (JSONObject period : unpaid(order(u, p))) {
                rows.add(row(s, period));
            }
            return rows;
        });
        s.on("getPrePaymentDetail", true, "成功", (p, u) -> {
            JSONObject order = order(u, p);
            if (!REPAYING.contains(order.getString("status"))) {
                throw new Refusal("该借款当前无需还款");
            }
            return prepay(s, order);
        });
        s.on("getRepaymentRecord", true, "成功", (p, u) -> order(u, p).getJSONArray("records"));

        // ---------------------------------------------------------------- repay
        s.on("payReimbursementByEle", true, "验证码已发送", (p, u) -> {
            JSONObject order = order(u, p);
            if (!REPAYING.contains(order.getString("status"))) {
                throw new Refusal("该借款当前无需还款");
            }
            if (s.reims.values().stream().anyMatch(r -> r.get("orderId").equals(order.get("orderId")) && "2".equals(r.get("status")))) {
                throw new Refusal("有一笔还款正在处理中，请稍后再试");
            }
            BackendServer.card(u, p.getString("cardId"), "请选择还款银行卡");
            List<JSONObject> periods;
            BigDecimal amount = BigDecimal.ZERO;
            if ("1".equals(p.getString("repaymentType"))) {
                periods = still(s, order);
                if (!canRepay(s, periods)) {
                    throw new Refusal("还未到还款日，暂不能还款");
                }
                Set<String> ids = new HashSet<>(Arrays.asList(required(p, "repaymentPlanId", "请选择还款期数").split("&")));
                if (!ids.equals(ids(periods))) {
                    throw new Refusal("还款期数已变化，请刷新后重试");
                }
                for (JSONObject period : periods) {
                    amount = amount.add(due(s, period));
                }
            } else if ("2".equals(p.getString("repaymentType"))) {
                periods = unpaid(order);
                amount = prepay(s, order).getBigDecimal("totalRepayment");
            } else {
                throw new Refusal("还款方式不正确");
            }
            if (money(required(p, "withholdingAmount", "请输入还款金额"), "还款金额不正确").compareTo(amount) != 0) {
                throw new Refusal("还款金额不正确，应还" + yuan(amount) + "元");
            }
            // 同一借款只留一笔待确认的还款
            s.reims.values().stream().filter(r -> r.get("orderId").equals(order.get("orderId")) && "new".equals(r.get("status")))
                    .forEach(r -> {
                        r.put("status", "cancelled");
                        s.codes.remove("reim:" + r.get("reimId"));
                    });
            String reimId = s.nextId("RE");
            s.reims.put(reimId, new JSONObject(true).fluentPut("reimId", reimId).fluentPut("userId", u.userId).fluentPut("orderId", order.get("orderId"))
                    .fluentPut("type", p.getString("repaymentType")).fluentPut("periods", new JSONArray(new ArrayList<>(ids(periods))))
                    .fluentPut("amount", yuan(amount)).fluentPut("cardId", p.getString("cardId")).fluentPut("status", "new").fluentPut("reason", ""));
            s.sendCode("reim:" + reimId, u.phone);
            return new JSONObject().fluentPut("reimId", reimId);
        });
        s.on("confirmPay", true, "成功", (p, u) -> {
            JSONObject reim = reim(s, u, p);
            if (!"new".equals(reim.getString("status"))) {
                throw new Refusal("该笔还款已处理");
            }
            if (!s.checkCode("reim:" + reim.getString("reimId"), p.getString("validateCode"))) {
                throw new Refusal("验证码错误");
            }
            JSONObject bank = s.bankOf(BackendServer.card(u, reim.getString("cardId"), "还款银行卡已解绑").getString("cardNumber"));
            if (reim.getBigDecimal("amount").compareTo(bank.getBigDecimal("payLimit")) > 0) {
                reim.put("status", "0");
                reim.put("reason", "超出该银行卡单笔支付限额（" + bank.getString("payLimit") + "元）");
                return new Answer("2100001", reim.getString("reason"), null);
            }
            reim.put("status", "2");
            reim.put("confirmedAt", s.now());
            if (s.seed.getJSONObject("timing").getLongValue("paySeconds") <= 0) {
                settle(s, u, reim);
                return new Answer("2100000", "还款成功", null);
            }
            return new Answer("2100002", "交易处理中", null);
        });
        s.on("cancelPay", true, "取消成功", (p, u) -> {
            JSONObject reim = reim(s, u, p);
            if ("new".equals(reim.getString("status"))) {
                reim.put("status", "cancelled");
                s.codes.remove("reim:" + reim.getString("reimId"));
            } else if (!"cancelled".equals(reim.getString("status"))) {
                throw new Refusal("该笔还款已处理，无法取消");
            }
            return null;
        });
        s.on("queryRepaymentPlanStatus", true, "成功", (p, u) -> {
            JSONObject reim = reim(s, u, p);
            if ("new".equals(reim.getString("status"))) {
                throw new Refusal("该笔还款尚未确认");
            }
            boolean cancelled = "cancelled".equals(reim.getString("status"));
            return new JSONObject(true).fluentPut("status", cancelled ? "0" : reim.get("status")).fluentPut("reason", cancelled ? "已取消" : reim.get("reason"));
        });

        // ---------------------------------------------------------------- mine
        s.on("queryUserAmount", false, "成功", (p, u) -> {
            int state = u == null ? 201 : loanState(u);
            JSONObject order = u == null ? null : activeOrder(u);
            // 还款记录用: 最近一笔借款 (结清的也算)
            JSONObject amount = new JSONObject(true).fluentPut("loaState", state)
                    .fluentPut("orderId", u == null || u.orders.isEmpty() ? "" : u.orders.get(u.orders.size() - 1).get("orderId"))
                    .fluentPut("title", s.seed.getJSONObject("loanTitles").get(String.valueOf(state)))
                    .fluentPut("titleExtendsOne", "最低月利率" + new BigDecimal(minRate(s)).movePointRight(2).stripTrailingZeros().toPlainString() + "%")
                    .fluentPut("loaAmount", s.seed.getJSONObject("credit").get("maxAmount")).fluentPut("ovdueDate", "").fluentPut("ovdueDesc", "")
                    .fluentPut("loaRecordTitle", "共" + (u == null ? 0 : u.orders.size()) + "笔借款")
                    .fluentPut("repRecordTitle", "已还" + (u == null ? 0 : u.orders.stream().mapToInt(o -> o.getJSONArray("records").size()).sum()) + "笔");
            if (order != null && REPAYING.contains(order.getString("status"))) {
                JSONObject detail = detail(s, order);
                long days = ChronoUnit.DAYS.between(s.today(), LocalDate.parse(detail.getString("currentReimDate")));
                amount.fluentPut("loaAmount", detail.get("currentRepaymentAmount")).fluentPut("ovdueDate", detail.get("currentReimDate"))
                        .fluentPut("ovdueDesc", "7".equals(order.getString("status")) ? "已逾期" + overdueDays(s, order) + "天" : "距还款日" + days + "天");
            } else if (order != null) {
                amount.put("loaAmount", order.get("amount"));
            } else if (state == 404 || state == 501) {
                amount.put("loaAmount", u.credit.get("creditLimit"));
            }
            return amount;
        });
    }

    /** 按时间推进: 授信申请与审核、授信过期、锁定期满、放款、逾期、还款处理 */
    static void refresh(BackendServer s, User u) {
        JSONObject timing = s.seed.getJSONObject("timing");
        JSONObject rules = s.seed.getJSONObject("credit");
        long now = s.now();
        int operator = u.status.getIntValue("operatorStatus");
        if (u.credit == null && u.agency != null && stepsDone(u) && operator == 1) {
            u.credit = new JSONObject().fluentPut("state", "10").fluentPut("appliedAt", now);
        }
        if (u.credit != null && "10".equals(u.credit.getString("state"))
                && now - u.credit.getLongValue("appliedAt") >= timing.getLongValue("creditSeconds") * 1000) {
            decide(s, u);
        }
        if (u.credit != null && "12".equals(u.credit.getString("state")) && now >= u.credit.getLongValue("lockDate")) {
            // 锁定期满: 重新授权运营商即重新申请
            u.credit = null;
            u.status.put("operatorStatus", 0);
        }
        if (u.credit != null && "11".equals(u.credit.getString("state")) && operator == 1
                && now >= u.credit.getLongValue("decidedAt") + rules.getLongValue("validDays") * DAY) {
            u.status.put("operatorStatus", -1);
        }
        for (JSONObject order : u.orders) {
            if ("3".equals(order.getString("status")) && now - order.getLongValue("signedAt") >= timing.getLongValue("loanSeconds") * 1000) {
                order.put("status", "4");
            }
            if (REPAYING.contains(order.getString("status"))) {
                order.put("status", overdueDays(s, order) > 0 ? "7" : "4");
            }
        }
        for (JSONObject reim : new ArrayList<>(s.reims.values())) {
            if (u.userId.equals(reim.get("userId")) && "2".equals(reim.get("status"))
                    && now - reim.getLongValue("confirmedAt") >= timing.getLongValue("paySeconds") * 1000) {
                settle(s, u, reim);
            }
        }
    }

    /** 授信审核: 身份证年龄在 minAge..maxAge 之外则不通过 (锁定 lockDays 天); 通过时额度为申请金额与月收入上限中较小者, 取整到百元 */
    private static void decide(BackendServer s, User u) {
        JSONObject rules = s.seed.getJSONObject("credit");
        String idCard = u.info.getJSONObject("idCard").getString("idCard");
        int age = Period.between(LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE), s.today()).getYears();
        u.credit.put("decidedAt", s.now());
        if (age < rules.getIntValue("minAge") || age > rules.getIntValue("maxAge")) {
            u.credit.put("state", "12");
            u.credit.put("lockDate", s.now() + rules.getLongValue("lockDays") * DAY);
            return;
        }
        BigDecimal limit = u.info.getJSONObject("project").getBigDecimal("applyAmount")
                .min(rules.getJSONObject("incomeCaps").getBigDecimal(u.info.getJSONObject("basic").getString("familyIncome")));
        u.credit.put("state", "11");
        u.credit.put("creditLimit", yuan(limit.divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN).movePointRight(2)));
        u.credit.put("monthRate", minRate(s));
    }

    /** 认证七步都已完成 (1、2; 运营商 -1 也算, 同 AuthRouter) */
    private static boolean stepsDone(User u) {
        for (String step : new String[]{"autonymStatus", "ocrStatus", "operatorStatus", "userStatus", "userProjectStatus", "kinsfolkStatus", "bankStatus"}) {
            int value = u.status.getIntValue(step);
            if (value != 1 && value != 2 && !(value == -1 && step.equals("operatorStatus"))) {
                return false;
            }
        }
        return true;
    }

    static int loanState(User u) {
        JSONObject order = activeOrder(u);
        if (order != null) {
            switch (order.getString("status")) {
                case "1":
                    return 502;
                case "2":
                    return 503;
                case "3":
                case "6":
                    return 504;
                default:
                    return 601;
            }
        }
        if (u.agency == null) {
            return 201;
        }
        if (!stepsDone(u)) {
            return 302;
        }
        if (u.credit == null) {
            return 401;
        }
        switch (u.credit.getString("state")) {
            case "10":
                return 402;
            case "12":
                return 403;
            default:
                return u.orders.isEmpty() ? 404 : 501;
        }
    }

    private static JSONObject activeOrder(User u) {
        return u.orders.stream().filter(order -> ACTIVE.contains(order.getString("status"))).findFirst().orElse(null);
    }

    private static JSONObject approved(User u) {
        if (u.credit == null || !"11".equals(u.credit.getString("state"))) {
            throw new Refusal("暂无可用额度，请先申请额度");
        }
        return u.credit;
    }

    /** 各期费率里最低的 (月利率) */
    private static String minRate(BackendServer s) {
        return list(s.seed.getJSONObject("credit"), "periods").stream().map(period -> period.getBigDecimal("eachPeriodRate"))
                .min(BigDecimal::compareTo).orElse(BigDecimal.ZERO).toPlainString();
    }

    /** 借款前的检查: 授信过期时返回 2000014 (creditLoanStatus false), 其余不合规时拒绝, 合规时返回 null */
    private static Answer checkBorrow(BackendServer s, User u, JSONObject p) {
        JSONObject credit = approved(u);
        if (u.status.getIntValue("operatorStatus") == -1) {
            return new Answer("2000014", "授信已过期，请重新授信", new JSONObject().fluentPut("creditLoanStatus", false));
        }
        if (activeOrder(u) != null) {
            throw new Refusal("您有未完成的借款");
        }
        BigDecimal amount = money(required(p, "lonAmount", "请填写借款金额"), "借款金额不正确");
        if (amount.compareTo(s.seed.getJSONObject("credit").getBigDecimal("minApply")) < 0) {
            throw new Refusal("借款金额不能低于" + s.seed.getJSONObject("credit").getString("minApply") + "元");
        }
        if (amount.compareTo(credit.getBigDecimal("creditLimit")) > 0) {
            throw new Refusal("借款金额超过可用额度");
        }
        int periods = number(p, "periodsNum", "请选择分期期数");
        JSONObject period = list(s.seed.getJSONObject("credit"), "periods").stream().filter(each -> each.getIntValue("periodsNum") == periods)
                .findFirst().orElseThrow(() -> new Refusal("不支持该分期期数"));
        if (money(required(p, "eachPeriodRate", "分期费率不正确"), "分期费率不正确").compareTo(period.getBigDecimal("eachPeriodRate")) != 0) {
            throw new Refusal("分期费率不正确");
        }
        return null;
    }

    /** 还款计划: 每期本金为金额除以期数 (舍到分, 末期补齐), 每期手续费为金额乘每期费率, 第 i 期在 start 后 i 个月到期 */
    private static JSONArray plan(BigDecimal amount, int periods, BigDecimal rate, LocalDate start, String orderId) {
        BigDecimal each = amount.divide(BigDecimal.valueOf(periods), 2, RoundingMode.DOWN);
        BigDecimal fee = amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        JSONArray plan = new JSONArray();
        for (int i = 1; i <= periods; i++) {
            BigDecimal principal = i < periods ? each : amount.subtract(each.multiply(BigDecimal.valueOf(periods - 1)));
            plan.add(new JSONObject(true).fluentPut("id", orderId + "-" + i).fluentPut("period", i)
                    .fluentPut("dueDate", start.plusMonths(i).format(DATE)).fluentPut("principal", yuan(principal))
                    .fluentPut("fee", yuan(fee)).fluentPut("paid", false));
        }
        return plan;
    }

    /** 逾期罚息: 本金 × 日罚息率 × 逾期天数 */
    private static BigDecimal overdue(BackendServer s, JSONObject period) {
        long days = ChronoUnit.DAYS.between(LocalDate.parse(period.getString("dueDate")), s.today());
        if (period.getBooleanValue("paid") || days <= 0) {
            return BigDecimal.ZERO;
        }
        return period.getBigDecimal("principal").multiply(s.seed.getJSONObject("credit").getBigDecimal("overdueDailyRate"))
                .multiply(BigDecimal.valueOf(days)).setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal due(BackendServer s, JSONObject period) {
        return period.getBigDecimal("principal").add(period.getBigDecimal("fee")).add(overdue(s, period));
    }

    /** 计划里的一期, 两种 PlanData 字段都填 */
    private static JSONObject row(BackendServer s, JSONObject period) {
        String due = yuan(due(s, period));
        return new JSONObject(true).fluentPut("currentPeriod", period.getString("period")).fluentPut("currentReimDate", period.get("dueDate"))
                .fluentPut("replayDate", period.get("dueDate")).fluentPut("currentActualAmount", due).fluentPut("eachPeriodAmount", due)
                .fluentPut("currentPrincipal", period.get("principal")).fluentPut("eachLonAmout", period.get("principal"))
                .fluentPut("handlingFee", period.get("fee")).fluentPut("eachPeriodGain", period.get("fee"));
    }

    private static List<JSONObject> unpaid(JSONObject order) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject period : order.getJSONArray("plan").toJavaList(JSONObject.class)) {
            if (!period.getBooleanValue("paid")) {
                list.add(period);
            }
        }
        return list;
    }

    /** 当前应还的期: 已逾期的各期加上第一个未到期的期 */
    private static List<JSONObject> still(BackendServer s, JSONObject order) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject period : unpaid(order)) {
            list.add(period);
            if (!LocalDate.parse(period.getString("dueDate")).isBefore(s.today())) {
                break;
            }
        }
        return list;
    }

    /** 有逾期, 或当前期在 credit.repayAheadDays 天内到期时可以还款 */
    private static boolean canRepay(BackendServer s, List<JSONObject> still) {
        return !still.isEmpty() && (still.size() > 1 || overdue(s, still.get(0)).signum() > 0
                || ChronoUnit.DAYS.between(s.today(), LocalDate.parse(still.get(0).getString("dueDate")))
                <= s.seed.getJSONObject("credit").getIntValue("repayAheadDays"));
    }

    private static long overdueDays(BackendServer s, JSONObject order) {
        List<JSONObject> unpaid = unpaid(order);
        return unpaid.isEmpty() ? 0 : Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(unpaid.get(0).getString("dueDate")), s.today()));
    }

    private static Set<String> ids(List<JSONObject> periods) {
        Set<String> ids = new HashSet<>();
        periods.forEach(period -> ids.add(period.getString("id")));
        return ids;
    }

    /** 借款详情 (OrderData) */
    private static JSONObject detail(BackendServer s, JSONObject order) {
        List<JSONObject> still = still(s, order);
        BigDecimal principal = BigDecimal.ZERO;
        BigDecimal fee = BigDecimal.ZERO;
        BigDecimal late = BigDecimal.ZERO;
        JSONArray stillPeriods = new JSONArray();
        for (JSONObject period : still) {
            principal = principal.add(period.getBigDecimal("principal"));
            fee = fee.add(period.getBigDecimal("fee"));
            late = late.add(overdue(s, period));
            stillPeriods.add(new JSONObject(true).fluentPut("currentStillPeriod", period.getString("period")).fluentPut("orderRepaymentId", period.get("id")));
        }
        BigDecimal repaid = BigDecimal.ZERO;
        for (JSONObject record : order.getJSONArray("records").toJavaList(JSONObject.class)) {
            repaid = repaid.add(record.getBigDecimal("currentActualAmount"));
        }
        JSONArray plan = order.getJSONArray("plan");
        String reimDate = still.isEmpty() ? "" : still.get(still.size() - 1).getString("dueDate");
        JSONObject contract = new JSONObject(true);
        for (JSONObject agreement : list(s.seed, "agreements")) {
            contract.put(agreement.getString("field"), order.getJSONObject("signed").containsKey(agreement.getString("type"))
                    ? agreementUrl(s, order, agreement.getString("type")) : "");
        }
        String orderId = order.getString("orderId");
        return new JSONObject(true).fluentPut("status", order.get("status")).fluentPut("lonAmount", order.get("amount"))
                .fluentPut("gmtCreate", order.get("gmtCreate")).fluentPut("hasRepayAmount", yuan(repaid))
                .fluentPut("currentReimDate", reimDate).fluentPut("currentPrincipal", yuan(principal)).fluentPut("handlingFee", yuan(fee))
                .fluentPut("currentTimeoutAmount", yuan(late)).fluentPut("currentRepaymentAmount", yuan(principal.add(fee).add(late)))
                .fluentPut("stillPeriods", stillPeriods).fluentPut("outstandingPeriods", String.valueOf(unpaid(order).size()))
                .fluentPut("canRepay", canRepay(s, still) ? "1" : "0")
                .fluentPut("remainingDay", reimDate.isEmpty() ? "0" : String.valueOf(Math.max(0, ChronoUnit.DAYS.between(s.today(), LocalDate.parse(reimDate)))))
                .fluentPut("hasRegimentingRecord", String.valueOf(s.reims.values().stream()
                        .anyMatch(r -> orderId.equals(r.get("orderId")) && "2".equals(r.get("status")))))
                .fluentPut("lonContract", contract).fluentPut("lonTerm", new JSONObject(true).fluentPut("startDate", order.get("gmtCreate"))
                        .fluentPut("endDate", plan.getJSONObject(plan.size() - 1).get("dueDate")));
    }

    /** 提前还清 (AdvanceOrder): 剩余本金 + 当期手续费 (其后各期手续费免收) + 罚息 */
    private static JSONObject prepay(BackendServer s, JSONObject order) {
        List<JSONObject> unpaid = unpaid(order);
        BigDecimal principal = BigDecimal.ZERO;
        BigDecimal fees = BigDecimal.ZERO;
        BigDecimal late = BigDecimal.ZERO;
        for (JSONObject period : unpaid) {
            principal = principal.add(period.getBigDecimal("principal"));
            fees = fees.add(period.getBigDecimal("fee"));
            late = late.add(overdue(s, period));
        }
        BigDecimal feeAfter = unpaid.isEmpty() ? BigDecimal.ZERO : unpaid.get(0).getBigDecimal("fee");
        return new JSONObject(true).fluentPut("remainingRepaymentPrincipal", yuan(principal)).fluentPut("handlingFeeAfter", yuan(feeAfter))
                .fluentPut("handlingFeeBefore", yuan(fees)).fluentPut("overdueFee", yuan(late))
                .fluentPut("totalRepayment", yuan(principal.add(feeAfter).add(late)));
    }

    /** 还款成功: 各期记为已还, 记一笔还款记录, 全部还清则结清 */
    private static void settle(BackendServer s, User u, JSONObject reim) {
        reim.put("status", "1");
        for (JSONObject order : u.orders) {
            if (order.get("orderId").equals(reim.get("orderId"))) {
                for (int i = 0; i < order.getJSONArray("plan").size(); i++) {
                    JSONObject period = order.getJSONArray("plan").getJSONObject(i);
                    if (reim.getJSONArray("periods").contains(period.getString("id"))) {
                        period.put("paid", true);
                        period.put("paidAt", s.nowText());
                    }
                }
                order.getJSONArray("records").add(new JSONObject(true).fluentPut("currentActualAmount", reim.get("amount"))
                        .fluentPut("currentSettlementTime", s.nowText()));
                order.put("status", unpaid(order).isEmpty() ? "5" : overdueDays(s, order) > 0 ? "7" : "4");
            }
        }
    }

    private static JSONObject order(User u, JSONObject p) {
        String orderId = required(p, "orderId", "借款订单不存在");
        return u.orders.stream().filter(order -> order.getString("orderId").equals(orderId)).findFirst()
                .orElseThrow(() -> new Refusal("借款订单不存在"));
    }

    private static JSONObject reim(BackendServer s, User u, JSONObject p) {
        JSONObject reim = s.reims.get(required(p, "reimId", "还款记录不存在"));
        if (reim == null || !u.userId.equals(reim.get("userId"))) {
            throw new Refusal("还款记录不存在");
        }
        return reim;
    }

    private static JSONObject goods(BackendServer s, String goodsId) {
        return list(s.seed.getJSONObject("goods"), "items").stream().filter(goods -> goods.getString("id").equals(goodsId)).findFirst()
                .orElseThrow(() -> new Refusal("商品不存在"));
    }

    private static String agreementUrl(BackendServer s, JSONObject order, String type) {
        return s.url() + "h5/agreement.html?orderId=" + order.get("orderId") + "&type=" + type;
    }

    /** 协议正文: 用借款人和订单填上 {realName} {idCard} {phone} {amount} {periods} {rate} {orderId} {date} {card}, 范本留下划线 */
    private static String fill(BackendServer s, String body, User u, JSONObject order) {
        if (order == null) {
            return body.replaceAll("\\{\\w+}", "________");
        }
        String idCard = u.info.getJSONObject("idCard").getString("idCard");
        String card = BackendServer.card(u, order.getString("cardId"), "").getString("cardNumber");
        return body.replace("{realName}", u.status.getString("realName")).replace("{idCard}", idCard.substring(0, 6) + "********" + idCard.substring(14))
                .replace("{phone}", u.phone).replace("{amount}", order.getString("amount")).replace("{periods}", order.getString("periods"))
                .replace("{rate}", new BigDecimal(order.getString("rate")).movePointRight(2).stripTrailingZeros().toPlainString() + "%")
                .replace("{orderId}", order.getString("orderId")).replace("{date}", order.getString("gmtCreate"))
                .replace("{card}", "尾号" + card.substring(card.length() - 4));
    }
}
