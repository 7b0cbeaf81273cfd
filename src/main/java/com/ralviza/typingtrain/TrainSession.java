/*
 * Holds the state of one practice run: its mode, titles, and an ordered list of item strings with
 * a cursor into it. Callers fill the list with addItem, read the current entry with getCurrentItem
 * and advance with nextItem. Static helpers map a TrainMode to and from an int index and to a
 * display label.
 */
package com.ralviza.typingtrain;

import java.util.ArrayList;

public class TrainSession {
    public TrainMode mode = null;
    public int pageSize = 1;
    public String title = "";
    public String subtitle = "";
    public int index = 0;
    public ArrayList<String> items = new ArrayList();

    /**
     * en_input_single has no case and keeps the default 0. Every returned number equals the
     * constant's declaration ordinal, so fromIndex(toIndex(m)) gives back m.
     */
    public static int toIndex(TrainMode trainMode) {
        int index = 0;
        switch (trainMode) {
            case en_input_chapter: {
                index = 2;
                break;
            }
            case en_input_word: {
                index = 1;
                break;
            }
            case cn_input_single: {
                index = 3;
                break;
            }
            case cn_input_word: {
                index = 4;
                break;
            }
            case cn_input_chapter: {
                index = 5;
                break;
            }
            case wb_input_single: {
                index = 6;
                break;
            }
            case wb_input_word: {
                index = 7;
                break;
            }
            case wb_input_chapter: {
                index = 8;
                break;
            }
        }
        return index;
    }

    /**
     * Relies on declaration order. An index outside 0 to 8 throws ArrayIndexOutOfBoundsException.
     */
    public static TrainMode fromIndex(int index) {
        return TrainMode.values()[index];
    }

    /**
     * Every constant has its own case, so a non-null mode never gets the empty default.
     */
    public static String modeLabel(TrainMode trainMode) {
        String label = "";
        switch (trainMode) {
            case en_input_chapter: {
                label = "\u82f1\u6587\u6587\u7ae0";
                break;
            }
            case en_input_word: {
                label = "\u82f1\u6587\u8bcd\u7ec4";
                break;
            }
            case en_input_single: {
                label = "\u82f1\u6587\u5355\u8bcd";
                break;
            }
            case cn_input_chapter: {
                label = "\u62fc\u97f3\u6587\u7ae0";
                break;
            }
            case cn_input_single: {
                label = "\u62fc\u97f3\u5355\u5b57";
                break;
            }
            case cn_input_word: {
                label = "\u62fc\u97f3\u8bcd\u7ec4";
                break;
            }
            case wb_input_chapter: {
                label = "\u4e94\u7b14\u6587\u7ae0";
                break;
            }
            case wb_input_single: {
                label = "\u4e94\u7b14\u5355\u5b57";
                break;
            }
            case wb_input_word: {
                label = "\u4e94\u7b14\u8bcd\u7ec4";
                break;
            }
        }
        return label;
    }

    public String getCurrentItem() {
        String item = "";
        // An empty list or a cursor past the end returns the empty string instead of throwing.
        if (this.index < this.items.size()) {
            item = this.items.get(this.index);
        }
        return item;
    }

    public void addItem(String item) {
        this.items.add(item);
    }

    public boolean isLastItem() {
        // True once index reaches the last position. With an empty list it is true for any index
        // of -1 or more.
        return this.index >= -1 + this.items.size();
    }

    /**
     * Advances the cursor, then pins it to the last item once it reaches or passes it. With three
     * items, index 1 becomes 2 and stays 2 on later calls. With no items the index resets to 0.
     */
    public void nextItem() {
        ++this.index;
        if (this.isLastItem()) {
            this.index = Math.max(0, -1 + this.items.size());
        }
    }
}
