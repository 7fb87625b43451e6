package unnamed

import android.text.InputFilter
import android.text.Spanned

/** Keeps only the characters a password may hold: letters, digits and ASCII punctuation. */
class CharacterFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it in '!'..'~' }
        return if (kept.length == end - start) null else kept
    }
}
