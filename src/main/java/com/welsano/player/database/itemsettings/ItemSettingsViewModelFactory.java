package com.welsano.player.database.itemsettings;

import f.a.a_2;

/**
 * Builds a new ItemSettingsViewModel on every get(), taking a fresh value from the provider each
 * time.
 */
public final class ItemSettingsViewModelFactory implements d.b.c_2<ItemSettingsViewModel> {

    private final a_2<ItemSettingsBase> repositoryProvider;

    public ItemSettingsViewModelFactory(a_2<ItemSettingsBase> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ItemSettingsViewModel get() {
        return newInstance(repositoryProvider);
    }

    /**
     * Gives the same result as calling the constructor.
     */
    public static ItemSettingsViewModelFactory create(a_2<ItemSettingsBase> repositoryProvider) {
        return new ItemSettingsViewModelFactory(repositoryProvider);
    }

    public static ItemSettingsViewModel newInstance(
            a_2<ItemSettingsBase> repositoryProvider) {
        return new ItemSettingsViewModel(repositoryProvider.get());
    }
}
