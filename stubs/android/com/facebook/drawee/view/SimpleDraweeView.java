// Stand-in for Fresco's SimpleDraweeView: an ImageView that decodes its URI with BitmapFactory (http(s) off the main
// thread, from the host of shop.api.url only).
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SimpleDraweeView extends ImageView {
    private DraweeController controller;
    private Uri uri;

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null || uriString.isEmpty() ? null : Uri.parse(uriString));
    }

    @Override
    public void setImageURI(Uri uri) {
        setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(uri == null ? null : ImageRequestBuilder.newBuilderWithSource(uri).build()).build());
    }

    public void setActualImageResource(int resourceId) {
        setImageURI(Uri.parse("res:///" + resourceId));
    }

    public DraweeController getController() {
        return controller;
    }

    public void setController(DraweeController controller) {
        this.controller = controller;
        ImageRequest request = controller instanceof PipelineDraweeController
                ? ((PipelineDraweeController) controller).getImageRequest() : null;
        show(request == null ? null : request.getSourceUri(), request == null ? null : request.getResizeOptions());
    }

    private void show(Uri u, ResizeOptions size) {
        uri = u;
        setImageDrawable(null);
        if (u == null) {
            return;
        }
        String scheme = u.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            // only the shop's server (the host of shop.api.url) is fetched from; any other host stays blank
            String api = System.getProperty("shop.api.url");
            if (api == null || !u.getHost().equals(Uri.parse(api).getHost())) {
                return;
            }
            // Each http(s) load fetches again on a new thread, with no memory or disk cache,
            // unlike Fresco's cached pipeline.
            Thread t = new Thread(() -> {
                Bitmap b = null;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(u.toString()).openConnection();
                    c.setConnectTimeout(15000);
                    c.setReadTimeout(15000);
                    try (InputStream in = c.getInputStream()) {
                        b = decode(in, size);
                    } finally {
                        c.disconnect();
                    }
                } catch (Exception e) {
                    // a failed load leaves the view blank
                }
                Bitmap result = b;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (uri == u && result != null) {
                        setImageBitmap(result);
                    }
                });
            }, "drawee-fetch");
            t.setDaemon(true);
            t.start();
            return;
        }
        // Resource, file and content images are decoded on the calling thread here, while Fresco
        // decodes in its background pipeline.
        try {
            if ("res".equals(scheme)) {
                setImageDrawable(getContext().getDrawable(Integer.parseInt(u.getLastPathSegment())));
                return;
            }
            try (InputStream in = "file".equals(scheme) || scheme == null
                    ? new FileInputStream(u.getPath()) : getContext().getContentResolver().openInputStream(u)) {
                Bitmap b = decode(in, size);
                if (b != null) {
                    setImageBitmap(b);
                }
            }
        } catch (Exception e) {
            // a failed load leaves the view blank
        }
    }

    private static Bitmap decode(InputStream in, ResizeOptions size) throws IOException {
        byte[] data = in.readAllBytes();
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = 1;
        if (size != null && size.width > 0 && size.height > 0) {
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, o);
            o.inJustDecodeBounds = false;
            while (o.outWidth / (o.inSampleSize * 2) >= size.width && o.outHeight / (o.inSampleSize * 2) >= size.height) {
                o.inSampleSize *= 2;
            }
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, o);
    }
}
