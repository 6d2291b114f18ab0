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

public class Midlet extends MIDlet implements CommandListener, Runnable{

    public int startState;

    public boolean qu1Loaded = false;
    public boolean qu2Loaded = false;
    public boolean qu3Loaded = false;
    public boolean qu4Loaded = false;

    public GameState pageState;


    public int flag;
    public boolean ayeFlag;

    public boolean s_a_f = true;
    public String matn = "";
    private int lineCount;
    public ItemList searchMenu,soreMenu,resultMenu;

    private char[] ayatChars,tChars,warningChars,quranChars,matnChars;
    private String[] tLines,ayatLines,warningLines, quLines,matnLines;
    private int lineIndex, ayatIndex;

    public Display display = Display.getDisplay(this);


    public Canvas currentCanvas,infoCanvas,warningCanvas,nextCanvas;
    public String currentPage = "";
    public Image pageImage;
    public Thread loaderThread = new Thread(this);
    public Thread searchThread;
    public int lineTotal;

    public String quResults [] = null;
    public String qu2Results [] = null;
    public String qu3Results [] = null;
    public String qu4Results [] = null;
    public int count1 = 0;
    public int count2 = 0;
    public int count3 = 0;
    public int count4 = 0;
    public String[] resultKeys;


    public void startApp() {
        // startApp comes again on each resume after pauseApp; the loader runs only the first time.
        if (startState != 0) return;
        try {
            // The key must be set before any PageLoader layout, such as the one in
            // settrans().
            PageLoader.configure("UOCSWXCYWANPEALUBZXMPSSFENPOMJUGWUQKPLCKXDAEWWUXRISLLFWCXFKPZALNRXCDPRDCN");
            // This resource is used only as a probe. If it loads, pages are shown as images
            // (startState 1). Otherwise an IOException switches every page view to text mode
            // (startState 2).
            Image.createImage("/AX/TIcon.png");

            startState = 1;
            loaderThread.start();
        } catch (IOException ioe) {
            startState = 2;
            loaderThread.start();
        }

    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void commandAction(Command c, Displayable d) {
        
    }


    public String next(String a) {
        // The address must look like "/PPP-S.gif". substring(1, ...) skips the leading slash, and
        // the section is the text between '-' and '.'.
        String numB1 = a.substring(1, a.indexOf('-'));
        String numB2 = a.substring(a.indexOf('-') + 1, a.indexOf('.'));

        // A page has sections 1 to 3. After section 3 the result moves to section 1 of the next
        // page, with the page zero-padded back to three digits. For example, "/012-3.gif" gives
        // "013-1" and "/099-3.gif" gives "100-1".
        if (numB2.equals("3")) {
            numB2 = "1";
            int num = Integer.parseInt(numB1);
            num++;
            if (num < 10) {
                numB1 = "00" + String.valueOf(num);
            } else if (num >= 10 && num < 100) {
                numB1 = "0" + String.valueOf(num);
            } else {
                numB1 = String.valueOf(num);

            }

        } else {
            int num = Integer.parseInt(numB2);
            num++;
            numB2 = String.valueOf(num);

        }

        // The result has no leading slash and no extension. Callers add "/" and ".gif" again or
        // compare it with strings such as "001-2".
        return (numB1 + "-" + numB2);

    }

    public String previous(String a) {
        String numB1 = null;

        numB1 = a.substring(1, a.indexOf('-'));
        String numB2 = a.substring(a.indexOf('-') + 1, a.indexOf('.'));
        
        // This mirrors next(). Section 1 steps back to section 3 of the previous page, so
        // "/013-1.gif" gives "012-3". Page 1 section 1 gives "000-3", which the callers map back
        // to page 1.
        if (numB2.equals("1")) {
            numB2 = "3";
            int num = Integer.parseInt(numB1);
            num--;
            if (num < 10) {
                numB1 = "00" + String.valueOf(num);
            } else if (num >= 10 && num < 100) {
                numB1 = "0" + String.valueOf(num);
            } else {
                numB1 = String.valueOf(num);

            }

        } else {
            int num = Integer.parseInt(numB2);
            num--;
            // Only sections 2 and 3 reach this branch, so num is 1 or 2 and the test is always
            // true.
            if (num < 10) {
                numB2 = String.valueOf(num);
            }

        }

        return (numB1 + "-" + numB2);
    }

    public void canvasCall(String addr) {
        if (startState == 1) {


            // The address is expected as "/PPP-S.gif". Only the extension is swapped: "/012-3.gif"
            // becomes "/012-3.rse", and the image is read from "/AX/012-3.rse".
            String reversedURL = addr.substring(0, addr.indexOf('.'));
            reversedURL = reversedURL + ".rse";


            // file() always returns a 70000-byte array, so the whole array length is passed to
            // createImage. file() is called twice, which reads the resource twice.
            pageImage = Image.createImage(file("/AX" + reversedURL), 0, file("/AX" + reversedURL).length);
            
            String pageNumStr = reversedURL.substring(reversedURL.indexOf('/') + 1, reversedURL.indexOf('-'));

            String sectionNumStr = reversedURL.substring(reversedURL.indexOf('-') + 1, reversedURL.indexOf('.'));

            pageState = new GameState();
            currentCanvas = new PageCanvas(pageImage, this, pageNumStr, sectionNumStr,s_a_f,true);
            flag = 1;
            display.setCurrent(currentCanvas);
        }else {newCanvascall(addr);}
    }

    public void canvasCall2(String addr) {
        if (startState == 1) {


            String reversedURL = addr.substring(0, addr.indexOf('.'));
            reversedURL = reversedURL + ".rse";


            pageImage = Image.createImage(file("/AX" + reversedURL), 0, file("/AX" + reversedURL).length);

            String pageNumStr = reversedURL.substring(reversedURL.indexOf('/') + 1, reversedURL.indexOf('-'));

            String sectionNumStr = reversedURL.substring(reversedURL.indexOf('-') + 1, reversedURL.indexOf('.'));


            currentCanvas = new PageCanvas(pageImage, this, pageNumStr, sectionNumStr,s_a_f,false);
            display.setCurrent(currentCanvas);
        }else {newCanvascall(addr);}
    }

    public void newCanvascall(String s) {
        String ayeBack = "";
        // currentPage must already hold the "/PPP-S.gif" form of the page being shown. pn keeps
        // its three-digit padding, for example "007".
        String pn = currentPage.substring(currentPage.indexOf('/') + 1,currentPage.indexOf('-'));
        String sec = currentPage.substring(currentPage.indexOf('-') + 1, currentPage.indexOf('.'));
       
        // This loads the text lines of page pn into matnLines and sets lineTotal. Everything below
        // reads those fields.
        fill8(pn);
        
        String ay = "";
        // tLines has 1809 entries, one per page section. Fields are quoted and separated by ';',
        // in the order page, section, soore, first aye and last aye, followed by a trailing ';'.
        for(int i = 0; i < 1809; i ++){

            int a1 = tLines[i].indexOf('"');
            int a2 = tLines[i].indexOf(';');
            String p1 = tLines[i].substring(a1+1,a2-1); //page number

            int b1 = tLines[i].indexOf(';');
            String b = tLines[i].substring(b1+1);
            int c2 = b.indexOf(';');
            String p2 = b.substring(1,c2-1); //section number

            // Page numbers in tLines are unpadded, so they are padded before being compared with
            // pn. For example, "7" becomes "007".
            if (Integer.parseInt(p1) < 10) {
                            p1 = "00" + p1;
                        } else if (Integer.parseInt(p1) >= 10 && Integer.parseInt(p1) < 100) {
                            p1 = "0" + p1;
                        }
            if((p1.equals(pn))&&(p2.equals(sec))){
                int z1 = b.indexOf(';');
                String str = b.substring(z1+2);
                int z2 = str.indexOf('"');
                ay = str.substring(0,z2); //soore number
                break;
            }
        }

        String sooreNum = "";
        // The loop leaves sooreNum set to the soore number of the matching entry in ayatLines. If
        // no entry matches it ends holding the number of the last entry, which the switch below
        // then uses.
        for(int i = 0; i < 114; i ++){

            int a1 = ayatLines[i].indexOf('"');
            int a2 = ayatLines[i].indexOf(';');
            sooreNum = ayatLines[i].substring(a1+1,a2-1); //soore number

            if(ay.equals(sooreNum)){

                int b1 = ayatLines[i].indexOf(';');
                String b = ayatLines[i].substring(b1+2);

                int b2 = b.indexOf('"');
                b.substring(0,b2);
                break;
            }
        }

        // ayeScope is the first aye and ayeStr the last aye shown on this page section. The text
        // lines between them are collected below.
        String ayeScope = "";
        String ayeStr = "";
        for(int i = 0; i < 1809; i ++){

            int a1 = tLines[i].indexOf('"');
            int a2 = tLines[i].indexOf(';');
            String p1 = tLines[i].substring(a1+1,a2-1); //page number

            if (Integer.parseInt(p1) < 10) {
                            p1 = "00" + p1;
                        } else if (Integer.parseInt(p1) >= 10 && Integer.parseInt(p1) < 100) {
                            p1 = "0" + p1;
                        }

            int b1 = tLines[i].indexOf(';');
            String b = tLines[i].substring(b1+2);
            String p2 = b.substring(0,b.indexOf('"')); //section number

            if((pn.equals(p1))&&(sec.equals(p2))){
                b = b.substring(b.indexOf(';')+2);
                String scope = b.substring(b.indexOf(';')+2);

                ayeScope = scope.substring(0,scope.indexOf('"'));
                ayeStr = scope.substring(scope.indexOf(';')+2,scope.lastIndexOf(';')-1);

                break;
            }
        }

        // for these soores the text file holds extra lines before the page's first aye
        int chk = 0;
        // chk is the index of the first text line to scan. For the soores listed, the page file
        // holds that many lines before the page's own ayes. Soores 83 and 92 need the offset only
        // on the pages named.
        switch(Integer.parseInt(sooreNum)){
            case 83: if (pn.equals("587")) {chk = 19;} break;
            case 87: chk = 17; break;
            case 88: chk = 4; break;
            case 92: if (pn.equals("595")) {chk = 15;} break;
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
        int index = 0;
        for (int i = chk; i < lineTotal; i++)
        {
            try
            {
                index = i;

                // Each text line starts with its aye number followed by '.', for example
                // "5.text...". The part before the first '.' is the aye number.
                String warningStr2 = matnLines[i].substring(0, matnLines[i].indexOf('.'));

                if (warningStr2.startsWith("\0")){
                    warningStr2 = warningStr2.substring(1);}

                // Only lines whose aye number lies in the page's range are kept. Any line that
                // fails to parse, such as a short blank line, is skipped by the catch below.
                if (Integer.parseInt(warningStr2) >= Integer.parseInt(ayeScope) && Integer.parseInt(warningStr2) <= Integer.parseInt(ayeStr))
                {
                    String warningStrY = matnLines[i].substring(matnLines[i].indexOf('.') + 1);
                    String warningStryy = warningStrY;

                    // Aye 1 of every soore gets a fixed heading line in front of it, except on
                    // page 001, whose own first aye is not prefixed.
                    if (warningStr2.equals("1") && !pn.equals("001"))
                     {
                       warningStryy = "\u0628\u0633\u0645 \u0627\u0644\u0644\u0647 \u0627\u0644\u0631\u062d\u0645\u0646 \u0627\u0644\u0631\u062d\u064a\u0645\n" + warningStrY;
                     }

                    String warningStryyy = warningStryy + "(" + warningStr2 + ")";
                    String warningStryyyy = warningStryyy + "\n";
                    matnText = matnText + warningStryyyy;
                    // Scanning stops at the page's last aye, so later lines for the next page are
                    // never appended.
                    if (Integer.parseInt(warningStr2) == Integer.parseInt(ayeStr))
                      break;
                }
            } catch (Exception e){
                if (matnLines[index].length() < 4)
                {
                    matnText = matnText + "";
                }
            }
        }

        String prevPn = pn;
        String prevSec = "";
        String prevText = "";

        // a page starting a new soore also shows the end of the previous soore
        if (ayeScope.equals("1") && (!pn.equals("001"))&&(!pn.equals("002")))
        {
              // The previous section is the next lower section on the same page, or section 3 of
              // the page before. prevPn is left unpadded because tLines stores pages without
              // padding.
              if (sec.equals("3")){prevSec = "2";}
              else if (sec.equals("2")){prevSec = "1";}
              else if (sec.equals("1")){int pn3 = Integer.parseInt(pn);
                                        pn3--;
                                        prevPn = String.valueOf(pn3);
                                        prevSec = "3";}

              for (int j = 0; j < 1809; j++)
              {
                  String p1 = tLines[j].substring(tLines[j].indexOf('"')+1,tLines[j].indexOf(';')-1); //page number

                  String b = tLines[j].substring(tLines[j].indexOf(';')+2);
                  String p2 = b.substring(0,b.indexOf('"')); //section number

                  if((prevPn.equals(p1))&&(prevSec.equals(p2))){
                      b = b.substring(b.indexOf(';')+2);
                      String scope = b.substring(b.indexOf(';')+2);

                      scope.substring(0,scope.indexOf('"'));
                      // Here ayeStr becomes the last aye shown on the previous section and no
                      // longer the last aye of this page. ayeScope keeps this page's first aye.
                      ayeStr = scope.substring(scope.indexOf(';')+2,scope.lastIndexOf(';')-1);

                      break;
                  }
              }

              int prevSoore = Integer.parseInt(ay);
              prevSoore--;
              String _xs = String.valueOf(prevSoore);

              for (int k = 0; k < 114; k++)
              {
                  if (_xs.equals(ayatLines[k].substring(ayatLines[k].indexOf('"') + 1, ayatLines[k].indexOf(';') - 1)))
                  {
                      // The last quoted field of an ayatLines entry is read as the number of ayes
                      // in that soore.
                      ayeBack = ayatLines[k].substring(ayatLines[k].lastIndexOf(';') + 2, ayatLines[k].lastIndexOf('"'));
                      break;
                  }
              }

              // The previous soore has ayes left over only if the previous section ended before
              // its final aye. For example, a section ending at aye 20 of a 22-aye soore adds
              // lines for ayes 21 and 22.
              if (Integer.parseInt(ayeStr) < Integer.parseInt(ayeBack))
              {
                int num = Integer.parseInt(ayeStr);
                num++;
                String numB1 = String.valueOf(num);
                String _xk = ayeBack;

                // This scan starts at line 0 with no chk offset, because the leftover ayes are
                // taken from the start of the file.
                for (int i = 0; i < lineTotal; i++)
                {
                    try
                    {
                        index = i;

                        String warningStr2 = matnLines[i].substring(0, matnLines[i].indexOf('.'));

                        if (warningStr2.startsWith("\0")){
                            warningStr2 = warningStr2.substring(1);}

                        if (Integer.parseInt(warningStr2) >= Integer.parseInt(numB1) && Integer.parseInt(warningStr2) <= Integer.parseInt(_xk))
                        {
                            String warningStr4y = matnLines[i].substring(matnLines[i].indexOf('.') + 1);
                            String warningStr9999 = warningStr4y + "(" + warningStr2 + ")";
                            String warningStryyyy = warningStr9999 + "\n";
                            prevText = prevText + warningStryyyy;
                            if (Integer.parseInt(warningStr2) == Integer.parseInt(_xk))
                                break;
                        }
                    }
                    catch (Exception e)
                    {
                        if (matnLines[index].length() < 4)
                        {
                            prevText = prevText + "";
                        }
                    }
                }

              }
        }

        // The leftover ayes of the previous soore come before this page's own text.
        String _y = prevText + matnText;
        String str = s.substring(0, s.indexOf('.'));
        str = str + ".rse";
        String pageNumStr = str.substring(str.indexOf('/') + 1, str.indexOf('-'));
        String sectionNumStr = str.substring(str.indexOf('-') + 1, str.indexOf('.'));

        pageState = new GameState();
        currentCanvas = new ReaderCanvas2(_y,this,pageNumStr,sectionNumStr,s_a_f,true);
        flag = 1;
        display.setCurrent(currentCanvas);
    }

    


    public void nextpage() {

        // Page 1 has only one section and page 2 has only two, so their next() results are
        // redirected. "001-2" goes to 002-1 and "002-3" goes to 003-1.
        if (next(currentPage).compareTo("001-2") == 0) {
              currentPage = "/002-1.gif";
              canvasCall2(currentPage);
            
            }else if (next(currentPage).compareTo("002-3") == 0) {
              currentPage = "/003-1.gif";
              canvasCall2(currentPage);

            } else if (next(currentPage).compareTo("605-1") == 0) {
              currentPage = "/604-3.gif";
              canvasCall2(currentPage);
        } else {
            currentPage = "/"+ next(currentPage) + ".gif";
            canvasCall2(currentPage);
        }
    }

    public void previouspage() {
        // These mirror nextpage's jumps. Page 2 has no section 3 and page 1 has only section 1.
        // "000-3" comes from stepping back from the very first page, which stays on 001-1.
        if (previous(currentPage).compareTo("002-3") == 0) {
                currentPage = "/002-2.gif";
                canvasCall2(currentPage);

        } else if (previous(currentPage).compareTo("001-3") == 0) {
            currentPage = "/001-1.gif";
                 canvasCall2(currentPage);
        } else if (previous(currentPage).compareTo("000-3") == 0) {
            currentPage = "/001-1.gif";
                 canvasCall2(currentPage);
        } else {
            currentPage = "/"+previous(currentPage) + ".gif";
             canvasCall2(currentPage);
        }
    }

    public void spetionalpage(String p) {


            // Page numbers are zero-padded to three digits because resource names have the form
            // "/PPP-S.gif", for example 7 becomes "/007-1.gif".
            if(Integer.parseInt(p)<10){
                currentPage = "/00"+p+"-1.gif";
                }else if((Integer.parseInt(p)<100)&&(Integer.parseInt(p)>=10)){
                    currentPage = "/0"+p+"-1.gif";
                }else {
                currentPage = "/"+p+"-1.gif";
                }

            canvasCall(currentPage);

    }

    public void spetionaljoz(String j) {
       
        String page ="";
        int js = Integer.parseInt(j);
        js--;
        // Each part starts 20 pages after the previous one, counting from page 2. Part 1 gives
        // page 2 and part 3 gives 2 + 2*20 = 42, shown as "/042-1.gif". Page 2 is below 10, so
        // part 1 opens "/001-1.gif" instead.
        int jp = 2 + (js*20);
        page = String.valueOf(jp);
        if(Integer.parseInt(page)<10){
        currentPage = "/001-1.gif";
        }else if((Integer.parseInt(page)<100)&&(Integer.parseInt(page)>=10)){
        currentPage = "/0"+page+"-1.gif";
        }else {
        currentPage = "/"+page+"-1.gif";
        }

        canvasCall(currentPage);
    }


    public String readUnicodeFile(String fileName, String encoding)throws IOException {
    
        // lineCount is reset on each call and ends up as the number of newline chars in the
        // restored text. fill3() and fill8() read it right after this call, so no other read may
        // happen in between.
        lineCount = 0;
    StringBuffer buf = new StringBuffer();
    InputStream is = null;
    InputStreamReader in = null;
    try {
      is = this.getClass().getResourceAsStream(fileName);
      in = new InputStreamReader(is, encoding);

      int c;
      while ((c = in.read()) > -1) {

          // resource text is stored with every char shifted down by one
          c++;


          if (c == 10) {

              lineCount++;
          }
          buf.append((char)c);
      }
      in.close();
      if (is != null)
        is.close();
    } catch (Exception e) {
      // Read errors are only printed. The caller gets whatever text was read so far, possibly an
      // empty string.
      e.printStackTrace();
    }
    return buf.toString();
  }

  public void fill() {
    try {
      String strDesc = "";
      strDesc = readUnicodeFile("/t.rse", "UTF-8");
      int numChars = strDesc.length();
      // The last '*' in the file is followed by the number of lines to split out. For example, a
      // file ending in "*1809" yields 1809 entries in tLines.
      int loc = strDesc.lastIndexOf('*');
      String sub = strDesc.substring(loc + 1);
      int lines = Integer.parseInt(sub);
      tChars = new char[numChars];
      // The copy starts at index 1, so tChars[0] stays '\0' and the first line begins with a NUL
      // char. The "\0" prefix checks where line numbers are parsed exist because of this.
      strDesc.getChars(1, strDesc.length(), tChars, 1);
      tLines = new String[lines];

for (int i = 0; i < lines; ++i) {
        tLines[i] = "";
      }
      int start = 0;

        //copy line by line to tLines
        for (lineIndex = 0; lineIndex < lines; ++lineIndex) {
          // A line ends only at '\n'. A line without a terminating newline would run past the
          // array, which is why fill3() and fill8() append one when it is missing.
          for (int k = start; (tChars[k] != '\n'); ++k) {
           String _x = tLines[lineIndex];
           tLines[lineIndex] = _x +  tChars[k];
           
        }
          // The start index moves past the copied line plus its newline. This holds only while
          // every char of the line was appended, including the leading '\0' of line 0.
          start = start + tLines[lineIndex].length() + 1;

          }
    }
   

    catch (IOException ioe) {
      ioe.printStackTrace();
    }
  }

  public void fill2() {
    try {
      String strDesc = "";
      strDesc = readUnicodeFile("/m.rse", "UTF-8");
      int numChars = strDesc.length();
      ayatChars = new char[numChars];
      strDesc.getChars(1, strDesc.length(), ayatChars, 1);
      ayatLines = new String[114];

      for (int i = 0; i < 114; ++i) {
        ayatLines[i] = "";
      }

      int start = 0;
      for (ayatIndex = 0; ayatIndex < 114; ++ayatIndex) {
        for (int k = start; (ayatChars[k] != '\n'); ++k) {
               String _x = ayatLines[ayatIndex];
           ayatLines[ayatIndex] = _x +  ayatChars[k];
        }
        start = start + ayatLines[ayatIndex].length() + 1;

      }

    }
    catch (IOException ioe) {
      ioe.printStackTrace();
    }
  }

  public void fill3(String a) {
    try {
      String strDesc = null;
      strDesc = readUnicodeFile("/wt/"+a+".rse", "UTF-8");
      // When the file does not end in a newline, one is added and counted, so lineTotal equals the
      // number of lines the split loop will find.
      if(!strDesc.endsWith("\n")){strDesc = strDesc+"\n";lineCount++;}
      int numChars = strDesc.length();
      lineTotal = lineCount;
      // The array has five spare chars beyond the text.
      warningChars  = new char[numChars+5];
      strDesc.getChars(1, strDesc.length(), warningChars, 1);
      warningLines = new String[lineTotal];
      for (int i = 0; i < lineTotal; ++i) {
        warningLines[i] = "";
      }

      int start = 0;
      for (lineIndex = 0; lineIndex < lineTotal; ++lineIndex) {
        for (int k = start; (warningChars[k] != '\n'); ++k) {
           String _x = warningLines[lineIndex];
           warningLines[lineIndex] = _x +  warningChars[k];
        }
        start = start + warningLines[lineIndex].length() + 1;

      }

    }
    catch (IOException ioe) {
      ioe.printStackTrace();
    }
  }

  public void fill4() {
      // The qu1Loaded flag is set only after the split loop completes, so a failed read is retried
      // on the next call. All four of fill4() to fill7() write the same quLines array.
      if (!qu1Loaded){
    try {
      String strDesc = "";
      strDesc = readUnicodeFile("/qu1.rse", "UTF-8");
      int numChars = strDesc.length();
      quranChars = new char[numChars];
      strDesc.getChars(1, strDesc.length(), quranChars, 1);
      // qu1.rse holds 899 lines, qu2.rse 1315, qu3.rse 1872 and qu4.rse 2147. These counts must
      // match the resources, because the split loop walks until it finds that many newlines.
      quLines = new String[899];

      for (int i = 0; i < 899; ++i) {
        quLines[i] = "";
      }

      int start = 0;
      for (ayatIndex = 0; ayatIndex < 899; ++ayatIndex) {
        for (int k = start; (quranChars[k] != '\n'); ++k) {
           String _x = quLines[ayatIndex];
           quLines[ayatIndex] = _x +  quranChars[k];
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

  public void fill5() {

      if (!qu2Loaded){
    try {
      String strDesc = "";
      strDesc = readUnicodeFile("/qu2.rse", "UTF-8");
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
           String _x = quLines[ayatIndex];
           quLines[ayatIndex] = _x +  quranChars[k];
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

  public void fill6() {
      if (!qu3Loaded){
     try {
      String strDesc = "";
      strDesc = readUnicodeFile("/qu3.rse", "UTF-8");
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
           String _x = quLines[ayatIndex];
           quLines[ayatIndex] = _x +  quranChars[k];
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

  public void fill7() {
      if (!qu4Loaded){
     try {
      String strDesc = "";
      strDesc = readUnicodeFile("/qu4.rse", "UTF-8");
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
           String _x = quLines[ayatIndex];
           quLines[ayatIndex] = _x +  quranChars[k];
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

public void fill8(String a) {
    try {
      String strDesc = null;
      strDesc = readUnicodeFile("/Matn/"+a+".rse", "UTF-8");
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
           String _x = matnLines[lineIndex];
           matnLines[lineIndex] = _x +  matnChars[k];
        }
        start = start + matnLines[lineIndex].length() + 1;

      }

    }
    catch (IOException ioe) {
      ioe.printStackTrace();
    }
  }



    /**
     * One Runnable serves two threads. searchThread runs a text search, and any other thread, such
     * as loaderThread, runs the startup sequence.
     */
    public void run() {
        if (Thread.currentThread() == searchThread)
        {try{
            
        // An empty search term shows a warning and no search is run.
        if(!matn.equals("")){
        
           pageImage = Image.createImage(file("/AX2/q_01.rse"), 0, file("/AX2/q_01.rse").length);


                        SplashScreen splashScreen = new SplashScreen(pageImage,this);
                        display.setCurrent(splashScreen);

                        // The four searches run in order. Each later one runs only while the
                        // earlier results total fewer than 30 and its file contains the term, so
                        // the counts read below may be zero. All four split into quLines, so each
                        // search splits its files again.
                        count1 = count2 = count3 = count4 = 0;
                        qu1Loaded = qu2Loaded = qu3Loaded = qu4Loaded = false;
                        Search(matn);
                        Search2(matn);
                        Search3(matn);
                        Search4(matn);


                        resultMenu = new ItemList(this,this,4);
                        resultMenu.init("  ","","",count1+count2+count3+count4);
                        resultMenu.labels = new String[count1+count2+count3+count4];
                        resultKeys = new String[count1+count2+count3+count4];
                        resultMenu.icons = new Image[count1+count2+count3+count4];


                        pageImage = Image.createImage(file("/AX2/kag2.rse"), 0, file("/AX2/kag2.rse").length);

                        for (int i=0;i<count1;i++) {

                            // Each result has the form "label*soore-aye". The part before '*' is
                            // shown, and CommandAction() parses the full key.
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
        pageImage = Image.createImage(file("/AX2/tux.rse"), 0, file("/AX2/tux.rse").length);

            SplashScreen splashScreen = new SplashScreen(pageImage,this);
            display.setCurrent(splashScreen);
            // fill2() must run before any use of ayatLines and fill() before any use of tLines.
            // Both are loaded here before the main menu appears.
            fill2();
            fill();
            Image mainImage = Image.createImage(file("/AX2/ghoran.rse"), 0, file("/AX2/ghoran.rse").length);

            currentCanvas = new MainMenuCanvas(mainImage,this);
            currentCanvas.setCommandListener(this);
            display.setCurrent(currentCanvas);
            }
    
    }

public String reverse(String source) {
        String result = "";
        char[] input = new char[source.length()];
        char[] output = new char[source.length()];

        source.getChars(0, source.length(), input, 0);
        int i = 0;
        // This builds the chars of source in reverse order. An empty string returns "".
        while (i < source.length()) {
          output[i] = input[source.length() - 1 - i];
          result = result + output[i];
          i++;
        }

        return result;
    }




    public void about(){
        
            infoCanvas = new QuranPageCanvas("1",this);
            display.setCurrent(infoCanvas);

    }
    public void help(){
            infoCanvas = new QuranPageCanvas("2",this);
            display.setCurrent(infoCanvas);
    }
    public void exit(){
        
        infoCanvas = new ReaderScreen("\u067e\u06cc\u0627\u0645 \u062e\u0631\u0648\u062c",this);

        infoCanvas.setCommandListener(this);
        display.setCurrent(infoCanvas);
       
    }

    public void exit2() throws RecordStoreException
    {
        RMS();
        
        // The current page is saved before the app is destroyed, so "last page read" can reopen
        // it. A store failure propagates and the exit is skipped.
        this.destroyApp(true);
        this.notifyDestroyed();
    }

    
     public void vorood() throws  RecordStoreException {
            currentPage = "/001-1.gif";
            canvasCall(currentPage);
    }

     public void website() throws ConnectionNotFoundException{
         this.platformRequest("http://mobile.example");
     }

     public void masterpage(){

         Image mainImage = Image.createImage(file("/AX2/ghoran.rse"), 0, file("/AX2/ghoran.rse").length);

         currentCanvas = new MainMenuCanvas(mainImage,this);
         currentCanvas.setCommandListener(this);
         display.setCurrent(currentCanvas);
         
     }

     public void soreList()
     {
          try
                        {
                          soreMenu = new ItemList(this, this, 2);
                          pageImage = Image.createImage(file("/AX2/kag2.rse"), 0, file("/AX2/kag2.rse").length);
                          soreMenu.init(" ", "", "", 114);
                          soreMenu.labels = new String[114];
                          soreMenu.icons = new Image[114];

                          String soorenom;
                          for (int i = 0; i < 114; ++i)
                          {
                            String _x = ayatLines[i].substring(ayatLines[i].indexOf(';') + 2); _x = _x.substring(0, _x.indexOf('"'));
                            soorenom = _x;
                            soreMenu.labels[i] = soorenom;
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

    public void CommandAction(int index, int Time, int action) {
        if(display.getCurrent()==soreMenu){soorenom(action);}
        if(display.getCurrent()==resultMenu){
            
                  // action is 1-based in the result list, so the key index is action - 1.
                  String str = resultKeys[action-1];

                  String aye = str.substring(str.indexOf('-') + 1);
                  String soore = str.substring(str.indexOf('*') + 1, str.indexOf('-'));
                  // s_a_f is set to false before sore_aye() opens the page. The page canvases
                  // receive this flag when they are created.
                  s_a_f = false;
                  sore_aye(aye,soore);
                  return;
        }
        if(display.getCurrent()==searchMenu)
                          {
                            if (action == 2)
                            {
                              nextCanvas = new SurahSelectCanvas(this);
                              Display.getDisplay(this).setCurrent(nextCanvas);
                            }
                            else if (action == 3)
                            {
                              nextCanvas = new HelpScreen(this);
                              Display.getDisplay(this).setCurrent(nextCanvas);
                            }
                            else if (action == 4)
                            {
                              nextCanvas = new QuranScreen(this);
                              Display.getDisplay(this).setCurrent(nextCanvas);
                            }
                            else if (action == 1)
                            {
                                try
                                   {
                                       // Record 1 of "RMS1" holds the last page address saved by
                                       // RMS(), in the "/PPP-S.gif" form.
                                       RecordStore rs = RecordStore.openRecordStore("RMS1", true);
                                       byte[] recData = rs.getRecord(1);
                                       rs.closeRecordStore();
                                       String addr = UTF8Decode(recData, 0, recData.length);
                                       currentPage = addr;
                                       canvasCall(addr);
                                   }
                                catch(RecordStoreException rsex)
                                   {
                                       rsex.printStackTrace();
                                   }
                              
                            }
                            else if (action == 5)
                            {
                              nextCanvas = new Page02KeypadCanvas(this);
                              Display.getDisplay(this).setCurrent(nextCanvas);
                            }
                          }
    }

    public void soorenom(int a)
   {
      // ayat() returns "a\"b\"c". The first segment is parsed as an integer, the middle segment is
      // passed as text, and the last segment is the soore number given as a.
      nextCanvas = new QuranCanvas(this,Integer.parseInt(ayat(a).substring(0,ayat(a).indexOf('"'))),ayat(a).substring(ayat(a).indexOf('"')+1,ayat(a).lastIndexOf('"')),ayat(a).substring(ayat(a).lastIndexOf('"')+1));
      Display.getDisplay(this).setCurrent(nextCanvas);
   }


   public String ayat(int a){
        String aye = "";
        String soore = "";
        for(int i = 0; i < 114; i ++){

            int a1 = ayatLines[i].indexOf('"');
            int a2 = ayatLines[i].indexOf(';');
            String _x = ayatLines[i].substring(a1+1,a2-1); //soore number

            if(String.valueOf(a).equals(_x)){

                a1 = ayatLines[i].indexOf(';');
                _x = ayatLines[i].substring(a1+2);
                a2 = _x.indexOf('"');
                aye = _x.substring(0,a2);

                a1 = ayatLines[i].lastIndexOf(';');
                a2 = ayatLines[i].lastIndexOf('"');
                soore = ayatLines[i].substring(a1+2,a2);

                   break;
            }
        }
        // Segments are separated by '"' so soorenom() can split them with indexOf and lastIndexOf.
        // No field may itself contain a '"'.
        return soore+'"'+aye+'"'+String.valueOf(a);
    }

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


    public void sore_aye(String pe,String sore) {
         boolean x = true;

         String page ="";
         String section="";
         
            for (int i = 0; i < 1809; i++){

                // Fields parsed from one tLines entry: page, section, soore (first), and the aye
                // range compare1 to compare2.
                page = tLines[i].substring(tLines[i].indexOf('"') +1, tLines[i].indexOf(';') - 1); String _x = tLines[i].substring(tLines[i].indexOf(';') + 2); _x = _x.substring(_x.indexOf(';') + 2); String first = _x.substring(0,_x.indexOf('"')); _x = _x.substring(_x.indexOf(';') + 2); String compare1 = _x.substring(0,_x.indexOf('"')); _x = _x.substring(_x.indexOf(';') + 2); String compare2 = _x.substring(0,_x.indexOf('"')); section = tLines[i].substring(tLines[i].indexOf(';') + 2); section = section.substring(0,section.indexOf('"'));

		        // The page chosen is the first section of that soore whose aye range contains the
		        // requested aye.
		        if(sore.equals(first) && (Integer.parseInt(pe) >= Integer.parseInt(compare1) && Integer.parseInt(pe) <= Integer.parseInt(compare2))){
                    x=false;
                    break;
                }

            }

        // When no section holds the requested aye, the page falls back to the section holding aye
        // 1 of the next soore.
        if(x){

            int num = Integer.parseInt(sore);
            num++;
            String first = String.valueOf(num);
            String compare1 = String.valueOf("1");
            for (int i = 0; i < 1809; i++){
                page = tLines[i].substring(tLines[i].indexOf('"') +1, tLines[i].indexOf(';') - 1); String _x = tLines[i].substring(tLines[i].indexOf(';') + 2); _x = _x.substring(_x.indexOf(';') + 2); String first2 = _x.substring(0,_x.indexOf('"')); _x = _x.substring(_x.indexOf(';') + 2); String compare11 = _x.substring(0,_x.indexOf('"')); _x = _x.substring(_x.indexOf(';') + 2); String compare22 = _x.substring(0,_x.indexOf('"')); section = tLines[i].substring(tLines[i].indexOf(';') + 2); section = section.substring(0,section.indexOf('"'));
		        if(first.equals(first2) && (Integer.parseInt(compare1) >= Integer.parseInt(compare11) && Integer.parseInt(compare1) <= Integer.parseInt(compare22))){
                    break;
                }

            }

            }

        // page and section keep the values from the last entry examined. If nothing matched, that
        // is the last entry of tLines.
        if (Integer.parseInt(page) < 10) {
            page = "00" + page;
        } else if (Integer.parseInt(page) < 100 && Integer.parseInt(page) >= 10) {
            page = "0" + page;
        }
        currentPage = "/" + page + "-" + section + ".gif";

        canvasCall(currentPage);
    }

     public byte[] file(String address){

         
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        byte[] bytesF = new byte[70000];
           try {
           is = this.getClass().getResourceAsStream(address);
         
           bos = new ByteArrayOutputStream();

           int size = 0;
           // Each read reuses bytesF from offset 0, and bos collects the chunks. The method
           // returns what bos collected.
           while (((size = is.read( bytesF)) != -1) ) {
               bos.write(bytesF, 0, size);
           }
           is.close();
           bytesF = bos.toByteArray();
       } catch (IOException e) {
           e.printStackTrace();
       }

         // bytes 10 and 20 are swapped in the stored resources
         byte y1 = bytesF[10];
         bytesF[10] = bytesF[20];
         bytesF[20]=y1;
    
     
        // The returned array is as long as the resource (the 70000-byte read buffer if reading
        // failed), and callers pass its full length to createImage.
        return bytesF;
     }
     

     public void SearchList()
     {
          try
                        {
                          searchMenu = new ItemList(this, this, 1);
                          pageImage = Image.createImage(file("/AX2/kag2.rse"), 0, file("/AX2/kag2.rse").length);
                          searchMenu.init("\u062c\u0633\u062a\u062c\u0648", "", "", 5);
                          searchMenu.labels = new String[5];
                          searchMenu.icons = new Image[5];
                          String s1 = "\u0622\u062e\u0631\u06cc\u0646 \u0635\u0641\u062d\u0647 \u062e\u0648\u0627\u0646\u062f\u0647 \u0634\u062f\u0647";
                          searchMenu.labels[0] = s1;
                          searchMenu.icons[0] = pageImage;
                          String s2 = "\u0628\u0631 \u0627\u0633\u0627\u0633 \u0622\u06cc\u0647 \u0648 \u0633\u0648\u0631\u0647";
                          searchMenu.labels[1] = s2;
                          searchMenu.icons[1] = pageImage;
                          String s3 = "\u0628\u0631 \u0627\u0633\u0627\u0633 \u0634\u0645\u0627\u0631\u0647 \u0635\u0641\u062d\u0647";
                          searchMenu.labels[2] = s3;
                          searchMenu.icons[2] = pageImage;
                          String s4 = "\u0628\u0631 \u0627\u0633\u0627\u0633 \u0634\u0645\u0627\u0631\u0647 \u062c\u0632\u0621";
                          searchMenu.labels[3] = s4;
                          searchMenu.icons[3] = pageImage;
                          String s5 = "\u0628\u0631 \u0627\u0633\u0627\u0633 \u06a9\u0644\u0645\u0647 \u062f\u0631 \u0645\u062a\u0646 \u0642\u0631\u0622\u0646";
                          searchMenu.labels[4] = s5;
                          searchMenu.icons[4] = pageImage;

                          searchMenu.refresh();
                          display.setCurrent(searchMenu);
                        }
                        catch (IOException ioe)
                        {
                          ioe.printStackTrace();
                        }
     }
     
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
     public void AfterWarning6()
{
// After this warning a fresh keypad canvas is shown, not the stored nextCanvas.
nextCanvas = new Page04KeypadCanvas(this);
display.setCurrent(nextCanvas);
}
     public void AfterWarning7(){
         // This warning returns to the page that was shown, rebuilding it from currentPage.
         canvasCall(currentPage);
     }

    public void canvasrun(int x) {

        pageImage = Image.createImage(file("/AX2/ghoran2.rse"), 0, file("/AX2/ghoran2.rse").length);
        MenuItemCanvas lg = null;

        // x selects the menu item caption and its drawing position. Any other value leaves lg
        // null.
        if (x == 1) {
           
                     lg = new MenuItemCanvas("\u062f\u0631\u0628\u0627\u0631\u0647 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631", 70, 160, pageImage,this);
        } else if (x == 2) {
             lg = new MenuItemCanvas("\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647", 230, 160, pageImage,this);
        } else if (x == 3) {

                    lg = new MenuItemCanvas("\u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647", 145, 20, pageImage,this);
        } else if (x == 4) {
           lg = new MenuItemCanvas("\u0648\u0631\u0648\u062f \u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647", 140, 70, pageImage,this);
        } else if (x == 5) {
            lg = new MenuItemCanvas("\u062c\u0633\u062a\u062c\u0648", 130, 290, pageImage,this);
        }

        display.setCurrent(lg);

        
    }

    public void Back() {
       canvasCall2(currentPage);
    }



     public String RetSoore(String page,String section){
         String soore = "";

         for (int i = 0; i < 1809; i++)
         {
             String page2 = tLines[i].substring(tLines[i].indexOf('"') + 1, tLines[i].indexOf(';') - 1);
             String _x = tLines[i].substring(tLines[i].indexOf(';') + 2);
             String section2 = _x.substring(0,_x.indexOf('"'));

             // Pages are compared as integers, so padded and unpadded forms both match. For
             // example, "007" matches "7". An empty string is returned if nothing matches.
             if ((Integer.parseInt(page) == Integer.parseInt(page2)) &&
                 (section.equals(section2)))
             {
                 _x = _x.substring(_x.indexOf(';') + 2);
                 soore = _x.substring(0,_x.indexOf('"'));
                 break;
             }
         }

         return soore;
    }

     /**
      * Builds the translation text of the current page and shows it.
      */
     public void settrans()
     {
       String ayeBack = "";
       String pn = currentPage.substring(currentPage.indexOf('/') + 1,currentPage.indexOf('-'));
       String sec = currentPage.substring(currentPage.indexOf('-') + 1, currentPage.indexOf('.'));
       // This loads the translation lines of the page into warningLines and sets lineTotal. The
       // rest of the method mirrors newCanvascall() on those lines.
       fill3(pn);

       String ay = "";
       String sooreName = "";
       for (int i = 0; i < 1809; i++){

                                String page = tLines[i].substring(tLines[i].indexOf('"') + 1, tLines[i].indexOf(';') - 1);
                                String _x = tLines[i].substring(tLines[i].indexOf(';') + 1);
                                String section = _x.substring(1,_x.indexOf(';') - 1);

                                if (Integer.parseInt(page) < 10)
                                {
                                  page = "00" + page;
                                }else if (Integer.parseInt(page) >= 10 && Integer.parseInt(page) < 100){
                                        page = "0" + page;
                                 }

                                if ((page.equals(pn)) && (section.equals(sec)))
                                {
                                  ay = _x.substring(_x.indexOf(';') + 2);
                                  ay = ay.substring(0, ay.indexOf('"'));
                                  break;
                                }
                              }

       String sooreNum = "";
       for (int k = 0; k < 114; k++)
                                  {
                                    sooreNum = ayatLines[k].substring(ayatLines[k].indexOf('"') + 1, ayatLines[k].indexOf(';') - 1);
                                    if (ay.equals(sooreNum))
                                    {
                                      String _x = ayatLines[k].substring(ayatLines[k].indexOf(';') + 2);
                                      sooreName = _x.substring(0,_x.indexOf('"'));
                                      break;
                                    }
                                  }

       String ayeScope = "";
       String ayeStr = "";
       for (int i = 0; i < 1809; i++){

                                String page = tLines[i].substring(tLines[i].indexOf('"') + 1, tLines[i].indexOf(';') - 1);
                                if (Integer.parseInt(page) < 10)
                                {
                                  page = "00" + page;
                                }else if (Integer.parseInt(page) >= 10 && Integer.parseInt(page) < 100){
                                        page = "0" + page;
                                 }

                                String _x = tLines[i].substring(tLines[i].indexOf(';') + 2);
                                String section = _x.substring(0,_x.indexOf('"'));

                                if ((pn.equals(page)) && (sec.equals(section)))
                                {
                                  _x = _x.substring(_x.indexOf(';') + 2);
                                  String scope = _x.substring(_x.indexOf(';') + 2);
                                  ayeScope = scope.substring(0, scope.indexOf('"'));
                                  ayeStr = scope.substring(scope.indexOf(';') + 2, scope.lastIndexOf(';') - 1);
                                  break;
                                }
                              }

      // for these soores the translation file holds extra lines before the page's first aye
      int chk = 0;
      switch (Integer.parseInt(sooreNum))
      {
        case 83: if (pn.equals("587")) {chk = 19;} break;
        case 87: chk = 17; break;
        case 88: chk = 4; break;
        case 92: if (pn.equals("595")) {chk = 15;} break;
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

                                String[] pages = new String[1];
                                String transText = "";
                                int index = 0;
                                for (int i = chk; i < lineTotal; i++)
                                {
                                    try
                                    {
                                        index = i;

                                        String warningStr2 = warningLines[i].substring(0, warningLines[i].indexOf('.'));
                                        if (warningStr2.startsWith("\0")){
                                            warningStr2 = warningStr2.substring(1);
                                        }

                                        if (Integer.parseInt(warningStr2) >= Integer.parseInt(ayeScope) && Integer.parseInt(warningStr2) <= Integer.parseInt(ayeStr))
                                        {
                                            String warningStryyy = warningLines[i].substring(warningLines[i].indexOf('.') + 1);
                                            // Parentheses and dots in the translation text are
                                            // replaced with spaces.
                                            String pn2n = warningStryyy.replace('(', ' ');
                                            String pn2n2 = pn2n.replace(')', ' ');
                                            String pn2n2n = pn2n2.replace('.', ' ');

                                            String warningStr9999 = "\u062a\u0631\u062c\u0645\u0647 \u0622\u06cc\u0647" + warningStr2 + "-" + pn2n2n;
                                            if ((warningStr2.equals("1")) && (!pn.equals("001")))
                                            {
                                                warningStr9999 = "\u0628\u0647 \u0646\u0627\u0645 \u062e\u062f\u0627\u0648\u0646\u062f \u0628\u062e\u0634\u0646\u062f\u0647 \u0645\u0647\u0631\u0628\u0627\u0646\n" + warningStr9999;
                                            }
                                            String warningStryyyy = warningStr9999 + "\n";
                                            transText = transText + warningStryyyy;
                                            if (Integer.parseInt(warningStr2) == Integer.parseInt(ayeStr))
                                                break;
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        if (warningLines[index].length() < 4)
                                        {
                                            transText = transText + "";
                                        }
                                    }
                                }


      String prevPn = pn;
      String prevSec = "";
      String prevText = "";
      // The range is kept before the previous-soore step below overwrites ayeStr, so the reader is
      // labelled with this page's own range.
      String firstAye = ayeScope;
      String lastAye = ayeStr;

      // a page starting a new soore also shows the end of the previous soore
      if (ayeScope.equals("1") && (!pn.equals("001")) && (!pn.equals("002")))
      {
        if (sec.equals("3"))
        {
          prevSec = "2";
        }
        else if (sec.equals("2"))
        {
          prevSec = "1";
        }
        else if (sec.equals("1"))
        {
          int pn3int = Integer.parseInt(pn);
          pn3int--;
          prevPn = String.valueOf(pn3int);
          prevSec = "3";
        }

        for (int j = 0; j < 1809; j++)
        {
            String page = tLines[j].substring(tLines[j].indexOf('"') + 1, tLines[j].indexOf(';') - 1);
            String _x = tLines[j].substring(tLines[j].indexOf(';') + 2);
            String section = _x.substring(0,_x.indexOf('"'));

            if ((prevPn.equals(page)) && (prevSec.equals(section)))
            {
                _x = _x.substring(_x.indexOf(';') + 2);
                String scope = _x.substring(_x.indexOf(';') + 2);
                scope.substring(0, scope.indexOf('"'));
                ayeStr = scope.substring(scope.indexOf(';') + 2, scope.lastIndexOf(';') - 1);
                break;
            }
        }

        int prevSoore = Integer.parseInt(ay);
        prevSoore--;
        String _xs = String.valueOf(prevSoore);
        for (int k = 0; k < 114; k++)
        {
            if (_xs.equals(ayatLines[k].substring(ayatLines[k].indexOf('"') + 1, ayatLines[k].indexOf(';') - 1)))
            {
                ayeBack = ayatLines[k].substring(ayatLines[k].lastIndexOf(';') + 2, ayatLines[k].lastIndexOf('"'));
                break;
            }
        }

        if (Integer.parseInt(ayeStr) < Integer.parseInt(ayeBack))
        {
            int num = Integer.parseInt(ayeStr);
            num++;
            String numB1 = String.valueOf(num);
            String _xk = ayeBack;

            for (int i = 0; i < lineTotal; i++)
                                {
                                    try
                                    {
                                        index = i;

                                        String warningStr2 = warningLines[i].substring(0, warningLines[i].indexOf('.'));
                                        if (warningStr2.startsWith("\0"))
                                        {
                                            warningStr2 = warningStr2.substring(1);
                                        }

                                        if (Integer.parseInt(warningStr2) >= Integer.parseInt(numB1) && Integer.parseInt(warningStr2) <= Integer.parseInt(_xk))
                                        {
                                            String warningStrx2 = warningLines[i].substring(warningLines[i].indexOf('.') + 1);

                                            String pn2n2nxy = warningStrx2.replace('(', ' ');
                                            String pn2n2nx = pn2n2nxy.replace(')', ' ');
                                            String pn2n2nxx = pn2n2nx.replace('.', ' ');

                                            String warningStrx3 = "\u062a\u0631\u062c\u0645\u0647 \u0622\u06cc\u0647" + warningStr2 + "-" + pn2n2nxx;
                                            String warningStrx4 = warningStrx3 + "\n";
                                            prevText = prevText + warningStrx4;
                                            if (Integer.parseInt(warningStr2) == Integer.parseInt(_xk))
                                                break;
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        if (warningLines[index].length() < 4)
                                        {
                                            prevText = prevText + "";
                                        }
                                    }
                                }
        }
      }

                          pages[0] = prevText + transText;
                          PageStore pageStore = new PageStore(pages);
                          // PageLoader must already be set up by the configure() call in
                          // startApp().
                          PageLoader pageLoader = PageLoader.getInstance("/Zar.f");

                          ReaderCanvas readerCanvas = new ReaderCanvas(pageStore,pageLoader,this,firstAye,lastAye,ArabicShaper.shape(sooreName));
                          Display.getDisplay(this).setCurrent(readerCanvas);
     }

     /**
      * previous translation
      */
     public void previousTrans(){

          // These are the same page-boundary jumps as previouspage().
          if (previous(currentPage).compareTo("002-3") == 0) {
                currentPage = "/002-2.gif";


        } else if (previous(currentPage).compareTo("001-3") == 0) {
            currentPage = "/001-1.gif";

        } else if (previous(currentPage).compareTo("000-3") == 0) {
            currentPage = "/001-1.gif";

        } else {
            currentPage = "/" + previous(currentPage) + ".gif";

        }
          settrans();
     }

     public void nextTrans(){

         // These are the same page-boundary jumps as nextpage(). Only the translation view is
         // rebuilt, not the page image.
         if (next(currentPage).compareTo("001-2") == 0) {
              currentPage = "/002-1.gif";


            }else if (next(currentPage).compareTo("002-3") == 0) {
              currentPage = "/003-1.gif";


            } else if (next(currentPage).compareTo("605-1") == 0) {
              currentPage = "/604-3.gif";
        } else {


            currentPage = "/" + next(currentPage) + ".gif";

        }

         settrans();
     }


     public static Image scaleImage(Image image, int newW, int newH) {
      int w = image.getWidth();
      int scrW = image.getWidth();
      int scrH = image.getHeight();
      int[] scrData = new int[scrW * scrH];
      image.getRGB(scrData, 0, w, 0, 0, scrW, scrH);
      int[] dstData = new int[newW * newH];

      for (int y = 0; y < newH; ++y) {
         int index1 = y * newW;
         // This is nearest-neighbour sampling. Destination row y reads source row y*scrH/newH, for
         // example row 10 of a 120-high copy of a 240-high image reads source row 20.
         int index2 = (y * scrH / newH) * w;

         for (int x = 0; x < newW; ++x) {
            // Column x reads source column x*scrW/newW, so halving the width takes every second
            // pixel.
            dstData[index1 + x] = scrData[index2 + x * scrW / newW];
         }
      }

      Image dst = null;
      dst = Image.createRGBImage(dstData, newW, newH, true);
      return dst;
   }

     /**
      * This scales a value designed for a 240-wide screen to the actual width fd. For example, num
      * 120 with fd 480 gives 240.
      */
     public int CastWith(int num, int fd)
    {
       int xx = num * fd;
        int p = xx / 240;
        return p;
    }

    /**
     * This scales a value designed for a 320-high screen to the actual height fd. For example, num
     * 160 with fd 640 gives 320.
     */
    public int CastHeight(int num, int fd)
    {
        int xx = num * fd;
        int p = xx / 320;
        return p;
    }

      public void RMS()throws RecordStoreException
      {
          // The store is created if it is missing. The first save adds record 1 and later saves
          // overwrite record 1, so the store keeps a single address.
          RecordStore rs = RecordStore.openRecordStore("RMS1", true);


                                        String Page = currentPage;
                                        // The bytes use the platform's default encoding and are
                                        // read back by UTF8Decode(). The address is plain ASCII,
                                        // so both sides agree.
                                        byte[] bySle = Page.getBytes();

                                        if (rs.getNumRecords() == 0) {
                                            rs.addRecord(bySle, 0, bySle.length);
                                        } else {
                                            rs.setRecord(1, bySle, 0, bySle.length);
                                        }
                                        rs.closeRecordStore();
      }

      public static String UTF8Decode( byte[] buf, int offset, int dataLength ) {
		// Decodes UTF-8 into 16 bit Java chars; bits of 4 octet sequences
		// that do not fit into a char are lost.
		StringBuffer buffer = new StringBuffer();

        for ( int i = offset,n = offset + dataLength; i < n; i++ ) {
			char codePoint;

			// A byte below 0x80 is ASCII. 110xxxxx starts a two-byte sequence, 1110xxxx a
			// three-byte one and 11110xxx a four-byte one, and i advances over the continuation
			// bytes.
			if ((buf[i] & 0x80) == 0  ) {
				codePoint = (char) buf[i];
			}
			else if ((buf[i] & 0xE0) == 0xC0) {
				// Example: the bytes C3 A9 give ((0x03)<<6)|0x29 = 0xE9.
				codePoint  = (char) (((buf[i++] & 0x1F) << 6) << 0);
				codePoint |= (char) (((buf[i] & 0x3F) << 0)   << 0);
			}
			else if ((buf[i] & 0xF0) == 0xE0) {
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
				// An invalid lead byte, such as a stray continuation byte, decodes as '?' and only
				// one byte is consumed.
				codePoint = '?';
			}

			buffer.append(codePoint);
		}

		return buffer.toString();
	}

public void Search(String x)
{
  try
  {
                  String t = readUnicodeFile("/qu1.rse", "UTF-8");
                  // The whole file is read once just to test for a match. Lines are split and
                  // counted only when it contains the term.
                  int aap = t.indexOf(x);
                  if (aap != -1)
                  {
                    fill4();
                    String sooreName="";
                    int q=0;
                    int rs=0;
                    // The first pass only counts matches, so quResults can be sized exactly before
                    // the second pass fills it.
                    for (int ww=0;ww<quLines.length;ww++)
               {
                String qt =  quLines[ww].substring(quLines[ww].indexOf('"') + 1);
                String qt1 =qt.substring(0,qt.indexOf('"'));//aye text
                aap = qt1.indexOf(x);
               if (aap != -1)
               {
                   q++;
               }

               }
                    count1 = q;

                    quResults = new String[q];
                    for (int ww=0;ww<quLines.length;ww++)
               {
                String qt =  quLines[ww].substring(quLines[ww].indexOf('"') + 1);
                String qt1 =qt.substring(0,qt.indexOf('"'));//aye text
                aap = qt1.indexOf(x);
               if (aap != -1)
               {
                    qt =  quLines[ww].substring(quLines[ww].indexOf(';') + 2);
                    String soore = qt.substring(0,qt.indexOf('"'));//soore number
                    qt =  qt.substring(qt.indexOf(';') + 2);
                    String aye = qt.substring(0,qt.indexOf('"'));//aye number

                for(int sw = 0; sw < 114; sw ++)
                {
                 qt =  ayatLines[sw].substring(ayatLines[sw].indexOf('"') + 1);
                 qt1 =qt.substring(0,qt.indexOf('"'));//soore number
            // rs is incremented once per match whose soore number is found in ayatLines. It serves
            // as the 1-based slot in quResults, so an unmatched soore number would shift the
            // slots.
            if( qt1.equals(soore))
                { rs++;
                qt =  ayatLines[sw].substring(ayatLines[sw].indexOf(';') + 2);
                sooreName = qt.substring(0,qt.indexOf('"'));//soore's name
           break;
                }
                }
                    String ss = "\u0633\u0648\u0631\u0647 " + sooreName + "   \u0622\u06cc\u0647   ";
                    // The key stores the soore and aye after '*' as "soore-aye". CommandAction()
                    // splits it on '*' and '-' to open that aye.
                    quResults[rs-1] = ss + aye + "*" + soore + "-" + aye;
               }

               }

                  }
  }catch(IOException ioe){ioe.printStackTrace();}

}

public void Search2(String x)
{
  try
  {
                  String t = readUnicodeFile("/qu2.rse", "UTF-8");
                  int aap = t.indexOf(x);
                  // The later search files are scanned only while the earlier results total fewer
                  // than 30.
                  if ((aap != -1)&&(count1<30))
                  {
                    fill5();
                    String sooreName="";
                    int q=0;
                    int rs=0;
                    for (int ww=0;ww<quLines.length;ww++)
               {
                String qt =  quLines[ww].substring(quLines[ww].indexOf('"') + 1);
                String qt1 =qt.substring(0,qt.indexOf('"'));//aye text
                aap = qt1.indexOf(x);
               if (aap != -1)
               {
                   q++;
               }

               }
                    count2 = q;

                    qu2Results = new String[q];
                    for (int ww=0;ww<quLines.length;ww++)
               {
                String qt =  quLines[ww].substring(quLines[ww].indexOf('"') + 1);
                String qt1 =qt.substring(0,qt.indexOf('"'));//aye text
                aap = qt1.indexOf(x);
               if (aap != -1)
               {
                    qt =  quLines[ww].substring(quLines[ww].indexOf(';') + 2);
                    String soore = qt.substring(0,qt.indexOf('"'));//soore number
                    qt =  qt.substring(qt.indexOf(';') + 2);
                    String aye = qt.substring(0,qt.indexOf('"'));//aye number

                for(int sw = 0; sw < 114; sw ++)
                {
                 qt =  ayatLines[sw].substring(ayatLines[sw].indexOf('"') + 1);
                 qt1 =qt.substring(0,qt.indexOf('"'));//soore number
            if( qt1.equals(soore))
                { rs++;
                qt =  ayatLines[sw].substring(ayatLines[sw].indexOf(';') + 2);
                sooreName = qt.substring(0,qt.indexOf('"'));//soore's name
            break;
                }
                }
                  String ss = "\u0633\u0648\u0631\u0647 " + sooreName + "   \u0622\u06cc\u0647   ";
                    qu2Results[rs-1] = ss + aye + "*" + soore + "-" + aye;
               }
               
               }

                  }
  }catch(IOException ioe){ioe.printStackTrace();}

}

public void Search3(String x)
{
  try
  {
                  String t = readUnicodeFile("/qu3.rse", "UTF-8");
                  int aap = t.indexOf(x);
                  if ((aap != -1)&&((count1+count2)<30))
                  {
                    fill6();
                    String sooreName="";
                    int q=0;
                    int rs=0;
                    for (int ww=0;ww<quLines.length;ww++)
               {
                String qt =  quLines[ww].substring(quLines[ww].indexOf('"') + 1);
                String qt1 =qt.substring(0,qt.indexOf('"'));//aye text
                aap = qt1.indexOf(x);
               if (aap != -1)
               {
                   q++;
               }

               }
                    count3 = q;

                    qu3Results = new String[q];
                    for (int ww=0;ww<quLines.length;ww++)
               {
                String qt =  quLines[ww].substring(quLines[ww].indexOf('"') + 1);
                String qt1 =qt.substring(0,qt.indexOf('"'));//aye text
                aap = qt1.indexOf(x);
               if (aap != -1)
               {
                    qt =  quLines[ww].substring(quLines[ww].indexOf(';') + 2);
                    String soore = qt.substring(0,qt.indexOf('"'));//soore number
                    qt =  qt.substring(qt.indexOf(';') + 2);
                    String aye = qt.substring(0,qt.indexOf('"'));//aye number

                for(int sw = 0; sw < 114; sw ++)
                {
                 qt =  ayatLines[sw].substring(ayatLines[sw].indexOf('"') + 1);
                 qt1 =qt.substring(0,qt.indexOf('"'));//soore number
            if( qt1.equals(soore))
                { rs++;
                qt =  ayatLines[sw].substring(ayatLines[sw].indexOf(';') + 2);
                sooreName = qt.substring(0,qt.indexOf('"'));//soore's name
            break;
                }
                }
                  String ss = "\u0633\u0648\u0631\u0647 " + sooreName + "   \u0622\u06cc\u0647   ";
                    qu3Results[rs-1] = ss + aye + "*" + soore + "-" + aye;
               }

               }

                  }
  }catch(IOException ioe){ioe.printStackTrace();}

}

public void Search4(String x)
{
  try
  {
                  String t = readUnicodeFile("/qu4.rse", "UTF-8");
                  int aap = t.indexOf(x);
                  if ((aap != -1)&&((count1+count2+count3)<30))
                  {
                    fill7();
                    String sooreName="";
                    int q=0;
                    int rs=0;
                    for (int ww=0;ww<quLines.length;ww++)
               {
                String qt =  quLines[ww].substring(quLines[ww].indexOf('"') + 1);
                String qt1 =qt.substring(0,qt.indexOf('"'));//aye text
                aap = qt1.indexOf(x);
               if (aap != -1)
               {
                   q++;
               }

               }
                    count4 = q;

                    qu4Results = new String[q];
                    for (int ww=0;ww<quLines.length;ww++)
               {
                String qt =  quLines[ww].substring(quLines[ww].indexOf('"') + 1);
                String qt1 =qt.substring(0,qt.indexOf('"'));//aye text
                aap = qt1.indexOf(x);
               if (aap != -1)
               {
                    qt =  quLines[ww].substring(quLines[ww].indexOf(';') + 2);
                    String soore = qt.substring(0,qt.indexOf('"'));//soore number
                    qt =  qt.substring(qt.indexOf(';') + 2);
                    String aye = qt.substring(0,qt.indexOf('"'));//aye number
                for(int sw = 0; sw < 114; sw ++)
                {
                 qt =  ayatLines[sw].substring(ayatLines[sw].indexOf('"') + 1);
                 qt1 =qt.substring(0,qt.indexOf('"'));//soore number
            if( qt1.equals(soore))
                { rs++;
                qt =  ayatLines[sw].substring(ayatLines[sw].indexOf(';') + 2);
                sooreName = qt.substring(0,qt.indexOf('"'));//soore's name
            break;
                }
                }
                  String ss = "\u0633\u0648\u0631\u0647 " + sooreName + "   \u0622\u06cc\u0647   ";
                    qu4Results[rs-1] = ss + aye + "*" + soore + "-" + aye;
               }

               }

                  }
  }catch(IOException ioe){ioe.printStackTrace();}

}

/**
 * Returns the soore number and aye range of the current page as soore*from-to.
 */
public String RetInfo(){
    String page = currentPage.substring(currentPage.indexOf('/') + 1,currentPage.indexOf('-'));
    String sec = currentPage.substring(currentPage.indexOf('-') + 1, currentPage.indexOf('.'));
    String ayeTo = "", ayeFrom = "", sooreNum = "";
                                for (int i = 0; i < 1809; i++)
                                {
                                  String page1 = tLines[i].substring(tLines[i].indexOf('"') + 1, tLines[i].indexOf(';') - 1);
                                  String _x = tLines[i].substring(tLines[i].indexOf(';') + 2);
                                  String section = _x.substring(0, _x.indexOf('"'));

                                  // Page and section are compared as integers. When no entry
                                  // matches, the result is "*-" with empty fields.
                                  if ((Integer.parseInt(page) == Integer.parseInt(page1)) &&
                                      (Integer.parseInt(sec) == Integer.parseInt(section)))
                                  {
                                    _x = _x.substring(_x.indexOf(';') + 2);
                                    sooreNum = _x.substring(0, _x.indexOf('"'));
                                    _x = _x.substring(_x.indexOf(';') + 2);
                                    ayeFrom = _x.substring(0, _x.indexOf('"'));
                                    ayeTo = _x.substring(_x.indexOf(';') + 2, _x.lastIndexOf(';') - 1);

                            break;
                                  }
                                }
    // For example, soore 2 with ayes 6 to 16 gives "2*6-16".
    String str = sooreNum + "*" + ayeFrom + "-" + ayeTo;
    return str;
    }


public void sooreName(String str){

    String soorenum="";
     for (int sw = 0; sw < 114; sw ++)
            {

                                      String str2 = ayatLines[sw].substring(ayatLines[sw].indexOf(';') + 2);
                                      String _2str = str2.substring(0,str2.indexOf('"'));
            // Names are matched by substring, and the first soore whose name contains str wins.
            // When none matches, warning6() is shown.
            if (_2str.indexOf(str) != -1)
            {
                str2 = ayatLines[sw].substring(ayatLines[sw].indexOf('"') + 1);
                soorenum = str2.substring(0,str2.indexOf('"'));
                break;
            }
            }
     if(soorenum.equals("")){warning6();}else{soorenom(Integer.parseInt(soorenum));}
    }



}
