import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Scrollable list of items drawn seven rows at a time. selectedItem, firstVisible and lastVisible
 * are 1-based, and lastVisible - firstVisible is at most 6.
 */
public final class ItemList extends Canvas {
	public Midlet commandHandler;
    private boolean ready;
    private String title;
    public String[] labels;
    public Image[] icons;
    private int itemCount;
    private int selectedItem;
    private int firstVisible;
    private int lastVisible;
    private int screenWidth;
    private int screenHeight;
    private int gap;
    private int rowHeight;
    private int gameAction;
    private int topMargin;
    private int headerHeight;
    public int mode;
    public Midlet midlet;
    private int commandCode;
    private int selectedRowY;
    private int rowY;
    public PageLoader loader;
    public LineLayout labelLayout;
	
    public ItemList(Midlet handler, Midlet midlet, int listMode) {
        this.mode=listMode;
        this.midlet=midlet;
        selectedItem = 1;
        firstVisible = 1;
        commandHandler = handler;
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        loader=PageLoader.getInstance("/Zar.f");
        }
  /**
   * Replaces labelLayout on every call, so each paint of a label must follow its own loadLabel
   * call.
   */
  private void loadLabel(String label) {
		labelLayout=loader.parse(label);
		labelLayout.layout(200, 200, 0, 4);
  }

    public final void refresh() throws IOException {
        repaint();
    }

    /**
     * Must run before the first useful paint, since paint draws nothing until ready is set.
     * itemCount must not exceed the length of labels or icons, because rows index both
     * arrays with row - 1.
     */
    public final void init(String titleText, String subtitle, String caption, int count) {
        title = titleText;
        itemCount = count;
        if(itemCount>7){
         lastVisible = 7;}
        else{
         lastVisible = itemCount;
        }
        headerHeight = screenHeight / 6;
        topMargin = screenHeight / 12;
        gap = 2;
        // With a 320-high screen this gives headerHeight 53 and topMargin 26, so (320 - 79 - 14) /
        // 7 = 32, and the decrement below leaves 31.
        rowHeight = (screenHeight - (topMargin + headerHeight) - 7 * gap) / 7;
        --rowHeight;
        ready = true;
    }

    public final void paint(Graphics g) {
        // Reset before the ready check so every repaint lays the rows out from just below the
        // header.
        rowY = headerHeight + gap + 1;
        if (!ready) {
            return;
        }

        if(mode==2){
            Image background = Image.createImage(midlet.file("/AX2/quran-13.rse"), 0, midlet.file("/AX2/quran-13.rse").length);
            g.drawImage(Midlet.scaleImage(background,getWidth(),getHeight()),0,0,0);}
        else{
            Image background = Image.createImage(midlet.file("/AX2/quran-08.rse"), 0, midlet.file("/AX2/quran-08.rse").length);
            g.drawImage(Midlet.scaleImage(background,getWidth(),getHeight()),0,0,0);}

        // icons must be non-null here. An empty array only adds the message; the row loop
        // below is bounded by lastVisible, not by the array length.
        if(icons.length==0) {
        g.setColor(4, 0, 4);
        JustifiedText message = BitmapFont.getInstance("/b_homa").layout(ArabicShaper.shape("\u0647\u06cc\u0686 \u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"));
        message.justify(midlet.scaleX(200, getWidth()), midlet.scaleY(180, getHeight()), 0, 2);
        message.draw(getWidth() - midlet.scaleX(60, getWidth()), midlet.scaleY(120, getHeight()), g);
       }
        loadLabel(this.title);
        labelLayout.paint(screenWidth / 2, headerHeight / 2, g);   

        // The selected row gets a darker fill and a full rowHeight thumbnail; other rows get a
        // half-size thumbnail.
        for (int row = firstVisible; row <= lastVisible; ++row) {
            if (selectedItem != row) {
                g.setColor(208, 214, 171);
                g.fillRoundRect(2 * gap, rowY, screenWidth - 3 * gap, rowHeight, 8, 8);
                g.setColor(0, 0, 0);
                g.drawRoundRect(2 * gap, rowY, screenWidth - 3 * gap, rowHeight, 8, 8);
                g.drawImage(resizeImage(this.icons[row - 1], rowHeight / 2, rowHeight / 2), scaleX(215,getWidth()), rowY + 7, 0);
                g.setColor(16777215);
                loadLabel(this.labels[row - 1]);
                labelLayout.paint(getWidth() / 2, rowY + 2, g);
             } else {
                // Kept for pointerPressed, which derives the scroll position from it.
                selectedRowY = rowY;
                g.setColor(182, 189, 111);
                g.fillRoundRect(2 * gap, rowY, screenWidth - 3 * gap, rowHeight, 8, 8);
                g.setColor(0, 0, 0);
                g.drawRoundRect(2 * gap, rowY, screenWidth - 3 * gap, rowHeight, 8, 8);
                g.drawImage(resizeImage(this.icons[row - 1], rowHeight, rowHeight), scaleX(215,getWidth()), rowY + 7, 0);
                g.setColor(16777215);
                loadLabel(this.labels[row - 1]);
                labelLayout.paint(getWidth() / 2, rowY + 2, g);
              }

           rowY = rowY + rowHeight + gap;
          }
    }

