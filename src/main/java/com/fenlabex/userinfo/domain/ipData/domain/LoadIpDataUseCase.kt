/*
 * Declares the IP-data loading use case, which takes and returns Unit.
 */
package com.fenlabex.userinfo.domain.ipData.domain

import com.fenlabex.core.domain.UseCase

internal interface LoadIpDataUseCase : UseCase<Unit, Unit>
