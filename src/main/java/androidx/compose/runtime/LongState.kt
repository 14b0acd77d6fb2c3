package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

/**
 * value delegates to longValue, so implementers supply only the unboxed getter.
 */
@Stable
interface LongState : State<Long> {
    /**
     * The current value of the state.
     */
    @get:AutoboxingStateValueProperty(preferredPropertyName = "longValue")
    override val value: Long
        get() = longValue

    /**
     * The current value of the state
     */
    val longValue: Long
}
