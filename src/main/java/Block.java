import javax.microedition.lcdui.Graphics;

/**
 * Base for a laid-out run of text. Subclasses fill lineCount, lineWidths and the padding and gap
 * fields in layout, and draw uses alignLine to find where each line starts.
 */
public abstract class Block {

    public int lineCount;
    public short[] lineWidths;
    public int alignment;
    public int direction;
    public short leftPad;
    public short rightPad;
    public int extraSpace;
    public int maxWidth;
    public int glyphHeight;
    public int lineGap;
    public int bottomGap;
    public int topOffset;

    public abstract void draw(final int x, final int y, final Graphics g);

    public abstract void layout(int maxWidth, int nextMaxWidth);

    public final int alignLine(int xOffset, int line) {
        short leftPad,
                rightPad;

        if (direction == 1) {
            leftPad = (line == (lineCount - 1)) ? this.rightPad : 0;
            rightPad = (line == 0) ? this.leftPad : 0;
        } else {
            leftPad = (line == 0) ? this.leftPad : 0;
            rightPad = (line == (lineCount - 1)) ? this.rightPad : 0;
        }

        switch (alignment) {
            case 1:
                xOffset += leftPad;
                break;
            case 2:
                xOffset -= (rightPad + lineWidths[line]);
                break;
            case 4:
                xOffset -= (lineWidths[line] - leftPad + rightPad) >> 1;
                break;
            default:
                break;
        }
        return xOffset;
    }
}
