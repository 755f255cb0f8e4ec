/*
 * Shows the profile tab: it fills the header from the cached user, wires clicks to settings,
 * version update, login, purchase, VIP and a customer-service call, and resets or refreshes the
 * login-dependent views each time it resumes. When logged in, onResume draws the cached user at
 * once and asks the view model for fresh user info; observeViewModel stores the answer in
 * UserManager and reruns signInStatus, so the header is drawn twice. signInStatus also keeps the
 * VIP status and expiry in two fields that the VIP banner click passes on to VipActivity.
 * Bank-card binding requests run on coroutines and open the returned page in WebViewActivity.
 */
package com.dalvotix.qxdtbzbcf.mine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.belnevel.common.base.BaseFragment
import com.belnevel.common.base.UserManager
import com.belnevel.common.ext.getToken
import com.belnevel.common.ext.isLogin
import com.belnevel.common.ext.loadImage
import com.belnevel.common.ext.setOnFastClickListener
import com.belnevel.common.ext.visible
import com.belnevel.common.manager.DictionaryManager
import com.belnevel.common.network.BaofooApi
import com.belnevel.common.network.ConfirmSignRequest
import com.belnevel.common.network.HmacSha256Util
import com.belnevel.common.network.PayRequestClient
import com.belnevel.common.network.SingleRequestClient
import com.belnevel.common.utils.DeviceUtils
import com.belnevel.common.utils.UtilsApp
import com.dalvotix.qxdtbzbcf.MainActivity
import com.dalvotix.qxdtbzbcf.R
import com.dalvotix.qxdtbzbcf.buy.BuyFragment
import com.dalvotix.qxdtbzbcf.databinding.FragmentMineBinding
import com.dalvotix.qxdtbzbcf.dialog.CommonDialog
import com.dalvotix.qxdtbzbcf.login.LoginActivity
import com.dalvotix.qxdtbzbcf.setting.SettingActivity
import com.dalvotix.qxdtbzbcf.vip.VipActivity
import com.dalvotix.qxdtbzbcf.webview.WebViewActivity
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Locale

class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>() {

    /**
     * Copied from the user in signInStatus and sent as the vipStatus extra when the VIP banner is
     * tapped; it stays 0 until a logged-in user has been shown.
     */
    var vipStatusZi = 0
    /**
     * Holds the expiry in the user's raw form, not the formatted text shown on screen, and is sent
     * as the vipExpireTime extra.
     */
    var vipExpireTimeZi = ""
    override fun getViewModelClass() = MineViewModel::class.java

    /**
     * Sets layout and cached values; signInStatus later writes different user fields (masked
     * mobile, uuid) into the same name and ID views.
     */
    override fun startOperate() {
        // 动态设置 rImg 的 topMargin 为状态栏高度加 20dp
        val layoutParams = mBinding.rImg.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the avatar below the status bar: for example, a 75 px status bar plus a dp_20
        // that resolves to 60 px gives a 135 px top margin.
        layoutParams.topMargin =
            DeviceUtils.getStatusBarHeight(requireActivity()) + resources.getDimensionPixelSize(R.dimen.dp_20)
        // Assigning layoutParams back is what makes the view lay out again with the new margin.
        mBinding.rImg.layoutParams = layoutParams
        // With no cached user, the header keeps what the layout defines.
        UserManager.user?.let { user ->
            mBinding.rImg.loadImage(user.headImg)
            mBinding.tvName.text = user.nickName
            mBinding.tvContent.text = "ID: ${user.userId}"
        }
        // The value is null when the dictionary has no hotline entry, which leaves the text empty.
        mBinding.tvKfNum.text = DictionaryManager.findEntryByDescription(DictionaryManager.CUSTOMER_SERVICE_HOTLINE)?.value
        mBinding.tvVersion.text = UtilsApp.getVersionName()
    }

