package com.elsarex.createstories.data;

/**
 * One row of the story table: id, name and the path of its cover image ("" when it has none).
 */
public class Story {
    private int id;
    private String name;
    private String image;

    /**
     * For rows read back, filled by the setters.
     */
    public Story() {
    }

    /**
     * For a story not yet stored. id stays 0 until setId.
     */
    public Story(String name, String image) {
        this.name = name;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
