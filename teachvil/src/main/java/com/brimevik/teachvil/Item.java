/*
 * MyItemRecyclerViewAdapter reads the name, description and ident and the loaded and category
 * flags. Steps and frames are walked through the currentStep and currentFrame indexes, which make
 * up all the playback state. decreaseStep and increaseStep keep currentStep in range. currentFrame
 * is never checked and never reset when the step changes, so callers test hasCurrentFrame and
 * rewind with setCurrentFrame.
 */
package com.brimevik.teachvil;

import java.util.ArrayList;
import java.util.List;

/**
 * A lesson, or a category header when isCategory is set. A lesson read from its own file also
 * holds its steps, each with frames, and the step and frame being shown.
 */
public class Item {
    private final String name;
    /**
     * Utils.createItemFromJSonObject fills this with the lesson's steps_count text, which the
     * adapter shows after "Steps: ".
     */
    private final String description;
    private final int id;
    private final int ident;
    private final String slug;
    private final String icon_url;
    private boolean isBase;
    private boolean isLoaded;
    private boolean isCategory;
    private int category_ident;
    private String youtube_identifier = "";
    private String file_extension;
    /**
     * Kept unless the lesson file gives animation_interval.
     */
    private long animation_interval = 1000;
    private final List<Step> steps = new ArrayList<>();
    private int currentStep;
    private int currentFrame;

    public Item(String name, String description, int id, int ident, String slug, String icon_url) {
        this.name = name;
        this.description = description;
        this.id = id;
        this.ident = ident;
        this.slug = slug;
        this.icon_url = icon_url;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getIdent() {
        return ident;
    }

    public boolean getIsBase() {
        return isBase;
    }

    public void setIsBase(boolean isBase) {
        this.isBase = isBase;
    }

    public boolean getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    public boolean getIsCategory() {
        return isCategory;
    }

    public void setIsCategory(boolean isCategory) {
        this.isCategory = isCategory;
    }

    public int getCategory_ident() {
        return category_ident;
    }

    public void setCategory_ident(int category_ident) {
        this.category_ident = category_ident;
    }

    public String getYoutube_identifier() {
        return youtube_identifier;
    }

    public void setYoutube_identifier(String youtube_identifier) {
        this.youtube_identifier = youtube_identifier;
    }

    public String getFile_extension() {
        return file_extension;
    }

    public void setFile_extension(String file_extension) {
        this.file_extension = file_extension;
    }

    public long getAnimation_interval() {
        return animation_interval;
    }

    public void setAnimation_interval(long animation_interval) {
        this.animation_interval = animation_interval;
    }

    public void addStep(Step step) {
        steps.add(step);
    }

    public int stepsCount() {
        return steps.size();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /**
     * Needs at least one step: with none, steps.get(0) throws IndexOutOfBoundsException, and so do
     * framesCount and the frame getters.
     */
    public Step getCurrentStepObject() {
        return steps.get(currentStep);
    }

    public boolean hasNextStep() {
        // With 3 steps this is true at 0 and 1 and false at 2; with no steps it is false.
        return currentStep < steps.size() - 1;
    }

    public void increaseStep() {
        // Does nothing on the last step, and currentFrame is not touched, so callers rewind it
        // with setCurrentFrame.
        if (hasNextStep()) currentStep++;
    }

    public void decreaseStep() {
        if (currentStep > 0) currentStep--;
    }

    public int framesCount() {
        return getCurrentStepObject().getFrames().size();
    }

    public boolean hasCurrentFrame() {
        return currentFrame < framesCount();
    }

    public void setCurrentFrame(int currentFrame) {
        this.currentFrame = currentFrame;
    }

    public void increaseFrame() {
        // Unbounded: after the last frame hasCurrentFrame turns false and getCurrentFrameFileName
        // would throw IndexOutOfBoundsException.
        currentFrame++;
    }

    public String getCurrentFrameFileName() {
        return getCurrentStepObject().getFrames().get(currentFrame);
    }

    public String getCurrentFrameFileNameWithoutExtension() {
        String fileName = getCurrentFrameFileName();
        // "fold.2.png" gives "fold.2", since only the last dot counts; a name with no dot comes
        // back whole.
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? fileName : fileName.substring(0, dot);
    }

    @Override
    public String toString() {
        // Ident and name joined by a space: 7 and "Fox" give "7 Fox".
        return ident + " " + name;
    }
}
