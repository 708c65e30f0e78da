// Stand-in for the app's server, verification part: ID card, liveness, carrier H5, basic info, project, contacts, partner scan and credit-review data.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Refusal;
import backend.BackendServer.User;

import static backend.BackendServer.base64;
import static backend.BackendServer.html;
import static backend.BackendServer.list;
import static backend.BackendServer.money;
import static backend.BackendServer.number;
import static backend.BackendServer.required;
import static backend.BackendServer.validIdCard;

/**
 * 认证各步. 状态值 (UserStaticBean, AuthRouter 读): 0 未认证, 1 已通过, 2 认证中 (运营商报告生成中);
 * operatorStatus -1 为授信过期后运营商报告失效, 需重新授权; cooperationStatus 1 为已扫码绑定合作医院.
 */
final class Verification {

    private Verification() {
    }

    static void register(BackendServer s) {
        // 运营商 H5 会话: sid → userId (getOperatorH5 发出, 提交成功后作废)
        Map<String, String> sessions = new HashMap<>();

        s.on("verifyLinkfaceRealName", true, "身份证认证成功", (p, u) -> {
            String name = required(p, "realName", "请填写姓名");
            String idCard = required(p, "idCard", "请填写身份证号码").toUpperCase();
            if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) {
                throw new Refusal("姓名格式不正确");
            }
            if (!validIdCard(idCard)) {
                throw new Refusal("身份证号码不正确");
            }
            if (!((idCard.charAt(16) - '0') % 2 == 1 ? "1" : "0").equals(p.getString("sex"))) {
                throw new Refusal("性别与身份证号码不符");
            }
            String end = p.getString("validDateEnd") == null ? "" : p.getString("validDateEnd").replaceAll("\\D", "");
            if (end.length() == 8 && LocalDate.parse(end, DateTimeFormatter.BASIC_ISO_DATE).isBefore(s.today())) {
                throw new Refusal("身份证已过期");
            }
            base64(p, "cardTypeFront", "请拍摄身份证正面照");
            base64(p, "cardTypeBack", "请拍摄身份证反面照");
            JSONObject old = u.info.getJSONObject("idCard");
            if (old != null && u.status.getIntValue("ocrStatus") == 1 && !old.getString("idCard").equals(idCard)) {
                throw new Refusal("已完成实名认证，不能更换身份证");
            }
            for (User other : s.users.values()) {
                JSONObject theirs = other.info.getJSONObject("idCard");
                if (other != u && theirs != null && theirs.getString("idCard").equals(idCard)) {
                    throw new Refusal("该身份证已被其他账号认证");
                }
            }
            u.info.put("idCard", new JSONObject(p).fluentPut("idCard", idCard).fluentPut("realName", name));
            u.status.put("autonymStatus", 1);
            u.status.put("realName", name);
            return null;
        });
        s.on("saveFacePhoto", true, "活体照片已上传", (p, u) -> {
            if (u.status.getIntValue("autonymStatus") != 1) {
                throw new Refusal("请先完成身份证认证");
            }
            for (String key : new String[]{"verificationPackage", "verificationPackageFull",
                    "verificationPackageWithFanpaiFull", "highVerificationPackage"}) {
                base64(p, key, "活体照片不完整，请重新检测");
            }
            u.info.put("face", s.nowText());
            return null;
        });
        s.on("checkLivingFace", true, "实人认证成功", (p, u) -> {
            if (u.info.get("face") == null) {
                throw new Refusal("请先完成活体检测");
            }
            base64(p, "protobuf", "活体数据不完整，请重新检测");
            u.status.put("ocrStatus", 1);
            return null;
        });

        s.on("getOperatorH5", true, "成功", (p, u) -> {
            if (u.status.getIntValue("ocrStatus") != 1) {
                throw new Refusal("请先完成实人认证");
            }
            String sid = BackendServer.hex();
            sessions.put(sid, u.userId);
            return new JSONObject().fluentPut("redirectUrl", s.url() + "h5/operator.html?sid=" + sid);
        });
        s.onPage("operator.html", q -> operatorForm(s, sessions, q.get("sid"), q.get("phone"), null));
        s.onPage("operator-submit.html", q -> operatorSubmit(s, sessions, q));

