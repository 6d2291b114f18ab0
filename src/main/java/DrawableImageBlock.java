import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws lines right to left: xOffset starts at the line's right end and moves left per glyph.
 */
public final class DrawableImageBlock extends ImageBlock {

    public DrawableImageBlock(Image image, int[] indices, short[] coordinatesIndex, byte[] widths,
            int height, byte extraSpace) {
        super(image, indices, coordinatesIndex, widths, height, extraSpace);
    }

    @Override
    public final void draw(int xOffset, int yOffset, Graphics g) {
        g.getClipX();
        int clipY = g.getClipY();
        g.getClipWidth();
        int clipH = g.getClipHeight();
        int originalXOffset = xOffset;
        int line = 0;
        int i = 0;
        byte s;
        int ep_sub = 0;
        int wp_num = spacing;
        int wp_sub = 0;
        if (lineParams != null) {
            // With lineParams each entry packs a whole word space in the high byte and a fraction
            // out of 256 in the low byte.
            wp_num = lineParams[0] >>> 8;
            wp_sub = lineParams[0] & 0xff;
        }
        xOffset = alignLine(originalXOffset, 0) + lineWidths[0];
        yOffset += topOffset;

        while (i < glyphIndices.length) {
            s = glyphWidths[i];
            // lineStarts marks the first glyph of the next line, so moving down happens before
            // drawing it.
            if (i == lineStarts[line] && line < lineCount - 1) {
                if (line != lineCount - 2) {
                    yOffset = yOffset + glyphHeight + lineGap;
                } else {
                    yOffset = yOffset + glyphHeight + bottomGap;
                }
                // Lines below the clip are not drawn; only the bottom is checked.
                if (yOffset > clipY + clipH) {
                    break;
                }
                line++;
                if (lineParams != null) {
                    wp_num = lineParams[line] >>> 8;
                    wp_sub = lineParams[line] & 0xff;
                    ep_sub = 0;
                }
                xOffset = alignLine(originalXOffset, line) + lineWidths[line];
                if (s == (byte) 0x81) {
                    i++;
                    continue; //the line break marker itself is not drawn
                }
            }
            if (s == (byte) 0x82) {
                if (lineParams != null) {
                    ep_sub += wp_sub;
                    // Accumulated fractions reaching 256 add one pixel of space.
                    if (ep_sub >= 256) {
                        xOffset--;
                        ep_sub -= 256;
                    }
                }
                xOffset -= wp_num;
            } else {
                // Negative widths mean the glyph is advanced first then drawn, like a zero net
                // step.
                if ((byte) s < 0) {
                    s = (byte) -s;
                    xOffset += s;
                }
                g.drawRegion(image, glyphIndices[i], 0, s, this.glyphHeight, 0,
                        (xOffset - s), yOffset, 0);
                xOffset -= s;

            }
            i++;
        }
    }
}
