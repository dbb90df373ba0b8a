// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) in this project, written
// from the app's callers only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * A line along the bottom under the current title, sliding between titles while the pager
 * scrolls. In MODE_WRAP_CONTENT it is as wide as the title's text, otherwise as wide as the title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode;
    private float lineHeight;
    private float roundRadius;
    private float lineLeft, lineRight;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setColor(Color.BLACK);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** The line takes the first color. */
    public void setColors(int... colors) {
        if (colors.length > 0) paint.setColor(colors[0]);
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    public void onPositionChanged(List<View> titles, float position) {
        if (titles.isEmpty()) {
            lineLeft = lineRight = 0;
        } else {
            int n = titles.size();
            int i = Math.max(0, Math.min(n - 1, (int) Math.floor(position)));
            int next = Math.min(i + 1, n - 1);
            float f = Math.max(0f, Math.min(1f, position - i));
            lineLeft = edge(titles.get(i), -1) + (edge(titles.get(next), -1) - edge(titles.get(i), -1)) * f;
            lineRight = edge(titles.get(i), 1) + (edge(titles.get(next), 1) - edge(titles.get(i), 1)) * f;
        }
        invalidate();
    }

    /** Left (side -1) or right (side 1) end of the line under one title. */
    private float edge(View title, int side) {
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView tv = (TextView) title;
            float half = tv.getPaint().measureText(tv.getText().toString()) / 2;
            return (title.getLeft() + title.getRight()) / 2f + side * half;
        }
        return side < 0 ? title.getLeft() : title.getRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        line.set(lineLeft, getHeight() - lineHeight, lineRight, getHeight());
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
