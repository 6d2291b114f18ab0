/*
 * Shows one page of text in full-screen mode under a skinned frame, lets the user scroll it, and
 * hands other actions back to the midlet. The constructor stores the midlet, store and loader.
 * When PageStore reports at least one page, it calls loadPage, which fetches the text at
 * pageIndex, parses it with the loader, lays it out and resets the scroll. paint draws the page
 * shifted up by scrollY, then the skin images, a separator bar and three text blocks over it.
 * keyPressed and pointerPressed either change scrollY and repaint, or call the midlet's navigation
 * methods.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ReaderCanvas extends Canvas {

    /**
     * The three header strings drawn by paint. The first two pass through midlet.reverse before
     * layout; the soore name is laid out as given.
     */
    private String firstAye = "";
    private String lastAye = "";
    private String sooreName = "";

    public Midlet midlet;
    private PageStore store;
    private PageLoader loader;

    /**
     * Index handed to store.pageText by loadPage. page holds the laid-out result and stays null
     * until a page has loaded.
     */
    private int pageIndex;
    private LineLayout page;
    /**
     * pageCount minus one, so it is -1 when the store has no pages.
     */
    private int lastPage;

    /**
     * Pixel offset subtracted from the text's top position. It changes in steps of 30 and is
     * clamped at 0 when scrolling up.
     */
    private int scrollY;

    public ReaderCanvas(PageStore store, PageLoader loader,
                         Midlet midlet, String firstAye,
                         String lastAye, String sooreName) {

        setFullScreenMode(true);
        this.midlet       = midlet;
        this.firstAye     = firstAye;
        this.lastAye      = lastAye;
        this.sooreName    = sooreName;
        this.loader       = loader;
        this.store        = store;
        this.lastPage     = PageStore.pageCount() - 1;

        // With zero pages lastPage is -1, so no page is loaded, page stays null, and paint skips
        // the text.
        if (lastPage >= 0) loadPage();
    }

    /**
     * Draws back to front: the background and page text come first, then the header, borders and
     * bottom bar over them, so scrolled text is hidden beneath the skin. The four resource files
     * are re-read and the images re-decoded and re-scaled on every paint.
     */
    public final void paint(Graphics g) {

        /* === Read skin resources === */
        byte[] imageData  = midlet.file("/AX2/s1.rse");
        byte[] imageData2 = midlet.file("/AX2/s2.rse");
        byte[] imageData3 = midlet.file("/AX2/s3.rse");
        byte[] imageData4 = midlet.file("/AX2/s4.rse");

        /* === Background === */
        g.setColor(255, 255, 222);
        g.fillRect(0, 0, getWidth(), getHeight());

        /* === Page text === */
        g.setColor(4, 0, 4);
        if (page != null) {
            // The text's top sits at a scaled y of 80 minus scrollY; with scrollY at 60 the whole
            // page is drawn 60 pixels higher.
            page.paint(getWidth() - 10,
                midlet.scaleY(80, getHeight()) - scrollY, g);
        }

        /* === Top header image === */
        g.drawImage(Midlet.scaleImage(
                Image.createImage(imageData, 0, imageData.length),
                midlet.scaleX(240, getWidth()),
                midlet.scaleY(74, getHeight())), 0, 0, 0);

        /* === Left decorative border === */
        g.drawImage(Midlet.scaleImage(
                Image.createImage(imageData2, 0, imageData2.length),
                midlet.scaleX(7, getWidth()),
                midlet.scaleY(320, getHeight())), 0, 0, 0);

        /* === Right decorative border === */
        g.drawImage(Midlet.scaleImage(
                Image.createImage(imageData3, 0, imageData3.length),
                midlet.scaleX(9, getWidth()),
                midlet.scaleY(320, getHeight())),
                midlet.scaleX(231, getWidth()), 0, 0);

        /* === Bottom bar === */
        g.drawImage(Midlet.scaleImage(
                Image.createImage(imageData4, 0, imageData4.length),
                midlet.scaleX(240, getWidth()),
                midlet.scaleY(70, getHeight())), 0,
                midlet.scaleY(250, getHeight()), 0);

        /* === Separator line === */
        g.setColor(123, 134, 3);
        g.fillRect(0, midlet.scaleY(248, getHeight()),
                   getWidth(), midlet.scaleY(5, getHeight()));

        /* === First aye === */
        JustifiedText firstAyeBlock = BitmapFont.getInstance("/b_homa")
                .layout(midlet.reverse(firstAye));
        firstAyeBlock.justify(midlet.scaleX(300, getWidth()),
                            midlet.scaleY(220, getHeight()), 0, 2);
        // The three blocks share the same font and justify arguments and differ only in their
        // scaled x: 68, 28 and 167.
        firstAyeBlock.draw(midlet.scaleX(68, getWidth()),
                         midlet.scaleY(58, getHeight()), g);

        /* === Last aye === */
        JustifiedText lastAyeBlock = BitmapFont.getInstance("/b_homa")
                .layout(midlet.reverse(lastAye));
        lastAyeBlock.justify(midlet.scaleX(300, getWidth()),
                           midlet.scaleY(220, getHeight()), 0, 2);
        lastAyeBlock.draw(midlet.scaleX(28, getWidth()),
                        midlet.scaleY(58, getHeight()), g);

        /* === Soore name === */
        JustifiedText sooreNameBlock = BitmapFont.getInstance("/b_homa")
                .layout(sooreName);
        sooreNameBlock.justify(midlet.scaleX(300, getWidth()),
                            midlet.scaleY(220, getHeight()), 0, 2);
        sooreNameBlock.draw(midlet.scaleX(167, getWidth()),
                         midlet.scaleY(58, getHeight()), g);
    }

    public final void keyPressed(int keyCode) {

        // Keys are matched by game action, so a device's arrow keys and any number keys it maps to
        // those actions behave the same.
        switch (getGameAction(keyCode)) {

            case Canvas.FIRE: // Back
                midlet.Back();
                break;

            case Canvas.DOWN: // Scroll down
                // Scrolling down is allowed only while the unscrolled remainder (totalHeight -
                // scrollY) is at least the screen height minus a scaled 150. For example, if that
                // limit is 170 and totalHeight is 400, steps continue through scrollY 260 and stop
                // there, because 400 - 260 = 140 < 170.
                if (page.totalHeight - scrollY >=
                        getHeight() - midlet.scaleY(150, getHeight())) {
                    scrollY += 30;
                }
                break;

            case Canvas.LEFT: // Next translation
                midlet.nextTrans();
                break;

            case Canvas.UP: // Scroll up
                scrollY -= 30;
                if (scrollY < 0)
                    scrollY = 0;
                break;

            case Canvas.RIGHT: // Previous translation
                midlet.previousTrans();
                break;
        }

        // Repaints after every key, including keys that matched no case.
        repaint();
    }

    /*  Load current page from store → layout → reset scroll  */
    private void loadPage() {
        // A null text returns early, leaving the previous page and scroll position as they were.
        String text = store.pageText(pageIndex);
        if (text == null) return;

        page = loader.parse(text);

        // Line width is the canvas width minus 20 pixels, and it is passed for both width
        // arguments of layout.
        int lineWidth = getWidth() - 20;
        page.layout(lineWidth, lineWidth, 4, 2);

        // Resets the scroll so a newly loaded page starts at its top.
        scrollY = 0;
    }

    /*  Touch buttons (Back / Up / Down / Left / Right)  */
    public final void pointerPressed(int x, int y) {

        /* ـ Up button ـ */
        if (x >= midlet.scaleX(90, getWidth()) &&
            x <= midlet.scaleX(150, getWidth()) &&
            y >= midlet.scaleY(250, getHeight()) &&
            y <= midlet.scaleY(270, getHeight())) {

            // Same upward step and zero clamp as the UP key.
            scrollY -= 30;
            if (scrollY < 0) scrollY = 0;
            repaint();
            return;
        }

        /* ـ Down button ـ */
        if (x >= midlet.scaleX(90, getWidth()) &&
            x <= midlet.scaleX(150, getWidth()) &&
            y >= midlet.scaleY(295, getHeight()) &&
            y <= midlet.scaleY(315, getHeight())) {

            // Same limit test as the DOWN key, but with a scaled 130 in place of 150, so touch
            // scrolling continues slightly further down.
            if (page.totalHeight - scrollY >=
                getHeight() - midlet.scaleY(130, getHeight())) {
                scrollY += 30;
            }
            repaint();
            return;
        }

        // The left bottom-bar area calls nextTrans without a repaint here.
        if (x >= midlet.scaleX(0, getWidth()) &&
            x <= midlet.scaleX(56, getWidth()) &&
            y >= midlet.scaleY(268, getHeight()) &&
            y <= midlet.scaleY(290, getHeight())) {
            midlet.nextTrans();
            return;
        }

        if (x >= midlet.scaleX(180, getWidth()) &&
            x <= midlet.scaleX(240, getWidth()) &&
            y >= midlet.scaleY(268, getHeight()) &&
            y <= midlet.scaleY(287, getHeight())) {
            midlet.previousTrans();
            return;
        }

        // This test runs after the up button, whose area (y 250 to 270) overlaps this one at y 268
        // to 270, so taps in that strip scroll up instead of going back.
        if (x >= midlet.scaleX(91, getWidth()) &&
            x <= midlet.scaleX(150, getWidth()) &&
            y >= midlet.scaleY(268, getHeight()) &&
            y <= midlet.scaleY(289, getHeight())) {
            midlet.Back();
        }
    }
}
