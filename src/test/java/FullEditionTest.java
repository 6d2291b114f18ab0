/*
 * Drives the full edition through Phone and checks its page images, page turns, saving, word
 * search, about text and recitation against the data MakeData generates. Every test shares the one
 * MIDlet that Phone.start launches, so NAME_ASCENDING fixes the order: job01 sees the fresh start,
 * and each later test runs on whatever state the earlier ones left. Each test begins from the main
 * menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The jobs of shared/jobs.md in the full edition: page images and recitation. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FullEditionTest {

    Midlet midlet;

    @Before
    public void mainMenu() throws Exception {
        midlet = Phone.start();
        // An earlier test may leave another screen showing; home brings back the menu, so every
        // test starts from the same place.
        if (!(Phone.current() instanceof MainMenuCanvas)) Phone.home();
    }

    static void assertSection(String page, String section, PageCanvas screen) {
        assertEquals(page + "-" + section, screen.pageNumber + "-" + screen.section);
    }

    @Test
    public void job01StartShowsTheMainMenuOfTheFullEdition() throws Exception {
        // 1 marks this edition's start; the text edition expects 2.
        assertEquals(1, midlet.startState);
        assertTrue(Phone.current() instanceof MainMenuCanvas);
    }

    @Test
    public void job02EnterAndJob03TurnPageImages() throws Exception {
        Phone.action(Canvas.FIRE);
        // FIRE shows a MenuItemCanvas before the page, and awaiting both keeps Phone.before in
        // step with the screens.
        Phone.await(MenuItemCanvas.class);
        PageCanvas page = (PageCanvas) Phone.await(PageCanvas.class);
        assertSection("001", "1", page);
        assertTrue(page.pageImage.getWidth() > 0);
        Phone.action(Canvas.LEFT);
        assertSection("002", "1", (PageCanvas) Phone.await(PageCanvas.class));
        Phone.action(Canvas.RIGHT);
        assertSection("001", "1", (PageCanvas) Phone.await(PageCanvas.class));
    }

    @Test
    public void job05LeaveAPageSavesIt() throws Exception {
        // Page 45 opens at section 1, and LEFT moves it to 045-2. Leaving with UP saves that
        // section, so search item 1 reopens 045-2.
        Phone.page(45, PageCanvas.class);
        Phone.action(Canvas.LEFT);
        Phone.await(PageCanvas.class);
        Phone.action(Canvas.UP);
        Phone.await(MainMenuCanvas.class);
        Phone.search(1);
        assertSection("045", "2", (PageCanvas) Phone.await(PageCanvas.class));
        Phone.action(Canvas.DOWN);
        assertSame(midlet.searchMenu, Phone.await(ItemList.class));
    }

    @Test
    public void job12WordSearchResultOpensItsPageAndUpReturns() throws Exception {
        ItemList results = Phone.wordSearch("\u0641\u0627\u062a\u062d\u0647");
        // Each generated aye text holds its soore's plain name, so soore 1's name matches its 7
        // ayat.
        assertEquals(7, results.labels.length);
        Phone.action(Canvas.FIRE);
        assertSection("001", "1", (PageCanvas) Phone.await(PageCanvas.class));
        Phone.action(Canvas.UP);
        assertSame(results, Phone.await(ItemList.class));
    }

    @Test
    public void job13AboutIsTheRecitationEditions() throws Exception {
        Phone.action(Canvas.LEFT);
        QuranPageCanvas about = (QuranPageCanvas) Phone.await(QuranPageCanvas.class);
        // Of A.rse, A1.rse and A2.rse, only A2.rse contains this word, so it identifies the
        // recitation edition's about text.
        assertTrue(about.pageText, about.pageText.indexOf("\u062a\u0644\u0627\u0648\u062a") >= 0);
    }

    /** The file names that the recitation plays, as they come, until it has none left. */
    static Vector played(Vector names, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Object name = Phone.field(Phone.midlet.recitation, "fileName");
            // Only a change from the last recorded name is added, so a file seen over many polls
            // appears once, and names keeps the playing order.
            if (name != null && !name.equals(names.isEmpty() ? null : names.lastElement())) names.addElement(name);
            Thread.sleep(10);
        }
        return names;
    }

    static Player playing() {
        GameState state = Phone.midlet.recitation;
        return state.players[state.playerIndex];
    }

    @Test
    public void job16Recitation() throws Exception {
        Phone.action(Canvas.FIRE);
        Phone.await(PageCanvas.class);
        Phone.key(-6);
        Vector names = new Vector();
        // Up to 300 polls of about 10 ms each, stopping as soon as three names have been seen.
        for (int i = 0; i < 300 && names.size() < 3; i++) played(names, 10);
        assertEquals("[000, 001, 002]", names.toString());
        // pause, just after aye 2 began: no advance
        Phone.key(-6);
        int at = midlet.recitation.playerIndex;
        long time = playing().getMediaTime();
        Thread.sleep(1000);
        assertEquals(at, midlet.recitation.playerIndex);
        assertEquals(Player.PREFETCHED, playing().getState());
        assertEquals(time, playing().getMediaTime());
        // resume, then restart from the section's first aye: the bismillah, ayat 1 to 7, where the
        // section ends; each finished player is closed
        Phone.key(-6);
        played(names, 600);
        assertTrue(names.toString(), names.toString().startsWith("[000, 001, 002, 003"));
        Phone.key(-7);
        // Each silent AMR file lasts half a second, so the eight files need about 4 s, which fits
        // inside the 5.5 s window.
        assertEquals("[000, 001, 002, 003, 004, 005, 006, 007]", played(new Vector(), 5500).toString());
        assertEquals(Player.CLOSED, midlet.recitation.players[6].getState());
    }
}
