/*
 * Collects typographic and currency characters as char constants, with one shared instance. The
 * four empty static methods only carry annotations for the guillemet constants. leftGuillemet and
 * rightGuillemet are marked as added in 1.6, while the misspelled leftGuillemete and
 * rightGuillemete are deprecated in their favour.
 */
package unnamed;

import kotlin.Deprecated;
import kotlin.DeprecatedSinceKotlin;
import kotlin.ReplaceWith;
import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

public final class Typography {
    public static final char doublePrime = '\u2033';
    public static final char ellipsis = '\u2026';
    public static final char degree = '\u00b0';
    public static final char leftSingleQuote = '\u2018';
    public static final char prime = '\u2032';
    /**
     * A plain ASCII double quote, unlike the curly leftDoubleQuote and rightDoubleQuote.
     */
    public static final char quote = '\"';
    public static final char enDash = '\u2013';
    public static final char emDash = '\u2014';
    public static final char registered = '\u00ae';
    public static final char notEqual = '\u2260';
    public static final char rightSingleQuote = '\u2019';
    public static final char almostEqual = '\u2248';
    public static final char rightGuillemet = '\u00bb';
    public static final char times = '\u00d7';
    public static final char dollar = '$';
    /**
     * Holds the same char as leftGuillemet, so switching to the new name changes no output.
     */
    public static final char leftGuillemete = '\u00ab';
    public static final char doubleLowQuote = '\u201e';
    public static final char copyright = '\u00a9';
    public static final char lessOrEqual = '\u2264';
    public static final char leftGuillemet = '\u00ab';
    public static final char greaterOrEqual = '\u2265';
    public static final char middleDot = '\u00b7';
    /**
     * Same char as rightGuillemet; the deprecation concerns only the spelling.
     */
    public static final char rightGuillemete = '\u00bb';
    /**
     * Looks like a space but prevents a line break between the characters around it.
     */
    public static final char nonBreakingSpace = '\u00a0';
    public static final char paragraph = '\u00b6';
    public static final char dagger = '\u2020';
    public static final char oneHalf = '\u00bd';
    public static final char doubleDagger = '\u2021';
    public static final char cent = '\u00a2';
    public static final char greaterThan = '>';
    public static final char rightDoubleQuote = '\u201d';
    public static final char section = '\u00a7';
    public static final char plusMinus = '\u00b1';
    public static final char ampersand = '&';
    public static final char pound = '\u00a3';
    public static final char euro = '\u20ac';
    public static final char trademark = '\u2122';
    public static final char leftDoubleQuote = '\u201c';
    public static final char singleLowQuote = '\u201a';
    public static final char lessThan = '<';
    /**
     * Every constant is static, so this instance carries no data of its own.
     */
    @NotNull
    public static final Typography instance = new Typography();
    public static final char bullet = '\u2022';

    // Holders for the annotations of the guillemet constants.
    @SinceKotlin(version = "1.6")
    public static void leftGuillemetAnnotations() {}

    /**
     * ReplaceWith points callers to leftGuillemet, and its empty imports mean the replacement
     * needs no new import.
     */
    @Deprecated(message = "This constant has a typo in the name. Use leftGuillemet instead.", replaceWith = @ReplaceWith(expression = "Typography.leftGuillemet", imports = {}))
    @DeprecatedSinceKotlin(warningSince = "1.6")
    public static void leftGuillemeteAnnotations() {}

    /**
     * Marks rightGuillemet as available from 1.6 on.
     */
    @SinceKotlin(version = "1.6")
    public static void rightGuillemetAnnotations() {}

    @Deprecated(message = "This constant has a typo in the name. Use rightGuillemet instead.", replaceWith = @ReplaceWith(expression = "Typography.rightGuillemet", imports = {}))
    @DeprecatedSinceKotlin(warningSince = "1.6")
    public static void rightGuillemeteAnnotations() {}
}
