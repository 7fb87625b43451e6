package unnamed

import android.text.InputFilter
import android.text.Spanned

/** Keeps an amount field within [min, max]: an edit that would leave a number above max is dropped; partial amounts below min are allowed while typing. */
class AmountInputFilter(min: String, max: String) : InputFilter {
    private val range = min.toBigDecimal()..max.toBigDecimal()

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val text = StringBuilder(dest).replace(dstart, dend, source.substring(start, end)).toString()
        if (text.isEmpty() || text == ".") return null
        val value = text.toBigDecimalOrNull() ?: return ""
        return if (value <= range.endInclusive) null else ""
    }
}
