/*
 * Renders the answer options of one question as tags in a FlowLayout and tracks a single selected
 * option. getView inflates each option, adds margins that spread two or three options across the
 * screen, and styles each tag as selected or default by comparing its position with selectedIndex.
 * A tap goes through selectOption, which updates the index, reports the option and optionType to
 * the listener, and calls notifyDataChanged so the tags are drawn again with the new styling.
 */
package com.ixnelia.beauty.module.mine.authen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.util.DensityUtil;
import com.ixnelia.beauty.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 说明：风险问题选项的adapter
 */
public class RiskOptionAdapter extends TagAdapter<String> {

	private LayoutInflater inflater;
	
	private OnOptionSelectedListener listener;
	
	private Context context;

	private int selectedIndex;//当前选择的选项索引
	
	private int optionCount;//选项的个数
	
	private int optionType;//此时选项所属的问题的类型，在onOptionSelected中回调
	
	public RiskOptionAdapter(Context context, List<String> datas, int selectType, int indexSelect) {
		super(datas);
		this.context = context;
		optionCount = datas.size();
		optionType = selectType;
		selectedIndex = indexSelect;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(FlowLayout parent, final int position, final String option) {
		View convertView = inflater.inflate(R.layout.item_risk_option, parent, false);
		final TextView optionView = convertView.findViewById(R.id.tv_item_option);
		optionView.setText(option);
		
		// With two options, only the first gets margins. Example: on a 1080px screen where 106dp
		// is 318px and 43dp is 129px, the left margin is (1080 - 636 - 129) / 2 = 157, with a
		// 129px gap before the second option.
		if(optionCount == 2 && position == 0){
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) optionView.getLayoutParams();
			// The item layout must give optionView RelativeLayout params, or this cast fails.
			params.leftMargin = (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 106.0F) * 2 - DensityUtil.dp2px(context, 43.0F))/2;
			params.rightMargin = DensityUtil.dp2px(context, 43.0F);
			optionView.setLayoutParams(params);
		}
		if(optionCount == 3){
			// With three options, each gets the same left margin; on that screen it is (1080 - 3 *
			// 318) / 4 = 31 after integer division.
			int leftPadding = (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 106.0F) * 3)/4;
			
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) optionView.getLayoutParams();
			params.leftMargin = leftPadding;
			optionView.setLayoutParams(params);
		}
		// An indexSelect that matches no position leaves every option in the default style.
		if(selectedIndex == position) {
			optionView.setTextColor(context.getResources().getColor(R.color.white));
			optionView.setBackgroundResource(R.drawable.round_risk_option_select);
		} else {
			optionView.setTextColor(context.getResources().getColor(R.color.c_999999));
			optionView.setBackgroundResource(R.drawable.round_risk_option_default);
		}
		optionView.setOnClickListener(view -> selectOption(position,option,view));
		
		return convertView;
	}
	
	/**
	 * 说明：选中此选项
	 * @param position
	 * @param option
	 * @param view
	 */
	private void selectOption(int position, String option, View view) {
		
		// Tapping the option that is already selected, or tapping while no listener passes the
		// check, changes nothing.
		if(selectedIndex != position && StringUtils.isNotNull(listener)){
			selectedIndex = position;
			listener.onOptionSelected(option,optionType);
			//刷新选项的选中状态
			notifyDataChanged();
		}
	}
	
	public void setOnOptionSelectedListener(OnOptionSelectedListener listener){
		this.listener = listener;
	}
	
	public interface OnOptionSelectedListener{
		/**
		 * 选项列表中的条目被点击时调用
		 * @param option
		 */
		public void onOptionSelected(String option,int type);
	}
}
