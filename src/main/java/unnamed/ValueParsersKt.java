/*
 * Converts the entry at a given index of a ValueReader. readTag builds a LanguageTag from that
 * entry's text and extra value, and readFormat guesses a DetectedFormat from the first character
 * of the entry's string.
 */
package unnamed;

public final class ValueParsersKt {
    @NonNull
    public static final LanguageTag readTag(@NonNull ValueReader valueReader, int index) {
        Intrinsics.p(valueReader, "<this>");
        LanguageTag tag = LanguageTag.fromString(valueReader.getText(index), valueReader.getExtra(index));
        Intrinsics.o(tag, "fromString(...)");
        return tag;
    }

    @NonNull
    public static final DetectedFormat readFormat(@NonNull ValueReader valueReader, int index) {
        Intrinsics.p(valueReader, "<this>");
        DetectedFormat format = DetectedFormat.guessByFirstCharacter(valueReader.getString(index));
        Intrinsics.o(format, "guessByFirstCharacter(...)");
        return format;
    }
}
