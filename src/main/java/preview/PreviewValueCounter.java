/*
 * Counts the values a preview parameter provider yields by walking its value sequence, and
 * countAllValues simply delegates to countValues.
 */
package preview;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import java.io.IOException;

import kotlin.sequences.SequencesKt;

public abstract class PreviewValueCounter {

    public static int countValues(PreviewParameterProvider previewParameterProvider) throws IOException {

        // Counting walks the whole sequence, so an endless sequence never returns.
        return SequencesKt.count(previewParameterProvider.getValues());
    }

    public static int countAllValues(PreviewParameterProvider previewParameterProvider) throws IOException {
        return countValues(previewParameterProvider);
    }

}
