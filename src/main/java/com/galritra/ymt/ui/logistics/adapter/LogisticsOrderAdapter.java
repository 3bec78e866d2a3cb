/*
 * Renders each freight order row: waybill code with a pay-type suffix, the amount or a status text
 * in its place, sender and receiver names with a shortened region, the goods count, and a status
 * label. Whether the cancel and pay labels are visible depends on payType, auditStatus, payStatus
 * and thirdExpressPayStatus. Tapping a row opens OrderDetailsActivity and tapping pay opens
 * OrderDetailsPayActivity, both with request code 1111. A confirmed cancel calls the cancel
 * endpoint and then notifyUi on the host interface.
 */
package com.galritra.ymt.ui.logistics.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.logstics.LogisticsLocationListBean;
import com.galritra.ymt.ui.logistics.OrderDetailsActivity;
import com.galritra.ymt.ui.logistics.OrderDetailsPayActivity;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import org.xutils.http.HttpMethod;

import java.util.LinkedHashMap;
import java.util.List;

public class LogisticsOrderAdapter extends LVBaseAdapter<LogisticsLocationListBean> {
	BaseActivity activity;
	/**
	 * Optional; when null, a successful cancel only shows the toast.
	 */
	NotifyUiActivityInterface notifyUiActivityInterface;

