/*
 * Holds a list of classification entries, each pairing a display name with a number kept as a
 * string.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类
 */
public class GoodsType extends BaseBean {

    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public static class Bean implements Serializable {

        private String classifyName;
        /**
         * classifyNo is a string, so leading zeros survive and comparisons are by text, not by
         * numeric value.
         */
        private String classifyNo;

        public String getClassifyName() {
            return classifyName;
        }

        public String getClassifyNo() {
            return classifyNo;
        }
    }
}
