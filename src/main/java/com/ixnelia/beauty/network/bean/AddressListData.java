/*
 * A reply bean whose data list holds the user's addresses, each with a nickname, phone and address
 * string.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListData extends BaseBean {

    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    /**
     * Serializable, so one entry can be written with Java serialization. Its fields are filled by
     * fastjson with no setters.
     */
    public static class Bean implements Serializable {

        private String nickName;
        private String phone;
        private String address;

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }
}
