/*
 * Subclass of c.h.a.p.e whose overrides call the same-named super method and cast the result back
 * to GlideOptions, so a chain of calls keeps this concrete type. g is the one override that does
 * not delegate, and clone routes through super.c_5 just as c_5 does. applyOptions gives
 * GlideRequestManager.q a typed way to pass foreign options into a new GlideOptions.
 */
package app.image.glide;

import com.bumptech.glide.Priority;

public final class GlideOptions extends c.h.a.p.e implements Cloneable {

    // Sets the inherited flag directly instead of delegating to super.
    @Override
    public c.h.a.p.a g() {
        x = true;
        return this;
    }

    @Override
    public c.h.a.p.a c_5() {
        // The cast throws ClassCastException if super.c_5 returns an object that is not a
        // GlideOptions, and the same holds for every other cast override here.
        return (GlideOptions) super.c_5();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The body goes through super.c_5 rather than Object.clone, so the declared
        // CloneNotSupportedException is not raised by this body itself.
        return (GlideOptions) super.c_5();
    }

    @Override
    public c.h.a.p.a j(Priority priority) {
        return (GlideOptions) super.j(priority);
    }

    @Override
    public c.h.a.p.a l(c.h.a.l.i key) {
        return (GlideOptions) super.l(key);
    }

    @Override
    public c.h.a.p.a e(c.h.a.l.p.j strategy) {
        return (GlideOptions) super.e(strategy);
    }

    @Override
    public c.h.a.p.a p(boolean flag) {
        return (GlideOptions) super.p(flag);
    }

    @Override
    public c.h.a.p.a a(c.h.a.p.a options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public c.h.a.p.a b() {
        return (GlideOptions) super.b();
    }

    @Override
    public c.h.a.p.a m(boolean flag) {
        return (GlideOptions) super.m(flag);
    }
    
    @Override
    public c.h.a.p.a d(Class cls) {
        return (GlideOptions) super.d(cls);
    }

    @Override
    public c.h.a.p.a h(int first, int second) {
        return (GlideOptions) super.h(first, second);
    }

    @Override
    public c.h.a.p.a i(int value) {
        return (GlideOptions) super.i(value);
    }

    public GlideOptions applyOptions(c.h.a.p.a<?> mOptions) {
        // A typed wrapper over super.a with a narrowed return type, so callers such as
        // GlideRequestManager.q need no cast of their own.
        return (GlideOptions) super.a(mOptions);
    }

}
