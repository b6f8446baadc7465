// Stand-in for FFmpegKit (not served by a registry, and no served Maven package here runs ffmpeg on both
// x86 and Arm): a session runs the `ffmpeg` program found on PATH (Debian's package `ffmpeg`, built for
// both) with the session's arguments. Where no `ffmpeg` program is installed, the session fails
// (return code 1) and nothing is converted. Called members only.
package com.arthenica.ffmpegkit

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

enum class SessionState { CREATED, RUNNING, FAILED, COMPLETED }

class ReturnCode(val value: Int)

class FFmpegSession(val arguments: Array<String>) {
    val sessionId: Long = FFmpegKitConfig.nextId.incrementAndGet()
    @Volatile var state: SessionState = SessionState.CREATED
        internal set
    @Volatile var returnCode: ReturnCode? = null
        internal set
    internal var process: Process? = null
}

object FFmpegKitConfig {
    internal val nextId = AtomicLong()
    private val running = ConcurrentHashMap<Long, FFmpegSession>()

    /** Runs the session to its end on the calling thread. */
    fun ffmpegExecute(session: FFmpegSession) {
        session.state = SessionState.RUNNING
        running[session.sessionId] = session
        try {
            val process = ProcessBuilder(listOf("ffmpeg", "-nostdin", "-loglevel", "error") + session.arguments)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
            session.process = process
            session.returnCode = ReturnCode(process.waitFor())
            session.state = SessionState.COMPLETED
        } catch (e: IOException) {
            session.returnCode = ReturnCode(1)
            session.state = SessionState.FAILED
        } finally {
            running.remove(session.sessionId)
        }
    }

    internal fun cancel(sessionId: Long) {
        running[sessionId]?.process?.destroy()
    }
}

object FFmpegKit {
    fun cancel(sessionId: Long) = FFmpegKitConfig.cancel(sessionId)
}
