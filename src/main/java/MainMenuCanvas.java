import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStoreException;

public final class MainMenuCanvas extends Canvas implements CommandListener, Runnable
{

    /**
     * A Thread can be started only once, so each selection gets a new one; a key or tap that comes
     * while a run is going is ignored.
     */
    public Thread t = new Thread(this);
    public Midlet m;
    public int selection;
    public Image MainMenuBg;

    public MainMenuCanvas(Image background, Midlet midlet)
    {
        try
        {

            // Runs first; if it throws, the error is only printed and m and MainMenuBg stay null.
            setFullScreenMode(true);
            m = midlet;
            MainMenuBg = background;

        }
        catch (Exception error)
        {
            error.printStackTrace();
        }
    }

    public final void paint(Graphics g)
    {

            // The background goes through scaleImage with the current width and height on every
            // paint, so size changes are followed.
            g.drawImage(Midlet.scaleImage(MainMenuBg, getWidth(), getHeight()), 0, 0, 0 );

    }

    public final void keyRepeated(int arg0)
    {
    }

    /**
     * Each action key stores its code in selection before start, because run reads it: LEFT 1,
     * RIGHT 2, UP 3, FIRE 4, DOWN 5.
     */
    public final void keyPressed(int keyCode)
    {
        if (t.isAlive()) return;
        t = new Thread(this);
        if (getGameAction(keyCode) == Canvas.LEFT)
        {
            selection = 1;
            t.start();
        }
        else if (getGameAction(keyCode) == Canvas.RIGHT)
        {
            selection = 2;
            t.start();
        }
        else if (getGameAction(keyCode) == Canvas.UP)
        {
            selection = 3;
            t.start();

        }
        else if (getGameAction(keyCode) == Canvas.FIRE)
        {
            selection = 4;
            t.start();

        }
        else if (getGameAction(keyCode) == Canvas.DOWN)
        {
            selection = 5;
            t.start();

        }
    }

    public final void keyReleased(int arg0)
    {
    }

    public final void pointerDragged(int arg0, int arg1)
    {
    }

    /**
     * Hit boxes are inclusive ranges in fixed coordinates passed through scaleX and scaleY
     * with the current size. In those coordinates the boxes do not overlap, so the order of checks
     * does not change the result.
     */
    public final void pointerPressed(int arg0, int arg1)
    {
        if (t.isAlive()) return;
        t = new Thread(this);
        if (arg0 >= m.scaleX(19, getWidth()) && arg0 <= m.scaleX(59, getWidth()) && arg1 >= m.scaleY(257, getHeight()) && arg1 <= m.scaleY(285, getHeight()))
        {
            selection = 1;
            t.start();
        }
        else if (arg0 >= m.scaleX(190, getWidth()) && arg0 <= m.scaleX(220, getWidth()) && arg1 >= m.scaleY(259, getHeight()) && arg1 <= m.scaleY(286, getHeight()))
        {
            selection = 2;
            t.start();
        }
        else if (arg0 >= m.scaleX(98, getWidth()) && arg0 <= m.scaleX(134, getWidth()) && arg1 >= m.scaleY(228, getHeight()) && arg1 <= m.scaleY(247, getHeight()))
        {
            selection = 3;
            t.start();

        }
        else if (arg0 >= m.scaleX(97, getWidth()) && arg0 <= m.scaleX(145, getWidth()) && arg1 >= m.scaleY(291, getHeight()) && arg1 <= m.scaleY(310, getHeight()))
        {
            selection = 5;
            t.start();

        }
        else if (arg0 >= m.scaleX(99, getWidth()) && arg0 <= m.scaleX(140, getWidth()) && arg1 >= m.scaleY(262, getHeight()) && arg1 <= m.scaleY(274, getHeight()))
        {
            selection = 4;
            t.start();

        }
    }

    public final void pointerReleased(int arg0, int arg1)
    {
    }

    public final void commandAction(Command arg0, Displayable arg1)
    {
    }

    /**
     * Runs off the event thread, so the one-second pause after showCaption does not hold up input
     * handling. The screen switch for the selection follows the pause.
     */
    public final void run()
    {
        try
        {
            if (selection == 1)
            {
                m.showCaption(selection);
                Thread.sleep(1000);
                m.about();

            }
            else if (selection == 2)
            {
                m.showCaption(selection);
                Thread.sleep(1000);
                m.help();
            }
            else if (selection == 3)
            {
                m.showCaption(selection);
                Thread.sleep(1000);
                m.exit();

            }
            else if (selection == 4)
            {
                m.showCaption(selection);
                Thread.sleep(1000);
                m.enter();

            }
            else if (selection == 5)
            {
                m.showCaption(selection);
                Thread.sleep(1000);
                m.SearchList();
            }
        }
        catch (RecordStoreException error)
        {
            // Some call in the try declares RecordStoreException. It is only printed, and any step
            // after the failing call is skipped.
            error.printStackTrace();
        }
        catch (InterruptedException error)
        {
            error.printStackTrace();
        }
    }
}
