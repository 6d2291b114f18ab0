/*
 * Generates placeholder resources for the MIDlet from a built-in soore table: text tables and page
 * files, flat-colour PNG art, two font files and, for the full edition, per-section page images
 * and silent AMR audio. main parses TABLE into names and counts, then writeTables lays out the
 * sections with layout and writes every text file through text, which encodes each char before
 * write saves the bytes. Every write lands under the static folder out, which main and writeFull
 * switch between the three argument folders, so each group of writes depends on where those
 * switches fall. writeFull reuses the sections list that writeTables filled, so it must run after
 * it.
 */
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Build step: writes the MIDlet's resources, our own placeholder data, in the forms that its
 * readers read (shared/data.md). Arguments: the folder of every edition's resources, the folder
 * of the page images, then the folder of the full edition's audio. It only writes; it reads no
 * resource.
 */
public final class MakeData {

    /** Soore name and aye count, in order (public facts). */
    static final String TABLE =
        "فاتحه:7,بقره:286,آل عمران:200,نساء:176,مائده:120,انعام:165,اعراف:206,انفال:75," +
        "توبه:129,یونس:109,هود:123,یوسف:111,رعد:43,ابراهیم:52,حجر:99,نحل:128,اسراء:111," +
        "کهف:110,مریم:98,طه:135,انبیاء:112,حج:78,مؤمنون:118,نور:64,فرقان:77,شعراء:227," +
        "نمل:93,قصص:88,عنکبوت:69,روم:60,لقمان:34,سجده:30,احزاب:73,سبأ:54,فاطر:45,یس:83," +
        "صافات:182,ص:88,زمر:75,غافر:85,فصلت:54,شوری:53,زخرف:89,دخان:59,جاثیه:37,احقاف:35," +
        "محمد:38,فتح:29,حجرات:18,ق:45,ذاریات:60,طور:49,نجم:62,قمر:55,الرحمن:78,واقعه:96," +
        "حدید:29,مجادله:22,حشر:24,ممتحنه:13,صف:14,جمعه:11,منافقون:11,تغابن:18,طلاق:12," +
        "تحریم:12,ملک:30,قلم:52,حاقه:52,معارج:44,نوح:28,جن:28,مزمل:20,مدثر:56,قیامت:40," +
        "انسان:31,مرسلات:50,نبأ:40,نازعات:46,عبس:42,تکویر:29,انفطار:19,مطففین:36," +
        "انشقاق:25,بروج:22,طارق:17,اعلی:19,غاشیه:26,فجر:30,بلد:20,شمس:15,لیل:21,ضحی:11," +
        "شرح:8,تین:8,علق:19,قدر:5,بینه:8,زلزله:8,عادیات:11,قارعه:11,تکاثر:8,عصر:3,همزه:9," +
        "فیل:5,قریش:4,ماعون:7,کوثر:3,کافرون:6,نصر:3,مسد:5,اخلاص:4,فلق:5,ناس:6,"
;

    /** Pages 587-604 (shared/data.md): three sections, then the page file's lines. */
    static final String[] LAST_PAGES = {
        "82:1-10 82:11-19 83:1-6|82:1-19 83:1-6",
        "83:7-15 83:16-25 83:26-34|83:7-34",
        "83:35-36 84:1-12 84:13-25|83:35-36 84:1-25",
        "85:1-7 85:8-14 85:15-22|85:1-22",
        "86:1-8 86:9-17 87:1-15|86:1-17 87:1-15",
        "88:1-8 88:9-17 88:18-26|87:16-19 88:1-26",
        "89:1-8 89:9-16 89:17-23|89:1-23",
        "89:24-30 90:1-10 90:11-20|89:24-30 90:1-20",
        "91:1-8 91:9-15 92:1-14|91:1-15 92:1-14",
        "92:15-21 93:1-11 94:1-8|92:15-21 93:1-11 94:1-8",
        "95:1-8 96:1-10 96:11-19|95:1-8 96:1-19",
        "97:1-5 98:1-4 98:5-7|97:1-5 98:1-7",
        "99:1-8 100:1-5 100:6-9|98:8 99:1-8 100:1-9",
        "101:1-11 102:1-4 102:5-8|100:10-11 101:1-11 102:1-8",
        "103:1-3 104:1-9 105:1-5|103:1-3 104:1-9 105:1-5",
        "106:1-4 107:1-7 108:1-3|106:1-4 107:1-7 108:1-3",
        "109:1-6 110:1-3 111:1-5|109:1-6 110:1-3 111:1-5",
        "112:1-4 113:1-5 114:1-6|112:1-4 113:1-5 114:1-6",
    };

