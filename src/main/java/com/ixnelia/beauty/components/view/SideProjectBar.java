package com.ixnelia.beauty.components.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 项目列表的字母索引条，与通讯录的 SideBar 相同，显示 A-Z 和 #。
 */
public class SideProjectBar extends SideBar {

    public SideProjectBar(Context context) {
        super(context);
    }

    public SideProjectBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
