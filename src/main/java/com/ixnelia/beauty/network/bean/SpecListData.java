/*
 * Response bean whose data object wraps the list of product specifications, read through getData
 * and then getSpecList.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品规格列表
 */
public class SpecListData extends BaseBean {

    private Bean data;

    public Bean getData() {
        return data;
    }

    /**
     * Holds only specList; a response without data leaves getData returning null.
     */
    public static class Bean implements Serializable {

        private List<SpecListBean> specList;

        public List<SpecListBean> getSpecList() {
            return specList;
        }
    }
}
