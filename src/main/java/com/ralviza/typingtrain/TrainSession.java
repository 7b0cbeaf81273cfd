package com.ralviza.typingtrain;

import java.util.ArrayList;

/**
 * Holds the items of one practice run; index is kept within items by nextItem.
 */
public class TrainSession {
    public TrainMode mode = null;
    public int pageSize = 1;
    public String title = "";
    public String subtitle = "";
    public int index = 0;
    public ArrayList<String> items = new ArrayList();

    /**
     * Index equals the enum's declaration order, so fromIndex(toIndex(m)) returns m.
     */
    public static int toIndex(TrainMode trainMode) {
        // en_input_single has no case and takes this default of 0.
        int n2 = 0;
        switch (trainMode) {
            case en_input_chapter: {
                n2 = 2;
                break;
            }
            case en_input_word: {
                n2 = 1;
                break;
            }
            case cn_input_single: {
                n2 = 3;
                break;
            }
            case cn_input_word: {
                n2 = 4;
                break;
            }
            case cn_input_chapter: {
                n2 = 5;
                break;
            }
            case wb_input_single: {
                n2 = 6;
                break;
            }
            case wb_input_word: {
                n2 = 7;
                break;
            }
            case wb_input_chapter: {
                n2 = 8;
                break;
            }
        }
        return n2;
    }

    /**
     * An index outside 0..8 throws ArrayIndexOutOfBoundsException.
     */
    public static TrainMode fromIndex(int n2) {
        return TrainMode.values()[n2];
    }

    /**
     * Returns an empty string for a mode with no case, including null-free unmatched values.
     */
    public static String modeLabel(TrainMode trainMode) {
        String string2 = "";
        switch (trainMode) {
            case en_input_chapter: {
                string2 = "\u82f1\u6587\u6587\u7ae0";
                break;
            }
            case en_input_word: {
                string2 = "\u82f1\u6587\u8bcd\u7ec4";
                break;
            }
            case en_input_single: {
                string2 = "\u82f1\u6587\u5355\u8bcd";
                break;
            }
            case cn_input_chapter: {
                string2 = "\u62fc\u97f3\u6587\u7ae0";
                break;
            }
            case cn_input_single: {
                string2 = "\u62fc\u97f3\u5355\u5b57";
                break;
            }
            case cn_input_word: {
                string2 = "\u62fc\u97f3\u8bcd\u7ec4";
                break;
            }
            case wb_input_chapter: {
                string2 = "\u4e94\u7b14\u6587\u7ae0";
                break;
            }
            case wb_input_single: {
                string2 = "\u4e94\u7b14\u5355\u5b57";
                break;
            }
            case wb_input_word: {
                string2 = "\u4e94\u7b14\u8bcd\u7ec4";
                break;
            }
        }
        return string2;
    }

    public String getCurrentItem() {
        String string2 = "";
        // Reading past the end gives an empty string instead of throwing.
        if (this.index < this.items.size()) {
            string2 = this.items.get(this.index);
        }
        return string2;
    }

    public void addItem(String string2) {
        this.items.add(string2);
    }

    public boolean isLastItem() {
        // Also true for an empty list, since index >= -1 always holds there.
        boolean bl = this.index >= -1 + this.items.size();
        return bl;
    }

    /**
     * Advancing never moves past the last item; with 3 items, calls from index 1 stay at index 2.
     */
    public void nextItem() {
        ++this.index;
        if (this.isLastItem()) {
            this.index = Math.max(0, -1 + this.items.size());
        }
    }
}
