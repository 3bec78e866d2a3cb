/*
 * Lists stock-in documents in two tabs, status "0" (not yet stocked in) and "1" (stocked in), with
 * keyword search, pull to refresh, load more and a quick stock-in on each row. initUI selects a
 * tab, sets auditStatus and reloads page 1. getNetData fetches pages of 10 into mList, which the
 * single StoreInAdapter displays, and writes the selected tab's count. getRightDetails requests a
 * one-row page of the other tab only to show its count. Coming back from the add or detail screen
 * with result -1 reloads the list.
 */
package com.galritra.ymt.ui.store.in;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.StoreInListBean;
import com.galritra.ymt.databinding.ActivityStoreInListBinding;
import com.galritra.ymt.ui.store.StoreAddInOrOutActivity;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.utils.TimeUtils;
import com.galritra.ymt.view.xList.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.Event;

/**
 * 入库单列表
 */
public class StoreInListActivity extends BaseActivity<ActivityStoreInListBinding> {

	/**
	 * Rows for the current tab and search. A refresh clears it, load more appends to it, and the
	 * adapter holds the same list.
	 */
	List<StoreInListBean> mList=new ArrayList<>();
	/**
	 * One map is shared by the page loader and the counter request, and both write page,
	 * intPageSize and auditStatus. Load-more asks for the page after the last one loaded.
	 */
	Map<String, String> map=createMap();
	/**
	 * Last page that loaded successfully. It changes only in the success callback, so a failed
	 * load more asks for the same page again.
	 */
	int page=1;
	StoreInAdapter adapter;
	/**
	 * initUI must set this before getRightDetails runs, because that method calls equals on it.
	 */
	String auditStatus;
	/**
	 * Tab chosen last; getNetData's callback reads it to decide which counter to update.
	 */
	TextView selectText;
	@Override
	protected void addListener() {
		mBind.etKey.setOnEditorActionListener((textView, i, keyEvent) -> {
			// The search runs once per action: when the action comes without a KeyEvent, or on the
			// key-down event. Key-up events fall through and return false.
			if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEARCH) {
				if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
					getNetData(true);
					getRightDetails();
					return true;
				}
			}
			return false;
		});
		// The search button does the same as the keyboard action: it reloads the current tab and
		// recounts the other one.
		mBind.tvSearch.setOnClickListener(v -> {
			getNetData(true);
			getRightDetails();
		});

		mBind.head.setBack(1, "入库单列表", 0, "新增", index -> {
			if (index == 0) {
				finish();

			} else {
				// Request code 1111 is also used when opening the detail screen, so
				// onActivityResult reloads on result -1 from either screen.
				startActivityForResult(new Intent(mActivity, StoreAddInOrOutActivity.class)
							.putExtra("type","in"),1111);
			}
		});
		mBind.xlv.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				getNetData(true);
			}

			@Override
			public void onLoadMore() {
				getNetData(false);
			}
		});
		// initUI runs first because it sets auditStatus, which getRightDetails reads.
		initUI(mBind.tvLeft);
		getRightDetails();
	}
	private void getRightDetails(){
		// The tab is captured now so the response updates the right counter even if the user
		// switches tabs before it returns.
		final String requestStatus=auditStatus;
		// A one-row page is enough because only dataCount is read. The query asks for the other
		// tab's status: auditStatus "0" queries "1" and fills tvRight.
		map.put("page","1");
		map.put("intPageSize","1");
		if (auditStatus.equals("0")){
			map.put("auditStatus","1");
		}else {
			map.put("auditStatus","0");
		}
		getNetDataGet("api/Warehousing/Get", map, new MyRequestCallBack() {
			@Override
			public void succeed(String result) {
				StoreInListBean bean = JsonUtils.parseJson(result, StoreInListBean.class).getResponse();
				if (requestStatus.equals("0")){
					mBind.tvRight.setText("已入库("+bean.getDataCount()+")");
				}else {
					mBind.tvLeft.setText("未入库("+bean.getDataCount()+")");
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is the value of Activity.RESULT_OK, which the detail screen sets after a review.
		if (requestCode==1111&&resultCode==-1){
		   getNetData(true);
		}

	}

	@Event({R.id.tvLeft, R.id.tvRight})
	private void onClick(View v){
		if (v.getId()==R.id.tvLeft){
			initUI(mBind.tvLeft);

		}else if (v.getId()==R.id.tvRight){
			initUI(mBind.tvRight);

		}
	}
	/**
	 * Resets both tabs to the unselected look, then highlights tv, switches the segment background
	 * and reloads its list. selectText is set first because getNetData's callback reads it.
	 */
	private void initUI(TextView tv){
		selectText=tv;
		mBind.tvLeft.setBackgroundColor(0);
		mBind.tvLeft.setTextSize(12);
		mBind.tvLeft.setTextColor(getColor(R.color.liu6));
		mBind.tvRight.setBackgroundColor(0);
		mBind.tvRight.setTextSize(12);
		mBind.tvRight.setTextColor(getColor(R.color.liu6));
		if (tv.getId()==R.id.tvLeft){
			auditStatus="0";
			mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_left);
		}else {
			auditStatus="1";
			mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_right);
		}
		tv.setTextSize(14);
		tv.setTextColor(getColor(R.color.colorAccent));
		getNetData(true);
	}

	private void getNetData(boolean isRefresh){
		final int requestPage=isRefresh?1:page+1;
		if (isRefresh){
			map.put("page","1");
		}else {
			// The next page follows the last one loaded, e.g. 3 gives "4".
			map.put("page", requestPage+"");
		}
		map.put("intPageSize","10");
		// Search text and tab status are written on every call, replacing the values
		// getRightDetails left in the shared map.
		map.put("key",mBind.etKey.getText().toString().trim());
		map.put("auditStatus",auditStatus);
		getNetDataGet("api/Warehousing/Get", map, new MyRequestCallBack() {
			@Override
			public void succeed(String result) {
				lvLoadSucceed(mBind.xlv);
				page=requestPage;
				StoreInListBean bean = JsonUtils.parseJson(result, StoreInListBean.class).getResponse();
				// Only the selected tab's counter is updated here; getRightDetails sets the other
				// one.
				if (selectText.getId()==R.id.tvLeft){
					mBind.tvLeft.setText("未入库("+bean.getDataCount()+")");
				}else {
					mBind.tvRight.setText("已入库("+bean.getDataCount()+")");
				}
				if (isRefresh) {
					mList.clear();
				}
				mList.addAll(bean.getData());
				// A full page of 10 keeps load more on. A shorter page, such as 7 rows, marks the
				// end and turns it off.
				mBind.xlv.setPullLoadEnable(bean.getData().size() >= 10);
				if (mList.size() == 0) {
					mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
				} else {
					mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
				}
				// The adapter is built once around mList; later loads change that list and then
				// notify the adapter.
				if (adapter == null) {
					adapter = new StoreInAdapter(mActivity, mList);
					mBind.xlv.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
			}
		});


	}

	/**
	 * Row binder. Rows are recycled, so each call sets every listener and the tvNext visibility
	 * again.
	 */
	private class StoreInAdapter extends LVBaseAdapter<StoreInListBean> {

		public StoreInAdapter(Context mContext, List<StoreInListBean> adapterList) {
			super(mContext, adapterList);
		}

		@Override
		public View getView(int position, View contentView, ViewGroup viewGroup){
			if (contentView==null){
				contentView=View.inflate(mActivity,R.layout.item_store_in_list,null);
			}
			// A long press copies the document code, and the copy helper's return value is used as
			// the handled flag.
			contentView.setOnLongClickListener(v -> copyStrToSystem(adapterList.get(position).getCode()));
			TextView tvCode=contentView.findViewById(R.id.tvCode);
			TextView tvCustomerName=contentView.findViewById(R.id.tvCustomerName);
			TextView tvAuditCompleteTime=contentView.findViewById(R.id.tvAuditCompleteTime);
			TextView tvTotalAmount=contentView.findViewById(R.id.tvTotalAmount);
			TextView tvNext=contentView.findViewById(R.id.tvNext);
			tvCode.setText("入库单号:"+adapterList.get(position).getCode());
			tvCustomerName.setText(checkStr(adapterList.get(position).getCustomerName()));
			tvAuditCompleteTime.setText(adapterList.get(position).getCreateTime());
			tvTotalAmount.setText(Html.fromHtml("<font color='#E55353'>"
					+ MoneyUtils.joinMoney(adapterList.get(position).getTotalAmount()) + "</font>"));

			// The quick stock-in button shows only on documents with status "0".
			if (adapterList.get(position).getAuditStatus().equals("0")){
				tvNext.setVisibility(View.VISIBLE);
			}else {
				tvNext.setVisibility(View.GONE);
			}
			contentView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivityForResult(new Intent(mActivity,StoreInDetailsActivity.class)
							.putExtra("code",adapterList.get(position).getCode()),1111);
				}
			});

			contentView.findViewById(R.id.tvNext).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DialogUtils.confirmTwo(mActivity, mBind.xlv, "您确定要入库吗?", false, new DialogUtils.ButtomCallBack() {
						@Override
						public void right() {
							// One map serves both endpoints and carries the code, state,
							// auditStatus and approval time. Type "2" or "26" goes to Review, "3"
							// goes to WarehousingReturnReview, and any other type sends nothing.
							// On success the list reloads from page 1.
							Map<String, String> map=createMap();
							map.put("Code",adapterList.get(position).getCode());
							map.put("State", "1");
							map.put("auditStatus", "1");
							map.put("AuditAdoptTime", TimeUtils.getTime(System.currentTimeMillis()));
							if (adapterList.get(position).getWarehousingType().equals("2")||adapterList.get(position).getWarehousingType().equals("26")) {
								getNetDataPost("api/Warehousing/Review", map, new MyRequestCallBack() {
									@Override
									public void succeed(String result) {
										toast("操作成功");
										getNetData(true);
									}
								}, null);

							}else if (adapterList.get(position).getWarehousingType().equals("3")){
								getNetDataPost("api/Warehousing/WarehousingReturnReview", map, new MyRequestCallBack() {
									@Override
									public void succeed(String result) {
										toast("操作成功");
										getNetData(true);
									}
								}, null);
							}
						}

						@Override
						public void left() {

						}

						@Override
						public void min() {

						}
					});

				}
			});

			return contentView;
		}
	}
}
