/*
 * Groups two kinds of work over the same two fields: integer geometry on a BitMatrix held in view
 * (shifting and interpolating points, bounds checks, counting colour changes along a line), and a
 * command dispatcher where register fills a name-to-handler map in view and resolve reads it.
 * Which kind an instance serves depends on what view holds, since every method casts it.
 */
package app.geometry;

import barcode.BinaryBitmap;

import matrix.BitMatrix;

import com.google.android.gms.internal.measurement.M_2;
import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.internal.measurement.W1_2;
import com.google.android.gms.internal.measurement.p2_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.s_2;
import com.google.android.gms.internal.measurement.x;

import java.util.ArrayList;
import java.util.HashMap;

public final class LineScanner {
    // Either the bit matrix that is scanned, or the name-to-handler map used by resolve and register.
    public Object view;
    /**
     * Handler that resolve calls for any name the map in view has no entry for.
     */
    public Object fallback;

    // Moves the point one unit away from (x, y) on each axis.
    public static BinaryBitmap nudgePoint(BinaryBitmap binaryBitmap, float x, float y) {
        float pointX = binaryBitmap.x;
        return new BinaryBitmap(pointX < x ? pointX - 1.0f : pointX + 1.0f, binaryBitmap.y < y ? binaryBitmap.y - 1.0f : binaryBitmap.y + 1.0f);
    }

    /**
     * Steps from the first point toward the second by 1/(position + 1) of the gap: from (0, 0) to
     * (10, 20) with position 1 gives (5, 10), and with position 0 gives the second point.
     */
    public static BinaryBitmap lerpPoint(BinaryBitmap binaryBitmap, BinaryBitmap binaryBitmap2, int position) {
        return new BinaryBitmap(binaryBitmap.x + ((binaryBitmap2.x - binaryBitmap.x) / (position + 1.0f)), binaryBitmap.y + ((binaryBitmap2.y - binaryBitmap.y) / (position + 1.0f)));
    }

    /**
     * Accepts x in [0, width) and y in (0, height) of the matrix held in view.
     */
    public boolean isInside(BinaryBitmap binaryBitmap) {
        return binaryBitmap.x >= 0.0f && binaryBitmap.x < ((BitMatrix) view).width && binaryBitmap.y > 0.0f && binaryBitmap.y < ((BitMatrix) view).height;
    }

    // Walks the line between both points (Bresenham) and counts the colour changes on the way.
    public int countTransitions(BinaryBitmap binaryBitmap, BinaryBitmap binaryBitmap2) {
        int fromX = (int) binaryBitmap.x;
        int fromY = (int) binaryBitmap.y;
        int toX = (int) binaryBitmap2.x;
        int toY = (int) binaryBitmap2.y;
        // Swapping axes for steep lines makes the loop always advance along the longer axis; every
        // later bits.get swaps them back.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int swapX = fromX;
            fromX = fromY;
            fromY = swapX;
            int swapToX = toX;
            toX = toY;
            toY = swapToX;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        int transitions = 0;
        // Starting at -dx/2 makes y step once the line has crossed half a pixel; for dx = 4 and dy
        // = 1, error goes -1, 0, 1, so y first changes on the third step.
        int error = (-dx) / 2;
        int yStep;
        if (fromY < toY) {
            yStep = 1;
        } else {
            yStep = -1;
        }
        int xStep;
        if (fromX < toX) {
            xStep = 1;
        } else {
            xStep = -1;
        }
        BitMatrix bits = (BitMatrix) view;
        // The start pixel sets the colour that the first transition is measured against.
        boolean inBlack = bits.get(steep ? fromY : fromX, steep ? fromX : fromY);
        // The loop stops once x reaches toX, so the end pixel itself is never sampled.
        for (; fromX != toX; fromX += xStep) {
            boolean isBlack = bits.get(steep ? fromY : fromX, steep ? fromX : fromY);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                // When a y step is due but y is already on the target row, the walk ends early
                // with the count so far.
                if (fromY == toY) {
                    return transitions;
                }
                fromY += yStep;
                error -= dx;
            }
        }
        return transitions;
    }

    /**
     * A call value (s_2) is sent to the handler registered under its name v, with the state and
     * its argument list w, or to fallback when none is registered; any other value comes back
     * unchanged.
     */
    public p_2 resolve(p2_2 state, p_2 value) {
        W1_2.g(state);
        if (value instanceof s_2) {
            s_2 call = (s_2) value;
            String str = call.v;
            ArrayList<p_2> list = call.w;
            return ((HashMap) view).containsKey(str) ? ((x) ((HashMap) view).get(str)).a(str, state, list) : ((M_2) fallback).a(str, state, list);
        }
        return value;
    }

    /**
     * Each command is keyed by its toString(), so a later entry with the same command name
     * replaces an earlier one.
     */
    public void register(x entry) {
        for (S_2 command : (ArrayList<S_2>) entry.a) {
            ((HashMap) view).put(command.toString(), entry);
        }
    }
}
