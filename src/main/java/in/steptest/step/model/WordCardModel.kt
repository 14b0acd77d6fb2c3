/*
 * Holds one key-value pair plus an expanded flag that starts false.
 */
package `in`.steptest.step.model

data class WordCardModel(
        var key: String,
        var value: String,
        var isExpanded: Boolean = false
)
