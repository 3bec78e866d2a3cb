/*
 * Shows one stock-in document and lets the user approve or reject it. addListener reads the
 * document code from the launching intent, then getDetails sends two GET requests with the same
 * parameters: one fills the header fields and records warehousingType, and the other fills the
 * goods list through CommodityAdapter. Both confirm buttons go through postData, which needs
 * warehousingType to choose the review endpoint, so it sends nothing until the header response has
 * arrived. After a successful review the activity returns result -1 and closes.
 */
package com.galritra.ymt.ui.store.in;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.PurchaseCommodityBean;
import com.galritra.ymt.bean.StoreInDetailsBean;
import com.galritra.ymt.databinding.ActivityStoreInDetailsBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.utils.TimeUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;

public class StoreInDetailsActivity extends BaseActivity<ActivityStoreInDetailsBinding> {
	/**
	 * Document code from the intent extra "code"; it is sent with both detail requests and put
	 * into the review URL.
	 */
	String code;
	/**
	 * Null until the header response sets it, and postData uses that to refuse early taps.
	 */
	String warehousingType; //单据类型 2：采购入库 3：销售退货入库
	@Override
	protected void addListener() {
		// The header callback ignores the index, so any tap on it closes the page.
		mBind.head.setBack(1, "入库单详情", index -> {
			finish();
		});
		// The code has to be read before getDetails runs, because both requests send it.
		code=getIntent().getStringExtra("code");
		getDetails();
	}

	/**
	 * Read-only row binder for the document's goods. The item layout's copy and edit buttons are
	 * hidden on every row.
	 */
	private class CommodityAdapter extends LVBaseAdapter<PurchaseCommodityBean> {
		public CommodityAdapter(Context mContext, List<PurchaseCommodityBean> adapterList) {
			super(mContext, adapterList);
		}

