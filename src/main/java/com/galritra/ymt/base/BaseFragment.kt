/*
 * Fragment base class that inflates its view binding by reflection from the type argument and
 * injects xUtils annotations into the inflated root. It hands network calls, toasts, list-loading
 * state and text checks to the hosting BaseActivity. mActivity and mMmkv are first set in
 * onCreateView, so the forwarding helpers only work once the view exists. Subclasses attach
 * listeners in addListener, which runs after the activity has been created.
 */
package com.galritra.ymt.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.galritra.ymt.utils.MyRequestCallBack
import com.galritra.ymt.view.xList.XListView
import com.tencent.mmkv.MMKV
import org.xutils.http.HttpMethod
import org.xutils.x
import java.lang.reflect.ParameterizedType

/**
 * Fragment 基类: 按泛型参数创建 ViewBinding, 注入 xUtils 注解; 网络请求和提示交给所在的 BaseActivity
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {

    lateinit var mBind: T
    lateinit var mActivity: BaseActivity<*>
    lateinit var mMmkv: MMKV

    protected abstract fun addListener()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This cast throws if the fragment sits in an activity that is not a BaseActivity.
        mActivity = requireActivity() as BaseActivity<*>
        mMmkv = MMKV.defaultMMKV()
        // T is read from the direct superclass only. A subclass of another generic subclass that
        // does not itself name the binding type here would fail this cast.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Looks up the binding class's static three-argument inflate. Passing false below leaves
        // attaching to the fragment manager.
        val inflate = type.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        @Suppress("UNCHECKED_CAST")
        mBind = inflate.invoke(null, inflater, container, false) as T
        // Injection targets the binding root, so xUtils view annotations resolve against this
        // layout.
        x.view().inject(this, mBind.root)
        return mBind.root
    }

    /**
     * 在 Activity 的 onCreate 完成后才开始请求 (布局里的 fragment 在 setContentView 时就创建了)
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addListener()
    }

    /**
     * Returns a new insertion-ordered map on each call, so request parameters keep the order they
     * were put in.
     */
    fun getMap(): LinkedHashMap<String, String> = LinkedHashMap()

    fun getNetDataGet(url: String, paramsMap: Map<String, String>, callBack: MyRequestCallBack) {
        mActivity.getNetDataGet(url, paramsMap, callBack)
    }

    fun getNetDataPost(url: String, callBack: MyRequestCallBack, bodyObject: Any?) {
        mActivity.getNetDataPost(url, callBack, bodyObject)
    }

    fun getNetData(httpMethod: HttpMethod, url: String, paramsMap: Map<String, String>, callBack: MyRequestCallBack) {
        // Defaults to no interceptor and the loading indicator on.
        getNetData(httpMethod, url, paramsMap, callBack, null, true)
    }

    fun getNetData(httpMethod: HttpMethod, url: String, paramsMap: Map<String, String>, callBack: MyRequestCallBack, interceptor: Any?, onloading: Boolean) {
        mActivity.getNetData(httpMethod, url, paramsMap, callBack, interceptor, onloading)
    }

    fun toast(string: String?) {
        mActivity.toast(string)
    }

    fun startActivity(clazz: Class<*>) {
        startActivity(Intent(mActivity, clazz))
    }

    fun lvLoadSucceed(xListView: XListView) {
        mActivity.lvLoadSucceed(xListView)
    }

    fun checkRemoveNumber(data: String): String = mActivity.checkRemoveNumber(data)

    fun checkTextViewNull(vararg textViews: TextView): String = mActivity.checkTextViewNull(*textViews)
}
