import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HelpScreen extends Canvas
{

    public Midlet m;
    public MultiTapInput input;

    public HelpScreen(Midlet midlet)
    {

        setFullScreenMode(true);
        input = new MultiTapInput();
        m = midlet;

    }

    public final void paint(Graphics g)
    {
        // Each image is read through m.file twice, once for the bytes and once for their length,
        // so both calls must return the same data. Everything here is reloaded and rescaled on
        // each paint.
        g.drawImage(Midlet.scaleImage(Image.createImage(m.file("/AX2/quran-11.rse"), 0, m.file("/AX2/quran-11.rse").length), getWidth(), getHeight()), 0, 0, 0);
        input.drawText(g, m.scaleX(105, getWidth()), m.scaleY(183, getHeight()));
        // Ten digit boxes, 18 by 23 in fixed coordinates, stepping 20 along x from 26. Box k spans
        // x 26+20k to 44+20k, matching the hit boxes in pointerPressed. Zero arc sizes give square
        // corners.
        g.drawRoundRect(m.scaleX(26, getWidth()), m.scaleY(256, getHeight()), m.scaleX(18, getWidth()), m.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(m.scaleX(46, getWidth()), m.scaleY(256, getHeight()), m.scaleX(18, getWidth()), m.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(m.scaleX(66, getWidth()), m.scaleY(256, getHeight()), m.scaleX(18, getWidth()), m.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(m.scaleX(86, getWidth()), m.scaleY(256, getHeight()), m.scaleX(18, getWidth()), m.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(m.scaleX(106, getWidth()), m.scaleY(256, getHeight()), m.scaleX(18, getWidth()), m.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(m.scaleX(126, getWidth()), m.scaleY(256, getHeight()), m.scaleX(18, getWidth()), m.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(m.scaleX(146, getWidth()), m.scaleY(256, getHeight()), m.scaleX(18, getWidth()), m.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(m.scaleX(166, getWidth()), m.scaleY(256, getHeight()), m.scaleX(18, getWidth()), m.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(m.scaleX(186, getWidth()), m.scaleY(256, getHeight()), m.scaleX(18, getWidth()), m.scaleY(23, getHeight()), 0, 0);
        g.drawRoundRect(m.scaleX(206, getWidth()), m.scaleY(256, getHeight()), m.scaleX(18, getWidth()), m.scaleY(23, getHeight()), 0, 0);
        // Digit image k is 10 by 15 at x 30+20k, y 260, so it sits 4 inside box k; for k = 5 the
        // box starts at 126 and the image at 130.
        g.drawImage(Midlet.scaleImage(Image.createImage(m.file("/NUM/00.rse"), 0, m.file("/NUM/00.rse").length), m.scaleX(10, getWidth()), m.scaleY(15, getHeight())), m.scaleX(30, getWidth()), m.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(m.file("/NUM/01.rse"), 0, m.file("/NUM/01.rse").length), m.scaleX(10, getWidth()), m.scaleY(15, getHeight())), m.scaleX(50, getWidth()), m.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(m.file("/NUM/02.rse"), 0, m.file("/NUM/02.rse").length), m.scaleX(10, getWidth()), m.scaleY(15, getHeight())), m.scaleX(70, getWidth()), m.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(m.file("/NUM/03.rse"), 0, m.file("/NUM/03.rse").length), m.scaleX(10, getWidth()), m.scaleY(15, getHeight())), m.scaleX(90, getWidth()), m.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(m.file("/NUM/04.rse"), 0, m.file("/NUM/04.rse").length), m.scaleX(10, getWidth()), m.scaleY(15, getHeight())), m.scaleX(110, getWidth()), m.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(m.file("/NUM/05.rse"), 0, m.file("/NUM/05.rse").length), m.scaleX(10, getWidth()), m.scaleY(15, getHeight())), m.scaleX(130, getWidth()), m.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(m.file("/NUM/06.rse"), 0, m.file("/NUM/06.rse").length), m.scaleX(10, getWidth()), m.scaleY(15, getHeight())), m.scaleX(150, getWidth()), m.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(m.file("/NUM/07.rse"), 0, m.file("/NUM/07.rse").length), m.scaleX(10, getWidth()), m.scaleY(15, getHeight())), m.scaleX(170, getWidth()), m.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(m.file("/NUM/08.rse"), 0, m.file("/NUM/08.rse").length), m.scaleX(10, getWidth()), m.scaleY(15, getHeight())), m.scaleX(190, getWidth()), m.scaleY(260, getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(m.file("/NUM/09.rse"), 0, m.file("/NUM/09.rse").length), m.scaleX(10, getWidth()), m.scaleY(15, getHeight())), m.scaleX(210, getWidth()), m.scaleY(260, getHeight()), 0);
    }

    public final void keyPressed(int keyCode)
    {
        // Every key, including FIRE, -6 and -7, goes to input before the checks below.
        input.pressKey(keyCode);
        repaint();
        // Key 53 is KEY_NUM5, which many devices also report as FIRE; excluding it lets 5 be typed
        // as a digit instead of submitting.
        if (getGameAction(keyCode) == Canvas.FIRE && keyCode != 53 && !input.text.equals(""))
        {
            // FIRE with nothing typed does nothing. 0 and values above 604 go to warning2.
            // Pages 1 to 604 pass on without leading zeros.
            if (Integer.parseInt(input.text) > 604 || Integer.parseInt(input.text) < 1)
            {
                m.warning2();
            }
            else
            {
                m.openPage(String.valueOf(Integer.parseInt(input.text)));
            }
        }
        else
        {
            // -6 and -7 are raw device key codes, not Canvas constants.
            if (keyCode == -6)
            {
                m.SearchList();
            }
            else if (keyCode == -7)
            {
                // The repaint queued above runs after this handler returns, so it already draws
                // the fresh input.
                input = new MultiTapInput();
            }
        }
    }

    /**
     * Both side regions span y 285 to 310; the left one goes to SearchList, the right one clears
     * input.
     */
    public final void pointerPressed(int arg0, int arg1)
    {
        if (arg0 >= m.scaleX(5, getWidth()) && arg0 <= m.scaleX(55, getWidth()) && arg1 >= m.scaleY(285, getHeight()) && arg1 <= m.scaleY(310, getHeight()))
        {
            m.SearchList();
        }
        else if (arg0 >= m.scaleX(175, getWidth()) && arg0 <= m.scaleX(225, getWidth()) && arg1 >= m.scaleY(285, getHeight()) && arg1 <= m.scaleY(310, getHeight()))
        {
            input = new MultiTapInput();
            repaint();
        }
        else if (arg0 >= m.scaleX(26, getWidth()) && arg0 <= m.scaleX(44, getWidth()) && arg1 >= m.scaleY(256, getHeight()) && arg1 <= m.scaleY(279, getHeight()))
        {
            // Codes 48 to 57 are KEY_NUM0 to KEY_NUM9, so a tap enters the same digit as the
            // keypad; box k sends 48+k.
            input.pressKey(48);
            repaint();
        }
        else if (arg0 >= m.scaleX(46, getWidth()) && arg0 <= m.scaleX(64, getWidth()) && arg1 >= m.scaleY(256, getHeight()) && arg1 <= m.scaleY(279, getHeight()))
        {
            input.pressKey(49);
            repaint();
        }
        else if (arg0 >= m.scaleX(66, getWidth()) && arg0 <= m.scaleX(84, getWidth()) && arg1 >= m.scaleY(256, getHeight()) && arg1 <= m.scaleY(279, getHeight()))
        {
            input.pressKey(50);
            repaint();
        }
        else if (arg0 >= m.scaleX(86, getWidth()) && arg0 <= m.scaleX(104, getWidth()) && arg1 >= m.scaleY(256, getHeight()) && arg1 <= m.scaleY(279, getHeight()))
        {
            input.pressKey(51);
            repaint();
        }
        else if (arg0 >= m.scaleX(106, getWidth()) && arg0 <= m.scaleX(124, getWidth()) && arg1 >= m.scaleY(256, getHeight()) && arg1 <= m.scaleY(279, getHeight()))
        {
            input.pressKey(52);
            repaint();
        }
        else if (arg0 >= m.scaleX(126, getWidth()) && arg0 <= m.scaleX(144, getWidth()) && arg1 >= m.scaleY(256, getHeight()) && arg1 <= m.scaleY(279, getHeight()))
        {
            input.pressKey(53);
            repaint();
        }
        else if (arg0 >= m.scaleX(146, getWidth()) && arg0 <= m.scaleX(164, getWidth()) && arg1 >= m.scaleY(256, getHeight()) && arg1 <= m.scaleY(279, getHeight()))
        {
            input.pressKey(54);
            repaint();
        }
        else if (arg0 >= m.scaleX(166, getWidth()) && arg0 <= m.scaleX(184, getWidth()) && arg1 >= m.scaleY(256, getHeight()) && arg1 <= m.scaleY(279, getHeight()))
        {
            input.pressKey(55);
            repaint();
        }
        else if (arg0 >= m.scaleX(186, getWidth()) && arg0 <= m.scaleX(204, getWidth()) && arg1 >= m.scaleY(256, getHeight()) && arg1 <= m.scaleY(279, getHeight()))
        {
            input.pressKey(56);
            repaint();
        }
        else if (arg0 >= m.scaleX(206, getWidth()) && arg0 <= m.scaleX(224, getWidth()) && arg1 >= m.scaleY(256, getHeight()) && arg1 <= m.scaleY(279, getHeight()))
        {
            input.pressKey(57);
            repaint();
        }
    }
}