		@Override
		public View getView(int position, View contentView, ViewGroup viewGroup){
			// A recycled row skips inflation. Every view is bound again below, so no text from the
			// earlier row is left behind.
			if(contentView == null)
				contentView = View.inflate(mActivity, R.layout.item_commodity_list, null);
			ImageView ivImage=contentView.findViewById(R.id.ivImage);
			TextView tvProductName=contentView.findViewById(R.id.tvProductName);
			TextView tvPropertyNameMeasureName=contentView.findViewById(R.id.tvPropertyNameMeasureName);
			TextView tvQuantity=contentView.findViewById(R.id.tvQuantity);
			TextView tvUnitPrice=contentView.findViewById(R.id.tvUnitPrice);
			View ivCopyAdd=contentView.findViewById(R.id.ivCopyAdd);
			View ivEdit=contentView.findViewById(R.id.ivEdit);
			ivCopyAdd.setVisibility(View.GONE);
			ivEdit.setVisibility(View.GONE);

			// The image is center-cropped, then its corners are rounded by 4dp converted to
			// pixels. If loading fails, the empty-goods placeholder is shown.
			RequestOptions options = new RequestOptions()
					.transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4)));
			Glide.with(mActivity).load(adapterList.get(position).ImgUrl).apply(options).
					error(R.mipmap.image_commodity_null).into(ivImage);
			// A non-empty brand is added in brackets: brand "A" and product "Milk" give "[A]Milk".
			// An empty or null brand shows the product name alone.
			tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName())?
					adapterList.get(position).getProductName(): "["+adapterList.get(position).getBrandName()+"]"
					+adapterList.get(position).getProductName());
			// Property and unit are joined with a slash, so "Red" and "Box" give "Red/Box".
			tvPropertyNameMeasureName.setText(adapterList.get(position).getPropertyName()+"/"+adapterList.get(position).getMeasureText());
			tvQuantity.setText("入库"+adapterList.get(position).getNum());
			tvUnitPrice.setText(MoneyUtils.joinMoney(adapterList.get(position).getUnitPrice()));
			return contentView;
		}
	}
	@Event({R.id.tvOne,R.id.tvTwo})
	private void onClick(View v){
		// Each button asks for confirmation first, and only the dialog's right button sends
		// anything. tvOne sends state 1 (stock in) and tvTwo sends state 2 (reject).
		if (v.getId() ==R.id.tvOne ){
			DialogUtils.confirmTwo(mActivity, mBind.head, "您确定入库吗？", false, new DialogUtils.ButtomCallBack() {
				@Override
				public void right() {
					postData(1);
				}

				@Override
				public void left() {

				}

				@Override
				public void min() {

				}
			});

		}else if (v.getId() ==R.id.tvTwo ){
			DialogUtils.confirmTwo(mActivity, mBind.head, "您确定驳回吗？", false, new DialogUtils.ButtomCallBack() {
				@Override
				public void right() {
					postData(2);
				}

				@Override
				public void left() {

				}

				@Override
				public void min() {

				}
			});
		}
	}


	/**
	 * Sends the review as query parameters, with the current time as the approval time. Types "2"
	 * and "26" go to Review, and "3" goes to WarehousingReturnReview with lower-case parameter
	 * names. Any other type sends nothing.
	 */
	private void postData(long state){
		// warehousingType is set only by the header response, so a tap before that response
		// arrives gets a wait message instead.
		if (TextUtils.isEmpty(warehousingType)){
			toast("请稍等获取详情数据");
			return;
		}
		LinkedHashMap<String ,String >map =createMap();
		if (warehousingType.equals("2")||warehousingType.equals("26")) {
			getNetDataPost("api/Warehousing/Review?Code="+code+"&State="+state+"&AuditAdoptTime="+TimeUtils.getTime(System.currentTimeMillis()),map, new MyRequestCallBack() {
				@Override
				public void succeed(String result) {
					// The result is set when the dialog is dismissed, so the list screen that
					// opened this page reloads after the user closes the dialog.
					DialogUtils.singleDialog(mActivity, "系统提示", "操作成功", "关闭", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialogInterface) {
							setResult(-1);
							finish();
						}
					});
				}
			},null);

		}else if (warehousingType.equals("3")){
			getNetDataPost("api/Warehousing/WarehousingReturnReview?code="+code+"&auditStatus="+state+"&auditAdoptTime="+TimeUtils.getTime(System.currentTimeMillis()),map, new MyRequestCallBack() {
				@Override
				public void succeed(String result) {
					DialogUtils.singleDialog(mActivity, "系统提示", "操作成功", "关闭", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialogInterface) {
							setResult(-1);
							finish();
						}
					});
				}
			},null);

		}

	}

	/**
	 * Both requests share one map that holds type "2" and the code under two keys. Their responses
	 * arrive independently, so the header and the goods list can fill in either order.
	 */
	private void getDetails(){
		Map<String, String> map = createMap();
		map.put("type","2");
		map.put("Code",code);
		map.put("WarehousingCode",code);
		getNetDataGet("api/Warehousing/GetDetail", map, new MyRequestCallBack() {
			@Override
			public void succeed(String result) {
				StoreInDetailsBean bean= JsonUtils.parseJson(result, StoreInDetailsBean.class).getResponse();

				// Only types "2" and "3" get a title; any other type leaves the label as it was.
				if (bean.getWarehousingType().equals("2")){
					mBind.ivAuditStatusMsg.setText("采购入库单");
				}else if (bean.getWarehousingType().equals("3")){
					mBind.ivAuditStatusMsg.setText("销售退货入库单");
				}

				// Status "0" shows the approve/reject bar, and "1" shows the stocked-in icon and
				// hides the bar. Any other value hides both the bar and the icon.
				if (bean.getAuditStatus().equals("0")){
					mBind.ivAuditStatus.setImageResource(R.mipmap.icon_weiruku);
					mBind.llAuditStatus.setVisibility(View.VISIBLE);
				}else if (bean.getAuditStatus().equals("1")){
					mBind.ivAuditStatus.setImageResource(R.mipmap.icon_yiruku);
					mBind.llAuditStatus.setVisibility(View.GONE);
				}else {
					mBind.llAuditStatus.setVisibility(View.GONE);
					mBind.ivAuditStatus.setVisibility(View.GONE);

				}
				mBind.tvCode.setText("入库单号:"+bean.getCode());
				mBind.tvCustomerName.setText(Html.fromHtml("往来单位:<b>"+checkStr(bean.getCustomerName())+"</b>"));
				mBind.tvWarehouseName.setText("入库仓库:"+bean.getWarehouseName());
				mBind.tvCreateTime.setText("创建时间:"+bean.getCreateTime());
				mBind.tvDescription.setText("单据摘要:"+(TextUtils.isEmpty(bean.getDescription())?"":bean.getDescription()));
				mBind.tvPurchaseCode.setText("关联单据:"+ checkStr(bean.getPurchaseCode()));
				// Set only after the header fields are filled; from this point postData can send.
				warehousingType=bean.getWarehousingType();
				mBind.tvProductCount.setText(Html.fromHtml("<font color='#333333'>入库数量:</font>"
						+"<font color='#333333'>"+bean.getProductCount()+"</font>"));
				mBind.tvTotalAmount.setText(Html.fromHtml("<font color='#333333'>入库金额:</font>"
						+"<font color='#E55353'>"+ MoneyUtils.joinMoney(bean.getTotalAmount())+"</font>"));
			}
		});
		getNetDataGet("api/WarehousingDetail/Get", map, new MyRequestCallBack() {
			@Override
			public void succeed(String result) {
				// Rows are parsed with the nested StoreInDetailsCommodity type, whose response is
				// the PurchaseCommodityBean list. A new adapter is set on each response.
				List<PurchaseCommodityBean> list= JsonUtils.parseJson(result, StoreInDetailsBean.StoreInDetailsCommodity.class).getResponse();
				mBind.nslv.setAdapter(new CommodityAdapter(mActivity,list));
			}
		});
	}


}
