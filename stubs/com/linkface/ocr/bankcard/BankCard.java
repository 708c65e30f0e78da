// Stand-in for the Linkface OCR SDK (com.linkface.ocr.bankcard.BankCard): the fields read from a bank card, as handed to the scanner by a test or a run.
package com.linkface.ocr.bankcard;

import java.io.Serializable;

public class BankCard implements Serializable {

    private final String number;
    private final String bankName;
    private final String bankIdentificationNumber;
    private final String cardName;
    private final String cardType;

    public BankCard(String number, String bankName, String bankIdentificationNumber, String cardName,
                    String cardType) {
        this.number = number;
        this.bankName = bankName;
        this.bankIdentificationNumber = bankIdentificationNumber;
        this.cardName = cardName;
        this.cardType = cardType;
    }

    public String getNumber() {
        return number;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankIdentificationNumber() {
        return bankIdentificationNumber;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }
}
