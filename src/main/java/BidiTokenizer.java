/*
 * Splits text into alternating runs: right-to-left runs (characters in the
 * Hebrew/Arabic range together with neutral separators) and the remaining runs.
 */
public final class BidiTokenizer {
  public char[] chars;
    
  // Bit set of the ASCII characters treated as separators, 32 characters per entry.
  private static final int[] charClassBits = new int[] {0, -67043329, -134217727, 2013265921};
    
  /**
   * -1 means no token has been read since setSource; nextToken uses it to try a right-to-left run
   * first.
   */
  private int pos = -1;
  /**
   * Kind of the last token returned; after the first call the two readers strictly alternate.
   */
  private boolean lastTokenNeutral = false;
  /**
   * Direction from setText: 1 keeps trailing separators, mirrored, in right-to-left runs, 0 keeps
   * them in the other runs, and any other value hands each run's trailing separators on to the
   * next run.
   */
  private int mode; 
    
  public final void setText(String str, int dir) {
    this.setSource(str.toCharArray(), dir);
  }
    
  private void setSource(char[] chars, int dir) {
    this.chars = chars;
    this.pos = -1;
    this.mode = dir;
  }
    
  /**
   * The first call returns a right-to-left token only if it is non-empty; otherwise the text
   * starts with a neutral run. Empty text gives one empty neutral token, then null.
   */
  public final TextToken nextToken() {
    if(this.pos < 0) {
      this.pos = 0;
            
      TextToken result = this.readBidiToken();
      if(this.pos > 0) return result;
      else return this.readNeutralToken();
    }
    else {
      if(pos >= this.chars.length) return null;
      else if(this.lastTokenNeutral) return this.readBidiToken();
      else return this.readNeutralToken();
    }
  }
    
  private TextToken readBidiToken() {
    int start = this.pos;
    boolean insideSeparator = false;
    int separatorStart = -1;
    char ch;
    // Takes right-to-left characters and separators; a separator run followed by another
    // right-to-left character lies inside the run and is mirrored at once, so R S S R mirrors both
    // S.
    while(this.pos < this.chars.length && !isLtr(ch = this.chars[this.pos])) {
      if(isSeparator(ch)) {
        if(!insideSeparator) {
          separatorStart = this.pos;
          insideSeparator = true;
        }
      }
      else {
        if(insideSeparator) {
          this.mirrorBrackets(separatorStart, this.pos - separatorStart);
                        
          separatorStart = -1;
          insideSeparator = false;
        }
      }
      this.pos++;
    }
    // Outside mode 1, pos moves back so the next neutral token begins with the trailing
    // separators, unless that run began at index 0.
    if(this.mode == 1 && separatorStart >= 0) this.mirrorBrackets(separatorStart, this.pos - separatorStart);
    else if(separatorStart > 0) this.pos = separatorStart;
    this.lastTokenNeutral = false;
    return new TextToken(this.chars, start, this.pos - start, 1);
  }
    
  private void mirrorBrackets(int separatorStart, int separatorLength) {
    for(int i = separatorStart; i < separatorStart + separatorLength; i++) {
      char ch;
      if((ch = this.chars[i]) == '(') this.chars[i] = ')';
      else if(ch == ')') this.chars[i] = '(';
      else if(ch == ']') this.chars[i] = '[';
      else if(ch == '[') this.chars[i] = ']';
      else if(ch == '{') this.chars[i] = '}';
      else if(ch == '}') this.chars[i] = '{';
      else if(ch == '?') this.chars[i] = '\u061f';
    }
  }
    
  private TextToken readNeutralToken() {
    int start = this.pos;
    boolean insideSeparator = false;
    int separatorStart = -1;
    char ch;
    // separatorStart keeps only the start of the final separator run, because any other character
    // resets it.
    while(this.pos < this.chars.length && !isRtl(ch = this.chars[this.pos])) {
      if(isSeparator(ch)) {
        if(!insideSeparator) {
          separatorStart = this.pos;
          insideSeparator = true;
        }
      }
      else {
        if(insideSeparator) {
          separatorStart = -1;
          insideSeparator = false;
        }
      }
      this.pos++;
    }
    // Except in mode 0, trailing separators after index 0 are left for the next right-to-left
    // token.
    if(this.mode != 0 && separatorStart > 0) this.pos = separatorStart;
    this.lastTokenNeutral = true;
    return new TextToken(this.chars, start, this.pos - start, 0);
  }
    
  // ASCII separators come from the bit table; the zero-width non-joiner also counts as one.
  private static boolean isSeparator(char c) {
    if(c < 0x80) {
      // c >> 5 picks one of the four entries and c & 0x1f the bit, so 'A' (65) reads bit 1 of
      // entry 2.
      if((charClassBits[c >> 5] & (1 << (c & 0x1f))) != 0) return true;
      else return false;
    }
    else {
      if(c == 0x200c) return true;
    }
    return false;
  }
    
  public static boolean isRtl(char c) {
    if(c >= 0x0590 && c <= 0x07BF || c == 0x200f) return true;
    else return false;
  }
    
  private static boolean isLtr(char c) {
    // Anything neither right-to-left nor a separator counts as left-to-right and ends a
    // right-to-left run.
    if(isRtl(c) || isSeparator(c)) return false;
    return true;
  }
}
