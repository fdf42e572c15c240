// Replacement for com.amnix.materiallockview.MaterialLockView, which no registry here serves:
// a 3x3 pattern view whose dots are numbered 1-9 row by row.
package com.amnix.materiallockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MaterialLockView extends View {

    public static class Cell {
        public final int row;
        public final int column;

        Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    public static class OnPatternListener {
        public void onPatternStart() {
        }

        public void onPatternDetected(List<Cell> pattern, String SimplePattern) {
        }
    }

    private final List<Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private boolean drawing;

    public MaterialLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(12);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void clearPattern() {
        pattern.clear();
        drawing = false;
        invalidate();
    }

    private float x(int column) {
        return (column + 0.5f) * getWidth() / 3;
    }

    private float y(int row) {
        return (row + 0.5f) * getHeight() / 3;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 9f;
    }

    // the dot under (x, y) that isn't in the pattern yet, or null
    private Cell newCellAt(float x, float y) {
        int column = (int) (x * 3 / getWidth());
        int row = (int) (y * 3 / getHeight());
        if (x < 0 || y < 0 || column > 2 || row > 2 || Math.hypot(x - x(column), y - y(row)) > radius()) {
            return null;
        }
        for (Cell cell : pattern) {
            if (cell.row == row && cell.column == column) {
                return null;
            }
        }
        return new Cell(row, column);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Cell cell = newCellAt(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                drawing = cell != null;
                if (drawing) {
                    pattern.add(cell);
                    listener.onPatternStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing && cell != null) {
                    pattern.add(cell);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    StringBuilder simplePattern = new StringBuilder();
                    for (Cell c : pattern) {
                        simplePattern.append(c.row * 3 + c.column + 1);
                    }
                    listener.onPatternDetected(new ArrayList<>(pattern), simplePattern.toString());
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        for (int i = 1; i < pattern.size(); i++) {
            Cell from = pattern.get(i - 1), to = pattern.get(i);
            canvas.drawLine(x(from.column), y(from.row), x(to.column), y(to.row), paint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                paint.setColor(newCellAt(x(column), y(row)) == null ? Color.rgb(0x1E, 0x88, 0xE5) : Color.GRAY);
                canvas.drawCircle(x(column), y(row), radius() / 2, paint);
            }
        }
    }
}
