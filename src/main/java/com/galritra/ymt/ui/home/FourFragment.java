/*
 * Shows the account header and loan-status counters for a home tab, and reloads them each time the
 * fragment is shown again or a screen it launched returns RESULT_OK. getTisNume sends two GET
 * requests. The first copies user and company fields into mMmkv and fills the header views from
 * those stored values. The second parses the counters into LoanTipNum and updates four badges and
 * two totals. The clickable rows open list or user screens with request code 1111, which
 * onActivityResult uses to trigger the reload.
 */
package com.galritra.ymt.ui.home;

import android.content.Intent;
import android.view.View;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseFragment;
import com.galritra.ymt.bean.LoanTipNum;
import com.galritra.ymt.databinding.FragmentHomeFourBinding;
import com.galritra.ymt.ui.finance.apply.ApplyListActivity;
import com.galritra.ymt.ui.finance.apply.ApplySuccessListsActivity;
import com.galritra.ymt.ui.logistics.LogisticsManageActivity;
import com.galritra.ymt.ui.user.MyUserActivity;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

public class FourFragment extends BaseFragment<FragmentHomeFourBinding> {
    int textNumer;
    @Override
    protected void addListener() {

    }

    /**
     * Fragment transactions call this when they hide or show the fragment, so the data reloads
     * each time the tab becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            getTisNume();
        }
    }

    private void getTisNume() {
        getNetData(HttpMethod.GET, "api/User/GetUserInfo", getMap(), new MyRequestCallBack(){
            @Override
            public void succeed(String response) {
                try {
                    // The server wraps the payload in a "response" object. Company is nested
                    // inside that user object.
                    JSONObject user = new JSONObject(response).optJSONObject("response");
                    JSONObject company = user.optJSONObject("Company");
                    mMmkv.putString("PlatformName", company.optString("PlatformName"));
                    mMmkv.putString("Contact", company.optString("Contact"));
                    mMmkv.putString("LoginName", user.optString("LoginName"));
                    mMmkv.putString("TelePhone", user.optString("Phone"));
                    mMmkv.putBoolean("IsOpenShop", company.optBoolean("IsOpenShop"));
                    mMmkv.putString("ShopQRCode", company.optString("ShopQRCode"));
                    mMmkv.putString("InvitationCode", company.optString("InvitationCode"));
                    mMmkv.putString("UserId", user.optString("Id"));
                    // The header reads the values back from mMmkv rather than from the JSON, so it
                    // shows exactly what was just stored. Fields missing from the JSON become
                    // empty strings through optString.
                    mBind.tvTitle.setText(mMmkv.getString("PlatformName",""));
                    mBind.tvName.setText("登录帐号："+mMmkv.getString("LoginName",""));
                    mBind.tvContact.setText(mMmkv.getString("Contact",""));
                    // Mask the middle digits of an 11-digit phone number
                    String phone = mMmkv.getString("TelePhone","");
                    // For example, "13812345678" becomes "138****5678", because substring(7,11)
                    // takes the characters at indexes 7 to 10. A longer string loses everything
                    // after index 10. A shorter one is shown unmasked.
                    if (phone.length() >= 11){
                        mBind.tvTelePhone.setText(phone.substring(0,3)+"****"
                                +phone.substring(7,11));
                    }else {
                        mBind.tvTelePhone.setText(phone);
                    }
                    // CompanyId comes from the Company "Id" field.
                    mMmkv.putString("CompanyId", company.optString("Id", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },null,false);

        getNetData(HttpMethod.GET, "api/v2/LoanUser/GetLoanTipNum", getMap(), new MyRequestCallBack(){
            @Override
            public void succeed(String response) {
                // The generic JSON wrapper is parsed first, and getResponse yields the counters
                // bean.
                LoanTipNum bean = JsonUtils.parseJson(response, LoanTipNum.class).getResponse();
                // Each badge follows one rule. Zero makes it INVISIBLE, which keeps its layout
                // space. A value of 99 or more is capped to the text "99", so 150 shows "99". Any
                // other value, such as 7, is shown as is.
                if (bean.getUntreated() == 0){
                    mBind.tvUntreatedNum.setVisibility(View.INVISIBLE);
                }else {
                    if (bean.getUntreated() >= 99){
                        mBind.tvUntreatedNum.setVisibility(View.VISIBLE);
                        mBind.tvUntreatedNum.setText("99");
                    }else {
                        mBind.tvUntreatedNum.setVisibility(View.VISIBLE);
                        mBind.tvUntreatedNum.setText(bean.getUntreated() + "");
                    }

                }

                // The same zero, cap and plain-number rule as the badge above.
                if (bean.getNotUploadData() == 0){
                    mBind.tvNotUploadData.setVisibility(View.INVISIBLE);
                }else {
                    if (bean.getNotUploadData() >= 99){
                        mBind.tvNotUploadData.setVisibility(View.VISIBLE);
                        mBind.tvNotUploadData.setText("99");
                    }else {
                        mBind.tvNotUploadData.setVisibility(View.VISIBLE);
                        mBind.tvNotUploadData.setText(bean.getNotUploadData() + "");
                    }
                }

                // The same zero, cap and plain-number rule applies again.
                if (bean.getAuditing() == 0){
                    mBind.tvAuditing.setVisibility(View.INVISIBLE);
                }else {
                    if (bean.getAuditing() >= 99){
                        mBind.tvAuditing.setVisibility(View.VISIBLE);
                        mBind.tvAuditing.setText("99");
                    }else {
                        mBind.tvAuditing.setVisibility(View.VISIBLE);
                        mBind.tvAuditing.setText(bean.getAuditing() + "");
                    }

                }

                // The same rule applies to the last badge.
                if (bean.getNotLoan() == 0){
                    mBind.tvNotLoan.setVisibility(View.INVISIBLE);
                }else {
                    if (bean.getNotLoan() >= 99){
                        mBind.tvNotLoan.setVisibility(View.VISIBLE);
                        mBind.tvNotLoan.setText("99");
                    }else {
                        mBind.tvNotLoan.setVisibility(View.VISIBLE);
                        mBind.tvNotLoan.setText(bean.getNotLoan() + "");
                    }
                }

                // The total count gets the "笔" suffix. The total money is formatted by
                // MoneyUtils.joinMoney.
                mBind.tvLoanTotalCount.setText(bean.getLoanTotalCount() + "笔");
                mBind.tvLoanTotalMoney.setText(MoneyUtils.joinMoney(bean.getLoanTotalMoney()));
            }
        },null,false);
    }

    @Event({R.id.rlUser,R.id.rlAll,
            R.id.rlDsl,R.id.rlDjj,
            R.id.rlShz,R.id.rlDfk,
            R.id.rlYwc,R.id.llSuccessList,
            R.id.llLogisticsManage})
    private void onClick(View view){
        if (view.getId() == R.id.rlUser){
            startActivityForResult(new Intent(mActivity, MyUserActivity.class),1111);
        }else if (view.getId() == R.id.rlAll){
            // All six status rows open ApplyListActivity. They differ only in the "position"
            // extra, which runs from 0 to 5 in the order they are checked here.
            startActivityForResult(new Intent(mActivity, ApplyListActivity.class).putExtra("position",0),1111);
        }else if (view.getId() == R.id.rlDsl){
            startActivityForResult(new Intent(mActivity, ApplyListActivity.class).putExtra("position",1),1111);
        }else if (view.getId() == R.id.rlDjj){
            startActivityForResult(new Intent(mActivity, ApplyListActivity.class).putExtra("position",2),1111);
        }else if (view.getId() == R.id.rlShz){
            startActivityForResult(new Intent(mActivity, ApplyListActivity.class).putExtra("position",3),1111);
        }else if (view.getId() == R.id.rlDfk){
            startActivityForResult(new Intent(mActivity, ApplyListActivity.class).putExtra("position",4),1111);
        }else if (view.getId() == R.id.rlYwc){
            startActivityForResult(new Intent(mActivity, ApplyListActivity.class).putExtra("position",5),1111);
        }else if (view.getId() == R.id.llSuccessList){
            startActivityForResult(new Intent(mActivity, ApplySuccessListsActivity.class),1111);
        }else if (view.getId() == R.id.llLogisticsManage){
            // Unlike the other rows, this uses the plain startActivity helper with no request
            // code, so returning from it does not reload the counters.
            startActivity(LogisticsManageActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload happens only when the request code matches the 1111 used by the click handler
        // and the result is RESULT_OK. A cancelled or failed return leaves the displayed values
        // unchanged.
        if (requestCode == 1111 && resultCode == mActivity.RESULT_OK){
            getTisNume();
        }
    }
}
