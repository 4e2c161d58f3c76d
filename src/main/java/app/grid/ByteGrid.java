/*
 * Holds a width-by-height grid of bytes stored row by row as cells[y][x], with setters for raw
 * values or 0/1 flags and a text dump that shows only 0 and 1 cells.
 */
package app.grid;

/**
 * 字节栅格
 */
public final class ByteGrid {

    public final byte[][] cells;
    public final int width;
    public final int height;

    public ByteGrid(int width, int height) {
        // Outer index is the row (y) and inner index the column (x), so callers pass (x, y) while
        // the array is read as cells[y][x].
        cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte valueAt(int x, int y) {
        return cells[y][x];
    }

    @Override
    public String toString() {
        // Each cell takes two characters; the per-row newlines make this an estimate rather than
        // an exact size.
        StringBuilder builder = new StringBuilder(width * 2 * height + 2);

        for (int y = 0; y < height; y++) {
            final byte[] cellRow = cells[y];
            for (int x = 0; x < width; x++) {
                switch (cellRow[x]) {
                    case 0:
                        builder.append(" 0");
                        break;

                    case 1:
                        builder.append(" 1");
                        break;

                    // Any value other than 0 or 1 prints as blank space, e.g. a cell set to 2
                    // shows as two spaces.
                    default:
                        builder.append("  ");
                        break;
                }
            }
            builder.append('\n');
        }

        return builder.toString();
    }

    public void setValue(int x, int y, int value) {
        // The int is narrowed to a byte, so 300 is stored as 44.
        cells[y][x] = (byte) value;
    }

    public void setFlag(int x, int y, boolean flag) {
        cells[y][x] = (byte) (flag ? 1 : 0);
    }
}
