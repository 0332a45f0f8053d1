/*
 * Utils.createItemFromJSonObject builds each Step from a step's description and frames array. The
 * list is kept and returned as given, and Item indexes into it with currentFrame.
 */
package com.brimevik.teachvil;

import java.util.List;

/** One step of a lesson: its description and the file names of its frames, in playing order. */
public class Step {
    private final String description;
    private final List<String> frames;

    public Step(String description, List<String> frames) {
        this.description = description;
        this.frames = frames;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getFrames() {
        return frames;
    }
}
