package model;

import android.graphics.Bitmap;

/**
 * One picture of the doctor form: the server id of a stored image, the picture as shown and as
 * the encoded text that is sent.
 */
public class ImageItem {
    private Long id;
    private Bitmap bitmap;
    private String image;

    public Long getId() {
        return id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getImage() {
        return image;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