    override fun clickListener() {
        mBinding.webView.setOnFastClickListener {
        }

        //设置
        mBinding.calSetting.setOnFastClickListener {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }

        // The new-version label and the version text both trigger the same update in MainActivity;
        // the cast fails if any other activity hosts this fragment.
        mBinding.tvNewVersion.setOnFastClickListener {
            (requireActivity() as MainActivity).updateVersion()
        }
        mBinding.tvVersion.setOnFastClickListener {
            (requireActivity() as MainActivity).updateVersion()
        }


        // Dials at once when CALL_PHONE is already granted; otherwise a dialog explains the need
        // first, and the system is asked only from its confirm button.
        mBinding.calKf.setOnFastClickListener {
            if (XXPermissions.isGranted(requireActivity(), Permission.CALL_PHONE)) {
                callingCards()
            } else {
                CommonDialog.show(
                    requireActivity().supportFragmentManager,
                    "拨打客服电话需要获取您的\n电话权限",
                    "",
                    "取消", "授权并拨打",
                    {},
                    {
                        // The request is tied to this fragment, and its outcome arrives through
                        // the callback below.
                        XXPermissions.with(this)
                            .permission(Permission.CALL_PHONE)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    allGranted: Boolean
                                ) {
                                    // allGranted is false when only part of the asked set was
                                    // granted, and then no call is made.
                                    if (allGranted) {
                                        callingCards()
                                    } else {
                                        Toaster.show("请授权电话权限")
                                    }

                                }

                                override fun onDenied(
                                    permissions: MutableList<String>,
                                    doNotAskAgain: Boolean
                                ) {
                                    // After any denial the user is sent to the permission settings
                                    // page with the denied list, so the permission can be turned
                                    // on by hand.
                                    super.onDenied(permissions, doNotAskAgain)
                                    Toaster.show("请授权电话权限")
                                    XXPermissions.startPermissionActivity(
                                        requireActivity(),
                                        permissions
                                    )
                                }
                            })
                    }
                )
            }
        }

        //登录
        mBinding.tvName.setOnFastClickListener {
            // Each of the four header views opens login only when logged out; once logged in,
            // tapping them does nothing.
            if (!isLogin()) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        mBinding.vLogin.setOnFastClickListener {
            if (!isLogin()) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        mBinding.rImg.setOnFastClickListener {
            if (!isLogin()) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        mBinding.tvContent.setOnFastClickListener {
            if (!isLogin()) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }

        mBinding.calPay.setOnFastClickListener {
            if (!isLogin()) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            } else {
                val fragmentTransaction =
                    requireActivity().supportFragmentManager.beginTransaction()
                // BuyFragment goes into the activity's root content view, so it draws over the tab
                // layout, and the back key pops it off again.
                fragmentTransaction.replace(android.R.id.content, BuyFragment())
                fragmentTransaction.addToBackStack(null) // 将此事务添加到返回栈，用户可以通过返回键回到之前的页面
                fragmentTransaction.commit()
            }
        }

        mBinding.imVipBack.setOnFastClickListener {
           if (!isLogin()) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            } else {
                val intent = Intent(requireActivity(), VipActivity::class.java)
                // Both values come from the last signInStatus run; before any run they are 0 and
                // an empty string.
                intent.putExtra("vipStatus",vipStatusZi)
                intent.putExtra("vipExpireTime",vipExpireTimeZi)
                startActivity(intent)

            }
        }
    }



    /**
     * Builds a signed JSON request: the card data is serialized into dataStr, the HMAC-SHA256
     * signature covers appId, timestamp and dataStr joined in that order, and the same dataStr
     * string goes in the body, so the server can recompute the signature from what it receives.
     */
    private fun oneClickBindApply(identityNo: String, name: String, phone: String) {
        // This coroutine runs on the IO dispatcher because execute() blocks. The WebViewActivity
        // start and requireContext() therefore happen off the main thread, and requireContext()
        // throws if the fragment has detached meanwhile.
        lifecycleScope.launch(Dispatchers.IO) {
            val bfApi = PayRequestClient.create(BaofooApi::class.java)
            // 当前时间戳
            val timestamp = System.currentTimeMillis().toString()
            // 绑卡参数
            val riskItem = mutableMapOf<String, String>()
            // riskItem is nested as a JSON string rather than an object, so dataStr holds it
            // escaped.
            val dataMap = mutableMapOf<String, Any>(
                "merNo" to "YOUR_MER_NO",
                "channelId" to "22",
                "mobile" to phone,
                "accIdNo" to identityNo,
                "accName" to name,
                "bankCode" to "BOC",
                "pageUrl" to "http://www.baidu.com",
                "riskItem" to Gson().toJson(riskItem)
            )
            // 将map数据转为json字符串
            val dataStr = Gson().toJson(dataMap)
            // 生成签名,待签名字符串为: 宝付分配给商户的appId + timestamp + data
            val signature = HmacSha256Util.sign("YOUR_APP_ID${timestamp}${dataStr}", "YOUR_SIGN_KEY")

            // 你的业务请求参数
            val requestMap = mutableMapOf<String, Any>(
                "appId" to "YOUR_APP_ID",
                "timestamp" to timestamp,
                "data" to dataStr,
                "sign" to signature
            )
            try {
                // The outer map is serialized again, so data travels as a JSON string inside JSON
                // rather than as a nested object.
                val jsonData = Gson().toJson(requestMap)

                val response = bfApi.oneClickBindApply(
                    jsonData.toRequestBody("application/json; charset=utf-8".toMediaType())
                ).execute()


                // Only a successful status whose body carries data opens the page; every other
                // outcome ends in the log with nothing shown to the user.
                if (response.isSuccessful) {
                    response.body()?.data?.let {
                        WebViewActivity.start(
                            requireContext(),
                            it.url.toString(),
                            "绑定银行卡"
                        )
                    }


                } else {
                    Log.e("PayResponse", "请求失败: ${response.code()}")
                }
            } catch (e: Exception) {
                // Network and parsing errors thrown by execute() land here and are only logged.
                Log.e("PayResponse", "异常: ${e.message}", e)
            }
        }
    }


    /**
     * enqueue returns at once and Retrofit's callbacks run later on the main thread, so this
     * coroutine only starts the call; the try catches errors raised while setting it up, while
     * network failures go to onFailure.
     */
    fun getBfApi(url: String, request: ConfirmSignRequest) {
        lifecycleScope.launch {
            val api = SingleRequestClient.create(BaofooApi::class.java)
            try {

                api.confirmSignRequest(url, request).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // string() reads the whole body and closes it, so it can be read only
                        // once.
                        if (response.isSuccessful) {
                            // 请求成功，处理返回数据
                            val responseBody = response.body()?.string()
                            // If the body is null, toString() yields the text "null", and that is
                            // passed on as the page to open.
                            // A page left before the answer has no context, and nothing opens.
                            context?.let { WebViewActivity.start(it, responseBody.toString(), "绑定银行卡") }
                        } else {
                            Log.e("tag","请求失败，code=${response.code()}")
                        }
                    }

                    // Connection and conversion failures end here, and the user sees nothing.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // 请求失败
                        Log.e("tag","请求失败", t)
                    }
                })
            } catch (e: Exception) {
                Log.e("tag",e.message.toString())
            }
        }
    }

    /**
     * In this class it is called only once CALL_PHONE is known to be granted, from the direct path
     * and from the permission callback, because ACTION_CALL needs that permission.
     */
    fun callingCards(){
        if (hasSimCard(requireContext())) {
            // If no hotline entry exists, nothing is dialed.
            DictionaryManager.findEntryByDescription(DictionaryManager.CUSTOMER_SERVICE_HOTLINE)?.value?.let { makePhoneCall(it) }
        } else {
            Toaster.show("请检查SIM卡是否可用")
        }
    }
    private fun makePhoneCall(phoneNumber: String) {
        val callIntent = Intent(Intent.ACTION_CALL)
        // With the tel: scheme, ACTION_CALL places the call directly instead of opening the dialer
        // for confirmation.
        callIntent.data = Uri.parse("tel:$phoneNumber")
        startActivity(callIntent)
    }

    /**
     * Only SIM_STATE_READY counts; an absent, locked or unknown SIM returns false.
     */
    fun hasSimCard(context: Context): Boolean {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.simState == TelephonyManager.SIM_STATE_READY
    }

    /**
     * Set from outside this class; onResume only ever shows the label and never hides it again.
     */
    var isNewVersion = false
    override fun onResume() {
        super.onResume()
        if (isNewVersion) {
            mBinding.tvNewVersion.visible()
        }

        // Draws the cached user at once, then fetches fresh info, which the observer passes to
        // signInStatus again.
        if (isLogin()) {
            Log.d("TAG", "onResume: 00000")
            signInStatus()
            viewModel.getUserInfo(getToken())
            // Logged-in users get the app logo here, replacing the headImg loaded in startOperate.
            mBinding.rImg.setImageResource(R.mipmap.logo)
        } else {
            Log.d("TAG", "onResume: 00000")
            // The placeholder replaces the image source, so the logged-in image is not left on top.
            mBinding.rImg.setImageResource(R.mipmap.pic_head_null)
            // Resets every login-dependent view, so that after a logout the previous user's name,
            // ID, VIP text and purchase count are not left on screen.
            mBinding.tvName.text = "点击登录"
            mBinding.tvContent.text = "登录后, 你的收藏、已购壁纸将能得到同步"
            mBinding.activateItNow.text = "立即开通"
            mBinding.activateItNow.visibility = View.VISIBLE
            mBinding.exclusivePrivileges.text = "开通VIP会员享专属特权"
            mBinding.tvPayNum.text = "0"
        }
    }

    /**
     * Fills the header and VIP area from the cached user and does nothing when no user is cached.
     */
    private fun signInStatus() {
        UserManager.user?.let { user ->
            mBinding.tvName.text = UtilsApp.maskMiddleFourDigits(user.mobile)
            mBinding.tvContent.text = "ID:" + user.uuid
            mBinding.tvPayNum.text = user.buyNum.toString()
            vipStatusZi = user.vipStatus
            vipExpireTimeZi = user.vipExpireTime

            // vipStatus 0 means no VIP; any other value shows the expiry and picks the button from
            // days.
            if (user.vipStatus == 0) {
                mBinding.activateItNow.text = "立即开通"
                mBinding.activateItNow.visibility = View.VISIBLE
                mBinding.exclusivePrivileges.text = "开通VIP会员享专属特权"
            } else {
                // A value in yyyy-MM-dd HH:mm:ss form becomes year, month and day without leading
                // zeros; text that fails to parse is shown unchanged.
                val newTimeString = try {
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val outputFormat = SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
                    val date = inputFormat.parse(user.vipExpireTime)
                    // parse throws on bad input instead of returning null, and a null date would
                    // pass an empty string to format, which also throws, so both cases end in the
                    // catch.
                    outputFormat.format(date ?: "")
                } catch (e: Exception) {
                   user.vipExpireTime
                }
                mBinding.exclusivePrivileges.text = "有效期至：" + newTimeString
                // Days of 30 up to 3649 show the renew button, 3650 or more hides it, and below 30
                // it shows the open label, as the home and computer tabs do.
                if (user.days in 30..<3650) {
                    mBinding.activateItNow.text = "续费会员"
                    mBinding.activateItNow.visibility = View.VISIBLE
                } else if (user.days >= 3650) {
                    mBinding.activateItNow.visibility = View.GONE
                } else {
                    mBinding.activateItNow.text = "立即开通"
                    mBinding.activateItNow.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun observeViewModel() {
        // Each user-info result is cached in UserManager first, so that signInStatus reads the new
        // copy.
        viewModel.getUserInfoLiveData.observe(this) { user ->
            UserManager.setUser(user)
            signInStatus()
        }

        // Opens the bind-card page each time the view model posts a result.
        viewModel.bindCardLiveData.observe(this) { url ->
            WebViewActivity.start(requireContext(), url.url.toString(), "绑定银行卡")
        }

    }
}
