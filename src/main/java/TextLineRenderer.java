/*
 * Draws text already laid out as glyphs cut from one image strip, moving down at each recorded
 * line start and stopping once a line begins below the clip rectangle. When per-line packed
 * parameters exist, they set the width of gap glyphs and spread extra pixels across them.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TextLineRenderer extends ImageBlock {
  public TextLineRenderer(Image image, int[] indices, short[] coordinatesIndex, byte[] widths, int height, byte extraSpace) {
    super(image, indices, coordinatesIndex, widths, height, extraSpace);
  }
  
  // Draws the laid-out glyphs line by line, stopping once a line starts below the clip area.
  public final void draw(int x, int y, Graphics g) {
    int clipY = g.getClipY();
    int clipH = g.getClipHeight();
    int i = 0;
    int j = 0;
    int advance = this.spacing;
    int extra = 0;
    int extraSum = 0;
    
    if(this.lineParams != null) {
      // High bits give the gap width and the low 8 bits a fraction of 256 added per gap, so 64
      // adds one pixel every fourth gap.
      advance = this.lineParams[j] >>> 8;
      extra = this.lineParams[j] & 0xff;
    }
    
    int lineX = alignLine(x, 0);
    int lineY = y + this.topOffset;
    while (i < this.glyphIndices.length) {
      byte charWidth = this.glyphWidths[i];
      if (i == this.lineStarts[j] && j < this.lineCount - 1) {
        if (j != this.lineCount - 2) {
          // The step into the last line uses bottomGap instead of lineGap.
          lineY += this.glyphHeight + this.lineGap;
        } else {
          lineY += this.glyphHeight + this.bottomGap;
        }
        if (lineY > clipY + clipH) break;
        j++;
        if (this.lineParams != null) {
          advance = this.lineParams[j] >>> 8;
          extra = this.lineParams[j] & 0xff;
          extraSum = 0;
        } 
        lineX = alignLine(x, j);
      } 
      // Width -126 marks a gap; any other width of 0 or below draws and advances nothing.
      if (charWidth == -126) {
        if (this.lineParams != null) { 
          extraSum += extra;
          if (extraSum >= 256) {
            lineX++;
            extraSum -= 256;
          } 
        } 
        lineX += advance;
      } else if (charWidth > 0) {
        g.drawRegion(this.image, this.glyphIndices[i], 0, charWidth, this.glyphHeight, 0, lineX, lineY, 0);
        lineX += charWidth;
      } 
      i++;
    } 
  }
}
