/*
 * Switches the sales report between two fragments declared in the layout, using a two-tab header:
 * the left tab shows the first fragment and the right tab the second. The starting tab comes from
 * the intent's type extra. A result with request code 1111 is handed to the fragment of the
 * selected tab.
 */
package com.galritra.ymt.ui.reportForms

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galritra.ymt.R
import com.galritra.ymt.base.BaseActivity
import com.galritra.ymt.databinding.ActivityReportSalesBinding
import com.galritra.ymt.ui.reportForms.f.SalesMonthFragment
import com.galritra.ymt.ui.reportForms.f.SalesYearFragment
import org.xutils.view.annotation.Event

class ReportSalesActivity : BaseActivity<ActivityReportSalesBinding>() {
    /**
     * Index 0 pairs with tvLeft and index 1 with tvRight, both in initUI and in onActivityResult.
     */
    var mFragments = arrayOfNulls<Fragment>(2)
    var selectText: TextView? = null
    var type: String? = null
    override fun addListener() {
        mBind.head.setBack(1, "销售报表"){
            finish()
        }
        // Both fragments must be found before initUI runs, since it force-unwraps them and throws
        // if either lookup returns null.
        mFragments[0] = supportFragmentManager.findFragmentById(R.id.fragmentOne)
        mFragments[1] = supportFragmentManager.findFragmentById(R.id.fragmentFour)
        type = intent.getStringExtra("type")
        // A missing extra counts as empty, so null, "" and "in" all open the left tab, and any
        // other value opens the right tab.
        if (!TextUtils.isEmpty(type) && type != "in") {
            initUI(mBind!!.tvRight)
        } else {
            initUI(mBind!!.tvLeft)
        }

    }

    @Event(R.id.tvLeft, R.id.tvRight)
    private fun onClick(v: View) {
        if (v.id == R.id.tvLeft) {
            initUI(mBind!!.tvLeft)
        } else if (v.id == R.id.tvRight) {
            initUI(mBind!!.tvRight)
        }
    }

    private fun initUI(tv: TextView) {
        selectText = tv
        // Both tabs are first reset to transparent, 12sp and liu6, then only the chosen tab is
        // raised to 14sp and colorAccent. This leaves exactly one tab styled as selected.
        mBind.tvLeft.setBackgroundColor(Color.TRANSPARENT)
        mBind.tvLeft.textSize = 12f
        mBind.tvLeft.setTextColor(getColor(R.color.liu6))
        mBind.tvRight.setBackgroundColor(Color.TRANSPARENT)
        mBind.tvRight.textSize = 12f
        mBind.tvRight.setTextColor(getColor(R.color.liu6))
        // The header background image is swapped to match the tab, and one transaction hides the
        // other fragment and shows this tab's fragment.
        if (tv.id == R.id.tvLeft) {
            mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_left)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.hide(mFragments[1]!!).show(mFragments[0]!!).commit()
        } else {
            mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_right)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.hide(mFragments[0]!!).show(mFragments[1]!!).commit()
        }
        tv.textSize = 14f
        tv.setTextColor(getColor(R.color.colorAccent))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // selectText holds the last tab passed to initUI, so the result goes to the fragment on
        // screen. Other request codes reach only the super call.
        if (requestCode == 1111) {
            if (selectText?.id == R.id.tvLeft) {
                (mFragments[0] as SalesYearFragment?)?.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            } else {
                (mFragments[1] as SalesMonthFragment?)?.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            }
        }
    }
}
