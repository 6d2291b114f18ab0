/**
 * Holds its own copy of a slice of characters, tagged with a kind value.
 */
public final class TextToken {
    public char[] chars;
    public int kind;
	
	public TextToken(char[] source, int offset, int length, int tokenKind) {
		this.chars = new char[length];
		System.arraycopy(source, offset, this.chars, 0, length);
		this.kind = tokenKind;
		}
}