    /** The key that Midlet.startApp hands to PageLoader.configure; Zar.f's widths are XORed with it. */
    static final byte[] KEY = "UOCSWXCYWANPEALUBZXMPSSFENPOMJUGWUQKPLCKXDAEWWUXRISLLFWCXFKPZALNRXCDPRDCN".getBytes();

    /**
     * Indexed by soore number 1-114; index 0 stays null, so no offset is needed anywhere.
     */
    static String[] names = new String[115];
    /**
     * Aye count per soore, with the same 1-based indexing; index 0 stays 0.
     */
    static int[] counts = new int[115];
    /**
     * Folder that write resolves every name against; it is reassigned between groups of output
     * instead of being passed as a parameter.
     */
    static File out;

    public static void main(String[] args) throws IOException {
        // split drops the empty field after the trailing comma, so rows holds exactly 114
        // "name:count" entries.
        String[] rows = TABLE.split(",");
        for (int i = 0; i < 114; i++) {
            // Example: the row "فاتحه:7" gives names[1] = فاتحه and counts[1] = 7.
            names[i + 1] = rows[i].substring(0, rows[i].indexOf(':'));
            counts[i + 1] = Integer.parseInt(rows[i].substring(rows[i].indexOf(':') + 1));
        }
        // First argument: the resources shared by every edition.
        out = new File(args[0]);
        // writeTables runs layout, the only filler of sections, so it has to come before
        // writeFull.
        writeTables();
        writeArt();
        writeFonts();
        // Second argument: the page images; writeFull switches out to the third folder itself.
        out = new File(args[1]);
        writeFull(args[2]);
    }

    // ---- text ----

    /** Only letters that KeypadInput's groups type; the name's other letters map onto them. */
    static String plain(String name) {
        // Example: مؤمنون becomes مومنون, and a standalone hamza is dropped outright.
        return name.replace("ء", "").replace('آ', 'ا').replace('أ', 'ا').replace('ؤ', 'و').replace('ئ', 'ی');
    }

    /**
     * Placeholder aye text: the soore's plain name, then one of two fixed words chosen by aye
     * parity, so every aye of a soore contains that soore's name.
     */
    static String ayeText(int s, int a) {
        return plain(names[s]) + (a % 2 == 1 ? " رحمت" : " هدایت");
    }

    /**
     * The same scheme for the translation files: a fixed prefix, the plain name, then one of two
     * words by parity.
     */
    static String translation(int s, int a) {
        return "برگردان " + plain(names[s]) + (a % 2 == 1 ? " یک" : " دو");
    }

    /** Section rows: page, section, soore, first aye, last aye. */
    static List<int[]> sections = new ArrayList<int[]>();
    /** Per page, the (soore, aye) of each line of its page file. */
    static List<List<int[]>> pageLines = new ArrayList<List<int[]>>();

