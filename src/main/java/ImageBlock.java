import javax.microedition.lcdui.Image;

/**
 * Holds a run of glyphs cut from one image strip and splits it into lines. The constructor maps
 * font indices to source x positions and widths, marks hard breaks and skippable spaces with the
 * bytes 0x81 and 0x82, and measures lines split only at hard breaks. layout then rewraps the run
 * against given widths and rewrites lineWidths, lineStarts, lineCount and maxWidth, which a
 * subclass's draw reads.
 */
public abstract class ImageBlock extends Block {

    public final Image image;
    public final short[] glyphIndices;
    public final byte[] glyphWidths;
    /**
     * Width added for each 0x82 space while wrapping; draw also uses it as the advance when
     * lineParams is null.
     */
    public byte spacing;
    public short[] lineParams;
    public int[] lineStarts;

    /**
     * Each entry of indices is a position in coordinatesIndex and widths, or one of the markers
     * -1, -127 and -126. A -1 entry is skipped and keeps source x 0 and width 0. The bytes 0x81
     * and 0x82 equal -127 and -126.
     */
    public ImageBlock(Image image, int[] indices, short[] coordinatesIndex, byte[] widths,
            int height, byte extraSpace) {
        this.image = image;
        this.spacing = extraSpace;
        this.lineWidths = new short[20];
        this.lineStarts = new int[20];
        this.glyphIndices = new short[indices.length];
        this.glyphWidths = new byte[indices.length];

        short currentLineWidth = 0;
        short maxLineWidth = 0;
        short currentLine = 0;
        for (int i = 0; i < indices.length; i++) {
            int index = indices[i];
            if (index != -1) {
                if (index == -127) { //wordBreak
                    if (currentLineWidth > maxLineWidth) {
                        maxLineWidth = currentLineWidth;
                    }
                    lineWidths[currentLine] = currentLineWidth;
                    lineStarts[currentLine] = i;
                    currentLineWidth = 0;
                    currentLine++;
                    this.glyphWidths[i] = (byte) 0x81;
                    // Both arrays are grown together before the next write, so
                    // lineWidths[currentLine] stays in range.
                    if (currentLine >= this.lineWidths.length) {
                        this.lineWidths = growShorts(this.lineWidths, (byte) 10);
                        this.lineStarts = growInts(this.lineStarts, (byte) 10);
                    }
                } else if (index == -126) { //spaceToSkip
                    this.glyphWidths[i] = (byte) 0x82;
                } else {
                    this.glyphIndices[i] = coordinatesIndex[index];
                    byte w = widths[index];
                    this.glyphWidths[i] = w;
                    currentLineWidth = (short) (currentLineWidth + w);

                }
            }
        }
        lineWidths[currentLine] = currentLineWidth;
        if (currentLineWidth > maxLineWidth) {
            maxLineWidth = currentLineWidth;
        }
        lineCount = currentLine + 1;
        this.maxWidth = maxLineWidth;
        this.glyphHeight = height;
    }

    /**
     * Greedy wrap: the first line may be maxWidth wide, and after the first forced wrap every line
     * uses nextMaxWidth. Hard breaks are kept and do not switch the width. Any per-line spacing in
     * lineParams is dropped.
     */
    @Override
    public final void layout(int maxWidth, int nextMaxWidth) {
        this.lineParams = null;
        short lastHalfLineWidth = 0;
        short tempLineWidth = 0;
        short maxLineWidth = 0;
        int lastWordSpaceIdx = -1;
        short lastEndOfLineWidth = 0;
        short lastWordSpaceWidth = 0;
        int line = 0;
        int currentMaxWidth = maxWidth;
        int firstindexInThisLine = 0;
        for (int i = 0; i < this.glyphWidths.length; i++) {
            byte s;
            if ((s = this.glyphWidths[i]) == (byte) 0x81) {
                this.lineWidths[line] = tempLineWidth;
                this.lineStarts[line] = i;
                if (tempLineWidth > maxLineWidth) {
                    maxLineWidth = tempLineWidth;
                }
                firstindexInThisLine = i + 1;
                if (++line >= this.lineWidths.length) {
                    this.lineWidths = growShorts(this.lineWidths, (byte) 10);
                    this.lineStarts = growInts(this.lineStarts, (byte) 10);
                }
                tempLineWidth = 0;
                lastHalfLineWidth = 0;
            } else if (s == (byte) 0x82) {
                // Remembers the last space, the line width before it, and the width right after
                // the last glyph that precedes it.
                lastWordSpaceIdx = i;
                lastEndOfLineWidth = tempLineWidth;
                lastWordSpaceWidth = lastHalfLineWidth;
                tempLineWidth += spacing;
            } else if (s >= 0) {
                tempLineWidth += s;
                if (tempLineWidth > currentMaxWidth) {
                    // Breaks after the last space on this line. Example with spacing 4 and a limit
                    // of 50: a word 30 wide, a space and glyphs of 10 and 10 reach 54. The line
                    // then gets width 30, the next line starts after the space, and it carries 54
                    // - (30 + 4) = 20.
                    if (lastWordSpaceIdx > firstindexInThisLine) {
                        firstindexInThisLine = lastWordSpaceIdx + 1;
                        lineWidths[line] = lastWordSpaceWidth;
                        lineStarts[line] = lastWordSpaceIdx + 1;
                        if (lastWordSpaceWidth > maxLineWidth) {
                            maxLineWidth = lastWordSpaceWidth;
                        }
                        tempLineWidth = (short) (tempLineWidth - (lastEndOfLineWidth + spacing));
                        line++;
                    } else if (currentMaxWidth < nextMaxWidth) {
                        lineWidths[line] = 0;
                        lineStarts[line] = firstindexInThisLine;
                        line++;
                    } else {
                        lineWidths[line] = (short) (tempLineWidth - s);
                        lineStarts[line] = i;
                        tempLineWidth = (short) s;
                        line++;
                    }
                    if (line >= this.lineWidths.length) {
                        this.lineWidths = growShorts(this.lineWidths, (byte) 10);
                        this.lineStarts = growInts(this.lineStarts, (byte) 10);
                    }
                    // Only the first overflow switches the limit; later lines keep nextMaxWidth.
                    currentMaxWidth = nextMaxWidth;
                }
                lastHalfLineWidth = tempLineWidth;
            }
        }
        lineWidths[line] = tempLineWidth;
        if (tempLineWidth > maxLineWidth) {
            maxLineWidth = tempLineWidth;
        }
        lineCount = line + 1;
        this.maxWidth = maxLineWidth;
    }

    /**
     * New slots start at zero and existing entries keep their positions.
     */
    public static short[] growShorts(short[] array, byte size) {
        short[] tmp = new short[array.length + size];
        System.arraycopy(array, 0, tmp, 0, array.length);
        return tmp;
    }

    public static int[] growInts(int[] array, byte size) {
        int[] tmp = new int[array.length + size];
        System.arraycopy(array, 0, tmp, 0, array.length);
        return tmp;
    }
}
