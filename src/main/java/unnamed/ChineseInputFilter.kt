package unnamed

import android.text.InputFilter
import android.text.Spanned

/** Refuses typed or pasted Chinese characters, for fields such as an ID number. */
class ChineseInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filterNot { Character.UnicodeScript.of(it.code) == Character.UnicodeScript.HAN }
        return if (kept.length == end - start) null else kept
    }
}
