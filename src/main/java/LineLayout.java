import javax.microedition.lcdui.Graphics;

public final class LineLayout {
	private int[] offsets_11 ;
	public int totalHeight = 0;
	public Block[] items_13 ;
	public int count_14;
	private int extent_9 = 0;
	private int style_10;

	public LineLayout(Block[] blocks, int count, int style) {
		style_10 = style;
		items_13 = blocks;
		count_14 = count;
	}

	public final void paint(int x, int y, Graphics g) {
		for (int i = 0; i < count_14; i++) {
			Block blk = items_13[i];
			blk.draw(x, y + offsets_11[i], g);
		}
	}

	public final void layout(int x, int y, int tmpHeight, int direction) {
		// blocks are placed from the line start towards the left
		int startIdx_8 = x;
		int lefts_3 = x;
		int tops_2 = 0;
		int h_5 = 0;
		int pos_6 = 0;
		extent_9 = 0;

		offsets_11 = new int[count_14];

		for (int i = 0; i < count_14; i++) {
			Block blk = items_13[i];
			blk.direction = style_10;
			blk.alignment = direction;
			blk.lineGap = tmpHeight;
			blk.leftPad = (short) (startIdx_8 - lefts_3);
			blk.layout(lefts_3, y);

			offsets_11[i] = h_5;
			if (tops_2 < blk.glyphHeight + blk.lineGap
					&& blk.lineWidths[0] > 0) {
				tops_2 = blk.glyphHeight + blk.lineGap;
			}
			if (blk.lineCount > 1) {
				int w = arrangeRun(i, pos_6, tops_2);
				if (w > extent_9)
					extent_9 = w;
				if (blk.maxWidth > extent_9)
					extent_9 = blk.maxWidth;
				pos_6 = i;
				h_5 += (blk.glyphHeight + blk.lineGap)
						* (blk.lineCount - 2) + blk.glyphHeight
						+ blk.topOffset;
				tops_2 = blk.glyphHeight + blk.lineGap;
				lefts_3 = y - blk.lineWidths[blk.lineCount - 1];
				startIdx_8 = y;
			} else {
				lefts_3 -= blk.lineWidths[0];
			}
		}
		Block lastBlock = items_13[pos_6];
		if (pos_6 == count_14 - 1) {
			lastBlock.rightPad = 0;
			lastBlock.bottomGap = lastBlock.lineGap;
			if (lastBlock.maxWidth > extent_9)
				extent_9 = lastBlock.maxWidth;
		} else {
			int w = arrangeRun(count_14 - 1, pos_6, tops_2);
			if (w > extent_9)
				extent_9 = w;
			if (lastBlock.maxWidth > extent_9)
				extent_9 = lastBlock.maxWidth;
		}
		totalHeight = h_5
				+ items_13[count_14 - 1].extraSpace;
	}

	private int arrangeRun(int startIdx, int endIdx, int initialPad) {
		Block blk = items_13[startIdx];
		blk.topOffset = initialPad - blk.glyphHeight;
		blk.rightPad = 0;

		short accWidth = blk.lineWidths[0];

		for (int i = startIdx - 1; i >= endIdx + 1; i--) {
			Block current = items_13[i];
			current.topOffset = initialPad
					- current.glyphHeight;
			current.rightPad = accWidth;
			accWidth += current.lineWidths[0];
		}

		if (startIdx != endIdx) {
			Block prev = items_13[endIdx];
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
