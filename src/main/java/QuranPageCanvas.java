/*
 * Shows one scrollable text page: the constructor picks the page text from resource files, and
 * paint lays it out with a PageLoader font between a background and header and footer images, then
 * adds two arrow images. scrollOffset, shared by keyPressed and pointerPressed, shifts the text up
 * in steps of 30 pixels. Scrolling down reads layout, so it needs an earlier paint of kind "1" or
 * "2". Key code -6 or a tap on the bottom-left box leaves through masterpage.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class QuranPageCanvas extends Canvas implements CommandListener {
  /**
   * Pixels the text is shifted up; kept at 0 or above, and raised only while text remains below
   * the view.
   */
  private int scrollOffset;
  public Midlet midlet;
  public PageLoader font;
  public LineLayout layout;
  /**
   * Selects the text and images paint uses: "1" or "2"; any other value draws only the arrows.
   */
  private String pageKind;
  public String pageText;
  
  public QuranPageCanvas(String pageKind, Midlet midlet) {
    this.pageText = "";
    this.font = PageLoader.getInstance("/Zar.f");
    this.pageKind = "";
    try {
      this.setFullScreenMode(true);
      this.midlet = midlet;
      this.pageKind = pageKind;
            
      // Text before the first '*' of /A2.rse; any failure here, a file without '*' included, also
      // leads to the fallback below.
      pageText = this.midlet.readUnicodeFile("/A2.rse", "UTF-8")
        .substring(0, this.midlet.readUnicodeFile("/A2.rse", "UTF-8").indexOf('*'));
            
      // Fails when the audio resources are missing, which selects the fallback texts below.
      Image.createImage(this.midlet.file("/Audio/_pause.rse"), 0, (this.midlet.file("/Audio/_pause.rse")).length);
    }
    catch(Exception e) {
      // Runs for any failure above, so a text already read from /A2.rse is replaced when only the
      // audio image fails. Only IOException is caught here, so a fallback file without '*' makes
      // the constructor throw.
      try {
        if(this.midlet.startState == 2) {
          this.pageText = this.midlet.readUnicodeFile("/A.rse", "UTF-8")
            .substring(0, this.midlet.readUnicodeFile("/A.rse", "UTF-8").indexOf('*'));
        }
        else {
          this.pageText = this.midlet.readUnicodeFile("/A1.rse", "UTF-8")
            .substring(0, this.midlet.readUnicodeFile("/A1.rse", "UTF-8").indexOf('*'));
        }
      }
      catch(IOException ex) {
        ex.printStackTrace();
      }
    }
  }
  
  public final void paint(Graphics g) {
    Image image;
    if(this.pageKind.equals("1")) {
      image = Image.createImage(this.midlet.file("/AX2/quran-03.rse"), 0, (this.midlet.file("/AX2/quran-03.rse")).length);
      image = Midlet.scaleImage(image, this.getWidth(), this.getHeight());
      g.drawImage(image, 0, 0, 0);
      // The text is parsed and laid out again on every repaint and stored in layout, which the
      // scroll handlers read.
      this.layout = this.font.parse(this.pageText);
      this.layout.layout(this.midlet.scaleX(220, this.getWidth()), this.midlet.scaleX(220, this.getWidth()), 0, 2);
      // Text is drawn before the header and footer images so they cover lines scrolled above
      // design y 80 or below 274.
      this.layout.paint(this.midlet.scaleX(230, this.getWidth()), this.midlet.scaleY(80, this.getHeight()) - this.scrollOffset, g);
      image = Image.createImage(this.midlet.file("/AX2/quran-03_.rse"), 0, (this.midlet.file("/AX2/quran-03_.rse")).length);
      image = Midlet.scaleImage(image, this.getWidth(), this.midlet.scaleY(80, this.getHeight()));
      g.drawImage(image, 0, 0, 0);
      image = Image.createImage(this.midlet.file("/AX2/quran-03__.rse"), 0, (this.midlet.file("/AX2/quran-03__.rse")).length);
      image = Midlet.scaleImage(image, this.getWidth(), this.midlet.scaleY(46, this.getHeight()));
      g.drawImage(image, 0, this.midlet.scaleY(274, this.getHeight()), 0);
    }
    else if(this.pageKind.equals("2")) {
      try {
        image = Image.createImage(this.midlet.file("/AX2/quran-04.rse"), 0, (this.midlet.file("/AX2/quran-04.rse")).length);
        image = Midlet.scaleImage(image, this.getWidth(), this.getHeight());
        g.drawImage(image, 0, 0, 0);
        // Kind "2" replaces pageText on each paint with the part of /A.rse between its first and
        // last '*'.
        this.pageText = this.midlet.readUnicodeFile("/A.rse", "UTF-8").substring(this.midlet.readUnicodeFile(
          "/A.rse", "UTF-8").indexOf('*') + 1, this.midlet.readUnicodeFile("/A.rse", "UTF-8").lastIndexOf('*'));
        this.layout = this.font.parse(this.pageText);
        this.layout.layout(this.midlet.scaleX(220, this.getWidth()), this.midlet.scaleX(220, this.getWidth()), 0, 2);
        this.layout.paint(this.midlet.scaleX(230, this.getWidth()), this.midlet.scaleY(80, this.getHeight()) - this.scrollOffset, g);
        image = Image.createImage(this.midlet.file("/AX2/quran-04_.rse"), 0, (this.midlet.file("/AX2/quran-04_.rse")).length);
        image = Midlet.scaleImage(image, this.getWidth(), this.midlet.scaleY(80, this.getHeight()));
        g.drawImage(image, 0, 0, 0);
        image = Image.createImage(this.midlet.file("/AX2/quran-03__.rse"), 0, (this.midlet.file("/AX2/quran-03__.rse")).length);
        image = Midlet.scaleImage(image, this.getWidth(), this.midlet.scaleY(46, this.getHeight()));
        g.drawImage(image, 0, this.midlet.scaleY(274, this.getHeight()), 0);
      }
      catch (IOException e) {
        e.printStackTrace();
      }
    }
    // Arrows are drawn for every page kind, where pointerPressed tests for them: 010 at design
    // (109, 295) scrolls down, 020 at (110, 280) scrolls up.
    image = Image.createImage(this.midlet.file("/AX2/010.rse"), 0, (this.midlet.file("/AX2/010.rse")).length);
    image = Midlet.scaleImage(image, this.midlet.scaleX(21, this.getWidth()), this.midlet.scaleY(12, this.getHeight()));
    g.drawImage(image, this.midlet.scaleX(109, this.getWidth()), this.midlet.scaleY(295, this.getHeight()), 0);
    image = Image.createImage(this.midlet.file("/AX2/020.rse"), 0, (this.midlet.file("/AX2/020.rse")).length);
    image = Midlet.scaleImage(image, this.midlet.scaleX(21, this.getWidth()), this.midlet.scaleY(12, this.getHeight()));
    g.drawImage(image, this.midlet.scaleX(110, this.getWidth()), this.midlet.scaleY(280, this.getHeight()), 0);
  }
  
  public final void keyPressed(int code) {
    // Key code -6 calls masterpage but still runs the switch and repaint below.
    if(code == -6) this.midlet.masterpage();
    // UP scrolls back; DOWN scrolls on while text remains below the view.
    switch(this.getGameAction(code)) {
      case UP: {
        scrollOffset -= 30;
        // 20 - 30 gives -10, which is clamped to 0.
        if(this.scrollOffset < 0) this.scrollOffset = 0;
        break;
      }
      case DOWN: {
        // If getHeight() - scaleY(140) came to 180 and totalHeight to 300, the offset steps 0, 30,
        // … 150: 300 - 120 = 180 still passes, while 300 - 150 = 150 stops it.
        if(this.layout.totalHeight - this.scrollOffset >= this.getHeight() - this.midlet.scaleY(140, this.getHeight())) this.scrollOffset += 30;
        break;
      }
    }
    repaint();
  }
  
  public final void pointerPressed(int x, int y) {
    // Bottom-left design box x 5–55, y 285–310.
    if(x >= this.midlet.scaleX(5, this.getWidth()) && x <= this.midlet.scaleX(55, this.getWidth()) && y >= this.midlet.scaleY(285, this.getHeight()) && y <= this.midlet.scaleY(310, this.getHeight()))
      this.midlet.masterpage();
    else if(x >= this.midlet.scaleX(109, this.getWidth()) && x <= this.midlet.scaleX(130, this.getWidth()) && y >= this.midlet.scaleY(295, this.getHeight()) && y <= this.midlet.scaleY(307, this.getHeight())) {
      // Same limit as the DOWN key, so a tap cannot scroll past the end either.
      if(this.layout.totalHeight - this.scrollOffset >= this.getHeight() - this.midlet.scaleY(140, this.getHeight())) this.scrollOffset += 30;
      this.repaint();
    }
    else if(x >= this.midlet.scaleX(110, this.getWidth()) && x <= this.midlet.scaleX(131, this.getWidth()) && y >= this.midlet.scaleY(280, this.getHeight()) && y <= this.midlet.scaleY(292, this.getHeight())) {
      this.scrollOffset -= 30;
      if(this.scrollOffset < 0) this.scrollOffset = 0;
      this.repaint();
    }
  }
  
  /**
   * Held or released keys and drags do nothing; each scroll step needs a new press or tap.
   */
  public final void keyRepeated(int keyCode) {}
  
  public final void keyReleased(int keyCode) {}
  
  public final void pointerReleased(int x, int y) {}
  
  public final void pointerDragged(int x, int y) {}
  
  public final void commandAction(Command command, Displayable displayable) {}
}