    public final void keyPressed(int keyCode) {
        // UP on item 1 wraps to the last item and shows the last seven rows. DOWN on the last item
        // wraps to item 1. Otherwise the window shifts one row only when the cursor sits on its
        // edge.
        gameAction = getGameAction(keyCode);
        switch(gameAction) {
        case Canvas.UP:
            if (selectedItem > 1) {
                if (selectedItem == firstVisible) {
                    --firstVisible;
                    --lastVisible;
                }

                --selectedItem;
            } else {
                lastVisible = itemCount;
                if (itemCount < 7) {
                    firstVisible = 1;
                } else {
                    firstVisible = itemCount - 6;
                }

                selectedItem = lastVisible;
            }

            repaint();
            
            break;
        case Canvas.DOWN:
            if (selectedItem < itemCount) {
                if (selectedItem == lastVisible) {
                    ++firstVisible;
                    ++lastVisible;
                }

                ++selectedItem;
            } else {
                selectedItem = 1;
                firstVisible = 1;
                if (itemCount < 7) {
                    lastVisible = itemCount;
                } else {
                    lastVisible = 7;
                }
             }
                     repaint();
              
          break;
        case Canvas.FIRE:
            // Passes the 1-based item number.
            commandHandler.itemChosen(keyCode, gameAction, selectedItem);
            break;
       }

        // Checked on the raw key code, separately from the game action above, so one key can act
        // in both switches.
        switch(keyCode) {
        case -7:
          if(mode==2){
              midlet.nextCanvas=new Page04KeypadCanvas(midlet);
              midlet.display.setCurrent(midlet.nextCanvas);
          }
          break;
       case -6:
          if(mode==2){
              midlet.SearchList();}
          else if(mode==1){
              midlet.masterpage();
          }else if(mode==3){
              midlet.SearchList();
          }else if(mode==4){
              midlet.nextCanvas=new Page02KeypadCanvas(midlet);
              midlet.display.setCurrent(midlet.nextCanvas);
          }
          break;  
       }
    }

    /**
     * Nearest-neighbour scaling. Shrinking 64 px to 16 px takes source column x * 64 / 16 = 4x.
     * Alpha is kept. Both target sizes must be positive for createRGBImage.
     */
    private static Image resizeImage(Image src, int newWidth, int newHeight) {
        int srcStride = src.getWidth();
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int[] srcPixels = new int[srcWidth * srcHeight];
        src.getRGB(srcPixels, 0, srcStride, 0, 0, srcWidth, srcHeight);
        int[] dstPixels = new int[newWidth * newHeight];

        for(int y = 0; y < newHeight; ++y) {
            int dstRow = y * newWidth;
            int srcY = y * srcHeight / newHeight;
            int srcRow = srcY * srcStride;

            for(int x = 0; x < newWidth; ++x) {
                int srcX = x * srcWidth / newWidth;
                dstPixels[dstRow + x] = srcPixels[srcRow + srcX];
            }
        }

        return Image.createRGBImage(dstPixels, newWidth, newHeight, true);
    }

