/*
 * Request builder subclass of c.h.a.g that narrows each inherited chaining method to
 * GlideRequestBuilder<TranscodeType>, so fluent calls keep the generic builder type.
 * GlideRequestManager.l creates the instances, passing in its own fields and the requested class.
 * Most overrides call the same-named super method and cast the result. A few route elsewhere: a
 * goes to super.r_3, y and z go to A, and clone goes to this class's c_5. Every cast is unchecked,
 * so a super result of another class fails with ClassCastException at the cast.
 */
package app.image.glide;

import android.content.Context;

import com.bumptech.glide.Priority;

public class GlideRequestBuilder<TranscodeType> extends c.h.a.g implements Cloneable {

    public GlideRequestBuilder(c.h.a.c_2 glide, c.h.a.h requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c_5() {
        return (GlideRequestBuilder<TranscodeType>) super.c_5();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Calls the override above, so the copy is cast to GlideRequestBuilder before it is
        // returned as Object.
        return c_5();
    }

    @Override
    public c.h.a.g r_3(c.h.a.p.a mOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.r_3(mOptions);
    }

    // Sets the inherited flag directly instead of delegating to super.
    @Override
    public c.h.a.p.a g() {
        x = true;
        return this;
    }

    @Override
    public c.h.a.p.a j(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.j(priority);
    }

    @Override
    public c.h.a.p.a l(c.h.a.l.i key) {
        return (GlideRequestBuilder<TranscodeType>) super.l(key);
    }

    @Override
    public c.h.a.p.a e(c.h.a.l.p.j strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.e(strategy);
    }

    @Override
    public c.h.a.p.a p(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.p(flag);
    }

    @Override
    public c.h.a.p.a a(c.h.a.p.a options) {
        // Routes to super.r_3 instead of super.a, so on a builder a and r_3 share one code path.
        return (GlideRequestBuilder<TranscodeType>) super.r_3(options);
    }

    @Override
    public c.h.a.p.a m(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.m(flag);
    }

    @Override
    public c.h.a.g q(c.h.a.p.d listener) {
        return (GlideRequestBuilder<TranscodeType>) super.q(listener);
    }
    
    @Override
    public c.h.a.p.a d(Class cls) {
        return (GlideRequestBuilder<TranscodeType>) super.d(cls);
    }

    @Override
    public c.h.a.p.a h(int first, int second) {
        return (GlideRequestBuilder<TranscodeType>) super.h(first, second);
    }

    @Override
    public c.h.a.p.a i(int value) {
        return (GlideRequestBuilder<TranscodeType>) super.i(value);
    }

    @Override
    public c.h.a.g u(c.h.a.g thumbnail) {
        return (GlideRequestBuilder<TranscodeType>) super.u(thumbnail);
    }

    @Override
    public c.h.a.g y(Object obj) {
        // Calls A without super, so if a subclass overrides A, that override handles this call. z
        // below does the same with a String.
        return (GlideRequestBuilder<TranscodeType>) A(obj);
    }

    @Override
    public c.h.a.g z(String str) {
        return (GlideRequestBuilder<TranscodeType>) A(str);
    }

    @Override
    public c.h.a.g C(c.h.a.g glideRequestBuilder) {
        return (GlideRequestBuilder<TranscodeType>) super.C(glideRequestBuilder);
    }

    @Override
    public c.h.a.g v(Object thumbnailRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.v(thumbnailRequest);
    }

}
