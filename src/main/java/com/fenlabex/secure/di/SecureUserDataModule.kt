/*
 * Registers Koin definitions for the secure user-data layer: one shared storage, one shared
 * key-pair repository, and a set of use cases built fresh on every request. Each use case gets its
 * collaborators through get(), resolved by constructor parameter type, so asking for one use case
 * builds its whole dependency chain.
 */
package com.fenlabex.secure.di

import com.fenlabex.secure.domain.repository.KeyPairRepository
import com.fenlabex.secure.domain.repository.KeyPairRepositoryImpl
import com.fenlabex.secure.domain.storage.SecureUserDataStorage
import com.fenlabex.secure.domain.storage.TemporarySecureUserDataStorageImplementation
import com.fenlabex.secure.domain.usecase.AuthBySignUseCase
import com.fenlabex.secure.domain.usecase.ChangePinCodeDataUseCase
import com.fenlabex.secure.domain.usecase.DecryptDataUseCase
import com.fenlabex.secure.domain.usecase.EncryptDataUseCase
import com.fenlabex.secure.domain.usecase.GetKeyPairByPasswordUseCase
import com.fenlabex.secure.domain.usecase.GetSecretByBiometricUseCase
import com.fenlabex.secure.domain.usecase.GetSecretByPinCodeUseCase
import com.fenlabex.secure.domain.usecase.GetSecretIVUseCase
import com.fenlabex.secure.domain.usecase.GetUserSessionByPinCodeUseCase
import com.fenlabex.secure.domain.usecase.SaveKeyPairByPasswordUseCase
import com.fenlabex.secure.domain.usecase.SavePinCodeDataUseCase
import com.fenlabex.secure.domain.usecase.SaveSecretByBiometricUseCase
import org.koin.dsl.module

/**
 * With createdAtStart set to false, the singles below are built on first lookup rather than when
 * the module loads.
 */
val secureUserDataModule = module(createdAtStart = false) {
    // The one storage instance is handed to every use case that stores or reads PIN and biometric
    // secrets, so data saved by one is visible to the others.
    single<SecureUserDataStorage> { TemporarySecureUserDataStorageImplementation() }

    // SavePinCodeDataUseCase and AuthBySignUseCase receive this same repository instance.
    single<KeyPairRepository> { KeyPairRepositoryImpl() }

    // As a factory, each get() creates a new, stateless-by-construction instance with no
    // arguments.
    factory { EncryptDataUseCase() }

    factory { DecryptDataUseCase() }

    factory {
        // appPrefs and authRepository have no definition in this module, so another module loaded
        // into the same Koin application must supply them, or resolution throws when this factory
        // runs.
        SaveKeyPairByPasswordUseCase(
            appPrefs = get(),
            encryptedDataUseCase = get()
        )
    }

    factory {
        SavePinCodeDataUseCase(
            keyPairRepository = get(),
            authRepository = get(),
            saveKeyPairByPasswordUseCase = get(),
            secureUserDataStorage = get()
        )
    }

    factory {
        ChangePinCodeDataUseCase(
            secureUserDataStorage = get(),
            getKeyPairByPasswordUseCase = get(),
            authRepository = get(),
            saveKeyPairByPasswordUseCase = get()
        )
    }

    factory {
        GetKeyPairByPasswordUseCase(
            appPrefs = get(),
            decryptDataUseCase = get()
        )
    }

    factory {
        AuthBySignUseCase(
            getKeyPairByPasswordUseCase = get(),
            keyPairRepository = get(),
            authRepository = get(),
        )
    }

    factory {
        // Resolving this builds AuthBySignUseCase, which in turn builds
        // GetKeyPairByPasswordUseCase and DecryptDataUseCase.
        GetUserSessionByPinCodeUseCase(
            authBySignUseCase = get(),
            getSecretByPinCodeUseCase = get(),
        )
    }

    factory {
        GetSecretByPinCodeUseCase(
            appPrefs = get(),
            authRepository = get(),
            secureUserDataStorage = get(),
        )
    }

    factory {
        SaveSecretByBiometricUseCase(
            appPrefs = get(),
            secureUserDataStorage = get(),
        )
    }

    factory {
        GetSecretByBiometricUseCase(
            appPrefs = get(),
            secureUserDataStorage = get(),
        )
    }

    factory {
        GetSecretIVUseCase(
            appPrefs = get()
        )
    }
}
