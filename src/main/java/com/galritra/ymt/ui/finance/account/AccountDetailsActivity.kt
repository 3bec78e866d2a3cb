/*
 * Shows one cost account's balance figures and its list of money movements, and lets the user edit
 * the account in a full-screen popup. addListener reads the account id from the launching intent,
 * wires the header and pull-to-refresh, then calls getDetails. getDetails fetches the account and
 * stores it in response. The adapter reads response on every count and bind, so rows appear only
 * after a fetch finishes, and each fetch installs a fresh adapter. The header's right button
 * passes response to addOrUpdateAccount, whose save sends a PUT, sets RESULT_OK for the caller and
 * fetches again so the screen shows the saved values.
 */
package com.galritra.ymt.ui.finance.account

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galritra.ymt.R
import com.galritra.ymt.base.BaseActivity
import com.galritra.ymt.bean.AccountDetailsBean
import com.galritra.ymt.bean.AccountListBean
import com.galritra.ymt.databinding.ActivityAccountInfoDetailsBinding
import com.galritra.ymt.utils.DialogUtils
import com.galritra.ymt.utils.JsonUtils
import com.galritra.ymt.utils.MyRequestCallBack
import com.galritra.ymt.view.ViewUtils
import com.galritra.ymt.view.xrv.XRecyclerView

import org.xutils.http.HttpMethod

/**
 * 资金明细
 */
class AccountDetailsActivity : BaseActivity<ActivityAccountInfoDetailsBinding>() {

    /**
     * Account id taken from the "id" intent extra and sent as the "id" parameter of every detail
     * fetch; it stays null if the extra is absent.
     */
    var id: String? = null
    /**
     * Latest fetched account; null until the first fetch succeeds, and read by both the edit
     * button and the adapter.
     */
    var response: AccountDetailsBean? = null
    var adapter: AccountDetailsAdapter? = null

    override fun addListener() {
        id = intent.getStringExtra("id")
        // Callback value 0 is the left back action; any other value is the right edit action.
        mBind.head.setBack(1, "资金明细", 0, "编辑") {
            if (it == 0) {
                finish()
            } else {
                // Nothing opens until a fetch has filled response, so tapping edit before the
                // first load does nothing.
                this@AccountDetailsActivity.response?.let { details -> addOrUpdateAccount(details) }
            }
        }
        // Only pull-to-refresh is used; the list has no paging, so onLoadMore stays empty.
        mBind.xrlv.setLoadingMoreEnabled(false)
        mBind.xrlv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // The spinner is stopped at once rather than when the request returns, so the
                // reload runs without a visible indicator.
                mBind.xrlv.refreshComplete()
                getDetails()
            }

