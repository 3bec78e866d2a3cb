/*
 * Lists which supporting documents a loan application has. The ApplyLoanList passed in by
 * ApplyDetailsActivity contributes only its code, which is sent to the LoanUserData GetDetail
 * endpoint. The parsed response, not the passed-in record, drives initUI. initUI writes five
 * provided or not-provided flags and fills up to five image lists from comma-separated strings.
 * Each list is shown through ImageStringAdapter, which loads images with Glide and opens
 * PhotoLookActivity on tap.
 */
package com.galritra.ymt.ui.finance.apply;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.ApplyLoanList;
import com.galritra.ymt.databinding.ActivityApplyDetailsInfoBinding;
import com.galritra.ymt.ui.PhotoLookActivity;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class ApplyDetailsInfoActivity extends BaseActivity<ActivityApplyDetailsInfoBinding> {

    ApplyLoanList applyLoanList;

    @Override
    protected void addListener() {
        setStatusBank();
        mBind.head.setBack(1, "申请详情", (v)->{finish();});
        // The cast expects ApplyDetailsActivity to have put this extra. If it is missing,
        // getSerializableExtra gives null and getCode below throws NullPointerException.
        applyLoanList = (ApplyLoanList) getIntent().getSerializableExtra("ApplyLoanList");
        LinkedHashMap<String, String> map = createMap();
        map.put("code", applyLoanList.getCode());
        getNetDataGet("api/v2/LoanUserData/GetDetail", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                initUI(JsonUtils.parseJson(result, ApplyLoanList.class).getResponse());
            }
        });
    }

    /**
     * The parameter shadows the field, so every read here uses the freshly fetched record while
     * the field keeps the one from the Intent.
     */
    private void initUI(ApplyLoanList applyLoanList) {
        mBind.tvCreditProve.setText(applyLoanList.isCreditProve() ? "已提供" : "未提供");
        mBind.tvBusinessRecord.setText(applyLoanList.isBusinessRecord() ? "已提供" : "未提供");
        mBind.tvLeaseContract.setText(applyLoanList.isLeaseContract() ? "已提供" : "未提供");
        mBind.tvWarehouseOutContract.setText(applyLoanList.isWarehouseOutContract() ? "已提供" : "未提供");
        mBind.tvSalesContract.setText(applyLoanList.isSalesContract() ? "已提供" : "未提供");
        // Each image group follows the same rule: a null or empty string hides its section, and
        // otherwise the string is split on commas, so a.jpg,b.jpg gives two images. String.split
        // drops trailing empty parts, so a trailing comma adds no item, but two adjacent commas
        // produce an empty entry that is still handed to the adapter.
        if (!TextUtils.isEmpty(applyLoanList.getIdentityCard())) {
            mBind.llIdentityCard.setVisibility(View.VISIBLE);
            mBind.nslvIdentityCard.setAdapter(new ImageStringAdapter(mActivity, Arrays.asList(applyLoanList.getIdentityCard().split(","))));
        } else {
            mBind.llIdentityCard.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(applyLoanList.getHousehold())) {
            mBind.llHousehold.setVisibility(View.VISIBLE);
            mBind.nslvHousehold.setAdapter(new ImageStringAdapter(mActivity, Arrays.asList(applyLoanList.getHousehold().split(","))));
        } else {
            mBind.llHousehold.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(applyLoanList.getLicense())) {
            mBind.llLicense.setVisibility(View.VISIBLE);
            mBind.nslvLicense.setAdapter(new ImageStringAdapter(mActivity, Arrays.asList(applyLoanList.getLicense().split(","))));
        } else {
            mBind.llLicense.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(applyLoanList.getMarriage())) {
            mBind.llMarriage.setVisibility(View.VISIBLE);
            mBind.nslvMarriage.setAdapter(new ImageStringAdapter(mActivity, Arrays.asList(applyLoanList.getMarriage().split(","))));
        } else {
            mBind.llMarriage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(applyLoanList.getHouseProperty())) {
            mBind.llHouseProperty.setVisibility(View.VISIBLE);
            mBind.nslvHouseProperty.setAdapter(new ImageStringAdapter(mActivity, Arrays.asList(applyLoanList.getHouseProperty().split(","))));
        } else {
            mBind.llHouseProperty.setVisibility(View.GONE);
        }
        // The section title is hidden only when all five image sections are hidden, and shown as
        // soon as any one is visible.
        if (mBind.llIdentityCard.getVisibility() == View.GONE && mBind.llHousehold.getVisibility() == View.GONE
                && mBind.llLicense.getVisibility() == View.GONE && mBind.llMarriage.getVisibility() == View.GONE
                && mBind.llHouseProperty.getVisibility() == View.GONE) {
            mBind.tvTitle.setVisibility(View.GONE);
        } else {
            mBind.tvTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the row's ImageView so that recycled rows skip findViewById.
     */
    public class ImageHolder {
        ImageView image;

        public ImageHolder(View view) {
            image = (ImageView) view.findViewById(R.id.image);
        }
    }

    private class ImageStringAdapter extends LVBaseAdapter<String> {

        public ImageStringAdapter(Context context, List<String> mList) {
            super(context, mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ImageHolder holder = null;
            // A null convertView means no recycled row is available, so a new one is inflated and
            // its holder stored as the tag. Otherwise the holder is read back from the tag.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_apply_details_info_image, null);
                holder = new ImageHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ImageHolder) convertView.getTag();
            }
            Glide.with(mActivity).load(adapterList.get(position)).into(holder.image);
            // The listener is set again on every call so that a recycled row opens the viewer at
            // its current position rather than the one it was created for. It passes the whole
            // adapterList along with that position.
            convertView.setOnClickListener((View v)-> {PhotoLookActivity.startPhotoLookActivity(mActivity, 1111, adapterList, position);});
            return convertView;
        }
    }
}
