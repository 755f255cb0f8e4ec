/*
 * Edits a shipping address. An optional AddressBean from the intent prefills the form, a wheel
 * picker fills the region, and the confirm button is recomputed on each edit. initView prefills
 * the fields before it registers the shared watcher, so the prefill does not trigger the button
 * check. The picked region is kept in myProvince, myCity and myArea, and the confirm click
 * validates it along with the name, phone and detail. The screen closes when the view model's
 * address LiveData emits.
 */
package com.belnevel.addcard

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.belnevel.addcard.databinding.ActivityAddressBinding
import com.belnevel.common.R
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.ext.setOnFastClickListener
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.hjq.toast.Toaster

class AddressActivity : BaseMvvmActivity<ActivityAddressBinding, OrderDetailsViewModel>(),
    OnAddressPickedListener {
    /**
     * Built once in setPicker. showAddressPicker uses a safe call, so it does nothing while this
     * is still null.
     */
    private var picker: AddressPicker? = null
    private var county = ""
    var addressId = -1
    override fun observeViewModel() {
        // Any value posted to onAddressLiveData closes the screen, whatever its content.
        viewModel.onAddressLiveData.observe(this) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvSure.isEnabled = false
        var bean = intent.getSerializableExtra("AddressBean")
        with(mBinding) {
            // These setText calls run before eventListening adds textWatcher, so they do not call
            // updateLoginButtonState.
            if (bean is AddressBean) {
                etName.setText(bean!!.name)
                etPhone.setText(bean!!.mobile)
                etRegion.setText(bean!!.province + bean!!.city + bean!!.area)
                etFullAddress.setText(bean!!.detail)
                addressId = bean!!.id
                myArea = bean!!.area
                myCity = bean!!.city
                // Seeding myProvince lets an edited address pass the region check on confirm
                // without reopening the picker.
                myProvince = bean!!.province
            }
            // The button is enabled here whether or not a bean was passed. From then on, each edit
            // of the four fields recomputes it.
            tvSure.isEnabled = true
            etRegion.setTextColor(
                ContextCompat.getColor(
                    this@AddressActivity, R.color.textColorBlack
                )
            )
            tvSure.setBackgroundResource(
                R.drawable.shape_btn_wxz_bg
            )
        }
        onClick()
        setPicker()
        eventListening()
        ///输入控制
        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                var name = s.toString()
                // setText runs afterTextChanged again, but the second pass finds no space and
                // stops. setSelection puts the cursor back at the end, so typing "a b" leaves "ab"
                // with the cursor after b.
                if (name.contains(" ")) {
                    ///存在空格
                    name = name.replace(" ", "")
                    mBinding.etName.setText(name)
                    mBinding.etName.setSelection(name.length)
                }
            }

        })
    }

    override fun getViewModelClass() = OrderDetailsViewModel::class.java
    private fun onClick() {
        mBinding.etRegion.setOnFastClickListener {///选择地区
            showAddressPicker()
        }
        mBinding.tvSure.setOnFastClickListener {///校验收货信息
            val region = mBinding.etRegion.text.toString()
            val address = mBinding.etFullAddress.text.toString()
            val phone = mBinding.etPhone.text.toString()
            val name = mBinding.etName.text.toString()
            // Matches 11 digits that start with 1, such as 13800138000. The LengthFilter in
            // eventListening caps input at that length.
            val phoneRegex = Regex("^1\\d{10}$")
            // Checks run in order, and only the first failing one shows a toast. The region test
            // reads myProvince, not the text of etRegion.
            if (myProvince == "") {
                Toaster.show("请选择收货地址")
            } else if (name.length < 2) {
                Toaster.show("请输入真实收货姓名")
            } else if (!phoneRegex.matches(phone)) {
                Toaster.show("请输入真实手机号")
            } else if (address.length <= 4) {
                Toaster.show("请输入真实收货详细地址")
            }
        }
    }

    var myProvince = ""
    var myArea = ""
    var myCity = ""
    /**
     * Shared by the four fields registered in eventListening, so a change in any of them
     * recomputes the confirm button.
     */
    private val textWatcher = object : TextWatcher {
        // 监听输入变化，更新按钮状态
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            updateLoginButtonState()
        }
    }

    private fun eventListening() {
///添加监听
        mBinding.etPhone.filters =
            arrayOf(NoSpaceInputFilter(), InputFilter.LengthFilter(11)) // 最大长度为11
        val editTexts = listOf(
            mBinding.etName, mBinding.etPhone, mBinding.etRegion, mBinding.etFullAddress
        )
        for (editText in editTexts) {
            editText.addTextChangedListener(textWatcher)
        }
    }

    /**
     * Enables the button only when all four fields are non-empty, then picks bg_pay or the other
     * background to match that state.
     */
    private fun updateLoginButtonState() {
        val numberStr = mBinding.etPhone.text.toString()
        val nameStr = mBinding.etName.text.toString()
        val pwdStr = mBinding.etRegion.text.toString()
        val loginPwd = mBinding.etFullAddress.text.toString()
        with(mBinding.tvSure) {
            isEnabled =
                !TextUtils.isEmpty(numberStr) && !TextUtils.isEmpty(nameStr) && !TextUtils.isEmpty(
                    pwdStr
                ) && !TextUtils.isEmpty(loginPwd)

            setBackgroundResource(
                if (isEnabled) R.drawable.bg_pay
                else R.drawable.shape_btn_wxz_bg
            )
        }
    }

    /**
     * 配置地址选择器
     */
    private fun setPicker() {
        val addressPicker =
            com.github.gzuliyujiang.wheelpicker.AddressPicker(this).apply {
                setAddressMode("china_address.json", 0)
                setDefaultValue("广东省", "深圳市", "南山区")
                setOnAddressPickedListener(this@AddressActivity)
                // While the wheels turn, the title shows the three formatted items joined with no
                // separator.
                wheelLayout.setOnLinkageSelectedListener { wheel, province, city ->
                    titleView.text = "%s%s%s".format(
                        firstWheelView.formatItem(wheel),
                        secondWheelView.formatItem(province),
                        thirdWheelView.formatItem(city)
                    )
                }
            }
        picker = addressPicker
    }

    /**
     * 展示选择器
     */
    private fun showAddressPicker() {
        picker?.show()
    }

    override fun onAddressPicked(
        province: ProvinceEntity, city: CityEntity?, county: CountyEntity?
    ) {
        myProvince = province.name!!
        // City and county are copied only when present. A null one keeps the earlier myCity or
        // myArea at this point.
        if (city != null) myCity = city.name!!
        if (county != null) myArea = county.name!!
        with(mBinding.etRegion) {
            // Setting the text fires textWatcher, which re-evaluates the confirm button.
            text = buildString {
                province.name?.let { append(it) }
                city?.let { append(it.name) }
                county?.let { append(it.name) }
            }
            setTextColor(
                ContextCompat.getColor(
                    this@AddressActivity, R.color.textColorBlack
                )
            )
        }
        // These assignments run last. With a null city, myCity ends as empty. A null county leaves
        // myArea unchanged and sets only the private county field to empty.
        myProvince = province.name!!
        this.county = county?.name ?: ""
        myCity = city?.name ?: ""
    }
}
