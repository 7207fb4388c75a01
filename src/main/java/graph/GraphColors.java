/*
 * Picks a colour for a new graph: the first palette entry that no graph in the list already uses,
 * or a random opaque RGB colour if every entry is taken.
 */
package graph;

import android.graphics.Color;

import java.util.Iterator;
import java.util.List;

import graph.model.Graph;

public class GraphColors {
    private static final int[] PALETTE = new int[]{
            0xfff44336, 0xff03a9f4, 0xffcddc39, 0xff9c27b0, 0xffff5722,
            0xff3f51b5, 0xff4caf50, 0xff673ab7, 0xff2196f3, 0xff009688,
            0xff00bcd4, 0xff8bc34a, 0xffffeb3b, 0xffff9800, 0xffffc107,
            0xffe91e63, 0xff795548, 0xff607d8b, 0xff9e9e9e
    };
    private Double lastValue;

    public static int pickUnusedColor(List<Graph> functions) {
        for (int color : PALETTE) {
            boolean used = false;
            for (Graph graph : functions) {
                // The null check must come first because getColor returns an Integer, and
                // comparing it with the int would unbox a null and throw.
                if (graph.getColor() != null && graph.getColor() == color) {
                    used = true;
                    break;
                }
            }
            if (!used) return color;
        }
        // Reached only when all 19 palette colours are in use. Each channel is 0 to 254 because
        // Math.random() is below 1.
        return Color.rgb((int) (255 * Math.random()), (int) (255 * Math.random()), (int) (255 * Math.random()));
    }
}
