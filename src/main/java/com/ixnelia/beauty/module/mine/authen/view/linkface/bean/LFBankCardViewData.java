/*
 * Carries the result of one bank card scan: the card number, bank and card names, the card type,
 * and position arrays for the digits and the number area. It is Serializable, and a private Parcel
 * constructor reads the text fields and then three int arrays in a fixed order.
 */
package com.ixnelia.beauty.module.mine.authen.view.linkface.bean;

import android.os.Parcel;

import java.io.Serializable;
import java.util.UUID;

public class LFBankCardViewData implements Serializable {

	private String number;
	private String bankNameString;
	private String bankIDString;
	private String cardNameString;
	private String cardTypeString;
    int[] xoff;
    int yoff;
	private int[] digitsPos;

	private int[] numRectPos;
    
    private int[] gapIndex;
    
    String scanId;

	/**
	 * Each instance gets a fresh random scanId and a 16-slot xoff array.
	 */
	public LFBankCardViewData() {
		super();
		xoff = new int[16];
		scanId = UUID.randomUUID().toString();
	}

	/**
	 * Reads number, bank name, bank id, card name, card type, digitsPos, numRectPos and gapIndex
	 * in that order, which must match how the parcel was written. xoff, yoff, scanId and flipped
	 * are not read, so here xoff and scanId stay null.
	 */
	private LFBankCardViewData(Parcel in) {
		super();
		number = in.readString();
		bankNameString = in.readString();
		bankIDString = in.readString();
		cardNameString = in.readString();
		cardTypeString = in.readString();
		digitsPos = in.createIntArray();
		numRectPos = in.createIntArray();
		gapIndex = in.createIntArray();
	}
	
	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getBankName() {
		return bankNameString;
	}

	public void setBankName(String bankNameString) {
		this.bankNameString = bankNameString;
	}

	public String getBankIdentificationNumber() {
		return bankIDString;
	}

	public void setBankID(String bankIDString) {
		this.bankIDString = bankIDString;
	}

	public String getCardName() {
		return cardNameString;
	}

	public void setCardName(String cardNameString) {
		this.cardNameString = cardNameString;
	}

	public String getCardType() {
		return cardTypeString;
	}

	public void setCardType(String cardTypeString) {
		this.cardTypeString = cardTypeString;
	}

	public int[] getDigitsPos() {
		return digitsPos;
	}

	public void setDigitsPos(int[] digitsPos) {
		this.digitsPos = digitsPos;
	}

	public int[] getNumRectPos() {
		return numRectPos;
	}

	public void setNumRectPos(int[] numRectPos) {
		this.numRectPos = numRectPos;
	}
	
	private int[] getGapIndex() {
		return gapIndex;
	}

	public void setGapIndex(int[] gapIndex) {
		this.gapIndex = gapIndex;
	}

	boolean flipped = false;


}
