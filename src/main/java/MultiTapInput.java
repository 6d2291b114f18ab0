/*
 * Builds a text of up to three digit characters from key presses and draws it. pressKey appends a
 * character for a digit key, or on a repeat of the same key within 500 ms replaces the last one,
 * while drawText paints the text left to right in the current font.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class MultiTapInput
{
	private static final char[][] digitChars =
	{
		{ '0' },
		{ '1' },
		{ '2' },
		{ '3' },
		{ '4' },
		{ '5' },
		{ '6' },
		{ '7' },
		{ '8' },
		{ '9' }
	};

	public String text = "";
	private int charIndex;
	private long lastKeyTime;
        private int lastKey;
        public final void drawText(Graphics g, int x, int y)
        {
          int currentX = x;
          char[] arr = text.toCharArray();
         Font font = g.getFont();
        g.setColor(0);
        for (int i=0;i < arr.length; i++) {

          currentX = i != 0 ? currentX + font.charWidth(arr[(i -1)]) : currentX;

          g.drawChar(arr[i],currentX, y, 0);
        }
      }

  public final void pressKey(int key)
  {
    int d;
    long currentTime = System.currentTimeMillis();
    // Non-digit keys and a full text change nothing here, yet lastKey and lastKeyTime below are
    // still updated.
    if (((d = digitValue(key)) >= 0) && (text.length() < 3))
     {
      // a repeated press of the same key within 500 ms cycles the last character
      if ((key == lastKey) && (currentTime - lastKeyTime < 500L))
      {
        text = text.substring(0, text.length() - 1);
        text += digitChars[d][charIndex];
        charIndex += 1;
      }
      else
      {
        text += digitChars[d][0];
        charIndex = 1;
      }
      // Wraps charIndex back to the start of the row; every row here has one entry, so it always
      // returns to 0.
      if (charIndex >= digitChars[d].length)
        charIndex = 0;
    }
    lastKey = key;
    lastKeyTime = System.currentTimeMillis();
  }

  /**
   * Key code 53, for example, gives 5; anything outside 48 to 57 gives -1.
   */
  private static int digitValue(int keyCode)
  {
    switch (keyCode)
    {
    case 48:
      return 0;
    case 49:
      return 1;
    case 50:
      return 2;
    case 51:
      return 3;
    case 52:
      return 4;
    case 53:
      return 5;
    case 54:
      return 6;
    case 55:
      return 7;
    case 56:
      return 8;
    case 57:
      return 9;
    }
    return -1;
  }
}
