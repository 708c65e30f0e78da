// Stand-in for MZBanner (com.zhouwei.mzbanner.holder.MZHolderCreator): makes one view holder for each banner page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
