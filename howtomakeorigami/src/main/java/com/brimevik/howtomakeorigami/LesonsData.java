/*
 * Holds a fixed catalogue of lessons as two parallel arrays, titles and step-count labels, that
 * share one index as the lesson id. The static helpers give the lesson count and move an id
 * forward or backward, wrapping at either end so browsing cycles through the list.
 */
package com.brimevik.howtomakeorigami;

class LesonsData {
    /**
     * An entry's index is its lesson id. Some titles repeat, so only the id tells those lessons
     * apart.
     */
    final static String[] TITLES = {
        "Dog, Collie",
        "Simple flower",
        "Mickey Mouse",
        "Bart Simpson",
        "Simple Car",
        "Veronica",
        "Palm, Tree",
        "Rose",
        "Anime, Girl",
        "Parrot",
        "Cat",
        "Butterfly",
        "Swan",
        "Butterfly",
        "Cat",
        "Coffee cup",
        "Goldfish",
        "Parrot",
        "Tree",
        "Superman",
        "Car",
        "Airplane",
        "Dragon",
        "Princess",
        "Pikachu",
        "Chibi Megan Fox",
        "Deer Rudolf",
        "Anime Girl",
        "Cat, Anime",
        "Warrior Girl",
        "Candle",
        "Hot air balloon",
        "Sofa",
        "Tallship",
        "Raspberries",
        "Ninja",
        "Boy",
        "Girl",
        "Dalmatian",
        "Gnome",
    };
    
    /**
     * Matches TITLES by index, and both arrays hold 40 entries. The count is taken from TITLES
     * alone, so the two must stay the same length.
     */
    final static String[] INFO = {
        "11 steps",
        "5 steps",
        "9 steps",
        "5 steps",
        "7 steps",
        "11 steps",
        "4 steps",
        "10 steps",
        "6 steps",
        "10 steps",
        "11 steps",
        "6 steps",
        "10 steps",
        "7 steps",
        "14 steps",
        "7 steps",
        "11 steps",
        "9 steps",
        "7 steps",
        "16 steps",
        "15 steps",
        "11 steps",
        "14 steps",
        "12 steps",
        "10 steps",
        "12 steps",
        "10 steps",
        "11 steps",
        "8 steps",
        "15 steps",
        "9 steps",
        "7 steps",
        "7 steps",
        "11 steps",
        "7 steps",
        "13 steps",
        "11 steps",
        "12 steps",
        "13 steps",
        "13 steps",
    };
    
    
    public static int get_count() {
        return TITLES.length;
    }
    
    /**
     * Wraps to 0 after the last id, so with 40 lessons 38 gives 39 and 39 gives 0. Any id at or
     * past the last also yields 0.
     */
    public static int get_next_id(int current_id) {
        int next_id;
        int count = get_count();
        if (count > (current_id + 1))      { next_id = current_id + 1; }
        else    { next_id = 0; }
        return next_id;
    }
    
    /**
     * Wraps from 0 to count - 1, so 0 gives 39 and 5 gives 4. A negative id also yields 39.
     */
    public static int get_preview_id(int current_id) {
        int preview_id;
        int count = get_count();
        if (current_id > 0)      { preview_id = current_id - 1; }
        else    { preview_id = count - 1; }
        return preview_id;
    }
    
}
