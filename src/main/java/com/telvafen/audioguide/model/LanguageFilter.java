/*
 * Holds one language choice for a filter list: a fixed title and a checked state that can be
 * changed after creation.
 */
package com.telvafen.audioguide.model;

public class LanguageFilter {

    private final String title;
    /**
     * This is the only mutable field; the title stays as given to the constructor.
     */
    private boolean inChecked;

    public LanguageFilter(String title, boolean inChecked) {
        this.title = title;
        this.inChecked = inChecked;
    }

    public String getTitle() {
        return title;
    }

    public boolean isInChecked() {
        return inChecked;
    }

    public void setInChecked(boolean inChecked) {
        this.inChecked = inChecked;
    }

    @Override
    public String toString() {
        return "LanguageFilter{" +
                "title='" + title + '\'' +
                ", inChecked=" + inChecked +
                '}';
    }
}
