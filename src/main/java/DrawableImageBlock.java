import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws an ImageBlock by copying glyph regions out of one image, line by line, from the right end
 * of each line towards the left.
 */
public final class DrawableImageBlock extends ImageBlock {

    public DrawableImageBlock(Image image, int[] indices, short[] coordinatesIndex, byte[] widths,
            int height, byte extraSpace) {
        super(image, indices, coordinatesIndex, widths, height, extraSpace);
    }

    /**
     * Each line starts at alignLine plus that line's width, and the pen then moves left by each
     * glyph's width. Drawing stops early once the next line would begin below the clip area.
     */
    @Override
    public final void draw(int xOffset, int yOffset, Graphics g) {
        int clipY = g.getClipY();
        int clipH = g.getClipHeight();
        int originalXOffset = xOffset;
        int line = 0;
        int i = 0;
        byte s;
        int extraSum = 0;
        int advance = spacing;
        int extra = 0;
        // Each lineParams entry packs the space advance above the low byte, and a fraction of 256
        // extra pixels in the low byte.
        if (lineParams != null) {
            advance = lineParams[0] >>> 8;
            extra = lineParams[0] & 0xff;
        }
        xOffset = alignLine(originalXOffset, 0) + lineWidths[0];
        yOffset += topOffset;

        while (i < glyphIndices.length) {
            s = glyphWidths[i];
            // lineStarts[line] is the index where this line ends and the next one begins. The last
            // break uses bottomGap instead of lineGap.
            if (i == lineStarts[line] && line < lineCount - 1) {
                if (line != lineCount - 2) {
                    yOffset = yOffset + glyphHeight + lineGap;
                } else {
                    yOffset = yOffset + glyphHeight + bottomGap;
                }
                if (yOffset > clipY + clipH) {
                    break;
                }
                line++;
                if (lineParams != null) {
                    advance = lineParams[line] >>> 8;
                    extra = lineParams[line] & 0xff;
                    extraSum = 0;
                }
                xOffset = alignLine(originalXOffset, line) + lineWidths[line];
                if (s == (byte) 0x81) {
                    i++;
                    continue; //the line break marker itself is not drawn
                }
            }
            // With extra set to 64, every fourth space moves the pen one more pixel to the left.
            if (s == (byte) 0x82) {
                if (lineParams != null) {
                    extraSum += extra;
                    // Accumulated fractions reaching 256 add one pixel of space.
                    if (extraSum >= 256) {
                        xOffset--;
                        extraSum -= 256;
                    }
                }
                xOffset -= advance;
            } else {
                // A negative width draws the glyph to the right of the pen without moving the pen:
                // with s at -5 and the pen at 100, the region covers 100 to 105 and the pen stays
                // at 100.
                if (s < 0) {
                    s = (byte) -s;
                    xOffset += s;
                }
                // All glyphs sit in one row of the image, and glyphIndices holds each glyph's
                // source x.
                g.drawRegion(image, glyphIndices[i], 0, s, this.glyphHeight, 0,
                        (xOffset - s), yOffset, 0);
                xOffset -= s;

            }
            i++;
        }
    }
}
