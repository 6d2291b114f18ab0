/*
 * Drives the text edition through Phone, one test per job in the order of the job numbers,
 * checking reading, page turns, translation, saving and every search against the data MakeData
 * generates. All tests share one MIDlet and its in-memory record store, so NAME_ASCENDING order
 * matters: job15 ends the MIDlet and must run last, and job05 expects nothing saved by the tests
 * before it. Each test starts from the main menu; helpers read private fields of the screens by
 * reflection.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import org.microemu.MIDletBridge;

/** The jobs of shared/jobs.md in the text edition, in job order: job 15 ends the MIDlet. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TextEditionTest {

    /**
     * The heading line the reader shows before a soore's first aye; ayat() reports it as 0.
     */
    static final String HEADING = "\u0628\u0633\u0645 \u0627\u0644\u0644\u0647 \u0627\u0644\u0631\u062d\u0645\u0646 \u0627\u0644\u0631\u062d\u064a\u0645";

    Midlet midlet;

    @Before
    public void mainMenu() throws Exception {
        midlet = Phone.start();
        if (!(Phone.current() instanceof MainMenuCanvas)) Phone.home();
    }

    static String[] lines(ReaderCanvas2 page) throws Exception {
        // pageText is private, so it is read by reflection; each displayed line becomes one array
        // entry.
        return ((String) Phone.field(page, "pageText")).split("\n");
    }

    static void assertSection(String page, String section, ReaderCanvas2 screen) {
        assertEquals(page + "-" + section, screen.pageNumber + "-" + screen.section);
    }

    /** The aye numbers that end the page's lines, the heading as 0. */
    static String ayat(ReaderCanvas2 page) throws Exception {
        String[] lines = lines(page);
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            String l = lines[i];
            // Each aye line ends with its number in parentheses, so the text between the last '('
            // and the final char is kept, e.g. "... (12)" gives 12.
            b.append(l.equals(HEADING) ? "0" : l.substring(l.lastIndexOf('(') + 1, l.length() - 1)).append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void job01StartShowsTheMainMenuOfTheTextEdition() throws Exception {
        // 2 marks the text edition's start; the full edition expects 1.
        assertEquals(2, midlet.startState);
        assertTrue(Phone.current() instanceof MainMenuCanvas);
        // the platform pauses the MIDlet and resumes it: the main menu stays
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        Thread.sleep(500);
        assertTrue(Phone.current() instanceof MainMenuCanvas);
    }

    @Test
    public void job02EnterOpensPageOneAsText() throws Exception {
        // a second FIRE while the menu starts the first is ignored
        Phone.display().keyPressed(((Canvas) Phone.current()).getKeyCode(Canvas.FIRE));
        Phone.action(Canvas.FIRE);
        Phone.await(MenuItemCanvas.class);
        ReaderCanvas2 page = (ReaderCanvas2) Phone.await(ReaderCanvas2.class);
        assertSection("001", "1", page);
        // Page 1 holds only 1:1-7 and has no heading line, so no 0 appears.
        assertEquals("1 2 3 4 5 6 7", ayat(page));
        assertTrue(lines(page)[0].indexOf("\u0641\u0627\u062a\u062d\u0647") >= 0);
        Phone.action(Canvas.LEFT);
        assertSection("002", "1", (ReaderCanvas2) Phone.await(ReaderCanvas2.class));
    }

    @Test
    public void job02BracketsInRightToLeftTextAreMirrored() {
        BidiTokenizer text = new BidiTokenizer();
        text.setText("\u0628 (\u0628) \u0628?", 1);
        assertEquals("\u0628 )\u0628( \u0628\u061f", new String(text.nextToken().chars));
    }

    @Test
    public void job03TurnPagesAtTheEdges() throws Exception {
        Phone.action(Canvas.FIRE);
        ReaderCanvas2 page = (ReaderCanvas2) Phone.await(ReaderCanvas2.class);
        // RIGHT at 001-1 stays put, since there is no earlier page.
        Phone.action(Canvas.RIGHT);
        assertSection("001", "1", (ReaderCanvas2) Phone.await(ReaderCanvas2.class));
        Phone.action(Canvas.LEFT);
        assertSection("002", "1", (ReaderCanvas2) Phone.await(ReaderCanvas2.class));
        Phone.action(Canvas.LEFT);
        assertSection("002", "2", (ReaderCanvas2) Phone.await(ReaderCanvas2.class));
        Phone.action(Canvas.LEFT);
        // Page 2 has only two sections, so LEFT from 002-2 goes straight to 003-1.
        assertSection("003", "1", (ReaderCanvas2) Phone.await(ReaderCanvas2.class));
        Phone.action(Canvas.RIGHT);
        assertSection("002", "2", (ReaderCanvas2) Phone.await(ReaderCanvas2.class));
        Phone.home();
        Phone.page(604, ReaderCanvas2.class);
        Phone.action(Canvas.LEFT);
        Phone.await(ReaderCanvas2.class);
        Phone.action(Canvas.LEFT);
        // Two LEFTs from 604-1 reach 604-3, and a third LEFT stays there.
        assertSection("604", "3", (ReaderCanvas2) Phone.await(ReaderCanvas2.class));
        Phone.action(Canvas.LEFT);
        assertSection("604", "3", (ReaderCanvas2) Phone.await(ReaderCanvas2.class));
    }

    @Test
    public void job03SectionAfterAShortSooreShowsItsLeftoverAyatFirst() throws Exception {
        // 592-1: 87:16-19, the heading, 88:1-8; 599-1: 98:8, the heading, 99:1-8
        assertEquals("16 17 18 19 0 1 2 3 4 5 6 7 8", ayat((ReaderCanvas2) Phone.page(592, ReaderCanvas2.class)));
        Phone.home();
        assertEquals("8 0 1 2 3 4 5 6 7 8", ayat((ReaderCanvas2) Phone.page(599, ReaderCanvas2.class)));
        Phone.home();
        Phone.page(596, ReaderCanvas2.class);
        // 596-2 starts soore 93 after the seven lines of 92 that the page file holds first
        Phone.action(Canvas.LEFT);
        // Page 596's file holds 92:15-21, 93:1-11 and 94:1-8, and section 2 is 93:1-11: a heading,
        // then ayat 1 to 11.
        assertEquals("0 1 2 3 4 5 6 7 8 9 10 11", ayat((ReaderCanvas2) Phone.await(ReaderCanvas2.class)));
        // a page with no leftover: 587-3 opens soore 83 after all of 82
        Phone.home();
        Phone.page(587, ReaderCanvas2.class);
        Phone.action(Canvas.LEFT);
        Phone.await(ReaderCanvas2.class);
        Phone.action(Canvas.LEFT);
        // Page 587's file is 82:1-19 then 83:1-6, and section 3 is 83:1-6, so it opens on the
        // heading.
        assertEquals("0 1 2 3 4 5 6", ayat((ReaderCanvas2) Phone.await(ReaderCanvas2.class)));
    }

    @Test
    public void job03PageArithmetic() {
        // The arithmetic does not clamp: 604-3 gives 605-1 and 001-1 gives 000-3, so the stops at
        // pages 1 and 604 checked in job03 are not made here. A page crosses to the next after
        // section 3, e.g. 099-3 to 100-1.
        assertEquals("001-2", midlet.next("/001-1.gif"));
        assertEquals("013-1", midlet.next("/012-3.gif"));
        assertEquals("100-1", midlet.next("/099-3.gif"));
        assertEquals("605-1", midlet.next("/604-3.gif"));
        assertEquals("000-3", midlet.previous("/001-1.gif"));
        assertEquals("099-3", midlet.previous("/100-1.gif"));
        assertEquals("002-1", midlet.previous("/002-2.gif"));
    }

    @Test
    public void job04Translation() throws Exception {
        Phone.action(Canvas.FIRE);
        Phone.await(ReaderCanvas2.class);
        // FIRE on a page opens the translation of its section: 1:1-7 shown under the shaped soore
        // name.
        Phone.action(Canvas.FIRE);
        ReaderCanvas trans = (ReaderCanvas) Phone.await(ReaderCanvas.class);
        assertEquals("1", Phone.field(trans, "firstAye"));
        assertEquals("7", Phone.field(trans, "lastAye"));
        assertEquals(ArabicShaper.shape("\u0641\u0627\u062a\u062d\u0647"), Phone.field(trans, "sooreName"));
        String[] lines = ((PageStore) Phone.field(trans, "store")).pageText(0).split("\n");
        assertEquals(7, lines.length);
        // The seventh line starts with a fixed label followed by the aye number 7 and a dash.
        assertTrue(lines[6].startsWith("\u062a\u0631\u062c\u0645\u0647 \u0622\u06cc\u06477-"));
        // LEFT moves to the next section, 2:1-3, and RIGHT back to 1:1-7; FIRE returns to the
        // reader at 001-1.
        Phone.action(Canvas.LEFT);
        trans = (ReaderCanvas) Phone.await(ReaderCanvas.class);
        assertEquals("1", Phone.field(trans, "firstAye"));
        assertEquals("3", Phone.field(trans, "lastAye"));
        Phone.action(Canvas.RIGHT);
        trans = (ReaderCanvas) Phone.await(ReaderCanvas.class);
        assertEquals("7", Phone.field(trans, "lastAye"));
        Phone.action(Canvas.FIRE);
        assertSection("001", "1", (ReaderCanvas2) Phone.await(ReaderCanvas2.class));
    }

    @Test
    public void job05LeaveAPageSavesIt_job07LastPageRead() throws Exception {
        // nothing saved yet: the first item stays on the search menu
        Phone.search(1);
        Thread.sleep(500);
        assertSame(midlet.searchMenu, Phone.current());
        Phone.home();
        Phone.page(45, ReaderCanvas2.class);
        Phone.action(Canvas.LEFT);
        Phone.await(ReaderCanvas2.class);
        // The -6 key leaves 045-2 for the main menu and saves it, so search item 1 reopens 045-2.
        Phone.key(-6);
        Phone.await(MainMenuCanvas.class);
        Phone.search(1);
        assertSection("045", "2", (ReaderCanvas2) Phone.await(ReaderCanvas2.class));
        Phone.action(Canvas.LEFT);
        Phone.await(ReaderCanvas2.class);
        // The -7 key leaves 045-3 for the search menu, and the following FIRE on item 1 opens
        // 045-3, so this way out saves as well.
        Phone.key(-7);
        assertSame(midlet.searchMenu, Phone.await(ItemList.class));
        Phone.action(Canvas.FIRE);
        assertSection("045", "3", (ReaderCanvas2) Phone.await(ReaderCanvas2.class));
    }

    @Test
    public void job06SearchMenu() throws Exception {
        Phone.action(Canvas.DOWN);
        ItemList menu = (ItemList) Phone.await(ItemList.class);
        assertEquals(5, menu.labels.length);
        Phone.action(Canvas.UP);
        // Selection wraps in both directions: UP from item 1 lands on 5, and DOWN from 5 returns
        // to 1.
        assertEquals(new Integer(5), Phone.field(menu, "selectedItem"));
        Phone.action(Canvas.DOWN);
        assertEquals(new Integer(1), Phone.field(menu, "selectedItem"));
        Phone.key(-6);
        Phone.await(MainMenuCanvas.class);
    }

    @Test
    public void job08SooreAndAye() throws Exception {
        Phone.search(2);
        Phone.await(SurahSelectCanvas.class);
        Phone.digits("115");
        Phone.action(Canvas.FIRE);
        // Soore 115 and soore 0 both give warning 4; -6 returns to the same input, and -7 starts
        // the next number.
        assertEquals(4, ((WarningScreen) Phone.await(WarningScreen.class)).warningId);
        Phone.key(-6);
        Phone.await(SurahSelectCanvas.class);
        Phone.key(-7);
        Phone.digits("0");
        Phone.action(Canvas.FIRE);
        assertEquals(4, ((WarningScreen) Phone.await(WarningScreen.class)).warningId);
        Phone.key(-6);
        Phone.await(SurahSelectCanvas.class);
        Phone.key(-7);
        Phone.digits("12");
        Phone.action(Canvas.FIRE);
        QuranCanvas aye = (QuranCanvas) Phone.await(QuranCanvas.class);
        assertEquals("یوسف", aye.sooreName);
        // The name and the 111 ayat of soore 12 come from m.rse.
        assertEquals(111, aye.ayeCount);
        Phone.action(Canvas.FIRE);
        Phone.digits("112");
        Phone.action(Canvas.FIRE);
        // 112 is beyond soore 12's 111 ayat, so warning 1 appears, and -6 returns to the very same
        // aye screen.
        assertEquals(1, ((WarningScreen) Phone.await(WarningScreen.class)).warningId);
        Phone.key(-6);
        assertSame(aye, Phone.await(QuranCanvas.class));
        Phone.key(-7);
        Phone.digits("50");
        Phone.action(Canvas.FIRE);
        ReaderCanvas2 page = (ReaderCanvas2) Phone.await(ReaderCanvas2.class);
        // sectionInfo is split on * and -, giving the soore, then the first and last aye of the
        // opened section, which must enclose aye 50.
        String[] info = midlet.sectionInfo().split("[*-]");
        assertEquals("12", info[0]);
        assertTrue(Integer.parseInt(info[1]) <= 50 && 50 <= Integer.parseInt(info[2]));
        assertTrue(ayat(page).indexOf("50") >= 0);
    }

    @Test
    public void job08AyeBeyondItsSectionsOpensTheNextSoore() throws Exception {
        // 87:17 stands on 592-1 as a leftover line, under soore 88's section
        Phone.search(2);
        Phone.await(SurahSelectCanvas.class);
        Phone.digits("87");
        Phone.action(Canvas.FIRE);
        Phone.await(QuranCanvas.class);
        Phone.digits("17");
        Phone.action(Canvas.FIRE);
        assertSection("592", "1", (ReaderCanvas2) Phone.await(ReaderCanvas2.class));
    }

    /** From a soore's aye screen: back to the soore-number screen, the soore list, the name input. */
    static void nameInput() throws Exception {
        // -6 goes back to the soore-number screen, UP to the soore list, and -7 to the name input.
        Phone.key(-6);
        Phone.await(SurahSelectCanvas.class);
        Phone.action(Canvas.UP);
        Phone.await(ItemList.class);
        Phone.key(-7);
        Phone.await(Page04KeypadCanvas.class);
    }

    @Test
    public void job09SooreListAndSooreByName() throws Exception {
        Phone.search(2);
        Phone.await(SurahSelectCanvas.class);
        Phone.action(Canvas.DOWN);
        ItemList list = (ItemList) Phone.await(ItemList.class);
        assertEquals(114, list.labels.length);
        // Eleven DOWNs from item 1 select item 12.
        for (int i = 1; i < 12; i++) Phone.action(Canvas.DOWN);
        Phone.action(Canvas.FIRE);
        assertEquals("12", ((QuranCanvas) Phone.await(QuranCanvas.class)).soore);
        // a tap on the top row of the list scrolled to 12 opens soore 6
        Phone.key(-6);
        Phone.await(SurahSelectCanvas.class);
        Phone.action(Canvas.DOWN);
        list = (ItemList) Phone.await(ItemList.class);
        for (int i = 1; i < 12; i++) Phone.action(Canvas.DOWN);
        Phone.tap(list.getWidth() / 2, list.getHeight() * 71 / 320);
        assertEquals("6", ((QuranCanvas) Phone.await(QuranCanvas.class)).soore);
        nameInput();
        // The prefix of soore 99's name matches it. Letters from one key group typed back to back
        // are separated by a pause inside letters().
        Phone.letters("زلز");
        Phone.action(Canvas.FIRE);
        assertEquals("99", ((QuranCanvas) Phone.await(QuranCanvas.class)).soore);
        nameInput();
        Phone.letters("ثثث");
        Phone.action(Canvas.FIRE);
        // No soore name matches, so warning 6 appears, and -6 returns to the name input with its
        // text cleared.
        assertEquals(6, ((WarningScreen) Phone.await(WarningScreen.class)).warningId);
        Phone.key(-6);
        assertEquals("", ((Page04KeypadCanvas) Phone.await(Page04KeypadCanvas.class)).state.text);
    }

    @Test
    public void job10PageNumber() throws Exception {
        assertSection("123", "1", (ReaderCanvas2) Phone.page(123, ReaderCanvas2.class));
        Phone.home();
        Phone.search(3);
        HelpScreen input = (HelpScreen) Phone.await(HelpScreen.class);
        Phone.action(Canvas.FIRE);
        Phone.digits("605");
        Phone.action(Canvas.FIRE);
        // 605 and 0 are both outside 1-604 and give warning 2; -6 returns to the same input
        // instance.
        assertEquals(2, ((WarningScreen) Phone.await(WarningScreen.class)).warningId);
        Phone.key(-6);
        assertSame(input, Phone.await(HelpScreen.class));
        // page 0, and a page typed with a leading zero
        Phone.key(-7);
        Phone.digits("0");
        Phone.action(Canvas.FIRE);
        assertEquals(2, ((WarningScreen) Phone.await(WarningScreen.class)).warningId);
        Phone.key(-6);
        Phone.await(HelpScreen.class);
        Phone.key(-7);
        Phone.digits("07");
        Phone.action(Canvas.FIRE);
        // A leading zero is accepted: "07" opens page 7.
        assertSection("007", "1", (ReaderCanvas2) Phone.await(ReaderCanvas2.class));
    }

    @Test
    public void job11Part() throws Exception {
        // Each pair is a part number and the page its section 1 is expected on.
        String[][] cases = {{"3", "042"}, {"1", "001"}};
        for (int i = 0; i < cases.length; i++) {
            Phone.home();
            Phone.search(4);
            Phone.await(QuranScreen.class);
            Phone.digits(cases[i][0]);
            Phone.action(Canvas.FIRE);
            assertSection(cases[i][1], "1", (ReaderCanvas2) Phone.await(ReaderCanvas2.class));
        }
        Phone.home();
        Phone.search(4);
        Phone.await(QuranScreen.class);
        Phone.action(Canvas.FIRE);
        Phone.digits("31");
        Phone.action(Canvas.FIRE);
        // Part 31 is refused with warning 3.
        assertEquals(3, ((WarningScreen) Phone.await(WarningScreen.class)).warningId);
    }

    static void assertAllOf(String soore, int count, ItemList results) {
        assertEquals(count, results.labels.length);
        for (int i = 0; i < count; i++) {
            // Result i must name the soore and end with aye i + 1, so the list runs in aye order
            // with one entry per aye.
            assertTrue(results.labels[i], results.labels[i].startsWith("سوره " + soore + " "));
            assertTrue(results.labels[i], results.labels[i].endsWith(" " + (i + 1)));
        }
    }

    @Test
    public void job12WordSearch() throws Exception {
        ItemList results = Phone.wordSearch("یوسف");
        assertAllOf("یوسف", 111, results);
        // DOWN selects the second result, aye 12:2, and the opened page must be in soore 12 and
        // show a 2; -6 returns to the same list.
        Phone.action(Canvas.DOWN);
        Phone.action(Canvas.FIRE);
        ReaderCanvas2 page = (ReaderCanvas2) Phone.await(ReaderCanvas2.class);
        assertEquals("12", midlet.sectionInfo().substring(0, 2));
        assertTrue(ayat(page).indexOf("2") >= 0);
        Phone.key(-6);
        assertSame(results, Phone.await(ItemList.class));
        // a second search lists only its own results
        Phone.home();
        assertAllOf("فاتحه", 7, Phone.wordSearch("فاتحه"));
        Phone.home();
        // Repeating a search gives exactly 111 results again, so results from one search do not
        // carry into the next.
        assertAllOf("یوسف", 111, Phone.wordSearch("یوسف"));
        // a list of three: a tap on the empty seventh row selects nothing
        Phone.home();
        results = Phone.wordSearch("کوثر");
        // The tap lands on the seventh row, and soore 108 has only three results, so the selection
        // stays on the first result. FIRE then opens 108:1, which LAST_PAGES places on page 602
        // section 3.
        Phone.tap(results.getWidth() / 2, results.getHeight() * 260 / 320);
        Phone.action(Canvas.FIRE);
        assertSection("602", "3", (ReaderCanvas2) Phone.await(ReaderCanvas2.class));
        // an empty word
        Phone.home();
        Phone.search(5);
        Page02KeypadCanvas input = (Page02KeypadCanvas) Phone.await(Page02KeypadCanvas.class);
        Phone.action(Canvas.FIRE);
        // Confirming an empty word gives warning 5, and -6 returns to the same input.
        assertEquals(5, ((WarningScreen) Phone.await(WarningScreen.class)).warningId);
        Phone.key(-6);
        assertSame(input, Phone.await(Page02KeypadCanvas.class));
    }

    @Test
    public void job13About() throws Exception {
        Phone.action(Canvas.LEFT);
        Phone.await(MenuItemCanvas.class);
        QuranPageCanvas about = (QuranPageCanvas) Phone.await(QuranPageCanvas.class);
        // The word is in A.rse's about text, which is the text edition's.
        assertTrue(about.pageText, about.pageText.indexOf("برنامه") >= 0);
        Phone.key(-6);
        Phone.await(MainMenuCanvas.class);
    }

    @Test
    public void job14Help() throws Exception {
        Phone.action(Canvas.RIGHT);
        Phone.await(MenuItemCanvas.class);
        QuranPageCanvas help = (QuranPageCanvas) Phone.await(QuranPageCanvas.class);
        // pageKind is a String field, here "2" for the help page.
        assertEquals("2", Phone.field(help, "pageKind"));
        // the help text is read when the screen is painted
        Thread.sleep(500);
        // The word comes from the help text that MakeData writes into A.rse.
        assertTrue(help.pageText, help.pageText.indexOf("\u0648\u0631\u0642") >= 0);
    }

    @Test
    public void job15ExitSavesThePageAndEndsTheMidlet() throws Exception {
        ReaderCanvas2 page = (ReaderCanvas2) Phone.page(77, ReaderCanvas2.class);
        // the touch zone of the page's top left opens the page-number input without saving
        Phone.tap(2, 2);
        Phone.await(HelpScreen.class);
        Phone.home();
        Phone.action(Canvas.UP);
        Phone.await(MenuItemCanvas.class);
        Phone.await(ReaderScreen.class);
        // From the exit screen, -6 ends the MIDlet, so the bridge's current MIDlet is no longer
        // this one.
        Phone.key(-6);
        Thread.sleep(500);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
        byte[] saved = RecordStore.openRecordStore("RMS1", false).getRecord(1);
        // Record 1 of RMS1 keeps the last page as a path, "/077-1.gif", the same form that next
        // and previous take.
        assertEquals("/077-1.gif", new String(saved));
    }
}
