/*
 * Request manager subclass that makes c.h.a.h produce GlideRequestBuilder instances and hand
 * GlideOptions to its option setter.
 */
package app.image.glide;

import android.content.Context;

public class GlideRequestManager extends c.h.a.h {

    public GlideRequestManager(c.h.a.c_2 glide, c.h.a.m.l lifecycle, c.h.a.m.q treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public c.h.a.g l(Class cls) {
        // Passes the inherited f and g in the glide and context positions of GlideRequestBuilder's
        // constructor, with this manager as requestManager.
        return new GlideRequestBuilder(this.f, this, cls, this.g);
    }

    @Override
    public c.h.a.g m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public void q(c.h.a.p.e requestOptions) {
        // Options already of type GlideOptions pass straight through, and others go through
        // applyOptions on a fresh GlideOptions, so super.q receives a GlideOptions in both
        // branches.
        if (requestOptions instanceof GlideOptions) {
            super.q(requestOptions);
        } else {
            super.q(new GlideOptions().applyOptions(requestOptions));
        }
    }
}
