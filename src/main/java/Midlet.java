/*
 * Runs a MIDP application that shows page sections addressed as "/PPP-S.gif". In image mode each
 * section is drawn from an /AX resource; in text mode it is assembled from per-page line files,
 * and the application also builds translation views, soore lists and word-search results. startApp
 * starts loaderThread, whose run() splits /m.rse into sooreLines and /t.rse into sectionLines
 * before showing the main menu, and every later lookup by page, section, soore or aye scans those
 * two arrays, so they must be loaded first. Navigation methods rewrite the shared currentPage
 * field and pass it to showPage, showPageKeepingRecitation or showTranslation, which parse it
 * again. A search runs on searchThread over four text files and merges their results into one
 * list, and record 1 of the "RMS1" store keeps the last page for resuming.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * One instance serves as the MIDlet, the command listener and the Runnable for two threads. run()
 * compares Thread.currentThread() with searchThread to choose between the word search and the
 * startup load done on loaderThread.
 */
public class Midlet extends MIDlet implements CommandListener, Runnable{

    /**
     * 0 until startApp first runs, then 1 when the icon resource could be read and 2 when it could
     * not. showPage and showPageKeepingRecitation draw images only when it is 1, and otherwise
     * fall back to showTextPage.
     */
    public int startState;

    /**
     * Set by fillQu1 to fillQu4 only after a complete split. run() clears all four before each
     * search, so every search splits its files anew even though they share quLines.
     */
    public boolean qu1Loaded = false;
    public boolean qu2Loaded = false;
    public boolean qu3Loaded = false;
    public boolean qu4Loaded = false;

    /**
     * Replaced by a new GameState whenever showPage or showTextPage opens a page.
     * showPageKeepingRecitation leaves the existing one in place while stepping between pages.
     */
    public GameState recitation;


    /**
     * Set to 1 together with each new recitation.
     */
    public int recitationState;
    public boolean ayeFlag;

    /**
     * Handed to every page canvas when it is created. Within this class only itemChosen changes
     * it, setting it to false before a search result opens its page.
     */
    public boolean backToMainMenu = true;
    /**
     * Read by the search branch of run(). An empty value shows warning5 instead of searching.
     */
    public String searchWord = "";
    /**
     * Newline count of the text most recently returned by readUnicodeFile, plus one when fillTrans
     * or fillMatn appends a missing final newline.
     */
    private int lineCount;
    /**
     * itemChosen tells these lists apart by comparing each one with display.getCurrent().
     */
    public ItemList searchMenu,soreMenu,resultMenu;

    /**
     * Each buffer holds one file's text with index 0 left as NUL, and the matching String array on
     * the next line receives that text split at each '\n'.
     */
    private char[] sooreChars,sectionChars,transChars,quranChars,matnChars;
    private String[] sectionLines,sooreLines,transLines, quLines,matnLines;
    /**
     * Loop counters kept as fields, reused by the split loops of the fill methods.
     */
    private int lineIndex, ayatIndex;

    public Display display = Display.getDisplay(this);


    /**
     * currentCanvas holds the page or main menu on screen, infoCanvas the about, help and exit
     * screens, warningCanvas the latest warning, and nextCanvas the screen that AfterWarning1 to
     * AfterWarning5 return to.
     */
    public Canvas currentCanvas,infoCanvas,warningCanvas,nextCanvas;
    /**
     * Address of the page section in view, in the form "/PPP-S.gif". next, previous, showTextPage,
     * showTranslation and sectionInfo all parse it by the positions of '/', '-' and '.', so a
     * different form breaks them.
     */
    public String currentPage = "";
    public Image pageImage;
    /**
     * Created with this MIDlet as its Runnable and started once by startApp, which makes run()
     * take its startup branch.
     */
    public Thread loaderThread = new Thread(this);
    /**
     * run() compares the current thread with this field to decide whether to search. This class
     * itself never assigns it.
     */
    public Thread searchThread;
    /**
     * Line count of the file last split by fillTrans or fillMatn. showTextPage and showTranslation
     * bound their line scans with it.
     */
    public int lineTotal;

    /**
     * Each searchQuN replaces its own results array and count. run() zeroes the counts before a
     * search, so an array left from an earlier search is read only up to its current count, which
     * may be zero.
     */
    public String quResults [] = null;
    public String qu2Results [] = null;
    public String qu3Results [] = null;
    public String qu4Results [] = null;
    public int count1 = 0;
    public int count2 = 0;
    public int count3 = 0;
    public int count4 = 0;
    /**
     * Full keys in the same order as resultMenu.labels. itemChosen reads the key for list item n
     * at index n - 1.
     */
    public String[] resultKeys;


