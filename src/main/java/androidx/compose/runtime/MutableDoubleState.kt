package androidx.compose.runtime

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty

@Stable
interface MutableDoubleState : DoubleState, MutableState<Double> {
    /**
     * The current value of the state.
     */
    @get:AutoboxingStateValueProperty(preferredPropertyName = "doubleValue")
    @set:AutoboxingStateValueProperty(preferredPropertyName = "doubleValue")
    override var value: Double
        get() = doubleValue
        set(value) {
            // Writes forward to doubleValue, so implementers override only doubleValue and both
            // properties always agree.
            doubleValue = value
        }

    /**
     * The current value of the state.
     */
    override var doubleValue: Double
}
