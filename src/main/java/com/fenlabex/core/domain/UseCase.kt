package com.fenlabex.core.domain

/**
 * One step of domain logic: takes [I] and returns [O]. Every implementation suspends, so it may
 * call the network or the database.
 */
interface UseCase<I, O> {
    suspend fun execute(input: I): O
}
