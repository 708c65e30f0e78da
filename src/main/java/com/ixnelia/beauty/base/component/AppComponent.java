/*
 * Hands the BeautyApi service to whatever receives the component, such as the inject hooks.
 */
package com.ixnelia.beauty.base.component;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * 一个基类的注入器
 */
public interface AppComponent {

    BeautyApi getApiService();

}
