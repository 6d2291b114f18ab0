/*
 * Number-entry screen where the user builds a number in a MultiTapInput, using hardware keys or
 * ten on-screen digit buttons, and then opens it through the midlet. Each key press or digit tap
 * feeds digitPad, replaces hint with a shorter message, and repaints. paint redraws the
 * background, the pad's text, the shaped hint, and the button outlines with their digit images. A
 * FIRE press from a key other than 5, with non-empty text, checks the number and calls
 * midlet.warning4 or midlet.openSoore. The soft keys or their touch areas clear the pad or open
 * the search list, and the remaining directional keys open the list screen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SurahSelectCanvas extends Canvas {

    /**
     * Replaced with a new instance rather than emptied when clearing; its text field is what a
     * FIRE press parses.
     */
    public MultiTapInput digitPad;  // Numeric input handler
    /**
     * Starts as the longer instruction. keyPressed and every digit tap overwrite it with a shorter
     * one, and clearing restores this original string.
     */
    public String hint              // Instruction text displayed to user
            = "با فشردن هر کلید حرکتی می توانید از لیست            سوره ی مورد نظر را انتخاب نمایید";

    public Midlet midlet;           // Reference to the main MIDlet

    public SurahSelectCanvas(Midlet midlet) {
        setFullScreenMode(true);
        digitPad = new MultiTapInput();
        this.midlet = midlet;
    }

    /* ----------------------------------------------------------------
       Draw keypad UI
       ---------------------------------------------------------------- */
    public final void paint(Graphics g) {

        // Draw background image
        Image original = Image.createImage(
                midlet.file( "/AX2/quran-07.rse"), 0,
                midlet.file( "/AX2/quran-07.rse").length);

        g.drawImage(
                Midlet.scaleImage(original,
                        getWidth(), getHeight()),
                0, 0, 0);

        // Draw numeric input display
        digitPad.drawText(g, 85, 137);

        // Draw instruction / hint text
        JustifiedText hintBlock = BitmapFont.getInstance("/b_homa")
                .layout(ArabicShaper.shape(hint));
        hintBlock.justify(midlet.scaleX(300, getWidth()),
                          midlet.scaleY(220, getHeight()), 0, 2);
        hintBlock.draw(getWidth() - midlet.scaleX(20, getWidth()),
                       midlet.scaleY(200, getHeight()), g);

        /* ----------------------------------------------------------------
           Draw empty rounded rectangles for each digit button
           ---------------------------------------------------------------- */
        g.drawRoundRect(midlet.scaleX(26, getWidth()), midlet.scaleY(256, getHeight()), midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(46, getWidth()), midlet.scaleY(256, getHeight()), midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(66, getWidth()), midlet.scaleY(256, getHeight()), midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(86, getWidth()), midlet.scaleY(256, getHeight()), midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(106, getWidth()), midlet.scaleY(256, getHeight()),midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(126, getWidth()), midlet.scaleY(256, getHeight()),midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(146, getWidth()), midlet.scaleY(256, getHeight()),midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(166, getWidth()), midlet.scaleY(256, getHeight()),midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(186, getWidth()), midlet.scaleY(256, getHeight()), midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(midlet.scaleX(206, getWidth()), midlet.scaleY(256, getHeight()), midlet.scaleX(18, getWidth()), midlet.scaleY(23, getHeight()), 0, 0);

        /* ----------------------------------------------------------------
           Draw number images for each keypad button
           ---------------------------------------------------------------- */
        g.drawImage(Midlet.scaleImage(Image.createImage(
                midlet.file( "/NUM/00.rse"), 0, midlet.file( "/NUM/00.rse").length),
                midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())),
                midlet.scaleX(30, getWidth()), midlet.scaleY(260, getHeight()), 0);

        g.drawImage(Midlet.scaleImage(Image.createImage(
                midlet.file( "/NUM/01.rse"), 0, midlet.file( "/NUM/01.rse").length),
                midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())),
                midlet.scaleX(50, getWidth()), midlet.scaleY(260, getHeight()), 0);

        g.drawImage(Midlet.scaleImage(Image.createImage(
                midlet.file( "/NUM/02.rse"), 0, midlet.file( "/NUM/02.rse").length),
                midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())),
                midlet.scaleX(70, getWidth()), midlet.scaleY(260, getHeight()), 0);

        g.drawImage(Midlet.scaleImage(Image.createImage(
                midlet.file( "/NUM/03.rse"), 0, midlet.file( "/NUM/03.rse").length),
                midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())),
                midlet.scaleX(90, getWidth()), midlet.scaleY(260, getHeight()), 0);

        g.drawImage(Midlet.scaleImage(Image.createImage(
                midlet.file( "/NUM/04.rse"), 0, midlet.file( "/NUM/04.rse").length),
                midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())),
                midlet.scaleX(110, getWidth()), midlet.scaleY(260, getHeight()), 0);

        g.drawImage(Midlet.scaleImage(Image.createImage(
                midlet.file( "/NUM/05.rse"), 0, midlet.file( "/NUM/05.rse").length),
                midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())),
                midlet.scaleX(130, getWidth()), midlet.scaleY(260, getHeight()), 0);

        g.drawImage(Midlet.scaleImage(Image.createImage(
                midlet.file( "/NUM/06.rse"), 0, midlet.file( "/NUM/06.rse").length),
                midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())),
                midlet.scaleX(150, getWidth()), midlet.scaleY(260, getHeight()), 0);

        g.drawImage(Midlet.scaleImage(Image.createImage(
                midlet.file( "/NUM/07.rse"), 0, midlet.file( "/NUM/07.rse").length),
                midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())),
                midlet.scaleX(170, getWidth()), midlet.scaleY(260, getHeight()), 0);

        g.drawImage(Midlet.scaleImage(Image.createImage(
                midlet.file( "/NUM/08.rse"), 0, midlet.file( "/NUM/08.rse").length),
                midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())),
                midlet.scaleX(190, getWidth()), midlet.scaleY(260, getHeight()), 0);

        g.drawImage(Midlet.scaleImage(Image.createImage(
                midlet.file( "/NUM/09.rse"), 0, midlet.file( "/NUM/09.rse").length),
                midlet.scaleX(10, getWidth()), midlet.scaleY(15, getHeight())),
                midlet.scaleX(210, getWidth()), midlet.scaleY(260, getHeight()), 0);
    }

    /* ----------------------------------------------------------------
       Handle keyboard input (direct key presses)
       ---------------------------------------------------------------- */
    public final void keyPressed(int keyCode) {

        // Every key, including soft and directional keys, reaches digitPad and switches the hint
        // before any branch runs, even when the key then leaves this screen.
        digitPad.pressKey(keyCode);
        hint = "    برای انتخاب آیه کلید تایید را فشار دهید";
        repaint();

        // Fire/Enter → accept number input and move to next screen
        if (getGameAction(keyCode) == FIRE
                && keyCode != KEY_NUM5 && !digitPad.text.equals("")) {

            // 0 and numbers above 114 raise a warning instead of opening; text is non-empty here,
            // but parseInt throws if the pad holds anything not a decimal integer.
            if (Integer.parseInt(digitPad.text) > 114 || Integer.parseInt(digitPad.text) < 1) {
                midlet.warning4();
            } else {
                // Only values 1 to 114 reach here; for example, text "7" calls openSoore(7).
                midlet.openSoore(Integer.parseInt(digitPad.text));
            }
        }

        // Right soft key → clear input
        else if (keyCode == -7) {
            // A fresh pad empties the input, and the hint goes back to the long instruction.
            digitPad = new MultiTapInput();
            hint = "با فشردن هر کلید حرکتی می توانید از لیست            سوره ی مورد نظر را انتخاب نمایید";
            repaint();
        }

        // Left soft key → go to search list screen
        else if (keyCode == -6) {
            midlet.SearchList();
        }

        // Movement keys → go to list
        else if (getGameAction(keyCode) == DOWN && keyCode != KEY_NUM8 ||
            getGameAction(keyCode) == UP && keyCode != KEY_NUM2 ||
            getGameAction(keyCode) == RIGHT && keyCode != KEY_NUM6 ||
            getGameAction(keyCode) == LEFT && keyCode != KEY_NUM4 ||
            getGameAction(keyCode) == FIRE && keyCode != KEY_NUM5) {

            midlet.soreList();
        }
    }

    /* ----------------------------------------------------------------
       Handle touch screen input (pointer events)
       ---------------------------------------------------------------- */
    public final void pointerPressed(int x, int y) {

        // Left soft key (search list shortcut)
        if (x >= midlet.scaleX(5, getWidth()) &&
            x <= midlet.scaleX(55, getWidth()) &&
            y >= midlet.scaleY(285, getHeight()) &&
            y <= midlet.scaleY(310, getHeight())) {

            midlet.SearchList();
            return;
        }

        // Right soft key (clear)
        if (x >= midlet.scaleX(175, getWidth()) &&
            x <= midlet.scaleX(225, getWidth()) &&
            y >= midlet.scaleY(285, getHeight()) &&
            y <= midlet.scaleY(310, getHeight())) {

            digitPad = new MultiTapInput();
            hint = "با فشردن هر کلید حرکتی می توانید از لیست            سوره ی مورد نظر را انتخاب نمایید";
            repaint();
            return;
        }

        // Digit buttons (touch input)
        if (x >= midlet.scaleX(26, getWidth()) && x <= midlet.scaleX(44, getWidth()) &&
            y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight())) {

            digitPad.pressKey(KEY_NUM0);
            hint = "    برای انتخاب آیه کلید تایید را فشار دهید";
            repaint();
            return;
        }

        if (x >= midlet.scaleX(46, getWidth()) && x <= midlet.scaleX(64, getWidth()) &&
            y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight())) {

            digitPad.pressKey(KEY_NUM1);
            hint = "    برای انتخاب آیه کلید تایید را فشار دهید";
            repaint();
            return;
        }

        if (x >= midlet.scaleX(66, getWidth()) && x <= midlet.scaleX(84, getWidth()) &&
            y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight())) {

            digitPad.pressKey(KEY_NUM2);
            hint = "    برای انتخاب آیه کلید تایید را فشار دهید";
            repaint();
            return;
        }

        if (x >= midlet.scaleX(86, getWidth()) && x <= midlet.scaleX(104, getWidth()) &&
            y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight())) {

            digitPad.pressKey(KEY_NUM3);
            hint = "    برای انتخاب آیه کلید تایید را فشار دهید";
            repaint();
            return;
        }

        if (x >= midlet.scaleX(106, getWidth()) && x <= midlet.scaleX(124, getWidth()) &&
            y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight())) {

            digitPad.pressKey(KEY_NUM4);
            hint = "    برای انتخاب آیه کلید تایید را فشار دهید";
            repaint();
            return;
        }

        if (x >= midlet.scaleX(126, getWidth()) && x <= midlet.scaleX(144, getWidth()) &&
            y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight())) {

            digitPad.pressKey(KEY_NUM5);
            hint = "    برای انتخاب آیه کلید تایید را فشار دهید";
            repaint();
            return;
        }

        if (x >= midlet.scaleX(146, getWidth()) && x <= midlet.scaleX(164, getWidth()) &&
            y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight())) {

            digitPad.pressKey(KEY_NUM6);
            hint = "    برای انتخاب آیه کلید تایید را فشار دهید";
            repaint();
            return;
        }

        if (x >= midlet.scaleX(166, getWidth()) && x <= midlet.scaleX(184, getWidth()) &&
            y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight())) {

            digitPad.pressKey(KEY_NUM7);
            hint = "    برای انتخاب آیه کلید تایید را فشار دهید";
            repaint();
            return;
        }

        if (x >= midlet.scaleX(186, getWidth()) && x <= midlet.scaleX(204, getWidth()) &&
            y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight())) {

            digitPad.pressKey(KEY_NUM8);
            hint = "    برای انتخاب آیه کلید تایید را فشار دهید";
            repaint();
            return;
        }

        // This is the last test, so no return is needed after it.
        if (x >= midlet.scaleX(206, getWidth()) && x <= midlet.scaleX(224, getWidth()) &&
            y >= midlet.scaleY(256, getHeight()) && y <= midlet.scaleY(279, getHeight())) {

            digitPad.pressKey(KEY_NUM9);
            hint = "    برای انتخاب آیه کلید تایید را فشار دهید";
            repaint();
        }
    }
}
