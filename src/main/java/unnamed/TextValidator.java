package unnamed;

public class TextValidator {
    public static TextValidator instance;

    public static final TextValidator getInstance() {
        if (instance == null) {
            synchronized (TextValidator.class) {
                if (instance == null) {
                    instance = new TextValidator();
                }
            }
        }
        return instance;
    }

    /**
     * Null or empty text gives false. Otherwise it gives true only if every char is in range.
     */
    public boolean isChineseText(String text) {
        if (text != null && !text.isEmpty()) {
            char[] charArray = text.toCharArray();
            char[] chars = charArray;
            int length = charArray.length;

            for(int i = 0; i < length; ++i) {
                char c = chars[i];
                if (!isChineseChar(c)) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public boolean isChineseChar(char c) {
        // Accepts chars from U+4E00 to U+9FA5, so digits and punctuation fail.
        return c >= '一' && c <= '龥';
    }

    public boolean isDigitsOnly(String text) {
        // Throws on null and gives false for empty text. \d matches only ASCII digits, unlike
        // Character.isDigit below.
        return text.matches("\\d+");
    }

    public boolean isDigitChar(char ch) {
        return Character.isDigit(ch);
    }

    /** A positive-or-zero amount with at most two decimals, such as "12" or "0.50". */
    public boolean isValidAmount(String text) {
        return text != null && text.matches("\\d+(\\.\\d{1,2})?");
    }
}
