package com.fenlabex.bet20.architecture.core.common.utlis

enum class CustomVibrationEffect {
    LIGHT,      // Слабый виброотклик
    RIGID,      // Средний виброотклик
    /**
     * FAILURE and SUCCESS play waveform patterns, not single pulses.
     */
    FAILURE,
    SUCCESS
}
