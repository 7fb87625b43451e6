package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** The system clipboard: copy text to it, read the text on it. */
object ClipboardUtils {
    @JvmStatic
    fun copyText(text: String, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    @JvmStatic
    fun copy(context: Context, text: String) = copyText(text, context)
}
