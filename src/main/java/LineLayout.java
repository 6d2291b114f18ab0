/*
 * Lays out a sequence of Block objects across lines whose width may change after the first, then
 * draws them. layout tells each block how much room is left on the current line and records each
 * block's vertical offset. When a block wraps, arrangeRun sets the top offsets and right padding
 * of the blocks sharing the line that just closed. layout must run before paint, because paint
 * reads the offsets that layout allocates.
 */
import javax.microedition.lcdui.Graphics;

public final class LineLayout {
	private int[] offsets ;
	public int totalHeight = 0;
	public Block[] blocks ;
	public int count;
	private int extent = 0;
	private int direction;

	public LineLayout(Block[] blocks, int count, int direction) {
		this.direction = direction;
		this.blocks = blocks;
		this.count = count;
	}

	public final void paint(int x, int y, Graphics g) {
		for (int i = 0; i < count; i++) {
			Block blk = blocks[i];
			blk.draw(x, y + offsets[i], g);
		}
	}

	public final void layout(int maxWidth, int nextMaxWidth, int lineGap, int alignment) {
		// blocks are placed from the line start towards the left
		int lineStart = maxWidth;
		int remaining = maxWidth;
		int lineHeight = 0;
		int height = 0;
		int runStart = 0;
		extent = 0;

		offsets = new int[count];

		for (int i = 0; i < count; i++) {
			Block blk = blocks[i];
			blk.direction = direction;
			blk.alignment = alignment;
			blk.lineGap = lineGap;
			// Space already used on the current line. For example, maxWidth 100 with 30 remaining
			// gives 70.
			blk.leftPad = (short) (lineStart - remaining);
			blk.layout(remaining, nextMaxWidth);

			offsets[i] = height;
			if (lineHeight < blk.glyphHeight + blk.lineGap
					&& blk.lineWidths[0] > 0) {
				lineHeight = blk.glyphHeight + blk.lineGap;
			}
			if (blk.lineCount > 1) {
				int w = arrangeRun(i, runStart, lineHeight);
				if (w > extent)
					extent = w;
				if (blk.maxWidth > extent)
					extent = blk.maxWidth;
				runStart = i;
				// arrangeRun has just set topOffset to lineHeight - glyphHeight, so this adds
				// lineHeight plus one full line for each middle line. The wrapping block's last
				// line stays open as the next run.
				height += (blk.glyphHeight + blk.lineGap)
						* (blk.lineCount - 2) + blk.glyphHeight
						+ blk.topOffset;
				lineHeight = blk.glyphHeight + blk.lineGap;
				remaining = nextMaxWidth - blk.lineWidths[blk.lineCount - 1];
				lineStart = nextMaxWidth;
			} else {
				remaining -= blk.lineWidths[0];
			}
		}
		// runStart equal to count - 1 means the last block opened the final line alone and needs
		// no arrangeRun. count must be at least 1.
		Block lastBlock = blocks[runStart];
		if (runStart == count - 1) {
			lastBlock.rightPad = 0;
			lastBlock.bottomGap = lastBlock.lineGap;
			if (lastBlock.maxWidth > extent)
				extent = lastBlock.maxWidth;
		} else {
			int w = arrangeRun(count - 1, runStart, lineHeight);
			if (w > extent)
				extent = w;
			if (lastBlock.maxWidth > extent)
				extent = lastBlock.maxWidth;
		}
		totalHeight = height
				+ blocks[count - 1].extraSpace;
	}

	/**
	 * Walks one line from its last block, startIdx, back to endIdx. Each block gets its top offset
	 * from the line height and, as rightPad, the summed width of the blocks after it; the line's
	 * total width is returned. Widths 30, 20, 40 for blocks 0..2 give rightPads 60, 40, 0 and a
	 * return of 90.
	 */
	private int arrangeRun(int startIdx, int endIdx, int initialPad) {
		Block blk = blocks[startIdx];
		blk.topOffset = initialPad - blk.glyphHeight;
		blk.rightPad = 0;

		short accWidth = blk.lineWidths[0];

		for (int i = startIdx - 1; i >= endIdx + 1; i--) {
			Block current = blocks[i];
			current.topOffset = initialPad
					- current.glyphHeight;
			current.rightPad = accWidth;
			accWidth += current.lineWidths[0];
		}

		if (startIdx != endIdx) {
			Block prev = blocks[endIdx];
			if (prev.lineCount < 2) {
				prev.topOffset = initialPad - prev.glyphHeight;
				prev.rightPad = accWidth;
			} else {
				prev.bottomGap = initialPad
						- prev.glyphHeight;
				prev.rightPad = accWidth;
			}
			accWidth += prev.lineWidths[prev.lineCount - 1];
		}
		return accWidth;
	}
}
