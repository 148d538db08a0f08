package com.live.utils;

import com.live.bean.PhoneContact;

import java.util.Comparator;

/**
 * Sorts contacts by their letters (the pinyin of the name with an uppercase first letter, or "#").
 * Names starting with A-Z come first in alphabetical order; "#" and any other first character go
 * to the end.
 */
public class PinyinContactComparator implements Comparator<PhoneContact> {

    private static final PinyinContactComparator INSTANCE = new PinyinContactComparator();

    private PinyinContactComparator() {
    }

    public static PinyinContactComparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(PhoneContact o1, PhoneContact o2) {
        String letters1 = o1.getLetters();
        String letters2 = o2.getLetters();
        boolean isLetter1 = startsWithLetter(letters1);
        boolean isLetter2 = startsWithLetter(letters2);
        if (isLetter1 != isLetter2) {
            return isLetter1 ? -1 : 1;
        }
        return letters1.compareToIgnoreCase(letters2);
    }

    private static boolean startsWithLetter(String letters) {
        if (letters.length() == 0) {
            return false;
        }
        char first = Character.toUpperCase(letters.charAt(0));
        return first >= 'A' && first <= 'Z';
    }
}
