/*
 * Multi-tap text entry. press appends letters from letterGroups for keys 2 to 9. Repeated presses
 * of the same key within 1.5 s replace the last letter with the next one in that key's group, and
 * soft key -7 deletes the last letter. draw shapes the text and lays it out with the shared font
 * again on each call.
 */
import javax.microedition.lcdui.Graphics;

public final class KeypadInput {
    public String text;
    public JustifiedText renderedText;
    public BitmapFont font;
    private long lastKeyTime;
    private int lastKey;
    private int letterIndex;
    public KeypadInput() {
        text = "";
        font = BitmapFont.getInstance("/b_homa");
    }

    public final void draw(Graphics g, int width, int height) {
        String arabicText =  ArabicShaper.shape(text);
        renderedText = font.layout(arabicText);
        // A new layout is built on every draw, so it always matches the current text.
        renderedText.justify(width-160, width-160, 10, 8);
        renderedText.draw(width - 5, scaleY(135,height), g);
    }

    public final void press(int keyCode) {
        long now = System.currentTimeMillis();
        int digit;
        // Keys 0 and 1 are ignored. A new letter is accepted only below 17 characters. Cycling
        // still works at the limit, since it does not lengthen the text.
        if ((digit = keyToDigit(keyCode)) > 1 && digit <= 9 && (text.length() < 17 || keyCode == lastKey && now - lastKeyTime < 1500L)) {
            // repeated presses of the same key within 1.5s cycle through its letters
            if (keyCode == lastKey && now - lastKeyTime < 1500L) {
                // Key 2 pressed four times gives group letters 0, 1, 2 and 3. letterIndex then
                // reaches 4, which is the group length, so it resets to 0 and a fifth press starts
                // over. Key 3 has one letter, so repeats keep giving it.
                text = text.substring(0, text.length() - 1);
                text += letterGroups[digit][letterIndex];
                ++letterIndex;
            } else {
                text += letterGroups[digit][0];
                letterIndex = 1;
            }

            if (letterIndex >= letterGroups[digit].length) {
                letterIndex = 0;
            }
        } else if (digit == 10) {
            backspace();
        }

        // This is recorded for every key, including ignored ones and -7. Any other key between two
        // presses of the same key starts a new letter.
        lastKey = keyCode;
        lastKeyTime = System.currentTimeMillis();
    }

    private void backspace() {
        if (text.length() > 0) {
            text = text.substring(0, text.length() - 1);
            letterIndex = 0;
        }

    }

    private static int keyToDigit(int keyCode) {
        switch(keyCode) {
        // -7 maps to 10 for delete, and 48 to 57 are the character codes of '0' to '9'. Everything
        // else gives -1, which press ignores.
        case -7:
            return 10;
        case 48:
            return 0;
        case 49:
            return 1;
        case 50:
            return 2;
        case 51:
            return 3;
        case 52:
            return 4;
        case 53:
            return 5;
        case 54:
            return 6;
        case 55:
            return 7;
        case 56:
            return 8;
        case 57:
            return 9;
        default:
            return -1;
        }
    }

    /**
     * Scales a y value from a 320-high reference layout.
     */
    private static int scaleY(int c,int h){
    	return c*h/320;
    	} 
    
    
    /**
     * The table is indexed by digit. Rows 0 and 1 are never used by press, because it rejects
     * digits below 2.
     */
    private static final char[][] letterGroups = new char [][]{
        {' ', ' '},
        {'-', '?', '.', ','},
        {'\u0628', '\u067e', '\u062a', '\u062b'},
        {'\u0627'},
        {'\u0633', '\u0634', '\u0635', '\u0636'},
        {'\u062f', '\u0630', '\u0631', '\u0632', '\u0698'},
        {'\u062c', '\u0686', '\u062d', '\u062e'},
        {'\u0646', '\u0648', '\u0647', '\u06cc'},
        {'\u0641', '\u0642', '\u06a9', '\u06af', '\u0644', '\u0645'},
        {'\u0637', '\u0638', '\u0639', '\u063a'}
    };
}
