/*
 * Title and description pair set once by the constructor; there are no setters.
 */
package com.telvafen.audioguide.model.new_version_model;

public class QuestSpecifItem {
    private String title;
    private String description;

    public QuestSpecifItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
