/*
 * Base activity whose onCreate sets screen adaptation, keep-screen-on and a translucent light
 * status bar. It then creates the view model, inflates the view binding by reflection, and calls
 * initView and observeViewModel. One loading dialog is tracked through a weak reference:
 * showDialog dismisses any earlier one before showing a new one, and onDestroy dismisses whatever
 * is left. Touch dispatch hides the soft keyboard on a press outside a focused EditText unless
 * enableHideSoftInput is false.
 */
package com.belnevel.common.base

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.ScreenUtils
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var mBinding: VB
        protected set
    lateinit var viewModel: VM
        protected set
    /**
     * Holds at most one loading dialog and is weak, so this field alone does not keep the dialog
     * alive; only showDialog sets it.
     */
    private var dialogWeakReference: WeakReference<QMUIBaseDialog>? = null

    /**
     * whether an ACTION_DOWN outside the focused edittext
     * hides the soft keyboard
     */
    var enableHideSoftInput = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoSizeConfig.getInstance().setDesignWidthInDp(375).setDesignHeightInDp(812)
            .isExcludeFontScale =
            true // not follow system font size
        // keep screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // set status bar transparent
        QMUIStatusBarHelper.translucent(this)
        // set the status bar to be dark theme.
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // The view model is created before the binding, so both are ready when initView runs.
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        val superClass = javaClass.genericSuperclass
        if (superClass is ParameterizedType) {
            // Type argument 0 is VB; the subclass must extend BaseMvvmActivity directly with
            // concrete types. setContentView happens only inside this branch.
            val vbClass = superClass.actualTypeArguments[0] as Class<*>
            // use reflection to invoke the inflate method
            val inflate = vbClass.getMethod("inflate", LayoutInflater::class.java)
            mBinding = inflate.invoke(null, layoutInflater) as VB
            setContentView(mBinding.root)
        }
        initView(savedInstanceState)
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
    }

    open fun dismissDialog() {
        // Runs in lifecycleScope, which is cancelled when the activity is destroyed; after that,
        // no dismissal happens here.
        lifecycleScope.launch {
            dialogWeakReference?.let {
                it.get()?.dismiss()
                it.clear()
                dialogWeakReference = null
            }
        }

    }

    open fun showDialog(str: String = "", isCancel: Boolean = false) {
        // A finishing activity gets no new dialog.
        if (isFinishing) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // Clears any earlier dialog, so only the newest one stays referenced.
            dismissDialog()
            val tipDialog: QMUIBaseDialog = QMUITipDialog.Builder(this@BaseMvvmActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(str).create()
            // isCancel only controls whether a touch outside dismisses the dialog.
            tipDialog.setCanceledOnTouchOutside(isCancel)
            dialogWeakReference = WeakReference(tipDialog)
            dialogWeakReference?.get()!!.show()
        }
    }

    protected abstract fun initView(savedInstanceState: Bundle?)

    protected abstract fun observeViewModel()

    protected abstract fun getViewModelClass(): Class<VM>


    open fun needHideCursor(): EditText? {
        return null
    }

    open fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        // Looks up the framework dimension by name; getIdentifier returns 0 when it is not found,
        // and then the method returns 0 instead of a pixel size.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId)
        }
        return 0
    }

    /**
     * reinitialize screen width and height
     */
    fun setScreenWidthHeight() {
        val size = ScreenUtils.getScreenSize(applicationContext)
        // size[0] is the width and size[1] the height, both written back into AutoSizeConfig.
        AutoSizeConfig.getInstance().setScreenWidth(size[0])
        AutoSizeConfig.getInstance().setScreenHeight(size[1])
    }

    /**
     * Touching outside the focused edit box closes the keyboard
     */

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (enableHideSoftInput) {
            if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                // Only ACTION_DOWN is checked, so moves and ups never hide the keyboard; the event
                // always reaches super either way.
                if (isShouldHideKeyBord(v, ev)) {
                    hideSoftInput(v?.windowToken)
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Judge whether the keyboard needs to be closed
     */
    private fun isShouldHideKeyBord(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // Bounds are strict, so a press exactly on an edge counts as outside. Example: an
            // EditText at window position (20, 100) sized 300x48 spans x 20..320 and y 100..148. A
            // press at (100, 120) is inside and keeps the keyboard; a press at (100, 200) is
            // outside and hides it.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // A null or non-EditText focus never hides the keyboard.
        return false
    }

    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS hides the keyboard only if it was not shown explicitly by the user.
            im.hideSoftInputFromWindow(
                token,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onCleared()
        // Dismisses a loading dialog still showing when the activity is destroyed and clears the
        // weak reference.
        dialogWeakReference?.let { ref: WeakReference<QMUIBaseDialog> ->
            ref.get()?.let { it.dismiss() }
            ref.clear()
        }
    }

}
