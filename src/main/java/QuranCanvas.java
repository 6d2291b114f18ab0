/*
 * Shows a number-entry screen for one soore: a scaled background, the soore name and aye count in
 * a bitmap font, the digits typed so far, and a row of ten on-screen digit boxes. Hardware keys
 * and taps both feed digits into a MultiTapInput, and repaint is requested after each change so
 * paint shows the new text. The FIRE key checks the typed number against ayeCount and then calls
 * either midlet.warning or midlet.openAye with the number and soore. The right soft key and the
 * bottom-right tap area both swap in a fresh MultiTapInput. The left soft key and the bottom-left
 * tap area both switch the display to a new SurahSelectCanvas.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class QuranCanvas extends Canvas{ 

  /**
   * Holds the digits typed so far. Clearing replaces this object instead of emptying it, so later
   * paints and checks read the new, empty instance.
   */
  public MultiTapInput input; 
  public Midlet midlet;
  public String sooreName;
  /**
   * Upper limit for the typed number; keyPressed sends anything greater to midlet.warning instead
   * of opening it.
   */
  public int ayeCount;
  /**
   * Not read by paint; it is only passed on to midlet.openAye together with the typed number.
   */
  public String soore;

  public QuranCanvas( Midlet midlet, int ayeCount, String sooreName, String soore ){
    this.soore = soore;
    // Full screen mode is set first so that getWidth and getHeight report the whole screen, since
    // every scaled coordinate in paint and pointerPressed depends on them.
    setFullScreenMode( true );
    input = new MultiTapInput();
    this.midlet = midlet;
    this.ayeCount = ayeCount;
    this.sooreName = sooreName;
  }

  public final void paint( Graphics g ){   
    // The background is decoded from the resource bytes and stretched to the full canvas. It is
    // drawn first so everything after it paints on top.
    g.drawImage(Midlet.scaleImage( Image.createImage( midlet.file( "/AX2/quran-06.rse" ), 0, midlet.file( "/AX2/quran-06.rse" ).length ), getWidth(), getHeight() ), 0, 0, 0 );

    // The name goes through ArabicShaper.shape before layout, while the count below only has its
    // characters reversed.
    JustifiedText nameText = BitmapFont.getInstance( "/b_homa" ).layout( ArabicShaper.shape( sooreName ) ) ; 
    // Coordinates are written for a 240x320 design layout. scaleX and scaleY scale each one
    // to the real canvas size, and the hit boxes in pointerPressed use the same numbers.
    nameText.draw( midlet.scaleX( 110 , getWidth() ), midlet.scaleY( 130 , getHeight() ) , g);

    // reverse flips the decimal digits before layout, so a count of 286 is laid out as "682".
    JustifiedText countText = BitmapFont.getInstance( "/b_homa" ).layout( reverse( String.valueOf(ayeCount) ) ) ; 
    countText.draw( midlet.scaleX( 105 , getWidth() ), midlet.scaleY( 167 , getHeight() ) , g);

    // Draws whatever the current input object holds, which is empty right after a clear.
    input.drawText( g, midlet.scaleX( 92 , getWidth() ), midlet.scaleY( 237 , getHeight() ));

    //numeric bt
    g.drawRoundRect(midlet.scaleX( 26 , getWidth() ), midlet.scaleY( 260 , getHeight() ),midlet.scaleX( 18 , getWidth() ), midlet.scaleY( 23 , getHeight() ), 0, 0);
    // The ten boxes start at x 26 and step by 20, each 18 wide and 23 high in design units, and
    // arcs of 0 make them plain rectangles. pointerPressed tests these same bounds, so box 0 spans
    // 26 to 44 and 260 to 283, and the 2-unit gaps between boxes match nothing.
    g.drawRoundRect(midlet.scaleX( 46 , getWidth() ), midlet.scaleY( 260 , getHeight() ),midlet.scaleX( 18 , getWidth() ), midlet.scaleY( 23 , getHeight() ), 0, 0);
    g.drawRoundRect(midlet.scaleX( 66 , getWidth() ), midlet.scaleY( 260 , getHeight() ),midlet.scaleX( 18 , getWidth() ), midlet.scaleY( 23 , getHeight() ), 0, 0);
    g.drawRoundRect(midlet.scaleX( 86 , getWidth() ), midlet.scaleY( 260 , getHeight() ),midlet.scaleX( 18 , getWidth() ), midlet.scaleY( 23 , getHeight() ), 0, 0);
    g.drawRoundRect(midlet.scaleX( 106 , getWidth() ), midlet.scaleY( 260 , getHeight() ),midlet.scaleX( 18 , getWidth() ), midlet.scaleY( 23 , getHeight() ), 0, 0);
    g.drawRoundRect(midlet.scaleX( 126 , getWidth() ), midlet.scaleY( 260 , getHeight() ),midlet.scaleX( 18 , getWidth() ), midlet.scaleY( 23 , getHeight() ), 0, 0);
    g.drawRoundRect(midlet.scaleX( 146 , getWidth() ), midlet.scaleY( 260 , getHeight() ),midlet.scaleX( 18 , getWidth() ), midlet.scaleY( 23 , getHeight() ), 0, 0);
    g.drawRoundRect(midlet.scaleX( 166 , getWidth() ), midlet.scaleY( 260 , getHeight() ),midlet.scaleX( 18 , getWidth() ), midlet.scaleY( 23 , getHeight() ), 0, 0);
    g.drawRoundRect(midlet.scaleX( 186 , getWidth() ), midlet.scaleY( 260 , getHeight() ),midlet.scaleX( 18 , getWidth() ), midlet.scaleY( 23 , getHeight() ), 0, 0);
    g.drawRoundRect(midlet.scaleX( 206 , getWidth() ), midlet.scaleY( 260 , getHeight() ),midlet.scaleX( 18 , getWidth() ), midlet.scaleY( 23 , getHeight() ), 0, 0);

    // Each digit image is scaled to 10 by 15 design units and placed 4 units inside its box, so
    // digit 0 sits at (30, 264) in the box at (26, 260). Image n belongs to the box at 26 + 20n.
    g.drawImage(Midlet.scaleImage( Image.createImage( midlet.file( "/NUM/00.rse" ), 0, midlet.file( "/NUM/00.rse" ).length ), midlet.scaleX( 10 , getWidth() ), midlet.scaleY( 15 , getHeight() )  ), midlet.scaleX( 30 , getWidth() ), midlet.scaleY( 264 , getHeight() ), 0 );
    g.drawImage(Midlet.scaleImage( Image.createImage( midlet.file( "/NUM/01.rse" ), 0, midlet.file( "/NUM/01.rse" ).length ), midlet.scaleX( 10 , getWidth() ), midlet.scaleY( 15 , getHeight() )  ), midlet.scaleX( 50 , getWidth() ), midlet.scaleY( 264 , getHeight() ), 0 );
    g.drawImage(Midlet.scaleImage( Image.createImage( midlet.file( "/NUM/02.rse" ), 0, midlet.file( "/NUM/02.rse" ).length ), midlet.scaleX( 10 , getWidth() ), midlet.scaleY( 15 , getHeight() )  ), midlet.scaleX( 70 , getWidth() ), midlet.scaleY( 264 , getHeight() ), 0 );
    g.drawImage(Midlet.scaleImage( Image.createImage( midlet.file( "/NUM/03.rse" ), 0, midlet.file( "/NUM/03.rse" ).length ), midlet.scaleX( 10 , getWidth() ), midlet.scaleY( 15 , getHeight() )  ), midlet.scaleX( 90 , getWidth() ), midlet.scaleY( 264 , getHeight() ), 0 );
    g.drawImage(Midlet.scaleImage( Image.createImage( midlet.file( "/NUM/04.rse" ), 0, midlet.file( "/NUM/04.rse" ).length ), midlet.scaleX( 10 , getWidth() ), midlet.scaleY( 15 , getHeight() )  ), midlet.scaleX( 110 , getWidth() ), midlet.scaleY( 264 , getHeight() ), 0 );
    g.drawImage(Midlet.scaleImage( Image.createImage( midlet.file( "/NUM/05.rse" ), 0, midlet.file( "/NUM/05.rse" ).length ), midlet.scaleX( 10 , getWidth() ), midlet.scaleY( 15 , getHeight() )  ), midlet.scaleX( 130 , getWidth() ), midlet.scaleY( 264 , getHeight() ), 0 );
    g.drawImage(Midlet.scaleImage( Image.createImage( midlet.file( "/NUM/06.rse" ), 0, midlet.file( "/NUM/06.rse" ).length ), midlet.scaleX( 10 , getWidth() ), midlet.scaleY( 15 , getHeight() )  ), midlet.scaleX( 150 , getWidth() ), midlet.scaleY( 264 , getHeight() ), 0 );
    g.drawImage(Midlet.scaleImage( Image.createImage( midlet.file( "/NUM/07.rse" ), 0, midlet.file( "/NUM/07.rse" ).length ), midlet.scaleX( 10 , getWidth() ), midlet.scaleY( 15 , getHeight() )  ), midlet.scaleX( 170 , getWidth() ), midlet.scaleY( 264 , getHeight() ), 0 );
    g.drawImage(Midlet.scaleImage( Image.createImage( midlet.file( "/NUM/08.rse" ), 0, midlet.file( "/NUM/08.rse" ).length ), midlet.scaleX( 10 , getWidth() ), midlet.scaleY( 15 , getHeight() )  ), midlet.scaleX( 190 , getWidth() ), midlet.scaleY( 264 , getHeight() ), 0 );
    g.drawImage(Midlet.scaleImage( Image.createImage( midlet.file( "/NUM/09.rse" ), 0, midlet.file( "/NUM/09.rse" ).length ), midlet.scaleX( 10 , getWidth() ), midlet.scaleY( 15 , getHeight() )  ), midlet.scaleX( 210 , getWidth() ), midlet.scaleY( 264 , getHeight() ), 0 );

  }
  
  /**
   * Every key is passed to the input and a repaint requested before FIRE and the two soft keys are
   * checked, so a digit key only updates the input.
   */
  public final void keyPressed( final int key ){
    input.pressKey( key );
    repaint();
    // getGameAction maps the 5 key to FIRE on many devices, so the KEY_NUM5 test keeps 5 as a
    // digit, which pressKey has already added. The empty check means parseInt never gets an empty
    // string.
    if (getGameAction(key) == Canvas.FIRE && key != KEY_NUM5 && !input.text.equals(""))
    {
      // FIRE pressed before any digit was typed does nothing.
      if (Integer.parseInt(input.text) > ayeCount)
      {
        // The typed number must be at most ayeCount: with ayeCount 7, "7" opens and "8" warns, and
        // the typed text is kept either way.
        midlet.warning();
        return;
      }
      // Passes the typed text as a string rather than the parsed number, so a leading zero such as
      // "05" reaches openAye unchanged.
      midlet.openAye( input.text, soore );  
      return;
    }  
    // right soft key clears the input
    if (key == -7) {
      // Swaps in a new MultiTapInput rather than emptying the old one; paint reads the field, so
      // it draws the new, empty instance.
      input = new MultiTapInput();
      return;
    }
    // left soft key goes back to surah selection
    if (key == -6){
      // Builds a new selection canvas on each press; this canvas keeps no reference to it.
      SurahSelectCanvas surahSelect = new SurahSelectCanvas( midlet );
      Display.getDisplay( midlet ).setCurrent( surahSelect );
    }
  } 

  /**
   * Builds the reversed copy one character at a time, reading the source from its end. An empty
   * string returns "", and "120" returns "021".
   */
  private static String reverse( String source ){
    String reverse = "";
    char[] sourceArray = new char[source.length()];
    char[] reverseArray = new char[source.length()];
    source.getChars(0, source.length(), sourceArray, 0);
    for (int i = 0; i < source.length(); ++i) {
        reverseArray[i] = sourceArray[source.length() - 1 - i];
        reverse = reverse + reverseArray[i];
    }
    return reverse;
  }

  
  /**
   * Taps are tested against boxes in 240x320 design units, scaled the same way as in paint, with
   * inclusive bounds. The first matching box wins, and a tap outside all of them does nothing.
   * Digit taps only feed the input, so submitting still needs the FIRE key.
   */
  public final void pointerPressed(int x, int y)
  {
    // The bottom-left area, 5 to 55 by 285 to 310, acts like the left soft key.
    if (x >= midlet.scaleX( 5 , getWidth() ) && x<= midlet.scaleX( 55 , getWidth() ) && y >= midlet.scaleY( 285 , getHeight() ) && y<= midlet.scaleY( 310 , getHeight() ))
    {
      SurahSelectCanvas surahSelect = new SurahSelectCanvas( midlet );
      Display.getDisplay( midlet ).setCurrent( surahSelect );
      return;
    }
    else if (x >= midlet.scaleX( 175 , getWidth() ) && x<= midlet.scaleX( 225 , getWidth() ) && y >= midlet.scaleY( 285 , getHeight() ) && y<= midlet.scaleY( 310 , getHeight() ))
    {
      // The bottom-right area, 175 to 225 by 285 to 310, clears like the right soft key and also
      // requests a repaint at once.
      input = new MultiTapInput();
      repaint();
      return;
    }
      // on-screen digit keys, sent as key codes '0'..'9'
      else if (x >= midlet.scaleX( 26 , getWidth() ) && x<= midlet.scaleX( 44 , getWidth() ) && y >= midlet.scaleY( 260 , getHeight() ) && y<= midlet.scaleY( 283 , getHeight() ))
      {
        // Each digit box passes the matching MIDP key code, so a tap on box n reaches pressKey as
        // if key n were pressed. Unlike keyPressed, no FIRE check follows.
        input.pressKey( KEY_NUM0 );
        repaint();
        return;
      }
      else if (x >= midlet.scaleX( 46 , getWidth() ) && x<= midlet.scaleX( 64 , getWidth() ) && y >= midlet.scaleY( 260 , getHeight() ) && y<= midlet.scaleY( 283 , getHeight() ))
      {
        input.pressKey( KEY_NUM1 );
        repaint();
        return;
      }
      else if (x >= midlet.scaleX( 66 , getWidth() ) && x<= midlet.scaleX( 84 , getWidth() ) && y >= midlet.scaleY( 260 , getHeight() ) && y<= midlet.scaleY( 283 , getHeight() ))
      {
        input.pressKey( KEY_NUM2 );
        repaint();
        return;
      }
      else if (x >= midlet.scaleX( 86 , getWidth() ) && x<= midlet.scaleX( 104 , getWidth() ) && y >= midlet.scaleY( 260 , getHeight() ) && y<= midlet.scaleY( 283 , getHeight() ))
      {
        input.pressKey( KEY_NUM3 );
        repaint();
        return;
      }
      else if (x >= midlet.scaleX( 106 , getWidth() ) && x<= midlet.scaleX( 124 , getWidth() ) && y >= midlet.scaleY( 260 , getHeight() ) && y<= midlet.scaleY( 283 , getHeight() ))
      {
        input.pressKey( KEY_NUM4 );
        repaint();
        return;
      }
      else if (x >= midlet.scaleX( 126 , getWidth() ) && x<= midlet.scaleX( 144 , getWidth() ) && y >= midlet.scaleY( 260 , getHeight() ) && y<= midlet.scaleY( 283 , getHeight() ))
      {
        input.pressKey( KEY_NUM5 );
        repaint();
        return;
      }
      else if (x >= midlet.scaleX( 146 , getWidth() ) && x<= midlet.scaleX( 164 , getWidth() ) && y >= midlet.scaleY( 260 , getHeight() ) && y<= midlet.scaleY( 283 , getHeight() ))
      {
        input.pressKey( KEY_NUM6 );
        repaint();
        return;
      }
      else if (x >= midlet.scaleX( 166 , getWidth() ) && x<= midlet.scaleX( 184 , getWidth() ) && y >= midlet.scaleY( 260 , getHeight() ) && y<= midlet.scaleY( 283 , getHeight() ))
      {
        input.pressKey( KEY_NUM7 );
        repaint();
        return;
      }
      else if (x >= midlet.scaleX( 186 , getWidth() ) && x<= midlet.scaleX( 204 , getWidth() ) && y >= midlet.scaleY( 260 , getHeight() ) && y<= midlet.scaleY( 283 , getHeight() ))
      {
        input.pressKey( KEY_NUM8 );
        repaint();
        return;
      }
      else if (x >= midlet.scaleX( 206 , getWidth() ) && x<= midlet.scaleX( 224 , getWidth() ) && y >= midlet.scaleY( 260 , getHeight() ) && y<= midlet.scaleY( 283 , getHeight() ))
      {
        // The last box, 206 to 224, ends the row; a tap right of it or between boxes matches
        // nothing.
        input.pressKey( KEY_NUM9 );
        repaint();
        return;
      }

  }
  
  

  
}
