/*
 * Lets callers reach the AppDataBase through an interface instead of building it themselves.
 */
package com.fenlabex.database

interface AppDataBaseProvider {
    val db: AppDataBase
}
