/*
 * Read-only entry of one address level with a code and a name; with no setters or constructor,
 * only deserialization fills it.
 */
package com.ixnelia.beauty.network.bean;

import java.io.Serializable;

/**
 * 一级地址（省、市、区或街道）：addressCode 作为下一级的 parentCode
 */
public class QueryLinkedAddressBean implements Serializable {

    private String addressCode;
    private String addressName;

    public String getAddressCode() {
        return addressCode;
    }

    public String getAddressName() {
        return addressName;
    }
}
