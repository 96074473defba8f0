package images;

import androidx.lifecycle.ViewModel;

/** View model of an images list screen; the images list binding holds it for its subclasses. */
public class ImagesViewModel extends ViewModel {
}
