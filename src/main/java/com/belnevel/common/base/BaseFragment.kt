/*
 * Base fragment that inflates its view binding by reflection from the subclass's generic type
 * arguments and lazily obtains a fragment-scoped view model. After the view exists, onViewCreated
 * calls initArgs (only when arguments are set), then startOperate, clickListener and
 * observeViewModel in that order. This lets each hook rely on mBinding and mContext being ready.
 */
package com.belnevel.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {

    /**
     * Created on first access with this fragment as the ViewModelStoreOwner, so it lives as long
     * as the fragment, not the activity.
     */
    val viewModel: VM by lazy {
        ViewModelProvider(this)[getViewModelClass()]
    }

    protected lateinit var mBinding: VB

    protected lateinit var mContext: Context
    abstract fun clickListener()

    protected abstract fun getViewModelClass(): Class<VM>

    open fun initArgs(arguments: Bundle?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // 获取泛型类型中的VB类型
        val superClass = javaClass.genericSuperclass
        if (superClass is ParameterizedType) {
            // Index 0 is VB; the lookup expects the subclass to extend BaseFragment directly with
            // concrete types. The binding's static inflate(LayoutInflater) is then invoked with a
            // null receiver.
            val vbClass = superClass.actualTypeArguments[0] as Class<*>
            // 定义VB类型对应的inflate方法
            val inflate = vbClass.getMethod("inflate", LayoutInflater::class.java)
            // 调用inflate方法创建binding实例
            mBinding = inflate.invoke(null, layoutInflater) as VB
        }
        // mContext is the hosting activity, set on every onCreateView.
        mContext = activity as Context
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) initArgs(arguments)
        startOperate()
        clickListener()
        observeViewModel()
    }

    abstract fun startOperate()

    protected abstract fun observeViewModel()
}
