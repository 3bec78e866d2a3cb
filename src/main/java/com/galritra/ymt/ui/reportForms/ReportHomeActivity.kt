/*
 * Serves as the reports entry screen, where each of three rows opens the sales, purchase or boss
 * report activity. The header callback closes the screen only when it passes 0.
 */
package com.galritra.ymt.ui.reportForms

import android.view.View
import com.galritra.ymt.R
import com.galritra.ymt.base.BaseActivity
import com.galritra.ymt.databinding.ActivityReportFormsHomeBinding
import org.xutils.view.annotation.Event

class ReportHomeActivity : BaseActivity<ActivityReportFormsHomeBinding?>() {
    override fun addListener() {
        mBind?.head?.setBack(1, "报表"){
            if (it == 0) {
                finish()
            }
        }
    }

    @Event(R.id.llSales, R.id.llPurchase, R.id.llBoss)
    private fun onClick(v: View) {
        when (v.id) {
            R.id.llSales -> startActivity(ReportSalesActivity::class.java)
            R.id.llPurchase -> startActivity(ReportPurchaseActivity::class.java)
            R.id.llBoss -> startActivity(ReportBossActivity::class.java)
        }
    }
}
