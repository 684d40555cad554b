/*
 * Draws the 26 letters in equal rows that fill the view's height and maps a touch to a row by
 * dividing its y by the row height. A letter is reported only when the finger enters a new row, so
 * moving within one row sends nothing. Lifting or cancelling clears the last row and calls
 * onReset.
 */
package xu.yanfei.xycl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letters A to Z down its height; touching reports the letter under the finger, lifting resets.
 */
public class QuickIndexBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener mListener;
    /**
     * -1 means no row yet, so the first touch is reported even when it lands on row 0.
     */
    private int mLastIndex = -1;

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted to pixels, so the letters follow the user's font-size setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mListener = listener;
    }

    private float cellHeight() {
        return (float) getHeight() / LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < LETTERS.length; i++) {
            // Row i is centred at height × (i + 0.5) / 26. Half the text size is added to move the
            // baseline down so the glyph sits near that centre.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight() * (i + 0.5f) + mPaint.getTextSize() / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With a 520 px tall bar each row is 20 px, so y = 370 gives 18.5, cut to index
                // 18, the letter S. A finger dragged below the bar gives 26 or more and is
                // ignored.
                int index = (int) (event.getY() / cellHeight());
                if (index >= 0 && index < LETTERS.length && index != mLastIndex) {
                    mLastIndex = index;
                    if (mListener != null) {
                        mListener.onLetterChange(LETTERS[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastIndex = -1;
                if (mListener != null) {
                    mListener.onReset();
                }
                break;
            default:
                break;
        }
        // Returning true claims the whole gesture, so the move and up events keep coming here.
        return true;
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String word);

        void onReset();
    }
}
