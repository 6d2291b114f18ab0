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
    public Thread thread = new Thread(this);
    public Midlet midlet;
    public int selection;
    public Image background;

    public MainMenuCanvas(Image background, Midlet midlet)
    {
        try
        {

            // Runs first; if it throws, the error is only printed and midlet and background stay null.
            setFullScreenMode(true);
            this.midlet = midlet;
            this.background = background;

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
            g.drawImage(Midlet.scaleImage(background, getWidth(), getHeight()), 0, 0, 0 );

    }

    public final void keyRepeated(int keyCode)
    {
    }

    /**
     * Each action key stores its code in selection before start, because run reads it: LEFT 1,
     * RIGHT 2, UP 3, FIRE 4, DOWN 5.
     */
    public final void keyPressed(int keyCode)
    {
        if (thread.isAlive()) return;
        thread = new Thread(this);
        if (getGameAction(keyCode) == Canvas.LEFT)
        {
            selection = 1;
            thread.start();
        }
        else if (getGameAction(keyCode) == Canvas.RIGHT)
        {
            selection = 2;
            thread.start();
        }
        else if (getGameAction(keyCode) == Canvas.UP)
        {
            selection = 3;
            thread.start();

        }
        else if (getGameAction(keyCode) == Canvas.FIRE)
        {
            selection = 4;
            thread.start();

        }
        else if (getGameAction(keyCode) == Canvas.DOWN)
        {
            selection = 5;
            thread.start();

        }
    }

    public final void keyReleased(int keyCode)
    {
    }

    public final void pointerDragged(int x, int y)
    {
    }

    /**
     * Hit boxes are inclusive ranges in fixed coordinates passed through scaleX and scaleY
     * with the current size. In those coordinates the boxes do not overlap, so the order of checks
     * does not change the result.
     */
    public final void pointerPressed(int x, int y)
    {
        if (thread.isAlive()) return;
        thread = new Thread(this);
        if (x >= midlet.scaleX(19, getWidth()) && x <= midlet.scaleX(59, getWidth()) && y >= midlet.scaleY(257, getHeight()) && y <= midlet.scaleY(285, getHeight()))
        {
            selection = 1;
            thread.start();
        }
        else if (x >= midlet.scaleX(190, getWidth()) && x <= midlet.scaleX(220, getWidth()) && y >= midlet.scaleY(259, getHeight()) && y <= midlet.scaleY(286, getHeight()))
        {
            selection = 2;
            thread.start();
        }
        else if (x >= midlet.scaleX(98, getWidth()) && x <= midlet.scaleX(134, getWidth()) && y >= midlet.scaleY(228, getHeight()) && y <= midlet.scaleY(247, getHeight()))
        {
            selection = 3;
            thread.start();

        }
        else if (x >= midlet.scaleX(97, getWidth()) && x <= midlet.scaleX(145, getWidth()) && y >= midlet.scaleY(291, getHeight()) && y <= midlet.scaleY(310, getHeight()))
        {
            selection = 5;
            thread.start();

        }
        else if (x >= midlet.scaleX(99, getWidth()) && x <= midlet.scaleX(140, getWidth()) && y >= midlet.scaleY(262, getHeight()) && y <= midlet.scaleY(274, getHeight()))
        {
            selection = 4;
            thread.start();

        }
    }

    public final void pointerReleased(int x, int y)
    {
    }

    public final void commandAction(Command command, Displayable displayable)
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
                midlet.showCaption(selection);
                Thread.sleep(1000);
                midlet.about();

            }
            else if (selection == 2)
            {
                midlet.showCaption(selection);
                Thread.sleep(1000);
                midlet.help();
            }
            else if (selection == 3)
            {
                midlet.showCaption(selection);
                Thread.sleep(1000);
                midlet.exit();

            }
            else if (selection == 4)
            {
                midlet.showCaption(selection);
                Thread.sleep(1000);
                midlet.enter();

            }
            else if (selection == 5)
            {
                midlet.showCaption(selection);
                Thread.sleep(1000);
                midlet.SearchList();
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
