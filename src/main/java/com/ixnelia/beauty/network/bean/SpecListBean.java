/*
 * Read-only product specification with an id, a spec text, a String price and an int saleState.
 */
package com.ixnelia.beauty.network.bean;

import java.io.Serializable;

/**
 * 商品规格，saleState 为 0 时已售罄
 */
public class SpecListBean implements Serializable {

    private String id;
    private String spec;
    private String price;
    /**
     * An int that callers compare against 0, as the class comment states.
     */
    private int saleState;

    public String getId() {
        return id;
    }

    public String getSpec() {
        return spec;
    }

    public String getPrice() {
        return price;
    }

    public int getSaleState() {
        return saleState;
    }
}
