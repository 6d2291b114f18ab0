/*
 * Loads a font's glyph sheet on first use and turns strings into glyph-index arrays for
 * JustifiedText. getInstance appends ".f" to the base path and returns one shared instance per
 * path. layout calls loadFont while the sheet is still null, then maps each character through
 * charset. The charset, widths and offsets loaded here are handed to every JustifiedText that
 * layout builds.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Bitmap font loaded from a ".f" resource: a case flag, the character set,
 * one width byte per character, followed by the glyph sheet image.
 * Instances are cached by resource path.
 */

public final class BitmapFont {
  private String resourcePath; // ".f" file
  private String charset;
  private short[] charOffsets;
  private byte[] charWidths;
  private int spaceIndex;
  private int lineHeight;
  private Image sheet;
  private boolean caseSensitive;
  private static Hashtable cache = new Hashtable();

  private BitmapFont(String resPath) {
    this.resourcePath = resPath;
  }
  private void loadFont() {
    InputStream stream = null;
    try {
      if ((stream = getClass().getResourceAsStream(resourcePath)) != null) {
        DataInputStream in = new DataInputStream(stream);
        caseSensitive = in.readBoolean();
        charset = in.readUTF();
        // Stays -1 when the charset holds no space.
        spaceIndex = charset.indexOf(' ');
        int length = charset.length();
        charWidths = new byte[length];
        charOffsets = new short[length];
        // Offsets are running sums of widths: widths 3, 5, 4 give offsets 0, 3, 8.
        short offset = 0;
        for (int a = 0; a < length; a++) {
          charWidths[a] = in.readByte();
          charOffsets[a] = offset;
          offset += charWidths[a];
        }
        // The image is read from the raw stream, continuing right after the width table.
        sheet = Image.createImage(stream);
        lineHeight = sheet.getHeight();
        // Cleared only after a full load, so a failed load keeps the path and the next layout call
        // tries again.
        resourcePath = null;
      }
    } catch (IOException e) {}
    finally {
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException e) {}
      }
    }
  }
  public final JustifiedText layout(String text) {
    if (sheet == null) {
      loadFont();
      // Returns null while the resource is missing or unreadable.
      if (sheet == null) return null;
    }
    // Lowercasing first lets uppercase input match lowercase charset entries.
    if (!caseSensitive) text = text.toLowerCase();
    int[] glyphIndices = new int[text.length()];
    for (int a = glyphIndices.length - 1; a >= 0; --a) {
      char character = text.charAt(a);
      if (character == '\n') {
        glyphIndices[a] = -2;
      } else {
        // Characters not in the charset get -1 from indexOf, while a newline gets -2.
        glyphIndices[a] = charset.indexOf(character);
      }
    }
    return new JustifiedText(sheet, glyphIndices, charOffsets,
	charWidths, lineHeight, spaceIndex, 1);
  }
 public static BitmapFont getInstance(String basePath) {
  String resPath = basePath + ".f";
   BitmapFont font;
    if ((font = (BitmapFont)cache.get(resPath)) == null) {
      cache.put(resPath, font = new BitmapFont(resPath));
   }
   return font;
 }
}
