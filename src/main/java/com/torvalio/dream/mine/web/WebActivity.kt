/*
 * Shows one of several fixed web pages in a WebView, chosen by the integer WEB_TYPE extra, with a
 * title bar whose text matches the page. init reads the extras, turns on JavaScript and DOM
 * storage, and attaches the two client classes. It then wipes the cache and history and loads the
 * chosen page. ProgressChromeClient then drives the progress bar from the loading progress that
 * WebView reports.
 */
package com.torvalio.dream.mine.web

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.app.apackage.base.kotlin.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityWebBinding
import unnamed.setThrottledClickListener

class WebActivity : BaseActivity<ActivityWebBinding>(){

    /**
     * Calls the base setup first, then pushes the title bar's statusBar view down by the status
     * bar height so the title is not drawn beneath it.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this, false);
        immersionBar.titleBarMarginTop(binding.titleBar.statusBar).init()
    }
    override fun createBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun init() {
        // A missing WEB_TYPE falls back to 0, the search page, which is the only case that uses
        // express_code, appended to the query URL.
        val type = intent.getIntExtra("WEB_TYPE",0)
        val expressCode = intent.getStringExtra("express_code")
        binding.titleBar.imgBack.setThrottledClickListener {
            finishOnClick(it)
        }
        binding.webView.settings?.javaScriptEnabled=true
        binding.webView.settings?.domStorageEnabled = true;
        binding.webView.webViewClient = PageFinishClient()
        //设置监听器的作用是让进度条同步显示加载进度
        binding.webView.webChromeClient = ProgressChromeClient(binding.progress)
        //立即删除缓存和历史记录
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        // A WEB_TYPE outside 0 to 6 matches no branch, leaving the title unset and the WebView
        // blank.
        when (type){
            0 ->{
                binding.titleBar.tvTitle.text = "快递查询"
                binding.webView.loadUrl("https://www.baidu.com/s?word=$expressCode")
            }
            1 ->{
                binding.titleBar.tvTitle.text = "用户协议"
                binding.webView.loadUrl("http://www.site.example/user.html")
            }
            2 ->{
                binding.titleBar.tvTitle.text = "隐私政策"
                binding.webView.loadUrl(" http://www.site.example/privacyAgreement.html")
            }
            3 ->{
                binding.titleBar.tvTitle.text = "关于我们"
                binding.webView.loadDataWithBaseURL(null,"","text/html","utf-8",null)
            }
            4 ->{
                binding.titleBar.tvTitle.text = "用户购买协议"
                binding.webView.loadUrl("http://www.site.example/purchase.html")
            }
            5 ->{
                binding.titleBar.tvTitle.text = "ICP/IP地址/域名信息备案管理系统"
                binding.webView.loadUrl("https://beian.miit.gov.cn/")
            }
            6 ->{
                binding.titleBar.tvTitle.text = "新人抽盲盒活动说明"
                binding.webView.loadUrl("http://www.site.example/FreeDrawRules.html")
            }
        }
    }
    fun finishOnClick(view: View){
        finish()
    }

    class ProgressChromeClient( private  val progress: ProgressBar,):WebChromeClient(){
        /**
         * Hides the bar once loading reaches 100 and otherwise shows it with the current value.
         * For example, after one page finishes the bar is GONE, and a new load that reports 10
         * makes it visible again at 10.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // 获取到当前的进度信息，然后改变自定义进度条的显示
            if (newProgress === 100) {
                progress.visibility = View.GONE
            } else {
                if (progress.visibility == View.GONE) {
                    progress.visibility = View.VISIBLE
                }
                progress.progress = newProgress
            }
            super.onProgressChanged(
                view,
                newProgress
            )
        }
    }
    class PageFinishClient: WebViewClient(){
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }
}
