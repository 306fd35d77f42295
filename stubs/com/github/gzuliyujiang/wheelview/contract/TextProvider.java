package com.github.gzuliyujiang.wheelview.contract;

/**
 * Stand-in for the wheel-picker library's item contract (the library is not served here): an item
 * that a picker lists gives the text shown for it.
 */
public interface TextProvider {
    String provideText();
}
