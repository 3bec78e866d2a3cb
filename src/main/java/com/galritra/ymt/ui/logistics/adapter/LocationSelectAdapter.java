/*
 * Shows saved addresses with name, phone and region, and changes how rows behave based on the
 * isEdit flag set through notifyDataSetChanged(boolean, String). In edit mode a tap flips the
 * bean's select flag and redraws the list. Otherwise a tap hands the bean and the stored type back
 * to the host activity as result -1 (RESULT_OK), and finishes the activity when resultFinish is
 * set. A long press copies a three-line contact text. The edit label opens EditLogisticsActivity
 * with request code 1111. Delete asks for confirmation, calls the delete endpoint with the row id,
 * then asks the CallBack to reload.
 */
package com.galritra.ymt.ui.logistics.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.logstics.LogisticsLocationListBean;
import com.galritra.ymt.ui.logistics.EditLogisticsActivity;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import org.xutils.http.HttpMethod;

import java.io.Serializable;
import java.util.List;

public class LocationSelectAdapter extends LVBaseAdapter<LogisticsLocationListBean> {
	/**
	 * May be null, in which case a successful delete shows the toast but triggers no reload.
	 */
	CallBack callBack;
	boolean isEdit;
	BaseActivity activity;
	/**
	 * Set only through notifyDataSetChanged(boolean, String); until then it is null and is passed
	 * on as a null extra.
	 */
	String type;
	boolean resultFinish;

	public LocationSelectAdapter(BaseActivity activity, List<LogisticsLocationListBean> list, CallBack callBack, boolean resultFinish) {
		super(activity, list);
		this.callBack = callBack;
		this.activity = activity;
		this.resultFinish = resultFinish;
	}

	/**
	 * Use this overload to switch modes; the plain notifyDataSetChanged() used by the select
	 * toggle keeps the current isEdit and type.
	 */
	public void notifyDataSetChanged(boolean isEdit, String type) {
		this.isEdit = isEdit;
		this.type = type;
		super.notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// There is no view holder, so every bind repeats the lookups and listeners; both branches
		// set visibility and a click listener so a recycled row never keeps the other mode's
		// behaviour.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_logistics_list_select, null);
		}
		ImageView ivSelect = (ImageView) convertView.findViewById(R.id.ivSelect);
		TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
		TextView tvPhone = (TextView) convertView.findViewById(R.id.tvPhone);
		TextView tvRegion = (TextView) convertView.findViewById(R.id.tvRegion);
		TextView tvEdit = (TextView) convertView.findViewById(R.id.tvEdit);
		TextView tvDelete = (TextView) convertView.findViewById(R.id.tvDelete);
		tvName.setText(adapterList.get(position).getName());
		tvPhone.setText(adapterList.get(position).getPhone());
		tvRegion.setText(adapterList.get(position).getRegion());
		if (isEdit) {
			ivSelect.setVisibility(View.VISIBLE);
			if (adapterList.get(position).isSelect()) {
				ivSelect.setImageResource(R.mipmap.icon_order_select_y);
			} else {
				ivSelect.setImageResource(R.mipmap.icon_order_select_n);
			}
			convertView.setOnClickListener(v -> {
				// Mutates the bean inside adapterList itself, so the selection survives scrolling
				// and is visible to whoever owns the list.
				adapterList.get(position).setSelect(!adapterList.get(position).isSelect());
				notifyDataSetChanged();
			});
		} else {
			ivSelect.setVisibility(View.GONE);
			convertView.setOnClickListener(v -> {
				Intent intent = new Intent();
				// The cast requires the bean to be Serializable; the receiver reads it back under
				// the key LogisticsLocationListBean.
				intent.putExtra("LogisticsLocationListBean", (Serializable) adapterList.get(position));
				intent.putExtra("type", type);
				activity.setResult(-1, intent);
				if (resultFinish) {
					activity.finish();
				}
			});
		}
		//复制
		convertView.setOnLongClickListener(v -> {
			StringBuffer buffer = new StringBuffer()
					.append("联系人:" + adapterList.get(position).getName() + "\n")
					.append("联系电话:" + adapterList.get(position).getPhone() + "\n")
					.append("联系地址:" + adapterList.get(position).getRegion());
			activity.copyStrToSystem(buffer.toString(), false);
			// Returning true consumes the long press so the click does not also fire.
			return true;
		});
		tvEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The edit result reaches the host activity's onActivityResult with request code
				// 1111; the adapter does not refresh itself here.
				activity.startActivityForResult(new Intent(activity, EditLogisticsActivity.class).putExtra("type", type).putExtra("id", adapterList.get(position).getId()), 1111);
			}
		});
		tvDelete.setOnClickListener(v -> {
			// Only left() does anything; min() and right() are empty, so any other choice just
			// closes the dialog.
			DialogUtils.twoDialog(activity, "系统提示", "您确定要删除这个地址吗？删除后无法恢复", "确认", "取消", new DialogUtils.ButtomCallBack() {
				@Override
				public void left() {
					String[] ss = {adapterList.get(position).getId()};
					activity.getNetData(HttpMethod.DELETE, "api/v3/CompanyAddress/Delete", new MyRequestCallBack() {
						@Override
						public void succeed(String s) {
							// The row is not removed locally; the list changes only when the
							// callback owner reloads the data.
							LocationSelectAdapter.this.toast("删除成功");
							if (callBack != null) {
								callBack.refreshData();
							}
						}
					}, ss);
				}

				@Override
				public void min() {

				}

				@Override
				public void right() {

				}
			});
		});
		return convertView;
	}

	public interface CallBack {
		void refreshData();
	}
}
