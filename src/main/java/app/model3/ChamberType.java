/*
 * Plain holder pairing an id and display texts with an Android Bitmap image; fields stay null
 * until set and nothing is validated.
 */
package app.model3;

import android.graphics.Bitmap;

public class ChamberType {

    private Long id;
    private String title;
    /**
     * The Bitmap is kept by reference, so every instance holding one keeps that image's pixel
     * memory reachable.
     */
    private Bitmap image;
    private String caption;
    private String description;
    /**
     * The picture file's extension, as the capturer reports it.
     */
    private String extension;

    public String getTitle() {
        return title;
    }

    public Long getId() {
        return id;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getCaption() {
        return caption;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
