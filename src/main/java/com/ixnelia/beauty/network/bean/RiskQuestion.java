/*
 * Response bean for the risk questionnaire. data wraps a list of RiskCheckItemVo, each with an id,
 * a name, a number, the option strings and myOption. None of these values has a setter, so the
 * question list is read-only once parsed.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 风险评估问卷
 */
public class RiskQuestion extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Wrapper between the response and the question list; getData can be null when the response
     * carries no data.
     */
    public static class DataBean implements Serializable {

        private List<RiskCheckItemVo> riskCheckItemVoList;

        public List<RiskCheckItemVo> getRiskCheckItemVoList() {
            return riskCheckItemVoList;
        }
    }

    /**
     * One question as received; itemOption holds its option strings in the order parsed.
     */
    public static class RiskCheckItemVo implements Serializable {

        private int itemId;
        private String itemName;
        private int itemNum;
        private List<String> itemOption;
        /**
         * Has a getter but no setter, so only the response can fill it.
         */
        private String myOption;

        public int getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public int getItemNum() {
            return itemNum;
        }

        public List<String> getItemOption() {
            return itemOption;
        }

        public String getMyOption() {
            return myOption;
        }
    }
}
