/*
 * Supplies one GoodsTypeFragment per goods category to a ViewPager, with the category name as the
 * page title. fragments and types are matched by index. setFragments must be called before the
 * pager asks for a count or an item, because fragments starts null.
 */
package com.ixnelia.beauty.module.goods.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixnelia.beauty.module.goods.fragment.GoodsTypeFragment;
import com.ixnelia.beauty.network.bean.GoodsType;

import java.util.List;

public class GoodsTypePagerAdapter extends FragmentPagerAdapter {

    private List<GoodsTypeFragment> fragments;

    private List<GoodsType.Bean> types;

    public GoodsTypePagerAdapter(FragmentManager fm, List<GoodsType.Bean> list) {
        super(fm);
        types = list;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // types needs at least as many entries as fragments, since the count comes from fragments.
        return types.get(position).getClassifyName();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setFragments(List<GoodsTypeFragment> list) {
        fragments = list;
    }


}
