/*
 * Entry screen that either goes straight on to the main screen or first asks for privacy consent.
 * Both paths run the same steps in the same order: initSdks, initServices, launching MainActivity
 * through TUICore, then finish. SDK setup therefore starts only once consent has been given.
 */
package com.torvalio.dream.mine.login

import android.content.Intent
import com.app.apackage.application.MyApp
import com.app.apackage.base.kotlin.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.torvalio.dream.MyApplication
import com.torvalio.dream.R
import com.torvalio.dream.mine.dialog.PrivacyDialog
import com.tencent.mmkv.MMKV
import com.tencent.qcloud.tuicore.TUICore
import java.util.concurrent.TimeUnit
import unnamed.ActivitySplashBinding
import unnamed.DeviceInfo
import com.lxj.xpopup.XPopup
import com.drake.serialize.serialize.deserialize
import com.drake.serialize.serialize.serialize
/**
 * 启动页
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {



    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).apply {
            // Asks ImmersionBar for a full-screen layout for the splash.
            fullScreen(true)
        }.init()

    }

    override fun createBinding(): ActivitySplashBinding {
        return  ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun init() {

        // The flag defaults to false when it was never stored, so the first launch shows the
        // consent dialog. It is kept in the default store, where onAgree writes it before initSdks
        // moves KvStore to app_config, so a launch in the same process finds it as well.
        val agree = MMKV.defaultMMKV().deserialize(Boolean::class.javaObjectType, "AgreePrivacy") ?: false
        //获取到缓存启动app
        if (agree){
            // On later launches the same steps wait 1000 ms on DeviceInfo.scheduler, so the splash
            // stays visible for about a second.
            DeviceInfo.scheduler.schedule(Runnable {
                MyApplication.getApplication()?.initSdks()
                MyApp.getInstance().initServices()
                TUICore.startActivity("MainActivity")
                finish()
            }, 1000, TimeUnit.MILLISECONDS)
        }else{

            // Shown only when AgreePrivacy was never stored as true; the dialog's callbacks decide
            // whether the app starts or the splash closes.
            XPopup.Builder(this)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .hasBlurBg(true)
                .statusBarColor(resources.getColor(R.color.white))
                .isDestroyOnDismiss(false)
                .isDarkTheme(false)
                .asCustom(PrivacyDialog(
                    context = this,
                    agreeClick = object : PrivacyDialog.AgreeCallback {
                        override fun onAgree() {
                            // Stored before the SDKs start, so the next launch takes the delayed
                            // path above instead of showing the dialog.
                            serialize("AgreePrivacy" to true)

                            MyApplication.getApplication()?.initSdks()
                            MyApp.getInstance().initServices()
                            TUICore.startActivity("MainActivity")
                            finish()

                        }

                        override fun onDisagree() {
                          // Declining closes the splash without storing anything, so the dialog
                          // appears again on the next launch.
                          finish()
                        }

                    }
                ))
                .show()
        }


    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)


    }

    override fun onResume() {
        super.onResume()

    }


}
