public final class TextToken {
    public char[] chars;
    public int kind;
	
	public TextToken(char[] source, int offset, int length, int tokenKind) {
		char[] arrayOfChar;
		// Copies length chars starting at offset, so later changes to source do not reach the
		// token.
		System.arraycopy(source, offset, arrayOfChar = new char[length], 0, length);
		this.chars = arrayOfChar;
		this.kind = tokenKind;
		}
}
