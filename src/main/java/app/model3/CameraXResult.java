/*
 * What the camera screen hands back under "CAMERAX_DATA": the images it took, each a
 * FileFieldValue.
 */
package app.model3;

import java.io.Serializable;
import java.util.List;

public class CameraXResult implements Serializable {

    private List<FileFieldValue> images;

    public List<FileFieldValue> getImages() {
        return images;
    }

    public void setImages(List<FileFieldValue> images) {
        this.images = images;
    }
}
