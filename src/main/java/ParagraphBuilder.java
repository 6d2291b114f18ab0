/**
 * Turns a text into a LineLayout. build splits the text into tokens, reshapes tokens of kind 1,
 * has parser lay out each token as a Block, and stores the blocks in a growing array. result hands
 * that array over together with its count.
 */
public final class ParagraphBuilder {

    private Block[] nodes;
    private int capacity;
    private int count = 0;
    private BidiTokenizer tokenizer;
    private ArabicShaper textProcessor;
    private int mode = 1;
    public PageLoader parser;

    public ParagraphBuilder(ArabicShaper textProcessor, int mode, boolean useBidi) {
        this(textProcessor, mode, useBidi, 8);
    }

    private ParagraphBuilder(ArabicShaper textProcessor, int mode, boolean useBidi, int capacity) {
        this.nodes = new Block[capacity];
        this.capacity = capacity;
        this.tokenizer = (useBidi ? new BidiTokenizer() : null);
        this.textProcessor = textProcessor;
        this.mode = mode;
    }

    /**
     * parser must be assigned before this call, because it starts out null. Without bidi the whole
     * text becomes a single token of kind 0.
     */
    public final void build(String text) {
        if (this.tokenizer != null) {
            this.tokenizer.setText(text, mode);
            TextToken token = null;
            while ((token = this.tokenizer.nextToken()) != null) {
                if (token.kind == 1 && this.textProcessor != null) {
                    token.chars = ArabicShaper.shape(new String(token.chars)).toCharArray();
                }
                addNode(parser.layout(token));
            }
        } else {
            char[] chars = text.toCharArray();
            TextToken token = new TextToken(chars, 0, chars.length, 0);
            addNode(parser.layout(token));
        }
    }

    public final LineLayout result() {
        return new LineLayout(nodes, count, mode);
    }

    /**
     * The array is enlarged right after it fills up, doubling from 8 to 16 and so on, so the next
     * store always has a free slot.
     */
    private void addNode(Block node) {
        nodes[count++] = node;
        if (count == capacity) {
            capacity += capacity;
            Block[] t = new Block[capacity];
            System.arraycopy(nodes, 0, t, 0, count);
            nodes = t;
        }
    }
}
