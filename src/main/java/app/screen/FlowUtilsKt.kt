/*
 * Groups standalone helpers: flow operators, exception merging during collection, IPv6 literal
 * parsing and host name canonicalisation, JSON encoding, type hashing, module building and a
 * one-or-many value accumulator. Most helpers keep no state; the only shared values are the named
 * constants created once when the object initialises. toCanonicalHost depends on decodeIpv6 to
 * turn a literal into bytes before it formats them. The remaining helpers wrap a receiver or a
 * block in another library type and return it.
 */
package app.screen

import a6.y_2
import android.view.View
import bc.z_2
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import nb.e1_2
import nb.w1_2
import sb.v_2
import sb.x_2

object FlowUtilsKt : bi.f_2<qg.c0_2, Short>, y_2 {
    /**
     * Each constant is built once when the object initialises, so every caller that reads it gets
     * the same instance.
     */
    @JvmField
    val EMPTY = v_2("EMPTY")

    @JvmField
    val OFFER_SUCCESS = v_2("OFFER_SUCCESS")

    @JvmField
    val OFFER_FAILED = v_2("OFFER_FAILED")

    @JvmField
    val POLL_FAILED = v_2("POLL_FAILED")

    @JvmField
    val ENQUEUE_FAILED = v_2("ENQUEUE_FAILED")

    @JvmField
    val ON_CLOSE_HANDLER_INVOKED = v_2("ON_CLOSE_HANDLER_INVOKED")

    @JvmStatic
    fun <T> asChannelFlow(block: cb.p_2<Any?, Any?, Any?>): qb.b_2<T> =
        qb.b_2(block, ua.g_2.a, -2, pb.e_2.SUSPEND)

    /**
     * Collects [flow] into [collector] and returns the exception thrown upstream, or null.
     * Exceptions thrown by the collector itself are rethrown.
     */
    @JvmStatic
    suspend fun <T> collectCatching(flow: qb.f_2<T>, collector: qb.g_2<T>): Throwable? {
        // Records what the collector threw, so the outer catch can tell a failure raised
        // downstream from one raised by the upstream flow.
        var fromDownstream: Throwable? = null
        try {
            flow.collect(object : qb.g_2<T> {
                override suspend fun emit(value: T) {
                    try {
                        collector.emit(value)
                    } catch (e: Throwable) {
                        fromDownstream = e
                        // The exception is rethrown so the upstream flow stops emitting.
                        throw e
                    }
                }
            })
        } catch (e: Throwable) {
            val downstream = fromDownstream
            // An exception that is exactly the one the collector threw skips the merging below and
            // is rethrown as is.
            if (!(downstream != null && downstream == e)) {
                val job = coroutineContext[e1_2.b_2.a]
                var isCancellationCause = false
                // A cancellation of the current job whose cause is this very exception is also
                // rethrown rather than returned.
                if (job != null && job.isCancelled) {
                    val cause = job.B()
                    isCancellationCause = cause != null && cause == e
                }
                if (!isCancellationCause) {
                    // Only a failure that came purely from upstream is returned instead of thrown.
                    if (downstream == null) {
                        return e
                    }
                    // When both sides failed, the downstream exception wins over an upstream
                    // cancellation. Otherwise the upstream one wins. For example, if the collector
                    // throws an IOException and upstream then throws IllegalStateException, the
                    // IllegalStateException is thrown with the IOException suppressed.
                    if (e is CancellationException) {
                        downstream.addSuppressed(e)
                        throw downstream
                    }
                    e.addSuppressed(downstream)
                    throw e
                }
            }
            throw e
        }
        return null
    }

    @JvmStatic
    fun <T> qb.f_2<T>.debounce(timeoutMillis: Long): qb.f_2<T> {
        require(timeoutMillis >= 0L) { "Debounce timeout should not be negative" }
        // A zero timeout returns the same flow object without adding a wrapper.
        if (timeoutMillis == 0L) return this
        return rb.p_2(qb.l_2(null, qb.k_2(timeoutMillis), this))
    }

