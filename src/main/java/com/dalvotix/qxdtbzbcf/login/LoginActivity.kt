/*
 * Runs a phone-number and SMS-code login screen. Two text watchers restyle the send-code and login
 * buttons from the field lengths. A send-code tap asks the view model for a code, and a login tap
 * checks the inputs and the agreement flag before calling the view model's login. When the SMS
 * live data fires, isSendCode is set and a 60-second countdown starts, which blocks resending
 * through isSendingCode. When the login live data fires, a main event is posted and the screen
 * closes.
 */
package com.dalvotix.qxdtbzbcf.login

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.event.MainEvent
import com.belnevel.common.ext.gone
import com.belnevel.common.ext.setOnFastClickListener
import com.belnevel.common.ext.visible
import com.belnevel.common.utils.DeviceUtils
import com.dalvotix.qxdtbzbcf.R
import com.dalvotix.qxdtbzbcf.databinding.ActivityLoginBinding
import com.dalvotix.qxdtbzbcf.dialog.OrderNoticeDialog
import com.dalvotix.qxdtbzbcf.dialog.PrivacyPolicyDialogCallback
import com.dalvotix.qxdtbzbcf.webview.WebViewActivity
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus

class LoginActivity : BaseMvvmActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * Set only when the SMS live data fires, and cleared by any edit to the phone field. Login
     * refuses to proceed while it is false, so a new number needs a new code.
     */
    private var isSendCode = false
    /**
     * True while the countdown runs. This stops the phone watcher from re-enabling the send button
     * and stops the click handler from requesting another code.
     */
    private var isSendingCode = false
    /**
     * Held so that a new countdown and onDestroy can cancel the one already running.
     */
    private var countDownTimer: CountDownTimer? = null

    // 声明变量存储协议状态，默认为 false
    internal var isAgreement = false

    override fun initView(savedInstanceState: Bundle?) {
        val layoutParams = mBinding.ibBack.layoutParams as ConstraintLayout.LayoutParams
        // Adds the status bar height to a fixed dp offset, so the back button sits below the
        // status bar.
        layoutParams.topMargin = DeviceUtils.getStatusBarHeight(this) + resources.getDimensionPixelSize(R.dimen.dp_17)
        mBinding.ibBack.layoutParams = layoutParams

        mBinding.ibBack.setOnFastClickListener { finish() }

        // 初始状态：验证码按钮不可点
        mBinding.tvSendCode.isEnabled = false

        // Both watchers run on every change, including the setText("") calls from the clear icons,
        // so the button styling and isSendCode stay in step with the fields.
        mBinding.edPhoto.addTextChangedListener(phoneTextWatcher)
        mBinding.edCode.addTextChangedListener(codeTextWatcher)

        // 发送验证码
        mBinding.tvSendCode.setOnClickListener {
            val phone = mBinding.edPhoto.text.toString()
            // Needs exactly 11 characters starting with '1'. For example, 12345678901 passes,
            // while 23456789012 or a 10-digit entry only shows the format toast.
            if (phone.isEmpty() || phone.length != 11 || phone[0] != '1') {
                Toaster.show("手机号格式不正确")
                return@setOnClickListener
            }
            // The isSendingCode guard keeps taps during the countdown from sending a second
            // request. The reply arrives through getLoginSmsLiveData, not here.
            if (!isSendingCode && phone.length == 11) {
                viewModel.loginSme(phone)
            }
        }

        // 输入框焦点监听
        mBinding.edPhoto.setOnFocusChangeListener { v, hasFocus ->
            if (mBinding.edPhoto.text.toString().isNotEmpty() && hasFocus) mBinding.imClean.visible() else mBinding.imClean.gone()
            // A focus change swaps the selected background between the code field and calPhoto.
            // The clear icon shows only while the focused field has text.
            if (hasFocus) {
                mBinding.edCode.setBackgroundResource(R.drawable.bg_login_photo)
                mBinding.calPhoto.setBackgroundResource(R.drawable.bg_login_photo_selected)
            }
        }
        mBinding.edCode.setOnFocusChangeListener { v, hasFocus ->
            if (mBinding.edCode.text.toString().isNotEmpty() && hasFocus) mBinding.edClean.visible() else mBinding.edClean.gone()
            if (hasFocus) {
                mBinding.edCode.setBackgroundResource(R.drawable.bg_login_photo_selected)
                mBinding.calPhoto.setBackgroundResource(R.drawable.bg_login_photo)
            }
        }

        mBinding.edClean.setOnFastClickListener { mBinding.edCode.setText(""); mBinding.edClean.gone() }
        mBinding.imClean.setOnFastClickListener { mBinding.edPhoto.setText(""); mBinding.imClean.gone() }

        // 设置协议文案
        setupAgreementText()

        // 登录按钮点击逻辑
        mBinding.tvLogin.setOnFastClickListener {
            // Checks run in order: empty phone, empty code, no code requested, then agreement.
            // Lengths are not checked here; updateLoginButtonState only changes the login button's
            // colours.
            if (TextUtils.isEmpty(mBinding.edPhoto.text.toString())) {
                Toaster.show("请输入手机号")
                return@setOnFastClickListener
            }
            if (TextUtils.isEmpty(mBinding.edCode.text.toString())) {
                Toaster.show("请输入验证码")
                return@setOnFastClickListener
            }
            if (!isSendCode) {
                Toaster.show("请获取验证码后在尝试登录")
                return@setOnFastClickListener
            }
            if (!isAgreement) {
                // Without agreement, a notice dialog is shown. Its onEnd sets the flag, since it
                // was false here, refreshes the icon and then logs in, so accepting the dialog
                // counts as ticking the box.
                OrderNoticeDialog.show(this, "温馨提示", object : PrivacyPolicyDialogCallback {
                    override fun onStart() {
                    }

                    override fun onEnd() {
                        // Called right before login, the same as in the already-agreed branch.
                        showDialog("")
                        isAgreement = !isAgreement
                        updateSelectIcon(mBinding.imSelect)

                        viewModel.login(mBinding.edPhoto.text.toString(), mBinding.edCode.text.toString())
                    }
                })
            } else {
                showDialog("")
                // 协议已同意，直接登录
                viewModel.login(mBinding.edPhoto.text.toString(), mBinding.edCode.text.toString())
            }
        }

        // 协议勾选图标的点击监听
        mBinding.imSelect.setOnFastClickListener {
            // Each tap flips the flag, and the icon is redrawn from the new value.
            isAgreement = !isAgreement
            updateSelectIcon(mBinding.imSelect)
        }
    }

    // 图标更换逻辑
    internal fun updateSelectIcon(imSelect: ImageView) {

        if (isAgreement) {
            // 已同意显示勾选图标
            imSelect.setImageResource(R.mipmap.icon_select)
        } else {
            imSelect.setImageResource(R.mipmap.icon_unselect)
        }

    }

    private fun setupAgreementText() {
        val fullText = "我已阅读并同意《用户协议》和《隐私政策》"
        val spanned = SpannableString(fullText)

        // Both markers occur once. The first is at index 7 and the second at 14, after the
        // one-character joiner at 13.
        val agreementStart = fullText.indexOf("《用户协议》")
        val privacyStart = fullText.indexOf("《隐私政策》")

        val agreementClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(this@LoginActivity, "http://pages.example/wallpaperUser", "用户协议")
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Both links use the same dark colour with no underline, so they differ from the
                // plain text only by colour.
                ds.color = ContextCompat.getColor(this@LoginActivity, com.belnevel.common.R.color.black_222222)
                ds.isUnderlineText = false
            }
        }

        val privacyClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(this@LoginActivity, "http://pages.example/wallpaperPrivacy", "隐私政策")
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginActivity, com.belnevel.common.R.color.black_222222)
                ds.isUnderlineText = false
            }
        }

        // Each span covers 6 characters: the two brackets and four characters inside. So the spans
        // are 7 to 13 and 14 to 20, and each link covers exactly its bracketed title.
        spanned.setSpan(agreementClickSpan, agreementStart, agreementStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanned.setSpan(privacyClickSpan, privacyStart, privacyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.tvAgreement.text = spanned
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight, so tapping a link leaves no coloured background behind.
        mBinding.tvAgreement.highlightColor = Color.TRANSPARENT
    }

    private val phoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Any phone edit invalidates a code that was sent earlier, even if the same number is
            // typed back in.
            isSendCode = false
            // Enabled only at exactly 11 characters with no countdown running. Otherwise the
            // button is disabled and greyed.
            if (mBinding.edPhoto.text.length == 11 && !isSendingCode) {
                mBinding.tvSendCode.isEnabled = true
                mBinding.tvSendCode.setBackgroundResource(R.drawable.bg_sedn_code)
                mBinding.tvSendCode.setTextColor(ContextCompat.getColor(this@LoginActivity, com.belnevel.common.R.color.black_222222))
            } else {
                mBinding.tvSendCode.isEnabled = false
                mBinding.tvSendCode.setBackgroundResource(R.drawable.bg_un_sedn_code)
                mBinding.tvSendCode.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.color_999))
            }
            if (mBinding.edPhoto.text.isEmpty()) mBinding.imClean.gone() else mBinding.imClean.visible()
            updateLoginButtonState()
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    private val codeTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (mBinding.edCode.text.isEmpty()) mBinding.edClean.gone() else mBinding.edClean.visible()
            updateLoginButtonState()
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Changes only the background and text colour, not isEnabled. It is highlighted when the phone
     * has 11 characters and the code has 6.
     */
    private fun updateLoginButtonState() {
        val isPhoneValid = mBinding.edPhoto.text.length == 11
        val isCodeValid = mBinding.edCode.text.length == 6
        if (isPhoneValid && isCodeValid) {
            mBinding.tvLogin.setBackgroundResource(com.belnevel.common.R.drawable.bg_pay)
            mBinding.tvLogin.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            mBinding.tvLogin.setBackgroundResource(R.drawable.bg_un_sedn_code)
            mBinding.tvLogin.setTextColor(ContextCompat.getColor(this, R.color.color_999))
        }
    }

    private fun startCountDown() {
        isSendingCode = true
        mBinding.tvSendCode.isEnabled = false
        // Any previous timer is cancelled before it is replaced, so two timers never write to the
        // same button.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59,400 ms shows "59s".
                val s = millisUntilFinished / 1000
                mBinding.tvSendCode.text = "${s}s"
                mBinding.tvSendCode.setBackgroundResource(R.drawable.bg_un_sedn_code)
                mBinding.tvSendCode.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.color_999))
            }
            override fun onFinish() {
                // Clears the flag before restyling, so later phone edits can enable the button
                // again. It is re-enabled here only if the phone still has 11 characters.
                isSendingCode = false
                mBinding.tvSendCode.text = "发送验证码"
                if (mBinding.edPhoto.text.length == 11) {
                    mBinding.tvSendCode.isEnabled = true
                    mBinding.tvSendCode.setBackgroundResource(R.drawable.bg_sedn_code)
                    mBinding.tvSendCode.setTextColor(ContextCompat.getColor(this@LoginActivity, com.belnevel.common.R.color.black_222222))
                } else {
                    mBinding.tvSendCode.setBackgroundResource(R.drawable.bg_un_sedn_code)
                    mBinding.tvSendCode.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.color_999))
                }
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelled so that ticks do not update views after the activity is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun observeViewModel() {
        // Fires when a code request succeeds. It marks the code as requested and starts the resend
        // countdown.
        viewModel.getLoginSmsLiveData.observe(this) {
            Toaster.show("验证码已发送")
            isSendCode = true
            startCountDown()
        }
        viewModel.getLoginLiveData.observe(this) {
            Toaster.show("登录成功")
            // Tells observers of "main_event" that login succeeded, then closes the screen.
            LiveEventBus.get<MainEvent>("main_event").post(MainEvent.LandingSuccessEvent(101))
            finish()
        }
    }

    /**
     * Supplies the view model class that the base activity uses for viewModel.
     */
    override fun getViewModelClass() = LoginViewModel::class.java
}
