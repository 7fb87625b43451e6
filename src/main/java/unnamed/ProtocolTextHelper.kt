/*
 * Marks two ranges of a caller's text as clickable spans drawn in the theme colour without
 * underline. Tapping one starts WebActivity through ActivityLauncher with a WEB_TYPE extra that
 * says which page to open. The constructor is private, so the single shared instance is reached
 * through the companion.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.app.apackage.R

/** Makes the user agreement and privacy policy titles in a text into links to their pages. */
class ProtocolTextHelper private constructor() {

    /** [userStart, userEnd) opens the user agreement, [privacyStart, privacyEnd) the privacy policy. */
    fun buildAgreementSpans(
        text: SpannableStringBuilder, userStart: Int, userEnd: Int,
        privacyStart: Int, privacyEnd: Int, context: Context
    ): SpannableStringBuilder {
        // Both spans go on the builder passed in, and that same builder is returned. Ranges are
        // end-exclusive: in "Agree to Terms and Privacy", Terms is 9 to 14 and Privacy is 19 to
        // 26. EXCLUSIVE_EXCLUSIVE keeps text inserted at a range's edge out of the link.
        text.setSpan(AgreementLink(context, WEB_TYPE_USER), userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(AgreementLink(context, WEB_TYPE_PRIVACY), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    private class AgreementLink(private val context: Context, private val webType: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Puts 1 or 2, from the constants below, under WEB_TYPE for WebActivity to read.
            val bundle = Bundle().apply { putInt("WEB_TYPE", webType) }
            ActivityLauncher.startNamedActivity(context, "WebActivity", bundle, -1)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Overrides ClickableSpan's default link look: the theme colour, with no underline.
            ds.color = ContextCompat.getColor(context, R.color.theme_color)
            ds.isUnderlineText = false
        }
    }

    companion object {
        /** WebActivity's WEB_TYPE of the user agreement and of the privacy policy. */
        const val WEB_TYPE_USER = 1
        const val WEB_TYPE_PRIVACY = 2
        /**
         * Created when the companion is first used and shared by every caller. It holds no state,
         * since the context travels with each call.
         */
        val instance = ProtocolTextHelper()
    }
}
