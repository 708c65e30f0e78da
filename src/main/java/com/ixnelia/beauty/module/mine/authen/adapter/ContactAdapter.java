/*
 * Feeds an AdapterView with contact rows grouped under letter headers. setData copies the given
 * contacts into the adapter's own list and refreshes the view. getView binds the name and phone,
 * derives each contact's sort letter with CharacterParser and stores it, then uses
 * getSectionForPosition and getPositionForSection so a header shows only on the first row of each
 * letter. A row tap reaches the OnContactClickListener only when CommonUtils.isMobilePhone accepts
 * the phone; otherwise a toast is shown.
 */
package com.ixnelia.beauty.module.mine.authen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.mine.authen.view.sort.CharacterParser;
import com.ixnelia.beauty.network.bean.MyContact;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：通讯录适配器
 */
public class ContactAdapter extends BaseAdapter implements SectionIndexer {
	
	private List<MyContact> contacts = new ArrayList<MyContact>();
	
	private OnContactClickListener listener;
	
	private Context context;
	
	private CharacterParser characterParser = new CharacterParser();
	
	public ContactAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 填充数据
	 * @param data
	 */
	public void setData(List<MyContact> data){
		// A null list leaves the current rows as they are, though notifyDataSetChanged still runs.
		if (data != null) {
			contacts.clear();
			contacts.addAll(data);
		}
		
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Child views are inflated and looked up only for a new row; a recycled row reuses the
		// ViewHolder stored as its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bycontact, null);
			holder.titleView = convertView.findViewById(R.id.tv_title);
			holder.nameView = convertView.findViewById(R.id.tv_name);
			holder.telView = convertView.findViewById(R.id.tv_tel);
			holder.contentLayout = convertView.findViewById(R.id.ly_content);
			holder.endDivider = convertView.findViewById(R.id.v_end);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final MyContact contact = contacts.get(position);
		
		//根据名称拼音转化
        String sign = characterParser.getSortLetters(contact.getName());
        // Stores the sort letter on the contact held in the list, so the section lookups below, and
        // those for later rows, can read it.
        contact.setSortLetters(sign);
		
		//根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        int section2 = getPositionForSection(section);
        // Example: with sort letters A, A, B, position 1 gets section 65, whose first index is 0,
        // so its header is hidden; position 2 gets section 66, whose first index is 2, so header B
        // is shown.
        if(position == section2){
        	holder.titleView.setVisibility(View.VISIBLE);
        	holder.titleView.setText(contact.getSortLetters());
        } else {
        	holder.titleView.setVisibility(View.GONE);
        }
        
        
        String name = contact.getName();
        String tel = contact.getPhone();
		holder.nameView.setText(name);
		holder.telView.setText(tel);
		
		holder.contentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read when the tap happens, so one registered after binding still
				// receives it; contact and position are the ones captured at this bind.
				if(listener != null){
					
					boolean isTel = CommonUtils.isMobilePhone(contact.getPhone());
					if(isTel){
						listener.onContactClick(contact, position);
					} else {
						ToastUtils.getInstance().showToast(context, "此号码不可添加");
					}
					
				}
			}
		});
		return convertView;
	}
	
	public class ViewHolder{
		TextView titleView;//索引标题栏
		TextView nameView;//名称
		TextView telView;//电话号码
		LinearLayout contentLayout;//可点击的整个条目
		View endDivider;//分割线
	}
	
	public void setOnContactClickListener(OnContactClickListener listener){
		this.listener = listener;
	}
	
	public interface OnContactClickListener{
		/**
		 * 通讯录点击监听事件
		 * @param position
		 */
		public void onContactClick(MyContact contact, int position);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getSectionForPosition(int position) {
		// The section is the char code of the first sort letter, so 'B' gives 66; the sort letters
		// must be non-empty.
		return contacts.get(position).getSortLetters().charAt(0);
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
        // Returns the first index whose uppercased first sort letter equals the section code, or
        // -1 if none does; it reads the sort letters of earlier rows, so those must already be
        // set.
        for (int i = 0; i < contacts.size(); i++) {
            String sortStr = contacts.get(i).getSortLetters().toUpperCase();
            int firstChar = sortStr.charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
	}
}
