/*
 * Wraps a list of strings returned as stored; it is null until the field is assigned.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.util.List;

/**
 * 已上传图片地址
 */
public class PhotoList extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