    /**
     * Fills sections and pageLines for pages 1-604. pageLines gets an empty entry for index 0, so
     * list indices match page numbers.
     */
    static void layout() {
        for (int p = 0; p <= 604; p++) pageLines.add(new ArrayList<int[]>());
        // Page 1 has a single section (1:1-7) and page 2 only two (2:1-3 and 2:4-5); every later
        // page has three.
        section(1, 1, 1, 1, 7);
        section(2, 1, 2, 1, 3);
        section(2, 2, 2, 4, 5);
        // Pages 3-586: soore 2 from aye 6, then soores 3-81, each from section 1 of a new page,
        // pages shared in proportion to aye counts.
        int units = 80, pages = 584, total = 0;
        // Unit u is soore u + 2. first is its first aye still to place: 6 for soore 2, because
        // 2:1-5 already sit on page 2. size is the number of ayat left, e.g. 286 - 6 + 1 = 281 for
        // soore 2.
        int[] first = new int[units], size = new int[units], share = new int[units];
        for (int u = 0; u < units; u++) {
            first[u] = u == 0 ? 6 : 1;
            size[u] = counts[u + 2] - first[u] + 1;
            total += size[u];
        }
        int given = 0;
        for (int u = 0; u < units; u++) {
            // The proportional share is rounded down but never below one page, so even a short
            // soore starts on a page of its own.
            share[u] = Math.max(1, size[u] * pages / total);
            given += share[u];
        }
        // Hands out the pages lost to rounding one at a time. Each goes to the unit with the most
        // ayat per page, compared as size * 1000 / share. A unit is eligible only while one more
        // page still leaves at least one aye in each of its three sections per page, i.e. 3 *
        // (share + 1) <= size.
        while (given < pages) {
            int best = -1;
            for (int u = 0; u < units; u++)
                if (3 * (share[u] + 1) <= size[u] && (best < 0 || size[u] * 1000 / share[u] > size[best] * 1000 / share[best])) best = u;
            share[best]++;
            given++;
        }
        int page = 3;
        for (int u = 0; u < units; u++) {
            // Each page carries three sections. Section i of n covers first + i*size/n to first +
            // (i+1)*size/n - 1, so the ranges tile the unit with no gap or overlap. Example: size
            // 10, first 1, share 1 gives n = 3 and ayat 1-3, 4-6, 7-10.
            int n = 3 * share[u];
            for (int i = 0; i < n; i++) {
                // i / 3 advances the page every third section, and i % 3 + 1 numbers the sections
                // 1 to 3.
                section(page + i / 3, i % 3 + 1, u + 2, first[u] + i * size[u] / n, first[u] + (i + 1) * size[u] / n - 1);
            }
            page += share[u];
        }
        // Row i of LAST_PAGES is page 587 + i. Its sections are added directly rather than through
        // section(), because a page file may hold lines that none of that page's sections cover,
        // such as 87:16-19 on page 592.
        for (int i = 0; i < LAST_PAGES.length; i++) {
            String[] parts = LAST_PAGES[i].split("\\|");
            String[] secs = parts[0].split(" ");
            for (int k = 0; k < 3; k++) {
                int[] r = range(secs[k]);
                sections.add(new int[] {587 + i, k + 1, r[0], r[1], r[2]});
            }
            for (String l : parts[1].split(" ")) {
                int[] r = range(l);
                // Each aye of each listed range becomes one page-file line, in the listed order.
                for (int a = r[1]; a <= r[2]; a++) pageLines.get(587 + i).add(new int[] {r[0], a});
            }
        }
    }

    /**
     * Parses "s:a-b" into {s, a, b}. A single aye "s:a" is first widened, e.g. "98:8" becomes
     * "98:8-8" and then {98, 8, 8}.
     */
    static int[] range(String s) {
        if (s.indexOf('-') < 0) s = s + "-" + s.substring(s.indexOf(':') + 1);
        int c = s.indexOf(':'), d = s.indexOf('-');
        return new int[] {Integer.parseInt(s.substring(0, c)), Integer.parseInt(s.substring(c + 1, d)), Integer.parseInt(s.substring(d + 1))};
    }

    /**
     * Records one section and appends its ayat to that page's lines, so on pages 1-586 a page file
     * holds exactly its sections' ayat.
     */
    static void section(int page, int sec, int soore, int from, int to) {
        sections.add(new int[] {page, sec, soore, from, to});
        for (int a = from; a <= to; a++) pageLines.get(page).add(new int[] {soore, a});
    }

