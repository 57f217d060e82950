// Stand-in for Fresco's PipelineDraweeControllerBuilder.
package com.facebook.drawee.backends.pipeline;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

public class PipelineDraweeControllerBuilder {
    private ImageRequest imageRequest;
    private DraweeController oldController;

    PipelineDraweeControllerBuilder() {
    }

    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest imageRequest) {
        this.imageRequest = imageRequest;
        return this;
    }

    public DraweeController getOldController() {
        return oldController;
    }

    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        this.oldController = oldController;
        return this;
    }

    /**
     * Ignores the old controller; Fresco reuses it when possible.
     */
    public PipelineDraweeController build() {
        return new PipelineDraweeController(imageRequest);
    }
}
