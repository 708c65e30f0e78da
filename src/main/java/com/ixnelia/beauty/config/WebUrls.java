package com.ixnelia.beauty.config;

/**
 * H5页面地址，都在 ApiUrls.apiHost 下
 */
public class WebUrls {

    /**
     * 线下还款
     */
    public static String underLineUrl = ApiUrls.apiHost + "h5/underLineRepayment.html";

    /**
     * 授权扣款委托书
     */
    public static String withholdUrl = ApiUrls.apiHost + "h5/withholdAgreement.html";

    /**
     * 用户服务协议
     */
    public static String USER_AGREEMENT_URL = ApiUrls.apiHost + "h5/userAgreement.html";

    /**
     * 信息授权协议
     */
    public static String INFO_AUTH_AGREEMENT_URL = ApiUrls.apiHost + "h5/infoAuthAgreement.html";

    /**
     * 个人借款合同
     */
    public static String individualLoanContractUrl = ApiUrls.apiHost + "h5/individualLoanContract.html";

    /**
     * 收款账户确认函
     */
    public static String confirmationLetterUrl = ApiUrls.apiHost + "h5/confirmationLetter.html";

    /**
     * 债权转让通知书
     */
    public static String assignmentOfClaimsUrl = ApiUrls.apiHost + "h5/assignmentOfClaims.html";
}
