/*
 * Declares the hooks a line-based layout calls: measuring one line of placeables from main-axis
 * positions and cross-axis offsets, arranging sizes into positions, reading intrinsic main-axis
 * sizes, and packing bounds into a long.
 */
package app.compose.lambda;

public interface FlowMeasureStrategy {
    androidx.compose.ui.layout.MeasureResult measure(androidx.compose.ui.layout.Placeable[] placeables, androidx.compose.ui.layout.MeasureScope scope, int[] mainAxisPositions, int mainAxisSize, int crossAxisSize, int[] crossAxisOffsets, int lineIndex, int startIndex, int endIndex);

    void arrange(int totalSize, int[] sizes, int[] outPositions, androidx.compose.ui.layout.MeasureScope scope);

    int maxIntrinsicMainAxis(androidx.compose.ui.layout.Placeable placeable);

    int minIntrinsicMainAxis(androidx.compose.ui.layout.Placeable placeable);

    long packConstraints(int mainAxisMin, int crossAxisMin, int mainAxisMax, boolean expand);
}
