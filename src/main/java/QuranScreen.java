/*
 * Full-screen input screen where a number is typed with device keys or by tapping a drawn row of
 * ten digit boxes, then submitted with the FIRE key. Input collects in a MultiTapInput buffer that
 * paint draws over a background image. Layout is given in a fixed design space that midlet.scaleX
 * and midlet.scaleY map to the canvas size, so paint and pointerPressed must use matching
 * coordinates. A submitted value above 30 triggers midlet.warning3; otherwise the text goes to
 * midlet.openJoz, and other keys or tap regions open midlet.SearchList or clear the buffer.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class QuranScreen
extends Canvas
{
    /**
     * Holds the current input; a fresh instance replaces it to clear the input.
     */
    public MultiTapInput buffer;
    public Midlet midlet;

    public QuranScreen(Midlet m)
    {
        // Full-screen mode lets getWidth and getHeight, which every scale call uses, span the
        // display.
        setFullScreenMode(true);
        buffer=new MultiTapInput();
        midlet=m;
    }

    /**
     * Each paint reads every image's resource bytes through midlet.file, decodes them with
     * Image.createImage and scales them before drawing. Anchor 0 is treated as TOP|LEFT, so the
     * background fills the canvas from its corner.
     */
    public final void paint(Graphics g) {
       //***** background image
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/AX2/quran-10.rse"),0,midlet.file("/AX2/quran-10.rse").length),getWidth(),getHeight()),0,0,0);
        //** Input Text
        buffer.drawText(g,midlet.scaleX(105 , getWidth()),midlet.scaleY(183, getHeight()));


        //**numeric keypad
        g.drawRoundRect(midlet.scaleX(26, getWidth()),midlet.scaleY(256, getHeight()),midlet.scaleX(18, getWidth()),midlet.scaleY(23, getHeight()),0,0);
        // Boxes sit 20 units apart, each 18 wide and 23 high from y 256, passed through scaleX
        // and scaleY; pointerPressed tests the same rectangles, so both must change together.
        g.drawRoundRect(midlet.scaleX(46, getWidth()),midlet.scaleY(256, getHeight()),midlet.scaleX(18, getWidth()),midlet.scaleY(23, getHeight()),0,0);
        g.drawRoundRect(midlet.scaleX(66, getWidth()),midlet.scaleY(256, getHeight()),midlet.scaleX(18, getWidth()),midlet.scaleY(23, getHeight()),0,0);
        g.drawRoundRect(midlet.scaleX(86, getWidth()),midlet.scaleY(256, getHeight()),midlet.scaleX(18, getWidth()),midlet.scaleY(23, getHeight()),0,0);
        g.drawRoundRect(midlet.scaleX(106, getWidth()),midlet.scaleY(256, getHeight()),midlet.scaleX(18, getWidth()),midlet.scaleY(23, getHeight()),0,0);
        g.drawRoundRect(midlet.scaleX(126, getWidth()),midlet.scaleY(256, getHeight()),midlet.scaleX(18, getWidth()),midlet.scaleY(23, getHeight()),0,0);
        g.drawRoundRect(midlet.scaleX(146, getWidth()),midlet.scaleY(256, getHeight()),midlet.scaleX(18, getWidth()),midlet.scaleY(23, getHeight()),0,0);
        g.drawRoundRect(midlet.scaleX(166, getWidth()),midlet.scaleY(256, getHeight()),midlet.scaleX(18, getWidth()),midlet.scaleY(23, getHeight()),0,0);
        g.drawRoundRect(midlet.scaleX(186, getWidth()),midlet.scaleY(256, getHeight()),midlet.scaleX(18, getWidth()),midlet.scaleY(23, getHeight()),0,0);
        g.drawRoundRect(midlet.scaleX(206, getWidth()),midlet.scaleY(256, getHeight()),midlet.scaleX(18, getWidth()),midlet.scaleY(23, getHeight()),0,0);
        //*** numbers
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/00.rse"),0,midlet.file("/NUM/00.rse").length),midlet.scaleX(10, getWidth()),midlet.scaleY(15, getHeight())),midlet.scaleX(30, getWidth())
                ,midlet.scaleY(260, getHeight()),0);
        // Like 00 above, each digit image is 10 by 15 design units and sits 4 units right and 4
        // down from its box corner (box x 26+20k, image x 30+20k, y 260), so digit k lands inside
        // box k.
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/01.rse"),0,midlet.file("/NUM/01.rse").length),midlet.scaleX(10, getWidth()),midlet.scaleY(15, getHeight())),midlet.scaleX(50, getWidth())
                ,midlet.scaleY(260, getHeight()),0);
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/02.rse"),0,midlet.file("/NUM/02.rse").length),midlet.scaleX(10, getWidth()),midlet.scaleY(15, getHeight())),midlet.scaleX(70, getWidth())
                ,midlet.scaleY(260, getHeight()),0);
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/03.rse"),0,midlet.file("/NUM/03.rse").length),midlet.scaleX(10, getWidth()),midlet.scaleY(15, getHeight())),midlet.scaleX(90, getWidth())
                ,midlet.scaleY(260, getHeight()),0);
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/04.rse"),0,midlet.file("/NUM/04.rse").length),midlet.scaleX(10, getWidth()),midlet.scaleY(15, getHeight())),midlet.scaleX(110, getWidth())
                ,midlet.scaleY(260, getHeight()),0);
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/05.rse"),0,midlet.file("/NUM/05.rse").length),midlet.scaleX(10, getWidth()),midlet.scaleY(15, getHeight())),midlet.scaleX(130, getWidth())
                ,midlet.scaleY(260, getHeight()),0);
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/06.rse"),0,midlet.file("/NUM/06.rse").length),midlet.scaleX(10, getWidth()),midlet.scaleY(15, getHeight())),midlet.scaleX(150, getWidth())
                ,midlet.scaleY(260, getHeight()),0);
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/07.rse"),0,midlet.file("/NUM/07.rse").length),midlet.scaleX(10, getWidth()),midlet.scaleY(15, getHeight())),midlet.scaleX(170, getWidth())
                ,midlet.scaleY(260, getHeight()),0);
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/08.rse"),0,midlet.file("/NUM/08.rse").length),midlet.scaleX(10, getWidth()),midlet.scaleY(15, getHeight())),midlet.scaleX(190, getWidth())
                ,midlet.scaleY(260, getHeight()),0);
        g.drawImage(Midlet.scaleImage(Image.createImage(midlet.file("/NUM/09.rse"),0,midlet.file("/NUM/09.rse").length),midlet.scaleX(10, getWidth()),midlet.scaleY(15, getHeight())),midlet.scaleX(210, getWidth())
                ,midlet.scaleY(260, getHeight()),0);
    }


    /**
     * Every key, soft keys and FIRE included, first goes to buffer.pressKey and triggers a repaint
     * request before it is checked for submit, search or clear.
     */
    public final void keyPressed(int keyCode)
    {
        buffer.pressKey(keyCode);
        repaint();
        // KEY_NUM5 is excluded because getGameAction can map the 5 key to FIRE, and typing 5 must
        // not submit.
        if(getGameAction(keyCode)==Canvas.FIRE&&keyCode!=KEY_NUM5&&!buffer.text.equals(""))
        {
            // With nothing typed FIRE does nothing.
            if(Integer.parseInt(buffer.text)>30)
            {
                // Values above 30 are refused with a warning and never reach openJoz.
                midlet.warning3();
                return;
            }
            // The text itself is passed rather than the parsed number, so input such as "07"
            // reaches openJoz with its leading zero.
            midlet.openJoz(buffer.text);
        }
        else if(keyCode==-6)
        {
            midlet.SearchList();   // "Search" menu
        }
        else if(keyCode==-7)
        {
            // The -7 key has already gone to the old buffer through pressKey before the new one
            // replaces it.
            buffer=new MultiTapInput();
        }

    }

    /**
     * Regions are tested in order and the first hit acts, each branch returning; a tap outside
     * every region does nothing. Taps never submit, so touch entry still needs the FIRE key.
     * Bounds are inclusive on both sides, in scaled design units.
     */
    public final void pointerPressed(int x, int y) {
        if(x>=midlet.scaleX(5,getWidth())&&x<=midlet.scaleX(55,getWidth())&&y>=midlet.scaleY(285,getHeight())&&y<=midlet.scaleY(310,getHeight()))
        {
            midlet.SearchList();   // "Search" menu
            return;
        }
        else if(x>=midlet.scaleX(175,getWidth())&&x<=midlet.scaleX(225,getWidth())&&y>=midlet.scaleY(285,getHeight())&&y<=midlet.scaleY(310,getHeight()))
        {
            // Unlike the -7 key, a tap clear requests the repaint after the new buffer is in
            // place.
            buffer=new MultiTapInput();
            repaint();
            return;
        }
         // *** numbers
        if(x>=midlet.scaleX(26,getWidth())&&x<=midlet.scaleX(44,getWidth())&&y>=midlet.scaleY(256,getHeight())&&y<=midlet.scaleY(279,getHeight()))
        {
            // Box k spans design x 26+20k to 44+20k and y 256 to 279, the same rectangles paint
            // draws (26+18=44, 256+23=279). Taps in the gaps between boxes, such as x 45, match no
            // box.
            buffer.pressKey(KEY_NUM0);
            repaint();
            return;
        }
        else if(x>=midlet.scaleX(46,getWidth())&&x<=midlet.scaleX(64,getWidth())&&y>=midlet.scaleY(256,getHeight())&&y<=midlet.scaleY(279,getHeight()))
        {
            buffer.pressKey(KEY_NUM1);
            repaint();
            return;
        }
        else if(x>=midlet.scaleX(66,getWidth())&&x<=midlet.scaleX(84,getWidth())&&y>=midlet.scaleY(256,getHeight())&&y<=midlet.scaleY(279,getHeight()))
        {
            buffer.pressKey(KEY_NUM2);
            repaint();
            return;
        }
        // Though written as a plain if, this test and the next run only when every earlier test
        // failed, because each earlier branch returns.
        if(x>=midlet.scaleX(86,getWidth())&&x<=midlet.scaleX(104,getWidth())&&y>=midlet.scaleY(256,getHeight())&&y<=midlet.scaleY(279,getHeight()))
        {
            buffer.pressKey(KEY_NUM3);
            repaint();
            return;
        }
        if(x>=midlet.scaleX(106,getWidth())&&x<=midlet.scaleX(124,getWidth())&&y>=midlet.scaleY(256,getHeight())&&y<=midlet.scaleY(279,getHeight()))
        {
            buffer.pressKey(KEY_NUM4);
            repaint();
            return;
        }
        else if(x>=midlet.scaleX(126,getWidth())&&x<=midlet.scaleX(144,getWidth())&&y>=midlet.scaleY(256,getHeight())&&y<=midlet.scaleY(279,getHeight()))
        {
            // A tapped 5 goes straight to pressKey and never reaches the FIRE check in keyPressed.
            buffer.pressKey(KEY_NUM5);
            repaint();
            return;
        }
        else if(x>=midlet.scaleX(146,getWidth())&&x<=midlet.scaleX(164,getWidth())&&y>=midlet.scaleY(256,getHeight())&&y<=midlet.scaleY(279,getHeight()))
        {
            buffer.pressKey(KEY_NUM6);
            repaint();
            return;
        }
        else if(x>=midlet.scaleX(166,getWidth())&&x<=midlet.scaleX(184,getWidth())&&y>=midlet.scaleY(256,getHeight())&&y<=midlet.scaleY(279,getHeight()))
        {
            buffer.pressKey(KEY_NUM7);
            repaint();
            return;
        }
        else if(x>=midlet.scaleX(186,getWidth())&&x<=midlet.scaleX(204,getWidth())&&y>=midlet.scaleY(256,getHeight())&&y<=midlet.scaleY(279,getHeight()))
        {
            buffer.pressKey(KEY_NUM8);
            repaint();
            return;
        }
        else if(x>=midlet.scaleX(206,getWidth())&&x<=midlet.scaleX(224,getWidth())&&y>=midlet.scaleY(256,getHeight())&&y<=midlet.scaleY(279,getHeight()))
        {
            buffer.pressKey(KEY_NUM9);
            repaint();
            return;
        }

    }
}
