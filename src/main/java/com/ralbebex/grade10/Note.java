package com.ralbebex.grade10;

/**
 * One national subject: its title and the Drive folder link it opens.
 */
public class Note {
    private String title, message;
    private long noteId;
    private Category category;

    public enum Category {ALPHA}

    public Note(String title, String message, Category category) {
        this.title = title;
        this.message = message;
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Category getCategory() {
        return category;
    }

    public long getNoteId() {
        return noteId;
    }

    /**
     * The list shows and the adapter's filter matches this text.
     */
    @Override
    public String toString() {
        return title;
    }
}
