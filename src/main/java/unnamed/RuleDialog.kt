/*
 * Shows the rules dialog, picks its content background from the game style, and reports the close
 * through Callback.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.app.turn_blind.R

/** The card game's rules, on the background of the game's style ([turnType] "0" or "1"). */
class RuleDialog(context: Context, private val turnType: String, private val callback: Callback) :
    Dialog(context, R.style.dialog) {

    interface Callback {
        fun onRuleSelected(dialog: Dialog, value: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.card_rule_dialog)
        // Only "1" selects the stroke50 background; any other turnType, including "0", gets
        // stroke2_50.
        findViewById<TextView>(R.id.tv_content).setBackgroundResource(
            if (turnType == "1") R.drawable.angle_ff553d_stroke50 else R.drawable.angle_ff553d_stroke2_50
        )
        findViewById<TextView>(R.id.tv_ok).setThrottledClickListener {
            // Dismissed before the callback, which then receives the closed dialog and always an
            // empty value.
            dismiss()
            callback.onRuleSelected(this, "")
        }
    }
}
