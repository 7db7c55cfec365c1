/*
 * The image is drawn through stickerMatrix with the matrix scale type, so imageBounds, the frame,
 * the handles and all hit tests come from that one matrix. A touch-down picks the gesture mode,
 * checking the delete handle first, then the resize handle, then the image body. Moves then apply
 * that mode and report onEdit, and any other action resets the mode. Tapping a sticker that is not
 * in edit mode reports onSelect, and the listener decides which sticker is in edit mode.
 */
package app.editor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image laid over the photo on the edit frame. In edit mode it shows a frame with a delete
 * handle at the top left and a resize handle at the bottom right. Dragging the image moves it,
 * dragging the resize handle scales it, and a tap on the delete handle asks the listener to remove
 * it. A touch outside the image is not consumed, so it reaches the views below.
 */
public class StickerView extends ImageView {
    public static final int NONE = 0, MOVE = 1, RESIZE = 2;

    public boolean inEdit;
    public OperationListener operationListener;
    public Matrix stickerMatrix = new Matrix();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float handleRadius;
    /**
     * What the current gesture does: NONE, MOVE or RESIZE.
     */
    public int mode;
    /**
     * Position of the previous handled event. It is updated after every event so each move applies
     * only the step since the last one.
     */
    public float lastX, lastY;

    public interface OperationListener {
        void onEdit(StickerView stickerView);

        void onSelect(StickerView stickerView);

        void onDelete();
    }

    public StickerView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        // A radius of 12 dp in pixels, for example 24 px at density 2.
        handleRadius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Where the image lies on this view.
     */
    public RectF imageBounds() {
        Drawable image = getDrawable();
        // The intrinsic size mapped through the matrix. A drawable must be set before layout or
        // touch, because getDrawable is dereferenced here.
        RectF bounds = new RectF(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        stickerMatrix.mapRect(bounds);
        return bounds;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout puts the image in the middle of the frame.
        if (oldw == 0 && oldh == 0) {
            RectF bounds = imageBounds();
            // Example: a 64x64 image in a 400x300 view is moved by (168, 118).
            stickerMatrix.postTranslate((w - bounds.width()) / 2, (h - bounds.height()) / 2);
            setImageMatrix(stickerMatrix);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (inEdit) {
            RectF bounds = imageBounds();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawRect(bounds, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(bounds.left, bounds.top, handleRadius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(bounds.right, bounds.bottom, handleRadius, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF bounds = imageBounds();
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete handle is checked before anything else, so a touch on it never starts
                // a move or resize; the down is consumed.
                if (inEdit && Math.hypot(x - bounds.left, y - bounds.top) <= handleRadius) {
                    operationListener.onDelete();
                    return true;
                }
                if (inEdit && Math.hypot(x - bounds.right, y - bounds.bottom) <= handleRadius) {
                    mode = RESIZE;
                } else if (bounds.contains(x, y)) {
                    mode = MOVE;
                } else {
                    // Returning false on the down means this view gets none of the gesture's later
                    // events.
                    return false;
                }
                // Only a sticker not yet in edit mode asks to be selected.
                if (!inEdit) {
                    operationListener.onSelect(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    stickerMatrix.postTranslate(x - lastX, y - lastY);
                } else {
                    // The scale is the ratio of the finger's distance from the image centre now to
                    // its distance at the last event. For example, going from 45 px to 90 px
                    // doubles the size around the centre.
                    float scale = (float) (Math.hypot(x - bounds.centerX(), y - bounds.centerY())
                            / Math.hypot(lastX - bounds.centerX(), lastY - bounds.centerY()));
                    stickerMatrix.postScale(scale, scale, bounds.centerX(), bounds.centerY());
                }
                setImageMatrix(stickerMatrix);
                operationListener.onEdit(this);
                break;
            default:
                mode = NONE;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
