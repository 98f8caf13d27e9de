package com.fenlabex.bet20.architecture.features.language.languageUtils

import android.content.Context
import android.content.ContextWrapper

/**
 * Wraps a base context whose configuration carries the preferred locale,
 * so string loading picks up the matching resources.
 */
class LanguageContextWrapper(
    base: Context?,
) : ContextWrapper(base)