    static void writeTables() throws IOException {
        // layout appends to the static lists, so calling writeTables twice would duplicate every
        // section and page line.
        layout();
        StringBuilder m = new StringBuilder();
        // m.rse: one row per soore with three quoted fields separated by ;, namely number, name
        // and aye count.
        for (int s = 1; s <= 114; s++) m.append('"').append(s).append("\";\"").append(names[s]).append("\";\"").append(counts[s]).append("\"\n");
        text("m.rse", m.toString());
        StringBuilder t = new StringBuilder();
        // t.rse: one row per section with five quoted fields, each followed by ;, then a final *
        // and the row count.
        for (int[] r : sections) t.append('"').append(r[0]).append("\";\"").append(r[1]).append("\";\"").append(r[2]).append("\";\"").append(r[3]).append("\";\"").append(r[4]).append("\";\n");
        text("t.rse", t.append('*').append(sections.size()).toString());
        for (int p = 1; p <= 604; p++) {
            StringBuilder matn = new StringBuilder(), wt = new StringBuilder();
            // A page-file line holds only the aye number, a dot and the text; the soore number is
            // not written.
            for (int[] l : pageLines.get(p)) {
                matn.append(l[1]).append('.').append(ayeText(l[0], l[1])).append('\n');
                wt.append(l[1]).append('.').append(translation(l[0], l[1])).append('\n');
            }
            text("Matn/" + pad(p, 3) + ".rse", matn.toString());
            text("wt/" + pad(p, 3) + ".rse", wt.toString());
        }
        // How many ayat go into qu1 to qu4 in turn, counting across soores in order. A file is
        // written only when its count is reached, so the four counts must add up to the sum of the
        // table's aye counts.
        int[] split = {899, 1315, 1872, 2150};
        int file = 0, inFile = 0;
        StringBuilder qu = new StringBuilder();
        for (int s = 1; s <= 114; s++) {
            for (int a = 1; a <= counts[s]; a++) {
                qu.append('"').append(ayeText(s, a)).append("\";\"").append(s).append("\";\"").append(a).append("\"\n");
                // inFile resets after each write, so the next qu file counts from zero.
                if (++inFile == split[file]) {
                    text("qu" + (++file) + ".rse", qu.toString());
                    qu.setLength(0);
                    inFile = 0;
                }
            }
        }
        String help = "با کلید چپ و راست صفحه را ورق بزنید و با کلید تایید ترجمه را ببینید";
        String exit = "برای خروج کلید چپ و برای رفتن به پایگاه اینترنتی کلید راست را بزنید";
        // The texts use * as a separator. A.rse carries the about, help and exit texts; A1.rse and
        // A2.rse each carry one about text followed by *.
        text("A.rse", "این برنامه متن قرآن کریم را صفحه به صفحه با ترجمه نشان می دهد*" + help + "*" + exit);
        text("A1.rse", "این نسخه تصویر صفحه های قرآن کریم را با ترجمه نشان می دهد*");
        text("A2.rse", "این نسخه تصویر صفحه های قرآن کریم را با ترجمه و تلاوت نشان می دهد*");
    }

    /** A filler char first, then every char stored one code point lower, in UTF-8. */
    static void text(String name, String s) throws IOException {
        // Example: 'b' (U+0062) is stored as 'a' (U+0061), and a newline (U+000A) as a tab
        // (U+0009). Reading therefore means dropping the first char and adding 1 to each of the
        // others.
        StringBuilder b = new StringBuilder().append((char) 0xFEFE);
        for (int i = 0; i < s.length(); i++) b.append((char) (s.charAt(i) - 1));
        write(name, b.toString().getBytes("UTF-8"));
    }

    /**
     * Left-pads with zeros up to width and keeps longer numbers whole: pad(7, 3) is "007" and
     * pad(1234, 3) stays "1234".
     */
    static String pad(int n, int width) {
        String s = String.valueOf(n);
        while (s.length() < width) s = "0" + s;
        return s;
    }

    // ---- art, fonts, audio ----

