/*
 * Presents a bottom sheet that lists payment channels loaded through VipViewModel, lets the user
 * pick one, and reports the chosen type code through onPaySelected. The requested payType goes to
 * the view model's load call. The observer turns each returned config into a PayBean row in the
 * adapter and preselects the first one. Tapping a row moves the selection flag, and the open
 * button reads whichever row is flagged.
 */
package com.dalvotix.qxdtbzbcf.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.belnevel.common.base.BaseDialogFragment
import com.belnevel.common.ext.setOnFastClickListener
import com.dalvotix.qxdtbzbcf.R
import com.dalvotix.qxdtbzbcf.databinding.DialogPayBinding
import com.dalvotix.qxdtbzbcf.vip.VipViewModel
import com.hjq.toast.Toaster

class PayDialog(var payType:Int = 0) : BaseDialogFragment() {
    private lateinit var binding: DialogPayBinding
    private lateinit var viewModel: VipViewModel

    /**
     * Set by the caller before the user confirms; it receives the selected row's type code, not
     * its id.
     */
    var onPaySelected: ((payType: Int) -> Unit)? = null

    private val selectPayAdapter = object: BaseQuickAdapter<PayBean, QuickViewHolder>() {
        // Shows the checkmark from the select flag and picks the logo from type code 0, 1 or 2; a
        // null item leaves the row unbound.
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PayBean?) {
            item?.let{
                val imLogo = holder.getView<ImageView>(R.id.imLogo)
                val tvName= holder.getView<TextView>(R.id.tvName)
                val imSelect = holder.getView<ImageView>(R.id.imSelect)
                imSelect.setImageResource(if(it.select) R.mipmap.icon_select else R.mipmap.icon_unselect)
                tvName.text=it.name
                when(it.type){
                    //0 支付宝支付 1 微信支付 2 银联闪付
                    0->{
                        imLogo.setImageResource(R.mipmap.icon_zfb)
                    }
                    1->{
                        imLogo.setImageResource(R.mipmap.icon_wx)
                    }
                    2->{
                        imLogo.setImageResource(R.mipmap.icon_yl)
                    }
                }
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_select_pay, parent)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The bottom animation style slides the dialog in and out.
            setWindowAnimations(R.style.DialogBottomAnim)
            attributes.gravity = Gravity.BOTTOM
            //宽度 填充屏幕，高度自适应
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            //dialog背景颜色设为透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)
        binding = DialogPayBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
        with(binding.rcvLise) {
            adapter = selectPayAdapter
        }
        // The view model is scoped to this dialog, so each new dialog loads its channel list
        // again.
        viewModel= ViewModelProvider(this).get(VipViewModel::class.java)

        viewModel.payConfigList(payType)
        viewModel.getPayConfigListLiveData.observe(this){
            // An empty list closes the dialog after a toast, so the user never sees an empty
            // sheet.
            if(it.isEmpty()){
                Toaster.show("未找到支付渠道")
                dismissAllowingStateLoss()
            }else{
                // Only types 0, 1 and 2 become rows, and only the entry at index 0 starts
                // selected. If that first entry has another type, no row starts selected and the
                // open button does nothing until a row is tapped; for example, configs with types
                // 3 then 0 add one unselected row.
                it.forEachIndexed { index, it ->
                    when(it.type){
                        //0 支付宝支付 1 微信支付 2 银联闪付
                        0->{
                            selectPayAdapter.add(PayBean(it.name,it.method,it.type,index==0))
                        }
                        1->{
                            selectPayAdapter.add(PayBean(it.name,it.method,it.type,index==0))
                        }
                        2->{
                            selectPayAdapter.add(PayBean(it.name,it.method,it.type,index==0))
                        }
                    }
                }
            }
        }

        // Clears every flag except the tapped position, so at most one row stays selected, then
        // rebinds all rows so each checkmark updates.
        selectPayAdapter.setOnItemClickListener { _, _, position ->
            selectPayAdapter.items.forEachIndexed { index, it ->
                it.select=(index==position)
            }
            selectPayAdapter.notifyDataSetChanged()
        }

        with(binding.tvOpenPay){
            setOnFastClickListener {
                // With no flagged row the tap is ignored; otherwise the callback runs before the
                // dialog is dismissed.
                selectPayAdapter.items.find { it.select }?.apply {
                    onPaySelected?.invoke(type)
                    dismiss()
                }
            }
        }
        return binding.root
    }
}
