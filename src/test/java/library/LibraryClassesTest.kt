/*
 * Runs one path through each of several library-style classes under Robolectric. These are the w5
 * classes, geometry packing with Offset, Size and Rect2, the entry and handler registries,
 * ObjectKey, BufferTable and SuppressionCompat. Each test builds its object directly and checks
 * the observable result, taking expected values from a counter, a SHA-256 digest or a hand-written
 * ByteBuffer.
 */
package library

import app.cache.key.ObjectKey
import app.flatbuffer.BufferTable
import app.suppression.SuppressionCompat
import codec.Codec
import codec.Handler
import geometry.Offset
import geometry.Rect2
import geometry.Size
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registry.EntryRegistry
import registry.HandlerRegistry
import w5.g_2
import w5.h_2
import w5.i_2
import w5.l_2
import java.nio.ByteBuffer
import java.security.MessageDigest

/** The library-style classes, one path each (in Robolectric, since SuppressionCompat reads android.os.Build). */
@RunWith(RobolectricTestRunner::class)
class LibraryClassesTest {
    @Test
    fun laziesInitialiseOnce() {
        // Counts block runs. It ends at 2: the l_2 and i_2 blocks run once each despite two reads
        // apiece, and the h_2 block never touches it.
        var runs = 0
        val unsafe = l_2 { ++runs }
        // Before the first read, toString gives a fixed message; after it, toString gives the
        // value's text.
        assertEquals("Lazy value not initialized yet.", unsafe.toString())
        assertEquals(1, unsafe.a())
        assertEquals(1, unsafe.a())
        assertEquals("1", unsafe.toString())
        val locked = i_2 { ++runs }
        assertEquals(2, locked.a())
        assertEquals(2, locked.a())
        val published = h_2 { "first" }
        assertEquals("first", published.a())
        assertEquals("first", published.toString())
        assertEquals(2, runs)
    }

    @Test
    fun failureWrapper() {
        val error = IllegalStateException("x")
        // The same error instance comes back out, while a plain value gives null.
        assertSame(error, g_2.a(g_2.a_2(error)))
        assertNull(g_2.a("value"))
    }

    @Test
    fun geometryPacking() {
        val offset = coroutines.GeometryUtils.packFloats(1.5f, -2f)
        // Offset reads the first packed float as x and the second as y.
        assertEquals(1.5f, Offset.getX(offset))
        assertEquals(-2f, Offset.getY(offset))
        assertEquals("Offset(1.5, -2.0)", Offset.describe(offset))
        // The Unspecified offset makes getX fail.
        assertTrue(runCatching { Offset.getX(Offset.Unspecified) }.isFailure)
        val size = coroutines.GeometryUtils.packFloats(3f, 4f)
        // Size reads the packed floats the other way round: packing (3, 4) gives width 4 and
        // height 3.
        assertEquals(4f, Size.getWidth(size))
        assertEquals(3f, Size.getHeight(size))
        assertEquals(Rect2(0f, 0f, 1f, 2f), Rect2(0f, 0f, 1f, 2f))
        assertEquals(Rect2(0f, 0f, 1f, 2f).hashCode(), Rect2(0f, 0f, 1f, 2f).hashCode())
        // Equality treats -0f as different from 0f, even though the two compare equal as numbers.
        assertNotEquals(Rect2(0f, 0f, 1f, 2f), Rect2(-0f, 0f, 1f, 2f))
        assertEquals(0, Rect2.Zero.hashCode())
        assertEquals("Rect.fromLTRB(0.0, 0.0, 1.0, 2.5)", Rect2(0f, 0f, 1f, 2.5f).toString())
    }

    @Test
    fun registries() {
        val entries = EntryRegistry()
        val codec = object : Codec<CharSequence, String> {
            override fun handles(source: CharSequence, options: com.bumptech.glide.load.Options) = true
            override fun decode(source: CharSequence, width: Int, height: Int, options: com.bumptech.glide.load.Options) = null
        }
        entries.entriesFor("b").add(EntryRegistry.RegistryEntry(CharSequence::class.java, String::class.java, codec))
        entries.entriesFor("a").add(EntryRegistry.RegistryEntry(CharSequence::class.java, String::class.java, codec))
        // names keeps first-use order, b before a, rather than sorting.
        assertEquals(listOf("b", "a"), entries.names)
        // Both entries map CharSequence to String. Asking with a String source and an Any target
        // gives String once, not twice, while Int matches no entry and gives an empty list.
        assertEquals(listOf(String::class.java), entries.findTranscoders(String::class.java, Any::class.java))
        assertTrue(entries.findTranscoders(Int::class.java, Any::class.java).isEmpty())

        val handlers = HandlerRegistry()
        val first = object : Handler<Number> {
            override fun getEncodeStrategy(options: com.bumptech.glide.load.Options) = com.bumptech.glide.load.EncodeStrategy.NONE
            override fun encode(data: com.bumptech.glide.load.engine.Resource<Number>, file: java.io.File, options: com.bumptech.glide.load.Options) = false
        }
        handlers.handlers.add(HandlerRegistry.HandlerEntry(Number::class.java, first))
        // A handler registered for Number is found for its subclass Integer; String matches none
        // and gives null.
        assertSame(first, handlers.findHandler(Integer::class.java))
        assertNull(handlers.findHandler(String::class.java))
    }

    @Test
    fun keysTablesAndSuppression() {
        val one = MessageDigest.getInstance("SHA-256").also { ObjectKey("a").updateDiskCacheKey(it) }.digest()
        val two = MessageDigest.getInstance("SHA-256").also { it.update("a".toByteArray()) }.digest()
        // ObjectKey("a") feeds the digest the same bytes as "a".toByteArray(), so the two SHA-256
        // results match.
        assertArrayEquals(two, one)

        val buffer = ByteBuffer.allocate(32)
        // Hand-built layout: the shorts 6, 12 and 40 sit at bytes 0, 2 and 4, and the int 8 sits
        // at the table position 8.
        buffer.putShort(0, 6).putShort(2, 12).putShort(4, 40)
        buffer.putInt(8, 8)
        val table = BufferTable().apply { init(8, buffer) }
        // The vtable offset 0 equals the table position 8 minus the stored 8.
        assertEquals(0, table.vtableOffset)
        assertEquals(12, table.getSlot(2))
        // Slot 2 gives the 12 stored at byte 2, while slot 6 gives 0.
        assertEquals(0, table.getSlot(6))

        val cause = RuntimeException("cause")
        SuppressionCompat().addSuppressed(cause, IllegalStateException("later"))
        // The later exception ends up as the only suppressed exception on cause.
        assertEquals("later", cause.suppressed.single().message)
    }
}
