import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen canvas that only shows the image it was given, scaled to the canvas size on every
 * paint. Every input and command handler is empty, so the screen does not react to input.
 */
public final class SplashScreen extends Canvas implements CommandListener {

    public Image image;
    public Midlet midlet;

    /**
     * The catch only prints a failure from setFullScreenMode or the assignments, and the screen is
     * still built.
     */
    public SplashScreen(Image image, Midlet midlet) {
        try {
            this.setFullScreenMode(true);
            this.midlet = midlet;
            this.image = image;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void paint(Graphics g) {

        g.drawImage(Midlet.scaleImage(this.image, this.getWidth(), this.getHeight()), 0, 0, 0);
    }

    public final void keyPressed(int keyCode) {
    }

    public final void keyReleased(int keyCode) {
    }

    public final void keyRepeated(int keyCode) {
    }

    public final void pointerDragged(int x, int y) {
    }

    public final void pointerPressed(int x, int y) {
    }

    public final void pointerReleased(int x, int y) {
    }

    public final void commandAction(Command command, Displayable displayable) {
    }
}
