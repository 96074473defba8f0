package com.dalveno.generic.ui.visit;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.VisitDTO;

/**
 * Holds the visit whose check-in and check-out positions the visit map shows; it is given once,
 * through the factory.
 */
public class VisitViewModel extends AndroidViewModel {
    private final VisitDTO visit;

    public VisitViewModel(@NonNull Application application, VisitDTO visit) {
        super(application);
        this.visit = visit;
    }

    public VisitDTO getVisit() {
        return visit;
    }

    public static class VisitViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private final Application application;
        private final VisitDTO visit;

        public VisitViewModelFactory(Application application, VisitDTO visit) {
            this.application = application;
            this.visit = visit;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new VisitViewModel(application, visit);
        }
    }
}
