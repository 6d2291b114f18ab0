/*
 * Shows a full-screen page with a scaled picture and a shaped text label on a near-white
 * background. The picture and text positions are given in reference coordinates and converted
 * through midlet.scaleX and scaleY on each paint. Every key, pointer and command handler is empty,
 * so the canvas reacts to no input.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuItemCanvas extends Canvas implements CommandListener{
   public Image picture;
   public Midlet midlet;
   public int textX;
   public int textY;
   public String text;

   public MenuItemCanvas(String text,int textX,int textY,Image picture,Midlet midlet){
           try{
                this.midlet=midlet;
                this.picture=picture;
                this.textX=textX;
                this.textY=textY;
                setFullScreenMode(true);
                this.text=text;
              }catch(Exception e){
                  e.printStackTrace();
               
                 }
  }

  public final void paint(Graphics g){
          g.setColor(250,250,250);
          // The whole screen is filled first, since full-screen mode leaves no area that the
          // system draws.
          g.fillRect(0, 0, getWidth(), getHeight());
          // The picture is drawn scaled through midlet.scaleX and scaleY.
          g.drawImage(Midlet.scaleImage(picture,midlet.scaleX(120,getWidth()),midlet.scaleY(160,getHeight())),midlet.scaleX(60,getWidth()), midlet.scaleY(80,getHeight()), 0);
          // The font comes from BitmapFont's shared cache, so it is loaded only once across
          // paints.
          JustifiedText label = BitmapFont.getInstance("/b_homa").layout(ArabicShaper.shape(text));
          // textX and textY are passed through the same scaleX and scaleY calls as the
          // picture.
          label.draw(midlet.scaleX(textX,getWidth()),midlet.scaleY(textY,getHeight()),g);
  }

  /**
   * Left empty. Commands, keys and pointer events change nothing on this canvas.
   */
  public final void commandAction(Command command, Displayable displayable) {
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
}