	public LogisticsOrderAdapter(BaseActivity activity, List<LogisticsLocationListBean> list, NotifyUiActivityInterface notifyUiActivityInterface) {
		super(activity, list);
		this.activity = activity;
		this.notifyUiActivityInterface = notifyUiActivityInterface;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_logistics_order_list, null);
		}
		TextView tvCode = (TextView) convertView.findViewById(R.id.tvCode);
		TextView tvTotalAmount = (TextView) convertView.findViewById(R.id.tvTotalAmount);
		TextView tvSendGoodsRegion = (TextView) convertView.findViewById(R.id.tvSendGoodsRegion);
		TextView tvSendGoodsName = (TextView) convertView.findViewById(R.id.tvSendGoodsName);
		TextView tvReceiveGoodsRegion = (TextView) convertView.findViewById(R.id.tvReceiveGoodsRegion);
		TextView tvReceiveGoodsName = (TextView) convertView.findViewById(R.id.tvReceiveGoodsName);
		TextView tvAuditStatus = (TextView) convertView.findViewById(R.id.tvAuditStatus);
		TextView tvGoodsNum = (TextView) convertView.findViewById(R.id.tvGoodsNum);
		TextView tvClose = (TextView) convertView.findViewById(R.id.tvClose);
		TextView tvPay = (TextView) convertView.findViewById(R.id.tvPay);
		// payType 1 gets the first suffix; any other value gets the second.
		tvCode.setText("运单号:" + adapterList.get(position).getCode() + "(" + (adapterList.get(position).getPayType() == 1 ? "到付" : "现付") + ")");
		// auditStatus is a non-null string code from "0" to "4"; statuses 0 and 4 show grey text
		// instead of a price, and every other status shows the red formatted total.
		if (adapterList.get(position).getAuditStatus().equals("0")) {
			tvTotalAmount.setTextColor(context.getResources().getColor(R.color.liu6));
			tvTotalAmount.setText("待估价");
		} else if (adapterList.get(position).getAuditStatus().equals("4")) {
			tvTotalAmount.setTextColor(context.getResources().getColor(R.color.liu6));
			tvTotalAmount.setText("已取消");
		} else {
			tvTotalAmount.setTextColor(context.getResources().getColor(R.color.red));
			tvTotalAmount.setText(MoneyUtils.joinMoney(adapterList.get(position).getTotalAmount()));
		}

		tvSendGoodsName.setText(adapterList.get(position).getSendGoodsName());
		// The region must hold at least three space-separated parts, and only the third is shown;
		// for example "A B C D" displays "C".
		tvSendGoodsRegion.setText(adapterList.get(position).getSendGoodsRegion().split(" ")[2]);
		tvReceiveGoodsName.setText(adapterList.get(position).getReceiveGoodsName());
		tvReceiveGoodsRegion.setText(adapterList.get(position).getReceiveGoodsRegion().split(" ")[2]);
		if (adapterList.get(position).getAuditStatus().equals("0")) {
			tvAuditStatus.setText("待确认");
		} else if (adapterList.get(position).getAuditStatus().equals("1")) {
			tvAuditStatus.setText("待发货");
		} else if (adapterList.get(position).getAuditStatus().equals("2")) {
			tvAuditStatus.setText("运输中");
		} else if (adapterList.get(position).getAuditStatus().equals("3")) {
			tvAuditStatus.setText("已签收");
		} else if (adapterList.get(position).getAuditStatus().equals("4")) {
			tvAuditStatus.setText("已取消");
		}
		// The order is identified to the detail screen by its Code; the result returns with
		// request code 1111.
		convertView.setOnClickListener(v -> {
			activity.startActivityForResult(new Intent(activity, OrderDetailsActivity.class).putExtra("Code", adapterList.get(position).getCode()), 1111);
		});
		// For example, payType 1 with status "1" shows cancel and hides pay, while payType 0 with
		// status "2", unpaid and thirdExpressPayStatus true, shows pay and hides cancel.
		if (adapterList.get(position).getPayType() == 1) {//到付
			if (adapterList.get(position).getAuditStatus().equals("0") || adapterList.get(position).getAuditStatus().equals("1")) {
				tvClose.setVisibility(View.VISIBLE);
			} else {
				tvClose.setVisibility(View.GONE);
			}
			// The pay label is never shown for payType 1.
			tvPay.setVisibility(View.GONE);
		} else {//不到付
			if (adapterList.get(position).getAuditStatus().equals("0")) {//待确认
				tvClose.setVisibility(View.VISIBLE);
				tvPay.setVisibility(View.GONE);
			} else if (adapterList.get(position).getAuditStatus().equals("1") || adapterList.get(position).getAuditStatus().equals("2") || adapterList.get(position).getAuditStatus().equals("3")) {//待发货，配送中，已签收
				// Pay becomes visible only for an unpaid order whose thirdExpressPayStatus is
				// true.
				if (adapterList.get(position).isPayStatus()) {
					tvPay.setVisibility(View.GONE);
				} else {
					if (adapterList.get(position).isThirdExpressPayStatus()) {
						tvPay.setVisibility(View.VISIBLE);
					} else {
						tvPay.setVisibility(View.GONE);
					}
					// The listener is attached for every unpaid order in this branch, even when
					// tvPay stays hidden.
					tvPay.setOnClickListener(v -> {
						activity.startActivityForResult(new Intent(activity, OrderDetailsPayActivity.class).putExtra("TotalAmount", adapterList.get(position).getTotalAmount()).putExtra("Code", adapterList.get(position).getCode()), 1111);
					});
				}
				// Status 1 still allows cancelling; once the order is in transit or signed, cancel
				// is hidden.
				if (adapterList.get(position).getAuditStatus().equals("2") || adapterList.get(position).getAuditStatus().equals("3")) {//配送中和已签收
					tvClose.setVisibility(View.GONE);
				} else {
					tvClose.setVisibility(View.VISIBLE);
				}
			} else if (adapterList.get(position).getAuditStatus().equals("4")) {//已取消
				// For cancelled prepaid orders this repeats the label set above and hides both
				// actions.
				tvAuditStatus.setText("已取消");
				tvClose.setVisibility(View.GONE);
				tvPay.setVisibility(View.GONE);
			}
		}
		// Attached on every bind whatever the visibility, but it can only be tapped when tvClose
		// is visible.
		tvClose.setOnClickListener(v -> {
			DialogUtils.twoDialog(activity, "系统提示", "您确定要取消这笔运单吗?", "确认", "取消", new DialogUtils.ButtomCallBack() {
				@Override
				public void left() {
					// The map from createMap carries the order code and a fixed cancel remark as
					// the DELETE parameters.
					LinkedHashMap map = activity.createMap();
					map.put("code", adapterList.get(position).getCode());
					map.put("cancelRemark", "用户取消下单");
					// The local list is left unchanged; on success the adapter only toasts and
					// leaves reloading to notifyUiActivityInterface.
					activity.getNetData(HttpMethod.DELETE, "api/v3/FreightOrder/CancelOrder", map, new MyRequestCallBack() {
						@Override
						public void succeed(String s) {
							LogisticsOrderAdapter.this.toast("操作成功");
							if (notifyUiActivityInterface != null) {
								notifyUiActivityInterface.notifyUi();
							}
						}
					}, null, false);
				}

				@Override
				public void min() {

				}

				@Override
				public void right() {

				}
			});
		});
		// goodsNum is concatenated as-is into the count label.
		tvGoodsNum.setText("计" + adapterList.get(position).getGoodsNum() + "件商品");
		return convertView;
	}

	public interface NotifyUiActivityInterface {
		void notifyUi();
	}
}
