/*
 * Turns accelerometer readings into horizontal-shake callbacks to the given listener. start
 * registers this object with the passed SensorManager at UI rate, and stop unregisters it and
 * drops the references, so readings only arrive between the two calls. Each reading updates a
 * decaying sum of changes in acceleration magnitude. Once that sum reaches the threshold while the
 * x reading is beyond 5 in either direction, onShake fires, at most once per 500 ms.
 */
package com.fenlabex.core

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.abs
import kotlin.math.sqrt

class ShakeDetector(private val listener: OnShakeListener) : SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null

    private val accelerationThreshold = 8.0f
    private val shakeTimeout = 500
    private var lastShakeTime: Long = 0

    private var acceleration = 0.0f
    /**
     * Both start at gravity so that a device at rest gives a first delta near 0 instead of a jump
     * of about 9.8.
     */
    private var currentAcceleration = SensorManager.GRAVITY_EARTH
    private var lastAcceleration = SensorManager.GRAVITY_EARTH

    fun start(sensorManager: SensorManager) {
        this.sensorManager = sensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
        sensorManager = null
        accelerometer = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        lastAcceleration = currentAcceleration
        currentAcceleration = sqrt(x * x + y * y + z * z)
        val delta = currentAcceleration - lastAcceleration
        // Decaying sum of magnitude changes: each reading keeps 90% of the old value and adds the
        // new delta, so a steady device stays near 0.
        acceleration = acceleration * 0.9f + delta

        if (abs(acceleration) >= accelerationThreshold) {
            if (x > 5.0f || x < -5.0f) { // Horizontal shake
                val currentTime = System.currentTimeMillis()
                // Readings at 1000 and 1400 ms call onShake only once, and a later one at 1600 ms
                // fires again.
                if (currentTime - lastShakeTime > shakeTimeout) {
                    lastShakeTime = currentTime
                    listener.onShake()
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Not used
    }

    interface OnShakeListener {
        fun onShake()
    }
}
