/*
 * Static checks on phone strings. isValid matches the whole string against an 11-digit pattern,
 * and isPlaceholder looks for a mask character. Both return false for null.
 */
package unnamed;

import java.util.regex.Pattern;

/** Checks mainland mobile numbers. */
public final class PhoneValidator {
    /**
     * A 1, then a digit from 3 to 9, then nine more digits. 13912345678 passes, 12345678901 fails
     * on its second digit, and any other length fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneValidator() {
    }

    public static boolean isValid(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /** A masked number such as 138****8000 stands for a hidden one and can't be used. */
    public static boolean isPlaceholder(String phone) {
        return phone != null && phone.contains("*");
    }
}