            override fun onLoadMore() {
            }
        })

        getDetails()

    }

    /**
     * 获取账户详情
     */
    fun getDetails() {
        // Starts from the base parameters that createMap() gives and adds the account id.
        var map = createMap()
        map["id"] = id
        getNetDataGet("api/CostAccount/GetDetail", map, object : MyRequestCallBack() {
            override fun succeed(info_data: String) {
                val base = JsonUtils.parseJson(info_data, AccountDetailsBean::class.java)
                response = base.response
                // Type codes 1 to 4 map to wallet labels with a yuan unit; any other code leaves
                // the label empty.
                mBind.tvTypeName.text = when (response?.Type) {
                    1 -> {
                        "微信(元)"
                    }
                    2 -> {
                        "支付宝(元)"
                    }
                    3 -> {
                        "银行账户(元)"
                    }
                    4 -> {
                        "现金账户(元)"
                    }
                    else -> {
                        ""
                    }
                }
                mBind.tvMoney.text = "期初金额:${response?.Money}"
                mBind.tvBalance.text = response?.TotalBalance
                mBind.tvIncome.text = response?.Income
                mBind.tvExpenditure.text = response?.Expenditure
                // A new adapter and layout manager are set on every successful fetch, which
                // redraws the whole list from the new response.
                adapter = AccountDetailsAdapter()
                val linearLayoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
                mBind.xrlv.layoutManager = linearLayoutManager
                mBind.xrlv.adapter = adapter
            }

        })
    }

    /**
     * 编辑账户
     */
    private fun addOrUpdateAccount(accountDetails: AccountDetailsBean?) {
        val contentView = View.inflate(mActivity, R.layout.ppp_add_account, null)
        val tvTitle = contentView.findViewById<TextView>(R.id.tvTitle)
        val etName = contentView.findViewById<EditText>(R.id.etName)
        val tvType = contentView.findViewById<TextView>(R.id.tvType)
        val etMoney = contentView.findViewById<EditText>(R.id.etMoney)
        val st = contentView.findViewById<Switch>(R.id.st)
        val tvOne = contentView.findViewById<TextView>(R.id.tvOne)
        val tvTwo = contentView.findViewById<TextView>(R.id.tvTwo)
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        tvTitle.text = "编辑账户"
        // accountDetails is non-null here because the only caller passes response from inside a
        // let.
        etName.setText(accountDetails!!.Name)
        // A type code outside 1 to 4 leaves tvType as the layout set it, so the save check below
        // may then require a type to be chosen.
        when (accountDetails.Type) {
            1 -> tvType.text = "微信"
            2 -> tvType.text = "支付宝"
            3 -> tvType.text = "银行账户"
            4 -> tvType.text = "现金"
        }
        st.isChecked = accountDetails.Enable
        etMoney.setText(accountDetails.Money)
        // The opening amount is shown but made read-only for every account type.
        ViewUtils.editTextNoInput(etMoney)
        // Cash accounts (type 4) also lock the name and drop the type arrow; the tvType click
        // listener below refuses to change their type.
        if (accountDetails.Type == 4) {
            ViewUtils.editTextNoInput(etName)
            ViewUtils.setImageTextRight(mActivity, tvType, 0)
        }

        tvOne.setOnClickListener {
            ViewUtils.closeSoftInputFromWindow(etName, mActivity)
            popupWindow.dismiss()
        }
        tvType.setOnClickListener {
            if (accountDetails != null && accountDetails.Type == 4) {
                toast("现金不允许编辑")
            } else {
                ViewUtils.closeSoftInputFromWindow(etName, mActivity)
                // Only three types are offered, so a non-cash account can never be switched to
                // cash here.
                val strings = arrayOf("微信", "支付宝", "银行账户")
                DialogUtils.SingleSelectDialog(mActivity, "请选择账户类型", strings) {
                    tvType.text = strings[it]
                }
            }
        }
        tvTwo.setOnClickListener {
            // Required fields are checked in order: name, type, amount. The first blank one shows
            // a toast and stops the save.
            if (etName.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                Toast.makeText(mActivity, "请输入科目名称", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (tvType.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                Toast.makeText(mActivity, "请选择账户类型", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (etMoney.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                Toast.makeText(mActivity, "请输入期初金额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val map = AccountListBean()
            map.Name = etName.text.toString().trim()

            // Turns the label back into its code; any label other than the three listed, including
            // the cash label, becomes 4. Example: "支付宝" gives 2.
            map.Type = when (tvType.text.toString().trim()) {
                "微信" -> {
                    1
                }
                "支付宝" -> {
                    2
                }
                "银行账户" -> {
                    3
                }
                else -> 4
            }
            map.Enable = st.isChecked
            map.Money = etMoney.text.toString().trim()
            // The Id from the loaded account tells the PUT which existing account to update.
            map.Id = accountDetails.Id
            getNetData(HttpMethod.PUT, "api/CostAccount/Put", object : MyRequestCallBack() {
                override fun succeed(info_data: String) {
                    // RESULT_OK tells the launching screen that data changed, and getDetails then
                    // reloads this screen with the saved values.
                    setResult(Activity.RESULT_OK)
                    toast("编辑成功")
                    ViewUtils.closeSoftInputFromWindow(etName, mActivity)
                    popupWindow.dismiss()
                    getDetails()
                }
            }, map)
        }
        contentView.setOnClickListener { }
        // Focus is needed so the popup's EditTexts can take keyboard input.
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(0x00000000)) //要为popWindow设置一个背景才有效
        popupWindow.isOutsideTouchable = true
        popupWindow.showAtLocation(mBind.head, Gravity.CENTER, 0, 0)
    }

    /**
     * 适配器
     */
    inner class AccountDetailsAdapter : RecyclerView.Adapter<AccountDetailsHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountDetailsHolder {
            return AccountDetailsHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_account_details, parent, false))
        }

        override fun getItemCount(): Int {
            // Shows zero rows until response and its detail list both exist.
            return if (response?.CostAccountDetails == null) {
                0
            } else {
                response!!.CostAccountDetails.size
            }
        }

        override fun onBindViewHolder(holder: AccountDetailsHolder, position: Int) {
            // Binding only happens when getItemCount returned a non-zero count, which requires
            // response to be set.
            val model = response!!.CostAccountDetails[position]
            holder.tvBillTypeText.text = model.BillTypeText
            holder.tvCreateTime.text = model.CreateTime
            // Type 1 is shown in red with the amount as stored. Type 2 is shown in the accent
            // color with a leading plus, so 50 reads "+50". Any other type shows a warning text in
            // the row and a toast.
            when (model.Type) {
                1 -> {
                    holder.tvMoney.setTextColor(resources.getColor(R.color.red))
                    holder.tvMoney.text = model.Money.toString()
                }
                2 -> {
                    holder.tvMoney.setTextColor(resources.getColor(R.color.colorAccent))
                    holder.tvMoney.text = "+${model.Money}"
                }
                else -> {
                    holder.tvMoney.text = "这条数据异常"
                    toast("这条数据异常")
                }
            }
            // Running balance after this movement, prefixed with the balance label.
            holder.tvAfterMoney.text = "余额 ${model.AfterMoney}"
        }
    }

    /**
     * Looks up its four text views once, when the holder is created, so binding only sets their
     * text and color.
     */
    class AccountDetailsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvBillTypeText = itemView.findViewById<TextView>(R.id.tvBillTypeText)
        var tvCreateTime = itemView.findViewById<TextView>(R.id.tvCreateTime)
        var tvMoney = itemView.findViewById<TextView>(R.id.tvMoney)
        var tvAfterMoney = itemView.findViewById<TextView>(R.id.tvAfterMoney)
    }
}
