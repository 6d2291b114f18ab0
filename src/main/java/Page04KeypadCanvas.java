/*
 * Draws a full-screen keypad page over its own background and routes key presses and taps into a
 * KeypadInput, repainting after each change. FIRE passes the input's text to findSoore within the
 * key callback. Key code -6 or a tap on the bottom-left box shows soreMenu. Its layout and hit
 * boxes match the other keypad canvas in design coordinates, but confirming here starts no thread.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Page04KeypadCanvas extends Canvas {
  public Midlet midlet;
  
  public KeypadInput state;
  
  public Page04KeypadCanvas(Midlet midlet) {
    setFullScreenMode(true);
    this.state = new KeypadInput();
    this.midlet = midlet;
  }
  
  public final void paint(Graphics g) {
    // Resources are read and decoded again on each paint, each file twice: once for the bytes and
    // once for their length.
    Image img = Image.createImage(this.midlet.file("/AX2/q_04.rse"), 0, (this.midlet.file("/AX2/q_04.rse")).length);
    img = Midlet.scaleImage(img, getWidth(), getHeight());
    g.drawImage(img, 0, 0, 0);
    int x = this.midlet.scaleX(158, getWidth());
    // draw gets the whole canvas height and places the text by it.
    this.state.draw(g, x, getHeight());
    img = Image.createImage(this.midlet.file("/AX2/keyboard.rse"), 0, (this.midlet.file("/AX2/keyboard.rse")).length);
    img = Midlet.scaleImage(img, this.midlet.scaleX(180, getWidth()), this.midlet.scaleY(100, getHeight()));
    // The keypad image goes on top, at the same design origin (30, 170) as the digit boxes in
    // pointerPressed.
    g.drawImage(img, this.midlet.scaleX(30, getWidth()), this.midlet.scaleY(170, getHeight()), 0);
  }
  
  public final void keyPressed(int keyCode) {
    // The input is updated before the FIRE check, so its text holds this press.
    this.state.press(keyCode);
    repaint();
    // FIRE confirms, except key code 53 ('5'), which may share FIRE on some
    // devices and must still enter a digit.
    if (getGameAction(keyCode) == FIRE && keyCode != KEY_NUM5) {
      // findSoore runs before this key callback returns.
      this.midlet.findSoore(this.state.text);
    } else if (keyCode == -6) {
      this.midlet.display.setCurrent(this.midlet.soreMenu);
    } 
  }
  
  public final void pointerPressed(int x, int y) {
    // Design box x 5–55, y 290–310 returns to soreMenu; the box x 175–225 at the same height sends
    // key code -7 to the input.
    if (x >= this.midlet.scaleX(5, getWidth()) && x <= this.midlet.scaleX(55, getWidth()) && y >= this.midlet
      .scaleY(290, getHeight()) && y <= this.midlet.scaleY(310, getHeight())) {
      this.midlet.display.setCurrent(this.midlet.soreMenu);
    } else if (x >= this.midlet.scaleX(175, getWidth()) && x <= this.midlet.scaleX(225, getWidth()) && y >= this.midlet
      .scaleY(290, getHeight()) && y <= this.midlet.scaleY(310, getHeight())) {
      this.state.press(-7);
      repaint();
    } else if (x >= this.midlet.scaleX(30, getWidth()) && x <= this.midlet.scaleX(90, getWidth()) && y >= this.midlet
      .scaleY(170, getHeight()) && y <= this.midlet.scaleY(195, getHeight())) {
      // Digit cells are 60x25 design units in a 3x3 grid from (30, 170); edges are inclusive and
      // the first match wins, so design (200, 240) lands in column 3, row 3 and enters 9.
      this.state.press(KEY_NUM1);
      repaint();
    } else if (x >= this.midlet.scaleX(90, getWidth()) && x <= this.midlet.scaleX(150, getWidth()) && y >= this.midlet
      .scaleY(170, getHeight()) && y <= this.midlet.scaleY(195, getHeight())) {
      this.state.press(KEY_NUM2);
      repaint();
    } else if (x >= this.midlet.scaleX(150, getWidth()) && x <= this.midlet.scaleX(210, getWidth()) && y >= this.midlet
      .scaleY(170, getHeight()) && y <= this.midlet.scaleY(195, getHeight())) {
      this.state.press(KEY_NUM3);
      repaint();
    } else if (x >= this.midlet.scaleX(30, getWidth()) && x <= this.midlet.scaleX(90, getWidth()) && y >= this.midlet
      .scaleY(195, getHeight()) && y <= this.midlet.scaleY(220, getHeight())) {
      this.state.press(KEY_NUM4);
      repaint();
    } else if (x >= this.midlet.scaleX(90, getWidth()) && x <= this.midlet.scaleX(150, getWidth()) && y >= this.midlet
      .scaleY(195, getHeight()) && y <= this.midlet.scaleY(220, getHeight())) {
      this.state.press(KEY_NUM5);
      repaint();
    } else if (x >= this.midlet.scaleX(150, getWidth()) && x <= this.midlet.scaleX(210, getWidth()) && y >= this.midlet
      .scaleY(195, getHeight()) && y <= this.midlet.scaleY(220, getHeight())) {
      this.state.press(KEY_NUM6);
      repaint();
    } else if (x >= this.midlet.scaleX(30, getWidth()) && x <= this.midlet.scaleX(90, getWidth()) && y >= this.midlet
      .scaleY(220, getHeight()) && y <= this.midlet.scaleY(245, getHeight())) {
      this.state.press(KEY_NUM7);
      repaint();
    } else if (x >= this.midlet.scaleX(90, getWidth()) && x <= this.midlet.scaleX(150, getWidth()) && y >= this.midlet
      .scaleY(220, getHeight()) && y <= this.midlet.scaleY(245, getHeight())) {
      this.state.press(KEY_NUM8);
      repaint();
    } else if (x >= this.midlet.scaleX(150, getWidth()) && x <= this.midlet.scaleX(210, getWidth()) && y >= this.midlet
      .scaleY(220, getHeight()) && y <= this.midlet.scaleY(245, getHeight())) {
      this.state.press(KEY_NUM9);
      repaint();
    } 
  }
}
