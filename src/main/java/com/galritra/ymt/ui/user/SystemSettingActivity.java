/*
 * Loads the system audit settings from api/SysSetting/Get into the shared response object and
 * shows its ten audit flags on ten switches. Whenever one switch is toggled, the whole object is
 * sent back to api/SysSetting/Put. The GET callback runs first: it fills the switches and only
 * then attaches their change listeners. From then on, each toggle edits one flag on response and
 * calls saveData, which sends all flags together. saveData depends on response having been set by
 * that callback.
 */
package com.galritra.ymt.ui.user;

import android.widget.CompoundButton;

import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.SystemSettingBean;
import com.galritra.ymt.databinding.ActivitySystemSettingBinding;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import org.xutils.http.HttpMethod;

/**
 * <br> Describe: 系统
 */
public class SystemSettingActivity extends BaseActivity<ActivitySystemSettingBinding> {

    /**
     * Settings object parsed from the GET reply. Each switch listener changes one flag on it and
     * saveData sends it whole, so it holds the latest state of all ten flags across toggles. It is
     * null until the GET succeeds.
     */
    SystemSettingBean response;

    @Override
    protected void addListener() {
        // The header callback finishes the screen for whichever index it reports.
        mBind.head.setBack(1, "系统", index -> finish());


        // Requests the current settings with the map from createMap; everything else on the screen
        // is wired up inside the success callback.
        getNetDataGet("api/SysSetting/Get", createMap(), new MyRequestCallBack() {
            @Override
            public void succeed(String s) {
                response = JsonUtils.parseJson(s, SystemSettingBean.class).getResponse();

                // The switches are set before any listener exists, so filling them from the server
                // does not fire saveData and send a PUT for each flag.
                mBind.swPurchaseAuditStatus.setChecked(response.isPurchaseAuditStatus());
                mBind.swWarehousingAuditStatus.setChecked(response.isWarehousingAuditStatus());
                mBind.swPaymentAuditStatus.setChecked(response.isPaymentAuditStatus());
                mBind.swSalesAuditStatus.setChecked(response.isSalesAuditStatus());
                mBind.swWarehouseOutAuditStatus.setChecked(response.isWarehouseOutAuditStatus());
                mBind.swProceedsAuditStatus.setChecked(response.isProceedsAuditStatus());
                mBind.swSalesReturnAuditStatus.setChecked(response.isSalesReturnAuditStatus());
                mBind.swWarehousingReturnAuditStatus.setChecked(response.isWarehousingReturnAuditStatus());
                mBind.swPurchaseReturnAudiStatus.setChecked(response.isPurchaseReturnAudiStatus());
                mBind.swWarehouseOutReturnAuditStatus.setChecked(response.isWarehouseOutReturnAuditStatus());


                // Each listener copies its switch state into the matching flag and saves at once,
                // so one toggle sends a PUT carrying all ten flags. For example, turning on the
                // payment switch sends the new payment value together with the other nine flags
                // unchanged.
                mBind.swPurchaseAuditStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        response.setPurchaseAuditStatus(isChecked);
                        saveData();
                    }
                });
                mBind.swWarehousingAuditStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        response.setWarehousingAuditStatus(isChecked);
                        saveData();
                    }
                });
                mBind.swPaymentAuditStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        response.setPaymentAuditStatus(isChecked);
                        saveData();
                    }
                });
                mBind.swSalesAuditStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        response.setSalesAuditStatus(isChecked);
                        saveData();
                    }
                });
                mBind.swWarehouseOutAuditStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        response.setWarehouseOutAuditStatus(isChecked);
                        saveData();
                    }
                });
                mBind.swProceedsAuditStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        response.setProceedsAuditStatus(isChecked);
                        saveData();
                    }
                });
                mBind.swSalesReturnAuditStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        response.setSalesReturnAuditStatus(isChecked);
                        saveData();
                    }
                });
                mBind.swWarehousingReturnAuditStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        response.setWarehousingReturnAuditStatus(isChecked);
                        saveData();
                    }
                });
                mBind.swPurchaseReturnAudiStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        response.setPurchaseReturnAudiStatus(isChecked);
                        saveData();
                    }
                });
                mBind.swWarehouseOutReturnAuditStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        response.setWarehouseOutReturnAuditStatus(isChecked);
                        saveData();
                    }
                });

            }
        });
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // Stops the save when no settings object is held and tells the user to leave and reopen
        // the screen, which runs the GET again.
        if (response == null) {
            toast("请求数据有问题请退出重新进入");
            return;
        }

        // Sends the complete response object as the PUT body; only success is reported here, with
        // a toast.
        getNetData(HttpMethod.PUT, "api/SysSetting/Put", new MyRequestCallBack() {
            @Override
            public void succeed(String s) {
                toast("操作成功");
            }
        }, response);
    }
}
