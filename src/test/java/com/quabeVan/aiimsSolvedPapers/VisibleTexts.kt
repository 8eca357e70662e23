package com.quabeVan.aiimsSolvedPapers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The texts that a person sees in this view and the views inside it, in layout order. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}
