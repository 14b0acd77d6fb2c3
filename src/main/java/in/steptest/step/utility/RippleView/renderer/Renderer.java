/*
 * Drawing base: render is a no-op unless a subclass overrides it and paints into the given canvas
 * area, while changeColor must be supplied.
 */
package in.steptest.step.utility.RippleView.renderer;

import android.graphics.Canvas;

public abstract class Renderer {
    public void render(Canvas canvas, int x, int y, int width, int height, int strokeWidth) {}
    public abstract void changeColor(int color);
}
