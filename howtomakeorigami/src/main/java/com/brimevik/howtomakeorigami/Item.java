/*
 * Plain public fields mirroring COLUMNS except id and is_active; is_loaded has no column.
 */
package com.brimevik.howtomakeorigami;

/** A lesson row of the lesson database. */
public class Item {
    public int ident;
    public String name;
    public String description;
    public int is_base;
    public String level;
    public boolean is_loaded;
}
