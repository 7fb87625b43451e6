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

    /** The text on the clipboard; null without a context or a text. */
    @JvmStatic
    fun getText(context: Context?): String? =
        (context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.primaryClip
            ?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString()

    /** Leaves an empty text on the clipboard. */
    @JvmStatic
    fun clear(context: Context?) {
        (context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.setPrimaryClip(ClipData.newPlainText("", ""))
    }
}
