package unnamed

/** Amounts of money, gold and points as the app shows them: plain decimals without trailing zeros. */
object AmountFormatter {
    /** "12.50" and 12.5 give "12.5", 2.0 gives "2"; null and empty text give "0". */
    @JvmStatic
    fun format(amount: Any?): String = TopLevelFunctionKt.formatPlainDecimal(amount?.toString().orEmpty())
}
