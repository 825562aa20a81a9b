package com.welsano.player.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates view models from a map of class to provider. An exact class match is tried first, then
 * any registered subclass.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
  private final Map<Class<? extends ViewModel>, Provider<ViewModel>> factories;

  public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    this.factories = creators;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Provider<? extends ViewModel> creator = factories.get(modelClass);

    // if the entry was not found, try to find one whose class
    // could be assigned to the modelClass required
    if (creator == null) {
      for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : factories.entrySet()) {
        // The first assignable key in map iteration order wins, so with several matches the choice
        // depends on the map.
        if (modelClass.isAssignableFrom(entry.getKey())) {
          creator = entry.getValue();
          break;
        }
      }
    }

    // if the creator was null, it was not found by any means
    if (creator == null) {
      throw new IllegalArgumentException("unknown model class " + modelClass);
    }

    // A failure inside the provider is rethrown unchecked, with the original as cause.
    try {
      return (T) creator.get();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
