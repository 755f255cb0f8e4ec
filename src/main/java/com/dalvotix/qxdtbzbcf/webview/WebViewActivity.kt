/*
 * Opens a screen that shows one page for a given url and title. Callers use start, which puts both
 * values into the intent extras. initView reads them back, sets the title bar, and gives the pager
 * an adapter that builds one AffairFragment from the url. The view model is the plain base class,
 * and nothing is observed.
 */
package com.dalvotix.qxdtbzbcf.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.base.BaseViewModel
import com.dalvotix.qxdtbzbcf.databinding.ActivityWebViewBinding
import com.dalvotix.qxdtbzbcf.fragment.AffairFragment

class WebViewActivity : BaseMvvmActivity<ActivityWebViewBinding, BaseViewModel>() {

    /**
     * initView sets this before the adapter is attached, and createFragment reads it, so the
     * fragment receives the url from the intent.
     */
    var url = ""

    companion object {
        const val EXTRA_URL = "extra_url"
        const val EXTRA_TITLE = "extra_title"

        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            context.startActivity(intent)
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so url is never null when the fragment is
        // built.
        url = intent.getStringExtra(EXTRA_URL) ?: ""
        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        mBinding.titles.setTitle("$title")
        // The adapter is bound to this activity, and because getItemCount returns 1, only position
        // 0 is ever created.
        mBinding.vp2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 1
            }

            override fun createFragment(position: Int): Fragment {
                // The url is passed through the fragment constructor, which keeps it in the
                // fragment's arguments for a recreation by the system.
                return AffairFragment(url)
            }
        }
    }

    override fun observeViewModel() {

    }
}
