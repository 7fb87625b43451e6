/*
 * Top-level and extension functions, most of them forwarding to TopLevelFunctionKt,
 * AmountFormatter or ViewExtensions. A few window, inset, span, touch and request helpers are
 * written here. Several come in pairs, an extension and a plain function with the same parameters,
 * so either call style works.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import android.view.View
import android.widget.TextView

// Kotlin forms of the app's view and size helpers in TopLevelFunctionKt, for Kotlin callers.

/** Runs [block] on a click, unless the view was clicked less than a second ago. */
fun View.setThrottledClickListener(block: (View) -> Unit) = TopLevelFunctionKt.setThrottledClickListener(this, block)

@JvmName("setThrottledClickListenerOf")
fun setThrottledClickListener(view: View, block: (View) -> Unit) = view.setThrottledClickListener(block)

fun View.hide() {
    // GONE, unlike INVISIBLE, also gives up the view's space in the layout.
    visibility = View.GONE
}

/** A length in design pixels, scaled to this screen's width. */
fun Float.scaleWidthToInt(): Int = TopLevelFunctionKt.scaleWidthToInt(this)

@JvmName("scaleWidthToIntOf")
fun scaleWidthToInt(value: Float): Int = value.scaleWidthToInt()

fun Float.scaleByScreenWidth(): Float = TopLevelFunctionKt.scaleByScreenWidth(this)

fun scaleDensityPx(value: Int, context: Context): Int = TopLevelFunctionKt.scaleDensityPx(value, context)

/** An amount as the app shows it: a plain decimal without trailing zeros. */
fun Any?.formatPlainDecimal(): String = AmountFormatter.format(this)

@JvmName("formatPlainDecimalOf")
fun formatPlainDecimal(amount: Any?): String = AmountFormatter.format(amount)

/** Shows a price with the currency sign, or 面议 for -1. */
fun TextView.setPriceText(price: String) = TopLevelFunctionKt.setPriceText(this, price)

fun isWeChatInstalled(context: Context): Boolean = TopLevelFunctionKt.isWeChatInstalled(context)

fun getFileExtension(path: String): String? = TopLevelFunctionKt.getFileExtension(path)

fun maskPhoneNumber(phone: String): String = TopLevelFunctionKt.maskPhoneNumber(phone)

fun sendWeChatPay(
    context: Context, partnerId: String, nonceStr: String, sign: String, timeStamp: String,
    packageValue: String, appId: String, prepayId: String, orderCode: String
) = TopLevelFunctionKt.sendWeChatPay(context, partnerId, nonceStr, sign, timeStamp, packageValue, appId, prepayId, orderCode)

/** A length in design pixels, scaled to this screen's height. */
fun Float.scaleHeightToInt(): Int = TopLevelFunctionKt.scaleHeightToInt(this)

/** Draws the screen behind the status and navigation bars. */
fun ComponentActivity.enableEdgeToEdge() {
    // Lets content draw under the system bars, and the transparent colors let it show through.
    // fitNavigationBar keeps chosen views clear of the bottom bar.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}

/** [label] drawn at [scale] of the text size, followed by [value] at full size, e.g. "库存:" + "12". */
fun buildScaledSpan(scale: Float, label: String, value: String): CharSequence =
    android.text.SpannableString(label + value).apply {
        // The span covers only the label's characters, for example 0 to 3 for a three-character
        // label, so the value keeps the full size.
        setSpan(android.text.style.RelativeSizeSpan(scale), 0, label.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/** Keeps the view above the navigation bar when the window draws behind it. */
fun View.fitNavigationBar() {
    // The layout's padding is read once, so repeated inset passes do not add up. A 16 px padding
    // and a 48 px bar give 64 px every time, never 112.
    val bottom = paddingBottom
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val navigationBar = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars())
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom + navigationBar.bottom)
        // Returned unconsumed, so child views still receive the same insets.
        insets
    }
}

/** Text to which more parts are appended with appendTexts. */
fun buildSpan(text: CharSequence?): android.text.SpannableStringBuilder = android.text.SpannableStringBuilder(text ?: "")

/**
 * Appends in argument order and returns the same builder, so calls can be chained.
 */
fun android.text.SpannableStringBuilder.appendTexts(vararg parts: CharSequence): android.text.SpannableStringBuilder =
    apply { parts.forEach { append(it) } }

/** This many density-independent pixels in this screen's pixels. */
fun Float.dp2px(): Int = ViewExtensions.dpToPx(this)

@JvmName("scaleHeightToIntOf")
fun scaleHeightToInt(value: Float): Int = value.scaleHeightToInt()
/** While pressed, the view is drawn half hidden as a tap's feedback; the tap still reaches its click listener. */
fun View.simulateHidden() = setOnTouchListener { view, event ->
    when (event.actionMasked) {
        android.view.MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
        // CANCEL restores the alpha too, for a finger that slides off or a gesture taken over by a
        // scrolling parent.
        android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> view.alpha = 1f
    }
    false
}

/** Posts [body] to [url] and hands the answer, parsed as [bean]'s class, to [onResult]; the loading dialog closes either way. */
fun <T : Any> com.app.apackage.base.kotlin.BaseActivity<*>.postBean(url: String, body: org.json.JSONObject, bean: T, onResult: (T) -> Unit) {
    // On failure only the dialog closes and the error is logged; onResult is not called, so the
    // screen shows nothing.
    HttpClient.post(url).body(body.toString()).prepare().build()
        .enqueue(object : com.hjq.http.utils.callback.BeanCallback<T>(bean) {
            override fun onResponse(result: T) {
                dismissDialog()
                onResult(result)
            }

            override fun onError(call: okhttp3.Call?, error: String) {
                dismissDialog()
                com.app.apackage.utils.MyLog.d("请求异常", error)
            }
        })
}
