import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public final class PageLoader
{

    /**
     * Holds one instance per resource path; entries are never removed.
     */
    private static Hashtable fontCache = new Hashtable();

    private String resourcePath;

    private Image bitmap;

    private byte[] glyphWidths;

    private short[] glyphOffsets;

    private String charset;

    private int lineHeight;

    private int spaceWidth;

    private static byte[] key;
    
    

    /**
     * Must be called before the first layout, because loading XORs the glyph widths with these
     * bytes. getBytes uses the platform default encoding.
     */
    public static void configure(String str)
    {
        key = str.getBytes();
    }

    
    private PageLoader(String resourcePath)
    {
        this.resourcePath = resourcePath;
    }
    
    /**
     * Stream layout: one byte of word space width, a skipped UTF string, the charset as UTF, one
     * XORed width byte per charset character, then image data to the end of the stream. A missing
     * resource leaves bitmap null.
     */
    private void loadBitmap()
    {
        InputStream in = null;

        try
        {
            if((in = getClass().getResourceAsStream(resourcePath)) == null)
            	return;

            DataInputStream d = new DataInputStream(in);
            spaceWidth = d.read();
            d.readUTF();
            charset = d.readUTF();
            int len = charset.length();            
            glyphWidths = new byte[len];
            glyphOffsets = new short[len];
            
            // Offsets are running sums of absolute widths, so widths 3, -2, 4 give offsets 0, 3,
            // 5. The sign stays in glyphWidths. The short sum wraps above 32767.
            short acc = 0;

            for(int i = 0; i < len; i++)
            {
                glyphWidths[i] = (byte) (d.readByte() ^ key[ i % key.length ]); // read decrypted glyph widths
                glyphOffsets[i] = acc; // store offset
                
                acc += Math.abs(glyphWidths[i]);
            }

            // Reads the rest of the same stream, which the DataInputStream has already advanced
            // past the width table.
            bitmap = Image.createImage(in);
            lineHeight = bitmap.getHeight();
            
        }
        catch (IOException ioEX)
        {
            System.out.println("Unable to load bitmap-font [" + resourcePath + "]" + ioEX);
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException ioEX)
                {
                                    System.out.println("Unable to close bitmap-font stream" + ioEX);
                }
            }
        }
    }

    /**
     * str must be non-empty; charAt(0) throws on an empty string.
     */
    public final LineLayout parse(String str)
    {
        // direction flag: 1 when the first character is right-to-left, else 0
        ParagraphBuilder paraBuilder = new ParagraphBuilder(
                                        new ArabicShaper(), BidiTokenizer.isRtl(str.charAt(0)) ? 
                                        1 : 0, true);

        paraBuilder.parser = this;
        paraBuilder.build(str);
        return paraBuilder.result();
    }

    public final ImageBlock layout(TextToken textToken)
    {
        char[] text = textToken.chars;
        int type = textToken.kind;

        // Loading is lazy and is retried on each call while bitmap is null; null is returned when
        // it still fails.
        if(bitmap == null)
        {
            loadBitmap();

            if(bitmap == null)
            	return null;
        }

        int[] glyphArray = new int[text.length];
        int textPos;

        // line feeds and spaces get marker values instead of charset indices
        for(textPos = text.length - 1; textPos >= 0; textPos--)
        {
        	char ch;
            if((ch = text[textPos]) == '\n')
            {
                glyphArray[textPos] = -127;
            }
            else if(ch == ' ')
            {
                glyphArray[textPos] = -126;
            }
            else
            {
                // Characters not in charset get -1 from indexOf.
                glyphArray[textPos] = charset.indexOf(ch);
            }
        }
        
        // Kind 0 yields a TextLineRenderer, any other kind a DrawableImageBlock.
        return type == 0 ? 
            new TextLineRenderer(bitmap, glyphArray, glyphOffsets, glyphWidths, lineHeight, (byte) spaceWidth)
            : new DrawableImageBlock(bitmap, glyphArray, glyphOffsets, glyphWidths, lineHeight, (byte) spaceWidth);        
    }

    public final static PageLoader getInstance(String resourcePath)
    {
        PageLoader font;
        if((font = (PageLoader) fontCache.get(resourcePath)) == null)
        {
            font = new PageLoader(resourcePath);
            fontCache.put(resourcePath, font);
        }

        return font;
    }
}
