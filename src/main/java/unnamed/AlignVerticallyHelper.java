/*
 * Registers as the ALIGN_VERTICALLY helper of the given State; apply resolves each id in l0
 * through j0.e, calls u on it, then picks O, else P, else State.j for one call and Q, else R, else
 * State.j for the other.
 */
package unnamed;

import androidx.constraintlayout.core.state.State;

public class AlignVerticallyHelper extends androidx.constraintlayout.core.state.b {
    public float verticalBias = 0.5f;

    public AlignVerticallyHelper(State state) {
        super(state, State.Helper.ALIGN_VERTICALLY);
    }

    @Override
    public void apply() {
        for (Object id : l0) {
            androidx.constraintlayout.core.state.a widget = j0.e(id);
            widget.u();
            if (O != null) {
                widget.A0(O);
            } else if (P != null) {
                widget.z0(P);
            } else {
                widget.A0(State.j);
            }
            if (Q != null) {
                widget.A(Q);
            } else if (R != null) {
                widget.z(R);
            } else {
                widget.z(State.j);
            }

            // The default 0.5 is skipped, so X runs only for a changed bias.
            if (verticalBias != 0.5f) {
                widget.X(verticalBias);
            }
        }
    }
}
