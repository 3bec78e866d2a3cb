/*
 * Shows each loan-application record of the adapter's list as one row of a list view and opens a
 * details screen when the row is tapped. getView reuses a passed-in row view, looks up its child
 * views and fills them from the record at the given position. The record's state code picks the
 * status icon and which money amount is shown. The row's click listener sends the record's code to
 * ApplyDetailsActivity.
 */
package com.galritra.ymt.ui.finance.apply.f.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galritra.ymt.R;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.ApplyLoanList;
import com.galritra.ymt.ui.finance.apply.ApplyDetailsActivity;

import java.util.List;

public class ApplyLoanAdapter extends LVBaseAdapter<ApplyLoanList> {
    
    public ApplyLoanAdapter(Context context, List<ApplyLoanList> list){
        super(context,list);
        
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row still holds the previous record's values, so the fields below are written
        // again on each call.
        if(convertView==null){
            convertView = View.inflate(context, R.layout.item_apply_loan_list, null);
            
        }
        // Child views are looked up on every bind and are not cached on the row.
        ImageView imgProductPic = convertView.findViewById(R.id.ivProductPic);
        TextView tvProductName = convertView.findViewById(R.id.tvProductName);
        ImageView imgStatus = convertView.findViewById(R.id.ivStatus);
        TextView tvMoney = convertView.findViewById(R.id.tvLoanMoney);
        TextView tvCreateTime = convertView.findViewById(R.id.tvCreateTime);
        
        // Glide loads the picture into the image view asynchronously, from whatever the record's
        // picture field holds.
        Glide.with(context).load(adapterList.get(position).getProductPic()).into(imgProductPic);
        tvProductName.setText(adapterList.get(position).getProductName());
        tvCreateTime.setText("申请时间："+ adapterList.get(position).getCreateTime());

        // State codes 0 to 6 each choose a status icon. State 3 shows the confirmed amount and
        // state 4 shows the real amount. Every other matched state shows the requested loan
        // amount, each with the unit suffix.
        if (adapterList.get(position).getState() == 0){
            imgStatus.setImageResource(R.mipmap.image_status_daishouli);
            tvMoney.setText(adapterList.get(position).getLoanMoney() + "元");
        } else if (adapterList.get(position).getState() == 1) {
            imgStatus.setImageResource(R.mipmap.image_status_daijinjian);
            tvMoney.setText(adapterList.get(position).getLoanMoney() + "元");
        } else if (adapterList.get(position).getState() == 2){
            imgStatus.setImageResource(R.mipmap.image_status_shenhezhong);
            tvMoney.setText(adapterList.get(position).getLoanMoney() + "元");
        } else if (adapterList.get(position).getState() == 3){
            imgStatus.setImageResource(R.mipmap.image_status_daifangkuan);
            tvMoney.setText(adapterList.get(position).getConfirmLoanMoney() + "元");
        } else if (adapterList.get(position).getState() == 4){
            imgStatus.setImageResource(R.mipmap.image_status_yiwancheng);
            tvMoney.setText(adapterList.get(position).getRealLoanMoney() + "元");
        } else if (adapterList.get(position).getState() == 5){
            imgStatus.setImageResource(R.mipmap.image_status_yiquxiao);
            tvMoney.setText(adapterList.get(position).getLoanMoney() + "元");
        } else if (adapterList.get(position).getState() == 6){
            imgStatus.setImageResource(R.mipmap.image_status_weitongguo);
            tvMoney.setText(adapterList.get(position).getLoanMoney() + "元");
        }
        
        // A new listener is set on each bind because the view is recycled. Position is captured as
        // final, so a tap opens the record now shown in this row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ApplyDetailsActivity.class).putExtra("code",adapterList.get(position).getCode()));
            }
        });
        return convertView;
    }
}
