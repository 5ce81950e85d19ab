/*
 * Keeps one ByteBlock per row, filled through current(), and expands them into a scaled byte
 * matrix in scale(). currentIndex starts at -1, so it must be set to a valid row before the first
 * current() call.
 */
package barcode;

import matrix.ByteBlock;

public final class MatrixScaler {
    public final ByteBlock[] blocks;
    public final int moduleWidth;
    public final int columns;
    public int currentIndex;

    public MatrixScaler(int rows, int maxColumns) {
        blocks = new ByteBlock[rows];

        for (int i = 0, blocksLength = blocks.length; i < blocksLength; i++)
            blocks[i] = new ByteBlock(17 * (maxColumns + 4) + 1);

        moduleWidth = 17 * maxColumns;
        columns = rows;
        currentIndex = -1;
    }

    public final ByteBlock current() {
        return blocks[currentIndex];
    }

    public final byte[][] scale(int xScale, int yScale) {
        int matrixHeight = columns * yScale, matrixWidth = moduleWidth * xScale;
        byte[][] s = new byte[matrixHeight][matrixWidth];

        // rows are written bottom-up, each block repeated yScale times and each byte xScale times
        for (int y = 0; y < matrixHeight; y++) {
            byte[] current = (byte[]) blocks[y / yScale].data;
            // The output row length comes from the block's data length times xScale. The
            // assignment below replaces the preallocated row, so rows need not be matrixWidth
            // long.
            int rowLength = current.length * xScale;
            byte[] row = new byte[rowLength];
            for (int x = 0; x < rowLength; x++) {
                row[x] = current[x / xScale];
            }
            s[matrixHeight - y - 1] = row;
        }

        return s;
    }
}