        s.on("saveAllUserInfo", true, "提交成功", (p, u) -> {
            if ("1".equals(p.getString("type"))) {
                saveBasic(s, p, u);
            } else if ("2".equals(p.getString("type"))) {
                saveProject(s, p, u);
            } else {
                throw new Refusal("资料类型不正确");
            }
            return null;
        });
        s.on("findAllProject", false, "成功", (p, u) -> s.seed.getJSONArray("projects"));
        s.on("saveUserContact", true, "提交成功", (p, u) -> {
            // 应用发两位联系人, 各为一个 JSON 对象: contacts 为亲属, society 为社会关系
            JSONObject kinsfolk = object(p.getString("contacts"), "请填写两位紧急联系人");
            JSONObject society = object(p.getString("society"), "请填写两位紧急联系人");
            JSONArray contacts = new JSONArray();
            contacts.add(kinsfolk);
            contacts.add(society);
            for (int i = 0; i < contacts.size(); i++) {
                JSONObject contact = contacts.getJSONObject(i);
                required(contact, "name", "请填写联系人姓名");
                if (contact.getString("relation") == null) {
                    contact.put("relation", contact.getString("relationship"));
                }
                required(contact, "relation", "请选择与联系人的关系");
                String phone = BackendServer.phone(contact.getString("phone"));
                if (phone.equals(u.phone)) {
                    throw new Refusal("紧急联系人不能是本人");
                }
                for (int j = 0; j < i; j++) {
                    if (phone.equals(contacts.getJSONObject(j).getString("phone"))) {
                        throw new Refusal("紧急联系人手机号不能相同");
                    }
                }
            }
            u.info.put("contacts", kinsfolk);
            u.info.put("society", society);
            u.status.put("kinsfolkStatus", 1);
            return null;
        });
        s.on("queryLinkedAddress", false, "成功", (p, u) -> {
            String parent = p.getString("parentCode") == null ? "" : p.getString("parentCode");
            JSONArray children = parent.isEmpty() ? s.seed.getJSONArray("regions") : region(s.seed.getJSONArray("regions"), parent);
            if (children == null) {
                throw new Refusal("地区编码不存在");
            }
            JSONArray list = new JSONArray();
            for (JSONObject each : children.toJavaList(JSONObject.class)) {
                list.add(new JSONObject(true).fluentPut("addressCode", each.getString("code"))
                        .fluentPut("addressName", each.getString("name")).fluentPut("parentCode", parent));
            }
            return list;
        });

        // 扫描合作机构二维码 ({host}agency/<编号>, 应用在后面接上 "/" + userId): 绑定机构, 开一笔授信申请
        s.on("fetchUrl", true, "扫码成功", (p, u) -> {
            JSONObject agency = null;
            for (JSONObject each : list(s.seed, "agencies")) {
                if (each.getString("code").equals(p.getString("agency"))) {
                    agency = each;
                }
            }
            if (agency == null || !u.userId.equals(p.getString("userId"))) {
                throw new Refusal("识别失败，请扫描合作医院的二维码");
            }
            if (agency.getString("code").equals(u.agency)) {
                return null;
            }
            if (u.credit != null) {
                throw new Refusal("当前额度申请尚未结束，不能更换合作医院");
            }
            u.agency = agency.getString("code");
            u.status.put("cooperationStatus", 1);
            u.creditOrders.add(new JSONObject(true).fluentPut("creditId", s.next())
                    .fluentPut("cooperatorName", agency.getString("name")).fluentPut("applyDate", s.today().format(BackendServer.DATE))
                    .fluentPut("name", "").fluentPut("applyAmount", "").fluentPut("answers", new JSONObject()).fluentPut("pages", new JSONObject()).fluentPut("photos", new JSONObject()));
            return null;
        });

