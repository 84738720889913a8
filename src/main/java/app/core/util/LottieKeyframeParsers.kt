// Nothing in the tree calls these; they are copies of Lottie's parsers that use its package-private KeyframesParser (obfuscated c.d.a.*), so this file stays out of the build.
package app.core.util

import c.d.a.e0.j0_2
import com.airbnb.lottie.parser.moshi.JsonReader
import java.io.IOException

/**
 * Each function hands a JsonReader, the composition, a scale factor, a value parser and a flag to
 * c.d.a.e0.t.a, then wraps the list it returns in the function's own return type. This generic
 * form fixes the factor at 1f and the flag at false.
 */
@Throws(IOException::class)
fun <T> parseAnimationKeyframes(
    reader: JsonReader,
    composition: c.d.a.g,
    parser: j0_2<T>,
): List<c.d.a.g0.a<T>> = c.d.a.e0.t.a(reader, composition, 1f, parser, false)

@Throws(IOException::class)
fun parseScalarKeyframes(
    reader: JsonReader,
    composition: c.d.a.g,
): c.d.a.c0.i.a {
    return c.d.a.c0.i.a(parseAnimationKeyframes(reader, composition, c.d.a.e0.f.a))
}

@Throws(IOException::class)
fun parseScalableKeyframes(
    reader: JsonReader,
    composition: c.d.a.g,
): c.d.a.c0.i.b {
    // Defaults scale to true.
    return parseScalableKeyframes(reader, composition, true)
}

@Throws(IOException::class)
fun parseScalableKeyframes(
    reader: JsonReader,
    composition: c.d.a.g,
    scale: Boolean,
): c.d.a.c0.i.b {
    // With scale false the factor is 1f; with scale true it is whatever c.d.a.f0.g.c() returns at
    // call time.
    return c.d.a.c0.i.b(
        c.d.a.e0.t.a(
            reader,
            composition,
            if (scale) c.d.a.f0.g.c() else 1f,
            c.d.a.e0.k.a,
            false,
        ),
    )
}

@Throws(IOException::class)
fun parseTextKeyframes(
    reader: JsonReader,
    composition: c.d.a.g,
): c.d.a.c0.i.d {
    return c.d.a.c0.i.d(parseAnimationKeyframes(reader, composition, c.d.a.e0.q.a))
}

@Throws(IOException::class)
fun parsePathKeyframes(
    reader: JsonReader,
    composition: c.d.a.g,
): c.d.a.c0.i.f {
    // Only the path wrapper passes true as the last flag, and it always applies the c.d.a.f0.g.c()
    // factor.
    return c.d.a.c0.i.f(c.d.a.e0.t.a(reader, composition, c.d.a.f0.g.c(), c.d.a.e0.y.a, true))
}
