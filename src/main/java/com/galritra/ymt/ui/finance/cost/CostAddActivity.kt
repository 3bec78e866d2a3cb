/*
 * Hosts two fragments from the layout, one for income and one for expense, and switches between
 * them with a two-tab header. addListener looks up both fragments, then reads the "type" extra to
 * choose the starting tab. Tab clicks take the same initUI path, which resets both tabs, flips the
 * header background and shows one fragment while hiding the other. selectText records the active
 * tab, so onActivityResult forwards request codes 1111 and 2222 only to that tab's fragment.
 */
package com.galritra.ymt.ui.finance.cost

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.galritra.ymt.R
import com.galritra.ymt.base.BaseActivity
import com.galritra.ymt.databinding.ActivityFinanceCostInOrOutBinding
import com.galritra.ymt.ui.finance.cost.f.CostInFragment
import com.galritra.ymt.ui.finance.cost.f.CostOutFragment

import org.xutils.view.annotation.Event

/**
 * 费用单 添加
 */
class CostAddActivity: BaseActivity<ActivityFinanceCostInOrOutBinding>() {
    /**
     * Index 0 holds the income fragment and index 1 the expense fragment. Both must be found
     * before initUI runs, because it force-unwraps them.
     */
    var mFragments: Array<Fragment?> = arrayOfNulls(2)
    var type: String?=null
    var selectText:TextView?=null
    override fun addListener() {
        mBind.head.setBack(1,"新增费用单")
        {finish()}
        mFragments[0] =  supportFragmentManager.findFragmentById(R.id.fragmentOne)
        mFragments[1] =  supportFragmentManager.findFragmentById(R.id.fragmentFour)
        type=intent.getStringExtra("type")
        // A missing or empty extra, or "in", opens the income tab. Any other value, such as "out",
        // opens the expense tab.
        if(TextUtils.isEmpty(type)||type=="in"){
            initUI(mBind.tvLeft)
        }else{
            initUI(mBind.tvRight)
        }
    }
    @Event(R.id.tvLeft,R.id.tvRight)
    private fun onClick(v: View?) {
        // Only tvLeft and tvRight are bound to this handler, so other ids fall through and do
        // nothing.
        if (v!!.id==R.id.tvLeft){
            initUI(mBind.tvLeft)
        }else if(v.id==R.id.tvRight){
            initUI(mBind.tvRight)
        }
    }
    private fun initUI(tv: TextView?){
        selectText=tv
        // Both tabs are first reset to the plain 12sp grey style, so only the chosen tab ends up
        // at 14sp in the accent colour.
        mBind.tvLeft.setBackgroundColor(0)
        mBind.tvLeft.setTextSize(12f)
        mBind.tvLeft.setTextColor(getColor(R.color.liu6))
        mBind.tvRight.setBackgroundColor(0)
        mBind.tvRight.setTextSize(12f)
        mBind.tvRight.setTextColor(getColor(R.color.liu6))
        if(tv!!.id==R.id.tvLeft){
            mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_left)
            supportFragmentManager.beginTransaction().hide(mFragments[1]!!).show(mFragments [0]!!).commit()
        }else{
            mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_right)
            supportFragmentManager.beginTransaction().hide(mFragments[0]!!).show(mFragments [1]!!).commit()
        }
        tv!!.textSize=14f
        tv.setTextColor(getColor(R.color.colorAccent))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are not forwarded. The target is picked from selectText, so the
        // result goes to the fragment whose tab is selected when it arrives.
        if (requestCode==1111||requestCode==2222){
            if(selectText?.id==R.id.tvLeft){
                (mFragments[0] as CostInFragment?)?.onActivityResult(requestCode,resultCode,data)
            }else{
                (mFragments[1] as CostOutFragment?)?.onActivityResult(requestCode,resultCode,data)
            }
        }
    }
}
