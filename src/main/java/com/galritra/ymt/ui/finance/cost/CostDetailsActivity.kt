/*
 * Shows one cost record. The "Id" extra is sent to api/Cost/GetDetailById, and the success
 * callback parses the reply into CostDetailsBean and fills the text views and the title.
 */
package com.galritra.ymt.ui.finance.cost

import com.galritra.ymt.R
import com.galritra.ymt.base.BaseActivity
import com.galritra.ymt.bean.CostDetailsBean
import com.galritra.ymt.databinding.ActivityCostDetailsBinding
import com.galritra.ymt.utils.JsonUtils
import com.galritra.ymt.utils.MyRequestCallBack

/**
 * 费用详情
 */
class CostDetailsActivity : BaseActivity<ActivityCostDetailsBinding>() {
    var Id: String?=null
    override fun addListener() {
        mBind.head.setBack(1, "费用单明细") { finish() }
        Id = intent.getStringExtra("Id")
        getDetails()
    }

    private fun getDetails() {
        val createMap = createMap()
        // Id is null when the caller passed no extra, and it goes into the map as is.
        createMap["Id"] = Id
        getNetDataGet("api/Cost/GetDetailById", createMap, object : MyRequestCallBack() {
            override fun succeed(info_data: String?) {
                val costDetailsBean = JsonUtils.parseJson(info_data,
                    CostDetailsBean::class.java)
                val data = costDetailsBean.response
                // Type 1 is shown as an expense: a red amount with a minus, so Money 50 reads
                // "-50". Every other Type is shown as income, with a plus in the accent colour.
                // The list screen tests Type 2 instead, so a Type that is neither 1 nor 2 shows as
                // an expense there but as income here.
                if (data.Type==1) {
                    mBind.tvType.setText("支出")
                    mBind.tvMoney.setText("-" + data.Money)
                    mBind.tvMoney.setTextColor(resources.getColor(R.color.red))
                } else {
                    mBind.tvMoney.setTextColor(resources.getColor(R.color.colorAccent))
                    mBind.tvType.setText("收入")
                    mBind.tvMoney.setText("+" + data.Money)
                }
                mBind.tvCode.setText(data.Code)
                mBind.tvCategoryName.setText(data.CategoryName)
                mBind.tvCustomerName.setText(data.CustomerName)
                mBind.tvCostAccountName.setText(data.CostAccountName)
                mBind.tvDescription.setText(data.Description)
                mBind.tvCreateTime.setText(data.CreateTime)
                mBind.tvCreateBy.setText(data.CreateBy)
                // The title set on the first line is replaced once data arrives, with the category
                // name appended.
                mBind.head.setTitle("费用单明细-" + data.CategoryName)
            }
        })
    }
}