    public final void pointerPressed(int x, int y) {
       // The selected row's place in the window comes from its y: rows start at headerHeight +
       // gap + 1 and lie rowHeight + gap apart, so the third row down gives selectedRow 3.
       int rowOffset=(selectedRowY-(headerHeight+gap+1))/(rowHeight+gap);
              
      int selectedRow=rowOffset+1;
      
      // Row k maps to item selectedItem - selectedRow + k. With selectedItem 5 and selectedRow 3,
      // the first band gives item 3.
      int row1=(selectedItem-selectedRow)+1;
      int row2=(selectedItem-selectedRow)+2;
      int row3=(selectedItem-selectedRow)+3;
      int row4=(selectedItem-selectedRow)+4;
      int row5=(selectedItem-selectedRow)+5;
      int row6=(selectedItem-selectedRow)+6;
      int row7=(selectedItem-selectedRow)+7;

      // Bands are 240x320 reference coordinates scaled to the screen. Adjacent bands share their
      // edge values, and the first matching branch wins, so a tap exactly on a boundary goes to
      // the upper row. A band below the last row selects nothing.
      if(x<=scaleX(238,getWidth()) && x>=scaleX(4,getWidth()) && y<=scaleY(87,getHeight()) && y>=scaleY(55,getHeight()) && row1<=lastVisible){
       commandHandler.itemChosen( commandCode, gameAction, row1);     
      }
      else if(x<=scaleX(238,getWidth()) && x>=scaleX(4,getWidth()) && y<=scaleY(119,getHeight()) && y>=scaleY(87,getHeight()) && row2<=lastVisible){
       commandHandler.itemChosen( commandCode, gameAction, row2);
      }
      else if(x<=scaleX(238,getWidth()) && x>=scaleX(4,getWidth()) && y<=scaleY(151,getHeight()) && y>=scaleY(119,getHeight()) && row3<=lastVisible){
       commandHandler.itemChosen( commandCode, gameAction, row3);
      }
      else if(x<=scaleX(238,getWidth()) && x>=scaleX(4,getWidth()) && y<=scaleY(183,getHeight()) && y>=scaleY(151,getHeight()) && row4<=lastVisible){
       commandHandler.itemChosen( commandCode, gameAction, row4);
      }
      else if(x<=scaleX(238,getWidth()) && x>=scaleX(4,getWidth()) && y<=scaleY(215,getHeight()) && y>=scaleY(183,getHeight()) && row5<=lastVisible){
       commandHandler.itemChosen( commandCode, gameAction, row5);
      }
      else if(x<=scaleX(238,getWidth()) && x>=scaleX(4,getWidth()) && y<=scaleY(247,getHeight()) && y>=scaleY(215,getHeight()) && row6<=lastVisible){
       commandHandler.itemChosen( commandCode, gameAction, row6);
      }
      else if(x<=scaleX(238,getWidth()) && x>=scaleX(4,getWidth()) && y<=scaleY(280,getHeight()) && y>=scaleY(247,getHeight()) && row7<=lastVisible){
       commandHandler.itemChosen( commandCode, gameAction, row7);
      }
      else if(x<=scaleX(65,getWidth()) && x>=scaleX(10,getWidth()) && y<=scaleY(310,getHeight()) && y>=scaleY(285,getHeight())){

        if(mode==2){
            midlet.SearchList();
       }else if(mode==1){
           midlet.masterpage();}
        else if(mode==3){
		midlet.SearchList();
	}
	else if(mode==4){
		midlet.nextCanvas=new Page02KeypadCanvas(midlet);
		midlet.display.setCurrent(midlet.nextCanvas);
	}
       }
      else if(x>=scaleX(175,getWidth()) && x<=scaleX(225,getWidth()) && y>=scaleY(285,getHeight()) && y<=scaleY(310,getHeight()) && mode==2){
                midlet.nextCanvas=new Page04KeypadCanvas(midlet);
                midlet.display.setCurrent(midlet.nextCanvas);
      }    
    
    }
    
    // scales an x coordinate from a 240-wide reference layout
    private static int scaleX(int c,int w){
    	// Multiplies before dividing so precision is lost only once. 215 on a 480-wide screen
    	// gives 430.
    	return c*w/240;
    	} 
    // scales a y coordinate from a 320-high reference layout
    private static int scaleY(int c,int h){
    	return c*h/320;
    	} 
}
