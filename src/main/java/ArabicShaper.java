/**
 * Converts a string into contextual display forms one character at a time. shape walks the input
 * and asks joinType to pick one of six cases from the neighbouring characters. shapeChar turns
 * that case into output: cases 0 to 3 select a column of shapeTable for a known letter, case 4
 * swaps a digit and case 5 swaps punctuation. The lookup arrays are parallel and are searched
 * linearly. Characters found in no table come back unchanged.
 */
public final class ArabicShaper {

    //forms per letter: isolated, final, initial, medial
    private static final String[][] shapeTable = {

        {"\ufb56", "\ufb57", "\ufb58", "\ufb59"},
        {"\ufb7a", "\ufb7b", "\ufb7c", "\ufb7d"},
        {"\ufb8a", "\ufb8b", "\ufb8a", "\ufb8b"},
        {"\ufb92", "\ufb93", "\ufb94", "\ufb95"},
        {"\ufe8d", "\ufe8e", "\ufe8d", "\ufe8e"},
        {"\ufe8f", "\ufe90", "\ufe91", "\ufe92"},
        {"\ufe95", "\ufe96", "\ufe97", "\ufe98"},
        {"\ufe99", "\ufe9a", "\ufe9b", "\ufe9c"},
        {"\ufe9d", "\ufe9e", "\ufe9f", "\ufea0"},
        {"\ufea1", "\ufea2", "\ufea3", "\ufea4"},
        {"\ufea5", "\ufea6", "\ufea7", "\ufea8"},
        {"\ufea9", "\ufeaa", "\ufea9", "\ufeaa"},
        {"\ufeab", "\ufeac", "\ufeab", "\ufeac"},
        {"\ufead", "\ufeae", "\ufead", "\ufeae"},
        {"\ufeaf", "\ufeb0", "\ufeaf", "\ufeb0"},
        {"\ufeb1", "\ufeb2", "\ufeb3", "\ufeb4"},
        {"\ufeb5", "\ufeb6", "\ufeb7", "\ufeb8"},
        {"\ufeb9", "\ufeba", "\ufebb", "\ufebc"},
        {"\ufebd", "\ufebe", "\ufebf", "\ufec0"},
        {"\ufec1", "\ufec2", "\ufec3", "\ufec4"},
        {"\ufec5", "\ufec6", "\ufec7", "\ufec8"},
        {"\ufec9", "\ufeca", "\ufecb", "\ufecc"},
        {"\ufecd", "\ufece", "\ufecf", "\ufed0"},
        {"\ufed1", "\ufed2", "\ufed3", "\ufed4"},
        {"\ufed5", "\ufed6", "\ufed7", "\ufed8"},
        {"\ufed9", "\ufeda", "\ufedb", "\ufedc"},
        {"\ufedd", "\ufede", "\ufedf", "\ufee0"},
        {"\ufee1", "\ufee2", "\ufee3", "\ufee4"},
        {"\ufee5", "\ufee6", "\ufee7", "\ufee8"},
        {"\ufee9", "\ufeea", "\ufeeb", "\ufeec"},
        {"\ufeed", "\ufeee", "\ufeed", "\ufeee"},
        {"\ufef1", "\ufef2", "\ufef3", "\ufef4"},
        {"\ufef1", "\ufef2", "\ufef3", "\ufef4"},
        {"\ufe81", "\ufe82", "\ufe81", "\ufe82"}
    };
    /**
     * Parallel to punctuationChars, except that entries 3 and 4 are swapped, so ')' is emitted as
     * "(" and '(' as ")".
     */
    private final static String punctuationStrings[] = new String[]{" ", "!", "\u061f", "(", ")", ":", ".", "\u060c", "/"};
    /**
     * Parallel to digitChars, and the second ten entries repeat the first ten, so index 7 (ASCII
     * '7') and index 17 give the same string.
     */
    private final static String[] arabicDigits = new String[]{"\u0660", "\u0661", "\u0662", "\u0663", "\u0664", "\u0665", "\u0666", "\u0667", "\u0668", "\u0669", "\u0660", "\u0661", "\u0662", "\u0663", "\u0664", "\u0665", "\u0666", "\u0667", "\u0668", "\u0669"};
    private final static char[] letters = new char[]{'\u067e', '\u0686', '\u0698', '\u06af', '\u0627', '\u0628', '\u062a',
                        '\u062b', '\u062c', '\u062d', '\u062e', '\u062f', '\u0630', '\u0631', '\u0632', '\u0633',
                        '\u0634', '\u0635', '\u0636', '\u0637', '\u0638', '\u0639', '\u063a', '\u0641',
                        '\u0642', '\u06a9', '\u0644', '\u0645', '\u0646', '\u0647', '\u0648', '\u06cc', '\u064a', '\u0622'};
    private final static char[] punctuationChars = {' ', '!', '\u061f', ')', '(', ':', '.', '\u060c', '/'};
    private final static char[] digitChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '\u0660', '\u0661', '\u0662', '\u0663', '\u0664', '\u0665', '\u0666', '\u0667', '\u0668', '\u0669'};

    /**
     * form is a joinType result, and 4 and 5 are tested first because they are not valid
     * shapeTable columns.
     */
    private final static String shapeChar(char c, int form) {
        try {
            if (form == 4) { //must be before letter
                return arabicDigits[digitIndex(c)];
            }
            if (form == 5) {//must be before letter
                return punctuationStrings[punctuationIndex(c)];
            }
            // letterIndex returns -1 for a character outside letters, the array access then
            // throws, and the catch returns the character as it was.
            return shapeTable[letterIndex(c)][form];

        } catch (Exception e) {
            return String.valueOf(c);
        }

    }

    private final static int joinType(int l, String input) {
        char ch = input.charAt(l);
        char chBefore = ' ';
        char chAfter = ' ';
        if (l > 0) {
            chBefore = input.charAt(l - 1);
        }
        if (l != input.length() - 1) {
            chAfter = input.charAt(l + 1);
        }
        // Digits and punctuation are classified before any letter rule, whatever their neighbours
        // are.
        if (digitIndex(ch) > -1) {
            return 4;
        }
        if (punctuationIndex(ch) > -1) {
            return 5;
        }
        if (l == input.length() - 1 || isSpace(chAfter)) {
            if (isNonJoiner(chBefore)) {
                return 0;
            } else {
                return 1;
            }
        }
        if (Character.isDigit(chBefore) || isNonJoiner(chBefore)) {
            return 2;
        }
        if (letterIndex(chBefore) != -1) {
            return 3;
        }
        // Reached when the preceding character is not a space, a listed non-joiner, a digit or a
        // known letter, for example a Latin letter; the result is the isolated form.
        return 0;
    }

    /**
     * Returns an empty string for null or empty input. Otherwise the output has one shaped piece
     * per input character, in the same logical order.
     */
    public static String shape(String input) {
        if (input == null) {
            return "";
        }
        String shaped = "";
        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            int joinType = joinType(i, input);
            String charShape = shapeChar(ch, joinType);
            shaped = shaped.concat(charShape);
        }
        return shaped;
    }

    /**
     * A character that follows any of these gets the isolated or the initial form from joinType.
     */
    private final static boolean isNonJoiner(char ch) {
        if (ch == ' '
                || ch == '\u0627'
                || ch == '\u062f'
                || ch == '\u0630'
                || ch == '\u0631'
                || ch == '\u0632'
                || ch == '\u0648') {
            return true;
        } else {
            return false;
        }
    }

    private final static boolean isSpace(char ch) {
        if (ch == ' ') {
            return true;
        }
        return false;
    }

    private final static int letterIndex(char ch) {
        for (int i = 0; i < letters.length; i++) {
            if (ch == letters[i]) {
                return i;
            }
        }
        return -1;
    }

    private final static int digitIndex(char ch) {
        for (int i = 0; i < digitChars.length; i++) {
            if (ch == digitChars[i]) {
                return i;
            }
        }
        return -1;
    }

    private static int punctuationIndex(char ch) {
        for (int i = 0; i < punctuationChars.length; i++) {
            if (ch == punctuationChars[i]) {
                return i;
            }
        }
        return -1;
    }
}
