/*
 * Wraps Timber so each call sets a one-time tag and then logs at debug, error, info or warn level,
 * with or without a throwable, passing the format string and its arguments straight through.
 */
package `in`.steptest.step.utility

import timber.log.Timber

object Logger {

    fun d(tag: String, s: String, vararg params: Any?) {
        // The spread operator passes params as separate format arguments; without it Timber would
        // receive a single array argument.
        Timber.tag(tag).d(s, *params)
    }

    fun e(tag: String, s: String, vararg params: Any?) {
        Timber.tag(tag).e(s, *params)
    }

    fun i(tag: String, s: String, vararg params: Any?) {
        Timber.tag(tag).i(s, *params)
    }

    fun w(tag: String, s: String, vararg params: Any?) {
        Timber.tag(tag).w(s, *params)
    }

    fun d(tag: String, throwable: Throwable, s: String, vararg params: Any?) {
        Timber.tag(tag).d(throwable, s, *params)
    }

    fun e(tag: String, throwable: Throwable, s: String, vararg params: Any?) {
        Timber.tag(tag).e(throwable, s, *params)
    }

    fun i(tag: String, throwable: Throwable, s: String, vararg params: Any?) {
        Timber.tag(tag).i(throwable, s, *params)
    }

    fun w(tag: String, throwable: Throwable, s: String, vararg params: Any?) {
        Timber.tag(tag).w(throwable, s, *params)
    }

}
