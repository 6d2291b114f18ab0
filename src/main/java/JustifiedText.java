/*
 * Lays out and draws lines of text made from glyphs cut from one atlas image, placing each glyph
 * leftward from a start point on the right. The constructor maps each character's atlas index to
 * an atlas offset and a width, and records the width of each line between hard breaks. justify
 * rewraps the text by turning spaces into soft breaks once a line passes a width limit. draw walks
 * the same per-character width array and starts a new row at each negative width, so it shows
 * whichever layout the constructor or justify filled in last.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class JustifiedText {
    private final Image image;
    /**
     * X offset of each character's glyph in the atlas image, looked up in rects by atlas index.
     */
    private final short[] offsets;
    /**
     * Per-character draw width: 0 means skip (atlas index -1), -2 is a hard line break, -3 is a
     * space that justify turned into a soft break, and any other value is the glyph's width in
     * pixels.
     */
    private final byte[] widths;
    private final int[] chars;
    private final byte[] charWidths;
    /**
     * Pixel width of each line, indexed by line number; it grows by 10 slots whenever a break
     * reaches its end.
     */
    private short[] lineWidths;
    private final int spaceChar;
    private final int rowHeight;
    private int leading;
    private int mode;
    /**
     * Number of lines found by the last layout pass.
     */
    private int end;

    /**
     * In glyphs, -1 marks a character that is not drawn and -2 a hard line break; rects and gaps
     * are indexed by the other values. For example, glyphs {3,-2,5} gives line widths gaps[3] and
     * gaps[5] and end 2.
     */
    public JustifiedText(final Image image, final int[] glyphs, final short[] rects, final byte[] gaps, final int height, final int space, final int dy) {
        this.image = image;
        this.chars = glyphs;
        this.charWidths = gaps;
        this.widths = new byte[glyphs.length];
        this.spaceChar = space;
        this.lineWidths = new short[20];
        this.leading = dy;

        this.offsets = new short[glyphs.length];
        short lineNum = 0;
        short lineWidth = 0;
        for (int i = 0; i < glyphs.length; ++i) {
            final int k;
            if ((k = glyphs[i]) != -1) {
                if (k != -2) {
                    this.offsets[i] = rects[k];
                    this.widths[i] = gaps[k];
                    lineWidth += gaps[k];
                } else {
                    this.lineWidths[lineNum] = lineWidth;
                    lineWidth = 0;
                    this.widths[i] = -2;
                    lineNum++;
                    // Growing as soon as lineNum reaches the length keeps lineWidths[lineNum]
                    // writable for the next line.
                    if (lineNum >= this.lineWidths.length) {
                        this.lineWidths = expandArray(this.lineWidths, (byte) 10);
                    }
                }
            }
        }
        // The text after the last break is the final line, so text with no breaks has one line.
        this.lineWidths[lineNum] = lineWidth;
        this.end = lineNum + 1;
        this.rowHeight = height;
    }

    /**
     * Glyphs in a row are laid leftward from lineX. HCENTER starts half the line width right of x,
     * so the row is centred on x. LEFT starts a full line width right of x, so the row's left edge
     * lands on x. Any other mode starts at x, so the row's right edge is there. Each row sits
     * rowHeight plus leading below the one before.
     */
    public final void draw(final int x, int y, final Graphics g) {
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
        int lineX = x;
        int j = 0;

        final boolean isLeft = this.mode == Graphics.LEFT;
        final boolean isCenter = this.mode == Graphics.HCENTER;

        if (isCenter) {
            lineX = x + this.lineWidths[0] / 2;
        } else if (isLeft) {
            lineX = x + this.lineWidths[0];
        }
        for (int i = 0; i < this.offsets.length; ++i) {
            byte width;
            // Zero-width entries draw nothing and do not move the pen.
            if ((width = this.widths[i]) == 0) {
                continue;
            } else if (width < 0) {
                j++;
                if (isCenter) {
                    lineX = x + this.lineWidths[j] / 2;
                } else if (isLeft) {
                    lineX = x + this.lineWidths[j];
                } else {
                    lineX = x;
                }
                y += this.rowHeight + leading;
                continue;
            }

            // Once the pen reaches the clip's left edge, lineX stops changing, so the rest of that
            // row is skipped until the next break.
            if (lineX > clipX) {
                // Clipping to the glyph's cell and shifting the atlas left by offsets[i] shows
                // only the atlas strip from offsets[i] to offsets[i]+width. The original clip is
                // restored afterwards so later drawing is not confined to the cell.
                g.clipRect(lineX - width, y, width, this.rowHeight);
                g.drawImage(this.image, lineX - this.offsets[i] - width, y, Graphics.LEFT | Graphics.TOP);
                lineX -= width;
                g.setClip(clipX, clipY, clipW, clipH);
            }
        }
    }

    /**
     * firstWidth limits only the first measured character and width every later one.
     */
    public final void justify(final int firstWidth, final int width, final int dy, final int mode /* Graphics. */) {
        final byte[] gaps = this.charWidths;
        this.mode = mode;

        this.leading = dy;
        // the first measured character is compared against firstWidth, every later one against width
        int limit = firstWidth;
        short sum = 0;
        int lastLine = 0;
        short widthBeforeSpace = 0;
        int lastSpaceIndex = -1;
        int lineNum = 0;
        int i = 0;
        // Each pass undoes the previous wrap: -3 entries go back to their glyph widths so spaces
        // can break elsewhere, while -2 entries keep their hard breaks and reset the running sum.
        while (i < this.widths.length) {
            int charWidth = this.widths[i];
            if (charWidth == -3) {
                charWidth = gaps[this.chars[i]];
                this.widths[i] = (byte) charWidth;
            } else if (charWidth == -2) {
                this.lineWidths[lineNum] = sum;
                lastLine = i + 1;
                lineNum++;
                if (lineNum >= this.lineWidths.length) {
                    this.lineWidths = expandArray(this.lineWidths, (byte) 10);
                }
                sum = 0;
                ++i;
                continue;
            }
            // spaceChar is compared with atlas indexes and is also used to index gaps, so it is
            // the space glyph's atlas index.
            if (this.chars[i] == this.spaceChar) {
                widthBeforeSpace = sum;
                lastSpaceIndex = i;
            }
            sum += charWidth;

            // A line wraps only when it holds a space after its first character, so a single word
            // wider than the limit stays on one line.
            if (sum > limit && lastSpaceIndex > lastLine) {
                this.widths[lastSpaceIndex] = -3;
                lastLine = lastSpaceIndex + 1;
                this.lineWidths[lineNum] = widthBeforeSpace;
                // Subtracting the width before the space plus the space's own width leaves the
                // width of the text after the space, e.g. sum 120, widthBeforeSpace 80, space 4 gives 36.
                sum -= widthBeforeSpace + gaps[this.spaceChar];
                lineNum++;
                if (lineNum >= this.lineWidths.length) {
                    this.lineWidths = expandArray(this.lineWidths, (byte) 10);
                }
            }
            limit = width;
            ++i;
        }
        // Whatever remains in sum is the width of the final line.
        this.lineWidths[lineNum] = sum;
        this.end = lineNum + 1;

    }

    /**
     * Returns a copy 10 slots longer, with the old values at the front and zeros after them.
     */
    private static short[] expandArray(final short[] arr, byte n /* not used */ ) {
        final short[] newArr = new short[arr.length + 10];
        System.arraycopy(arr, 0, newArr, 0, arr.length);
        return newArr;
    }
}
