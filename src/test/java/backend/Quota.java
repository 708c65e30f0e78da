package backend;

import com.alibaba.fastjson.JSONObject;

import backend.BackendServer.User;

/**
 * Test helper: marks a logged-in user of the backend stand-in as fully verified (all steps, a bound
 * card, partner scanned), and with grant also a granted quota of 5000.00, as the review would leave it.
 */
public final class Quota {

    private Quota() {
    }

    /**
     * All steps verified (a bound card, partner scanned, 8000.00 applied for on a 5000-10000 income),
     * the quota not yet applied for.
     * @return the id of the user's bank card
     */
    public static String verified(BackendServer s, String userId) {
        synchronized (s) {
            User u = s.users.get(userId);
            u.agency = "A1001";
            for (String step : new String[]{"autonymStatus", "ocrStatus", "operatorStatus", "userStatus", "userProjectStatus", "kinsfolkStatus", "bankStatus", "cooperationStatus"}) {
                u.status.put(step, 1);
            }
            u.status.put("realName", "张三");
            u.info.put("idCard", new JSONObject().fluentPut("idCard", "110101199003078515").fluentPut("realName", "张三"));
            u.info.put("project", new JSONObject().fluentPut("applyAmount", "8000"));
            u.info.put("basic", new JSONObject().fluentPut("familyIncome", "5000-10000"));
            u.cards.add(new JSONObject(true).fluentPut("id", "900").fluentPut("cardType", "DC").fluentPut("cardNumber", "6222020200112345678")
                    .fluentPut("bankName", "中国工商银行").fluentPut("isDefault", 1));
            return "900";
        }
    }

    /** @return the id of the user's bank card */
    public static String grant(BackendServer s, String userId) {
        synchronized (s) {
            String cardId = verified(s, userId);
            s.users.get(userId).credit = new JSONObject().fluentPut("state", "11").fluentPut("creditLimit", "5000.00").fluentPut("monthRate", "0.0095")
                    .fluentPut("appliedAt", s.now()).fluentPut("decidedAt", s.now());
            return cardId;
        }
    }
}
