/*
 * A single bank card as parsed from a reply: IDs, number, bank name, image URLs and a default
 * flag, all read-only through getters.
 */
package com.ixnelia.beauty.network.bean;

import java.io.Serializable;

/**
 * 银行卡
 */
public class BankCardBean implements Serializable {

    private String id;
    private String cardType;
    private String cardNumber;
    private String bankName;
    private String logoUrl;
    private String bgUrl;
    /**
     * isDefault is an int with no meaning defined here; if the key is missing from the reply it
     * stays 0.
     */
    private int isDefault;

    public String getId() {
        return id;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
