package com.welsano.player.database.itemsettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ItemSettingsViewModel on every get(), taking a fresh value from the provider each
 * time.
 */
public final class ItemSettingsViewModelFactory implements Factory<ItemSettingsViewModel> {

    private final Provider<ItemSettingsBase> repositoryProvider;

    public ItemSettingsViewModelFactory(Provider<ItemSettingsBase> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ItemSettingsViewModel get() {
        return newInstance(repositoryProvider);
    }

    /**
     * Gives the same result as calling the constructor.
     */
    public static ItemSettingsViewModelFactory create(Provider<ItemSettingsBase> repositoryProvider) {
        return new ItemSettingsViewModelFactory(repositoryProvider);
    }

    public static ItemSettingsViewModel newInstance(
            Provider<ItemSettingsBase> repositoryProvider) {
        return new ItemSettingsViewModel(repositoryProvider.get());
    }
}
