package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;

import unnamed.EntryMap;
import unnamed.StateOwner;

public final class b {
    public final StateOwner a;
    public final SavedStateRegistry b;

    /**
     * Restores saved state. Allowed only while the owner's lifecycle is still INITIALIZED, and
     * only once per registry; otherwise it throws. The state check casts the lifecycle to
     * LifecycleRegistry.
     */
    public void a(Bundle patata) {
        Lifecycle lifecycle = a.getLifecycle();
        if (((LifecycleRegistry) lifecycle).mState != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        } else {
            lifecycle.addObserver(new Recreator(a));
            SavedStateRegistry savedStateRegistry = b;
            if (!savedStateRegistry.mRestored) {
                // A null bundle, as on a first launch, leaves mRestoredState null.
                if (patata != null) {
                    savedStateRegistry.mRestoredState = patata.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
                }
                lifecycle.addObserver(new SavedStateRegistry$1(savedStateRegistry));
                // Set after the observer is added, so a second call hits the "already restored"
                // branch.
                savedStateRegistry.mRestored = true;
            } else {
                throw new IllegalStateException("SavedStateRegistry was already restored.");
            }
        }
    }

    /**
     * Restored entries that no provider claimed are copied first. Each registered provider then
     * writes its current state, replacing any older entry under the same key. The outer key must
     * match the one a() reads.
     */
    public void b(Bundle bundle) {
        SavedStateRegistry savedStateRegistry = b;
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = savedStateRegistry.mRestoredState;
        if (bundle3 != null) {
            bundle2.putAll(bundle3);
        }

        EntryMap.EntryIterator iterator = savedStateRegistry.mComponents.entryIterator();
        while (iterator.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            bundle2.putBundle((String) next.getKey(), ((SavedStateRegistry.SavedStateProvider) next.getValue()).saveState());
        }
        bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle2);
    }

    public b(StateOwner lifecycleOwner) {
        a = lifecycleOwner;
        b = new SavedStateRegistry();
    }
}
