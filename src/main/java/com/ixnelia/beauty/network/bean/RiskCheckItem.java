/*
 * Mutable pair of an item id and a chosen option, filled by the caller through setters, unlike the
 * response beans.
 */
package com.ixnelia.beauty.network.bean;

/**
 * 风险评估的一道答题，随请求提交
 */
public class RiskCheckItem {

    private int itemId;
    private String itemOption;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemOption() {
        return itemOption;
    }

    public void setItemOption(String itemOption) {
        this.itemOption = itemOption;
    }

    /**
     * 参与签名时的写法：itemId:itemOption
     */
    @Override
    public String toString() {
        // For example, itemId 3 with option "B" gives "3:B"; an option never set gives "3:null".
        return itemId + ":" + itemOption;
    }
}