    static byte[] png(int w, int h, int rgb) throws IOException {
        // Every pixel gets the one RGB colour, and the image is encoded as PNG in memory.
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    static void writeArt() throws IOException {
        // Missing art: blank placeholders of one flat colour.
        byte[] blank = png(24, 32, 0xC8D2A0);
        String ax2 = "tux ghoran ghoran2 kag2 q_01 q_02 q_03 q_04 keyboard quran-02 quran-02_ quran-02__ quran-03 quran-03_ "
            + "quran-03__ quran-04 quran-04_ quran-05 quran-06 quran-07 quran-08 quran-10 quran-11 quran-13 safhe 000 010 020 "
            + "_start _reset s1 s2 s3 s4 0 1 2 3 4 5 6 7 8 9";
        for (String n : ax2.split(" ")) write("AX2/" + n + ".rse", blank);
        for (String n : "safhe 004 005 0 1 2 3 4 5 6 7 8 9".split(" ")) write("AX3/" + n + ".rse", blank);
        for (int i = 0; i <= 9; i++) write("NUM/0" + i + ".rse", blank);
        // One image per soore in Kham and in Kham2, and one per part 01-30 in joze and in joze2.
        for (int s = 1; s <= 114; s++) {
            write("Kham/" + s + ".rse", blank);
            write("Kham2/" + s + ".rse", blank);
        }
        for (int j = 1; j <= 30; j++) {
            write("joze/joze_" + pad(j, 2) + ".rse", blank);
            write("joze2/joze_" + pad(j, 2) + ".rse", blank);
        }
    }

    /** ASCII, U+0600-06FF and the presentation forms that ArabicShaper emits. */
    static String charset() {
        StringBuilder b = new StringBuilder();
        // The four ranges give 95 + 256 + 176 + 144 = 671 chars. writeFonts writes one width per
        // char in this same order.
        for (char c = 32; c < 127; c++) b.append(c);
        for (char c = 0x600; c <= 0x6FF; c++) b.append(c);
        for (char c = 0xFB50; c <= 0xFBFF; c++) b.append(c);
        for (char c = 0xFE70; c <= 0xFEFF; c++) b.append(c);
        return b.toString();
    }

    static void writeFonts() throws IOException {
        String cs = charset();
        int height = 14, width = 0;
        byte[] widths = new byte[cs.length()];
        for (int i = 0; i < widths.length; i++) {
            // ASCII glyphs are 5 px wide and all others 7 px, so the sheet is 95 * 5 + 576 * 7 =
            // 4507 px wide.
            widths[i] = (byte) (cs.charAt(i) < 127 ? 5 : 7);
            width += widths[i];
        }
        byte[] sheet = png(width, height, 0x202020);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        // b_homa.f: a true flag, the charset as modified UTF-8 with its length prefix, one width
        // byte per char, then the PNG sheet.
        d.writeBoolean(true);
        d.writeUTF(cs);
        d.write(widths);
        d.write(sheet);
        write("b_homa.f", b.toByteArray());
        // reset empties the buffer that d writes through, so Zar.f starts at byte 0 while reusing
        // the same streams.
        b.reset();
        d.write(4);
        d.writeUTF("Zar");
        d.writeUTF(cs);
        // Each width is XORed with the key byte at the same index modulo the key length; XORing
        // again with the same key gives back 5 or 7.
        for (int i = 0; i < widths.length; i++) d.write(widths[i] ^ KEY[i % KEY.length]);
        d.write(sheet);
        write("Zar.f", b.toByteArray());
    }

    static void writeFull(String audio) throws IOException {
        // These go under the second argument's folder: an icon, then one white page image per
        // section, e.g. the row for page 45 section 2 gives AX/045-2.rse.
        write("AX/TIcon.png", png(16, 16, 0xC8D2A0));
        byte[] page = png(48, 64, 0xFFFFFF);
        for (int[] r : sections) write("AX/" + pad(r[0], 3) + "-" + r[1] + ".rse", page);
        // From here on, every write goes under the audio folder.
        out = new File(audio);
        write("Audio/_pause.rse", png(24, 32, 0xC8D2A0));
        // Silent AMR: the header, then NO_DATA frames of 20 ms each.
        byte[] amr = new byte[6 + 25];
        System.arraycopy("#!AMR\n".getBytes("US-ASCII"), 0, amr, 0, 6);
        for (int i = 6; i < amr.length; i++) amr[i] = 0x7C;
        write("Audio/bismillah_0.amr", amr);
        for (int s = 1; s <= 114; s++)
            for (int a = 1; a <= counts[s]; a++) write("Audio/" + pad(s, 3) + pad(a, 3) + ".amr", amr);
    }

    static void write(String name, byte[] data) throws IOException {
        File f = new File(out, name);
        // mkdirs creates nested folders such as Matn/ or Audio/ on first use; f always has a
        // parent, because it is built on out.
        f.getParentFile().mkdirs();
        FileOutputStream o = new FileOutputStream(f);
        o.write(data);
        o.close();
    }
}
