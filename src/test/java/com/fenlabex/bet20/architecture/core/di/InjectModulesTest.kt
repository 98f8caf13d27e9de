/*
 * Proves that every definition Koin registers through injectModules can be built. The test starts
 * Koin with the application context and opens the three screen scopes. It then builds each
 * distinct bean definition: workers go through KoinWorkerFactory with hand-made WorkerParameters,
 * and everything else comes from the root scope or from a scope fetched or created by the
 * definition's scope qualifier. A definition fails when the value returned is not an instance of
 * its primary type; a thrown error is unwrapped to its innermost cause for the message. View
 * models built along the way are collected so tearDown can stop them before Koin stops.
 */
package com.fenlabex.bet20.architecture.core.di

import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.fenlabex.bet20.architecture.features.more.morePresentation.MoreFragment
import com.fenlabex.bet20.architecture.features.my_bets.presentation.MyBetsFragment
import com.fenlabex.bet20.architecture.features.promotions.presentation.PromotionsFragment
import com.fenlabex.bet20.runLooperUntil
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.definition.BeanDefinition
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.Executor

/** Starts Koin the way App does and builds every definition of the modules injectModules loads. */
@RunWith(RobolectricTestRunner::class)
@OptIn(KoinInternalApi::class)
class InjectModulesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Runs each task on the calling thread, so the worker's executors need no threads of their
     * own.
     */
    private val direct = Executor { it.run() }
    /**
     * The id is random, the input is empty and the counts are zero. The two trailing callbacks
     * return futures that are never completed, since only construction of the worker is tested
     * here.
     */
    private val workerParameters = WorkerParameters(
        UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
        WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
        { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
    )
    /**
     * One fragment, never attached to an activity here, is passed to every definition that takes
     * parameters.
     */
    private val navHostFragment = NavHostFragment()
    /**
     * Every ViewModel that build returns is added here so tearDown can cancel its scope.
     */
    private val viewModels = mutableListOf<ViewModel>()

    @After
    fun tearDown() {
        // The built view models load and write their Compose state, which hands work to Compose's process-wide main
        // dispatcher: they are stopped and that work runs now. A dispatch the looper's reset drops leaves that
        // dispatcher waiting for it, and no later Compose screen in the JVM would recompose.
        val jobs = viewModels.map { it.viewModelScope.coroutineContext.job.apply { cancel() } }
        // Waits up to 5_000 for every cancelled job to complete, so their pending dispatches run
        // before Koin stops.
        runLooperUntil(5_000) { jobs.all { it.isCompleted } }
        // Koin is global, and startKoin refuses to start a second time, so the next test needs it
        // stopped.
        stopKoin()
    }

    @Test
    fun everyLoadedDefinitionResolves() {
        // A device always has this setting; CustomVibrator reads it without a default.
        Settings.System.putInt(context.contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 1)
        val koin = startKoin {
            androidContext(context)
            injectModules()
        }.koin
        // The scopes the More, Promotions and My bets screens open before their view models load.
        koin.createScope(ScopeNameConst.BETTORS_TOURNAMENTS_CACHE_SCOPE.scopeId, named<MoreFragment>())
        koin.createScope(ScopeNameConst.PROMOTIONS_DATA_MANAGER.scopeId, named<PromotionsFragment>())
        koin.createScope(ScopeNameConst.MY_BETS_DATA_CACHE_SCOPE.scopeId, named<MyBetsFragment>())
        // A definition bound to several types sits under several registry keys; distinct builds
        // each one only once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.isNotEmpty())
        // For example, a definition whose constructor throws yields its root-cause exception as
        // built. That exception is not an instance of the definition's type, so the definition is
        // listed together with the exception.
        val unresolved = definitions.mapNotNull { definition ->
            val built = runCatching { build(koin, definition) }
                .getOrElse { generateSequence(it) { e -> e.cause }.last() }
            if (definition.primaryType.isInstance(built)) null else "$definition: $built"
        }
        // The joined list is the assertion message, so one failure names every unresolved
        // definition.
        assertEquals(unresolved.joinToString("\n"), 0, unresolved.size)
    }

    private fun build(koin: org.koin.core.Koin, definition: BeanDefinition<*>): Any? {
        val type = definition.primaryType
        // WorkManager builds workers through the factory App installs with workManagerFactory().
        if (ListenableWorker::class.java.isAssignableFrom(type.java)) {
            // Asks for the worker by class name, as WorkManager does, and KoinWorkerFactory
            // resolves it from the Koin started in the test.
            return KoinWorkerFactory().createWorker(context, type.java.name, workerParameters)
        }
        // Root definitions come from the root scope. For any other definition, the scope whose id
        // is its qualifier's value is fetched, or created when missing.
        val scope = if (definition.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier) {
            koin.scopeRegistry.rootScope
        } else {
            koin.getOrCreateScope(definition.scopeQualifier.value, definition.scopeQualifier)
        }
        // NavigationUtil takes the screen's NavHostFragment and EventListUseCase whether it uses the
        // socket; the other definitions ignore both.
        return scope.get<Any>(type, definition.qualifier) { parametersOf(navHostFragment, false) }.also { if (it is ViewModel) viewModels += it }
    }
}