    /** Parses an IPv6 literal from [input] between [pos] and [limit], or returns null if it is invalid. */
    @JvmStatic
    fun decodeIpv6(input: String, pos: Int, limit: Int): InetAddress? {
        // b is the next byte to write, and compressionStart is the byte offset just after where
        // "::" was seen.
        val address = ByteArray(16)
        var b = 0
        var compressionStart = -1
        var groupOffset = -1
        var i = pos
        parse@ while (i < limit) {
            if (b == 16) return null

            if (i + 2 <= limit && input.startsWith("::", i)) {
                // "::" may appear only once
                if (compressionStart != -1) return null
                i += 2
                // b advances by two on "::", so the compression always stands for at least one
                // zero group.
                b += 2
                compressionStart = b
                // A trailing "::" ends the input.
                if (i == limit) break@parse
            } else if (b != 0) {
                if (input.startsWith(":", i)) {
                    i++
                } else if (input.startsWith(".", i)) {
                    // embedded IPv4 address replaces the last group that was read
                    var ipv4Valid = false
                    var addressOffset = b - 2
                    val ipv4Start = addressOffset
                    var p = groupOffset
                    ipv4@ while (true) {
                        if (p >= limit) {
                            // Reaching the end of input is valid only when exactly four octets
                            // were written.
                            ipv4Valid = addressOffset == ipv4Start + 4
                            break
                        }
                        if (addressOffset == 16) break
                        if (addressOffset != ipv4Start) {
                            if (input[p] != '.') break
                            p++
                        }
                        var value = 0
                        var q = p
                        while (q < limit) {
                            val c = input[q]
                            if (c < '0' || c > '9') break
                            // no leading zeros
                            if (value == 0 && p != q) break@ipv4
                            value = value * 10 + c.code - '0'.code
                            if (value > 255) break@ipv4
                            q++
                        }
                        // An empty octet, as in "1..2", makes the address invalid.
                        if (q - p == 0) break
                        address[addressOffset++] = value.toByte()
                        p = q
                    }
                    if (!ipv4Valid) return null
                    b += 2
                    break@parse
                } else {
                    return null
                }
            }

            // read a group of up to four hex digits
            var value = 0
            groupOffset = i
            while (i < limit) {
                val hexDigit = rg.b_2.q(input[i])
                // A return of -1 from the digit lookup ends the group.
                if (hexDigit == -1) break
                value = (value shl 4) + hexDigit
                i++
            }
            val groupLength = i - groupOffset
            // Groups longer than four digits are rejected, so value never exceeds 16 bits.
            if (groupLength == 0 || groupLength > 4) return null

            address[b++] = (value ushr 8 and 0xff).toByte()
            address[b++] = (value and 0xff).toByte()
        }

        if (b != 16) {
            // Without "::", fewer than eight groups is invalid.
            if (compressionStart == -1) return null
            // move the groups after "::" to the end and zero-fill the gap
            val movedLength = b - compressionStart
            // For "1::2", b is 6 and compressionStart is 4. Bytes 4..5 move to 14..15, and bytes
            // 4..13 are zeroed.
            System.arraycopy(address, compressionStart, address, 16 - movedLength, movedLength)
            Arrays.fill(address, compressionStart, 16 - b + compressionStart, 0.toByte())
        }

        // If the 16 bytes form an IPv4-mapped address, the JDK returns a 4-byte Inet4Address,
        // which toCanonicalHost handles.
        return InetAddress.getByAddress(address)
    }

    @JvmStatic
    fun <T> qb.f_2<T>.distinctUntilChanged(): qb.f_2<T> {
        // A receiver of type qb.t0_2 is returned unchanged.
        if (this is qb.t0_2<*>) return this
        val keySelector = qb.m_2.a_5
        val areEquivalent = qb.m_2.b_4
        // A flow already wrapped with the same default key selector and comparator is returned as
        // is instead of being wrapped twice.
        if (this is qb.d_2<*> && b === keySelector && c === areEquivalent) {
            return this
        }
        return qb.d_2(this)
    }

