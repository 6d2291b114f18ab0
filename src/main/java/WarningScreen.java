import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen message. paint draws a background image, shapes the text with ArabicShaper, lays it
 * out with a bitmap font and draws it. A key press or a touch in the lower-left corner hands
 * control back to the midlet through the AfterWarning method that matches warningId.
 */
public final class WarningScreen extends Canvas implements CommandListener {

    private String text = "";
    public Midlet midlet;
    /**
     * Values 1 to 7 select AfterWarning1 to AfterWarning7; any other value makes both confirm
     * paths do nothing.
     */
    public int warningId;

    public WarningScreen(String text, Midlet midlet, int warningId) {
        try {
            this.warningId = warningId;
            this.setFullScreenMode(true);
            this.midlet = midlet;
            this.text = text;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The background image, the font instance and the text layout are all requested and built
     * again on each paint.
     */
    public final void paint(Graphics g) {

        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/AX2/" + "quran-05.rse"), 0, midlet.file("/AX2/" + "quran-05.rse").length), this.getWidth(), this.getHeight()), 0, 0, 0);
        g.setColor(4, 0, 4);
        final BitmapFont font = BitmapFont.getInstance("/b_homa");
        JustifiedText message = font.layout(ArabicShaper.shape(text));
        // Layout width and height are scaled from a 240 by 320 style reference via scaleX and
        // scaleY.
        message.justify(midlet.scaleX(200, getWidth()), midlet.scaleY(180, getHeight()), 0, 2);
        // x is measured from the right side of the canvas, scaleX(40) in from the edge.
        message.draw(this.getWidth() - midlet.scaleX(40, getWidth()), midlet.scaleY(120, getHeight()), g);
    }

    @Override
    public final void keyPressed(int keyCode) {
        // Only raw key code -6 is handled, and every other key is ignored.
        switch (keyCode) {
            case -6:
                if (warningId == 1) {
                    midlet.AfterWarning1();
                } else if (warningId == 2) {
                    midlet.AfterWarning2();
                } else if (warningId == 3) {
                    midlet.AfterWarning3();
                } else if (warningId == 4) {
                    midlet.AfterWarning4();
                } else if (warningId == 5) {
                    midlet.AfterWarning5();
                } else if (warningId == 6) {
                    midlet.AfterWarning6();
                } else if (warningId == 7) {
                    midlet.AfterWarning7();
                }
                break;
        }
    }

    @Override
    public final void keyReleased(int keyCode) {
    }

    public final void keyRepeated(int keyCode) {
    }

    public final void pointerDragged(int x, int y) {
    }

    public final void pointerPressed(int x, int y) {
        // This is the same rectangle as the exit area in ReaderScreen. Its dispatch chain mirrors
        // keyPressed, so a new warningId has to be added to both.
        if (x >= midlet.scaleX(5, getWidth()) && x <= midlet.scaleX(55, getWidth()) && y >= midlet.scaleY(285, getHeight()) && y <= midlet.scaleY(310, getHeight())) {
            if (warningId == 1) {
                midlet.AfterWarning1();
            } else if (warningId == 2) {
                midlet.AfterWarning2();
            } else if (warningId == 3) {
                midlet.AfterWarning3();
            } else if (warningId == 4) {
                midlet.AfterWarning4();
            } else if (warningId == 5) {
                midlet.AfterWarning5();
            } else if (warningId == 6) {
                midlet.AfterWarning6();
            } else if (warningId == 7) {
                midlet.AfterWarning7();
            }
        }
    }

    public final void pointerReleased(int x, int y) {
    }

    @Override
    public final void commandAction(Command com, Displayable arg1) {
    }

}
