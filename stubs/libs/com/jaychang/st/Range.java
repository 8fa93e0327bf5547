// Stand-in for SimpleText (com.jaychang.st), which no registry here serves: a span of the text.
package com.jaychang.st;

/** The characters [from, to) of a SimpleText. */
public class Range {
    public final int from;
    public final int to;

    public Range(int from, int to) {
        this.from = from;
        this.to = to;
    }
}