    public void startApp() {
        // startApp comes again on each resume after pauseApp; the loader runs only the first time.
        if (startState != 0) return;
        try {
            // The key must be set before any PageLoader layout, such as the one in
            // showTranslation().
            PageLoader.configure("UOCSWXCYWANPEALUBZXMPSSFENPOMJUGWUQKPLCKXDAEWWUXRISLLFWCXFKPZALNRXCDPRDCN");
            // The image itself is discarded. Loading it only tests whether the resource exists: a
            // missing one throws IOException, and the catch below selects text mode.
            Image.createImage("/AX/TIcon.png");

            // Set before the loader starts, so pages opened from the main menu that the loader
            // builds use the image view.
            startState = 1;
            loaderThread.start();
        } catch (IOException ioe) {
            // In text mode the loader still runs, because showTextPage depends on the sectionLines
            // and sooreLines that it loads.
            startState = 2;
            loaderThread.start();
        }

    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    /**
     * Commands delivered to this listener are ignored.
     */
    public void commandAction(Command c, Displayable d) {
        
    }


    /**
     * Returns the following address without its slash and extension, stepping the section through
     * 1, 2 and 3 and then to section 1 of the next page. Example: "/007-3.gif" gives "008-1",
     * "/007-1.gif" gives "007-2" and "/099-3.gif" gives "100-1". The input must have one character
     * before the page digits and must contain '-' and '.'.
     */
    public String next(String address) {
        String page = address.substring(1, address.indexOf('-'));
        String section = address.substring(address.indexOf('-') + 1, address.indexOf('.'));

        if (section.equals("3")) {
            section = "1";
            int num = Integer.parseInt(page);
            num++;
            // Pads the page back to three digits so the result matches the resource names; for
            // example, 8 becomes "008".
            if (num < 10) {
                page = "00" + String.valueOf(num);
            } else if (num >= 10 && num < 100) {
                page = "0" + String.valueOf(num);
            } else {
                page = String.valueOf(num);

            }

        } else {
            int num = Integer.parseInt(section);
            num++;
            section = String.valueOf(num);

        }

        return (page + "-" + section);

    }

    /**
     * Mirror of next: section 3 steps to 2, 2 steps to 1, and 1 steps to section 3 of the previous
     * page. Example: "/007-1.gif" gives "006-3" and "/007-3.gif" gives "007-2". From "/001-1.gif"
     * the result is "000-3", which previouspage and previousTrans map back to "/001-1.gif".
     */
    public String previous(String address) {
        String page = address.substring(1, address.indexOf('-'));
        String section = address.substring(address.indexOf('-') + 1, address.indexOf('.'));
        
        if (section.equals("1")) {
            section = "3";
            int num = Integer.parseInt(page);
            num--;
            if (num < 10) {
                page = "00" + String.valueOf(num);
            } else if (num >= 10 && num < 100) {
                page = "0" + String.valueOf(num);
            } else {
                page = String.valueOf(num);

            }

        } else {
            int num = Integer.parseInt(section);
            num--;
            if (num < 10) {
                section = String.valueOf(num);
            }

        }

        return (page + "-" + section);
    }

    /**
     * Opens a page section and starts a fresh recitation. For addr "/007-2.gif" the image bytes
     * come from "/AX/007-2.rse" and the canvas gets page "007" and section "2". In text mode the
     * text is built from currentPage, so currentPage must equal addr before the call, as every
     * caller here ensures.
     */
    public void showPage(String addr) {
        if (startState == 1) {


            // substring(0, indexOf('.')) keeps the leading slash, so "/007-2.gif" becomes "/007-2"
            // before the new extension is added.
            String resource = addr.substring(0, addr.indexOf('.')) + ".rse";


            // file() is called twice, once for the bytes and once for their length.
            pageImage = Image.createImage(file("/AX" + resource), 0, file("/AX" + resource).length);
            
            // resource starts with '/', so indexOf('/') + 1 is 1 and the page keeps its zero
            // padding.
            String page = resource.substring(resource.indexOf('/') + 1, resource.indexOf('-'));

            String section = resource.substring(resource.indexOf('-') + 1, resource.indexOf('.'));

            recitation = new GameState();
            // The last argument true marks a fresh recitation; showPageKeepingRecitation passes
            // false.
            currentCanvas = new PageCanvas(pageImage, this, page, section,backToMainMenu,true);
            recitationState = 1;
            display.setCurrent(currentCanvas);
        }else {showTextPage(addr);}
    }

    /**
     * Same as showPage, except that recitation and recitationState are left untouched and the
     * canvas receives false as its last argument. It is used while stepping through pages and when
     * returning with Back.
     */
    public void showPageKeepingRecitation(String addr) {
        if (startState == 1) {


            String resource = addr.substring(0, addr.indexOf('.')) + ".rse";


            pageImage = Image.createImage(file("/AX" + resource), 0, file("/AX" + resource).length);

            String page = resource.substring(resource.indexOf('/') + 1, resource.indexOf('-'));

            String section = resource.substring(resource.indexOf('-') + 1, resource.indexOf('.'));


            currentCanvas = new PageCanvas(pageImage, this, page, section,backToMainMenu,false);
            display.setCurrent(currentCanvas);
        }else {showTextPage(addr);}
    }

    /**
     * Builds the text view of a page section from the per-page file "/Matn/PPP.rse" and shows it
     * in a ReaderCanvas2. When the section starts a new soore, the remaining ayes of the previous
     * soore are added first. address only supplies the page and section labels.
     */
    public void showTextPage(String address) {
        String prevAyeCount = "";
        // currentPage must already hold the "/PPP-S.gif" form of the page being shown. page keeps
        // its three-digit padding, for example "007".
        String page = currentPage.substring(currentPage.indexOf('/') + 1,currentPage.indexOf('-'));
        String section = currentPage.substring(currentPage.indexOf('-') + 1, currentPage.indexOf('.'));
       
        // This loads the text lines of the page into matnLines and sets lineTotal. Everything below
        // reads those fields.
        fillMatn(page);
        
        String soore = "";
        // sectionLines has 1809 entries, one per page section. Fields are quoted and separated by ';',
        // in the order page, section, soore, first aye and last aye, followed by a trailing ';'.
        for(int i = 0; i < 1809; i ++){

            // Worked example for an entry that begins "7";"2";: a1 is 0 and a2 is 3, the index of
            // the first ';', so substring(1, 2) drops both quotes and gives "7".
            int a1 = sectionLines[i].indexOf('"');
            int a2 = sectionLines[i].indexOf(';');
            String entryPage = sectionLines[i].substring(a1+1,a2-1); //page number

            int b1 = sectionLines[i].indexOf(';');
            // b starts at the opening quote of the section field, so substring(1, c2 - 1) strips
            // the quotes around it. For b = "2";"3";... it gives "2".
            String b = sectionLines[i].substring(b1+1);
            int c2 = b.indexOf(';');
            String entrySection = b.substring(1,c2-1); //section number

            // Page numbers in sectionLines are unpadded, so they are padded before being compared with
            // page. For example, "7" becomes "007".
            if (Integer.parseInt(entryPage) < 10) {
                            entryPage = "00" + entryPage;
                        } else if (Integer.parseInt(entryPage) >= 10 && Integer.parseInt(entryPage) < 100) {
                            entryPage = "0" + entryPage;
                        }
            // On a match the soore field follows the next ';'. z1 + 2 skips that ';' and the
            // opening quote, and the value runs to the next quote.
            if((entryPage.equals(page))&&(entrySection.equals(section))){
                int z1 = b.indexOf(';');
                String str = b.substring(z1+2);
                int z2 = str.indexOf('"');
                soore = str.substring(0,z2); //soore number
                break;
            }
        }

        String sooreNum = "";
        // The loop leaves sooreNum set to the soore number of the matching entry in sooreLines. If
        // no entry matches it ends holding the number of the last entry, which the switch below
        // then uses.
        for(int i = 0; i < 114; i ++){

            int a1 = sooreLines[i].indexOf('"');
            int a2 = sooreLines[i].indexOf(';');
            sooreNum = sooreLines[i].substring(a1+1,a2-1); //soore number

            if(soore.equals(sooreNum)){
                break;
            }
        }

        // firstAye is the first aye and lastAye the last aye shown on this page section. The text
        // lines between them are collected below.
        String firstAye = "";
        String lastAye = "";
        // Same page and section lookup as the loop above, this time reading the aye range of the
        // matching entry.
        for(int i = 0; i < 1809; i ++){

            int a1 = sectionLines[i].indexOf('"');
            int a2 = sectionLines[i].indexOf(';');
            String entryPage = sectionLines[i].substring(a1+1,a2-1); //page number

            if (Integer.parseInt(entryPage) < 10) {
                            entryPage = "00" + entryPage;
                        } else if (Integer.parseInt(entryPage) >= 10 && Integer.parseInt(entryPage) < 100) {
                            entryPage = "0" + entryPage;
                        }

            int b1 = sectionLines[i].indexOf(';');
            // b1 + 2 skips both the ';' and the opening quote, so the section runs up to the next
            // quote. This differs in form from the substring(1, c2 - 1) used above, but both give
            // the same value.
            String b = sectionLines[i].substring(b1+2);
            String entrySection = b.substring(0,b.indexOf('"')); //section number

            if((page.equals(entryPage))&&(section.equals(entrySection))){
                // The first step moves past the section field to the soore field, and the second
                // moves past the soore field, so scope begins at the first aye. Example: scope
                // "12";"18"; gives firstAye "12" and lastAye "18", since lastIndexOf(';') - 1
                // stops before the closing quote of the last field.
                b = b.substring(b.indexOf(';')+2);
                String scope = b.substring(b.indexOf(';')+2);

                firstAye = scope.substring(0,scope.indexOf('"'));
                lastAye = scope.substring(scope.indexOf(';')+2,scope.lastIndexOf(';')-1);

                break;
            }
        }

        // for these soores the text file holds extra lines before the page's first aye
        int chk = 0;
        switch(Integer.parseInt(sooreNum)){
            case 83: if (page.equals("587")) {chk = 19;} break;
            case 87: chk = 17; break;
            case 88: chk = 4; break;
            case 92: if (page.equals("595")) {chk = 15;} break;
            case 93: chk = 7; break;
            case 94: chk = 18; break;
            case 96: chk = 8; break;
            case 98: chk = 5; break;
            case 99: chk = 1; break;
            case 100: chk = 9; break;
            case 101: chk = 2; break;
            case 102: chk = 13; break;
            case 104: chk = 3; break;
            case 105: chk = 12; break;
            case 107: chk = 4; break;
            case 108: chk = 11; break;
            case 110: chk = 6; break;
            case 111: chk = 9; break;
            case 113: chk = 4; break;
            case 114: chk = 9; break;
            default: break;
        }
        String matnText = "";
        for (int i = chk; i < lineTotal; i++)
        {
            try
            {
                String aye = matnLines[i].substring(0, matnLines[i].indexOf('.'));

                // Only the first line of the file can start with the NUL that the split leaves at
                // index 0.
                if (aye.startsWith("\0")){
                    aye = aye.substring(1);}

                // A line that throws while being parsed, such as one with no '.' or with a
                // non-numeric prefix, is skipped by the empty catch below. If no entry matched,
                // firstAye is empty, every line throws and matnText stays empty.
                if (Integer.parseInt(aye) >= Integer.parseInt(firstAye) && Integer.parseInt(aye) <= Integer.parseInt(lastAye))
                {
                    String text = matnLines[i].substring(matnLines[i].indexOf('.') + 1);

                    // A fixed opening line is put before aye 1 of each soore, except on page 001.
                    if (aye.equals("1") && !page.equals("001"))
                     {
                       text = "\u0628\u0633\u0645 \u0627\u0644\u0644\u0647 \u0627\u0644\u0631\u062d\u0645\u0646 \u0627\u0644\u0631\u062d\u064a\u0645\n" + text;
                     }

                    matnText = matnText + text + "(" + aye + ")\n";
                    if (Integer.parseInt(aye) == Integer.parseInt(lastAye))
                      break;
                }
            } catch (Exception e){
            }
        }

        String prevPage = page;
        String prevSection = "";
        String prevText = "";

        // a page starting a new soore also shows the end of the previous soore
        if (firstAye.equals("1") && (!page.equals("001"))&&(!page.equals("002")))
        {
              // The previous section is the next lower section on the same page, or section 3 of
              // the page before. prevPage is left unpadded because sectionLines stores pages without
              // padding.
              if (section.equals("3")){prevSection = "2";}
              else if (section.equals("2")){prevSection = "1";}
              else if (section.equals("1")){prevPage = String.valueOf(Integer.parseInt(page) - 1);
                                        prevSection = "3";}

              for (int j = 0; j < 1809; j++)
              {
                  String entryPage = sectionLines[j].substring(sectionLines[j].indexOf('"')+1,sectionLines[j].indexOf(';')-1); //page number

                  String b = sectionLines[j].substring(sectionLines[j].indexOf(';')+2);
                  String entrySection = b.substring(0,b.indexOf('"')); //section number

                  if((prevPage.equals(entryPage))&&(prevSection.equals(entrySection))){
                      b = b.substring(b.indexOf(';')+2);
                      String scope = b.substring(b.indexOf(';')+2);

                      // Here lastAye becomes the last aye shown on the previous section and no
                      // longer the last aye of this page. firstAye keeps this page's first aye.
                      lastAye = scope.substring(scope.indexOf(';')+2,scope.lastIndexOf(';')-1);

                      break;
                  }
              }

              // prevSoore is the soore number one below this one. Its aye count in sooreLines
              // tells how far the previous soore runs.
              String prevSoore = String.valueOf(Integer.parseInt(soore) - 1);

              for (int k = 0; k < 114; k++)
              {
                  if (prevSoore.equals(sooreLines[k].substring(sooreLines[k].indexOf('"') + 1, sooreLines[k].indexOf(';') - 1)))
                  {
                      // The last quoted field of a sooreLines entry is read as the number of ayes
                      // in that soore.
                      prevAyeCount = sooreLines[k].substring(sooreLines[k].lastIndexOf(';') + 2, sooreLines[k].lastIndexOf('"'));
                      break;
                  }
              }

              if (Integer.parseInt(lastAye) < Integer.parseInt(prevAyeCount))
              {
                int fromAye = Integer.parseInt(lastAye) + 1;

                for (int i = 0; i < lineTotal; i++)
                {
                    try
                    {
                        String aye = matnLines[i].substring(0, matnLines[i].indexOf('.'));

                        if (aye.startsWith("\0")){
                            aye = aye.substring(1);}

                        if (Integer.parseInt(aye) >= fromAye && Integer.parseInt(aye) <= Integer.parseInt(prevAyeCount))
                        {
                            String text = matnLines[i].substring(matnLines[i].indexOf('.') + 1);
                            prevText = prevText + text + "(" + aye + ")\n";
                            if (Integer.parseInt(aye) == Integer.parseInt(prevAyeCount))
                                break;
                        }
                    }
                    catch (Exception e)
                    {
                    }
                }

              }
        }

        // The end of the previous soore comes first, followed by the section's own text.
        String pageText = prevText + matnText;
        // The page and section labels come from address, while the text above came from
        // currentPage.
        String resource = address.substring(0, address.indexOf('.')) + ".rse";
        String pageNumStr = resource.substring(resource.indexOf('/') + 1, resource.indexOf('-'));
        String sectionNumStr = resource.substring(resource.indexOf('-') + 1, resource.indexOf('.'));

        recitation = new GameState();
        currentCanvas = new ReaderCanvas2(pageText,this,pageNumStr,sectionNumStr,backToMainMenu,true);
        recitationState = 1;
        display.setCurrent(currentCanvas);
    }

    


    /**
     * Steps currentPage forward with next() and shows it without resetting the recitation. The
     * special cases skip "001-2", so page 001 goes straight to "/002-1.gif", and skip "002-3", so
     * page 002 goes to "/003-1.gif". Stepping past "604-3" stays on "/604-3.gif".
     */
    public void nextpage() {

        if (next(currentPage).compareTo("001-2") == 0) {
              currentPage = "/002-1.gif";
              showPageKeepingRecitation(currentPage);
            
            }else if (next(currentPage).compareTo("002-3") == 0) {
              currentPage = "/003-1.gif";
              showPageKeepingRecitation(currentPage);

            } else if (next(currentPage).compareTo("605-1") == 0) {
              currentPage = "/604-3.gif";
              showPageKeepingRecitation(currentPage);
        } else {
            currentPage = "/"+ next(currentPage) + ".gif";
            showPageKeepingRecitation(currentPage);
        }
    }

    /**
     * Steps back with previous(), mirroring nextpage. From "/003-1.gif" the step gives "002-3" and
     * lands on "/002-2.gif", and from "/002-1.gif" or "/001-1.gif" it lands on "/001-1.gif".
     */
    public void previouspage() {
        if (previous(currentPage).compareTo("002-3") == 0) {
                currentPage = "/002-2.gif";
                showPageKeepingRecitation(currentPage);

        } else if (previous(currentPage).compareTo("001-3") == 0) {
            currentPage = "/001-1.gif";
                 showPageKeepingRecitation(currentPage);
        } else if (previous(currentPage).compareTo("000-3") == 0) {
            currentPage = "/001-1.gif";
                 showPageKeepingRecitation(currentPage);
        } else {
            currentPage = "/"+previous(currentPage) + ".gif";
             showPageKeepingRecitation(currentPage);
        }
    }

    /**
     * Opens section 1 of page p, where p is an unpadded number. Example: "7" gives "/007-1.gif"
     * and "45" gives "/045-1.gif". A non-numeric p makes parseInt throw NumberFormatException.
     */
    public void openPage(String p) {


            if(Integer.parseInt(p)<10){
                currentPage = "/00"+p+"-1.gif";
                }else if((Integer.parseInt(p)<100)&&(Integer.parseInt(p)>=10)){
                    currentPage = "/0"+p+"-1.gif";
                }else {
                currentPage = "/"+p+"-1.gif";
                }

            showPage(currentPage);

    }

    /**
     * Maps j to page 2 + (j - 1) * 20 and opens its section 1. Example: j "1" gives page 2, which
     * the first branch sends to "/001-1.gif"; j "2" gives "/022-1.gif"; j "30" gives "/582-1.gif".
     */
    public void openJoz(String j) {
       
        String page = String.valueOf(2 + ((Integer.parseInt(j) - 1) * 20));
        if(Integer.parseInt(page)<10){
        currentPage = "/001-1.gif";
        }else if((Integer.parseInt(page)<100)&&(Integer.parseInt(page)>=10)){
        currentPage = "/0"+page+"-1.gif";
        }else {
        currentPage = "/"+page+"-1.gif";
        }

        showPage(currentPage);
    }


    public String readUnicodeFile(String fileName, String encoding)throws IOException {
    
        // lineCount is reset on each call and ends up as the number of newline chars in the
        // restored text. fillTrans() and fillMatn() read it right after this call, so no other read may
        // happen in between.
        lineCount = 0;
    StringBuffer buf = new StringBuffer();
    InputStream is = null;
    InputStreamReader in = null;
    try {
      is = this.getClass().getResourceAsStream(fileName);
      in = new InputStreamReader(is, encoding);

      int c;
      // read() returns -1 at the end of the stream. Each other value is adjusted by the step below
      // before it is counted and stored.
      while ((c = in.read()) > -1) {

          // resource text is stored with every char shifted down by one
          c++;


          // Newlines are counted after the adjustment, so a stored value of 9 is what produces a
          // counted '\n' (10).
          if (c == 10) {

              lineCount++;
          }
          buf.append((char)c);
      }
      in.close();
      if (is != null)
        is.close();
    } catch (Exception e) {
      // Every exception ends up here, including one caused by a resource that getResourceAsStream
      // cannot find. Callers therefore receive the text read so far, possibly empty, rather than
      // an exception.
      e.printStackTrace();
    }
    return buf.toString();
  }

  /**
   * Splits "/t.rse" into sectionLines, the page-section index scanned by showTextPage, openAye,
   * sooreOf, sectionInfo and showTranslation. run() calls it at startup.
   */
  public void fillSections() {
    try {
      String strDesc = readUnicodeFile("/t.rse", "UTF-8");
      // sectionChars has exactly the text's length. The line count comes from the file itself, so
      // the trailing count line, which has no '\n', is never split.
      int numChars = strDesc.length();
      // The last '*' in the file is followed by the number of lines to split out. For example, a
      // file ending in "*1809" yields 1809 entries in sectionLines.
      int loc = strDesc.lastIndexOf('*');
      String sub = strDesc.substring(loc + 1);
      int lines = Integer.parseInt(sub);
      sectionChars = new char[numChars];
      // The copy starts at index 1, so sectionChars[0] stays '\0' and the first line begins with a NUL
      // char. The "\0" prefix checks where line numbers are parsed exist because of this.
      strDesc.getChars(1, strDesc.length(), sectionChars, 1);
      sectionLines = new String[lines];

// Each line starts as "" so that the char-by-char appends below build it from empty.
for (int i = 0; i < lines; ++i) {
        sectionLines[i] = "";
      }
      int start = 0;

        //copy line by line to sectionLines
        for (lineIndex = 0; lineIndex < lines; ++lineIndex) {
          // A line ends only at '\n'. A line without a terminating newline would run past the
          // array, which is why fillTrans() and fillMatn() append one when it is missing.
          for (int k = start; (sectionChars[k] != '\n'); ++k) {
           sectionLines[lineIndex] = sectionLines[lineIndex] + sectionChars[k];
           
        }
          start = start + sectionLines[lineIndex].length() + 1;

          }
    }
   

    catch (IOException ioe) {
      ioe.printStackTrace();
    }
  }

  /**
   * Splits "/m.rse" into 114 sooreLines entries. Unlike in fillSections, the count is fixed here
   * instead of read from the file, so the text must hold a '\n' after each of the 114 entries.
   */
  public void fillSoores() {
    try {
      String strDesc = readUnicodeFile("/m.rse", "UTF-8");
      int numChars = strDesc.length();
      sooreChars = new char[numChars];
      strDesc.getChars(1, strDesc.length(), sooreChars, 1);
      sooreLines = new String[114];

      for (int i = 0; i < 114; ++i) {
        sooreLines[i] = "";
      }

      int start = 0;
      for (ayatIndex = 0; ayatIndex < 114; ++ayatIndex) {
        // Same split as in fillSections, ending each entry at '\n'.
        for (int k = start; (sooreChars[k] != '\n'); ++k) {
               sooreLines[ayatIndex] = sooreLines[ayatIndex] + sooreChars[k];
        }
        start = start + sooreLines[ayatIndex].length() + 1;

      }

    }
    catch (IOException ioe) {
      ioe.printStackTrace();
    }
  }

  /**
   * Splits the per-page file "/wt/PPP.rse" into transLines for showTranslation. a is the
   * three-digit page taken from currentPage.
   */
  public void fillTrans(String a) {
    try {
      String strDesc = readUnicodeFile("/wt/"+a+".rse", "UTF-8");
      // The appended newline is also counted, so lineTotal equals the number of lines. Example:
      // "1.a\n2.b" becomes "1.a\n2.b\n" with lineCount 2.
      if(!strDesc.endsWith("\n")){strDesc = strDesc+"\n";lineCount++;}
      int numChars = strDesc.length();
      lineTotal = lineCount;
      transChars  = new char[numChars+5];
      strDesc.getChars(1, strDesc.length(), transChars, 1);
      transLines = new String[lineTotal];
      for (int i = 0; i < lineTotal; ++i) {
        transLines[i] = "";
      }

      int start = 0;
      for (lineIndex = 0; lineIndex < lineTotal; ++lineIndex) {
        for (int k = start; (transChars[k] != '\n'); ++k) {
           transLines[lineIndex] = transLines[lineIndex] + transChars[k];
        }
        start = start + transLines[lineIndex].length() + 1;

      }

    }
    catch (IOException ioe) {
      ioe.printStackTrace();
    }
  }

  public void fillQu1() {
      // The qu1Loaded flag is set only after the split loop completes, so a failed read is retried
      // on the next call. All four of fillQu1() to fillQu4() write the same quLines array.
      if (!qu1Loaded){
    try {
      String strDesc = readUnicodeFile("/qu1.rse", "UTF-8");
      int numChars = strDesc.length();
      quranChars = new char[numChars];
      strDesc.getChars(1, strDesc.length(), quranChars, 1);
      // The text is split into a fixed 899 entries, whatever its content.
      quLines = new String[899];

      for (int i = 0; i < 899; ++i) {
        quLines[i] = "";
      }

      int start = 0;
      for (ayatIndex = 0; ayatIndex < 899; ++ayatIndex) {
        for (int k = start; (quranChars[k] != '\n'); ++k) {
           quLines[ayatIndex] = quLines[ayatIndex] + quranChars[k];
        }
        start = start + quLines[ayatIndex].length() + 1;

      }
       qu1Loaded = true;

    }
    catch (IOException ioe) {
      ioe.printStackTrace();
    }
      }
  }

  public void fillQu2() {

      // Same as fillQu1, with "/qu2.rse" and 1315 entries. The shared quLines is replaced, so
      // after this call the lines of qu1 are gone.
      if (!qu2Loaded){
    try {
      String strDesc = readUnicodeFile("/qu2.rse", "UTF-8");
      int numChars = strDesc.length();
      quranChars = new char[numChars];
      strDesc.getChars(1, strDesc.length(), quranChars, 1);
      quLines = new String[1315];

      for (int i = 0; i < 1315; ++i) {
        quLines[i] = "";
      }

      int start = 0;
      for (ayatIndex = 0; ayatIndex < 1315; ++ayatIndex) {
        for (int k = start; (quranChars[k] != '\n'); ++k) {
           quLines[ayatIndex] = quLines[ayatIndex] + quranChars[k];
        }
        start = start + quLines[ayatIndex].length() + 1;

      }
      qu2Loaded = true;

    }
    catch (IOException ioe) {
      ioe.printStackTrace();
    }
    
  }
    }

  public void fillQu3() {
      // Same as fillQu1, with "/qu3.rse" and 1872 entries, again replacing quLines.
      if (!qu3Loaded){
     try {
      String strDesc = readUnicodeFile("/qu3.rse", "UTF-8");
      int numChars = strDesc.length();
      quranChars = new char[numChars];
      strDesc.getChars(1, strDesc.length(), quranChars, 1);
      quLines = new String[1872];

      for (int i = 0; i < 1872; ++i) {
        quLines[i] = "";
      }

      int start = 0;
      for (ayatIndex = 0; ayatIndex < 1872; ++ayatIndex) {
        for (int k = start; (quranChars[k] != '\n'); ++k) {
           quLines[ayatIndex] = quLines[ayatIndex] + quranChars[k];
        }
        start = start + quLines[ayatIndex].length() + 1;

      }
      qu3Loaded = true;

    }
    catch (IOException ioe) {
      ioe.printStackTrace();
    }
      }
  }

  public void fillQu4() {
      // Same as fillQu1, with "/qu4.rse" and 2147 entries, again replacing quLines.
      if (!qu4Loaded){
     try {
      String strDesc = readUnicodeFile("/qu4.rse", "UTF-8");
      int numChars = strDesc.length();
      quranChars = new char[numChars];
      strDesc.getChars(1, strDesc.length(), quranChars, 1);
      quLines = new String[2147];

      for (int i = 0; i < 2147; ++i) {
        quLines[i] = "";
      }

      int start = 0;
      for (ayatIndex = 0; ayatIndex < 2147; ++ayatIndex) {
        for (int k = start; (quranChars[k] != '\n'); ++k) {
           quLines[ayatIndex] = quLines[ayatIndex] + quranChars[k];
        }
        start = start + quLines[ayatIndex].length() + 1;

      }
      qu4Loaded = true;

    }
    catch (IOException ioe) {
      ioe.printStackTrace();
    }
      }
  }

/**
 * Splits the per-page file "/Matn/PPP.rse" into matnLines exactly as fillTrans does for
 * transLines. showTextPage calls it and then relies on lineTotal.
 */
public void fillMatn(String a) {
    try {
      String strDesc = readUnicodeFile("/Matn/"+a+".rse", "UTF-8");
      if(!strDesc.endsWith("\n")){strDesc = strDesc+"\n";lineCount++;}
      int numChars = strDesc.length();
      lineTotal = lineCount;
      matnChars  = new char[numChars+5];
      strDesc.getChars(1, strDesc.length(), matnChars, 1);
      matnLines = new String[lineTotal];
      for (int i = 0; i < lineTotal; ++i) {
        matnLines[i] = "";
      }

      int start = 0;
      for (lineIndex = 0; lineIndex < lineTotal; ++lineIndex) {
        for (int k = start; (matnChars[k] != '\n'); ++k) {
           matnLines[lineIndex] = matnLines[lineIndex] + matnChars[k];
        }
        start = start + matnLines[lineIndex].length() + 1;

      }

    }
    catch (IOException ioe) {
      ioe.printStackTrace();
    }
  }



    /**
     * Runs on one of two threads. The search branch shows a splash, runs the four searches and
     * shows the merged results. The other branch, reached from loaderThread, loads the two indexes
     * and shows the main menu.
     */
    public void run() {
        if (Thread.currentThread() == searchThread)
        {try{
            
        // An empty searchWord skips all searching and shows warning5.
        if(!searchWord.equals("")){
        
           pageImage = Image.createImage(file("/AX2/q_01.rse"), 0, file("/AX2/q_01.rse").length);


                        SplashScreen splashScreen = new SplashScreen(pageImage,this);
                        display.setCurrent(splashScreen);

                        // The four searches run in order. Each later one runs only while the
                        // earlier results total fewer than 30 and its file contains the term, so
                        // the counts read below may be zero. All four split into quLines, so each
                        // search splits its files again.
                        count1 = count2 = count3 = count4 = 0;
                        qu1Loaded = qu2Loaded = qu3Loaded = qu4Loaded = false;
                        searchQu1(searchWord);
                        searchQu2(searchWord);
                        searchQu3(searchWord);
                        searchQu4(searchWord);


                        // The list is sized to the summed counts, so with no matches it is built
                        // with zero items and still shown.
                        resultMenu = new ItemList(this,this,4);
                        resultMenu.init("  ","","",count1+count2+count3+count4);
                        resultMenu.labels = new String[count1+count2+count3+count4];
                        resultKeys = new String[count1+count2+count3+count4];
                        resultMenu.icons = new Image[count1+count2+count3+count4];


                        pageImage = Image.createImage(file("/AX2/kag2.rse"), 0, file("/AX2/kag2.rse").length);

                        // Results are laid out in file order. Example: count1 2 and count2 3 put
                        // quResults[0..1] at indexes 0 and 1 and qu2Results[0..2] at indexes 2 to
                        // 4. A search that was skipped has count 0, so its loop does not run.
                        for (int i=0;i<count1;i++) {

                            // Each result has the form "label*soore-aye". The part before '*' is
                            // shown, and itemChosen() parses the full key.
                            resultMenu.labels[i] = quResults[i].substring(0,quResults[i].indexOf('*'));
                            resultKeys[i] = quResults[i];
                            resultMenu.icons[i] = pageImage;
                        }

                        for (int i=count1;i<count1+count2;i++) {
                            resultMenu.labels[i] = qu2Results[i-count1].substring(0,qu2Results[i-count1].indexOf('*'));
                            resultKeys[i] = qu2Results[i-count1];
                            resultMenu.icons[i] = pageImage;
                        }

                        for (int i=count1+count2;i<count1+count2+count3;i++) {
                            resultMenu.labels[i] = qu3Results[i-count1-count2].substring(0,qu3Results[i-count1-count2].indexOf('*'));
                            resultKeys[i] = qu3Results[i-count1-count2];
                            resultMenu.icons[i] = pageImage;
                        }

                        for (int i=count1+count2+count3;i<count1+count2+count3+count4;i++) {
                            resultMenu.labels[i] = qu4Results[i-count1-count2-count3].substring(0,qu4Results[i-count1-count2-count3].indexOf('*'));
                            resultKeys[i] = qu4Results[i-count1-count2-count3];
                            resultMenu.icons[i] = pageImage;
                        }

                        resultMenu.refresh();
                        display.setCurrent(resultMenu);
        }else{
            warning5();
        }
            }catch(IOException ioe){ioe.printStackTrace();}
        }else {
        // Startup branch. The splash stays up while both index files are split, and that must
        // finish before any page, list or search is used.
        pageImage = Image.createImage(file("/AX2/tux.rse"), 0, file("/AX2/tux.rse").length);

            SplashScreen splashScreen = new SplashScreen(pageImage,this);
            display.setCurrent(splashScreen);
            // fillSoores() must run before any use of sooreLines and fillSections() before any use of sectionLines.
            // Both are loaded here before the main menu appears.
            fillSoores();
            fillSections();
            Image mainImage = Image.createImage(file("/AX2/ghoran.rse"), 0, file("/AX2/ghoran.rse").length);

            currentCanvas = new MainMenuCanvas(mainImage,this);
            currentCanvas.setCommandListener(this);
            display.setCurrent(currentCanvas);
            }
    
    }

/**
 * Returns source with its chars in reverse order; for example, "abc" gives "cba". An empty string
 * gives an empty result.
 */
public String reverse(String source) {
        String result = "";
        char[] input = new char[source.length()];
        char[] output = new char[source.length()];

        source.getChars(0, source.length(), input, 0);
        int i = 0;
        while (i < source.length()) {
          output[i] = input[source.length() - 1 - i];
          result = result + output[i];
          i++;
        }

        return result;
    }




    /**
     * Shows a QuranPageCanvas built with "1" and keeps it in infoCanvas. help does the same with
     * "2".
     */
    public void about(){
        
            infoCanvas = new QuranPageCanvas("1",this);
            display.setCurrent(infoCanvas);

    }
    public void help(){
            infoCanvas = new QuranPageCanvas("2",this);
            display.setCurrent(infoCanvas);
    }
    /**
     * Shows a ReaderScreen with a fixed message. The MIDlet ends only through saveAndExit.
     */
    public void exit(){
        
        infoCanvas = new ReaderScreen("\u067e\u06cc\u0627\u0645 \u062e\u0631\u0648\u062c",this);

        infoCanvas.setCommandListener(this);
        display.setCurrent(infoCanvas);
       
    }

    /**
     * Saves currentPage before ending the MIDlet. If savePage throws RecordStoreException, the
     * exception propagates and notifyDestroyed is not reached.
     */
    public void saveAndExit() throws RecordStoreException
    {
        savePage();
        
        this.destroyApp(true);
        this.notifyDestroyed();
    }

    
     /**
      * Opens the first page section through showPage, so a new recitation starts.
      */
     public void enter() throws  RecordStoreException {
            currentPage = "/001-1.gif";
            showPage(currentPage);
    }

     /**
      * Passes a fixed address to platformRequest. A ConnectionNotFoundException from the platform
      * propagates to the caller.
      */
     public void website() throws ConnectionNotFoundException{
         this.platformRequest("http://mobile.example");
     }

     /**
      * Rebuilds the main menu from its image resource each time it is shown.
      */
     public void masterpage(){

         Image mainImage = Image.createImage(file("/AX2/ghoran.rse"), 0, file("/AX2/ghoran.rse").length);

         currentCanvas = new MainMenuCanvas(mainImage,this);
         currentCanvas.setCommandListener(this);
         display.setCurrent(currentCanvas);
         
     }

     /**
      * Lists the soore names in sooreLines order. itemChosen passes the chosen item straight to
      * openSoore, so item n opens the soore whose number field is n.
      */
     public void soreList()
     {
          try
                        {
                          soreMenu = new ItemList(this, this, 2);
                          pageImage = Image.createImage(file("/AX2/kag2.rse"), 0, file("/AX2/kag2.rse").length);
                          soreMenu.init(" ", "", "", 114);
                          soreMenu.labels = new String[114];
                          soreMenu.icons = new Image[114];

                          for (int i = 0; i < 114; ++i)
                          {
                            // The name is the second field: indexOf(';') + 2 skips the ';' and the
                            // opening quote, and the name ends at the next quote.
                            String name = sooreLines[i].substring(sooreLines[i].indexOf(';') + 2); name = name.substring(0, name.indexOf('"'));
                            soreMenu.labels[i] = name;
                            soreMenu.icons[i] = pageImage;
                          }

                          soreMenu.refresh();
                          display.setCurrent(soreMenu);
                        }
                        catch (IOException ioe)
                        {
                          ioe.printStackTrace();
                        }
     }

    /**
     * Dispatches a list choice according to which list is on screen. The soore list passes item
     * straight to openSoore, the result list opens the chosen aye, and the search menu maps items
     * 1 to 5 to the five labels in SearchList order.
     */
    public void itemChosen(int keyCode, int gameAction, int item) {
        if(display.getCurrent()==soreMenu){openSoore(item);}
        if(display.getCurrent()==resultMenu){
            
                  // item is 1-based in the result list, so the key keyCode is item - 1.
                  String str = resultKeys[item-1];

                  // A key ending in "*2-255" gives soore "2" and aye "255". The soore lies between
                  // '*' and '-', and the aye is everything after '-'.
                  String aye = str.substring(str.indexOf('-') + 1);
                  String soore = str.substring(str.indexOf('*') + 1, str.indexOf('-'));
                  // backToMainMenu is set to false before openAye() opens the page. The page canvases
                  // receive this flag when they are created.
                  backToMainMenu = false;
                  openAye(aye,soore);
                  return;
        }
        if(display.getCurrent()==searchMenu)
                          {
                            // Items 2 to 5 each create their screen as nextCanvas, which is where
                            // AfterWarning1 to AfterWarning5 later return.
                            if (item == 2)
                            {
                              nextCanvas = new SurahSelectCanvas(this);
                              Display.getDisplay(this).setCurrent(nextCanvas);
                            }
                            else if (item == 3)
                            {
                              nextCanvas = new HelpScreen(this);
                              Display.getDisplay(this).setCurrent(nextCanvas);
                            }
                            else if (item == 4)
                            {
                              nextCanvas = new QuranScreen(this);
                              Display.getDisplay(this).setCurrent(nextCanvas);
                            }
                            else if (item == 1)
                            {
                                try
                                   {
                                       // Record 1 of "RMS1" holds the last page address saved by
                                       // savePage(), in the "/PPP-S.gif" form.
                                       RecordStore rs = RecordStore.openRecordStore("RMS1", true);
                                       // Until savePage has run once, record 1 does not exist.
                                       // getRecord then throws a RecordStoreException, which is
                                       // printed, and nothing new is shown.
                                       byte[] recData = rs.getRecord(1);
                                       rs.closeRecordStore();
                                       // Addresses built by this class hold only ASCII characters,
                                       // so the default-encoding bytes written by savePage decode
                                       // the same way here.
                                       String addr = UTF8Decode(recData, 0, recData.length);
                                       currentPage = addr;
                                       showPage(addr);
                                   }
                                catch(RecordStoreException rsex)
                                   {
                                       rsex.printStackTrace();
                                   }
                              
                            }
                            else if (item == 5)
                            {
                              nextCanvas = new Page02KeypadCanvas(this);
                              Display.getDisplay(this).setCurrent(nextCanvas);
                            }
                          }
    }

    public void openSoore(int soore)
   {
      // sooreInfo() returns the aye count, the name and the soore number, separated by '"'. The count
      // is parsed as an integer and the other two are passed as text.
      nextCanvas = new QuranCanvas(this,Integer.parseInt(sooreInfo(soore).substring(0,sooreInfo(soore).indexOf('"'))),sooreInfo(soore).substring(sooreInfo(soore).indexOf('"')+1,sooreInfo(soore).lastIndexOf('"')),sooreInfo(soore).substring(sooreInfo(soore).lastIndexOf('"')+1));
      Display.getDisplay(this).setCurrent(nextCanvas);
   }


   /**
    * Looks up soore number soore in sooreLines and returns the aye count, the name and the number,
    * joined by '"'. When no entry matches, the count and name stay empty and the result is two
    * quotes followed by the number.
    */
   public String sooreInfo(int soore){
        String name = "";
        String ayeCount = "";
        for(int i = 0; i < 114; i ++){

            // The number is the first field, found the same way as the page in sectionLines.
            int a1 = sooreLines[i].indexOf('"');
            int a2 = sooreLines[i].indexOf(';');
            String field = sooreLines[i].substring(a1+1,a2-1); //soore number

            if(String.valueOf(soore).equals(field)){

                a1 = sooreLines[i].indexOf(';');
                field = sooreLines[i].substring(a1+2);
                a2 = field.indexOf('"');
                name = field.substring(0,a2);

                // The aye count is the last field. It starts two chars after the last ';' and ends
                // before the last quote.
                a1 = sooreLines[i].lastIndexOf(';');
                a2 = sooreLines[i].lastIndexOf('"');
                ayeCount = sooreLines[i].substring(a1+2,a2);

                   break;
            }
        }
        // Segments are separated by '"' so openSoore() can split them with indexOf and lastIndexOf.
        // No field may itself contain a '"'.
        return ayeCount+'"'+name+'"'+String.valueOf(soore);
    }

   /**
    * Each of warning to warning7 shows a WarningScreen with a fixed message and its own number
    * from 1 to 7, and keeps it in warningCanvas.
    */
   public void warning() {

            warningCanvas = new WarningScreen("\u0634\u0645\u0627\u0631\u0647 \u0622\u06cc\u0647 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u062a\u0639\u0644\u0642 \u0628\u0647 \u0627\u06cc\u0646 \u0633\u0648\u0631\u0647 \u0646\u0645\u06cc\u0628\u0627\u0634\u062f. \u0644\u0637\u0641\u0627 \u062f\u0642\u062a \u0641\u0631\u0645\u0627\u06cc\u06cc\u062f",this,1);
            display.setCurrent(warningCanvas);
            
    }

    public void warning2() {

            warningCanvas = new WarningScreen("\u0634\u0645\u0627\u0631\u0647 \u0635\u0641\u062d\u0647 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f. \u0644\u0637\u0641\u0627 \u062f\u0642\u062a \u0641\u0631\u0645\u0627\u06cc\u06cc\u062f",this,2);
            display.setCurrent(warningCanvas);

    }

      public void warning3() {

            warningCanvas = new WarningScreen("\u0634\u0645\u0627\u0631\u0647 \u062c\u0632\u0621 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f. \u0644\u0637\u0641\u0627 \u062f\u0642\u062a \u0641\u0631\u0645\u0627\u06cc\u06cc\u062f",this,3);
            display.setCurrent(warningCanvas);

    }

    public void warning4() {

            warningCanvas = new WarningScreen("\u0634\u0645\u0627\u0631\u0647 \u0633\u0648\u0631\u0647 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f. \u0644\u0637\u0641\u0627 \u062f\u0642\u062a \u0641\u0631\u0645\u0627\u06cc\u06cc\u062f",this,4);
            display.setCurrent(warningCanvas);

    }

     public void warning5() {

            warningCanvas = new WarningScreen("\u0644\u0637\u0641\u0627 \u06a9\u0644\u0645\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f",this,5);
            display.setCurrent(warningCanvas);

    }

     public void warning6() {

            warningCanvas = new WarningScreen("\u0647\u06cc\u0686 \u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",this,6);
            display.setCurrent(warningCanvas);

    }

     public void warning7() {

            warningCanvas = new WarningScreen("\u062f\u0631 \u0627\u06cc\u0646 \u0646\u0633\u062e\u0647 \u062a\u0644\u0627\u0648\u062a \u0642\u0631\u0622\u0646 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",this,7);
            display.setCurrent(warningCanvas);

    }


    /**
     * Finds the page section that holds aye aye of soore soore and opens it. Both arguments are
     * decimal strings, and a non-numeric aye makes parseInt throw.
     */
    public void openAye(String aye,String soore) {
         boolean notFound = true;

         String page ="";
         String section="";
         
            for (int i = 0; i < 1809; i++){

                // Fields parsed from one sectionLines entry: page, section, soore (entrySoore), and the aye
                // range fromAye to toAye.
                page = sectionLines[i].substring(sectionLines[i].indexOf('"') +1, sectionLines[i].indexOf(';') - 1); String rest = sectionLines[i].substring(sectionLines[i].indexOf(';') + 2); rest = rest.substring(rest.indexOf(';') + 2); String entrySoore = rest.substring(0,rest.indexOf('"')); rest = rest.substring(rest.indexOf(';') + 2); String fromAye = rest.substring(0,rest.indexOf('"')); rest = rest.substring(rest.indexOf(';') + 2); String toAye = rest.substring(0,rest.indexOf('"')); section = sectionLines[i].substring(sectionLines[i].indexOf(';') + 2); section = section.substring(0,section.indexOf('"'));

		        if(soore.equals(entrySoore) && (Integer.parseInt(aye) >= Integer.parseInt(fromAye) && Integer.parseInt(aye) <= Integer.parseInt(toAye))){
                    notFound=false;
                    break;
                }

            }

        // When the aye lies outside every range of that soore, the section holding aye 1 of the
        // next soore is opened instead. Example: soore "2" with an aye past its last range looks
        // for soore "3", aye 1.
        if(notFound){

            String nextSoore = String.valueOf(Integer.parseInt(soore) + 1);
            String fromAye = "1";
            for (int i = 0; i < 1809; i++){
                page = sectionLines[i].substring(sectionLines[i].indexOf('"') +1, sectionLines[i].indexOf(';') - 1); String rest = sectionLines[i].substring(sectionLines[i].indexOf(';') + 2); rest = rest.substring(rest.indexOf(';') + 2); String entrySoore = rest.substring(0,rest.indexOf('"')); rest = rest.substring(rest.indexOf(';') + 2); String entryFrom = rest.substring(0,rest.indexOf('"')); rest = rest.substring(rest.indexOf(';') + 2); String entryTo = rest.substring(0,rest.indexOf('"')); section = sectionLines[i].substring(sectionLines[i].indexOf(';') + 2); section = section.substring(0,section.indexOf('"'));
		        if(nextSoore.equals(entrySoore) && (Integer.parseInt(fromAye) >= Integer.parseInt(entryFrom) && Integer.parseInt(fromAye) <= Integer.parseInt(entryTo))){
                    break;
                }

            }

            }

        // page and section keep the values from the last entry examined. If nothing matched, that
        // is the last entry of sectionLines.
        if (Integer.parseInt(page) < 10) {
            page = "00" + page;
        } else if (Integer.parseInt(page) < 100 && Integer.parseInt(page) >= 10) {
            page = "0" + page;
        }
        // Example: page "7" and section "2" give "/007-2.gif". showPage then starts a fresh
        // recitation.
        currentPage = "/" + page + "-" + section + ".gif";

        showPage(currentPage);
    }

     /**
      * Reads the whole resource at address into a byte array for Image.createImage.
      */
     public byte[] file(String address){

         
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        // The 70000-byte array serves only as a read buffer while reading succeeds, and is
        // replaced afterwards by the collected bytes.
        byte[] bytes = new byte[70000];
           try {
           is = this.getClass().getResourceAsStream(address);
         
           bos = new ByteArrayOutputStream();

           int size = 0;
           // Each read reuses bytes from offset 0, and bos collects the chunks. The method
           // returns what bos collected.
           while (((size = is.read( bytes)) != -1) ) {
               bos.write(bytes, 0, size);
           }
           is.close();
           bytes = bos.toByteArray();
       } catch (IOException e) {
           e.printStackTrace();
       }

         // bytes 10 and 20 are swapped in the stored resources
         byte swapped = bytes[10];
         // A result shorter than 21 bytes makes this swap throw ArrayIndexOutOfBoundsException.
         bytes[10] = bytes[20];
         bytes[20]=swapped;
    
     
        // The returned array is as long as the resource (the 70000-byte read buffer if reading
        // failed), and callers pass its full length to createImage.
        return bytes;
     }
     

     /**
      * Shows the five-item search menu. itemChosen numbers these items 1 to 5 in the order of the
      * labels below.
      */
     public void SearchList()
     {
          try
                        {
                          searchMenu = new ItemList(this, this, 1);
                          pageImage = Image.createImage(file("/AX2/kag2.rse"), 0, file("/AX2/kag2.rse").length);
                          searchMenu.init("\u062c\u0633\u062a\u062c\u0648", "", "", 5);
                          searchMenu.labels = new String[5];
                          searchMenu.icons = new Image[5];
                          searchMenu.labels[0] = "\u0622\u062e\u0631\u06cc\u0646 \u0635\u0641\u062d\u0647 \u062e\u0648\u0627\u0646\u062f\u0647 \u0634\u062f\u0647";
                          searchMenu.icons[0] = pageImage;
                          searchMenu.labels[1] = "\u0628\u0631 \u0627\u0633\u0627\u0633 \u0622\u06cc\u0647 \u0648 \u0633\u0648\u0631\u0647";
                          searchMenu.icons[1] = pageImage;
                          searchMenu.labels[2] = "\u0628\u0631 \u0627\u0633\u0627\u0633 \u0634\u0645\u0627\u0631\u0647 \u0635\u0641\u062d\u0647";
                          searchMenu.icons[2] = pageImage;
                          searchMenu.labels[3] = "\u0628\u0631 \u0627\u0633\u0627\u0633 \u0634\u0645\u0627\u0631\u0647 \u062c\u0632\u0621";
                          searchMenu.icons[3] = pageImage;
                          searchMenu.labels[4] = "\u0628\u0631 \u0627\u0633\u0627\u0633 \u06a9\u0644\u0645\u0647 \u062f\u0631 \u0645\u062a\u0646 \u0642\u0631\u0622\u0646";
                          searchMenu.icons[4] = pageImage;

                          searchMenu.refresh();
                          display.setCurrent(searchMenu);
                        }
                        catch (IOException ioe)
                        {
                          ioe.printStackTrace();
                        }
     }
     
     /**
      * AfterWarning1 to AfterWarning5 return to whatever screen nextCanvas last held.
      */
     public void AfterWarning1(){display.setCurrent(nextCanvas);}
     public void AfterWarning2(){
       display.setCurrent(nextCanvas);
           
     }
     public void AfterWarning3(){
       display.setCurrent(nextCanvas);

     }
     public void AfterWarning4(){display.setCurrent(nextCanvas);}
     public void AfterWarning5(){
                display.setCurrent(nextCanvas);
     }
     /**
      * Unlike the other AfterWarning methods, this one creates a new Page04KeypadCanvas as
      * nextCanvas.
      */
     public void AfterWarning6()
{
nextCanvas = new Page04KeypadCanvas(this);
display.setCurrent(nextCanvas);
}
     /**
      * Reopens currentPage through showPage, which starts a fresh recitation.
      */
     public void AfterWarning7(){
         showPage(currentPage);
     }

    /**
     * Shows a MenuItemCanvas for main menu item x over a shared image, with a caption and a
     * drawing position fixed for each item.
     */
    public void showCaption(int x) {

        pageImage = Image.createImage(file("/AX2/ghoran2.rse"), 0, file("/AX2/ghoran2.rse").length);
        MenuItemCanvas caption = null;

        // x selects the menu item caption and its drawing position. Any other value leaves caption
        // null.
        if (x == 1) {
           
                     caption = new MenuItemCanvas("\u062f\u0631\u0628\u0627\u0631\u0647 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631", 70, 160, pageImage,this);
        } else if (x == 2) {
             caption = new MenuItemCanvas("\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647", 230, 160, pageImage,this);
        } else if (x == 3) {

                    caption = new MenuItemCanvas("\u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647", 145, 20, pageImage,this);
        } else if (x == 4) {
           caption = new MenuItemCanvas("\u0648\u0631\u0648\u062f \u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647", 140, 70, pageImage,this);
        } else if (x == 5) {
            caption = new MenuItemCanvas("\u062c\u0633\u062a\u062c\u0648", 130, 290, pageImage,this);
        }

        display.setCurrent(caption);

        
    }

    /**
     * Returns to the page section in currentPage without resetting the recitation. In text mode
     * this rebuilds the text view.
     */
    public void Back() {
       showPageKeepingRecitation(currentPage);
    }



     /**
      * Returns the soore number of the sectionLines entry for page and section, or "" when none
      * matches. The page is compared as a number, so "007" and "7" both match an entry for page 7,
      * while the section is compared as text.
      */
     public String sooreOf(String page,String section){
         String soore = "";

         for (int i = 0; i < 1809; i++)
         {
             String entryPage = sectionLines[i].substring(sectionLines[i].indexOf('"') + 1, sectionLines[i].indexOf(';') - 1);
             String rest = sectionLines[i].substring(sectionLines[i].indexOf(';') + 2);
             String entrySection = rest.substring(0,rest.indexOf('"'));

             if ((Integer.parseInt(page) == Integer.parseInt(entryPage)) &&
                 (section.equals(entrySection)))
             {
                 rest = rest.substring(rest.indexOf(';') + 2);
                 soore = rest.substring(0,rest.indexOf('"'));
                 break;
             }
         }

         return soore;
    }

     /**
      * Builds the translation text of the current page and shows it.
      */
     public void showTranslation()
     {
       String prevAyeCount = "";
       // page keeps its zero padding, which fillTrans needs for the file name "/wt/PPP.rse".
       String page = currentPage.substring(currentPage.indexOf('/') + 1,currentPage.indexOf('-'));
       String section = currentPage.substring(currentPage.indexOf('-') + 1, currentPage.indexOf('.'));
       // This loads the translation lines of the page into transLines and sets lineTotal. The
       // rest of the method mirrors showTextPage() on those lines.
       fillTrans(page);

       String soore = "";
       String sooreName = "";
       for (int i = 0; i < 1809; i++){

                                String entryPage = sectionLines[i].substring(sectionLines[i].indexOf('"') + 1, sectionLines[i].indexOf(';') - 1);
                                // Here rest begins at the opening quote of the section, so
                                // substring(1, indexOf(';') - 1) strips both quotes. On a match
                                // the soore is read from the field after that ';'.
                                String rest = sectionLines[i].substring(sectionLines[i].indexOf(';') + 1);
                                String entrySection = rest.substring(1,rest.indexOf(';') - 1);

                                if (Integer.parseInt(entryPage) < 10)
                                {
                                  entryPage = "00" + entryPage;
                                }else if (Integer.parseInt(entryPage) >= 10 && Integer.parseInt(entryPage) < 100){
                                        entryPage = "0" + entryPage;
                                 }

                                if ((entryPage.equals(page)) && (entrySection.equals(section)))
                                {
                                  soore = rest.substring(rest.indexOf(';') + 2);
                                  soore = soore.substring(0, soore.indexOf('"'));
                                  break;
                                }
                              }

       String sooreNum = "";
       // Besides the number, the soore name is read here from the second field, for the reader
       // title.
       for (int k = 0; k < 114; k++)
                                  {
                                    sooreNum = sooreLines[k].substring(sooreLines[k].indexOf('"') + 1, sooreLines[k].indexOf(';') - 1);
                                    if (soore.equals(sooreNum))
                                    {
                                      String rest = sooreLines[k].substring(sooreLines[k].indexOf(';') + 2);
                                      sooreName = rest.substring(0,rest.indexOf('"'));
                                      break;
                                    }
                                  }

       String firstAye = "";
       String lastAye = "";
       for (int i = 0; i < 1809; i++){

                                String entryPage = sectionLines[i].substring(sectionLines[i].indexOf('"') + 1, sectionLines[i].indexOf(';') - 1);
                                if (Integer.parseInt(entryPage) < 10)
                                {
                                  entryPage = "00" + entryPage;
                                }else if (Integer.parseInt(entryPage) >= 10 && Integer.parseInt(entryPage) < 100){
                                        entryPage = "0" + entryPage;
                                 }

                                String rest = sectionLines[i].substring(sectionLines[i].indexOf(';') + 2);
                                String entrySection = rest.substring(0,rest.indexOf('"'));

                                if ((page.equals(entryPage)) && (section.equals(entrySection)))
                                {
                                  rest = rest.substring(rest.indexOf(';') + 2);
                                  String scope = rest.substring(rest.indexOf(';') + 2);
                                  firstAye = scope.substring(0, scope.indexOf('"'));
                                  lastAye = scope.substring(scope.indexOf(';') + 2, scope.lastIndexOf(';') - 1);
                                  break;
                                }
                              }

      // for these soores the translation file holds extra lines before the page's first aye
      int chk = 0;
      switch (Integer.parseInt(sooreNum))
      {
        case 83: if (page.equals("587")) {chk = 19;} break;
        case 87: chk = 17; break;
        case 88: chk = 4; break;
        case 92: if (page.equals("595")) {chk = 15;} break;
        case 93: chk = 7; break;
        case 94: chk = 18; break;
        case 96: chk = 8; break;
        case 98: chk = 5; break;
        case 99: chk = 1; break;
        case 100: chk = 9; break;
        case 101: chk = 2; break;
        case 102: chk = 13; break;
        case 104: chk = 3; break;
        case 105: chk = 12; break;
        case 107: chk = 4; break;
        case 108: chk = 11; break;
        case 110: chk = 6; break;
        case 111: chk = 9; break;
        case 113: chk = 4; break;
        case 114: chk = 9; break;
        default: break;
      }

                                // All translation text goes into a single page for PageStore.
                                String[] pages = new String[1];
                                String transText = "";
                                for (int i = chk; i < lineTotal; i++)
                                {
                                    try
                                    {
                                        String aye = transLines[i].substring(0, transLines[i].indexOf('.'));
                                        if (aye.startsWith("\0")){
                                            aye = aye.substring(1);
                                        }

                                        if (Integer.parseInt(aye) >= Integer.parseInt(firstAye) && Integer.parseInt(aye) <= Integer.parseInt(lastAye))
                                        {
                                            // Brackets and periods in the translation text become
                                            // spaces. Each line then gets a fixed label, the aye
                                            // number and '-' in front, and a fixed opening line
                                            // precedes aye 1 on every page except 001.
                                            String text = transLines[i].substring(transLines[i].indexOf('.') + 1).replace('(', ' ').replace(')', ' ').replace('.', ' ');

                                            String line = "\u062a\u0631\u062c\u0645\u0647 \u0622\u06cc\u0647" + aye + "-" + text;
                                            if ((aye.equals("1")) && (!page.equals("001")))
                                            {
                                                line = "\u0628\u0647 \u0646\u0627\u0645 \u062e\u062f\u0627\u0648\u0646\u062f \u0628\u062e\u0634\u0646\u062f\u0647 \u0645\u0647\u0631\u0628\u0627\u0646\n" + line;
                                            }
                                            transText = transText + line + "\n";
                                            if (Integer.parseInt(aye) == Integer.parseInt(lastAye))
                                                break;
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                    }
                                }


      String prevPage = page;
      String prevSection = "";
      String prevText = "";
      // The last aye is kept before the previous-soore step below overwrites lastAye, so the reader
      // is labelled with this page's own range.
      String shownLastAye = lastAye;

      // a page starting a new soore also shows the end of the previous soore
      if (firstAye.equals("1") && (!page.equals("001")) && (!page.equals("002")))
      {
        if (section.equals("3"))
        {
          prevSection = "2";
        }
        else if (section.equals("2"))
        {
          prevSection = "1";
        }
        else if (section.equals("1"))
        {
          prevPage = String.valueOf(Integer.parseInt(page) - 1);
          prevSection = "3";
        }

        for (int j = 0; j < 1809; j++)
        {
            String entryPage = sectionLines[j].substring(sectionLines[j].indexOf('"') + 1, sectionLines[j].indexOf(';') - 1);
            String rest = sectionLines[j].substring(sectionLines[j].indexOf(';') + 2);
            String entrySection = rest.substring(0,rest.indexOf('"'));

            if ((prevPage.equals(entryPage)) && (prevSection.equals(entrySection)))
            {
                rest = rest.substring(rest.indexOf(';') + 2);
                String scope = rest.substring(rest.indexOf(';') + 2);
                lastAye = scope.substring(scope.indexOf(';') + 2, scope.lastIndexOf(';') - 1);
                break;
            }
        }

        String prevSoore = String.valueOf(Integer.parseInt(soore) - 1);
        for (int k = 0; k < 114; k++)
        {
            if (prevSoore.equals(sooreLines[k].substring(sooreLines[k].indexOf('"') + 1, sooreLines[k].indexOf(';') - 1)))
            {
                prevAyeCount = sooreLines[k].substring(sooreLines[k].lastIndexOf(';') + 2, sooreLines[k].lastIndexOf('"'));
                break;
            }
        }

        // As in showTextPage, only ayes after the previous section's last one, up to the previous
        // soore's aye count, are added, each with the same label prefix as the lines above.
        if (Integer.parseInt(lastAye) < Integer.parseInt(prevAyeCount))
        {
            int fromAye = Integer.parseInt(lastAye) + 1;

            for (int i = 0; i < lineTotal; i++)
                                {
                                    try
                                    {
                                        String aye = transLines[i].substring(0, transLines[i].indexOf('.'));
                                        if (aye.startsWith("\0"))
                                        {
                                            aye = aye.substring(1);
                                        }

                                        if (Integer.parseInt(aye) >= fromAye && Integer.parseInt(aye) <= Integer.parseInt(prevAyeCount))
                                        {
                                            String text = transLines[i].substring(transLines[i].indexOf('.') + 1).replace('(', ' ').replace(')', ' ').replace('.', ' ');

                                            prevText = prevText + "\u062a\u0631\u062c\u0645\u0647 \u0622\u06cc\u0647" + aye + "-" + text + "\n";
                                            if (Integer.parseInt(aye) == Integer.parseInt(prevAyeCount))
                                                break;
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                    }
                                }
        }
      }

                          // prevText comes before the section's own translation.
                          pages[0] = prevText + transText;
                          PageStore pageStore = new PageStore(pages);
                          PageLoader pageLoader = PageLoader.getInstance("/Zar.f");

                          // The reader is titled with the shaped soore name and labelled with
                          // firstAye and shownLastAye.
                          ReaderCanvas readerCanvas = new ReaderCanvas(pageStore,pageLoader,this,firstAye,shownLastAye,ArabicShaper.shape(sooreName));
                          Display.getDisplay(this).setCurrent(readerCanvas);
     }

     /**
      * previous translation
      */
     public void previousTrans(){

          // Same stepping as previouspage, but currentPage is only updated here and the
          // translation view is rebuilt instead of an image page.
          if (previous(currentPage).compareTo("002-3") == 0) {
                currentPage = "/002-2.gif";


        } else if (previous(currentPage).compareTo("001-3") == 0) {
            currentPage = "/001-1.gif";

        } else if (previous(currentPage).compareTo("000-3") == 0) {
            currentPage = "/001-1.gif";

        } else {
            currentPage = "/" + previous(currentPage) + ".gif";

        }
          showTranslation();
     }

     public void nextTrans(){

         // Same stepping as nextpage, followed by showTranslation instead of an image page.
         if (next(currentPage).compareTo("001-2") == 0) {
              currentPage = "/002-1.gif";


            }else if (next(currentPage).compareTo("002-3") == 0) {
              currentPage = "/003-1.gif";


            } else if (next(currentPage).compareTo("605-1") == 0) {
              currentPage = "/604-3.gif";
        } else {


            currentPage = "/" + next(currentPage) + ".gif";

        }

         showTranslation();
     }


     public static Image scaleImage(Image image, int newW, int newH) {
      int srcW = image.getWidth();
      int srcH = image.getHeight();
      // srcData receives every ARGB pixel of the source, row by row with scan length srcW.
      int[] srcData = new int[srcW * srcH];
      image.getRGB(srcData, 0, srcW, 0, 0, srcW, srcH);
      int[] dstData = new int[newW * newH];

      for (int y = 0; y < newH; ++y) {
         int dstRow = y * newW;
         // This is nearest-neighbour sampling. Destination row y reads source row y*srcH/newH, for
         // example row 10 of a 120-high copy of a 240-high image reads source row 20.
         int srcRow = (y * srcH / newH) * srcW;

         for (int x = 0; x < newW; ++x) {
            // Column x reads source column x*srcW/newW, so halving the width takes every second
            // pixel.
            dstData[dstRow + x] = srcData[srcRow + x * srcW / newW];
         }
      }

      // processAlpha true keeps the alpha of each sampled pixel.
      return Image.createRGBImage(dstData, newW, newH, true);
   }

     /**
      * This scales a value designed for a 240-wide screen to the actual width. For example, value
      * 120 with width 480 gives 240.
      */
     public int scaleX(int value, int width)
    {
        // Integer division truncates: value 1 with width 100 gives 100 / 240, which is 0.
        return value * width / 240;
    }

    /**
     * This scales a value designed for a 320-high screen to the actual height. For example, value
     * 160 with height 640 gives 320.
     */
    public int scaleY(int value, int height)
    {
        // Truncates the same way as scaleX.
        return value * height / 320;
    }

      /**
       * Stores currentPage as record 1 of "RMS1", which itemChosen reads back for the last-page
       * item.
       */
      public void savePage()throws RecordStoreException
      {
          RecordStore rs = RecordStore.openRecordStore("RMS1", true);


                                        // getBytes uses the platform default encoding.
                                        byte[] bytes = currentPage.getBytes();

                                        // An empty store gets its first record through addRecord;
                                        // in a freshly created store that record gets ID 1. Later
                                        // saves overwrite record 1.
                                        if (rs.getNumRecords() == 0) {
                                            rs.addRecord(bytes, 0, bytes.length);
                                        } else {
                                            rs.setRecord(1, bytes, 0, bytes.length);
                                        }
                                        rs.closeRecordStore();
      }

      /**
       * Decodes dataLength bytes, starting at offset, into a String of one char per lead byte.
       */
      public static String UTF8Decode( byte[] buf, int offset, int dataLength ) {
		// Decodes UTF-8 into 16 bit Java chars; bits of 4 octet sequences
		// that do not fit into a char are lost.
		StringBuffer buffer = new StringBuffer();

        for ( int i = offset,n = offset + dataLength; i < n; i++ ) {
			char codePoint;

			// A byte below 0x80 is one ASCII char.
			if ((buf[i] & 0x80) == 0  ) {
				codePoint = (char) buf[i];
			}
			else if ((buf[i] & 0xE0) == 0xC0) {
				// Two-byte form. The i++ consumes the lead byte, so the for-loop's own increment
				// moves past the last byte read. Example: 0xD8 0xB3 gives (0x18 << 6) | 0x33 =
				// 0x633.
				codePoint  = (char) (((buf[i++] & 0x1F) << 6) << 0);
				codePoint |= (char) (((buf[i] & 0x3F) << 0)   << 0);
			}
			else if ((buf[i] & 0xF0) == 0xE0) {
				// Three-byte form. Example: 0xE2 0x82 0xAC gives 0x2000 | 0x80 | 0x2C = 0x20AC.
				codePoint  = (char) (((buf[i++] & 0x0F) << 12) << 0);
				codePoint |= (char) (((buf[i++] & 0x3F) << 6)  << 0);
				codePoint |= (char) (((buf[i] & 0x3F) << 0)    << 0);
			}
			else if ((buf[i] & 0xF8) == 0xF0) {
				codePoint  = (char) (((buf[i++] & 0x07) << 18) << 0);
				codePoint |= (char) (((buf[i++] & 0x3F) << 12) << 0);
				codePoint |= (char) (((buf[i++] & 0x3F) << 6)  << 0);
				codePoint |= (char) (((buf[i]   & 0x3F) << 0)  << 0);
			}
			else {
				// Any other byte, such as a stray continuation byte from 0x80 to 0xBF or a byte
				// from 0xF8 up, becomes '?'.
				codePoint = '?';
			}

			buffer.append(codePoint);
		}

		return buffer.toString();
	}

/**
 * Collects the lines of "/qu1.rse" whose quoted text contains word, stores them as result-list
 * keys in quResults and sets count1. Unlike the other three searches it has no limit on earlier
 * results.
 */
public void searchQu1(String word)
{
  try
  {
                  // The whole file is read once just to test for word, so a file without it is
                  // never split.
                  String text = readUnicodeFile("/qu1.rse", "UTF-8");
                  int at = text.indexOf(word);
                  if (at != -1)
                  {
                    fillQu1();
                    String sooreName="";
                    int matches=0;
                    int slot=0;
                    // The first pass counts matching lines to size quResults, and the second pass
                    // fills it. A match is a plain substring test on the first quoted field.
                    // Example: a line "text";"2";"255" whose text contains word yields soore "2"
                    // and aye "255".
                    for (int i=0;i<quLines.length;i++)
               {
                String rest =  quLines[i].substring(quLines[i].indexOf('"') + 1);
                String field =rest.substring(0,rest.indexOf('"'));//aye text
                at = field.indexOf(word);
               if (at != -1)
               {
                   matches++;
               }

               }
                    count1 = matches;

                    quResults = new String[matches];
                    for (int i=0;i<quLines.length;i++)
               {
                String rest =  quLines[i].substring(quLines[i].indexOf('"') + 1);
                String field =rest.substring(0,rest.indexOf('"'));//aye text
                at = field.indexOf(word);
               if (at != -1)
               {
                    rest =  quLines[i].substring(quLines[i].indexOf(';') + 2);
                    String soore = rest.substring(0,rest.indexOf('"'));//soore number
                    rest =  rest.substring(rest.indexOf(';') + 2);
                    String aye = rest.substring(0,rest.indexOf('"'));//aye number

                for(int k = 0; k < 114; k ++)
                {
                 rest =  sooreLines[k].substring(sooreLines[k].indexOf('"') + 1);
                 field =rest.substring(0,rest.indexOf('"'));//soore number
            // slot is incremented once per match whose soore number is found in sooreLines. It serves
            // as the 1-based slot in quResults, so an unmatched soore number would shift the
            // slots.
            if( field.equals(soore))
                { slot++;
                rest =  sooreLines[k].substring(sooreLines[k].indexOf(';') + 2);
                sooreName = rest.substring(0,rest.indexOf('"'));//soore's name
           break;
                }
                }
                    String label = "\u0633\u0648\u0631\u0647 " + sooreName + "   \u0622\u06cc\u0647   ";
                    // The key stores the soore and aye after '*' as "soore-aye". itemChosen()
                    // splits it on '*' and '-' to open that aye.
                    quResults[slot-1] = label + aye + "*" + soore + "-" + aye;
               }

               }

                  }
  }catch(IOException ioe){ioe.printStackTrace();}

}

/**
 * Same as searchQu1, for "/qu2.rse", filling qu2Results and count2.
 */
public void searchQu2(String word)
{
  try
  {
                  String text = readUnicodeFile("/qu2.rse", "UTF-8");
                  int at = text.indexOf(word);
                  // Runs only when word occurs in the file and searchQu1 found fewer than 30
                  // matches. Otherwise count2 stays at the 0 set by run().
                  if ((at != -1)&&(count1<30))
                  {
                    fillQu2();
                    String sooreName="";
                    int matches=0;
                    int slot=0;
                    for (int i=0;i<quLines.length;i++)
               {
                String rest =  quLines[i].substring(quLines[i].indexOf('"') + 1);
                String field =rest.substring(0,rest.indexOf('"'));//aye text
                at = field.indexOf(word);
               if (at != -1)
               {
                   matches++;
               }

               }
                    count2 = matches;

                    qu2Results = new String[matches];
                    for (int i=0;i<quLines.length;i++)
               {
                String rest =  quLines[i].substring(quLines[i].indexOf('"') + 1);
                String field =rest.substring(0,rest.indexOf('"'));//aye text
                at = field.indexOf(word);
               if (at != -1)
               {
                    rest =  quLines[i].substring(quLines[i].indexOf(';') + 2);
                    String soore = rest.substring(0,rest.indexOf('"'));//soore number
                    rest =  rest.substring(rest.indexOf(';') + 2);
                    String aye = rest.substring(0,rest.indexOf('"'));//aye number

                for(int k = 0; k < 114; k ++)
                {
                 rest =  sooreLines[k].substring(sooreLines[k].indexOf('"') + 1);
                 field =rest.substring(0,rest.indexOf('"'));//soore number
            if( field.equals(soore))
                { slot++;
                rest =  sooreLines[k].substring(sooreLines[k].indexOf(';') + 2);
                sooreName = rest.substring(0,rest.indexOf('"'));//soore's name
            break;
                }
                }
                  String label = "\u0633\u0648\u0631\u0647 " + sooreName + "   \u0622\u06cc\u0647   ";
                    qu2Results[slot-1] = label + aye + "*" + soore + "-" + aye;
               }
               
               }

                  }
  }catch(IOException ioe){ioe.printStackTrace();}

}

/**
 * Same as searchQu1, for "/qu3.rse", filling qu3Results and count3.
 */
public void searchQu3(String word)
{
  try
  {
                  String text = readUnicodeFile("/qu3.rse", "UTF-8");
                  int at = text.indexOf(word);
                  // Runs only when the first two searches together found fewer than 30 matches.
                  if ((at != -1)&&((count1+count2)<30))
                  {
                    fillQu3();
                    String sooreName="";
                    int matches=0;
                    int slot=0;
                    for (int i=0;i<quLines.length;i++)
               {
                String rest =  quLines[i].substring(quLines[i].indexOf('"') + 1);
                String field =rest.substring(0,rest.indexOf('"'));//aye text
                at = field.indexOf(word);
               if (at != -1)
               {
                   matches++;
               }

               }
                    count3 = matches;

                    qu3Results = new String[matches];
                    for (int i=0;i<quLines.length;i++)
               {
                String rest =  quLines[i].substring(quLines[i].indexOf('"') + 1);
                String field =rest.substring(0,rest.indexOf('"'));//aye text
                at = field.indexOf(word);
               if (at != -1)
               {
                    rest =  quLines[i].substring(quLines[i].indexOf(';') + 2);
                    String soore = rest.substring(0,rest.indexOf('"'));//soore number
                    rest =  rest.substring(rest.indexOf(';') + 2);
                    String aye = rest.substring(0,rest.indexOf('"'));//aye number

                for(int k = 0; k < 114; k ++)
                {
                 rest =  sooreLines[k].substring(sooreLines[k].indexOf('"') + 1);
                 field =rest.substring(0,rest.indexOf('"'));//soore number
            if( field.equals(soore))
                { slot++;
                rest =  sooreLines[k].substring(sooreLines[k].indexOf(';') + 2);
                sooreName = rest.substring(0,rest.indexOf('"'));//soore's name
            break;
                }
                }
                  String label = "\u0633\u0648\u0631\u0647 " + sooreName + "   \u0622\u06cc\u0647   ";
                    qu3Results[slot-1] = label + aye + "*" + soore + "-" + aye;
               }

               }

                  }
  }catch(IOException ioe){ioe.printStackTrace();}

}

/**
 * Same as searchQu1, for "/qu4.rse", filling qu4Results and count4.
 */
public void searchQu4(String word)
{
  try
  {
                  String text = readUnicodeFile("/qu4.rse", "UTF-8");
                  int at = text.indexOf(word);
                  // Runs only when the first three searches together found fewer than 30 matches.
                  if ((at != -1)&&((count1+count2+count3)<30))
                  {
                    fillQu4();
                    String sooreName="";
                    int matches=0;
                    int slot=0;
                    for (int i=0;i<quLines.length;i++)
               {
                String rest =  quLines[i].substring(quLines[i].indexOf('"') + 1);
                String field =rest.substring(0,rest.indexOf('"'));//aye text
                at = field.indexOf(word);
               if (at != -1)
               {
                   matches++;
               }

               }
                    count4 = matches;

                    qu4Results = new String[matches];
                    for (int i=0;i<quLines.length;i++)
               {
                String rest =  quLines[i].substring(quLines[i].indexOf('"') + 1);
                String field =rest.substring(0,rest.indexOf('"'));//aye text
                at = field.indexOf(word);
               if (at != -1)
               {
                    rest =  quLines[i].substring(quLines[i].indexOf(';') + 2);
                    String soore = rest.substring(0,rest.indexOf('"'));//soore number
                    rest =  rest.substring(rest.indexOf(';') + 2);
                    String aye = rest.substring(0,rest.indexOf('"'));//aye number
                for(int k = 0; k < 114; k ++)
                {
                 rest =  sooreLines[k].substring(sooreLines[k].indexOf('"') + 1);
                 field =rest.substring(0,rest.indexOf('"'));//soore number
            if( field.equals(soore))
                { slot++;
                rest =  sooreLines[k].substring(sooreLines[k].indexOf(';') + 2);
                sooreName = rest.substring(0,rest.indexOf('"'));//soore's name
            break;
                }
                }
                  String label = "\u0633\u0648\u0631\u0647 " + sooreName + "   \u0622\u06cc\u0647   ";
                    qu4Results[slot-1] = label + aye + "*" + soore + "-" + aye;
               }

               }

                  }
  }catch(IOException ioe){ioe.printStackTrace();}

}

/**
 * Returns the soore number and aye range of the current page as soore*from-to.
 */
public String sectionInfo(){
    // page keeps its padding, but both page and section are compared below as numbers.
    String page = currentPage.substring(currentPage.indexOf('/') + 1,currentPage.indexOf('-'));
    String sec = currentPage.substring(currentPage.indexOf('-') + 1, currentPage.indexOf('.'));
    String ayeTo = "", ayeFrom = "", sooreNum = "";
                                for (int i = 0; i < 1809; i++)
                                {
                                  String entryPage = sectionLines[i].substring(sectionLines[i].indexOf('"') + 1, sectionLines[i].indexOf(';') - 1);
                                  String rest = sectionLines[i].substring(sectionLines[i].indexOf(';') + 2);
                                  String section = rest.substring(0, rest.indexOf('"'));

                                  // Example: "/007-2.gif" with the entry "7";"2";"3";"12";"18";
                                  // gives "3*12-18". With no match all three parts stay empty and
                                  // the result is "*-".
                                  if ((Integer.parseInt(page) == Integer.parseInt(entryPage)) &&
                                      (Integer.parseInt(sec) == Integer.parseInt(section)))
                                  {
                                    rest = rest.substring(rest.indexOf(';') + 2);
                                    sooreNum = rest.substring(0, rest.indexOf('"'));
                                    rest = rest.substring(rest.indexOf(';') + 2);
                                    ayeFrom = rest.substring(0, rest.indexOf('"'));
                                    ayeTo = rest.substring(rest.indexOf(';') + 2, rest.lastIndexOf(';') - 1);

                            break;
                                  }
                                }
    return sooreNum + "*" + ayeFrom + "-" + ayeTo;
    }


public void findSoore(String part){

    String number="";
     for (int k = 0; k < 114; k ++)
            {

                                      // The name is the second field, and the number read on a
                                      // match is the first.
                                      String rest = sooreLines[k].substring(sooreLines[k].indexOf(';') + 2);
                                      String name = rest.substring(0,rest.indexOf('"'));
            // Names are matched by substring, and the first soore whose name contains part wins.
            // When none matches, warning6() is shown.
            if (name.indexOf(part) != -1)
            {
                rest = sooreLines[k].substring(sooreLines[k].indexOf('"') + 1);
                number = rest.substring(0,rest.indexOf('"'));
                break;
            }
            }
     if(number.equals("")){warning6();}else{openSoore(Integer.parseInt(number));}
    }



}