    @JvmStatic
    fun <T> encodeWithSerializer(
        json: ac.a_2,
        writer: bc.p_2,
        serializer: wb.k_2<T>,
        value: T
    ) {
        // Holds one cache slot per entry returned by e.u_2.d(4).
        val modeReuseCache = arrayOfNulls<ac.o_2>(e.u_2.d(4).size)
        // The flag json.a.e chooses between the g_2 and e_2 composers.
        val composer: bc.e_2 = if (json.a.e) bc.g_2(writer, json) else bc.e_2(writer)
        z_2(composer, json, 1, modeReuseCache).t0(serializer, value)
    }

    @JvmStatic
    suspend fun <T> qb.f_2<T>.lastOrThrow(): T {
        // The sentinel tells "no element" apart from an emitted null.
        var result: Any? = a8.c_2.e
        val collector = object : qb.g_2<T> {
            override suspend fun emit(value: T) {
                result = value
                // Throwing right after storing stops collection at the first emitted value, and
                // that value is the one returned.
                throw rb.a_2(this)
            }
        }
        try {
            collect(collector)
        } catch (e: rb.a_2) {
            // An abort thrown for a different collector is propagated.
            if (e.a !== collector) throw e
        }
        if (result === a8.c_2.e) throw NoSuchElementException("Expected at least one element")
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @JvmStatic
    fun produceFlow(block: cb.p_2<Any?, Any?, Any?>, flow: qb.f_2<*>): qb.c0_2 =
        qb.c0_2(qb.a0_2(block, flow))

    @JvmStatic
    fun <T> qb.f_2<T>.flowOnContext(context: nb.z_2): qb.f_2<T> {
        // A context containing a Job is rejected before anything else runs.
        require(context.get(e1_2.b_2.a) == null) { "Flow context cannot contain job in it. Had $context" }
        @Suppress("UNCHECKED_CAST")
        return if (context == ua.g_2.a) this
        else if (this is rb.r_2<*>) (this as rb.r_2<T>).a(context, -3, pb.e_2.SUSPEND)
        else rb.j_2(this, context)
    }

    @JvmStatic
    fun xb.e_2.typeHashCode(typeParams: Array<xb.e_2>): Int {
        val nameHash = this.h().hashCode()
        val paramsHash = typeParams.contentHashCode()
        // Folds from 1 with factor 31, so a type with zero elements contributes 1 here. A null
        // name counts as 0.
        val typeArgsHash = generateSequence(0) { it + 1 }
            .take(this.d())
            .map { this.g(it).h()?.hashCode() ?: 0 }
            .fold(1) { total, it -> total * 31 + it }
        val nullabilityHash = generateSequence(0) { it + 1 }
            .take(this.d())
            .map { this.g(it).kind?.hashCode() ?: 0 }
            .fold(1) { total, it -> total * 31 + it }
        // Combines the four partial hashes in a fixed order, so the same inputs give the same
        // result on every call.
        return ((nameHash * 31 + paramsHash) * 31 + typeArgsHash) * 31 + nullabilityHash
    }

    @JvmStatic
    fun qb.f_2<*>.launchIn(scope: nb.c0_2): w1_2 =
        z9.e_2.l0(scope, null, qb.j_2(this, null), 3)

    /** Builds a Koin module from the given declaration. */
    @JvmStatic
    fun createModule(moduleDeclaration: vh.a_2.() -> Unit): vh.a_2 {
        return vh.a_2(false).apply(moduleDeclaration)
    }

    @JvmStatic
    fun ofValues(vararg values: Any?): wh.a_2 {
        return wh.a_2(ra.i_2.c0(values))
    }

    /** Stores a single element as is and switches to a list once a second element is added. */
    @JvmStatic
    fun Any?.appendToList(t: sb.j_2): Any {
        // Callers must store the return value, because the first two additions return a different
        // object than the receiver. Later additions mutate and return the existing list.
        @Suppress("UNCHECKED_CAST")
        return when (this) {
            null -> t
            is ArrayList<*> -> (this as ArrayList<Any?>).apply { add(t) }
            else -> ArrayList<Any?>(4).apply {
                add(this@appendToList)
                add(t)
            }
        }
    }

    /** Returns the canonical form of a host name or IP literal, or null if it is invalid. */
    @JvmStatic
    fun String.toCanonicalHost(): String? {
        val host = this
        // A colon marks an IP literal. Brackets are stripped by passing the range from 1 to length
        // - 1 to decodeIpv6.
        if (host.contains(":")) {
            val inetAddress = (if (host.startsWith("[") && host.endsWith("]")) {
                decodeIpv6(host, 1, host.length - 1)
            } else {
                decodeIpv6(host, 0, host.length)
            }) ?: return null
            val address = inetAddress.address
            if (address.size == 16) {
                // the longest run of at least two zero groups is written as "::"
                var longestRunOffset = -1
                var longestRunLength = 0
                var i = 0
                while (i < address.size) {
                    var currentRunEnd = i
                    while (currentRunEnd < 16 &&
                        address[currentRunEnd].toInt() == 0 &&
                        address[currentRunEnd + 1].toInt() == 0
                    ) {
                        currentRunEnd += 2
                    }
                    val currentRunLength = currentRunEnd - i
                    if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                        longestRunOffset = i
                        longestRunLength = currentRunLength
                    }
                    // Skips the non-zero group that ended the run.
                    i = currentRunEnd + 2
                }

                val result = dh.d_2()
                i = 0
                while (i < address.size) {
                    if (i == longestRunOffset) {
                        result.I(58)
                        i += longestRunLength
                        // A run reaching the end needs a second separator, because no group
                        // follows to add one.
                        if (i == 16) result.I(58)
                    } else {
                        if (i > 0) result.I(58)
                        val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                        result.P(group.toLong())
                        i += 2
                    }
                }
                return result.readUtf8()
            }
            // Only the 4-byte form from an IPv4-mapped literal reaches here, and it is printed in
            // dotted form.
            if (address.size != 4) {
                throw AssertionError("Invalid IPv6 address: '$host'")
            }
            return inetAddress.hostAddress
        }

        try {
            // IDN.toASCII throws IllegalArgumentException for invalid labels, which becomes null
            // below. Locale.US keeps lowercasing independent of the device locale.
            val result = IDN.toASCII(host).lowercase(Locale.US)
            if (result.isEmpty()) return null

            // reject control characters, non-ASCII characters and URL delimiters
            for (c in result) {
                if (c.code <= 31 || c.code >= 127 || " #%/:?@[\\]".indexOf(c) != -1) {
                    return null
                }
            }
            return result
        } catch (e: IllegalArgumentException) {
            return null
        }
    }

    /** Runs [block] with [value] in [newContext] without dispatching, restoring the thread context afterwards. */
    @JvmStatic
    fun withContextUndispatched(
        newContext: ua.f_2,
        value: Any?,
        countOrElement: Any?,
        block: cb.p_2<Any?, Any?, Any?>,
        continuation: ua.d_2<Any?>
    ): Any? {
        // The previous thread-context value is saved and then restored in finally, even when block
        // throws.
        val oldValue = x_2.c(newContext, countOrElement)
        val result: Any?
        try {
            val stackFrameContinuation = rb.y_2(continuation, newContext)
            result = block.invoke(value, stackFrameContinuation)
        } finally {
            x_2.a(newContext, oldValue)
        }
        return result
    }

    /**
     * convert and run implement the object's two interfaces, and run performs no work.
     */
    override fun convert(value: qg.c0_2): Short {
        return value.q().toShort()
    }

    override fun run() {}
}
