/*
 * Draw callback for one strip cell that fills the DrawScope with a rectangle in one of two colors.
 */
package widgets;

import functions.OneArgFunction;

import app.collections.Intrinsics;

import drawing.DrawScope;

import lang.Unit;

public final class CanvasDrawLambda implements OneArgFunction {
    public CanvasDrawLambda(int indexA, int indexB, long colorA, long colorB) {
        this.indexA = indexA;
        this.indexB = indexB;
        this.colorA = colorA;
        this.colorB = colorB;
    }

    @Override
    public final Object invoke(Object receiver$0) {
        DrawScope $this$Canvas = (DrawScope) receiver$0;
        Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
        // The color depends only on whether the two indices match: indexA 3 with indexB 3 gives
        // colorA, while indexA 2 with indexB 3 gives colorB.
        DrawScope.drawRect$default($this$Canvas, indexA == indexB ? colorA : colorB, 0.0f, 0L, 126);
        return Unit.INSTANCE;
    }

    public final int indexA;
    public final int indexB;
    public final long colorA;
    public final long colorB;
}
