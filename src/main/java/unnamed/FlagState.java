/*
 * Plain holder of a flag, off by default, and text, empty by default.
 */
package unnamed;

public class FlagState {
    public boolean enabled = false;
    public String text = "";
}
