import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the real MIDlet in MicroEmulator's headless mode, one per JVM, and drives it with key
 * codes as a user does.
 */
final class Phone {

    static Midlet midlet;
    /** The screen shown when the last key was pressed. */
    static Displayable before;

    /** Starts the MIDlet once and waits for its main menu. */
    static synchronized Midlet start() throws Exception {
        if (midlet == null) {
            // Headless.main runs on its own thread, so start() can poll for the MIDlet and give up
            // after 30 s.
            new Thread(new Runnable() {
                public void run() {
                    // "--rms memory" keeps record stores in memory, so each JVM begins with
                    // nothing saved.
                    Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "Midlet"});
                }
            }).start();
            long end = System.currentTimeMillis() + 30000;
            while (!(MIDletBridge.getCurrentMIDlet() instanceof Midlet)) {
                if (System.currentTimeMillis() > end) throw new AssertionError("the MIDlet did not start");
                Thread.sleep(20);
            }
            midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
            await(MainMenuCanvas.class);
        }
        return midlet;
    }

    static Displayable current() {
        return midlet.display.getCurrent();
    }

    /** Waits for a new screen of the given class, and returns it. */
    static Displayable await(Class screen) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        // A screen counts only if it is not the one shown when the last key was pressed. A stale
        // screen of the wanted class is never returned.
        while (!screen.isInstance(current()) || current() == before) {
            if (System.currentTimeMillis() > end) throw new AssertionError("wanted " + screen.getName() + ", showing " + current());
            Thread.sleep(20);
        }
        before = current();
        return current();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    /** Presses and releases a key on the current screen. */
    static void key(int code) throws InterruptedException {
        before = current();
        // one display for both: a key that ends the MIDlet takes its display with it
        DisplayAccess display = display();
        display.keyPressed(code);
        display.keyReleased(code);
        // Gives the MIDlet 150 ms to handle the key before the next step.
        Thread.sleep(150);
    }

    /** Presses the key of a game action (Canvas.LEFT, FIRE, ...), as the device maps it. */
    static void action(int action) throws InterruptedException {
        // Only valid while a Canvas is current.
        key(((Canvas) current()).getKeyCode(action));
    }

    static void tap(int x, int y) throws InterruptedException {
        before = current();
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        Thread.sleep(150);
    }

    /** Types digits on a multi-tap pad, waiting out its repeat window between equal keys. */
    static void digits(String number) throws InterruptedException {
        for (int i = 0; i < number.length(); i++) {
            // Two equal digits in a row would count as a second tap of one key, so it waits 600 ms
            // between them.
            if (i > 0 && number.charAt(i) == number.charAt(i - 1)) Thread.sleep(600);
            // A digit char's code serves as the key code: '0' is 48, Canvas.KEY_NUM0.
            key(number.charAt(i));
        }
    }

    /** Types letters with KeypadInput's multi-tap groups, as a user does. */
    static void letters(String word) throws Exception {
        Field f = KeypadInput.class.getDeclaredField("letterGroups");
        f.setAccessible(true);
        char[][] groups = (char[][]) f.get(null);
        int last = -1;
        for (int i = 0; i < word.length(); i++) {
            for (int k = 2; k <= 9; k++) {
                // The letter at index at of group k takes at + 1 presses of key k. A letter in no
                // group is skipped.
                int at = new String(groups[k]).indexOf(word.charAt(i));
                if (at < 0) continue;
                // On the same key twice in a row, it waits 1600 ms so the next presses start a new
                // letter.
                if (k == last) Thread.sleep(1600);
                for (int n = 0; n <= at; n++) key('0' + k);
                last = k;
                break;
            }
        }
    }

    /** Back to the main menu, as every screen's own back key does it. */
    static void home() throws InterruptedException {
        before = current();
        // Calls masterpage directly; no key handler of the current screen runs.
        midlet.masterpage();
        await(MainMenuCanvas.class);
    }

    /** From the main menu: the search menu's item (1-5) opened. */
    static void search(int item) throws InterruptedException {
        action(Canvas.DOWN);
        await(ItemList.class);
        // The menu opens on item 1, and each DOWN moves one item.
        for (int i = 1; i < item; i++) action(Canvas.DOWN);
        action(Canvas.FIRE);
    }

    /** From the main menu: a page's section 1, through the page-number search. */
    static Displayable page(int page, Class screen) throws Exception {
        search(3);
        await(HelpScreen.class);
        digits(String.valueOf(page));
        action(Canvas.FIRE);
        return await(screen);
    }

    /** From the main menu: a word typed into the word search, and its result list. */
    static ItemList wordSearch(String word) throws Exception {
        search(5);
        await(Page02KeypadCanvas.class);
        letters(word);
        action(Canvas.FIRE);
        return (ItemList) await(ItemList.class);
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField sees only fields declared by o's own class, never inherited ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
