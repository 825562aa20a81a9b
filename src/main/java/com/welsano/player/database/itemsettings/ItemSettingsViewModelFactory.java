/*
 * Dagger factory that builds a new ItemSettingsViewModel on each get(), asking the DAO provider
 * for an instance each time. create wraps a provider in a factory, and newInstance builds one
 * ViewModel directly from a provider.
 */
package com.welsano.player.database.itemsettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemSettingsViewModelFactory implements Factory<ItemSettingsViewModel> {

    private final Provider<ItemSettingsBase> daoProvider;

    public ItemSettingsViewModelFactory(Provider<ItemSettingsBase> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public ItemSettingsViewModel get() {
        return newInstance(daoProvider);
    }

    public static ItemSettingsViewModelFactory create(Provider<ItemSettingsBase> daoProvider) {
        return new ItemSettingsViewModelFactory(daoProvider);
    }

    public static ItemSettingsViewModel newInstance(
            Provider<ItemSettingsBase> daoProvider) {
        return new ItemSettingsViewModel(daoProvider.get());
    }
}
