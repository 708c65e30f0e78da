/*
 * Wraps a UserStaticBean as the data payload of a BaseBean reply.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

public class UserStaticData extends BaseBean
{
    /**
     * Null when the reply carries no payload, so callers must check before reading any status.
     */
    private UserStaticBean data;

    public UserStaticBean getData()
    {
        return data;
    }

    public void setData(UserStaticBean data)
    {
        this.data = data;
    }

}
