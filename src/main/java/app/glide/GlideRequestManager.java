/*
 * A Glide RequestManager that hands out GlideRequestBuilder instances and stores its default
 * options as GlideRequestOptions. The superclass builds its requests through as, and that is what
 * lets the casts in asBitmap, asDrawable and load succeed. setRequestOptions turns plain options
 * into the subclass before storing them.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Wrap plain options so that GlideRequestOptions is always used
        if (!(requestOptions instanceof GlideRequestOptions)) {
            // The fresh GlideRequestOptions takes on the given options' settings through apply;
            // the object the caller passed is only read.
            requestOptions = new GlideRequestOptions().apply(requestOptions);
        }
        super.setRequestOptions(requestOptions);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // The casts in asBitmap, asDrawable and load below rely on the superclass creating its builders through
        // this method.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        // Loading a String goes through the drawable builder, so the result is typed for Drawable.
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }
}
