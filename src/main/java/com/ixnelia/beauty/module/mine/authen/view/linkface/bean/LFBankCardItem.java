/*
 * Holds one bank card recognition item for fastjson, binding each getter and setter pair to the
 * snake_case keys valid, digit_count and digit_content.
 */
package com.ixnelia.beauty.module.mine.authen.view.linkface.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class LFBankCardItem {
	private int valid;
	private int digitCount;
	private String digitContent;

	/**
	 * Both accessors carry the same key so reading and writing JSON use one name.
	 */
	@JSONField(name = "valid")
	public int getValid() {
		return valid;
	}

	@JSONField(name = "valid")
	public void setValid(int value) {
		valid = value;
	}

	@JSONField(name = "digit_count")
	public int getDigitCount() {
		return digitCount;
	}

	@JSONField(name = "digit_count")
	public void setDigitCount(int value) {
		digitCount = value;
	}

	@JSONField(name = "digit_content")
	public String getDigitContent() {
		return digitContent;
	}

	@JSONField(name = "digit_content")
	public void setDigitContent(String value) {
		digitContent = value;
	}

}