        // 授信审核资料: 申请列表、风险测评 (三页)、照片 (17 类, 1-3 类必传, 每类最多 5 张)
        s.on("getCreditOrders", true, "成功", (p, u) -> {
            Map<String, JSONArray> groups = new LinkedHashMap<>();
            for (JSONObject order : u.creditOrders) {
                groups.computeIfAbsent(order.getString("cooperatorName"), k -> new JSONArray()).add(new JSONObject(true)
                        .fluentPut("applyAmount", order.get("applyAmount")).fluentPut("applyDate", order.get("applyDate"))
                        .fluentPut("creditId", order.get("creditId")).fluentPut("name", order.get("name")));
            }
            JSONArray list = new JSONArray();
            groups.forEach((name, orders) -> list.add(new JSONObject(true).fluentPut("cooperatorName", name).fluentPut("creditOrderVoList", orders)));
            return new JSONObject().fluentPut("creditCoopVoList", list.isEmpty() ? null : list);
        });
        s.on("getCreditWriteInfo", true, "成功", (p, u) -> {
            JSONObject order = creditOrder(u, p);
            int page = nextPage(order);
            return new JSONObject(true).fluentPut("isPhotoUp", photosDone(s, order) ? 1 : 0)
                    .fluentPut("isWriteEnd", page > 3 ? 1 : 0).fluentPut("writePage", Math.min(page, 3));
        });
        s.on("getRiskCheckItem", true, "成功", (p, u) -> {
            JSONObject answers = creditOrder(u, p).getJSONObject("answers");
            int page = page(s, p);
            JSONArray list = new JSONArray();
            List<JSONObject> questions = questions(s, page);
            for (int i = 0; i < questions.size(); i++) {
                JSONObject q = questions.get(i);
                list.add(new JSONObject(true).fluentPut("itemId", q.get("itemId")).fluentPut("itemName", q.get("itemName"))
                        .fluentPut("itemNum", i + 1).fluentPut("itemOption", q.get("itemOption"))
                        .fluentPut("myOption", answers.getString(q.getString("itemId"))));
            }
            return new JSONObject().fluentPut("riskCheckItemVoList", list);
        });
        s.on("submitRiskCheck", true, "提交成功", (p, u) -> {
            JSONObject order = creditOrder(u, p);
            int page = page(s, p);
            if (page > nextPage(order)) {
                throw new Refusal("请先完成上一页测评");
            }
            JSONArray items = p.getJSONArray("riskCheckItemVoList");
            Map<String, String> given = new HashMap<>();
            for (int i = 0; items != null && i < items.size(); i++) {
                given.put(items.getJSONObject(i).getString("itemId"), items.getJSONObject(i).getString("itemOption"));
            }
            for (JSONObject q : questions(s, page)) {
                String option = given.get(q.getString("itemId"));
                if (option == null) {
                    throw new Refusal("请回答本页全部问题");
                }
                if (!q.getJSONArray("itemOption").contains(option)) {
                    throw new Refusal("答案不在选项中");
                }
            }
            order.getJSONObject("answers").putAll(given);
            order.getJSONObject("pages").put(String.valueOf(page), true);
            return null;
        });
        s.on("getCreditPhotoNum", true, "成功", (p, u) -> {
            JSONObject photos = creditOrder(u, p).getJSONObject("photos");
            JSONObject nums = new JSONObject(true);
            for (int code = 1; code <= 17; code++) {
                JSONArray urls = photos.getJSONArray(String.valueOf(code));
                nums.put("num" + code, urls == null ? 0 : urls.size());
            }
            return nums;
        });
        s.on("getCreditPhotoUrl", true, "成功", (p, u) -> {
            JSONArray urls = creditOrder(u, p).getJSONObject("photos").getJSONArray(String.valueOf(photoCode(p)));
            return urls == null ? new JSONArray() : urls;
        });
        s.on("savePhoto", true, "上传成功", (p, u) -> {
            JSONObject order = creditOrder(u, p);
            int code = photoCode(p);
            JSONArray photos = p.getJSONArray("photoStrList");
            if (photos == null || photos.isEmpty()) {
                throw new Refusal("请选择图片");
            }
            if (photos.size() > 5) {
                throw new Refusal("每类最多上传5张图片");
            }
            JSONArray urls = new JSONArray();
            for (int i = 0; i < photos.size(); i++) {
                String key = "credit-photos/" + order.get("creditId") + "/" + code + "/" + (i + 1) + ".jpg";
                s.objects.put(key, base64(new JSONObject().fluentPut("photo", photos.get(i)), "photo", "图片格式不正确"));
                urls.add(s.secureUrl() + key);
            }
            order.getJSONObject("photos").put(String.valueOf(code), urls);
            return null;
        });
    }

    /** 运营商报告: 提交后 timing.operatorSeconds 秒生成, 状态由 2 (认证中) 变为 1 */
    static void refresh(BackendServer s, User u) {
        if (u.status.getIntValue("operatorStatus") == 2
                && s.now() - u.operatorAt >= s.seed.getJSONObject("timing").getLongValue("operatorSeconds") * 1000) {
            u.status.put("operatorStatus", 1);
        }
    }

    /** 运营商授权页: 本人实名手机号 + 6 位服务密码 */
    private static String operatorForm(BackendServer s, Map<String, String> sessions, String sid, String phone, String error) {
        if (sid == null || !sessions.containsKey(sid)) {
            return html("运营商认证", "<p>链接已失效，请返回重新进入</p>");
        }
        return html("运营商认证", (error == null ? "" : "<p style=\"color:#E02020\">" + error + "</p>")
                + "<form method=\"post\" action=\"operator-submit.html\"><input type=\"hidden\" name=\"sid\" value=\"" + sid + "\">"
                + "<p>手机号<br><input name=\"phone\" type=\"tel\" maxlength=\"11\" value=\"" + (phone == null ? "" : phone.replaceAll("\\D", "")) + "\"></p>"
                + "<p>服务密码<br><input name=\"password\" type=\"password\" maxlength=\"6\"></p>"
                + "<p><button type=\"submit\">授权认证</button></p></form>"
                + "<p style=\"color:#999\">授权后我们将获取您的运营商通话与账单记录，仅用于信用评估。</p>");
    }

    private static String operatorSubmit(BackendServer s, Map<String, String> sessions, Map<String, String> q) {
        String sid = q.get("sid");
        User u = sid == null || !sessions.containsKey(sid) ? null : s.users.get(sessions.get(sid));
        if (u == null) {
            return operatorForm(s, sessions, null, null, null);
        }
        if (!u.phone.equals(q.get("phone"))) {
            return operatorForm(s, sessions, sid, q.get("phone"), "请输入本人实名登记的手机号");
        }
        if (q.get("password") == null || !q.get("password").matches("\\d{6}")) {
            return operatorForm(s, sessions, sid, q.get("phone"), "服务密码为6位数字");
        }
        if (u.credit != null && "12".equals(u.credit.getString("state"))) {
            return operatorForm(s, sessions, sid, q.get("phone"), "授信未通过，请在锁定期满后重新申请");
        }
        sessions.remove(sid);
        u.status.put("operatorStatus", 2);
        u.operatorAt = s.now();
        // 重新授权运营商即重新申请授信 (授信过期后由借款页引导到这里)
        u.credit = null;
        return html("运营商认证", "<p>授权已提交，运营商报告生成中</p><script>window.wx && window.wx.actionFromJs(1);</script>");
    }

    /** 基本信息 (type 1): 选项须在 seed.basicOptions 里; 已婚须填配偶; 有工作须填单位 */
    private static void saveBasic(BackendServer s, JSONObject p, User u) {
        required(p, "userAddress", "请填写居住地址");
        required(p, "gpsAddress", "未获取到定位地址");
        JSONObject options = s.seed.getJSONObject("basicOptions");
        for (String key : options.keySet()) {
            if (!options.getJSONObject(key).getJSONArray("options").contains(p.getString(key))) {
                throw new Refusal("请选择" + options.getJSONObject(key).getString("name"));
            }
        }
        if ("已婚".equals(p.getString("maritalStatus"))) {
            required(p, "spouseName", "请填写配偶姓名");
            if (BackendServer.phone(p.getString("spousePhone")).equals(u.phone)) {
                throw new Refusal("配偶手机号不能是本人手机号");
            }
            String spouseId = p.getString("spouseIdCard");
            if (spouseId != null && !spouseId.isEmpty() && !validIdCard(spouseId)) {
                throw new Refusal("配偶身份证号码不正确");
            }
        }
        if (!s.seed.getJSONArray("jobless").contains(p.getString("workStatus"))) {
            required(p, "company", "请填写工作单位");
            required(p, "company_address", "请填写工作地址");
        }
        if (!required(p, "mailbox", "请填写联系邮箱").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            throw new Refusal("邮箱格式不正确");
        }
        u.info.put("basic", p);
        u.status.put("userStatus", 1);
    }

    /** 项目信息 (type 2): 项目须在 seed.projects 里, 指导价与项目价格一致, 申请金额在 credit.minApply 与指导价之间 */
    private static void saveProject(BackendServer s, JSONObject p, User u) {
        String label = required(p, "beautyProject", "请选择美容项目");
        JSONObject project = null;
        for (JSONObject group : list(s.seed, "projects")) {
            for (JSONObject each : list(group, "projectInfos")) {
                if ((group.getString("name") + "/" + each.getString("name")).replace(" ", "").equals(label)) {
                    project = each;
                }
            }
        }
        if (project == null) {
            throw new Refusal("美容项目不存在");
        }
        if (money(required(p, "guide_price", "缺少项目指导价"), "项目指导价不正确").compareTo(project.getBigDecimal("price")) != 0) {
            throw new Refusal("项目指导价不正确");
        }
        BigDecimal amount = money(required(p, "applyAmountStr", "请填写申请金额"), "申请金额格式不正确");
        if (amount.compareTo(s.seed.getJSONObject("credit").getBigDecimal("minApply")) < 0) {
            throw new Refusal("申请金额不能低于" + s.seed.getJSONObject("credit").getString("minApply") + "元");
        }
        if (amount.compareTo(project.getBigDecimal("price")) > 0) {
            throw new Refusal("申请金额不能超过项目指导价");
        }
        u.info.put("project", new JSONObject(p).fluentPut("applyAmount", BackendServer.yuan(amount)));
        u.status.put("userProjectStatus", 1);
        if (u.credit == null && !u.creditOrders.isEmpty()) {
            JSONObject order = u.creditOrders.get(u.creditOrders.size() - 1);
            order.put("name", label);
            order.put("applyAmount", BackendServer.yuan(amount));
        }
    }

    private static JSONObject object(String text, String msg) {
        try {
            JSONObject object = JSON.parseObject(text);
            if (object == null) {
                throw new Refusal(msg);
            }
            return object;
        } catch (RuntimeException e) {
            throw new Refusal(msg);
        }
    }

    /** 在地区树里找 code 的下级 (叶子为空列表), 找不到为 null */
    private static JSONArray region(JSONArray nodes, String code) {
        for (JSONObject node : nodes.toJavaList(JSONObject.class)) {
            JSONArray children = node.getJSONArray("children") == null ? new JSONArray() : node.getJSONArray("children");
            if (node.getString("code").equals(code)) {
                return children;
            }
            JSONArray found = region(children, code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JSONObject creditOrder(User u, JSONObject p) {
        int creditId = number(p, "creditId", "授信申请不存在");
        for (JSONObject order : u.creditOrders) {
            if (order.getIntValue("creditId") == creditId) {
                return order;
            }
        }
        throw new Refusal("授信申请不存在");
    }

    private static int page(BackendServer s, JSONObject p) {
        int page = number(p, "itemCode", "测评页码不正确");
        if (page < 1 || page > s.seed.getJSONArray("riskQuestions").size()) {
            throw new Refusal("测评页码不正确");
        }
        return page;
    }

    private static List<JSONObject> questions(BackendServer s, int page) {
        return s.seed.getJSONArray("riskQuestions").getJSONArray(page - 1).toJavaList(JSONObject.class);
    }

    /** 第一页未提交的测评页 (三页都交了为 4) */
    private static int nextPage(JSONObject order) {
        int page = 1;
        while (order.getJSONObject("pages").containsKey(String.valueOf(page))) {
            page++;
        }
        return page;
    }

    private static boolean photosDone(BackendServer s, JSONObject order) {
        for (Object code : s.seed.getJSONArray("requiredPhotoCodes")) {
            if (!order.getJSONObject("photos").containsKey(String.valueOf(code))) {
                return false;
            }
        }
        return true;
    }

    private static int photoCode(JSONObject p) {
        int code = number(p, "photoCode", "照片类别不正确");
        if (code < 1 || code > 17) {
            throw new Refusal("照片类别不正确");
        }
        return code;
    }
}
