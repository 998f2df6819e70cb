package com.selriren.nivbible.audiobible.view.verseeditor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.getNonScaledSp
import com.selriren.nivbible.audiobible.view.utils

object `ComposableSingletons$VerseditorKt` {
    //<editor-fold desc="Continue verse button">
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -792160320, false
    ) { it: RowScope, composer: Composer, changed: Int ->
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress())
                traceEventStart(
                    -792160320,
                    changed,
                    -1,
                    "com.selriren.nivbible.audiobible.view.verseeditor.ComposableSingletons\$VerseditorKt.lambda-1.<anonymous> (verseditor.kt:507)"
                )
            Text(
                text = stringResource(id = R.string.label_continue),
                color = Color.White,
                fontSize = getNonScaledSp(utils.default_fontSize, composer, 0),
                fontFamily = FontFamily(Font(resId = R.font.regular))
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<RowScope, Composer, Int, Unit>
    //</editor-fold>

    // Empty content slot
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -396508616, false
    ) { it: Composer, changed: Int ->
        if ((changed and 11) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            if (isTraceInProgress())
                traceEventStart(
                    -396508616,
                    changed,
                    -1,
                    "com.selriren.nivbible.audiobible.view.verseeditor.ComposableSingletons\$VerseditorKt.lambda-2.<anonymous> (verseditor.kt:513)"
                )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
