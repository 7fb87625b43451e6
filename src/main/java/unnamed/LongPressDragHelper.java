package unnamed;

import androidx.core.view.MotionEventCompat;

import android.graphics.Point;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A helper to handle the long press drag and drop operation.
 * <p>
 * This helper provides support for mouse-initiated down-and-slide drag and drop.
 */
public class LongPressDragHelper {

    public final View view;
    public final Callback callback;
    /**
     * The last press or drag-start position, in view coordinates truncated to int.
     */
    public int touchX;
    public int touchY;
    /**
     * True from a started mouse drag until up or cancel. It stops repeated onDragStart calls on
     * later moves.
     */
    public boolean dragging;

    public final View.OnLongClickListener longClickListener = this::onLongClick;
    public final View.OnTouchListener touchListener = this::onTouch;

    /**
     * Creates a new helper for view whose callback will be notified when drag is started.
     */
    public LongPressDragHelper(@NonNull View view, @NonNull Callback callback) {
        this.view = view;
        this.callback = callback;
    }

    /**
     * Enables the long press drag and drop.
     */
    public void attach() {
        view.setOnLongClickListener(longClickListener);
        view.setOnTouchListener(touchListener);
    }

    /**
     * Disables the long press drag and drop.
     */
    public void detach() {
        view.setOnLongClickListener(null);
        view.setOnTouchListener(null);
    }

    /**
     * Gets the last touched position on the view.
     */
    public void getTouchPoint(@NonNull Point point) {
        point.set(touchX, touchY);
    }

    public boolean onLongClick(@NonNull View v) {
        return callback.onDragStart(v, this);
    }

    /**
     * Starts a drag when the view is moved with the primary mouse button held.
     */
    public boolean onTouch(@NonNull View v, @NonNull MotionEvent event) {
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.touchX = touchX;
                this.touchY = touchY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a mouse move with the primary button held, and a changed integer position,
                // starts a drag. Moves that stay on the same pixel do not.
                if (MotionEventCompat.isFromSource(event, InputDevice.SOURCE_MOUSE)
                        && (event.getButtonState() & MotionEvent.BUTTON_PRIMARY) != 0
                        && !dragging
                        && (this.touchX != touchX || this.touchY != touchY)) {
                    // Updated before the callback so getTouchPoint reports where the drag began.
                    this.touchX = touchX;
                    this.touchY = touchY;
                    return dragging = callback.onDragStart(v, this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning false leaves the event to the view, so long-click detection keeps working.
        return false;
    }

    /**
     * Callback for drag helpers.
     */
    public interface Callback {
        boolean onDragStart(@NonNull View v, @NonNull LongPressDragHelper helper);
    }
}
