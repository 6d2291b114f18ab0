/*
 * Shows one page on a full-screen canvas: the page text is parsed into a LineLayout once in the
 * constructor, and paint lays it out, draws it shifted up by scrollOffset, then overlays header
 * and footer images chosen from pageNumber, section and backToMainMenu. Key presses and touches
 * lead to the same Midlet actions for paging, translation, leaving the screen and scrolling.
 * Leaving calls savePage on the Midlet and first tries to stop its recitation; backToMainMenu
 * decides whether the exit goes to masterpage or to resultMenu.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStoreException;

public final class ReaderCanvas2 extends Canvas
{
  /**
   * Pixels the text is moved up; the UP handlers keep it at or above 0, and DOWN raises it in
   * steps of 30.
   */
  private int scrollOffset;
  public String pageNumber;
  public String section;
  private String pageText ="";
  public Midlet midlet ;
  public PageLoader loader;
  public LineLayout layout ;
  public boolean backToMainMenu;
  /**
   * Holds the screen most recently opened from a touch on the top bar.
   */
  public Canvas currentScreen;
  
  public ReaderCanvas2( String pageText, Midlet midlet,String pageNumber,String section,boolean backToMainMenu,boolean ayeFlag){
   
    loader = PageLoader.getInstance("/Zar.f");
    this.backToMainMenu = backToMainMenu;
    this.pageNumber = pageNumber;
    this.section = section;
    setFullScreenMode(true);
    this.midlet = midlet;
    this.pageText = pageText;
    // Parsing happens only here; paint reuses this result on every repaint.
    layout = loader.parse(this.pageText);
  }

  public final void paint(Graphics g)
  { try{
      String khamSoore = midlet.sooreOf(pageNumber,section);
      // pageNumber must parse as an integer; a NumberFormatException lands in the catch below and
      // calls warning7.
      int pageNumberInt = Integer.parseInt(pageNumber);
      // split the page number into its decimal digits for the digit images
      int hundredDigit  = (pageNumberInt) / 100;
      int temp = pageNumberInt - hundredDigit * 100;
      int tenDigit = temp / 10;
      int unitDigit = (temp - (tenDigit * 10));
      String strJoze=null;
      // Picks a two-digit name in blocks of twenty pages: 1 to 21 is "01", 22 to 41 is "02", and
      // so on; page 345 falls in 342 to 361 and gets "18", and anything above 581 gets "30". Zero
      // or negative pages also get "01".
      if(pageNumberInt <= 21){
        strJoze="01";
      }else if((pageNumberInt > 21)&&(pageNumberInt <= 41)){
        strJoze="02";
      }else if((pageNumberInt > 41)&&(pageNumberInt <= 61)){
        strJoze="03";
      }else if((pageNumberInt > 61)&&(pageNumberInt <= 81)){
        strJoze="04";
      }else if((pageNumberInt > 81)&&(pageNumberInt <= 101)){
        strJoze="05";
      }else if((pageNumberInt > 101)&&(pageNumberInt <= 121)){
        strJoze="06";
      }else if((pageNumberInt > 121)&&(pageNumberInt <= 141)){
        strJoze="07";
      }else if((pageNumberInt > 141)&&(pageNumberInt <= 161)){
        strJoze="08";
      }else if((pageNumberInt > 161)&&(pageNumberInt <= 181)){
        strJoze="09";
      }else if((pageNumberInt > 181)&&(pageNumberInt <= 201)){
        strJoze="10";
      }else if((pageNumberInt > 201)&&(pageNumberInt <= 221)){
        strJoze="11";
      }else if((pageNumberInt > 221)&&(pageNumberInt <= 241)){
        strJoze="12";
      }else if((pageNumberInt > 241)&&(pageNumberInt <= 261)){
        strJoze="13";
      }else if((pageNumberInt > 261)&&(pageNumberInt <= 281)){
        strJoze="14";
      }else if((pageNumberInt > 281)&&(pageNumberInt <= 301)){
        strJoze="15";
      }else if((pageNumberInt > 301)&&(pageNumberInt <= 321)){
        strJoze="16";
      }else if((pageNumberInt > 321)&&(pageNumberInt <= 341)){
        strJoze="17";
      }else if((pageNumberInt > 341)&&(pageNumberInt <= 361)){
        strJoze="18";
      }else if((pageNumberInt > 361)&&(pageNumberInt <= 381)){
        strJoze="19";
      }else if((pageNumberInt > 381)&&(pageNumberInt <= 401)){
        strJoze="20";
      }else if((pageNumberInt > 401)&&(pageNumberInt <= 421)){
        strJoze="21";
      }else if((pageNumberInt > 421)&&(pageNumberInt <= 441)){
        strJoze="22";
      }else if((pageNumberInt > 441)&&(pageNumberInt <= 461)){
        strJoze="23";
      }else if((pageNumberInt > 461)&&(pageNumberInt <= 481)){
        strJoze="24";
      }else if((pageNumberInt > 481)&&(pageNumberInt <= 501)){
        strJoze="25";
      }else if((pageNumberInt > 501)&&(pageNumberInt <= 521)){
        strJoze="26";
      }else if((pageNumberInt > 521)&&(pageNumberInt <= 541)){
        strJoze="27";
      }else if((pageNumberInt > 541)&&(pageNumberInt <= 561)){
        strJoze="28";
      }else if((pageNumberInt > 561)&&(pageNumberInt <= 581)){
        strJoze="29";
      }  else if(pageNumberInt > 581){
        strJoze="30";
      }
      // All images are read as bytes before anything is drawn, so an exception from any read or
      // decode reaches the catch with the screen not yet cleared.
      byte[] imgSoore = midlet.file("/Kham2/"+khamSoore+".rse");
      byte[] imgSafhe = midlet.file("/AX3/safhe.rse");
      byte[] imgUnit = midlet.file("/AX3/"+unitDigit+".rse");
      byte[] imgTen = midlet.file("/AX3/"+tenDigit+".rse");
      byte[] imgHundred = midlet.file("/AX3/"+hundredDigit+".rse");
      byte[] imgJoze = midlet.file("/joze2/joze_"+strJoze+".rse");
      byte[] img004 = midlet.file("/AX3/004.rse");
      byte[] img005 = midlet.file("/AX3/005.rse");
      
      // The background fill clears the previous frame, including text that has scrolled out of
      // view.
      g.setColor(255,255,222);
      g.fillRect(0, 0, getWidth(), getHeight());
      layout.layout(midlet.scaleX(220,getWidth()), midlet.scaleX(220,getWidth()),0,2);
      
      // The text starts 35 design units down and moves up by scrollOffset, so it slides under the
      // header images, which are drawn after it.
      layout.paint(midlet.scaleX(230,getWidth()), midlet.scaleY(35,getHeight()) - this.scrollOffset, g);
      
      // Each position and size goes through scaleX/scaleY with the current screen size. The
      // touch zones in pointerPressed use the same numbers, so a change here must be made there
      // too.
      g.drawImage(Midlet.scaleImage(Image.createImage(imgSoore, 0, imgSoore.length), midlet.scaleX(120,getWidth()), midlet.scaleY(32, getHeight())),midlet.scaleX(60,getWidth()), 0, 0);
      g.drawImage(Midlet.scaleImage(Image.createImage(imgSafhe, 0, imgSafhe.length), midlet.scaleX(60,getWidth()), midlet.scaleY(30,getHeight())), 0, midlet.scaleY(0,getHeight()), 0);
      // Leading zeros are dropped: one digit is drawn at 22, two at 14 and 22, and three at 14, 22
      // and 30, each 8 by 12 before scaling.
      if(hundredDigit == 0){
        if(tenDigit == 0){
          g.drawImage(Midlet.scaleImage(Image.createImage(imgUnit, 0, imgUnit.length),midlet.scaleX(8,getWidth()), midlet.scaleY(12, getHeight())),midlet.scaleX(22,getWidth()), midlet.scaleY(14,getHeight()), 0);
        }else{
          g.drawImage(Midlet.scaleImage(Image.createImage(imgTen, 0, imgTen.length), midlet.scaleX(8,getWidth()), midlet.scaleY(12, getHeight())), midlet.scaleX(14,getWidth()), midlet.scaleY(14,getHeight()), 0);
          g.drawImage(Midlet.scaleImage(Image.createImage(imgUnit, 0, imgUnit.length), midlet.scaleX(8,getWidth()), midlet.scaleY(12, getHeight())), midlet.scaleX(22,getWidth()), midlet.scaleY(14,getHeight()), 0);
        }
      }else{
        g.drawImage(Midlet.scaleImage(Image.createImage(imgHundred, 0, imgHundred.length), midlet.scaleX(8,getWidth()), midlet.scaleY(12, getHeight())),midlet.scaleX(14,getWidth()), midlet.scaleY(14,getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(imgTen, 0, imgTen.length),midlet.scaleX(8,getWidth()), midlet.scaleY(12, getHeight())), midlet.scaleX(22,getWidth()), midlet.scaleY(14,getHeight()), 0);
        g.drawImage(Midlet.scaleImage(Image.createImage(imgUnit, 0, imgUnit.length),midlet.scaleX(8,getWidth()), midlet.scaleY(12, getHeight())),midlet.scaleX(30,getWidth()), midlet.scaleY(14,getHeight()), 0);
      }
      g.drawImage(Midlet.scaleImage(Image.createImage(imgJoze, 0, imgJoze.length), midlet.scaleX(60,getWidth()), midlet.scaleY(30,getHeight())),midlet.scaleX(180,getWidth()), 0, 0);
      
      if(backToMainMenu){
        g.drawImage(Midlet.scaleImage(Image.createImage(img004, 0, img004.length), midlet.scaleX(240,getWidth()), midlet.scaleY(70,getHeight())), 0, midlet.scaleY(250,getHeight()), 0);
      }else{
        g.drawImage(Midlet.scaleImage(Image.createImage(img005, 0, img005.length), midlet.scaleX(240,getWidth()), midlet.scaleY(70,getHeight())), 0, midlet.scaleY(250,getHeight()), 0);
        // Painting with backToMainMenu false also sets ayeFlag on the Midlet, so every repaint
        // repeats that side effect.
        midlet.ayeFlag = true;
      }
      g.setColor( 7, 94 , 31 );
      // Frames the text area between header and footer; arc sizes of 0 give square corners.
      g.drawRoundRect(midlet.scaleX(2,getWidth()), midlet.scaleY(30,getHeight()), midlet.scaleX(236,getWidth()), midlet.scaleY(221,getHeight()), 0, 0);
    }catch(Exception e){
      midlet.warning7();
    }
  }

  public final void keyPressed( int keyCode )
 {
    // LEFT moves to nextpage and RIGHT to previouspage. Game actions are tested before the raw
    // codes -6 and -7, so a key whose game action is LEFT, RIGHT or FIRE never reaches those
    // branches.
    if ( getGameAction(keyCode)== LEFT){
        midlet.nextpage();
      }else if( getGameAction(keyCode)== RIGHT){
        midlet.previouspage();
      }else if( getGameAction(keyCode)== FIRE){
        midlet.showTranslation();
      }else if( keyCode == -6) {
        // If stopping the recitation fails, the catch still calls savePage and leaves the screen.
        try{
           midlet.recitation.stop();
         if(backToMainMenu) {midlet.savePage();midlet.masterpage();}
        else  {midlet.savePage();midlet.display.setCurrent(midlet.resultMenu);midlet.ayeFlag = true;}
        }catch(Exception e){
          if(backToMainMenu) {try{midlet.savePage();midlet.masterpage();}catch(RecordStoreException rse){rse.printStackTrace();}}
        else  {try{midlet.savePage();midlet.display.setCurrent(midlet.resultMenu);midlet.ayeFlag = true;}catch(RecordStoreException rse){rse.printStackTrace();}}
        }
      }else if( keyCode == -7){
        // Here savePage runs before the recitation stops, unlike the -6 branch. If the stop throws,
        // the catch runs savePage a second time.
        try{
          midlet.savePage();
          midlet.recitation.stop();
          midlet.SearchList();
         } catch(Exception e) {
           try{
          midlet.savePage();
          midlet.SearchList();
    }catch(RecordStoreException rse){
      rse.printStackTrace();
    }
         }
      }
        // This switch runs for every key, even after a branch above has acted, and the repaint
        // after it follows every press.
        switch(getGameAction(keyCode))
        {
        case UP:
            scrollOffset = scrollOffset - 30;
            if(scrollOffset<0){
              scrollOffset = 0;
            }
          break;

        case DOWN:
            // Scrolling down stops once the remaining height, totalHeight minus scrollOffset,
            // drops below the screen height minus 100. Example: totalHeight 500 on a 320-pixel
            // screen gives a limit of 220; at offset 270 the rest is 230, so the offset becomes
            // 300, and at 300 the rest is 200, so it stays.
            if(layout.totalHeight-scrollOffset < getHeight()-100){
            }else{
              scrollOffset = scrollOffset + 30;
            }
      	break;

      	case LEFT:
            break;

      	case RIGHT:
          break;
        
        default:
            break;
        }

        repaint();
    }

  public final void pointerPressed(int x,int y)
   {
    // Zones are tested in order and the first match wins; all use the same design units that paint
    // scales. This one does what FIRE does and opens the translation.
    if(x>=midlet.scaleX(94,getWidth()) && x<=midlet.scaleX(148,getWidth()) && y>=midlet.scaleY(275,getHeight()) && y<=midlet.scaleY(293,getHeight())){
      midlet.showTranslation();
      return;
    }else if( x>=midlet.scaleX(183,getWidth()) && x<=midlet.scaleX(236,getWidth()) && y>=midlet.scaleY(272,getHeight()) && y<=midlet.scaleY(297,getHeight())){
      midlet.previouspage();
      return;
    }else if( x>=midlet.scaleX(8,getWidth()) && x<=midlet.scaleX(59,getWidth()) && y>=midlet.scaleY(272,getHeight()) && y<=midlet.scaleY(297,getHeight())){
    
      midlet.nextpage();
      return;
    }else if(x>=midlet.scaleX(98,getWidth()) && x<=midlet.scaleX(152,getWidth()) && y>=midlet.scaleY(250,getHeight()) && y<=midlet.scaleY(265,getHeight())){
        // Same step of 30 and clamp at 0 as the UP key.
        scrollOffset = scrollOffset - 30;
         if(scrollOffset<0){
              scrollOffset = 0;
            }
         
                repaint();

    }else if(x>=midlet.scaleX(98,getWidth()) && x<=midlet.scaleX(152,getWidth()) && y>=midlet.scaleY(300,getHeight()) && y<=midlet.scaleY(320,getHeight())){
      // Same limit as the DOWN key.
      if(layout.totalHeight-scrollOffset < getHeight()-100){
            }else{
              scrollOffset = scrollOffset + 30;
            }
           repaint();
    
    }else if(x>=midlet.scaleX(200,getWidth()) && x<=midlet.scaleX(240,getWidth()) && y>=midlet.scaleY(300,getHeight()) && y<=midlet.scaleY(320,getHeight())){
      // Same steps as the -7 key, with savePage run again in the catch if the stop throws.
      try{
          midlet.savePage();
                   midlet.recitation.stop();
        midlet.SearchList();
      }catch(Exception e){
      try{
        midlet.savePage();
        midlet.SearchList();
      }catch(RecordStoreException rse){
        rse.printStackTrace();
      }
    }
    }else if(x>=midlet.scaleX(0,getWidth()) && x<=midlet.scaleX(50,getWidth()) && y>=midlet.scaleY(300,getHeight()) && y<=midlet.scaleY(320,getHeight())){
      // Same steps as the -6 key.
      try{
                                         midlet.recitation.stop();
                                         if(backToMainMenu) {midlet.savePage();midlet.masterpage();}
                                         else  {midlet.savePage();midlet.display.setCurrent(midlet.resultMenu);midlet.ayeFlag = true;}
                                  }catch(Exception e){
                                    if(backToMainMenu) {try{midlet.savePage();midlet.masterpage();}catch(RecordStoreException rse){rse.printStackTrace();}}
                                  else  {try{midlet.savePage();midlet.display.setCurrent(midlet.resultMenu);midlet.ayeFlag = true;}catch(RecordStoreException rse){rse.printStackTrace();}}
                                  }
     
    }else if(x>=midlet.scaleX(0,getWidth()) && x<=midlet.scaleX(60,getWidth()) && y>=midlet.scaleY(0,getHeight()) && y<=midlet.scaleY(30,getHeight())){
      // The top bar is split into three zones that line up with the images paint draws there: 0 to
      // 60, 60 to 180 and 180 to 240 wide, and 30 or 32 high.
      currentScreen = new HelpScreen(midlet);
	midlet.display.setCurrent(currentScreen);
    }else if(x>=midlet.scaleX(180,getWidth()) && x<=midlet.scaleX(240,getWidth()) && y>=midlet.scaleY(0,getHeight()) && y<=midlet.scaleY(30,getHeight())){
        currentScreen = new QuranScreen(midlet);
		midlet.display.setCurrent(currentScreen);
    }else if(x>=midlet.scaleX(60,getWidth()) && x<=midlet.scaleX(180,getWidth()) && y>=midlet.scaleY(0,getHeight()) && y<=midlet.scaleY(32,getHeight())){
      currentScreen = new SurahSelectCanvas(midlet);
      midlet.display.setCurrent(currentScreen);
    }
   }

}
