/*
 * Contract for loading the casino VIP widget; input and output are Unit.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainRemote

import com.fenlabex.core.domain.UseCase

interface LoadVipCasinoWidgetUseCase : UseCase<Unit, Unit>
