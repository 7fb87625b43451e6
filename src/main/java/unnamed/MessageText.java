/*
 * Holds message text in raw form, display form, or both. Each factory sets one form and leaves the
 * other null.
 */
package unnamed;

public class MessageText {
    public final String rawText;
    public final String displayText;

    public MessageText(String rawText, String displayText) {
        this.rawText = rawText;
        this.displayText = displayText;
    }

    public static MessageText ofRaw(String text) {
        return new MessageText(text, null);
    }

    public static MessageText ofDisplay(String text) {
        return new MessageText(null, text);
    }

    public String getRawText() {
        return this.rawText;
    }

    public String getDisplayText() {
        return this.displayText;
    }

    @Override
    public String toString() {
        // Display text wins and raw text is the fallback, so ofRaw("hi") prints "hi". With both
        // null it returns null.
        String text = this.displayText;
        return text == null ? this.rawText : text;
    }
}
