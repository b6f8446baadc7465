/*
 * Splits an FFmpeg command line into arguments, honouring single and double quotes, then runs them
 * as an FFmpeg session and reports the outcome through a callback. The string overload only
 * tokenizes and hands off to the array overload. That overload creates the session, executes it,
 * checks the return code and calls exactly one callback method before returning the session.
 */
package command

import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession

object CommandExecutor {

    fun executeCommand(
        command: String,
        resultCallback: ResultCallback
    ): FFmpegSession {
        // Makes sure FFmpegKitConfig is initialized before the session runs
        FFmpegKitConfig
        val arguments = ArrayList<String>()
        var currentArgument = StringBuilder()
        var singleQuoteStarted = false
        var doubleQuoteStarted = false
        // Example: -i "my file.mp4" out.mp4 yields three arguments, with the quotes dropped and
        // the inner space kept.
        for (i in command.indices) {
            val previousChar: Char? = if (i > 0) command[i - 1] else null
            val currentChar = command[i]
            if (currentChar == ' ') {
                // Spaces split arguments unless they are inside quotes
                if (!singleQuoteStarted && !doubleQuoteStarted) {
                    // Skips empty arguments, so repeated spaces and an empty pair of quotes such
                    // as "" produce nothing.
                    if (currentArgument.isNotEmpty()) {
                        arguments.add(currentArgument.toString())
                        currentArgument = StringBuilder()
                    }
                } else {
                    currentArgument.append(currentChar)
                }
            } else if (currentChar == '\'' && (previousChar == null || previousChar != '\\')) {
                if (singleQuoteStarted) {
                    singleQuoteStarted = false
                } else if (doubleQuoteStarted) {
                    currentArgument.append(currentChar)
                } else {
                    singleQuoteStarted = true
                }
            } else if (currentChar == '"' && (previousChar == null || previousChar != '\\')) {
                if (doubleQuoteStarted) {
                    doubleQuoteStarted = false
                } else if (singleQuoteStarted) {
                    currentArgument.append(currentChar)
                } else {
                    doubleQuoteStarted = true
                }
            } else {
                currentArgument.append(currentChar)
            }
        }
        // Flushes the last argument; an unclosed quote simply keeps the rest of the string in it.
        if (currentArgument.isNotEmpty()) {
            arguments.add(currentArgument.toString())
        }
        return executeCommand(arguments.toTypedArray(), resultCallback)
    }

    /** Runs the arguments as given, so quotes in a path need no escaping. */
    fun executeCommand(arguments: Array<String>, resultCallback: ResultCallback): FFmpegSession {
        val fFmpegSession = FFmpegSession(arguments)
        FFmpegKitConfig.ffmpegExecute(fFmpegSession)
        // A null return code counts as failure, as does any nonzero code.
        if (fFmpegSession.returnCode?.value == 0) {
            resultCallback.onSuccess()
        } else {
            resultCallback.onFailure()
        }
        return fFmpegSession
    }

    interface ResultCallback {
        fun onFailure()
        fun onSuccess()
    }
}
