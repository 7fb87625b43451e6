/*
 * Walks the inserted text one code point at a time and keeps only those outside the refused
 * ranges, so "a😀b" becomes "ab".
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned

/** Refuses typed or pasted emoji (characters outside the basic plane and the symbol blocks). */
class EmojiInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var i = start
        while (i < end) {
            val code = Character.codePointAt(source, i)
            if (!(Character.isSupplementaryCodePoint(code) || code in 0x2600..0x27BF)) kept.appendCodePoint(code)
            i += Character.charCount(code)
        }
        // Returning null accepts the insertion unchanged, which is the InputFilter way of letting
        // it through.
        return if (kept.length == end - start) null else kept
    }
}
