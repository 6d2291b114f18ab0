import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStoreException;

/**
 * Full-screen reader. Each paint loads the text, has parser turn it into a LineLayout, and draws
 * the background, the text, two bars and two arrows scaled to the screen. Keys and touches change
 * scrollOffset in steps of 30 pixels and repaint, or call saveAndExit or website on the midlet.
 * scrollOffset shifts the text upward.
 */
public final class ReaderScreen extends Canvas implements CommandListener {

    public Midlet midlet;
    /**
     * Set by paint and read by the scroll checks for totalHeight, so scrolling down relies on
     * paint having run at least once.
     */
    public LineLayout paragraph;
    private int scrollOffset;
    public PageLoader parser = PageLoader.getInstance("/Zar.f");

    public ReaderScreen(String text, Midlet midlet) {
        this.setFullScreenMode(true);
        this.midlet = midlet;
    }

    @Override
    public final void paint(Graphics g) {
        try {
            // Takes the part after the last '*'; with no '*', lastIndexOf gives -1 and the whole
            // file is used. The file is read and parsed again on every paint, including after each
            // scroll.
            String txt = midlet.readUnicodeFile("/A.rse", "UTF-8").substring(midlet.readUnicodeFile("/A.rse", "UTF-8").lastIndexOf('*') + 1);
            paragraph = parser.parse(txt);
            g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/AX2/" + "quran-02.rse"), 0, midlet.file("/AX2/" + "quran-02.rse").length), this.getWidth(), this.getHeight()), 0, 0, 0);

            // Both widths are the same scaled 220, so the first line gets the same limit as the
            // others.
            paragraph.layout(midlet.scaleX(220, getWidth()), midlet.scaleX(220, getWidth()), 0, 2);

            // The text is drawn before the bars, so the top bar of height scaleY(79) and the
            // bottom bar starting at scaleY(277) hide any text scrolled behind them.
            paragraph.paint(midlet.scaleX(230, getWidth()), midlet.scaleY(80, getHeight()) - scrollOffset, g);
            //draw top bar
            g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/AX2/" + "quran-02_.rse"), 0, midlet.file("/AX2/" + "quran-02_.rse").length), this.getWidth(), midlet.scaleY(79, getHeight())), 0, 0, 0);

            g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/AX2/" + "quran-02__.rse"), 0, midlet.file("/AX2/" + "quran-02__.rse").length), this.getWidth(), midlet.scaleY(43, getHeight())), 0, midlet.scaleY(277, getHeight()), 0);

            //arrow down
            g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/AX2/" + "010.rse"), 0, midlet.file("/AX2/" + "010.rse").length), midlet.scaleX(21, getWidth()), midlet.scaleY(12, getHeight())), midlet.scaleX(109, getWidth()), midlet.scaleY(295, getHeight()), 0);

            //arrow up
            g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/AX2/" + "020.rse"), 0, midlet.file("/AX2/" + "020.rse").length), midlet.scaleX(21, getWidth()), midlet.scaleY(12, getHeight())), midlet.scaleX(110, getWidth()), midlet.scaleY(280, getHeight()), 0);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void keyPressed(int keyCode) {

        int gameAction = getGameAction(keyCode);

        // UP and DOWN come from the game-action mapping; the raw codes below are checked
        // separately, after the repaint.
        switch (gameAction) {
            case UP:
                scrollOffset = scrollOffset - 30;
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                }
                break;
            case DOWN:
                // Scrolls only while the text below the offset is at least the screen height minus
                // scaleY(150). If that bound is 170 and totalHeight is 400, the offset goes 0, 30
                // and so on up to 240, then stops because 400 - 240 is below 170.
                if ((paragraph.totalHeight - scrollOffset) >= getHeight() - midlet.scaleY(150, getHeight())) {
                    scrollOffset = scrollOffset + 30;
                }
                break;
        }
        repaint();

        try {
            if (keyCode == -6) {
                midlet.saveAndExit();
            } else if (keyCode == -7) {
                midlet.website();
            }
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void keyReleased(int keyCode) {
    }

    public final void keyRepeated(int keyCode) {
    }

    public final void pointerDragged(int x, int y) {
    }

    /**
     * The touch rectangles match what paint draws. The area 109 to 130 by 295 to 307 is the down
     * arrow's 21 by 12 image at (109, 295), and 110 to 131 by 280 to 292 is the up arrow's image.
     * The two lower corners call saveAndExit and website.
     */
    public final void pointerPressed(int x, int y) {
        try {

            if (x >= midlet.scaleX(5, getWidth()) && x <= midlet.scaleX(55, getWidth()) && y >= midlet.scaleY(285, getHeight()) && y <= midlet.scaleY(310, getHeight())) {

                midlet.saveAndExit();
            } else if (x >= midlet.scaleX(175, getWidth()) && x <= midlet.scaleX(225, getWidth()) && y >= midlet.scaleY(285, getHeight()) && y <= midlet.scaleY(310, getHeight())) {
                midlet.website();
            } else if (x >= midlet.scaleX(109, getWidth()) && x <= midlet.scaleX(130, getWidth()) && y >= midlet.scaleY(295, getHeight()) && y <= midlet.scaleY(307, getHeight())) {
                // Uses scaleY(140) instead of the scaleY(150) in keyPressed, so touch scrolling
                // continues down to a slightly smaller remaining height.
                if ((paragraph.totalHeight - scrollOffset) >= getHeight() - midlet.scaleY(140, getHeight())) {
                    scrollOffset = scrollOffset + 30;
                }
                repaint();
            } else if (x >= midlet.scaleX(110, getWidth()) && x <= midlet.scaleX(131, getWidth()) && y >= midlet.scaleY(280, getHeight()) && y <= midlet.scaleY(292, getHeight())) {
                scrollOffset = scrollOffset - 30;
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                }
                repaint();
            }

        } catch (RecordStoreException e) {
            e.printStackTrace();
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public final void pointerReleased(int x, int y) {
    }

    @Override
    public final void commandAction(Command com, Displayable arg1) {
    }

}
