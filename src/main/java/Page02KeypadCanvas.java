/*
 * Shows a full-screen keypad page: paint draws a scaled background, the KeypadInput's text and a
 * keypad image, and key presses and taps on the keypad are forwarded to that input before
 * repainting. Confirming with FIRE copies the input's text to the midlet and starts the midlet's
 * run method on a new thread. Key code -6 or a tap on the bottom-left box calls SearchList
 * instead. Every position is a design coordinate passed through scaleX and scaleY.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Page02KeypadCanvas extends Canvas {
  public Midlet midlet;
  /**
   * Holds the typed text; keyPressed, pointerPressed and paint all share it.
   */
  public KeypadInput state;
  
  public Page02KeypadCanvas(Midlet midlet) {
    this.setFullScreenMode(true);
    this.state = new KeypadInput();
    this.midlet = midlet;
  }
  
  public final void paint(Graphics g) {
    // Both images are decoded from resource bytes and rescaled on every repaint, and each resource
    // is read twice: once for its bytes and once for their length.
    Image image = Image.createImage(this.midlet.file("/AX2/q_02.rse"), 0, (this.midlet.file("/AX2/q_02.rse")).length);
    image = Midlet.scaleImage(image, this.getWidth(), this.getHeight());
    g.drawImage(image, 0, 0, 0);
    // The input places its text by the whole canvas height itself.
    int x = this.midlet.scaleX(158, this.getWidth());
    this.state.draw(g, x, this.getHeight());
    image = Image.createImage(this.midlet.file("/AX2/keyboard.rse"), 0, (this.midlet.file("/AX2/keyboard.rse")).length);
    image = Midlet.scaleImage(image, this.midlet.scaleX(180, this.getWidth()), this.midlet.scaleY(100, this.getHeight()));
    // The keypad image is drawn last, at the same design origin (30, 170) as the digit hit boxes
    // in pointerPressed.
    g.drawImage(image, this.midlet.scaleX(30, this.getWidth()), this.midlet.scaleY(170, this.getHeight()), 0);
  }
  
  public final void keyPressed(int code) {
    // Every key, FIRE included, reaches the input before the checks below.
    this.state.press(code);
    this.repaint();
    // Key code 53 is the '5' key, which some devices also map to FIRE and which must stay a digit
    // here.
    if(this.getGameAction(code) == FIRE && code != KEY_NUM5) {
      // The search thread reads searchWord, so it has to be set before the thread starts.
      this.midlet.searchWord = this.state.text;
      // Each confirm creates and starts another thread and overwrites the previous reference held
      // in searchThread.
      this.midlet.searchThread = new Thread(this.midlet);
      this.midlet.searchThread.start();
    }
    else if(code == -6) this.midlet.SearchList();
  }
  
  /**
   * Hit boxes are given in a 240x320-style design space and scaled with scaleX/scaleY; the
   * first match wins.
   */
  public final void pointerPressed(int x, int y) {
    // Design box x 5–55, y 290–310 calls SearchList; the box x 175–225 at the same height sends
    // key code -7 to the input.
    if(x >= this.midlet.scaleX(5, this.getWidth()) && x <= this.midlet.scaleX(55, this.getWidth()) && y >= this.midlet.scaleY(290, this.getHeight()) && y <= this.midlet.scaleY(310, this.getHeight())) this.midlet.SearchList();
    else if(x >= this.midlet.scaleX(175, this.getWidth()) && x <= this.midlet.scaleX(225, this.getWidth()) && y >= this.midlet.scaleY(290, this.getHeight()) && y <= this.midlet.scaleY(310, this.getHeight())) {
      this.state.press(-7);
      this.repaint();
    }
    else if(x >= this.midlet.scaleX(30, this.getWidth()) && x <= this.midlet.scaleX(90, this.getWidth()) && y >= this.midlet.scaleY(170, this.getHeight()) && y <= this.midlet.scaleY(195, this.getHeight())) {
      // Digits form a 3x3 grid of 60x25 design cells from (30, 170). Bounds are inclusive, so a
      // tap on a shared edge goes to the earlier box; design (100, 200) falls in column 2, row 2
      // and enters 5.
      this.state.press(KEY_NUM1);
      this.repaint();
    }
    else if(x >= this.midlet.scaleX(90, this.getWidth()) && x <= this.midlet.scaleX(150, this.getWidth()) && y >= this.midlet.scaleY(170, this.getHeight()) && y <= this.midlet.scaleY(195, this.getHeight())) {
      this.state.press(KEY_NUM2);
      this.repaint();
    }
    else if(x >= this.midlet.scaleX(150, this.getWidth()) && x <= this.midlet.scaleX(210, this.getWidth()) && y >= this.midlet.scaleY(170, this.getHeight()) && y <= this.midlet.scaleY(195, this.getHeight())) {
      this.state.press(KEY_NUM3);
      this.repaint();
    }
    else if(x >= this.midlet.scaleX(30, this.getWidth()) && x <= this.midlet.scaleX(90, this.getWidth()) && y >= this.midlet.scaleY(195, this.getHeight()) && y <= this.midlet.scaleY(220, this.getHeight())) {
      this.state.press(KEY_NUM4);
      this.repaint();
    }
    else if(x >= this.midlet.scaleX(90, this.getWidth()) && x <= this.midlet.scaleX(150, this.getWidth()) && y >= this.midlet.scaleY(195, this.getHeight()) && y <= this.midlet.scaleY(220, this.getHeight())) {
      this.state.press(KEY_NUM5);
      this.repaint();
    }
    else if(x >= this.midlet.scaleX(150, this.getWidth()) && x <= this.midlet.scaleX(210, this.getWidth()) && y >= this.midlet.scaleY(195, this.getHeight()) && y <= this.midlet.scaleY(220, this.getHeight())) {
      this.state.press(KEY_NUM6);
      this.repaint();
    }
    else if(x >= this.midlet.scaleX(30, this.getWidth()) && x <= this.midlet.scaleX(90, this.getWidth()) && y >= this.midlet.scaleY(220, this.getHeight()) && y <= this.midlet.scaleY(245, this.getHeight())) {
      this.state.press(KEY_NUM7);
      this.repaint();
    }
    else if(x >= this.midlet.scaleX(90, this.getWidth()) && x <= this.midlet.scaleX(150, this.getWidth()) && y >= this.midlet.scaleY(220, this.getHeight()) && y <= this.midlet.scaleY(245, this.getHeight())) {
      this.state.press(KEY_NUM8);
      this.repaint();
    }
    else if(x >= this.midlet.scaleX(150, this.getWidth()) && x <= this.midlet.scaleX(210, this.getWidth()) && y >= this.midlet.scaleY(220, this.getHeight()) && y <= this.midlet.scaleY(245, this.getHeight())) {
      this.state.press(KEY_NUM9);
      this.repaint();
    }
  }
}
