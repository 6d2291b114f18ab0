/*
 * Draws a numeric page-entry screen and turns key presses and taps into a page number. paint
 * reloads a background image, draws the typed text from the shared MultiTapInput, and lays out ten
 * digit boxes, each a frame with a digit image inside. keyPressed and pointerPressed both feed
 * digits into that input and request a repaint. FIRE with typed text checks the number and hands
 * it to the midlet, and two other keys or tap areas open the search list or clear the input. Every
 * position is a fixed coordinate passed through midlet.scaleX or scaleY with the current canvas
 * size.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HelpScreen extends Canvas
{

    public Midlet midlet;
    /**
     * Holds the digits typed so far; clearing replaces this object, so paint and the FIRE check
     * read whichever instance is current.
     */
    public MultiTapInput input;

    public HelpScreen(Midlet midlet)
    {

        // Set before any drawing so getWidth and getHeight cover the whole display, which every
        // scaled coordinate in paint and pointerPressed depends on.
        setFullScreenMode(true);
        input = new MultiTapInput();
        this.midlet = midlet;

    }

    public final void paint(Graphics g)
    {
        // Each image is read through midlet.file twice, once for the bytes and once for their length,
        // so both calls must return the same data. Everything here is reloaded and rescaled on
        // each paint.
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/AX2/quran-11.rse"), 0, midlet.file("/AX2/quran-11.rse").length), getWidth(), getHeight()), 0, 0, 0);
        // The typed text sits at fixed (105, 183), above the row of digit boxes.
        input.drawText(g, midlet.scaleX(105, getWidth()), midlet.scaleY(183, getHeight()));
        // Ten frames step 20 units along x from 26, each 18 by 23 at y 256; arc sizes of 0 give
        // square corners. pointerPressed tests these same rectangles, so moving one means changing
        // both places.
        g.drawRoundRect(midlet.scaleX(26, getWidth()), midlet.scaleY(256, getHeight()), midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(46, getWidth()), midlet.scaleY(256, getHeight()), midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(66, getWidth()), midlet.scaleY(256, getHeight()), midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(86, getWidth()), midlet.scaleY(256, getHeight()), midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(106, getWidth()), midlet.scaleY(256, getHeight()), midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(126, getWidth()), midlet.scaleY(256, getHeight()), midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(146, getWidth()), midlet.scaleY(256, getHeight()), midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(166, getWidth()), midlet.scaleY(256, getHeight()), midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(186, getWidth()), midlet.scaleY(256, getHeight()), midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(206, getWidth()), midlet.scaleY(256, getHeight()), midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        // Each digit image is scaled to 10 by 15 and placed 4 units right and 4 down from its
        // frame's corner, so digit 0 lands at (30, 260) inside the frame at (26, 256).
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/00.rse"), 0, midlet.file("/NUM/00.rse").length), midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())), midlet.scaleX(30, getWidth()), midlet.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/01.rse"), 0, midlet.file("/NUM/01.rse").length), midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())), midlet.scaleX(50, getWidth()), midlet.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/02.rse"), 0, midlet.file("/NUM/02.rse").length), midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())), midlet.scaleX(70, getWidth()), midlet.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/03.rse"), 0, midlet.file("/NUM/03.rse").length), midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())), midlet.scaleX(90, getWidth()), midlet.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/04.rse"), 0, midlet.file("/NUM/04.rse").length), midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())), midlet.scaleX(110, getWidth()), midlet.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/05.rse"), 0, midlet.file("/NUM/05.rse").length), midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())), midlet.scaleX(130, getWidth()), midlet.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/06.rse"), 0, midlet.file("/NUM/06.rse").length), midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())), midlet.scaleX(150, getWidth()), midlet.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/07.rse"), 0, midlet.file("/NUM/07.rse").length), midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())), midlet.scaleX(170, getWidth()), midlet.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/08.rse"), 0, midlet.file("/NUM/08.rse").length), midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())), midlet.scaleX(190, getWidth()), midlet.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/09.rse"), 0, midlet.file("/NUM/09.rse").length), midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())), midlet.scaleX(210, getWidth()), midlet.scaleY(260, getHeight()), 0);
    }

    public final void keyPressed(int keyCode)
    {
        // The key reaches the input before any other check, so FIRE and soft-key presses also go
        // to pressKey, and the text tested below already includes their effect.
        input.pressKey(keyCode);
        repaint();
        // KEY_NUM5 is excluded because getGameAction may report the 5 key as FIRE; without this,
        // typing 5 would submit instead of adding a digit.
        if (getGameAction(keyCode) == Canvas.FIRE && keyCode != KEY_NUM5 && !input.text.equals(""))
        {
            // FIRE with nothing typed does nothing. 0 and values above 604 go to warning2.
            // Pages 1 to 604 pass on without leading zeros.
            if (Integer.parseInt(input.text) > 604 || Integer.parseInt(input.text) < 1)
            {
                midlet.warning2();
            }
            else
            {
                // Parsing and converting back strips zeros, so typed 007 opens page 7.
                midlet.openPage(String.valueOf(Integer.parseInt(input.text)));
            }
        }
        else
        {
            // Reached only when the press did not submit a page; these codes are compared raw, not
            // through getGameAction.
            if (keyCode == -6)
            {
                midlet.SearchList();
            }
            else if (keyCode == -7)
            {
                // Swaps in a fresh input rather than editing the old one; the repaint requested
                // above shows the emptied field when paint runs after this handler.
                input = new MultiTapInput();
            }
        }
    }

    public final void pointerPressed(int x, int y)
    {
        // Bottom-left area, 5 to 55 across and 285 to 310 down with inclusive bounds, opens the
        // search list like key code -6.
        if (x >= midlet.scaleX(5, getWidth()) && x <= midlet.scaleX(55, getWidth()) && y >= midlet.scaleY(285, getHeight()) && y <= midlet.scaleY(310, getHeight()))
        {
            midlet.SearchList();
        }
        else if (x >= midlet.scaleX(175, getWidth()) && x <= midlet.scaleX(225, getWidth()) && y >= midlet.scaleY(285, getHeight()) && y <= midlet.scaleY(310, getHeight()))
        {
            // Bottom-right area at the same height clears the input like key code -7, and requests
            // its own repaint.
            input = new MultiTapInput();
            repaint();
        }
        else if (x >= midlet.scaleX(26, getWidth()) && x <= midlet.scaleX(44, getWidth()) && y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight()))
        {
            // Digit boxes repeat the frames drawn in paint: box k spans x from 26 + 20k to 44 +
            // 20k and y from 256 to 279, so 5 is 126 to 144. Taps in the gaps between boxes match
            // nothing.
            input.pressKey(KEY_NUM0);
            repaint();
        }
        else if (x >= midlet.scaleX(46, getWidth()) && x <= midlet.scaleX(64, getWidth()) && y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight()))
        {
            input.pressKey(KEY_NUM1);
            repaint();
        }
        else if (x >= midlet.scaleX(66, getWidth()) && x <= midlet.scaleX(84, getWidth()) && y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight()))
        {
            input.pressKey(KEY_NUM2);
            repaint();
        }
        else if (x >= midlet.scaleX(86, getWidth()) && x <= midlet.scaleX(104, getWidth()) && y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight()))
        {
            input.pressKey(KEY_NUM3);
            repaint();
        }
        else if (x >= midlet.scaleX(106, getWidth()) && x <= midlet.scaleX(124, getWidth()) && y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight()))
        {
            input.pressKey(KEY_NUM4);
            repaint();
        }
        else if (x >= midlet.scaleX(126, getWidth()) && x <= midlet.scaleX(144, getWidth()) && y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight()))
        {
            // A tapped 5 goes straight to pressKey, so the FIRE exclusion does not apply; no tap
            // ever submits a page.
            input.pressKey(KEY_NUM5);
            repaint();
        }
        else if (x >= midlet.scaleX(146, getWidth()) && x <= midlet.scaleX(164, getWidth()) && y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight()))
        {
            input.pressKey(KEY_NUM6);
            repaint();
        }
        else if (x >= midlet.scaleX(166, getWidth()) && x <= midlet.scaleX(184, getWidth()) && y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight()))
        {
            input.pressKey(KEY_NUM7);
            repaint();
        }
        else if (x >= midlet.scaleX(186, getWidth()) && x <= midlet.scaleX(204, getWidth()) && y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight()))
        {
            input.pressKey(KEY_NUM8);
            repaint();
        }
        else if (x >= midlet.scaleX(206, getWidth()) && x <= midlet.scaleX(224, getWidth()) && y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight()))
        {
            input.pressKey(KEY_NUM9);
            repaint();
        }
    }
}
