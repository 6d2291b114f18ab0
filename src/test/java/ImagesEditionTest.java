/*
 * Checks that the images edition shows A1.rse's about text and that its recitation key raises
 * warning 7 and then returns to the same page instead of playing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

/** The images edition: page images and no audio, so no recitation. */
public class ImagesEditionTest {

    @Before
    public void mainMenu() throws Exception {
        Phone.start();
        if (!(Phone.current() instanceof MainMenuCanvas)) Phone.home();
    }

    @Test
    public void job13AboutIsTheImagesEditions() throws Exception {
        Phone.action(Canvas.LEFT);
        QuranPageCanvas about = (QuranPageCanvas) Phone.await(QuranPageCanvas.class);
        // Both words appear in A2.rse but only the first appears in A1.rse, so the two checks
        // together single out A1.rse.
        assertTrue(about.pageText, about.pageText.indexOf("\u062a\u0635\u0648\u06cc\u0631") >= 0);
        assertTrue(about.pageText, about.pageText.indexOf("\u062a\u0644\u0627\u0648\u062a") < 0);
    }

    @Test
    public void job16NoRecitationShowsWarning7ThenThePageAgain() throws Exception {
        Phone.page(5, PageCanvas.class);
        Phone.action(Canvas.LEFT);
        Phone.await(PageCanvas.class);
        // In the full edition this key starts the recitation. Here a second press dismisses
        // warning 7, and the reader comes back at 005-2.
        Phone.key(-6);
        assertEquals(7, ((WarningScreen) Phone.await(WarningScreen.class)).warningId);
        Phone.key(-6);
        PageCanvas page = (PageCanvas) Phone.await(PageCanvas.class);
        assertEquals("005-2", page.pageNumber + "-" + page.section);
    }
}
