/*
 * Abstract binding of file_display_layout: a card naming one attached file (title, description and
 * url) with a download button. The concrete subclass (DownloadCardBinding) stores the values given
 * to the setters in the protected fields and writes them into its text views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class DownloadCardBindingBase extends ViewDataBinding {
    public final Button downloadButton;

    protected String mTitle;

    protected String mSubtitle;

    protected String mFileName;

    protected DownloadCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                      Button downloadButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
    }

    public abstract void setTitle(String title);

    public abstract void setDescription(String description);

    public abstract void setUrl(String url);
}
